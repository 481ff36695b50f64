/*
 * Hosts a full-screen editor dialog where a bitmap is erased or cut out inside a DrawView that
 * sits in a gesture-enabled frame. editMode picks the flow: 1 loads photoBitmap as an eraser with
 * an add-image button, and any other value loads portraitBitmap for background removal. Three tool
 * buttons switch the DrawView between manual clearing, auto clearing and zoom, and pan and zoom
 * gestures are turned on only for zoom. Finishing copies the DrawView's drawing cache and hands it
 * to CutOutCallback, then dismisses. Both bitmaps are static, so every instance shares them and
 * the last constructor call decides them.
 */
package com.obravia.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSaveEraser;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;

import app.core.res.Attrs;
import app.core.res.Ids;
import app.res.LayoutIds;
import app.core.res.Strings;
import app.image.FeatureType;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import ui.background.drawable.BackgroundFactory;

/**
 * Serves as its own click listener for the tool and frame buttons, and as the listener for both
 * save dialogs it opens, which call back into save, onOpenSavePhoto and onApplyEraser.
 */
public class CutOutDialog extends DialogFragment implements View.OnClickListener, MakeBeautysDialogSaveEraser.SaveEraserListener, MakeBeautysDialogSavePhoto.SavePhotoListener {

    public View rootView;
    /**
     * Receives every result; when it is null, both export methods do nothing and the dialog stays
     * open.
     */
    public CutOutCallback callback;
    public DrawView drawView;
    public LinearLayout manualClearSettingsLayout;
    public GestureFrameLayout gestureView;
    public LinearLayout magicButton;
    public LinearLayout zoomButton;
    public LinearLayout paintButton;
    public ImageView magicIcon;
    public ImageView zoomIcon;
    public ImageView paintIcon;
    public ImageView cancelFrameIcon;
    public TextView magicLabel;
    public TextView paintLabel;
    public TextView zoomLabel, titleText;
    public RelativeLayout loadingView;
    public FrameLayout loadingModal;
    public LinearLayout addImageButton;
    /**
     * Filled by the five-argument constructor or by onAttach; getScaleForWidth reads the window
     * metrics through it.
     */
    public Activity activity;
    public Context context;

    public static String logTag = "CutOutDialog";

    /**
     * 1 means the eraser flow on photoBitmap; any other value means background removal on
     * portraitBitmap. setupViews and onCreateView both branch on it, so it must be set before the
     * view is created.
     */
    public int editMode = 1;
    /**
     * Static, so it outlives the dialog and is shared by all instances. setupViews sizes the
     * drawing area from it in both modes, so it must be non-null even when portraitBitmap is the
     * one being edited.
     */
    public static Bitmap photoBitmap = null;
    public static Bitmap portraitBitmap = null;

    /**
     * The no-argument constructor leaves editMode at 1 and both static bitmaps as they are, so a
     * fragment built this way edits whatever photoBitmap was last stored.
     */
    public CutOutDialog() {


    }

    /**
     * Static accessor used by the anonymous seek bar listener to reach the current drawView.
     */
    public static DrawView getDrawView(CutOutDialog dialog) {
        return dialog.drawView;
    }

    @Override
    public void onOpenSavePhoto() {
        showSavePhotoDialog();
    }

    @Override
    public void onApplyEraser() {
        exportEraseResult();
    }


    /**
     * Allows pan, pinch zoom up to 4x and double-tap on the gesture frame, with zero overscroll
     * and an overzoom factor of 2; only the zoom tool calls it.
     */
    public final void enableZoomGestures() {
        gestureView.getController().getSettings().setMaxZoom(4.0f);
        gestureView.getController().getSettings().setDoubleTapZoom(-1.0f);
        gestureView.getController().getSettings().setPanEnabled(true);
        gestureView.getController().getSettings().setZoomEnabled(true);
        gestureView.getController().getSettings().setDoubleTapEnabled(true);

        gestureView.getController().getSettings().setOverscrollDistance(0.0f, 0.0f);
        gestureView.getController().getSettings().setOverzoomFactor(2.0f);
    }

    /**
     * Turns off pan, zoom and double-tap so touches reach the DrawView strokes; the zoom limits
     * set earlier remain in the settings.
     */
    public final void disableZoomGestures() {
        gestureView.getController().getSettings().setPanEnabled(false);
        gestureView.getController().getSettings().setZoomEnabled(false);
        gestureView.getController().getSettings().setDoubleTapEnabled(false);
    }


    /**
     * Both save dialogs are shown through the host activity's support fragment manager, so they
     * need getActivity() to be non-null.
     */
    public final void showSavePhotoDialog() {
        MakeBeautysDialogSavePhoto dialogSavePhoto = new MakeBeautysDialogSavePhoto(this.getContext());
        dialogSavePhoto.setListener(this);
        dialogSavePhoto.show(getActivity().getSupportFragmentManager(), "TAG");
    }


    public final void showSaveEraserDialog() {
        MakeBeautysDialogSaveEraser dialogSaveEraser = new MakeBeautysDialogSaveEraser(this.getContext(), this);
        dialogSaveEraser.show(getActivity().getSupportFragmentManager(), "TAG_SAVE");
    }

    /**
     * Called by the save-eraser dialog; it exports the cut-out result, while discard and onDismiss
     * do nothing.
     */
    @Override
    public void save() {
        exportCutOut();
    }

    @Override
    public void discard() {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Each tool branch gives its own icon and label the colorMainSelected tint and the other two
     * colorMain, sets the DrawView mode, and shows the stroke settings only for the manual tool.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();


        if (id == Ids.ll_magic) {

            magicIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMainSelected), PorterDuff.Mode.SRC_IN);
            zoomIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMain), PorterDuff.Mode.SRC_IN);
            paintIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMain), PorterDuff.Mode.SRC_IN);

            magicLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMainSelected));
            zoomLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMain));
            paintLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMain));

            drawView.setDrawMode(DrawView.DrawMode.AUTO_CLEAR);
            manualClearSettingsLayout.setVisibility(View.INVISIBLE);

            // Auto clear works by touching the image, so pan and zoom must stay off or the gesture
            // frame would take those touches.
            disableZoomGestures();

        } else if (id == Ids.ll_zoom) {

            zoomIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMainSelected), PorterDuff.Mode.SRC_IN);
            paintIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMain), PorterDuff.Mode.SRC_IN);
            magicIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMain), PorterDuff.Mode.SRC_IN);

            zoomLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMainSelected));
            paintLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMain));
            magicLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMain));

            drawView.setDrawMode(DrawView.DrawMode.ZOOM);
            manualClearSettingsLayout.setVisibility(View.INVISIBLE);

            enableZoomGestures();

        } else if (id == Ids.ll_paint) {

            paintIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMainSelected), PorterDuff.Mode.SRC_IN);
            zoomIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMain), PorterDuff.Mode.SRC_IN);
            magicIcon.setColorFilter(FeatureType.getAttrColor(getContext(),Attrs.colorMain), PorterDuff.Mode.SRC_IN);

            paintLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMainSelected));
            zoomLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMain));
            magicLabel.setTextColor(FeatureType.getAttrColor(getContext(),Attrs.colorMain));


            drawView.setDrawMode(DrawView.DrawMode.MANUAL_CLEAR);
            manualClearSettingsLayout.setVisibility(View.VISIBLE);

            disableZoomGestures();

        } else if (id == Ids.img_cancel_frame) {
            // The dialog is dismissed before the callback hears about the cancel.
            this.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        } else if (id == Ids.ll_add_image) {
            if (callback != null) {
                callback.onAddImage();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, with its editMode and views, across configuration changes
        // instead of rebuilding it.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.activity_photo_edit, container, false);

        // Views are wired before the mode check below, so drawView already holds a bitmap by the
        // time the title is chosen.
        setupViews(rootView);

        if (editMode == 1) {
            titleText.setText(Strings.eraser);
        } else {
            // Without a portrait bitmap, a toast is shown and dismissal is requested, but the
            // method still sets the title and returns the view.
            if (portraitBitmap == null) {
                Toast.makeText(this.context, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
                this.dismiss();
            }

            titleText.setText(Strings.remove_background);
        }

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed here and nothing else happens.
        if (item.getItemId() == android.R.id.home) {
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog window fill the screen on a black background each time it starts.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    public final void redo() {
        drawView.redo();
    }


    /**
     * Both buttons start disabled; the DrawView receives them so it can enable or disable them as
     * its history changes.
     */
    public final void setupUndoRedo() {
        final ImageView undo = (ImageView) rootView.findViewById(Ids.undo);
        undo.setEnabled(false);
        undo.setOnClickListener(v -> {
            undo();
        });

        final ImageView redo = (ImageView) rootView.findViewById(Ids.redo);
        redo.setEnabled(false);
        redo.setOnClickListener(v -> {
            redo();
        });

        drawView.setUndoRedoButtons(undo, redo);
    }


    /**
     * The cache is copied so the callback gets its own bitmap. After onCutOutReady, the dialog is
     * dismissed and onCancel is also called, so listeners see a cancel even after a result.
     */
    public final void exportCutOut() {

        final Bitmap resultBitmap = copyOf(drawView.getDrawingCache());
        if (callback != null) {
            this.callback.onCutOutReady(resultBitmap);
            dismiss();
            callback.onCancel();
        }

    }

    /**
     * Same order as exportCutOut, but reports through onEraseReady; the background-removal done
     * button and the save-photo dialog's apply action both lead here.
     */
    public final void exportEraseResult() {

        final Bitmap resultBitmap = copyOf(drawView.getDrawingCache());
        if (callback != null) {
            this.callback.onEraseReady(resultBitmap);

            dismiss();
            callback.onCancel();
        }

    }

    public final void undo() {
        drawView.undo();
    }

    /**
     * Returns null when the drawing cache is unavailable; otherwise it returns an immutable
     * ARGB_8888 copy.
     */
    private static Bitmap copyOf(Bitmap cache) {
        return cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
    }


    public void setCallback(CutOutCallback callback) {
        this.callback = callback;
    }

    /**
     * Only valid after onCreateView, since drawView is created there.
     */
    public void setEditBitmap(Bitmap bitmap) {
        drawView.setBitmap(bitmap);
    }

    /**
     * Returns the screen width divided by the given width. For example, on a 1080 px screen a 2160
     * px wide photo gives 0.5, and a 540 px photo gives 2.0. A width of zero would divide by zero.
     */
    public float getScaleForWidth(int currentWidth){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        int screeWidth=displayMetrics.widthPixels;
        Log.e("screeWidth",screeWidth+"             "+currentWidth);
        float magnification=(float) screeWidth/currentWidth;
        return magnification;

    }


    /**
     * Stores the bitmaps into the static fields through this, so they replace the values seen by
     * every other instance. The parameter spelled protraitBitmap becomes portraitBitmap.
     */
    public CutOutDialog(Context context, Activity activity, Bitmap photoBitmap, int editMode, Bitmap protraitBitmap) {
        this.context = context;
        this.editMode = editMode;
        this.activity = activity;
        this.photoBitmap = photoBitmap;
        this.portraitBitmap = protraitBitmap;
    }

    public final void setupViews(View rootView) {

        final RelativeLayout drawViewLayout = (RelativeLayout) rootView.findViewById(Ids.drawViewLayout);

        // API 16 and up uses setBackground; older versions fall back to setBackgroundDrawable,
        // both with the background drawable from BackgroundFactory.
        if (Build.VERSION.SDK_INT >= 16) {
            drawViewLayout.setBackground(BackgroundFactory.createBackground());
        } else {
            drawViewLayout.setBackgroundDrawable(BackgroundFactory.createBackground());
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        final SeekBar strokeBar = (SeekBar) rootView.findViewById(Ids.strokeBar);
        // Stroke width ranges from 0 to 150 and starts at 50, which is pushed to the DrawView
        // below.
        strokeBar.setMax(150);
        strokeBar.setProgress(50);

        addImageButton = (LinearLayout) rootView.findViewById(Ids.ll_add_image);
        addImageButton.setOnClickListener(this);

        cancelFrameIcon = (ImageView) rootView.findViewById(Ids.img_cancel_frame);
        cancelFrameIcon.setOnClickListener(this);

        gestureView = (GestureFrameLayout) rootView.findViewById(Ids.gestureView);

        paintIcon = (ImageView) rootView.findViewById(Ids.img_paint);
        magicIcon = (ImageView) rootView.findViewById(Ids.img_magic);
        zoomIcon = (ImageView) rootView.findViewById(Ids.img_zoom);

        magicButton = (LinearLayout) rootView.findViewById(Ids.ll_magic);
        magicButton.setOnClickListener(this);
        zoomButton = (LinearLayout) rootView.findViewById(Ids.ll_zoom);
        zoomButton.setOnClickListener(this);
        paintButton = (LinearLayout) rootView.findViewById(Ids.ll_paint);
        paintButton.setOnClickListener(this);

        magicLabel = (TextView) rootView.findViewById(Ids.tv_magic);
        paintLabel = (TextView) rootView.findViewById(Ids.tv_paint);
        zoomLabel = (TextView) rootView.findViewById(Ids.tv_zoom);
        titleText = (TextView) rootView.findViewById(Ids.title_dialog);

        loadingView = (RelativeLayout) rootView.findViewById(Ids.loadingViewThreeDot);
        loadingView.setVisibility(View.GONE);

        drawView = (DrawView) rootView.findViewById(Ids.drawView);
        // The drawing cache must be on because both export methods read
        // drawView.getDrawingCache().
        drawView.setDrawingCacheEnabled(true);
        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        drawView.setStrokeWidth(strokeBar.getProgress());

        // The stroke width is applied only when the user releases the thumb, not while dragging.
        strokeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar strokeBar) {
                getDrawView(CutOutDialog.this).setStrokeWidth(strokeBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });


        loadingModal = (FrameLayout) rootView.findViewById(Ids.loadingModal);
        loadingModal.setVisibility(View.INVISIBLE);

        // The DrawView gets the loading overlay so it can show or hide it during its own work; it
        // starts invisible.
        drawView.setLoadingModal(loadingModal);

        manualClearSettingsLayout = (LinearLayout) rootView.findViewById(Ids.manual_clear_settings_layout);

        setupUndoRedo();

        final RelativeLayout done = (RelativeLayout) rootView.findViewById(Ids.done);
        // In eraser mode, done opens the save-eraser dialog, whose save and apply actions lead to
        // the exports. In background-removal mode, it exports the erase result at once.
        if (editMode == 1) {
            done.setOnClickListener(v -> {
                showSaveEraserDialog();
            });
        } else {
            done.setOnClickListener(v -> {
                exportEraseResult();
            });
        }

        // The manual tool is the starting state, so the stroke settings are visible and gestures
        // are off even though no button has been tapped.
        drawView.setDrawMode(DrawView.DrawMode.MANUAL_CLEAR);
        manualClearSettingsLayout.setVisibility(View.VISIBLE);

        disableZoomGestures();

        if (editMode == 1) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }

        if (editMode == 1) {
            drawView.setBitmap(photoBitmap);
        } else {
            drawView.setBitmap(portraitBitmap);
        }



        // These metrics come from getActivity(), while getScaleForWidth uses the activity field;
        // both must point to the same window for the sizes to match.
        int screenWidth = displayMetrics.widthPixels;

        // fit the drawing area to the screen width, keeping the photo's aspect ratio
        float currentWidth = getScaleForWidth(photoBitmap.getWidth());
        // Fits the photo to the screen width and scales its height by the same factor. For
        // example, with a 1080 px screen and a 2160x1440 photo, the scale is 0.5, so the layout
        // becomes 1080x720.
        int width = screenWidth;
        int widthAndHeight = (int) (currentWidth * (photoBitmap.getHeight()));

        setViewSize(drawViewLayout,width,widthAndHeight);

        // for portrait photos, refit to the laid-out height once the layout has settled
        if (photoBitmap.getWidth() < photoBitmap.getHeight()) {
            // After 500 ms, the layout is refitted to its laid-out height. For example, with a
            // height of 1600 and a 1000x2000 photo, the scale is 0.8, so the width becomes 800 and
            // the height stays 1600.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    float currentWidth = (float) drawViewLayout.getHeight() / getPhotoBitmap().getHeight();
                    int width = (int) ( currentWidth * getPhotoBitmap().getWidth());
                    setViewSize(drawViewLayout,width, drawViewLayout.getHeight());
                }
            }, 500);
        }
    }

    public static Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    /**
     * Copies the view's current layout params into FrameLayout params with the new width and
     * height, then reapplies them.
     */
    public void setViewSize(View v, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getLayoutParams());
        params.height = height;
        params.width = width;
        Log.e("widthAndHeight",height+"           "+width);
        v.setLayoutParams(params);
        v.invalidate();
    }


    /**
     * Implemented by the host to receive results. onCancel also follows both onCutOutReady and
     * onEraseReady, so handlers should expect it after a result.
     */
    public interface CutOutCallback {
        void onCutOutReady(Bitmap bitmap);

        void onAddImage();

        void onEraseReady(Bitmap eraseBitmap);

        void onCancel();
    }

}
