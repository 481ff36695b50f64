/*
 * Shows a full-screen dialog fragment that lays a frame bitmap over the user's bitmap in a
 * zoomable view, and lets the user pick frames, flip the photo and set frame opacity before
 * rendering the combined view into one bitmap. Views are bound once in onCreateView, which decodes
 * a default frame into scaledBitmap and calls layoutFrame to size the container and photo view to
 * the frame's aspect ratio. A choice made in Op1DialogFragment reaches onFrameSelected, which
 * loads the frame with Glide, widens it to screen width when it is narrower, and lays the screen
 * out again. Saving and closing are reported through FrameCallback. Saving with a frame above
 * level 9 first requires removed ads, a stored reward or a reward earned through the ad dialog.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.photoeditor.collage.addframes.Op1DialogFragment;
import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.RewardAdManager;
import app.ads.dialog.LoadingDialog;
import app.image.FragmentUtils;
import app.photo.editor.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.photo.editor.main.launch.request.builder.AdRequestBuilder;

/**
 * Despite its name this is a DialogFragment. The host supplies results handling through
 * setCallback, which is the only way saves and closes reach it.
 */
public class AddFrameImageActivity extends DialogFragment implements View.OnClickListener, Op1DialogFragment.FrameSelectListener,
        MakeDialogCheckRemoveAds.RewardListener {


    /**
     * Bitmap shown in originImage. It is unset after a no-argument recreation until
     * setOriginalBitmap supplies it.
     */
    public Bitmap originalBitmap;
    /**
     * Current frame bitmap. It starts as the decoded default frame in bindViews and is replaced in
     * onFrameSelected, possibly upscaled to screen width. layoutFrame reads its size, so it must
     * be set before any layout.
     */
    public Bitmap scaledBitmap;
    public View rootView;
    public Context context;
    public AppCompatActivity hostActivity;
    private Handler handler = new Handler();
    public FrameCallback callback;


    /**
     * Called by the remove-ads dialog: true shows a rewarded ad and false an interstitial. Both
     * get rewardListener, which sets rewardEarned only when a reward is granted.
     */
    @Override
    public void onRewardResult(boolean showVideo) {
        if (showVideo) {
            RewardAdManager.getInstance().showReward(
                    getActivity(), rewardListener
            );
        } else {
            RewardAdManager.getInstance().showInterstitial(
                    getActivity(), rewardListener
            );
        }
    }


    /**
     * Opened when a gated save is refused; the user's choice comes back through onRewardResult.
     */
    public final void showRemoveAdsDialog() {
        MakeDialogCheckRemoveAds dialogCheckRemoveAds = new MakeDialogCheckRemoveAds(getActivity());
        dialogCheckRemoveAds.setListener(this);
        dialogCheckRemoveAds.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    /**
     * Set in both constructors. On a granted reward it marks rewardEarned, logs the configured
     * analytics event and stores the rewarded flag in preferences, and the next save clears that
     * flag.
     */
    public OnUserEarnedRewardListener rewardListener;
    /**
     * One-time pass for a single gated save; onClick clears it when it is used.
     */
    public boolean rewardEarned = false;

    /**
     * Implemented by the host. onFrameSaved gets the rendered home view, and onClose follows each
     * save and is also sent on cancel.
     */
    public interface FrameCallback {
        void onFrameSaved(Bitmap resultBitmap);
        void onClose();
    }

    public LinearLayout verticalFlipLayout;

    public LinearLayout horizontalFlipLayout;

    public LinearLayout addImageLayout;

    public LinearLayout addFrameLayout;

    public ImageView frameImage;

    public RelativeLayout loadingView;

    public ZoomImageView originImage;

    public RelativeLayout homeLayout;

    public SeekBar alphaSeekBar;

    // Controls
    public ImageView cancelButton;
    public ImageView saveButton;

    /**
     * Created in onCreateView and rebuilt on reattach; shown while a selected frame loads.
     */
    public LoadingDialog progressDialog;

    /**
     * Read from preferences once, when the view is first created.
     */
    public boolean adsRemoved;

    /**
     * Level of the most recently selected frame; values above 9 put saving behind the reward
     * checks.
     */
    public int minLevel;

    /**
     * Keeps the photo, context and host for use before the fragment attaches; onAttach later
     * replaces context and host with the activity it attaches to.
     */
    public AddFrameImageActivity(Bitmap originalBitmap, Bitmap thumbnailBitmap, Context context, AppCompatActivity hostActivity) {
        rewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                rewardEarned = true;
                FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
                PrefsHelper.setRewarded(true);
            }
        };
        this.originalBitmap = originalBitmap;
        this.context = context;
        this.hostActivity = hostActivity;
    }

    /**
     * The framework recreates fragments through this no-argument constructor. The bitmap stays
     * unset in that case, and the context and host activity are set only when the fragment attaches.
     */
    public AddFrameImageActivity() {
        // Builds the same reward listener as the other constructor, so rewards are recorded after
        // recreation too.
        rewardListener = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                rewardEarned = true;
                FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
                PrefsHelper.setRewarded(true);
            }
        };
    }

    /**
     * Must be set before the user saves or cancels, otherwise both actions have no effect.
     */
    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    /**
     * bindViews must have run already, because layoutFrame reads the bound views and scaledBitmap.
     */
    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
        layoutFrame();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Keeps context and host in step with the activity being attached, so code that runs after
        // recreation uses the current activity.
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity) {
            this.hostActivity = (AppCompatActivity) context;
        }
        // Only rebuilds a dialog that already exists, tying it to the new context; on first attach
        // it is still null, and onCreateView creates it.
        if (progressDialog != null) {
            progressDialog = new LoadingDialog(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, so the bitmaps, the selected level and
        // rootView survive and onCreateView reuses the inflated view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only once. On later calls the kept view is first removed from its old
        // parent, because a view can have only one parent.
        if (rootView == null) {
            android.util.Log.e("startActivity","start");
            rootView = inflater.inflate(LayoutIds.activity_add_frame_image, container, false);
            progressDialog = new LoadingDialog(getContext());
            bindViews(rootView);
            adsRemoved = PrefsHelper.isRemoveAds();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog window fill the screen on a black background. getDialog is null when
        // the fragment is not shown as a dialog, and the check skips that case.
        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    private ImageView getFrameImage(){
        return frameImage;
    }

    private RelativeLayout getLoadingView() {
        return loadingView;
    }

    private RelativeLayout getHome(){
        return homeLayout;
    }

    private ZoomImageView getOriginImage() {
        return originImage;
    }

    private void updateFrame() {
        layoutFrame();
    }

    private Bitmap getOriginalBitmap(){
        return originalBitmap;
    }

    private Bitmap getScaledBitmap() {
        return scaledBitmap;
    }

    private Bitmap setScaledBitmap(Bitmap imageBitmap) {
        scaledBitmap = imageBitmap;
        return scaledBitmap;
    }

    private LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    private AppCompatActivity getHostActivity() {
        return hostActivity;
    }

    public final void layoutFrame() {
        getLoadingView().setVisibility(View.VISIBLE);
        // The ratio maps the frame's width to the screen width, but only the height uses it. For
        // example, a 540x810 frame on a 1080-pixel-wide screen gives a ratio of 2.0 and a height
        // of 1620, while the width passed on stays 540.
        float ratio = computeScale(getScaledBitmap().getWidth());
        int sizeScaleHeight = (int) (getScaledBitmap().getHeight() * ratio);
        layoutHomeView(getHome(), getScaledBitmap().getWidth(), sizeScaleHeight);
        getOriginImage().getLayoutParams().width = getScaledBitmap().getWidth();
        getOriginImage().getLayoutParams().height = sizeScaleHeight;
        getOriginImage().invalidate();
        // Portrait frames get a second pass 1000 ms later, which relies on home having been laid
        // out by then. It fits the frame to home's measured height (1620 / 810 gives a width of
        // 1080 in the example) and shows a copy scaled to that size. Other frames keep whatever
        // bitmap the caller put on frameImage.
        if (getScaledBitmap().getWidth() < getScaledBitmap().getHeight()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    float ratio = (float) getHome().getHeight() / getScaledBitmap().getHeight();
                    int sizeScaleWidth = (int) (getScaledBitmap().getWidth() * ratio);
                    layoutHomeView(getHome(), sizeScaleWidth, getHome().getHeight());
                    getOriginImage().getLayoutParams().width = sizeScaleWidth;
                    getOriginImage().getLayoutParams().height = getHome().getHeight();
                    getFrameImage().setImageBitmap(Bitmap.createScaledBitmap(getScaledBitmap(), sizeScaleWidth, getHome()
                            .getHeight(), false));
                    getOriginImage().setBitmapOrigin(getOriginalBitmap());
                    getOriginImage().setImageBitmap(getOriginalBitmap());
                    getOriginImage().setFilImageNew();
                    getLoadingView().setVisibility(View.GONE);
                }
            }, 1000);
        } else {
            getOriginImage().setBitmapOrigin(getOriginalBitmap());
            getOriginImage().setImageBitmap(getOriginalBitmap());
            getLoadingView().setVisibility(View.GONE);
            getOriginImage().setFilImageNew();
        }
    }

    /**
     * Sets home to the given size, centred in its parent. The params set at the end are copied
     * from home's params as they were on entry, so they replace the margins centerView applies,
     * and CENTER_IN_PARENT does the centring.
     */
    public void layoutHomeView(View home, int width, int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(home.getLayoutParams());
        lp.height = height;
        lp.width = width;
        android.util.Log.e("widthAndHeight", height + "           " + width);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        centerView(home, width, height);
        home.setLayoutParams(lp);
        home.invalidate();
        android.util.Log.e("rlHomeSize", home.getWidth() + "         " + home.getHeight());
    }

    /**
     * Sets equal margins on opposite sides: half the gap between the view's current size and the
     * target, clamped at zero.
     */
    public void centerView(View view, int width, int height) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(view.getLayoutParams());
        int anchorTop = computeCenterOffset(view.getHeight(), height);
        int anchorLeft = computeCenterOffset(view.getWidth(), width);
        lp.setMargins(anchorLeft, anchorTop, anchorLeft, anchorTop);
        view.setLayoutParams(lp);
        view.invalidate();
    }

    /**
     * Returns the display width divided by the given width. The argument is a bitmap width despite
     * its name, and a zero width gives infinity.
     */
    public float computeScale(int screenWidth) {
        DisplayMetrics metrics = new DisplayMetrics();
        getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screeWidth = metrics.widthPixels;
        android.util.Log.e("screeWidth", screeWidth + "             " + screenWidth);
        float ratio = (float) screeWidth / screenWidth;
        return ratio;
    }

    public int computeCenterOffset(int outerSize, int innerSize) {
        // The division is done in integers before the float conversion, so odd gaps round toward
        // zero: outer 1081 and inner 1080 give 0. When the inner size is larger, for example 1000
        // against 1100, the -50 result clamps to 0.
        float delta = (outerSize - innerSize) / 2;
        int result = (int) (delta < 0 ? 0 : delta);
        return result;
    }


    /**
     * Binds each control and makes this fragment their click listener, then lays out the default
     * frame. Every listed id must exist in the inflated layout.
     */
    public final void bindViews(View rootView) {
        alphaSeekBar = (SeekBar) rootView.findViewById(IdRes.prg_frame);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress goes straight to the int overload of setAlpha, which uses a 0-255
                // scale, so the bar's maximum sets the highest opacity the user can reach.
                getFrameImage().setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cancelButton = (ImageView) rootView.findViewById(IdRes.img_cancel_frame);
        cancelButton.setOnClickListener(this);
        saveButton = (ImageView) rootView.findViewById(IdRes.img_save_frame);
        saveButton.setOnClickListener(this);
        homeLayout = (RelativeLayout) rootView.findViewById(IdRes.rl_home);
        originImage = (ZoomImageView) rootView.findViewById(IdRes.img_origin);
        loadingView = (RelativeLayout) rootView.findViewById(IdRes.loadingView);
        // Stays visible until layoutFrame hides it.
        loadingView.setVisibility(View.VISIBLE);
        frameImage = (ImageView) rootView.findViewById(IdRes.img_frame);
        addFrameLayout = (LinearLayout) rootView.findViewById(IdRes.ll_add_frame);
        addFrameLayout.setOnClickListener(this);
        addImageLayout = (LinearLayout) rootView.findViewById(IdRes.ll_add_image);
        addImageLayout.setOnClickListener(this);
        horizontalFlipLayout = (LinearLayout) rootView.findViewById(IdRes.ll_flip_horizon);
        horizontalFlipLayout.setOnClickListener(this);
        verticalFlipLayout = (LinearLayout) rootView.findViewById(IdRes.ll_flip_vertical);
        verticalFlipLayout.setOnClickListener(this);
        // Uses the context field, refreshed whenever the fragment attaches. The default frame becomes the
        // initial scaledBitmap before the first layout.
        scaledBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.fr_1);
        getFrameImage().setImageBitmap(getScaledBitmap());
        layoutFrame();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Opens the frame picker unless one with the same tag is already shown; the choice comes
        // back through onFrameSelected.
        if (id == IdRes.ll_add_frame) {
            Op1DialogFragment editDialog = Op1DialogFragment.newInstance(context, hostActivity);
            editDialog.setListener(this);
            FragmentUtils.showDialogIfAbsent(
                    hostActivity.getSupportFragmentManager(), editDialog, "Op1DialogFragment"
            );
        } else if (id == IdRes.ll_add_image) {
            // Shows a single-count picker request on the host activity that cannot be cancelled
            // and is not full screen.
            AdRequestBuilder builder = AdRequestBuilder.create();
            builder.setCount(1);
            builder.setCancelable(false);
            builder.setFullScreen(false);
            builder.show(hostActivity, 233, 141);
        } else if (id == IdRes.ll_flip_horizon) {
            getOriginImage().flipHorizontal();
        } else if (id == IdRes.ll_flip_vertical) {
            getOriginImage().flipVertical();
        } else if (id == IdRes.img_cancel_frame) {
            // Cancel only notifies the host; closing the dialog is left to onClose.
            FrameCallback localCallback = callback;
            if (localCallback != null) {
                localCallback.onClose();
            }
        } else if (id == IdRes.img_save_frame) {
            // With ads removed or a stored reward, the stored reward flag is cleared and the view
            // is saved. Otherwise frames above level 9 need rewardEarned, which this save uses up,
            // or else the remove-ads dialog opens and nothing is saved. Frames at level 9 or below
            // save directly.
            if (!adsRemoved && !PrefsHelper.isRewarded()) {
                if (minLevel > 9) {
                    if (rewardEarned) {
                        rewardEarned = false;
                        saveResult(captureView(getHome()));
                    } else {
                        showRemoveAdsDialog();
                    }
                } else {
                    saveResult(captureView(getHome()));
                }
            } else {
                PrefsHelper.setRewarded(false);
                saveResult(captureView(getHome()));
            }
        }
    }



    /**
     * Draws the view at its current laid-out size. A view that has not been laid out has zero
     * size, and createBitmap throws for that.
     */
    public Bitmap captureView(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    /**
     * Delivers the bitmap before onClose, so the host has the result when it is told to close.
     */
    public final void saveResult(Bitmap resultBitmap) {
        if (callback != null) {
            callback.onFrameSaved(resultBitmap);
        }
        if (callback != null) {
            callback.onClose();
        }
    }



    @Override
    public void onFrameSelected(String framePath, int level) {
        // The level is stored first, so the save-button icon below and any later save use the new
        // frame's gate. The Glide load finishes asynchronously, so the icon changes before the new
        // frame appears.
        this.minLevel = level;
        if (progressDialog != null) {
            progressDialog.show();
        }
        Glide.with(this)
                .asBitmap()
                .load(framePath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        AddFrameImageActivity.this.setScaledBitmap(resource);
                        DisplayMetrics dm = new DisplayMetrics();
                        AddFrameImageActivity.this.getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int widthSmall = dm.widthPixels;
                        // A frame narrower than the screen is scaled to full screen width with its
                        // height in proportion: 720x1080 on a 1080-pixel screen gives a scale of
                        // 1.5 and a 1080x1620 bitmap. Wider frames are used as loaded.
                        if (resource.getWidth() < widthSmall) {
                            android.util.Log.e("sizeImage", "lost" + AddFrameImageActivity.this.getScaledBitmap().getWidth()
                                    + "                s         " + AddFrameImageActivity.this.getScaledBitmap().getHeight());
                            float newScale = AddFrameImageActivity.this.computeScale(AddFrameImageActivity.this.getScaledBitmap().getWidth());
                            int newHeight = (int) (AddFrameImageActivity.this.getScaledBitmap().getHeight() * newScale);
                            Bitmap newBitmap = Bitmap.createScaledBitmap(AddFrameImageActivity.this.getScaledBitmap(), widthSmall, newHeight, true);
                            AddFrameImageActivity.this.setScaledBitmap(newBitmap);
                        }
                        // Lays out against the new size. For portrait frames the delayed pass
                        // later replaces the frame image again with a copy fitted to home, and the
                        // line below shows the frame until then.
                        AddFrameImageActivity.this.updateFrame();

                        AddFrameImageActivity.this.getFrameImage().setImageBitmap(AddFrameImageActivity.this.getScaledBitmap());
                        if (AddFrameImageActivity.this.getProgressDialog() != null) {
                            AddFrameImageActivity.this.getProgressDialog().dismiss();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (AddFrameImageActivity.this.getProgressDialog() != null) {
                            AddFrameImageActivity.this.getProgressDialog().dismiss();
                        }

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        // Uses the same conditions as the save gate. ic_crown_row appears only when ads are not
        // removed, no reward is stored, the level is above 9 and no unused reward exists; in every
        // other case the icon is yes.
        if (!adsRemoved && !PrefsHelper.isRewarded()) {
            if (minLevel > 9) {
                if (rewardEarned) {
                    saveButton.setImageResource(DrawableIds.yes);
                } else {
                    saveButton.setImageResource(DrawableIds.ic_crown_row);
                }
            } else {
                saveButton.setImageResource(DrawableIds.yes);
            }
        } else {
            saveButton.setImageResource(DrawableIds.yes);
        }

    }



}
