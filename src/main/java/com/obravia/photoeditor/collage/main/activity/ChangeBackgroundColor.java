/*
 * Composes a cut-out photo (sourceBitmap, shown in zoomImage) over a changeable backdrop
 * (currentBitmap, shown in originImage) inside a full-screen dialog, then hands a snapshot of the
 * framed result to the host. The backdrop can be filtered, blurred, swapped for a downloaded
 * background, or covered by a solid color layer (colorSetLayout). onCreateView runs initViews once
 * a photo exists; initViews wires four tab panels, sizes the frame and starts a first filter pass.
 * Taps arrive through onClick and the adapter and picker callbacks, and AsyncTasks post filter and
 * blur results back to originImage. Saving draws filterImageLayout into a bitmap for
 * EditCallback.onSave, gated by premium or reward state once a background past index 9 was picked.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.RewardAdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.editor.collage.app.R;
import com.obravia.libloopingviewpager.helper.BlurUtils;
import app.editor.filter.BitmapEffects;
import app.editor.filter.FilterPreviewAdapter;
import app.editor.filter.FilterListener;
import app.photo.editor.main.launch.request.builder.AdRequestBuilder;
import com.editor.collage.app.model.BackgroundItem;
import com.editor.collage.app.ui.adapter.BackgroundAdapter;
import com.editor.collage.app.ui.adapter.ColorAdapter;
import com.editor.collage.data.source.ImageLinks;
import com.editor.colorpicker.ColorPickerDialog;
import app.image.FeatureType;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;
import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own listener for taps, filter previews, color swatches, background thumbnails, the
 * color picker and the reward dialog, so every user action comes back to a method of this class
 * and changes the shared fields below.
 */
public class ChangeBackgroundColor extends DialogFragment
    implements FilterListener,
        View.OnClickListener,
        BackgroundAdapter.OnBackgroundClickListener,
        ColorAdapter.OnColorClickListener,
        ColorPickerDialog.OnColorSelectedListener,
        MakeDialogCheckRemoveAds.RewardListener {
  public static String TAG = ChangeBackgroundColor.class.getSimpleName();
  /**
   * Backdrop that filters and blur read from; background downloads and showResultImage replace it,
   * and the "none background" tap resets it to originalBitmap. Filter and blur results are
   * displayed but not written back here, so each new effect starts from this bitmap rather than
   * from the last effect.
   */
  public Bitmap currentBitmap;
  public Context context;
  public AppCompatActivity activity;
  public ZoomImageView zoomImage;
  public RelativeLayout blurListLayout;
  public TextView filterTagText;
  public ImageView testBackgroundImage;
  public TextView blurTagText;
  public RelativeLayout selectLocalLayout;
  public LinearLayout backgroundTabLayout;
  public ImageView closeButton;
  public RecyclerView colorRecycler;
  public TextView backgroundTagText;
  private Matrix matrixTouch = new Matrix();
  private Matrix matrixLast = new Matrix();
  private PointF startPoint = new PointF();
  private PointF middlePoint = new PointF();
  public ImageView originImage;
  /**
   * Preview bitmaps handed to FilterPreviewAdapter for the thumbnails of the filter list.
   */
  public List<Bitmap> filterBitmaps;
  public EditCallback editCallback;
  /**
   * Backdrop as received by the constructor, widened to screen width if it was narrower;
   * onCreateView closes the dialog when it is null, and its byte count is compared with the
   * displayed bitmap to tell whether the backdrop is still the untouched one.
   */
  public Bitmap originalBitmap;
  public RecyclerView filterRecycler;
  public ImageView saveButton;
  public RelativeLayout backgroundListLayout;
  public View rootView;
  public RelativeLayout noneColorLayout;
  /**
   * Foreground photo shown in zoomImage; initViews and its delayed task replace it with copies
   * stretched to the frame size.
   */
  public Bitmap sourceBitmap = null;

  public RelativeLayout filterListLayout;
  public RelativeLayout filterImageLayout;
  public ArrayList<BackgroundItem> backgroundItems = new ArrayList<>();
  /**
   * Read from PrefsHelper.isPremium in onCreateView after initViews, so it is false while
   * initViews runs; when true, saving is never gated.
   */
  public boolean adsRemoved;
  public RecyclerView backgroundRecycler;
  public BackgroundAdapter backgroundAdapter;
  public TextView colorTagText;
  public RelativeLayout colorListLayout;
  /**
   * Index of the last background picked in the list; a solid color swatch resets it to 0, and any
   * value above 9 makes saving need premium or a reward.
   */
  public int selectedPosition;
  public ImageView backgroundTagIcon;
  public RelativeLayout libColorLayout;
  /**
   * Radius picked on the seek bar; a release at 0 is bumped to 2 before blurring.
   */
  public int blurRadius = 0;
  public ImageView colorTagIcon;

  public LinearLayout filterTabLayout;
  public RelativeLayout loadingView;
  public ImageView blurTagIcon;
  public LinearLayout blurTabLayout;
  public RelativeLayout colorSetLayout;
  public ArrayList<String> colorHexList = new ArrayList<>();
  /**
   * Starting color for the color picker, set to the red resource by loadColorItems and then to
   * each color picked.
   */
  public int selectedColor;
  public ColorAdapter colorAdapter;
  public SeekBar blurSeekBar;
  public TextView blurValueText;
  public ImageView filterTagIcon;
  public LinearLayout colorTabLayout;

  public RelativeLayout noneBackgroundLayout;
  /**
   * Set by rewardListener and consumed by one save of a background past index 9.
   */
  public boolean rewardEarned = false;
  /**
   * Passed to zoomImage.setTypeMoveImage; taps that leave a colored or replaced backdrop turn it
   * on, taps that return to the untouched backdrop turn it off.
   */
  public boolean moveMode = false;

  /**
   * Used when the framework recreates the fragment; it leaves originalBitmap null, so onCreateView
   * dismisses the dialog.
   */
  public ChangeBackgroundColor() {
  }

  /**
   * Narrow backdrops are stretched to screen width and their height scaled by the same factor.
   * Example on a 1080-pixel screen: a 540x800 bitmap gives factor 1080/540 = 2.0 and becomes
   * 1080x1600; a 1200-wide bitmap is kept as is. The activity must be non-null because its window
   * manager supplies the screen width.
   */
  public ChangeBackgroundColor(Bitmap bitmap, Context context, AppCompatActivity activity, List<Bitmap> filterBitmaps, Bitmap sourceBitmap) {
    this.context = context;
    this.activity = activity;
    this.filterBitmaps = filterBitmaps;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    if (bitmap.getWidth() < width) {
      float scaleFactor = getScaleFactor(bitmap.getWidth());
      bitmap = Bitmap.createScaledBitmap(bitmap, width, (int) (bitmap.getHeight() * scaleFactor), true);
    }
    originalBitmap = bitmap;
    currentBitmap = bitmap;
    this.sourceBitmap = sourceBitmap;
  }

  /**
   * Needs context, activity and originalBitmap set, so it runs only from onCreateView after the
   * bitmap check. Besides finding views it fills both lists, starts a filter pass and sizes the
   * frame, once at once and once again after a delay.
   */
  public final void initViews(View view) {
    testBackgroundImage = view.findViewById(R.id.img_test_background_sp);
    testBackgroundImage.setImageBitmap(sourceBitmap);
    closeButton = view.findViewById(R.id.img_close_group);
    closeButton.setOnClickListener(this);
    saveButton = view.findViewById(R.id.img_save_group);
    saveButton.setOnClickListener(this);
    libColorLayout = view.findViewById(R.id.rl_lib_color);
    libColorLayout.setOnClickListener(this);
    noneColorLayout = view.findViewById(R.id.rl_none_color);
    colorRecycler = view.findViewById(R.id.lv_color);
    LinearLayoutManager colorLayoutManager = new LinearLayoutManager(context);
    colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    colorRecycler.setLayoutManager(colorLayoutManager);
    loadColorItems();
    colorAdapter = new ColorAdapter(context, colorHexList);
    colorAdapter.setListener(this);
    noneColorLayout.setOnClickListener(this);
    colorRecycler.setAdapter(colorAdapter);
    filterTagText = view.findViewById(R.id.tv_filter_tag);
    filterTagIcon = view.findViewById(R.id.img_filter_tag);
    colorListLayout = view.findViewById(R.id.rl_color_list);
    colorListLayout.setVisibility(View.GONE);
    colorTagText = view.findViewById(R.id.tv_color_tag);
    colorTagIcon = view.findViewById(R.id.img_color_tag);
    backgroundTagText = view.findViewById(R.id.tv_background_Tag);
    backgroundTagIcon = view.findViewById(R.id.img_background_tag);
    colorSetLayout = view.findViewById(R.id.rl_color_set);
    // Preset color of the overlay; it stays hidden until a swatch or picker color is chosen.
    colorSetLayout.setBackgroundColor(Color.parseColor("#ffff4b4a"));
    colorSetLayout.setVisibility(View.GONE);
    noneBackgroundLayout = view.findViewById(R.id.rl_none_background);
    noneBackgroundLayout.setOnClickListener(this);

    selectLocalLayout = view.findViewById(R.id.rl_select_background_local);
    selectLocalLayout.setOnClickListener(this);
    filterListLayout = view.findViewById(R.id.rl_filter_list);
    filterListLayout.setVisibility(View.VISIBLE);
    backgroundListLayout = view.findViewById(R.id.rl_background_list);
    backgroundListLayout.setVisibility(View.GONE);
    backgroundTabLayout = view.findViewById(R.id.ll_background);
    backgroundTabLayout.setOnClickListener(this);
    filterTabLayout = view.findViewById(R.id.ll_filter);
    filterTabLayout.setOnClickListener(this);
    colorTabLayout = view.findViewById(R.id.ll_color);
    colorTabLayout.setOnClickListener(this);
    blurTabLayout = view.findViewById(R.id.ll_blur);
    blurTabLayout.setOnClickListener(this);
    filterImageLayout = view.findViewById(R.id.rl_filter_image);

    loadingView = view.findViewById(R.id.loadingView);
    originImage = view.findViewById(R.id.img_origin);
    zoomImage = view.findViewById(R.id.img_people);
    zoomImage.setTypeMoveImage(moveMode);
    LinearLayoutManager filterLayoutManager = new LinearLayoutManager(context);
    filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(context);
    backgroundLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    filterRecycler = view.findViewById(R.id.lv_filter);
    FilterPreviewAdapter filterPreviewAdapter =
        new FilterPreviewAdapter(
            filterBitmaps,
            this,
            context,
            BitmapEffects.getFilters(),
            FilterPreviewAdapter.filterConfig);
    filterRecycler.setAdapter(filterPreviewAdapter);
    // Applies the second entry of the filter list to the backdrop straight away; its onPreExecute
    // runs here on the main thread and blocks touches until the result is posted.
    FilterImageLoadTask filterImageLoadTask = new FilterImageLoadTask();
    filterImageLoadTask.execute(BitmapEffects.getFilters().get(1));
    filterRecycler.setLayoutManager(filterLayoutManager);
    backgroundRecycler = view.findViewById(R.id.lv_background);
    backgroundRecycler.setLayoutManager(backgroundLayoutManager);
    backgroundAdapter = new BackgroundAdapter(context, backgroundItems);
    backgroundAdapter.setListener(this);
    backgroundRecycler.setAdapter(backgroundAdapter);

    originImage.setImageBitmap(currentBitmap);

    // Assigns the same list that was passed to the constructor.
    setFilterBitmaps(filterBitmaps);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    // The frame gets screen width and the backdrop height scaled by screen width over backdrop
    // width. Example on a 1080 screen: a 1080x1600 backdrop gives factor 1.0, so the frame is
    // 1080x1600.
    int i = originalBitmap.getWidth();
    float scaleFactor = getScaleFactor(originalBitmap.getWidth());
    int i1 = (int) (originalBitmap.getHeight() * scaleFactor);
    centerView(filterImageLayout, width, i1);

    if (sourceBitmap != null) {
      zoomImage.setImageBitmap(sourceBitmap, false);
      Log.e(
          "sizeBitmapsdfa",
          sourceBitmap.getWidth()
              + "          "
              + sourceBitmap.getHeight()
              + "         "
              + originalBitmap.getWidth()
              + "               "
              + originalBitmap.getHeight());
      // Stretches the foreground to exactly the frame size, without filtering, so it lines up with
      // the backdrop.
      Bitmap testBlur = Bitmap.createScaledBitmap(sourceBitmap, width, i1, false);
      if (originalBitmap.getWidth() < width) {
        testBlur = Bitmap.createScaledBitmap(sourceBitmap, width, i1, false);
      }

      if (testBlur == null) {
        Log.e("statusBitmap", "null");
      } else {
        Log.e("asdfakdsjfg", testBlur.getWidth() + "      ");
        sourceBitmap = testBlur;
        zoomImage.setImageBitmap(sourceBitmap, false);
        Log.e("asdfakdsjfg", i + "     " + i1 + "                 ");
      }
    }
    // Once the frame has been laid out, portrait images are refitted to the frame's measured height.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            Log.e(
                "asdfakdsjfg",
                i + "     " + filterImageLayout.getWidth() + "                 ");

            // Only portrait backdrops are refitted. Example: frame height 1400 and backdrop
            // 1080x1600 give scale 0.875 and width 945, so the frame and the foreground become
            // 945x1400. Landscape and square backdrops keep the size set earlier.
            if (originalBitmap.getWidth() < originalBitmap.getHeight()) {
              float newScaleValue = (float) filterImageLayout.getHeight() / originalBitmap.getHeight();

              int newWidth = (int) (originalBitmap.getWidth() * newScaleValue);
              Log.e(
                  "TAG",
                  filterImageLayout.getHeight()
                      + "  newScaleValue: "
                      + newScaleValue
                      + "    "
                      + newWidth
                      + "   "
                      + i1);
              centerView(filterImageLayout, newWidth, filterImageLayout.getHeight());
              if (sourceBitmap != null) {
                Bitmap testBlur =
                    Bitmap.createScaledBitmap(
                        sourceBitmap, newWidth, filterImageLayout.getHeight(), false);
                if (testBlur == null) {
                  Log.e("statusBitmap", "null");
                } else {
                  Log.e("asdfakdsjfg", testBlur.getWidth() + "      ");
                  sourceBitmap = testBlur;
                  zoomImage.setImageBitmap(sourceBitmap, false);
                  Log.e("asdfakdsjfg", newWidth + "     " + i1);
                }
              }
            }
          }
        },
        500);

    // Hides the spinner now, though the filter task started above keeps touches blocked until it
    // posts its result.
    loadingView.setVisibility(View.GONE);
    // Fills the list already held by backgroundAdapter.
    loadBackgroundItems();
    blurTagText = view.findViewById(R.id.tv_blur_tag);
    blurTagIcon = view.findViewById(R.id.img_blur_tag);
    blurListLayout = view.findViewById(R.id.rl_blur_list);
    blurListLayout.setVisibility(View.GONE);
    blurSeekBar = view.findViewById(R.id.sb_blur);
    blurValueText = view.findViewById(R.id.tv_blur_value);
    blurSeekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            blurValueText.setText("" + i);
            blurRadius = i;
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            if (blurRadius == 0) {
              blurRadius = 2;
            }
            // Blurs currentBitmap, not the image on screen, so repeated blurs do not stack and a
            // filter shown at the time is replaced by a blurred plain backdrop.
            new BlurTask(blurRadius).execute(currentBitmap);
          }
        });
  }

  /**
   * Returns screen width divided by the given width as a float. Example: 1080 / 540 = 2.0. A width
   * of 0 gives Infinity, not an exception, because the division is done in float.
   */
  public float getScaleFactor(int iconWidth) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int screenWidth = displayMetrics.widthPixels;
    return (float) screenWidth / iconWidth;
  }

  /**
   * Sizes the view and centers it in its RelativeLayout parent. setViewMargins sets its own params
   * first, then the params built here are set, so the size and centering left on the view come
   * from this method.
   */
  public void centerView(View view, int width, int height) {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
    layoutParams.height = height;
    layoutParams.width = width;
    Log.e("widthAndHeight", height + "           " + width);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    setViewMargins(view, width, height);
    view.setLayoutParams(layoutParams);
    view.invalidate();
  }

  /**
   * Draws the view and its children at their current size into a new ARGB_8888 bitmap; the view
   * must be laid out, since Bitmap.createBitmap throws for a zero width or height.
   */
  public Bitmap captureView(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }

  /**
   * Branches on the tapped view's id; an id not listed does nothing.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ll_blur) {
      showBlurPanel();
    } else if (id == R.id.ll_background) {
      showBackgroundPanel();
    } else if (id == R.id.rl_none_background) {
      // Drops the downloaded or filtered backdrop, shows the original again and resets the
      // foreground.
      moveMode = false;
      zoomImage.setTypeMoveImage(moveMode);
      currentBitmap = originalBitmap;
      zoomImage.setImageBitmap(sourceBitmap, true);
      originImage.setImageBitmap(currentBitmap);
    } else if (id == R.id.rl_none_color) {
      // The two byte counts match when the displayed backdrop has the original's size and config.
      // Example: two 1080x1600 ARGB_8888 bitmaps are 1080*1600*4 = 6,912,000 bytes each. On a
      // match the foreground is reset and move mode turned off; otherwise move mode turns on.
      // Either way the color overlay is hidden.
      Bitmap bitmap = ((BitmapDrawable) originImage.getDrawable()).getBitmap();
      if (bitmap.getByteCount() == originalBitmap.getByteCount()) {
        Log.e("adfuhaf", "adfadf");
        zoomImage.setImageBitmap(sourceBitmap, true);
        moveMode = false;
        zoomImage.invalidate();
      } else {
        moveMode = true;
      }
      colorSetLayout.setVisibility(View.GONE);
      zoomImage.setTypeMoveImage(moveMode);
    } else if (id == R.id.ll_color) {
      Log.e(
          "ahlksdjfh",
          sourceBitmap.getWidth()
              + "            "
              + zoomImage.getWidth()
              + "          "
              + originImage.getWidth());
      showColorPanel();
    } else if (id == R.id.ll_filter) {
      Bitmap getDrawalbe = ((BitmapDrawable) originImage.getDrawable()).getBitmap();
      // Unlike the "none color" tap, the foreground is reset only when no color overlay is showing
      // as well.
      if (getDrawalbe.getByteCount() == originalBitmap.getByteCount()
          && colorSetLayout.getVisibility() == View.GONE) {
        Log.e("adfuhaf", "adfadf");
        zoomImage.setImageBitmap(sourceBitmap, true);
        moveMode = false;
      } else {
        moveMode = true;
      }
      zoomImage.setTypeMoveImage(moveMode);
      showFilterPanel();
    } else if (id == R.id.rl_lib_color) {
      showColorPicker();
    } else if (id == R.id.rl_select_background_local) {
      // Builds one request for a single item that cannot be cancelled and is not full screen, then
      // shows it from the host activity.
      AdRequestBuilder builder = AdRequestBuilder.create();
      builder.setCount(1);
      builder.setCancelable(false);
      builder.setFullScreen(false);

      builder.show(activity, 233, 143);
    } else if (id == R.id.img_close_group) {
      if (editCallback != null) {
        editCallback.onClose();
      }
    } else if (id == R.id.img_save_group) {
      if (editCallback != null) {
        if (adsRemoved || PrefsHelper.isRewarded()) {
          PrefsHelper.setRewarded(false);
          editCallback.onSave(captureView(filterImageLayout));
        } else {
          if (selectedPosition > 9) {
            if (rewardEarned) {
              rewardEarned = false;
              editCallback.onSave(captureView(filterImageLayout));
            } else {
              showRemoveAdsDialog();
            }
          } else {
            editCallback.onSave(captureView(filterImageLayout));
          }
        }
      }
    }
  }

  /**
   * Each of the four panel methods marks its own tab with colorMainSelected, sets the other three
   * tabs to colorMain and leaves only its own list visible.
   */
  public final void showBackgroundPanel() {
    backgroundTagText.setTextColor(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected));
    backgroundTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected),
        PorterDuff.Mode.SRC_IN);
    filterTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    filterTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    colorTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    colorTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    blurTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    blurTagIcon.setColorFilter(FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    backgroundListLayout.setVisibility(View.VISIBLE);
    blurListLayout.setVisibility(View.GONE);
    filterListLayout.setVisibility(View.GONE);
    colorListLayout.setVisibility(View.GONE);
  }

  public final void showBlurPanel() {
    blurTagText.setTextColor(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected));
    blurTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected),
        PorterDuff.Mode.SRC_IN);

    filterTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    filterTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    colorTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    colorTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    backgroundTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    backgroundTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    blurListLayout.setVisibility(View.VISIBLE);
    backgroundListLayout.setVisibility(View.GONE);
    filterListLayout.setVisibility(View.GONE);
    colorListLayout.setVisibility(View.GONE);
  }

  public final void showColorPanel() {
    colorTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMainSelected));
    colorTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected),
        PorterDuff.Mode.SRC_IN);
    backgroundTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    backgroundTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    filterTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    filterTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    blurTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    blurTagIcon.setColorFilter(FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    colorListLayout.setVisibility(View.VISIBLE);
    blurListLayout.setVisibility(View.GONE);
    backgroundListLayout.setVisibility(View.GONE);
    filterListLayout.setVisibility(View.GONE);
  }

  public final void showFilterPanel() {
    filterTagText.setTextColor(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected));
    filterTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMainSelected),
        PorterDuff.Mode.SRC_IN);
    backgroundTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    backgroundTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    colorTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    colorTagIcon.setColorFilter(
        FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    blurTagText.setTextColor(FeatureType.getAttrColor(context, R.attr.colorMain));
    blurTagIcon.setColorFilter(FeatureType.getAttrColor(context, R.attr.colorMain), PorterDuff.Mode.SRC_IN);
    filterListLayout.setVisibility(View.VISIBLE);
    blurListLayout.setVisibility(View.GONE);
    backgroundListLayout.setVisibility(View.GONE);
    colorListLayout.setVisibility(View.GONE);
  }

  /**
   * Half the difference between the two sizes, floored at 0. Example: outside 1400 and inside 1200
   * give 100; outside 1200 and inside 1400 give -100, clamped to 0.
   */
  public int computeMargin(int outside, int inside) {
    float sum = outside - inside;
    float half = sum / 2;
    return (int) ((half < 0) ? 0 : half);
  }

  /**
   * Uses the view's current measured size, which is 0 before the first layout, so the margins come
   * out 0 until then.
   */
  public void setViewMargins(View view, int outsideWidth, int outsideHeight) {
    RelativeLayout.LayoutParams mlp =
        new RelativeLayout.LayoutParams(view.getLayoutParams());
    int topMargin = computeMargin(view.getHeight(), outsideHeight);
    int leftMargin = computeMargin(view.getWidth(), outsideWidth);
    mlp.setMargins(leftMargin, topMargin, leftMargin, topMargin);
    view.setLayoutParams(mlp);
    view.invalidate();
  }

  /**
   * Background entries are listed first and extra ones after, so a position refers to that
   * combined order in onBackgroundClick and in the index-9 save rule.
   */
  public final void loadBackgroundItems() {
    backgroundItems.clear();
    for (int i = 0; i < ImageLinks.BACKGROUNDS.length; i++) {
      backgroundItems.add(new BackgroundItem("", "", ImageLinks.BACKGROUNDS[i], 2));
    }
    for (int i = 0; i < ImageLinks.EXTRA_BACKGROUNDS.length; i++) {
      backgroundItems.add(new BackgroundItem("", "", ImageLinks.EXTRA_BACKGROUNDS[i], 2));
    }
  }

  /**
   * Fixed palette of eight hex strings, the same value appearing twice; positions from
   * ColorAdapter index into this list.
   */
  public final void loadColorItems() {
    colorHexList.clear();
    selectedColor = context.getResources().getColor(R.color.red);
    colorHexList.add("#80DEEA");
    colorHexList.add("#80CBC4");
    colorHexList.add("#66BB6A");
    colorHexList.add("#009688");
    colorHexList.add("#80CBC4");
    colorHexList.add("#DCE775");
    colorHexList.add("#FFE082");
    colorHexList.add("#FFF9C4");
  }

  /**
   * A picked color shows the overlay in that color but leaves selectedPosition as it was.
   */
  @Override
  public void onColorSelected(int color) {
    selectedColor = color;
    colorSetLayout.setVisibility(View.VISIBLE);
    colorSetLayout.setBackgroundColor(color);
  }

  /**
   * The alpha slider lets the overlay color be partly transparent.
   */
  public final void showColorPicker() {
    ColorPickerDialog colorPickerDialog =
        new ColorPickerDialog(context, selectedColor, "COLOR");
    colorPickerDialog.setAlphaSliderVisible(true);
    colorPickerDialog.setOnColorSelectedListener(this);
    colorPickerDialog.show();
  }

  public void setEditCallback(EditCallback editCallback) {
    this.editCallback = editCallback;
  }

  /**
   * Hides the overlay and applies the named filter to currentBitmap, so choosing one filter after
   * another does not combine them.
   */
  @Override
  public void onFilterSelected(String colorValue) {
    colorSetLayout.setVisibility(View.GONE);
    FilterImageLoadTask filterImageLoadTask = new FilterImageLoadTask();
    filterImageLoadTask.execute(colorValue);
  }

  /**
   * Resets selectedPosition to 0, so a solid color never needs a reward to save.
   */
  @Override
  public void onColorClick(int position) {
    moveMode = true;
    zoomImage.setTypeMoveImage(moveMode);
    selectedPosition = 0;
    colorSetLayout.setVisibility(View.VISIBLE);
    colorSetLayout.setBackgroundColor(Color.parseColor(colorHexList.get(position)));
  }

  /**
   * Downloads the chosen background into currentBitmap and updates the save icon. Glide.with(this)
   * ties the request to this fragment's lifecycle, so leaving the fragment clears it and releases
   * the touch block.
   */
  @Override
  public void onBackgroundClick(int position) {
    moveMode = true;
    zoomImage.setTypeMoveImage(moveMode);
    selectedPosition = position;
    colorSetLayout.setVisibility(View.GONE);
    // Blocks touches until Glide delivers, fails or clears the request; each releases the block.
    toggleLoading(true);
    Glide.with(this)
        .asBitmap()
        .load(ImageLinks.buildUrl(backgroundItems.get(position).getPath()))
        .into(
            new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(
                  @NonNull Bitmap resource,
                  @Nullable Transition<? super Bitmap> transition) {
                currentBitmap = resource;
                originImage.setImageBitmap(resource);
                toggleLoading(false);
              }

              @Override
              public void onLoadFailed(@Nullable Drawable placeholder) {
                super.onLoadFailed(placeholder);
                toggleLoading(false);
              }

              @Override
              public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                toggleLoading(true);
              }

              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
                toggleLoading(false);
              }
            });
    // Mirrors the save rule: a crown for an index above 9 without premium, a stored reward or
    // rewardEarned. Example: position 3 shows the plain icon; position 10 shows the crown until a
    // reward arrives.
    if (adsRemoved || PrefsHelper.isRewarded()) {
      saveButton.setImageResource(R.drawable.yes);
    } else {
      if (selectedPosition > 9) {
        if (rewardEarned) {
          saveButton.setImageResource(R.drawable.yes);
        } else {
          saveButton.setImageResource(R.drawable.ic_crown_row);
        }
      } else {
        saveButton.setImageResource(R.drawable.yes);
      }
    }
  }

  /**
   * Replaces the backdrop with a result computed elsewhere and hides the overlay; later filters
   * and blurs start from it.
   */
  public void showResultImage(Bitmap resultBitmap) {
    currentBitmap = resultBitmap;
    colorSetLayout.setVisibility(View.GONE);
    Glide.with(context).load(resultBitmap).into(originImage);
  }

  public void setFilterBitmaps(List<Bitmap> filterBitmaps) {
    this.filterBitmaps = filterBitmaps;
  }

  /**
   * Host side: onSave gets the snapshot of the frame, onClose is called by the close button.
   */
  public interface EditCallback {
    void onSave(Bitmap resultBitmap);

    void onClose();
  }

  /**
   * Blocks or unblocks touches on the host activity's window along with the spinner. Before the
   * views exist it does nothing, and an exception, for instance from a fragment no longer attached
   * to its activity, is printed and not rethrown.
   */
  public void toggleLoading(boolean isShow) {
    if (loadingView == null) {
      return;
    }
    try {
      if (isShow) {
        getActivity()
            .getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingView.setVisibility(View.VISIBLE);
      } else {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // requestFeature must run before content is added to the window, so it comes before the view
    // is returned.
    Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog()
        .getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The inflated view is kept in rootView and reused if onCreateView runs again.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.activity_change_background_color, container, false);
    }
    // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
    if (originalBitmap == null) {
      dismiss();
      return rootView;
    }

    initViews(rootView);
    adsRemoved = PrefsHelper.isPremium();
    return rootView;
  }

  /**
   * Makes the dialog fill the screen on a black background each time it starts.
   */
  @Override
  public void onStart() {
    super.onStart();
    Dialog dialogMe = getDialog();
    if (dialogMe != null) {
      dialogMe.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      dialogMe.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * A true result shows an interstitial and a false one a rewarded ad; both report to
   * rewardListener.
   */
  @Override
  public void onRewardResult(boolean result) {
    if (result) {
      RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
    } else {
      RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
    }
  }

  /**
   * Add reward view quảng cáo thưởng
   */
  public OnUserEarnedRewardListener rewardListener = item -> {
    // Sets two flags: rewardEarned lets one more save through in this dialog, and the stored
    // PrefsHelper flag lets the next save through whatever background index is picked, then that
    // save clears it. An analytics event is logged too.
    rewardEarned = true;
    FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);

    PrefsHelper.setRewarded(true);
  };

  /**
   * Registers this fragment so the dialog's answer comes back to onRewardResult.
   */
  public final void showRemoveAdsDialog() {
    MakeDialogCheckRemoveAds removeAdsDialog = new MakeDialogCheckRemoveAds(getActivity());
    removeAdsDialog.setListener((MakeDialogCheckRemoveAds.RewardListener) this);
    removeAdsDialog.show(getActivity().getSupportFragmentManager(), "TAG");
  }

  /**
   * Keeps the radius given at creation, so later seek bar moves do not change a blur already
   * started. doInBackground ignores its argument and reads the currentBitmap field when it runs.
   * The result is only displayed, and the spinner is shown without blocking touches, unlike the
   * filter task.
   */
  public class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public int blurRadius;

    public BlurTask(int blurRadius) {
      this.blurRadius = blurRadius;
    }

    @Override
    public Bitmap doInBackground(Bitmap... params) {
      Bitmap blurredBitmap = BlurUtils.fastblur(currentBitmap, 1.0F, blurRadius);
      Log.e("dafdafe", blurRadius + "             s");
      return blurredBitmap;
    }

    @Override
    public void onPreExecute() {
      loadingView.setVisibility(View.VISIBLE);
      super.onPreExecute();
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
      originImage.setImageBitmap(bitmap);
      loadingView.setVisibility(View.GONE);
    }
  }

  /**
   * Applies the filter named by the first argument to currentBitmap off the main thread and shows
   * the result without storing it, blocking touches from start to finish.
   */
  public class FilterImageLoadTask extends AsyncTask<String, Bitmap, Bitmap> {

    @Override
    public Bitmap doInBackground(String... params) {
      return BitmapEffects.applyFilter(currentBitmap, params[0]);
    }

    @Override
    public void onPreExecute() {
      toggleLoading(true);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
      originImage.setImageBitmap(bitmap);
      toggleLoading(false);
    }
  }
}
