/*
 * A full-screen DialogFragment for a splash-style edit of one photo: a SplashView shows a mask and
 * content pair over the untouched photo, and the user picks shapes from a list or paints by hand.
 * show3 creates the dialog, passes in the photo, the start images, the save listener and the pro
 * flag through setters, then hands it to AdManager for display; onCreateView depends on those
 * fields being set first. Picking a list item reloads the pair on a background task and updates
 * the save icon, and the blur control reruns a blur of the photo. Saving passes the SplashView's
 * result to the listener, but past a usage count of 14 it needs premium, a stored reward or a
 * reward earned in this dialog.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;

import app.res.BitmapUtils;
import app.editor.photo.core.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.editor.photo.core.prefs.EditorPrefs;
import app.editor.filter.BitmapEffects;
import app.editor.photo.core.tools.model.SplashMask;
import app.editor.photo.core.tools.views.splash.SplashAdapter;
import app.editor.photo.data.links.ImageLinks;
import app.image.FeatureType;
import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;

import java.util.Objects;

public class SplashDialog extends DialogFragment implements
        SplashAdapter.ItemListener,
        MakeDialogCheckRemoveAds.RewardListener{
    /**
     * Parent used only to inflate the help dialogs; it is looked up by android.R.id.content inside
     * this dialog's own layout.
     */
    public ViewGroup rootContent;

    public RecyclerView splashRecycler;
    public OnSplashSavedListener onSaveListener;
    public ElegantNumberButton blurNumberButton;
    public LinearLayout drawOptionsLayout;
    public SeekBar brushSeekBar;

    public ImageView undoButton, redoButton;

    public RelativeLayout frameLayout, loadingLayout, homeLayout;
    /**
     * maskBitmap and contentBitmap are overwritten by every LoadMaskTask; sourceBitmap is the
     * photo being edited, splashBitmap the editor image in pro mode, fallbackBitmap the one
     * otherwise.
     */
    public Bitmap maskBitmap, contentBitmap, splashBitmap, sourceBitmap, fallbackBitmap;
    public SplashView splashEditor;
    public ImageView backgroundImage;

    /**
     * Selects the start image, the content path list, the adapter mode and which preference keys
     * the help dialogs use.
     */
    public boolean isPro;
    /**
     * Static, so it keeps pointing at the last activity passed to show3 after the dialog closes.
     */
    public static AppCompatActivity hostActivity;
    public ImageView saveButton;
    public TextView shapeButton, drawButton;
    /**
     * Read once in onCreateView from PrefsHelper.isPremium; a purchase made while the dialog is
     * open is not seen.
     */
    public boolean isUnlocked;
    /**
     * The count reported by the adapter for the last selected item; above 14 the save needs a
     * reward.
     */
    public int usageCount;
    /**
     * Set only by rewardListener and never reset, so one earned reward opens saving for the rest
     * of this instance.
     */
    public boolean rewardGranted = false;
    /**
     * Runs when the ad reports an earned reward: it opens saving here, logs the rewarded event and
     * stores the reward in PrefsHelper.
     */
    public OnUserEarnedRewardListener rewardListener = item -> {
        rewardGranted = true;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.logEvent(AdConfig.rewardedDoneEventName, null);
        PrefsHelper.setRewarded(true);
    };

    public final void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds makeDialogCheckRemoveAds = new MakeDialogCheckRemoveAds(getActivity());
        // Registering this dialog routes the user's answer to onRewardResult.
        makeDialogCheckRemoveAds.setListener((MakeDialogCheckRemoveAds.RewardListener) this);
        makeDialogCheckRemoveAds.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    /**
     * Not cancelable, so only the Done button closes it; that button clears the pro or non-pro
     * preference so the draw tab stops showing it.
     */
    public void showDrawHelpDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(LayoutIds.draw_splash, rootContent, false);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setCancelable(false);
        alertBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertBuilder.create();
        View btnOk = dialogView.findViewById(IdRes.btnDone);
        btnOk.setOnClickListener(view -> {
            if (isPro) EditorPrefs.setShowDrawHelpPro(getContext(), false);
            else EditorPrefs.setShowDrawHelp(getContext(), false);
            alertDialog.dismiss();
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }




    /**
     * Fetches a mask and a content image by URL through Glide's blocking get, then hands them to
     * the SplashView as a SplashMask on the main thread.
     */
    public class LoadMaskTask extends AsyncTask<Void, Void, Void> {
        public String contentUrl;
        public String maskUrl;
        
        /**
         * Argument order is mask first, content second.
         */
        public LoadMaskTask(String mask, String frame) {
            maskUrl = mask;
            contentUrl = frame;
        }
        
        @Override
        public void onPreExecute() {
            setLoading(true);
        }
        
        @Override
        public Void doInBackground(Void... params) {
            Bitmap mBitmap = null;
            Bitmap mBitmapMask = null;
            // submit().get() blocks until decoding ends, which is allowed here because
            // doInBackground runs off the main thread; if the mask fails, the content is never
            // requested and both stay null.
            try {
                mBitmapMask = Glide.with(getContext())
                        .asBitmap()
                        .load(ImageLinks.buildUrl(maskUrl))
                        .submit()
                        .get();
                mBitmap = Glide.with(getContext())
                        .asBitmap()
                        .load(ImageLinks.buildUrl(contentUrl))
                        .submit()
                        .get();
                Log.d("SplashDialog", "LoadImage: linkMask " + ImageLinks.buildUrl(maskUrl) + " linkContent " + ImageLinks.buildUrl(contentUrl));
                Log.d("SplashDialog", "LoadImage: maskBMP " + mBitmapMask + " contentBMP " + mBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("SplashDialog", "LoadImage: maskBMP " + mBitmapMask + " contentBMP " + mBitmap);
            // Written even when null, so a failed load also discards the previous pair.
            maskBitmap = mBitmapMask;
            contentBitmap = mBitmap;
            return null;
        }
        
        @Override
        public void onPostExecute(Void result) {
            setLoading(false);
            // Only a double failure is skipped; if one image loaded, SplashMask still receives the
            // other as null.
            if (maskBitmap == null && contentBitmap == null) return;
            SplashMask submodel = new SplashMask(maskBitmap, contentBitmap);
            splashEditor.setSplashMask(submodel);
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task may still be running, so make the activity window touchable again.
        if (getActivity() != null) getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its bitmap fields across configuration changes; a fresh instance
        // made by the framework has no bitmaps and is handled below.
        setRetainInstance(true);
    }
    
    @SuppressLint("RequiresFeature")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window gets its content, which is why it comes
        // before anything is inflated.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(LayoutIds.splash_layout, container, false);
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (sourceBitmap == null) {
            // A view must still be returned from onCreateView even while the dialog is closing.
            dismiss();
            return rootView;
        }
        Log.e("asdfasdfefasdf", "splash editor");
        backgroundImage = rootView.findViewById(IdRes.backgroundView);
        splashEditor = rootView.findViewById(IdRes.splashView);
        drawOptionsLayout = rootView.findViewById(IdRes.drawLayout);
        // The dialog opens in shape mode, so the brush controls start hidden.
        drawOptionsLayout.setVisibility(View.GONE);
        frameLayout = rootView.findViewById(IdRes.frameLayout);
        undoButton = rootView.findViewById(IdRes.undo);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splashEditor.undo();
            }
        });
        redoButton = rootView.findViewById(IdRes.redo);
        redoButton.setOnClickListener(view -> splashEditor.redo());
        brushSeekBar = rootView.findViewById(IdRes.brushIntensity);
        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shifts the range so progress 0 gives a 25-pixel brush; progress 50 gives 75.
                splashEditor.setBrushBitmapSize(progress + 25);
            }
            
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Size changes while dragging; applyBrushSize is called only once the finger
                // lifts.
                splashEditor.applyBrushSize();
            }
        });
        loadingLayout = rootView.findViewById(IdRes.loadingView);
        loadingLayout.setVisibility(View.GONE);
        blurNumberButton = rootView.findViewById(IdRes.blurNumber);
        // The untouched photo sits behind the splash layer.
        backgroundImage.setImageBitmap(sourceBitmap);
        isUnlocked = PrefsHelper.isPremium();
        
        shapeButton = rootView.findViewById(IdRes.shape);
        drawButton = rootView.findViewById(IdRes.draw);
        // Pro mode shows splashBitmap and hides the blur control, then moves the shape and draw
        // tabs to 30 % and 70 % of the row width.
        if (isPro) {
            splashEditor.setImageBitmap(splashBitmap);
            blurNumberButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shapeButton.getLayoutParams();
            layoutParams.horizontalBias = 0.3f;
            shapeButton.setLayoutParams(layoutParams);
    
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) drawButton.getLayoutParams();
            layoutParams1.horizontalBias = 0.7f;
            drawButton.setLayoutParams(layoutParams1);
        } else {
            splashEditor.setImageBitmap(fallbackBitmap);
            // Non-pro mode starts from fallbackBitmap with a blur radius chosen from 0 to 10.
            blurNumberButton.setRange(0, 10);
        }
        
        blurNumberButton.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
                // execute() queues on AsyncTask's serial executor, so blurs run one after another
                // and the last value's result is shown last; each blurs sourceBitmap, not the
                // image currently shown.
                new BlurTask(newValue).execute();
            }
        });
        splashRecycler = rootView.findViewById(IdRes.rvSplashView);
        splashRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        splashRecycler.setHasFixedSize(true);
        // The adapter gets this dialog as its ItemListener, so a tap on an item comes back through
        // onSplashItemSelected.
        splashRecycler.setAdapter(new SplashAdapter(getContext(), this, isPro));
        if (isPro) {
        // The first entry of each path list is loaded at once so the editor has a pair before any
        // item is tapped.
        new LoadMaskTask(ImageLinks.maskPaths[0], ImageLinks.proContentPaths[0]).execute();
        } else {
            new LoadMaskTask(ImageLinks.maskPaths[0], ImageLinks.contentPaths[0]).execute();
        }
        splashEditor.refreshDrawableState();
        // Starts on a hardware layer; the draw tab switches to a software layer, and the shape tab
        // leaves the layer type as it is.
        splashEditor.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        shapeButton.setOnClickListener(view -> {
            drawButton.setBackgroundResource(0);
            drawButton.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorTextTitle));
            shapeButton.setBackgroundResource(DrawableIds.border_bottom);
            shapeButton.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected));
            // Mode 0 is shape placement: the item list shows and the brush controls hide; the
            // pinch-zoom hint appears while its preference is still set.
            splashEditor.setCurrentSplashMode(0);
            drawOptionsLayout.setVisibility(View.GONE);
            splashRecycler.setVisibility(View.VISIBLE);
            splashEditor.refreshDrawableState();
            splashEditor.invalidate();
            if (isPro) {
                if (EditorPrefs.isShowPinchZoomPro(getContext())) showPinchToZoomDialog();
            } else {
                if (EditorPrefs.isShowPinchZoom(getContext())) showPinchToZoomDialog();
            }
        });
        drawButton.setOnClickListener(view -> {
            splashEditor.refreshDrawableState();
            splashEditor.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            shapeButton.setBackgroundResource(0);
            shapeButton.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorTextTitle));
            drawButton.setBackgroundResource(DrawableIds.border_bottom);
            drawButton.setTextColor(FeatureType.getAttrColor(getContext(), BitmapUtils.colorMainSelected));
            // Mode 1 is hand drawing, with the brush controls in place of the item list.
            splashEditor.setCurrentSplashMode(1);
            drawOptionsLayout.setVisibility(View.VISIBLE);
            splashRecycler.setVisibility(View.GONE);
            splashEditor.invalidate();
            if (isPro) {
                if (EditorPrefs.isShowDrawHelpPro(getContext())) showDrawHelpDialog();
            } else {
                if (EditorPrefs.isShowDrawHelp(getContext())) showDrawHelpDialog();
            }
        });
        saveButton = rootView.findViewById(IdRes.imgSave);
        saveButton.setOnClickListener(view -> {
            // Premium or a stored reward always saves; otherwise an item with a usage count of 14
            // or less saves freely, and above 14 saving needs rewardGranted, e.g. count 15 and no
            // reward opens the remove-ads dialog instead.
            if (isUnlocked || PrefsHelper.isRewarded()) {
                onSaveListener.onSplashSaved(splashEditor.getResultBitmap(sourceBitmap));
                dismiss();
            } else {
                    if (usageCount > 14) {
                        if (rewardGranted) {
                            // Clears the stored reward so the next dialog needs a new one;
                            // rewardGranted still lets this instance save again.
                            PrefsHelper.setRewarded(false);
                            onSaveListener.onSplashSaved(splashEditor.getResultBitmap(sourceBitmap));
                            dismiss();
                        } else {
                            showRemoveAdsDialog();
                        }
                    } else {
                        onSaveListener.onSplashSaved(splashEditor.getResultBitmap(sourceBitmap));
                        dismiss();
                    }
                }
        });
        View closeButton = rootView.findViewById(IdRes.imgClose);
        closeButton.setOnClickListener(view -> dismiss());
        rootContent = rootView.findViewById(android.R.id.content);
        Handler mainHandler = new Handler();
        // The first pinch-zoom hint is posted one second after the views are built, using the pro
        // or non-pro preference.
        mainHandler.postDelayed(() -> {
            // The dialog may have been closed within that second.
            if (!isAdded()) return;
            if (isPro) {
                if (EditorPrefs.isShowPinchZoomPro(getContext())) showPinchToZoomDialog();
            } else {
                if (EditorPrefs.isShowPinchZoom(getContext())) showPinchToZoomDialog();
            }
        }, 1000);
        homeLayout = rootView.findViewById(IdRes.rl_home_splash);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screeWidth = displayMetrics.widthPixels;
        int width = sourceBitmap.getWidth();
        Log.e("sizeImageNew", sourceBitmap.getHeight() + "  newScaleValue: " + screeWidth + "    " + width + "   ");
        // Scales the photo to screen width to get the frame height: screen 1080 and photo
        // 2000x1500 give v = 0.54 and height 810, so the frame becomes 1080x810, centered.
        float v = computeScale(width);
        int heightNew = (int) (sourceBitmap.getHeight() * v);
        resizeRootView(homeLayout, screeWidth, heightNew);
        // For a portrait photo the width is corrected after 500 ms, once layout has run: e.g.
        // photo 1000x2000 on a 1080 screen gives heightNew 2160; if the frame was laid out 1600
        // tall, the scale is 0.8 and the width 800, and the frame is set to 800x2160.
        if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(() -> {
                float newScaleValue = (float) homeLayout.getHeight() / sourceBitmap.getHeight();
                int widthNew = (int) (sourceBitmap.getWidth() * newScaleValue);
                Log.e("sizeImageNew", sourceBitmap.getHeight() + "  newScaleValue: " + newScaleValue + "    " + widthNew + "   " + heightNew);
                resizeRootView(homeLayout, widthNew, heightNew);
            }, 500);
        }
        return rootView;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Without this a dialog window wraps its content; here it fills the screen on a black
            // background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences are read here, but no dialog is shown from this point.
        if (isPro && EditorPrefs.isShowPinchZoomPro(getContext()) || isPro || EditorPrefs.isShowPinchZoom(getContext())) {
        }
    }

    /**
     * Same flow as the draw help, but failures while writing the preference or dismissing are
     * swallowed.
     */
    public void showPinchToZoomDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(LayoutIds.pinch_to_zoom_splash, rootContent, false);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setCancelable(false);
        alertBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertBuilder.create();
        View btnOk = dialogView.findViewById(IdRes.btnDone);
        btnOk.setOnClickListener(view -> {
            try {
                if (isPro) EditorPrefs.setShowPinchZoomPro(getContext(), false);
                else EditorPrefs.setShowPinchZoom(getContext(), false);
            } catch (Exception ignored) {
            }
            if (alertDialog != null && alertDialog.isShowing()) {
                try {
                    alertDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    
    @Override
    public void onSplashItemSelected(String maskPath, String contentPath, int usageCount) {
        this.usageCount = usageCount;
        if (isUnlocked || PrefsHelper.isRewarded()) {
            saveButton.setImageResource(DrawableIds.yes);
        } else {
            if (usageCount > 14) {
                if (rewardGranted) {
                    saveButton.setImageResource(DrawableIds.yes);
                } else {
                    saveButton.setImageResource(DrawableIds.ic_crown_row);
                }
            } else {
                saveButton.setImageResource(DrawableIds.yes);
            }
        }
        Log.e("asdfasdfuhadfe", maskPath + "             " + contentPath + "               s");
        new LoadMaskTask(maskPath, contentPath).execute();
    }
    
    public void setLoading(boolean value) {
        // Returns early until onCreateView has found the loading view, which also covers a dialog
        // dismissed before that point.
        if (loadingLayout == null) return;
        // getActivity() is null once the fragment is detached; the resulting exception is caught
        // and printed.
        try {
            if (value) {
                // While loading, window flag 16 is set on the host activity's window and the
                // spinner shows; the false branch clears the same bit.
                getActivity().getWindow().setFlags(16, 16);
                loadingLayout.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(16);
                loadingLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Blurs the original photo with BitmapEffects.blur at the chosen radius and puts the result in
     * the SplashView.
     */
    public class BlurTask extends AsyncTask<Void, Bitmap, Bitmap> {
        public float blurRadius;
        
        public BlurTask(float radius) {
            this.blurRadius = radius;
        }
        
        @Override
        public void onPreExecute() {
            setLoading(true);
        }
        
        @Override
        public Bitmap doInBackground(Void... params) {
            // Always starts from sourceBitmap, so radius 3 after radius 5 gives a 3-blur of the
            // photo, not a blur of the 5 result.
            return BitmapEffects.blur(sourceBitmap, this.blurRadius);
        }
        
        @Override
        public void onPostExecute(Bitmap bmp) {
            setLoading(false);
            splashEditor.setImageBitmap(bmp);
        }
    }
    
    /**
     * Receives the final image, built by getResultBitmap from sourceBitmap, just before the dialog
     * dismisses.
     */
    public interface OnSplashSavedListener {
        void onSplashSaved(Bitmap bitmap);
    }
    
    /**
     * Returns screen width over the given width, e.g. 1080 / 540 = 2.0; a width of 0 gives
     * Infinity, because float division does not throw.
     */
    public float computeScale(int newWidth) {
        DisplayMetrics size = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(size);
        int screeWidth = size.widthPixels;
        Log.e("screeWidth", screeWidth + "             " + newWidth);
        return (float) screeWidth / (float) newWidth;
    }

    /**
     * Setters run before display because onCreateView reads these fields and dismisses when the
     * source photo is missing.
     */
    public static SplashDialog show3(AppCompatActivity hostActivity, Bitmap sourceBitmap, Bitmap fallbackBmp, Bitmap splashBmp, OnSplashSavedListener listener, boolean isPro) {
        SplashDialog dialog = new SplashDialog();
        dialog.setFallbackBitmap(fallbackBmp);
        dialog.setSourceBitmap(sourceBitmap);
        dialog.setSplashBitmap(splashBmp);
        dialog.setOnSaveListener(listener);
        dialog.setPro(isPro);
        SplashDialog.hostActivity = hostActivity;
        // Display is left to AdManager with this tag and the value 3; the returned dialog is the
        // same object either way.
        AdManager.showDialogFragmentRandom(hostActivity, hostActivity.getSupportFragmentManager(), dialog, "SplashDialog", 3);
        return dialog;
    }
    
    public void setFallbackBitmap(Bitmap fallbackBitmap) {
        this.fallbackBitmap = fallbackBitmap;
    }
    
    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }
    
    public void setSplashBitmap(Bitmap splashBitmap) {
        this.splashBitmap = splashBitmap;
    }
    
    public void setPro(boolean pro) {
        isPro = pro;
    }
    
    public void setOnSaveListener(OnSplashSavedListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }
    
    @Override
    public void onRewardResult(boolean isGranted) {
        // A granted answer leads to an interstitial, any other answer to a rewarded ad; both
        // report through rewardListener.
        if (isGranted) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
        } else {
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
        }
    }

    public void resizeRootView(View view, int width, int height) {
        Log.d("SplashDialog", "setRootHeight: ");
        // Builds new RelativeLayout params from the old ones, so only width and height carry over
        // and any earlier rules are dropped.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layout.height = height;
        layout.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        // Centering only takes effect when the view's parent is a RelativeLayout.
        layout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(layout);
        view.invalidate();
    }
}
