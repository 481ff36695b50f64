/*
 * Runs an object-removal screen as a full-screen dialog. The user paints over the image in a
 * GraffitiView and picks a mode, then a background task turns the painting into a mask and hands
 * it, with the current image, to GoNetworkIO. currentBitmap holds the displayed result, and each
 * finished removal is copied into bitmapHistory. historyIndex tracks which copy is shown, so undo
 * and redo can swap copies back in. The three-argument constructor has to be used, since view
 * setup needs the bitmap and context it stores. Saving passes currentBitmap to the SaveListener,
 * if one is set, and closes the dialog.
 */
package com.obravia.tokuda.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obravia.superai.image.process.GoNetworkIO;
import com.imagevideostudio.photoeditor.view.graffiti.GraffitiView;

import app.editor.core.R;
import app.image.FeatureType;

import java.util.ArrayList;

public class RemoveProjectNew extends DialogFragment implements View.OnClickListener, View.OnTouchListener {

    public static String TAG = "RemoveProjectNew";
    public View rootView;
    public Context context;
    public RelativeLayout loadingView;
    /**
     * Copies of each state, owned by this list: trimHistory recycles the entries it drops.
     * getNextBitmap and getPreviousBitmap hand out copies, so recycling currentBitmap leaves the
     * stored entries intact.
     */
    public ArrayList<Bitmap> bitmapHistory = new ArrayList();
    public GraffitiView graffitiView;
    public Bitmap originalBitmap;
    public ImageView undoButton;
    /**
     * Position of the displayed state in bitmapHistory (-1 before the setup push adds the first
     * entry). Undo is possible while it is above 0.
     */
    public int historyIndex = -1;
    public ImageView redoButton;
    public ImageView paintIcon;
    public ImageView eraseIcon;
    public ImageView backPaintIcon;
    public ImageView testImage1;
    public ImageView testImage2;
    public FrameLayout graffitiContainer;
    public FloatingActionButton goButton;
    public ImageView cancelButton;
    public ImageView saveButton;
    public RadioGroup removeGroup;
    public SaveListener saveListener;

    /**
     * 1 is normal, 2 medium and 3 smart, as set by the radio group. RemoveTask passes it to
     * GoNetworkIO as the mode, and applyMask reads it to choose the mask polarity that mode
     * expects.
     */
    public int removeMode = 1;
    public SeekBar sizeSeekBar;
    public AppCompatActivity activity;
    public LinearLayout paintLayout;
    public LinearLayout backPaintLayout;
    public LinearLayout eraseLayout;
    /**
     * Image shown in the GraffitiView and given to the next removal. It starts as originalBitmap
     * itself and is replaced by each removal, undo or redo.
     */
    public Bitmap currentBitmap;

    static {
        // A failure to load the native library is only printed, so the class still loads.
        try {
            System.loadLibrary("gonetwork");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives currentBitmap when save is tapped, just before the dialog is dismissed.
     */
    public interface SaveListener {
        void onSave(Bitmap saved);
    }

    public RemoveProjectNew() {
    }

    public RemoveProjectNew(Bitmap original, AppCompatActivity activity, Context context) {
        this.originalBitmap = original;
        this.activity = activity;
        this.context = context;
    }

    public void setSaveListener(SaveListener listener) {
        this.saveListener = listener;
    }

    // Mode 1 cuts the painted area out of the image, other modes keep only the painted area
    public final Bitmap applyMask(Bitmap ori, Bitmap mask) {
        Paint paint = new Paint();

        Bitmap resultBitmap = Bitmap.createBitmap(ori.getWidth(), ori.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(resultBitmap);
        mCanvas.drawBitmap(ori, 0, 0, paint);
        // The mask is drawn over the copy. DST_OUT scales the image's alpha by one minus the
        // mask's alpha, and DST_IN scales it by the mask's alpha. On an opaque image, a fully
        // painted pixel therefore ends with alpha 0 in mode 1 and alpha 255 in the other modes.
        // These match the transparent and opaque hole marks GoNetworkIO uses for mode 1 and for
        // modes 2 and 3.
        if (removeMode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }


        mCanvas.drawBitmap(mask, 0, 0, paint);
        return resultBitmap;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a second call reuses it. A fragment recreated through the
        // no-argument constructor has no context, so it is dismissed before any view is bound.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_remove_object_new, container, false);
        }
        if (context == null) {
            dismiss();
            return rootView;
        }
        bindViews(rootView);
        return rootView;
    }

    public final void bindViews(final View view) {
        testImage1 = view.findViewById(R.id.img_test_1);
        testImage2 = view.findViewById(R.id.img_test_2);
        removeGroup = view.findViewById(R.id.rbtn_remove);
        removeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_normal) {
                    Log.e("statusTypeRemove", "normal");
                    removeMode = 1;
                } else if (checkedId == R.id.rbtn_medium) {
                    Log.e("statusTypeRemove", "medium");
                    removeMode = 2;

                } else if (checkedId == R.id.rbtn_smart) {
                    Log.e("statusTypeRemove", "smart");
                    removeMode = 3;
                }

            }
        });
        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
        sizeSeekBar = (SeekBar) view.findViewById(R.id.sb_size_paint);
        paintIcon = (ImageView) view.findViewById(R.id.img_paint);
        eraseIcon = (ImageView) view.findViewById(R.id.img_erase);
        backPaintIcon = (ImageView) view.findViewById(R.id.img_back_paint);
        redoButton = (ImageView) view.findViewById(R.id.img_redo);
        redoButton.setOnClickListener(this);
        undoButton = (ImageView) view.findViewById(R.id.img_undo);
        undoButton.setOnClickListener(this);
        paintLayout = view.findViewById(R.id.ll_paint);
        paintLayout.setOnClickListener(this);
        backPaintLayout = view.findViewById(R.id.ll_back_paint);
        backPaintLayout.setOnTouchListener(this);
        backPaintLayout.setOnClickListener(this);
        eraseLayout = view.findViewById(R.id.ll_erase);
        eraseLayout.setOnClickListener(this);
        goButton = view.findViewById(R.id.fl_go);
        goButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.img_cancel_remove_project);
        cancelButton.setOnClickListener(this);
        saveButton = view.findViewById(R.id.img_save_project);
        saveButton.setOnClickListener(this);

        graffitiView = new GraffitiView(context, originalBitmap, null, false);
        graffitiView.setIsDrawableOutside(false);
        graffitiContainer = (FrameLayout) view.findViewById(R.id.graffiti_container);

        graffitiContainer.addView(graffitiView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);


        sizeSeekBar = (SeekBar) view.findViewById(R.id.sb_size_paint);
        sizeSeekBar.setProgress(graffitiView.getPaintSize());
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The brush size changes only when the user lets go of the slider, not while
                // dragging.
                graffitiView.setPaintSize(seekBar.getProgress());
            }
        });

        currentBitmap = originalBitmap;
        // This first push moves historyIndex from -1 to 0 and stores a copy of the original. Mode
        // 0 skips the button update, which the next line does.
        pushHistory(0);
        // Nothing to undo or redo yet.
        updateUndoRedoButtons();
        graffitiView.refreshDrawableState();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_cancel_remove_project) {
            dismiss();
        } else if (id == R.id.img_save_project) {
            if (saveListener != null) {
                saveListener.onSave(currentBitmap);
            }
            dismiss();
        } else if (id == R.id.fl_go) {
            // With no painted path there is nothing to remove. Otherwise the task captures
            // removeMode as it is now, so a later radio change does not alter the mode passed to
            // GoNetworkIO.
            if (graffitiView.getPathStack().size() == 0) {
                Toast.makeText(context, R.string.nothing_detect, Toast.LENGTH_LONG).show();
            } else {
                loadingView.setVisibility(View.VISIBLE);
                new RemoveTask(removeMode).execute();
            }
        } else if (id == R.id.img_undo) {
            undo();
        } else if (id == R.id.img_redo) {
            redo();
        } else if (id == R.id.ll_paint) {
            graffitiView.setPen(GraffitiView.Pen.HAND);
            paintIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            eraseIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            backPaintIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        } else if (id == R.id.ll_erase) {
            graffitiView.setPen(GraffitiView.Pen.ERASER);
            eraseIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);
            paintIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
            backPaintIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Holding the button shows the original image, releasing it shows the current result
        if (R.id.ll_back_paint == view.getId()) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                graffitiView.setBmp(originalBitmap);
                graffitiView.refresh();
                backPaintIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected), PorterDuff.Mode.SRC_IN);


            } else if (MotionEvent.ACTION_UP == e.getAction() || MotionEvent.ACTION_CANCEL == e.getAction()) {
                graffitiView.setBmp(currentBitmap);
                graffitiView.refresh();
                backPaintIcon.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain), PorterDuff.Mode.SRC_IN);


            }
        }
        return true;
    }

    public final void undo() {
        // The displayed bitmap is recycled before its replacement is fetched. The replacement is a
        // fresh copy of a history entry, except at index 0, where getPreviousBitmap returns
        // originalBitmap itself.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        currentBitmap = getPreviousBitmap();
        graffitiView.setBmp(currentBitmap);
        graffitiView.refresh();
        updateUndoRedoButtons();
    }

    public final void redo() {
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        currentBitmap = getNextBitmap();
        graffitiView.setBmp(currentBitmap);
        graffitiView.refresh();
        updateUndoRedoButtons();
    }

    public final void updateUndoRedoButtons() {

        // Undo is offered while an earlier entry exists, and redo while a later one does. With
        // three entries and historyIndex 2, undo is enabled and redo is disabled.
        if (historyIndex > 0) {
            undoButton.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected));
            undoButton.setEnabled(true);

        } else {
            undoButton.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain));
            undoButton.setEnabled(false);

        }

        if (historyIndex + 1 < bitmapHistory.size()) {
            redoButton.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected));
            redoButton.setEnabled(true);

        } else {
            redoButton.setColorFilter(FeatureType.getAttrColor(getContext(), R.attr.colorMain));
            redoButton.setEnabled(false);

        }

    }

    public final void pushHistory(int mode) {
        try {
            // Pre-incrementing moves to the new slot, and trimHistory drops the redo entries from
            // there on. With [A, B, C] and historyIndex 1 after an undo, pushing D trims C and
            // gives [A, B, D] at index 2.
            trimHistory(++historyIndex);
            bitmapHistory.add(currentBitmap.copy(currentBitmap.getConfig(), true));
        } catch (OutOfMemoryError e) {
            // If copying runs out of memory, the entry at position 1 is recycled and removed, and
            // a copy of originalBitmap is appended in place of the new state.
            bitmapHistory.get(1).recycle();
            bitmapHistory.remove(1);
            bitmapHistory.add(originalBitmap.copy(originalBitmap.getConfig(), true));
        }
        if (mode == 1) {
            updateUndoRedoButtons();
        }
    }

    public final Bitmap getNextBitmap() {
        // Past the last entry the index is clamped to it, so redo at the end returns a copy of the
        // latest state.
        if (historyIndex + 1 < bitmapHistory.size()) {
            historyIndex++;
        } else {
            historyIndex = bitmapHistory.size() - 1;
        }
        if (bitmapHistory != null && bitmapHistory.get(historyIndex) != null) {
            return bitmapHistory.get(historyIndex).copy(bitmapHistory.get(historyIndex).getConfig(), true);
        }
        return null;
    }

    public final Bitmap getPreviousBitmap() {
        // At index 0 the original bitmap itself is returned, not a copy; otherwise the result is a
        // copy of the earlier entry.
        if (historyIndex - 1 >= 0) {
            historyIndex--;
        } else {
            historyIndex = 0;
            return originalBitmap;
        }
        if (bitmapHistory != null && historyIndex >= 0 && historyIndex < bitmapHistory.size() && bitmapHistory.get(historyIndex) != null) {
            return bitmapHistory.get(historyIndex).copy(bitmapHistory.get(historyIndex).getConfig(), true);
        }
        return null;
    }

    public final void trimHistory(int infLimit) {
        // Removes entries from infLimit to the end, recycling each, so the list ends with infLimit
        // entries.
        while (infLimit < bitmapHistory.size()) {
            bitmapHistory.get(infLimit).recycle();
            bitmapHistory.remove(infLimit);
        }
    }

    public final Bitmap getMask() {

        // An opaque white canvas the size of the current image is masked by the painted strokes,
        // giving the mask in the polarity applyMask picks from removeMode.
        Bitmap resultBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(getActivity().getResources().getColor(R.color.white));
        resultBitmap = applyMask(resultBitmap, graffitiView.getmGraffitiBitmap());
        return resultBitmap;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a black background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    public class RemoveTask extends AsyncTask<Void, Void, Bitmap> {
        public int mode = 1;

        public RemoveTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);

        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            GoNetworkIO.init(getActivity());
            // Runs off the main thread and reads currentBitmap and the mask there. The result is
            // stored back into currentBitmap, which onPostExecute reads rather than its parameter.
            currentBitmap = GoNetworkIO.removeByMode(mode,
                    currentBitmap,
                    getMask());

            return currentBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Back on the main thread, the new result is copied into history and the undo and redo
            // buttons are updated before it is shown.
            pushHistory(1);
            graffitiView.setBmp(currentBitmap);
            graffitiView.refresh();
            loadingView.setVisibility(View.GONE);

        }
    }
}
