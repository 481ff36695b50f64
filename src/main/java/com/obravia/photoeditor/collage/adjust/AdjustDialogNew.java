/*
 * A full-screen dialog that shows sourceBitmap in a PhotoEditorView, lets the user pick an
 * adjustment from a horizontal list and set its strength with a degree seek bar, and returns the
 * edited image through a SaveCallback. onCreateView takes the host activity, inflates the layout
 * and calls initViews, which wires the buttons, the EditorController and the seek bar and sizes
 * the preview to the bitmap's aspect ratio. The save button starts SaveBitmapTask, which waits for
 * the rendered bitmap and passes it to onSaveComplete. The back button reports onSaveStart and
 * closes the dialog. sourceBitmap must be set before the view is created.
 */
package com.obravia.photoeditor.collage.adjust;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.res.IdRes;
import app.res.LayoutIds;
import app.photo.editor.core.drawing.BitmapCallback;
import app.photo.editor.core.drawing.EditorController;
import app.photo.editor.core.drawing.EditorListener;
import app.photo.editor.core.drawing.ViewType;
import app.photo.editor.core.tools.panels.adjust.AdjustAdapter;
import app.photo.editor.core.tools.panels.adjust.AdjustListener;

public class AdjustDialogNew extends DialogFragment implements AdjustListener, EditorListener, View.OnClickListener {
    private static final String TAG = "AdjustDialogNew_TAG";
    public View rootView;
    public ImageView backButton, saveButton, refreshButton, compareButton;
    public RecyclerView recyclerView;
    public AdjustAdapter adapter;
    /**
     * Receives onSaveComplete from SaveBitmapTask and onSaveStart from the back button; the back
     * path calls it without a null check, so it must be set before the dialog is shown.
     */
    public AdjustDialog.SaveCallback dialogListener;

    public PhotoEditorView photoEditorView;
    /**
     * Read by initViews for the preview and its size, and by the refresh button to restore the
     * unedited image, so it must be non-null before onCreateView.
     */
    public Bitmap sourceBitmap;
    public EditorController photoEditor;
    public DegreeSeekBar degreeSeekBar;
    /**
     * Handed to the EditorController builder; onCreateView fills it from the activity only while
     * it still equals the stored activity, which includes the first run when both are null.
     */
    public Context context;
    public AppCompatActivity activity;
    public RelativeLayout scaleLayout;
    public LinearLayout savingLayout;  // Layout hiển thị khi đang lưu


    /**
     * Needs rootView, activity and sourceBitmap to be set; it is called from onCreateView right
     * after inflation.
     */
    @SuppressLint("WrongConstant")
    public final void initViews() {
        refreshButton = rootView.findViewById(IdRes.ic_refresh);
        refreshButton.setOnClickListener(this);
        compareButton = rootView.findViewById(IdRes.compareAdjust);
        compareButton.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // While the button is held, the GL surface is hidden. It becomes visible again
                    // on ACTION_UP or ACTION_CANCEL. Returning true on ACTION_DOWN is what lets
                    // ACTION_UP arrive here.
                    photoEditorView.getGLSurfaceView().setAlpha(0f);

                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    photoEditorView.getGLSurfaceView().setAlpha(1f);

                    return false;
            }
            // Other actions, such as moves, are also consumed so that the button keeps receiving
            // the gesture until it ends.
            return true;
        });
        scaleLayout = rootView.findViewById(IdRes.rl_scale);
        savingLayout = rootView.findViewById(IdRes.rl_saving);
        recyclerView = rootView.findViewById(IdRes.rvAdjustView);
        photoEditorView = rootView.findViewById(IdRes.photoEditorView);
        photoEditorView.setImageSource(sourceBitmap);
        EditorController.Builder builder = new EditorController.Builder(context, photoEditorView);
        builder.setTransparency(true);
        photoEditor = builder.build();
        photoEditor.setListener(this);
        backButton = rootView.findViewById(IdRes.img_back_adjust);
        backButton.setOnClickListener(this);
        saveButton = rootView.findViewById(IdRes.img_save_adjust);
        saveButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new AdjustAdapter(activity.getApplicationContext(), this);

        // The adapter is attached and its selected filter applied only after one second; the seek
        // bar already works on the unattached adapter created just above.
        new Handler().postDelayed(() -> {
            recyclerView.setAdapter(adapter);
            photoEditor.setFilterEffect(adapter.getSelectedFilter());
        }, 1000);

        degreeSeekBar = rootView.findViewById(IdRes.adjustLevel);
        // The seek bar always spans -50 to 50; onScroll and onAdjustSelected convert between that
        // range and each item's own minValue to maxValue range.
        degreeSeekBar.setDegreeRange(-50, 50);

        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int degree) {
                AdjustAdapter.AdjustItem filter = adapter.getCurrentAdjustModel();
                // Shifting by 50 turns the degree into 0 to 100, and the step works out to
                // (maxValue - minValue) / 100. With floating-point bounds -1 and 1 the step is
                // 0.02, so degree 0 gives 50 * 0.02 - 1 = 0 and degree 50 gives 1.
                float k = Math.abs(degree + 50);
                // Ánh xạ độ [-50, 50] sang khoảng [minValue, maxValue]
                filter.currentValue = k * (((filter.maxValue - (filter.maxValue + filter.minValue) / 2) / 50)) + filter.minValue;

                // The whole selected filter is pushed again after each value change, so the
                // preview tracks the seek bar live.
                photoEditor.setFilterEffect(adapter.getSelectedFilter());
                Log.d("abcd", "onScroll: " + adapter.getSelectedFilter());
            }

            @Override
            public void onScrollEnd() {

            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels;
        widthPixels = metrics.widthPixels;
        // Fits the bitmap to the screen width. For a 1080-pixel-wide display and a 540 by 720
        // bitmap the scale is 2, so the preview is 1080 by 1440.
        float scale = calculateScale(sourceBitmap.getWidth());
        int height = (int) (sourceBitmap.getHeight() * scale);
        setViewSize(scaleLayout, widthPixels, height);
        // For portrait bitmaps, after 500 ms the height the layout actually received is read back
        // and the width is recomputed from it. If the layout ended up 1200 high, a 540 by 720
        // bitmap gets a width of 540 * 1200 / 720 = 900, while the height argument stays the
        // earlier value.
        if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                float scaleH = (float) ((float) scaleLayout.getHeight() / sourceBitmap.getHeight());
                int with = (int) (sourceBitmap.getWidth() * scaleH);

                setViewSize(scaleLayout, with, height);
            }, 500);

        }

    }


    /**
     * Shows the saving layout, then on a worker thread waits for PhotoEditorView to deliver its
     * rendered bitmap, and finally hides the layout and hands the bitmap to the dialog listener.
     */
    public class SaveBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            // Hiển thị UI chờ lưu
            getSavingLayout(AdjustDialogNew.this).setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array lets the anonymous callback store the result in a variable the
            // enclosing method can still read.
            final Bitmap[] bitmap = {null};
            photoEditorView.requestBitmap(new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bm) {
                    bitmap[0] = bm;

                }
            });
            // The loop ends only once the callback has stored a non-null bitmap; an interrupt is
            // logged and the polling continues.
            while (bitmap[0] == null) {
                // Chờ trong một khoảng thời gian ngắn trước khi kiểm tra lại
                try {
                    Thread.sleep(100); // Chờ 100ms
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return bitmap[0];
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Gọi callback để xử lý kết quả
            getSavingLayout(AdjustDialogNew.this).setVisibility(View.GONE);
            // Unlike the back button, this path tolerates a missing listener and simply drops the
            // bitmap.
            if (getDialogListener(AdjustDialogNew.this) != null) {
                getDialogListener(AdjustDialogNew.this).onSaveComplete(bitmap);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();


        // A fresh adapter discards all adjustment values; the filter is reapplied from it, the
        // seek bar is centred and the original bitmap is reloaded.
        if (id == IdRes.ic_refresh) {
            adapter = new AdjustAdapter(activity.getApplicationContext(), this);

            recyclerView.setAdapter(adapter);

            photoEditor.setFilterEffect(adapter.getSelectedFilter());
            degreeSeekBar.setCurrentDegrees(0);
            photoEditorView.setImageSource(sourceBitmap);

        }
        if (id == IdRes.img_save_adjust) {
            // execute runs onPreExecute at once, so the saving layout is shown before dismiss; the
            // task then finishes through the fields of this instance.
            new SaveBitmapTask().execute();
            dismiss();

        } else if (id == IdRes.img_back_adjust) {
            // Leaving without saving still notifies the listener through onSaveStart, but no
            // bitmap is delivered.
            dialogListener.onSaveStart();
            Log.d(TAG, "onClick: dismiss");


            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);  // Đảm bảo fragment được giữ lại qua các lần đổi cấu hình
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated on every onCreateView, because the retained instance gets a new
        // dialog after a configuration change. initViews runs each time and builds a new EditorController.
        if (getActivity() instanceof AppCompatActivity) {
            if (context == activity) {
                context = getActivity();
            }
            activity = (AppCompatActivity) getActivity();
        }
        rootView = inflater.inflate(LayoutIds.dialog_adjust_2, container, false);
        initViews();
        Log.d(TAG, "onCreateView: dialog_adjust_2");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heigh = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the dialog window to fill the screen on a black background; this runs on
            // every start because the retained fragment can get a new dialog.
            dialog.getWindow().setLayout(width, heigh);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public float calculateScale(int viewWidth) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayWidth;
        displayWidth = metrics.widthPixels;


        // A width of 0 makes this float division return infinity rather than throw.
        return (float) displayWidth / (float) viewWidth;
    }

    public void setViewSize(View view, int newWidth, int newHeight) {
        // The current parameters are copied before the size is set, so this only works on a view
        // that already has layout parameters.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.height = newHeight;
        params.width = newWidth;
        Log.e("widthAndHeight", newHeight + "           " + newWidth);
        // Centring takes effect only when the view's parent is a RelativeLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(params);
        view.invalidate();
    }

    /**
     * These EditorListener callbacks do nothing; they exist because initViews registers this
     * dialog as the controller's listener.
     */
    @Override
    public void onStartViewChangeListener(ViewType albumItemsSortOption) {

    }

    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem f) {
        // This reverses the onScroll mapping: a currentValue of 0 with bounds -1 and 1 gives (0 +
        // 1) / 0.02 - 50 = 0. The int cast truncates, so the seek bar can land one degree short of
        // the stored value.
        degreeSeekBar.setCurrentDegrees((int) ((f.currentValue - f.minValue) / (((f.maxValue - (f.maxValue + f.minValue) / 2) / 50))) - 50);
    }

    @Override
    public void onViewCountRemoved(int i) {
    }

    @Override
    public void onViewChangeStopped(ViewType albumItemsSortOption) {

    }

    @Override
    public void onViewTypeRemoved(ViewType albumItemsSortOption, int i) {

    }

    @Override
    public void onViewAdded(ViewType albumItemsSortOption, int i) {

    }

    /**
     * These static accessors are how SaveBitmapTask reaches the saving layout and the listener
     * through its enclosing dialog.
     */
    public static LinearLayout getSavingLayout(AdjustDialogNew adjustDialogNew) {
        return adjustDialogNew.savingLayout;
    }
    // Getter for dialogListener
    public static AdjustDialog.SaveCallback getDialogListener(AdjustDialogNew adjustDialogNew) {
        return adjustDialogNew.dialogListener;
    }

}
