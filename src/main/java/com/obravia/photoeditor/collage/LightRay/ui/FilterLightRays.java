/*
 * Shows a photo under a light-effect image in a full-screen dialog, lets the user pick that image
 * from downloadable packs, tint it or change its contrast, and fade it, then hands back a
 * flattened bitmap. The editor creates it through the three-argument constructor. onCreateView
 * then sets the pack folder path and calls initViews, which loads the packs, wires the controls
 * and sizes the preview to the photo's aspect. Picking a pack image goes through onBitmapSelected
 * into lightBitmap, which both filter modes start from on each seek bar change. The category strip
 * and the pager share one index per pack, and each keeps the other's selection in step; saving
 * draws the preview layout into a bitmap for OnApplyListener and closes the dialog.
 */
package com.obravia.photoeditor.collage.LightRay.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravia.photoeditor.collage.view.zoomimage.ZoomImageView;

import app.sticker.kit.core.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StickerAdapter;
import app.res.StickerKind;
import app.sticker.kit.core.category.adapter.CategoryAdapter;
import app.sticker.kit.core.category.model.LightCategory;
import app.sticker.kit.core.pack.StickerPack;

import app.sticker.kit.data.links.ImageLinks;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/**
 * Acts as its own listener for clicks, sticker picks from the pager pages and category taps, so
 * all three callbacks share the fields below.
 */
public class FilterLightRays extends DialogFragment implements View.OnClickListener, StickerAdapter.Listener, CategoryAdapter.Listener {
    /**
     * Reused for every filter pass: each pass sets its image and filter again before reading the
     * result.
     */
    public GPUImage filter;
    public ZoomImageView zoomImage;
    public LinearLayout opacityControl;
    public LinearLayout colorControl;
    public SeekBar seekBarControl;
    public RelativeLayout colorLayout;
    public RelativeLayout opacityLayout;
    public RelativeLayout controlsLayout;
    public RecyclerView categoryList;
    public SeekBar seekBarOpacity;
    /**
     * 1 makes the main seek bar change hue and 2 makes it change contrast; any other value makes
     * it do nothing. Set by the colour and opacity buttons in onClick.
     */
    public int mode = 1;
    public ViewPager pager;
    public View rootView;
    public StickerAdapter stickerAdapter;
    /**
     * Folder holding downloaded packs, set in onCreateView. It must be set before loadPacks runs,
     * since loadPackFromDisk appends each pack name straight onto it with no separator added.
     */
    public String filesPath;
    public AppCompatActivity activity;
    public RelativeLayout rootLayout;
    /**
     * The unfiltered light image. Every seek bar change filters this again, so hue and contrast
     * never build on an earlier result, and switching mode drops the other mode's change.
     */
    public Bitmap lightBitmap;
    public ImageView cancelButton;
    public RelativeLayout saveButton;
    public ImageView backControl;
    public ImageView imageOrigin;
    public Context context;
    /**
     * Photo the light is drawn over; only the three-argument constructor sets it, and it must not
     * be null when initViews reads its size.
     */
    public Bitmap sourceBitmap;
    public CategoryAdapter categoryAdapter;
    /**
     * Display width in pixels, written as a side effect of calculateScale and then used by
     * initViews as the preview width.
     */
    public int screenWidth;


    /**
     * One pack per pager page; index i here is also category i and page i.
     */
    public final ArrayList<StickerPack> packs = new ArrayList<>();
    public OnApplyListener applyListener;

    /** Hands the photo with the light drawn over it back to the opener. */
    public interface OnApplyListener {
        void onApply(Bitmap bitmap);
    }

    /**
     * Leaves activity null, so onCreateView dismisses right away; the system uses this form when
     * it re-creates the fragment.
     */
    public FilterLightRays() {
    }

    public FilterLightRays(Bitmap sourceBitmap, AppCompatActivity activity, Context context) {
        this.sourceBitmap = sourceBitmap;
        this.activity = activity;
        this.context = context;
    }

    public void setOnApplyListener(OnApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    /**
     * Filled by createPacks with one entry per pack in the same order, and kept with exactly one
     * entry selected.
     */
    public ArrayList<LightCategory> categories = new ArrayList<LightCategory>();

    @Override
    public void onBitmapSelected(Bitmap bitmap, StickerKind.StickerKindEnum kind) {
        // Both the filter source and lightBitmap switch to the picked image, so later seek bar
        // moves work on it rather than on the default light.
        filter.setImage(bitmap);
        lightBitmap = bitmap;

        // Hiding the pack controls leaves the preview in view; the back control in onClick shows
        // them again.
        controlsLayout.setVisibility(View.GONE);
        zoomImage.setImageBitmap(bitmap);
    }

    @Override
    public void onItemSelected(int position) {
        // Marks only the tapped category, then moves the pager; the pager's page callback repeats
        // this selection 200 ms later and scrolls the strip.
        for (int i = 0; i < categories.size(); i++) {
                if (i==position) {
                    categories.get(i).setSelected(true);
                } else {
                    categories.get(i).setSelected(false);
                }
        }
        pager.setCurrentItem(position);
        categoryAdapter.refresh();
    }

    @Override
    public void onStickerSelected(String name, int position, StickerKind.StickerKindEnum kind) {
        // A pack counts as downloaded when its folder can be listed. In that case the page's pack
        // takes the files found there, is marked selected and stops showing as loading.
        if (loadPackFromDisk(name)!=null) {
            StickerPack pack = loadPackFromDisk(name);
            packs.get(position).setImages(pack.getImages());
            packs.get(position).setSelected(true);
            packs.get(position).setLoading(false);
        }
        categoryAdapter.refresh();
    }

    /**
     * Starts from the fixed list, then swaps in the on-disk images for each pack whose folder
     * exists; packs without a folder keep their link list.
     */
    public final void loadPacks() {
        packs.clear();
        packs.addAll(createPacks());

        for (int i = 0; i < packs.size(); i++) {
            if (loadPackFromDisk(packs.get(i).getName())!=null) {
                StickerPack pack = loadPackFromDisk(packs.get(i).getName());
                packs.get(i).setImages(pack.getImages());
                packs.get(i).setSelected(true);
                packs.get(i).setLoading(false);
            }
        }
    }

    /**
     * Rebuilds categories along with the packs, so both lists have the same length and order; the
     * first category starts selected.
     */
    public final ArrayList<StickerPack> createPacks() {
        ArrayList<StickerPack> packs = new ArrayList<>();
        categories.clear();
        packs.add(
                new StickerPack(
                        "LensFlare",
                        ImageLinks.DEFAULT_LINKS,
                        true, false));

        packs.add(
                new StickerPack(
                        "LightLeak",
                        ImageLinks.DEFAULT_LINKS,
                        true, false));

        packs.add(
                new StickerPack(
                        "Nilon",
                        ImageLinks.DEFAULT_LINKS,
                        true, false));

        packs.add(
                new StickerPack(
                        "Scatch",
                        ImageLinks.DEFAULT_LINKS,
                        true, false));

        packs.add(
                new StickerPack(
                        "Shadow",
                        ImageLinks.DEFAULT_LINKS,
                        true, false));
        for (int i = 0; i < packs.size(); i++) {
                if (i==0) {
                    categories.add(new LightCategory(packs.get(i).getName(), true));
                } else {
                    categories.add(new LightCategory(packs.get(i).getName(), false));
                }
        }
        return packs;
    }


    @Override
    public void onClick(View v) {
        // Buttons are matched by id. mode is only stored here and takes effect on the next move of
        // the main seek bar.
        if (v.getId() == IdRes.back_control_filter) {
            controlsLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == IdRes.ll_color_control) {
            Toast.makeText(activity, "color change", Toast.LENGTH_SHORT).show();
            mode = 1;

            colorLayout.setVisibility(View.VISIBLE);
            opacityLayout.setVisibility(View.GONE);
        } else if (v.getId() == IdRes.ll_opacity_control) {
            Toast.makeText(activity, "opacity changeF", Toast.LENGTH_SHORT).show();

            mode = 2;

            colorLayout.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == IdRes.img_cancel_light_rays) {
            dismiss();
        } else if (v.getId() == IdRes.btn_save_light_rays) {
            Toast.makeText(context, "save image", Toast.LENGTH_SHORT).show();
            // The photo and the light over it, as the preview shows them.
            Bitmap result = Bitmap.createBitmap(Math.max(1, rootLayout.getWidth()), Math.max(1, rootLayout.getHeight()), Bitmap.Config.ARGB_8888);
            rootLayout.draw(new Canvas(result));
            // With no listener set, the result is dropped but the dialog still closes.
            if (applyListener != null) applyListener.onApply(result);
            dismiss();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a second onCreateView returns the same tree instead of
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.filter_right_ray_layout, container, false);
        }
        // Without an activity (no-arg constructor), nothing is wired: the bare layout is returned
        // while the dialog closes.
        if (activity == null) {
            dismiss();
            return rootView;
        }

        filesPath = activity.getFilesDir() .toString() + StickerKind.FOLDER;
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded rather than as a dialog; otherwise
        // the window fills the screen on black.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Returns screen width over bitmap width, the factor that makes the photo span the screen: a
     * 1080 px screen and a 2160 px photo give 0.5. The division is in float, so a zero width
     * yields Infinity rather than throwing. It also stores the screen width in screenWidth.
     */
    public float calculateScale(final  int bitmapWidth) {
        Log.d("tags", "calculateScaleFrame: bitmapWidth" + bitmapWidth);
        float scaleImage = 0;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + bitmapWidth);
        scaleImage = (float) screenWidth / bitmapWidth;
        return scaleImage;
    }

    public final void initViews(View view) {
        // Must come first: it fills categories, which the category adapter below is built from.
        loadPacks();

        controlsLayout = view.findViewById(IdRes.rl_lv_light);
        backControl = view.findViewById(IdRes.back_control_filter);
        backControl.setOnClickListener(this);
        colorLayout = view.findViewById(IdRes.rl_color);
        opacityLayout = view.findViewById(IdRes.rl_opacity);
        rootLayout = view.findViewById(IdRes.rl_home);

        cancelButton = view.findViewById(IdRes.img_cancel_light_rays);
        cancelButton.setOnClickListener(this);

        saveButton = view.findViewById(IdRes.btn_save_light_rays);
        saveButton.setOnClickListener(this);

        imageOrigin = view.findViewById(IdRes.img_image_origin);

        filter = new GPUImage(activity);
        seekBarControl = view.findViewById(IdRes.sb_control);
        zoomImage = view.findViewById(IdRes.gpu_filter);

        // Progress runs from 0 to 256 and is passed unchanged as the hue value in mode 1 and as
        // the contrast value in mode 2.
        int maxIntensity = 256;
        seekBarControl.setMax(maxIntensity);
        seekBarControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // re-apply the filter of the current mode with the seek bar progress
                if (mode == 1) {
                    // The image is set again before each pass because mode 2 deletes it after
                    // reading its result.
                    filter.setImage(lightBitmap);
                    GPUImageHueFilter effect = new GPUImageHueFilter(90.0F);
                    effect.setHue(progress);
                    new GPUImageHueFilter(90.0F);
                    filter.setFilter(effect);
                    Bitmap mImage = filter.getBitmapWithFilterApplied();
                    zoomImage.setImageBitmap( mImage );
                } else if (mode == 2) {
                    zoomImage.setImageBitmap( zoomImage.getBitmapCurrent() );
                    filter.setImage(lightBitmap);
                    GPUImageContrastFilter effect = new GPUImageContrastFilter(2.0F);
                    effect.setContrast(progress);
                    new GPUImageContrastFilter(2.0F);
                    filter.setFilter(effect);
                    Bitmap mImage = filter.getBitmapWithFilterApplied();
                    zoomImage.setImageBitmap( mImage );
                    filter.deleteImage();

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        opacityControl = view.findViewById(IdRes.ll_opacity_control);
        colorControl = view.findViewById(IdRes.ll_color_control);
        opacityControl.setOnClickListener(this);
        colorControl.setOnClickListener(this);

        // Default light shown until a pack image is picked. It also becomes lightBitmap, so the
        // seek bar works before any pick.
        Bitmap selectedShape = BitmapFactory.decodeResource(getResources(), DrawableIds.image_light_test);
        lightBitmap = selectedShape;
        filter.setImage(selectedShape);
        zoomImage.setImageBitmap(selectedShape);


        imageOrigin.setImageBitmap(sourceBitmap);


        // activity, context and sourceBitmap come from the constructor the editor opens this with.
        int mWidthOfImage = sourceBitmap.getWidth();
        Log.e("mWidthOfImage", mWidthOfImage + "    s");
        float newScaleValue = calculateScale(mWidthOfImage);
        Log.e("mWidthOfImagadfadsfe", newScaleValue + "    s");

        // Preview height keeps the photo's aspect at screen width: a 3000 x 4000 photo on a 1080
        // px screen gives scale 0.36 and height 1440.
        int size = (int) (sourceBitmap.getHeight() * newScaleValue);

        Log.e("zizeSetsdfa", screenWidth + "             " + size);

        setRootHeight(rootLayout, screenWidth, size);

        // once laid out, fit portrait images to the root height and show the scaled original
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
               if (sourceBitmap.getWidth() < sourceBitmap.getHeight()) {

                                   Log.e("aasdfadfhl", "with < height");


                                   // For a portrait photo, the width is refitted to the root's
                                   // measured height. If the root came out 1200 px tall, 3000 x
                                   // 4000 gives scale 0.3 and width 900, while the height passed
                                   // on stays at size.
                                   float newScale = (float) rootLayout.getHeight() / (float) sourceBitmap.getHeight();
                                   int newWidth = (int) ((float) sourceBitmap.getWidth() * newScale);

                                   Log.e("TAG", rootLayout.getHeight() + "  newScaleValue: " + newScale + "    " + newWidth + "   " + size);

                                   setRootHeight(rootLayout, newWidth, size);


                               }
                // Replaces the unscaled photo set earlier with a copy stretched to the root's
                // current measured size; the last argument false turns off bilinear filtering.
                imageOrigin.setImageBitmap(Bitmap.createScaledBitmap(sourceBitmap, rootLayout.getWidth(), rootLayout.getHeight(), false));

                Log.e("rlHomeSize", rootLayout.getWidth()+ "             "+ rootLayout.getHeight());

            }
        }, 500);


        seekBarOpacity = view.findViewById(IdRes.sb_control_opacity);
        seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Alpha is applied only when the finger lifts, not while dragging; progress 50 gives
            // alpha 0.5.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("askjdhfladhfla", (float) (seekBar.getProgress()/100) +"             ");

                zoomImage.setAlpha((float) seekBar.getProgress()/100);
            }
        });

        // Built on the categories list that createPacks filled; selection changes made elsewhere
        // are shown through refresh.
        categoryAdapter = new CategoryAdapter(categories, context);
        categoryAdapter.setListener(this);
        categoryList = view.findViewById(IdRes.lv_category_light);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryList.setLayoutManager(linearLayoutManager);
        categoryList.setAdapter(categoryAdapter);


        pager = (ViewPager) view.findViewById(IdRes.vpg_light);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int postion) {
                Log.e("statusChangePager", postion+ "         b");
                // new Handler() binds to the main looper here because page callbacks arrive on the
                // UI thread. After 200 ms, only the page's category is marked and the strip
                // scrolls to it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        for (int i=0;i<categories.size();i++) {
                            if (i==postion) {
                                categories.get(i).setSelected(true);
                            } else {
                                categories.get(i).setSelected(false);
                            }
                        }
                        categoryList.getLayoutManager().scrollToPosition(postion);
                        categoryAdapter.refresh();
                    }
                },200);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        pager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        // The pages come from packs in the same order as the categories, which lets a page index
        // and a category index be used interchangeably.
        stickerAdapter = new StickerAdapter(packs, context, activity, StickerKind.StickerKindEnum.lIGHTRAY);
        stickerAdapter.setStickerListener(this);
        pager.setAdapter(stickerAdapter);



    }


    /**
     * Gives the view the requested size, centred in its parent. Copying through the
     * ViewGroup.LayoutParams constructor keeps only width and height, so earlier rules are dropped
     * and centring is added on this fresh set. setRootImageSize runs before these params are
     * applied, so its margins compare against the size from the last layout.
     */
    public void setRootHeight(View view, int width, int height) {
        Log.d("tags", "setRootHeight: ");

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.height = height;
        layoutParams.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        // -1 is RelativeLayout.TRUE, the value a rule such as CENTER_IN_PARENT takes.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        setRootImageSize(view, width, height);
        view.setLayoutParams(layoutParams);
        view.invalidate();

    }


    @Nullable
    public final StickerPack loadPackFromDisk(String packName) {
        try {
            ArrayList<String> strings = new ArrayList<>();

            File file = new File(filesPath + packName);
            File list[] = file.listFiles();

            for (int i = 0; i < list.length; i++) {
                strings.add(list[i].getPath());
        }
            return new StickerPack(packName, strings, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Half the space left when value is centred in contain, floored at 0: 1200 and 900 give 150,
     * while 800 and 900 give 0. Integer division truncates, so an odd gap loses one pixel.
     */
    public int getMarginAbs(int contain, int value) {
        Log.d("tags", "getMarginAbs: ");
        int margin = (contain - value) / 2;
        margin = (float) margin < 0.0F ? 0 : margin;
        return margin;
    }

    /**
     * Puts equal margins on opposite sides, worked out from the view's current size; before the
     * first layout that size is 0, and every margin comes out 0.
     */
    public void setRootImageSize(View view, int width, int height) {
        Log.d("tags", "setRootCalculatorImageSize: " + "width" + width + "height " + height);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());

        int marginTop = this.getMarginAbs(view.getHeight(), height);
        int marginLeft = this.getMarginAbs(view.getWidth(), width);
        layoutParams.setMargins(marginLeft, marginTop, marginLeft, marginTop);
        view.setLayoutParams(layoutParams);
        view.invalidate();
    }






}
