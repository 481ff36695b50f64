/*
 * A full-screen dialog fragment that builds a double-exposure image from a base photo and a
 * selected cutout bitmap. The cutout serves as both the overlay and the mask. Tapping a filter in
 * the horizontal list loads a texture and blends it right away at a fixed strength. A BlendTask
 * then recomposes it off the main thread using the seek bar alpha and the current mode, and stores
 * the result in blendedBitmap. Save passes blendedBitmap, or in people mode a capture of
 * homeLayout, to ExposureListener. Filters past position 9 need premium status or an earned reward
 * before they can be saved.
 */
package com.obravia.doubleexposuremodule.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.RewardAdManager;
import app.syvavex.adapter.SyvaVexAdapter;
import app.syvavex.core.touch.PeopleTouchListener;
import app.syvavex.core.util.BitmapMasker;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.IdResources;
import app.res.LayoutIds;
import app.syvavex.res.StringIds;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Acts as both the click listener for its own views and the RewardListener of the remove-ads
 * dialog, so this instance is what bindViews and showAdsDialog register.
 */
public class SyvaVexDialog extends DialogFragment implements View.OnClickListener, MakeDialogCheckRemoveAds.RewardListener {

    /**
     * Receives save, pick-image and close events. Close and save dismiss the dialog only when a
     * listener is set, so without one those taps leave it open.
     */
    public ExposureListener mListener;

    public static String TAG = "SyvaVexDialog";
    public RecyclerView filterRecycler;
    public SyvaVexAdapter filterAdapter;
    public ImageView mainImage;
    public ImageView spiralView, closeButton, saveButton, chooseColorButton,peopleImage;

    /**
     * Set at the end of bitmap setup in bindViews; the filter click handler blends only when it is
     * true.
     */
    public boolean ready = false;
    public boolean isPremium;
    public RelativeLayout loadingView, selectLocalLayout,colorPanel,homeLayout,peopleLayout,allModeLayout,controlTypeLayout;

    public TextView chooseColorText,cancelColorText,allModeText,peopleModeText,alphaValueText,onePersonText;
    public ColorPickerView colorPicker;


    /**
     * bindViews replaces originalBitmap with a mutable ARGB_8888 copy of the constructor's bitmap.
     * workBitmap points to that same copy and supplies the size every filter texture is scaled to,
     * which keeps all layers pixel-aligned.
     */
    public Bitmap originalBitmap, workBitmap;
    public Bitmap overlayBitmap = null;
    public Bitmap maskBitmap = null;
    /**
     * Holds the latest composite. It is written by the filter handler, drawExposure and
     * BlendTask.onPostExecute, and read by save when people mode is off.
     */
    public Bitmap blendedBitmap;
    /**
     * Holds the last filter texture delivered by loadInto. While it is null, the mode buttons and
     * the seek bar start no BlendTask.
     */
    public Bitmap filteredBitmap;

    /**
     * selectedPosition is the adapter position of the last tapped filter, and positions above 9
     * are gated at save. offsetX and offsetY place the overlay and the masked layer on the canvas.
     */
    public int selectedPosition, offsetX, offsetY;

    /**
     * Set by rewardListener and cleared again when a gated save goes through, so one reward covers
     * one save.
     */
    public boolean rewarded = false;
    public boolean peopleMode = false;
    public SeekBar alphaSeekBar;
    public ImageViewTouch centerImageView;
    public Matrix imageMatrix = null;

    /**
     * Opacity, on the 0 to 255 paint scale, of the filter texture in BlendTask. It starts at 156
     * and follows the seek bar, whose maximum of 200 limits it to 0 to 200.
     */
    public int alpha = 156;
    /**
     * Sets both the in-memory flag and the persisted PrefsHelper flag, then logs the analytics
     * event. The persisted flag lets the next save pass through the premium branch.
     */
    public OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onUserEarnedReward(@NonNull RewardItem item) {
            rewarded = true;
            FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
            PrefsHelper.setRewarded(true);
        }
    };
    /**
     * Chosen by the one-person tab. In BlendTask it drops the faint full-frame texture pass from
     * alpha 30 to 0, so only the masked cutout area shows the exposure.
     */
    public boolean singlePerson  = false;
    /**
     * The cutout passed as selected. onCreateView dismisses the dialog if it is null or under 20
     * px on either side; for example, 15x300 is rejected.
     */
    public Bitmap previewBitmap;
    /**
     * appContext feeds the adapter and filter loading; hostActivity supplies display metrics for
     * sizing.
     */
    public Context appContext;
    public AppCompatActivity hostActivity;

    /**
     * Kept so a repeated onCreateView reuses the already inflated view instead of inflating again.
     */
    public View rootView;

    /**
     * Leaves the bitmaps and context null, so onCreateView dismisses at once. The framework uses
     * this form when it recreates the fragment.
     */
    public SyvaVexDialog() {
    }

    public SyvaVexDialog(Context context, AppCompatActivity activity,Bitmap original,Bitmap selected){
        this.appContext = context;
        this.hostActivity = activity;
        this.originalBitmap = original;
        this.previewBitmap = selected;
    }

    /**
     * Static accessors take the dialog as an argument. The seek bar listener in bindViews reaches
     * alpha, filteredBitmap and the label through them.
     */
    public static int getAlpha(SyvaVexDialog doubleImageFragment1) {
        return doubleImageFragment1.alpha;
    }

    public static Bitmap getFilteredBitmap(SyvaVexDialog doubleImageFragment1) {
        return doubleImageFragment1.filteredBitmap;
    }

    public static TextView getAlphaValueText(SyvaVexDialog doubleImageFragment1) {
        return doubleImageFragment1.alphaValueText;
    }

    public static RelativeLayout getHomeLayout(SyvaVexDialog dbe){
        return dbe.homeLayout;
    }

    public static boolean isSinglePerson(SyvaVexDialog dbe){
        return dbe.singlePerson;
    }

    public static RelativeLayout getControlTypeLayout(SyvaVexDialog dbe){
        return dbe.controlTypeLayout;
    }

    public static ImageView getPeopleImage(SyvaVexDialog doubleImageFragment1) {
        return doubleImageFragment1.peopleImage;
    }

    /**
     * Stores the new alpha and returns that same value.
     */
    public static int setAlphaValue(SyvaVexDialog doubleImageFragment1, int av){
        doubleImageFragment1.alpha = av;
        return av;
    }

    /**
     * Shows the remove-ads dialog with this fragment as its listener; the user's choice comes back
     * through onRewardResult.
     */
    public final void showAdsDialog() {
        MakeDialogCheckRemoveAds dialogCheckRemoveAds = new MakeDialogCheckRemoveAds(getActivity());
        dialogCheckRemoveAds.setListener(this);
        dialogCheckRemoveAds.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    /**
     * The first group of ids is tested with independent ifs, and close, save and pick-image share
     * one else-if chain. A view has one id, so at most one branch runs per tap.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Paints the picker's colour behind the cutout in people mode, which shows up in the
        // captured save, and closes the panel.
        if (id == IdResources.tv_choose_color) {
            peopleLayout.setBackgroundColor(colorPicker.getColor());
            colorPanel.setVisibility(View.GONE);

        }
        if (id == IdResources.tc_cancel_color) {
            colorPanel.setVisibility(View.GONE);

        }
        if (id == IdResources.img_choose_color_db) {
            colorPanel.setVisibility(View.VISIBLE);
        }
        // All mode clears both peopleMode and singlePerson, so BlendTask draws the faint
        // full-frame pass again. It re-blends at the current alpha if a filter is loaded, and any
        // exception from starting the task is swallowed.
        if (id == IdResources.tv_double_all){
            peopleMode = false;
            chooseColorButton.setVisibility(View.GONE);
            allModeText.setBackground(getResources().getDrawable(DrawableIds.custom_ll_select));
            allModeText.setTextColor(getResources().getColor(ColorResources.colorRed));

            singlePerson = false;
            onePersonText.setBackground(null);
            onePersonText.setTextColor(getResources().getColor(ColorResources.black));
            peopleModeText.setBackground(null);
            peopleModeText.setTextColor(getResources().getColor(ColorResources.black));
            try{
                if (filteredBitmap != null) {
                    new BlendTask().execute(filteredBitmap);
                }
            }catch (Exception e){

            }
            peopleLayout.setVisibility(View.GONE);
            allModeLayout.setVisibility(View.VISIBLE);

        }

        // People mode switches only when a filter has been loaded; otherwise the tap changes
        // nothing.
        if (id == IdResources.tv_double_people){

            try{
                if (filteredBitmap != null) {
                    peopleMode = true;
                    singlePerson = false;
                    onePersonText.setBackground(null);
                    onePersonText.setTextColor(getResources().getColor(ColorResources.black));

                    chooseColorButton.setVisibility(View.VISIBLE);
                    peopleModeText.setBackground(getResources().getDrawable(DrawableIds.custom_ll_select));
                    peopleModeText.setTextColor(getResources().getColor(ColorResources.colorRed));
                    peopleLayout.setVisibility(View.VISIBLE);
                    allModeText.setBackground(null);
                    allModeText.setTextColor(getResources().getColor(ColorResources.black));
                    allModeLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }

        }
        // One-person mode re-blends with singlePerson set. Without a loaded filter it shows a
        // toast instead, while the tab highlight still changes.
        if (id == IdResources.tv_people_one){
            peopleMode = false;
            singlePerson = true;
            allModeText.setBackground(null);
            allModeText.setTextColor(getResources().getColor(ColorResources.black));
            onePersonText.setBackground(getResources().getDrawable(DrawableIds.custom_ll_select));
            onePersonText.setTextColor(getResources().getColor(ColorResources.colorRed));

            peopleModeText.setBackground(null);
            peopleModeText.setTextColor(getResources().getColor(ColorResources.black));
            peopleLayout.setVisibility(View.GONE);
            allModeLayout.setVisibility(View.VISIBLE);
            try{
                if (filteredBitmap != null) {
                    new BlendTask().execute(filteredBitmap);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(StringIds.select_image_double), Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){

            }

        }
        // Close notifies the listener before dismissing; with no listener the dialog stays open.
        if (id == IdResources.img_close_double) {

            if (mListener != null) {

                mListener.onClose();
                dismiss();

            }
        } else if (id == IdResources.img_save_double) {
            // A save reaches onSave by one of three paths. Premium or a stored reward works, and
            // the stored reward is cleared here so it covers one save. A filter at position 9 or
            // below is free. A later filter works after rewardListener set rewarded. Otherwise,
            // for example at position 12 with nothing earned, the ad dialog opens and nothing is
            // saved.
            if (isPremium || PrefsHelper.isRewarded()) {
                PrefsHelper.setRewarded(false);
                if (mListener != null) {
                    // In people mode the saved image is a capture of homeLayout at its on-screen
                    // pixel size, including the chosen background colour, rather than the
                    // full-size blendedBitmap.
                    if (!peopleMode){
                        mListener.onSave(blendedBitmap);
                    }else {
                        Bitmap bmp = captureView(homeLayout);
                        mListener.onSave(bmp);
                    }
                    dismiss();
                }

            } else {

                // Filters at positions 0 through 9 save without any reward.
                if (selectedPosition > 9) {
                    if (rewarded) {
                        rewarded = false;
                        rewarded = false;
                        if (mListener != null) {
                            if (!peopleMode) {
                                mListener.onSave(blendedBitmap);
                            }else {
                                Bitmap bmp = captureView(homeLayout);
                                mListener.onSave(bmp);
                            }
                            dismiss();

                        }
                    } else {
                        showAdsDialog();
                    }
                } else {
                    if (mListener != null) {
                        if (!peopleMode){
                            mListener.onSave(blendedBitmap);

                        }else {
                            Bitmap bmp = captureView(homeLayout);
                            mListener.onSave(bmp);
                        }
                        dismiss();
                    }
                }
            }

        } else if (id == IdResources.rl_select_local) {
            if (mListener != null) {
                // Asks the host to pick a new image using request code 144.
                mListener.onPickImage(144);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflates only once, so later calls return the same view tree.
        if(rootView == null)
            rootView = inflater.inflate(LayoutIds.double_exposure_activity, parent, false);
        // If any required input is missing, the dialog dismisses and returns the bare view, so no
        // listeners are bound.
        if (originalBitmap == null || appContext == null || hostActivity == null) {
            dismiss();
            return rootView;
        }
        bindViews(rootView);
        isPremium = PrefsHelper.isPremium();
        // This check runs after bindViews, so an undersized cutout is still wired up before the
        // dialog dismisses.
        if (previewBitmap == null || previewBitmap.getWidth() < 20 || previewBitmap.getHeight() < 20){
            dismiss();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        // Runs on each start so the dialog window fills the screen on a black background.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Returns screen width divided by image width; for example, a 1080 px screen and a 720 px
     * image give 1.5.
     */
    public float computeScaleFactor(int widthOfImage){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        Log.e("screeWidth",screenWidth+"             "+widthOfImage);
        return (float) screenWidth / widthOfImage;
    }


    /**
     * Runs the full composite in doInBackground, reading the shared fields alpha, singlePerson,
     * the offsets and the bitmaps. onPreExecute and onPostExecute run on the main thread to show
     * the loading state and publish the result.
     */
    public class BlendTask extends AsyncTask<Bitmap, Void, Bitmap> {

        public BlendTask() {
        }

        @Override
        public Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap user = bitmaps[0];

            // Scales the texture to workBitmap's size so it lines up pixel for pixel with
            // originalBitmap.
            Bitmap userBit = Bitmap.createScaledBitmap(user, workBitmap.getWidth(),workBitmap.getHeight(), true);

            Paint paintL = new Paint();
            // paintL carries the user-chosen texture opacity; paintR blends the cutout over the
            // texture in OVERLAY mode.
            paintL.setAlpha(alpha);
            Paint paintR = new Paint();
            paintR.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

            Bitmap userMutable = userBit.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap userBitMutable = userMutable.copy(Bitmap.Config.ARGB_8888, true);

            // An empty layer with the same size and config as the original, holding the texture
            // with the cutout overlaid on it.
            Bitmap combinedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
            userMutable.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawBitmap(userMutable, 0, 0, paintL);
            canvas.drawBitmap(overlayBitmap, offsetX, offsetY, paintR);

            // Passes the combined layer and maskBitmap to BitmapMasker.mask at origin 0,0; its
            // result is the top layer drawn at the end.
            Bitmap maskedBitmap = BitmapMasker.mask(combinedBitmap, maskBitmap, 0, 0);

            Paint paintImage = new Paint();
            // 30 of 255 is about 12% opacity, which tints the whole photo faintly. Single-person
            // mode uses 0, leaving the original untouched outside the masked layer.
            if (!singlePerson){
                paintImage.setAlpha(30);
            }else {
                paintImage.setAlpha(0);
            }

            // The blend draws onto a fresh mutable copy, so originalBitmap stays unchanged for the
            // next blend. onPostExecute stores the finished result in blendedBitmap on the main
            // thread, and save reads that field.
            Bitmap result = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas1 = new Canvas(result);
            canvas1.drawBitmap(userBitMutable, 0, 0, paintImage);
            canvas = new Canvas(result);
            userMutable.setHasAlpha(true);
            Paint paint = new Paint();
            paint.setAlpha(100);
            // The masked layer is drawn at full opacity because the paint is null, placed at the
            // offsets.
            canvas.drawBitmap(maskedBitmap, offsetX, offsetY, null);
            return result;
        }

        @Override
        public void onPreExecute() {
            // Shows the loading overlay and blocks touches until onPostExecute clears it.
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            controlTypeLayout.setVisibility(View.VISIBLE);
            blendedBitmap = bitmap;
            mainImage.setImageBitmap(bitmap);
            setLoading(false);
            Bitmap bm = applyMask(bitmap,overlayBitmap);
            peopleImage.setImageBitmap(bm);
        }
    }

    /**
     * The view must already be laid out, since a width or height of 0 makes createBitmap throw.
     */
    public  Bitmap captureView(View view) {
        // Tạo bitmap để lưu ảnh chụp
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // Vẽ lên bitmap từ view
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view's background as well, so the people-mode colour appears in the
        // capture.
        view.draw(canvas);

        // Trả về bitmap đã chụp
        return bitmap;
    }
    /**
     * Draws the bitmap, then the mask in DST_IN mode, which keeps the bitmap's pixels only where
     * the mask is opaque and scales their alpha by the mask's alpha. The result has the bitmap's
     * size, with the mask anchored at 0,0.
     */
    public final Bitmap applyMask(Bitmap bitmap, Bitmap maskBitmap) {
        Paint paint = new Paint();

        Bitmap maskedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(maskedBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // Apply the mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0, 0, paint);

        return maskedBitmap;
    }

    /**
     * Composites on the calling thread with fixed strengths, 165 for the texture and 30 for the
     * faint pass, ignoring the seek bar alpha and singlePerson. It writes blendedBitmap directly
     * and displays it.
     */
    public void drawExposure(Bitmap sourceBitmap) {
        Bitmap userBit = Bitmap.createScaledBitmap(sourceBitmap, workBitmap.getWidth(),workBitmap.getHeight(), true);
        Paint paintL = new Paint();
        paintL.setAlpha(165);
        Paint paintR = new Paint();
        paintR.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        Bitmap userMutable = userBit.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap userBitMutable = userMutable.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap combinedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

        userMutable.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(userMutable, 0, 0, paintL);
        canvas.drawBitmap(overlayBitmap, offsetX, offsetY, paintR);

        // Apply mask
        Bitmap maskedBitmap = BitmapMasker.mask(combinedBitmap,maskBitmap, 0, 0);

        Paint paintImage = new Paint();
        paintImage.setAlpha(30);
        blendedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas1 = new Canvas(blendedBitmap);
        canvas1.drawBitmap(userBitMutable, 0, 0, paintImage);

        canvas = new Canvas(blendedBitmap);
        userMutable.setHasAlpha(true);

        Paint paint = new Paint();
        paint.setAlpha(100);

        canvas.drawBitmap(maskedBitmap, offsetX, offsetY, null);

        mainImage.setImageBitmap(blendedBitmap);
    }
    public void setExposureListener(ExposureListener exposureListener) {
        mListener = exposureListener;
    }
    /**
     * onSave receives the finished bitmap, onPickImage receives request code 144, and onClose is
     * called before the dialog dismisses.
     */
    public interface ExposureListener {
        void onSave(Bitmap result);
        void onPickImage(int requestCode);
        void onClose();
    }

    @SuppressLint("WrongConstant")
    public final void bindViews(View v) {
        controlTypeLayout = v.findViewById(IdResources.rl_control_type_db);
        chooseColorText = v.findViewById(IdResources.tv_choose_color);
        chooseColorText.setOnClickListener(this);
        cancelColorText = v.findViewById(IdResources.tc_cancel_color);
        onePersonText = v.findViewById(IdResources.tv_people_one);
        onePersonText.setOnClickListener(this);
        cancelColorText.setOnClickListener(this);
        colorPanel = v.findViewById(IdResources.rl_choose_color);
        colorPanel.setVisibility(View.GONE);
        alphaValueText = v.findViewById(IdResources.tv_value_alpha);
        colorPicker = v.findViewById(IdResources.colorPicker);
        chooseColorButton = v.findViewById(IdResources.img_choose_color_db);
        chooseColorButton.setOnClickListener(this);
        homeLayout = v.findViewById(IdResources.rl_home_double);
        peopleLayout = v.findViewById(IdResources.rl_people);
        peopleLayout.setVisibility(View.GONE);
        allModeLayout = v.findViewById(IdResources.rl_all_mode);
        peopleImage = v.findViewById(IdResources.img_people);
        peopleImage.setOnTouchListener(new PeopleTouchListener(false));
        allModeText = v.findViewById(IdResources.tv_double_all);
        allModeText.setOnClickListener(this);
        peopleModeText = v.findViewById(IdResources.tv_double_people);
        peopleModeText.setOnClickListener(this);
        alphaSeekBar = v.findViewById(IdResources.sb_float_mode);
        alphaSeekBar.setMax(200);
        // The progress is set before the listener is attached, so the initial value of 156 starts
        // no blend.
        alphaSeekBar.setProgress(alpha);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setAlphaValue(SyvaVexDialog.this, progress);
                if (getFilteredBitmap(SyvaVexDialog.this) != null) {
                    new BlendTask().execute(getFilteredBitmap(SyvaVexDialog.this));
                    getAlphaValueText(SyvaVexDialog.this).setText(""+progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        selectLocalLayout = v.findViewById(IdResources.rl_select_local);
        selectLocalLayout.setOnClickListener(this);

        saveButton = v.findViewById(IdResources.img_save_double);
        saveButton.setOnClickListener(this);
        closeButton = v.findViewById(IdResources.img_close_double);
        closeButton.setOnClickListener(this);
        filterRecycler = v.findViewById(IdResources.rvNeonFilters);
        centerImageView = v.findViewById(IdResources.imageViewCenter);
        centerImageView.setOnClickListener(this);

        mainImage = v.findViewById(IdResources.mainImage);

        spiralView = v.findViewById(IdResources.layoutSpiral);

        loadingView = v.findViewById(IdResources.loadingView);
        loadingView.setVisibility(View.GONE);
        peopleImage = v.findViewById(IdResources.img_people);
        peopleImage.setOnTouchListener(new PeopleTouchListener(false));
        // Drawing happens on this mutable copy, never on the caller's bitmap; workBitmap then
        // points to the same object.
        originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        workBitmap = originalBitmap;
        centerImageView.setImageBitmap(originalBitmap);
        mainImage.setImageBitmap(originalBitmap);
        peopleImage.setImageBitmap(previewBitmap);
        overlayBitmap = previewBitmap;
        // From here the filter handler may blend, because the overlay and the mask are now set.
        ready = true;
        maskBitmap = previewBitmap; // the selected bitmap is both the mask and the overlay
        Log.e("statusChange", "true");
        filterAdapter = new SyvaVexAdapter(appContext);
        try{
            filterAdapter.setOnItemClickListener((doubleFilterModel, itemView, position) -> {
                // Updates the save icon before loading. For example, position 10 without premium,
                // a stored reward or an earned reward shows the crown; any other case shows the
                // check.
                selectedPosition = position;
                if (isPremium || PrefsHelper.isRewarded()) {
                    saveButton.setImageResource(DrawableIds.yes);
                } else {
                    if (selectedPosition > 9) {
                        if (rewarded) {
                            saveButton.setImageResource(DrawableIds.yes);
                        } else {
                            saveButton.setImageResource(DrawableIds.ic_crown_row);
                        }
                    } else {
                        saveButton.setImageResource(DrawableIds.yes);
                    }
                }

                // The loading state shown here is cleared on every path: by the none.png branch,
                // by the load callback, or by the BlendTask it starts.
                setLoading(true);
                if (ready) {
                    // The none.png entry resets the composite to a fresh copy of the original
                    // instead of loading a texture.
                    if("none.png".equals(doubleFilterModel.path)){
                        blendedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        mainImage.setImageBitmap(blendedBitmap);
                        setLoading(false);
                        return;
                    }
                    // Inside the callback the texture is blended once at fixed strength for
                    // immediate feedback. BlendTask then recomposes it with the current alpha and
                    // mode and overwrites blendedBitmap.
                    doubleFilterModel.loadInto(appContext, bitmap -> {
                        filteredBitmap = bitmap;
                        Bitmap userBit = Bitmap.createScaledBitmap(bitmap, workBitmap.getWidth(),workBitmap.getHeight(), true);
                        Paint paintL = new Paint();
                        paintL.setAlpha(165);
                        Paint paintR = new Paint();
                        paintR.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                        Bitmap userMutable = userBit.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap userBitMutable = userMutable.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap combinedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                        userMutable.copy(Bitmap.Config.ARGB_8888, true);

                        Canvas canvas = new Canvas(combinedBitmap);
                        canvas.drawBitmap(userMutable, 0, 0, paintL);
                        canvas.drawBitmap(overlayBitmap, offsetX, offsetY, paintR);
                        Bitmap maskedBitmap = BitmapMasker.mask(combinedBitmap, maskBitmap, 0, 0);
                        Paint paintImage = new Paint();
                        paintImage.setAlpha(30);
                        blendedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas1 = new Canvas(blendedBitmap);
                        canvas1.drawBitmap(userBitMutable, 0, 0, paintImage);
                        canvas = new Canvas(blendedBitmap);
                        userMutable.setHasAlpha(true);
                        Paint paint = new Paint();
                        paint.setAlpha(100);
                        canvas.drawBitmap(maskedBitmap, offsetX, offsetY, null);
                        mainImage.setImageBitmap(blendedBitmap);
                        setLoading(false);
                        new BlendTask().execute(bitmap);

                    });
                }
            });
        }catch (Exception e){
            Log.e("TAG", e.getMessage());
        }

        // The adapter is given its RecyclerView before loadItems runs.
        filterRecycler.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setAdapter(filterAdapter);
        filterAdapter.recyclerView = filterRecycler;
        filterAdapter.loadItems();

        // A one-shot layout listener: it removes itself on its first call, then gives mainImage
        // the zoom view's matrix so both show the photo at the same scale.
        centerImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    centerImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    centerImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageMatrix = centerImageView.getImageViewMatrix();

                mainImage.setImageMatrix(imageMatrix);

                mainImage.setImageBitmap(originalBitmap);
                mainImage.invalidate();
            }
        });


        DisplayMetrics displayMetrics = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // When the image is narrower than the screen, homeLayout is stretched to screen width at
        // the same aspect. For example, a 1080 px screen and a 720x960 image give a factor of 1.5
        // and a 1080x1440 layout.
        if (originalBitmap.getWidth() < screenWidth){
            float scaleFactor = computeScaleFactor(originalBitmap.getWidth());
            int heightOfImage = (int)(originalBitmap.getHeight()*scaleFactor);
            resizeView(homeLayout,screenWidth,heightOfImage);
        }

        // once laid out, fit the home layout's width to the image aspect at its current height
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, a homeLayout height of 1200 and a 720x960 image give a factor of
                // 1.25, so the width becomes 900.
                float scaleFactor = (float)homeLayout.getHeight()/originalBitmap.getHeight();
                int widthOfImage = (int)(originalBitmap.getWidth()*scaleFactor);
                resizeView(homeLayout,widthOfImage,homeLayout.getHeight());
            }
        }, 500);

    }

    /**
     * Returns early when the views are not bound yet. While loading, touches on the host window
     * are blocked. Failures, such as a detached fragment with no activity, are printed and
     * ignored.
     */
    public void setLoading(boolean isLoading) {
        if (loadingView == null) return;
        try {
            if (isLoading) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardResult(boolean isRewarded) {
        if (isRewarded){
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
        }else {
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
        }
    }
    public void resizeView(View view, int width, int height) {
        // Builds RelativeLayout params from the view's current ones, applies the new size and
        // keeps the view centred in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;
        Log.e("widthAndHeight",height+"           "+width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        view.setLayoutParams(layoutParams);
        view.invalidate(); // Update the layout
    }

}
