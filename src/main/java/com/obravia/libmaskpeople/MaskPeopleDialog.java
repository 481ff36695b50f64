/*
 * Lets the user correct a person mask over a photo, then returns the photo cut out by that mask.
 * initViews sizes a centred frame to the photo's aspect ratio, shows the photo, and gives the
 * brush view a tinted copy of the mask to edit. The buttons switch between undo, redo, brush and
 * eraser. On save, SaveMaskTask renders the brush view to a bitmap, stretches it to the photo's
 * size and runs applyMask, so photo pixels are kept in proportion to the alpha of the strokes; the
 * result goes to the listener. The activity, photo and mask must be set through the constructor
 * and onAttach before onCreateView runs.
 */
package com.obravia.libmaskpeople;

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
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obravia.libmaskpeople.view.BrushDrawingView;

/**
 * Acts as the click listener for all six toolbar buttons, which are told apart by view id in
 * onClick.
 */
public class MaskPeopleDialog extends DialogFragment implements View.OnClickListener{

    public ImageView backButton;
    public ImageView saveButton;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView brushButton;
    public ImageView eraseButton;
    public ImageView originImage;
    public SeekBar brushSizeBar;
    public View rootView;
    public BrushDrawingView brushView;
    public ProgressBar loadingBar;
    public AppCompatActivity activity;
    /**
     * Source mask whose alpha marks the person; it is turned into the tinted overlay the user
     * edits.
     */
    public Bitmap maskBitmap;
    public Bitmap originBitmap;
    public MaskResultListener listener;
    public ImageView testImage;
    public ImageView testImage2;
    public RelativeLayout scaleLayout;
    /**
     * Used when the framework rebuilds the fragment; every field then stays null, so onCreateView
     * closes the dialog.
     */
    public MaskPeopleDialog() {
    }

    /**
     * numberMask is accepted but not stored.
     */
    public MaskPeopleDialog(AppCompatActivity activity, Bitmap maskBitmap, Bitmap originBitmap, int numberMask) {
        this.activity= activity;

        this.maskBitmap= maskBitmap;
        this.originBitmap= originBitmap;

    }
    public final void initViews(){
        loadingBar= rootView.findViewById(R.id.loading);
        loadingBar.setVisibility(View.GONE);
        testImage2= rootView.findViewById(R.id.img_test_2);
        testImage= rootView.findViewById(R.id.img_test);
        scaleLayout= rootView.findViewById(R.id.rl_scale);

        brushSizeBar= rootView.findViewById(R.id.sb_weight_brush);
        brushSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The brush size is applied only when the thumb is released, not on every progress
            // change.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brushView.setBrushSize(seekBar.getProgress());
            }
        });
        backButton= rootView.findViewById(R.id.img_back_mask_people);
        backButton.setOnClickListener(this);
        saveButton= rootView.findViewById(R.id.img_save_mask_people);
        saveButton.setOnClickListener(this);

        undoButton= rootView.findViewById(R.id.img_undo);
        undoButton.setOnClickListener(this);
        redoButton= rootView.findViewById(R.id.img_redo);
        redoButton.setOnClickListener(this);

        brushButton= rootView.findViewById(R.id.img_brush);
        brushButton.setOnClickListener(this);
        eraseButton= rootView.findViewById(R.id.img_erase);
        eraseButton.setOnClickListener(this);

        originImage= rootView.findViewById(R.id.img_origin);

        brushView = rootView.findViewById(R.id.brush_view);
        brushView.setBrushDrawingMode(true);
        brushView.setDrawMode(1);

        brushView.setAlpha(0.5f);
        brushView.setBrushColor(getResources().getColor(R.color.blue));
        // Sizing example: on a 1080 px wide screen a 2160x1440 photo gives scale 0.5, so the frame
        // becomes 1080x720 and is centred.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        float scale= scaleForWidth(originBitmap.getWidth());
        int height= (int) (originBitmap.getHeight()*scale);
        setViewSize(scaleLayout,width,height);
        if(originBitmap.getWidth()<originBitmap.getHeight()){
            // Portrait images: refit the width once the layout has its measured height
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: if the frame ends up 1500 px tall for a 1000x2000 photo, scale is
                    // 0.75 and the width becomes 750. The 500 ms delay lets layout run first,
                    // because getHeight is 0 before measurement.
                    float scale= (float) scaleLayout.getHeight()/originBitmap.getHeight();
                    int scalwidth= (int) (originBitmap.getWidth()*scale);
                    setViewSize(scaleLayout,scalwidth,scaleLayout.getHeight());
                }
            }, 500);
        }


        // Starts the editable layer from the existing mask, so the user corrects it rather than
        // painting from scratch.
        brushView.setBitmapPeopleMask(createMaskOverlay(maskBitmap, getResources().getColor(R.color.blue)));
        originImage.setImageBitmap(originBitmap);

    }

    /**
     * Fills a bitmap the size of the mask with backgroundColor, then cuts it with applyMask so
     * that only the masked area keeps the colour.
     */
    public final Bitmap createMaskOverlay(Bitmap mask, int backgroundColor) {
        Bitmap resultBitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), mask.getConfig());

        // Tạo canvas với background màu
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(backgroundColor); // Set nền là màu mong muốn

        resultBitmap= applyMask(resultBitmap,maskBitmap);

        return resultBitmap;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.img_undo) {
            brushView.undo();
        }
        if (id == R.id.img_redo) {
            brushView.redo();
        }
        if (id == R.id.img_brush) {
            brushView.setBrushDrawingMode(true);
            eraseButton.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN);
            brushButton.setColorFilter(ContextCompat.getColor(activity, R.color.blue), PorterDuff.Mode.SRC_IN);
        }
        if (id == R.id.img_erase) {
            brushView.brushEraser();
            brushButton.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN);
            eraseButton.setColorFilter(ContextCompat.getColor(activity, R.color.blue), PorterDuff.Mode.SRC_IN);
        }
        // The dialog closes first and the listener is told afterwards; if no listener is set, the
        // dialog simply closes.
        if (id == R.id.img_back_mask_people) {
            dismiss();
            if (listener != null) {
                listener.onMaskCancelled();
            }
        }
        if (id == R.id.img_save_mask_people) {
            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);

            SaveMaskTask task = new SaveMaskTask();
            task.execute();
        }
    }

    /**
     * Moves the render and composite work off the main thread. The task is an inner class, so it
     * reads the dialog's current brushView, originBitmap and listener.
     */
    public class SaveMaskTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE); // Hiển thị loading
        }

        @Override
        public Bitmap doInBackground(Void... voids) {

            // The capture has the on-screen size of the brush view. For example, a 1080x720
            // capture is stretched without filtering to 2160x1440, so the strokes line up with the
            // full-size photo pixel for pixel.
            Bitmap scaleBitmap= Bitmap.createScaledBitmap(captureView(brushView),originBitmap.getWidth(),originBitmap.getHeight(),false);

            return applyMask(originBitmap, scaleBitmap);
        }

        @Override
        public void onPostExecute(Bitmap maskedBitmap) {
            loadingBar.setVisibility(View.GONE); // Ẩn loading
            // The dialog closes only when a result is delivered; with no listener it stays open
            // after the loading bar hides.
            if (listener != null && maskedBitmap != null) {
                listener.onMaskSaved(maskedBitmap);
                dismiss();
            }
        }
    }
    /**
     * The view must already be laid out. A zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap captureView(View view) {
        // Tạo một Bitmap với kích thước tương ứng của View
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas); // Vẽ View lên Bitmap
        return bitmap; // Trả về Bitmap
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity)
            this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its bitmaps and rootView, across configuration changes
        // instead of rebuilding it empty.
        setRetainInstance(true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A retained rootView is reused; it must be removed from its old parent before it can be
        // returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_mask_peoples, container, false);

        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (originBitmap == null) {
            dismiss();
            return rootView;
        }
        initViews();
        return rootView;
    }

    public void setListener(MaskResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, so the full-screen black
        // window is set only for a real dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
    /**
     * Draws the original, then draws the mask with DST_IN, which keeps each already drawn pixel
     * scaled by the mask's alpha at that point. The mask is drawn at 0,0 without scaling, so it
     * should match the original's size; pixels outside the mask's bounds are left as they are.
     */
    public final Bitmap applyMask(Bitmap originalBitmap, Bitmap mask) {
        Paint paint= new Paint();

        Bitmap resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);

        return resultBitmap;
    }

    /**
     * Returns the factor that makes a bitmap of this width fill the screen width, e.g. 1080 / 2160
     * = 0.5.
     */
    public float scaleForWidth(int width) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screeWidth = displayMetrics.widthPixels; // Chiều rộng màn hình trong đơn vị pixel
        Log.e("screeWidth",screeWidth+"             "+width);
        return (float) screeWidth /width;
    }

    public void setViewSize(View view, int width, int height) {
        // Copies the current params into RelativeLayout params, so the parent is expected to be a
        // RelativeLayout. The view is centred in it at the given size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;
        Log.e("widthAndHeight",height+"           "+width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(layoutParams);
        view.invalidate();
}
    /**
     * Receives the cut-out photo on save, or a notice that the user left without saving.
     */
    public interface MaskResultListener {
        void onMaskSaved(Bitmap maskedImage);

        void onMaskCancelled();
    }
}
