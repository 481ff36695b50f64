/*
 * Full-screen dialog fragment that recolors part of a photo. A per-pixel mask becomes a colored
 * overlay bitmap, which is blended with the photo through a GPUImage soft-light filter and shown
 * in hairImage, while originImage keeps the untouched photo. The constructor takes the photo, one
 * mask code per pixel and the activity. setupViews runs on every onCreateView: it binds views,
 * sizes the preview container to the screen width and builds the first overlay. Preset or picked
 * colors flow through selectedColor into applyHairColor, and maskMode decides whether the overlay
 * is rebuilt from maskData or tinted from a MaskPeopleDialog result. Saving snapshots the preview
 * container for OnSaveListener.
 */
package com.obravia.photoeditor.collage.hair.libchangehaircolor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.libmaskpeople.MaskPeopleDialog;

import app.res.module.base.hair.color.HairColors;
import app.res.module.base.hair.color.HairDrawables;
import app.res.module.base.hair.color.HairIds;
import app.res.LayoutIds;
import app.res.module.base.hair.color.adapter.ColorListAdapter;
import app.res.module.base.hair.color.model.ColorItem;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import top.defaults.colorpicker.ColorPickerView;

public class DialogChangeHair extends DialogFragment implements View.OnClickListener, ColorListAdapter.OnColorSelectListener{
    public final static String TAG = DialogChangeHair.class.getSimpleName();
    public View rootView;
    public OnSaveListener saveListener;
    public ImageView backButton, saveButton, originImage, hairImage, chooseColorButton;
    public TextView confirmColorText, cancelColorText;
    public ColorPickerView colorPicker;
    public RelativeLayout saveLayout, colorPanel;
    public SeekBar alphaSeekBar;
    public Bitmap sourceBitmap, hairBitmap, resultBitmap;
    public AppCompatActivity activity;
    public ColorListAdapter colorAdapter;
    public RecyclerView colorList;
    public GPUImage imageFilter;
    public GPUImageFilter currentFilter = null;
    /**
     * One mask code per pixel in row order; it must hold at least width × height entries of
     * sourceBitmap, or Bitmap.createBitmap rejects colorMap.
     */
    public byte[] maskData;
    /**
     * Passed to ImageView.setAlpha(int), which takes 0–255, so the overlay starts at 36/255
     * opacity.
     */
    public int alphaProgress = 36;
    public ArrayList<ColorItem> colorItems = new ArrayList<>();
    public int[] colorMap = null;
    /**
     * ARGB color given to mask code 1; it is 0 until setupViews loads the default resource color.
     */
    public int selectedColor = 0;

    public ImageView maskButton;
    public int maskMode = 1; // 1 = mask built from maskData, 2 = mask from MaskPeopleDialog

    public DialogChangeHair(Bitmap bitmap, byte[] maskData, AppCompatActivity appCompatActivity) {
        sourceBitmap = bitmap;
        activity = appCompatActivity;
        this.maskData = maskData;
        // selectedColor is still 0 here, so code-1 pixels start transparent; setupViews rebuilds
        // this map once the default color is known.
        colorMap = mapMaskToColors(maskData);
        // Stride equals width, so colorMap is read row by row with no padding.
        hairBitmap = Bitmap.createBitmap(colorMap, 0, sourceBitmap.getWidth(), sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Log.e("kljdfg", "lkjfdgs");

    }

    /**
     * Called from every onCreateView, so all lookups, listeners and bitmaps are redone each time
     * the view is created, even when the retained root is reused.
     */
    public final void setupViews() {
        initColorItems();
        maskButton = rootView.findViewById(HairIds.img_mask_hair);
        maskButton.setOnClickListener(this);

        saveLayout = rootView.findViewById(HairIds.rl_save);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Fit the preview container to the screen width with the photo's aspect ratio, for example
        // 720×960 on a 1080-pixel screen gives 1080×1440.
        float scale = calculateScale(sourceBitmap.getWidth());
        int heightScale = (int) (sourceBitmap.getHeight() * scale);
        setViewSize(saveLayout, screenWidth, heightScale);
        colorList = rootView.findViewById(HairIds.lv_color_hair);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        colorList.setLayoutManager(manager);
        colorAdapter = new ColorListAdapter(getActivity(), colorItems);
        colorAdapter.setOnColorSelectListener(this);
        colorList.setAdapter(colorAdapter);

        colorPanel = rootView.findViewById(HairIds.rl_choose_color);
        selectedColor = getResources().getColor(HairColors.blueAl);
        Log.e("ColorDefault", getResources().getColor(HairColors.blueAl) + "                 ");
        // In mode 1, rebuild the overlay so code-1 pixels now carry the default color.
        if (maskMode == 1) {
            colorMap = mapMaskToColors(maskData);
            hairBitmap = Bitmap.createBitmap(colorMap, 0, sourceBitmap.getWidth(), sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        chooseColorButton = (ImageView) rootView.findViewById(HairIds.img_choose_color);
        chooseColorButton.setOnClickListener(this);
        colorPicker = rootView.findViewById(HairIds.colorPicker);

        confirmColorText = rootView.findViewById(HairIds.tv_choose_color);
        confirmColorText.setOnClickListener(this);
        cancelColorText = rootView.findViewById(HairIds.tc_cancel_color);
        cancelColorText.setOnClickListener(this);
        colorPicker = rootView.findViewById(HairIds.colorPicker);


        alphaSeekBar = rootView.findViewById(HairIds.sb_alpha);
        alphaSeekBar.setProgress(alphaProgress);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Opacity updates only when the drag ends, using progress directly as the 0–255
                // alpha.
                hairImage.setAlpha(seekBar.getProgress());
                Log.e("valueFloat", seekBar.getProgress() + "      ss");
            }
        });

        imageFilter = new GPUImage(activity);
        imageFilter.setImage(hairBitmap);
        // Photo pixels kept where the overlay is not transparent; it becomes the second input of
        // every soft-light filter made by newHairFilter.
        resultBitmap = overlayMask(sourceBitmap, hairBitmap);

        backButton = rootView.findViewById(HairIds.img_back_change_hair);
        backButton.setOnClickListener(this);
        saveButton = rootView.findViewById(HairIds.img_save_change_hair);
        saveButton.setOnClickListener(this);
        originImage = rootView.findViewById(HairIds.img_origin_change_hair);
        originImage.setImageBitmap(sourceBitmap);


        hairImage = rootView.findViewById(HairIds.img_hair);
        hairImage.setImageBitmap(hairBitmap);

        currentFilter = newHairFilter();
        imageFilter.setFilter(currentFilter);

        // Render the overlay through the filter on the GPU and show the result at the starting
        // opacity.
        hairImage.setImageBitmap(imageFilter.getBitmapWithFilterApplied());
        hairImage.setAlpha(alphaProgress);
        imageFilter.setImage(hairBitmap);
        currentFilter = newHairFilter();
        imageFilter.setFilter(currentFilter);
        hairImage.setImageBitmap(imageFilter.getBitmapWithFilterApplied());

    }

    /**
     * On save, the returned bitmap's alpha becomes the new mask, tinted with selectedColor at
     * sourceBitmap's size and aligned at the top-left corner. The dialog then switches to mode 2,
     * so later color changes tint that mask instead of rebuilding it from maskData.
     */
    public final void showMaskDialog(Bitmap bitmap, Bitmap bitmap2) {
        // Hiển thị dialog mask

        MaskPeopleDialog maskDialog = new MaskPeopleDialog(activity, bitmap2, bitmap, 1);
        maskDialog.setListener(new MaskPeopleDialog.MaskResultListener() {
            @Override
            public void onMaskSaved(Bitmap maskedBitmap) {
                // Áp dụng mask mới lên ảnh
                hairBitmap = fillWithColor(maskedBitmap);
                maskMode = 2; // Chuyển sang chế độ mask mới
                hairImage.setImageBitmap(hairBitmap);

            }

            @Override
            public void onMaskCancelled() {
                // User cancelled, keep current state
            }
        });
        maskDialog.show(activity.getSupportFragmentManager(), "MASK_PEOPLE_HAIR");
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == HairIds.img_back_change_hair) {
            dismiss();
        } else if (view.getId() == HairIds.img_save_change_hair) {
            // Without a save listener, the save button neither captures nor dismisses.
            if (saveListener != null) {
                saveListener.onSave(captureView(saveLayout));
                dismiss();
            }
        } else if (view.getId() == HairIds.img_choose_color) {
            colorPanel.setVisibility(View.VISIBLE);
        } else if (view.getId() == HairIds.tv_choose_color) {
            colorPanel.setVisibility(View.GONE);
            // Confirming takes the picker's color and reapplies it; cancelling only hides the
            // panel.
            selectedColor = colorPicker.getColor();
            applyHairColor();
        } else if (view.getId() == HairIds.tc_cancel_color) {
            colorPanel.setVisibility(View.GONE);
        } else if (view.getId() == HairIds.img_mask_hair) {
            showMaskDialog(sourceBitmap, hairBitmap );
        }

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
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // A reused root is detached from its old parent before it is returned; a View can have
        // only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.dialog_change_hair, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        setupViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Returns screen width over bitmapWidth, which is above 1 for bitmaps narrower than the
     * screen.
     */
    public float calculateScale(int bitmapWidth) {
        Log.d(TAG, "calculateScaleFrame: bitmapWidth" + bitmapWidth);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        Log.e("screeWidth", screenWidth + "             " + bitmapWidth);
        float scale = (float) screenWidth / (bitmapWidth);
        return scale;
    }

    /**
     * A solid layer of selectedColor at sourceBitmap's size is cut to the mask's alpha. Only the
     * mask's alpha matters, so an already tinted bitmap can be passed again to recolor it.
     */
    public final Bitmap fillWithColor(Bitmap mask) {

        Bitmap colorLayer = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        colorLayer.eraseColor(selectedColor);
        return applyMask(colorLayer, mask);
    }

    /**
     * Each call makes a new soft-light filter whose second input is the resultBitmap field as it
     * stands.
     */
    public final GPUImageFilter newHairFilter() {


        GPUImageTwoInputFilter filter = new GPUImageSoftLightBlendFilter();
        filter.setBitmap(resultBitmap);

        return filter;
    }

    public void setSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Draws mBitmap, then draws mask with DST_IN, so each result pixel keeps mBitmap's color
     * scaled by the mask's alpha. Where mask is transparent the result is transparent, and both
     * bitmaps are aligned at the top-left corner.
     */
    public final Bitmap applyMask(Bitmap mBitmap, Bitmap mask) {
        Paint mPaint = new Paint();
        Bitmap resultBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(resultBitmap);

        mCanvas.drawBitmap(mBitmap, 0, 0, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(mask, 0, 0, mPaint);
        return resultBitmap;
    }

    /**
     * Same DST_IN compositing as applyMask; setupViews uses it to cut the photo to the overlay's
     * shape.
     */
    public final Bitmap overlayMask(Bitmap mBitmap, Bitmap mask) {
        Log.d(TAG, "getBitmapSky:  bitmap " + mBitmap.getHeight() + " bitmap2 " + mask.getHeight());

        Paint mPaint = new Paint();
        Bitmap resultBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(resultBitmap);

        mCanvas.drawBitmap(mBitmap, 0, 0, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(mask, 0, 0, mPaint);
        return resultBitmap;
    }

    public void setViewSize(View rootSky, int width, int height) {
        Log.d(TAG, "setRootHeight: ");
        // Starts from a copy of the view's current layout params, sets the size and centers the
        // view; -1 is RelativeLayout.TRUE.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rootSky.getLayoutParams());
        params.height = height;
        params.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        rootSky.setLayoutParams(params);
        rootSky.invalidate();
    }

    /**
     * Draws the view at its laid-out size into a new bitmap; the view must already have a nonzero
     * width and height.
     */
    public Bitmap captureView(View v) {
        Log.d(TAG, "screenShot: ");
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public interface OnSaveListener {
        void onSave(Bitmap bitmap);
    }

    /**
     * Code 1 takes selectedColor, codes 2 to 10 take fixed opaque colors, and any other code
     * becomes 0, which is fully transparent. For example, with selectedColor 0xFF112233, the codes
     * {1, 0, 7} map to {0xFF112233, 0, 0xFFFF0000}.
     */
    public final int[] mapMaskToColors(byte[] mask) {
        int[] colorMapSkin = new int[mask.length];


        for (int i = 0; i < mask.length; i++) {
            if (mask[i] == 1) {
                colorMapSkin[i] = selectedColor;
            } else if (mask[i] == 2) {
                colorMapSkin[i] = 0xFF0000FF;
            } else if (mask[i] == 3) {
                colorMapSkin[i] = 0xFF444444;
            } else if (mask[i] == 4) {
                colorMapSkin[i] = 0xFFFFFF00;
            } else if (mask[i] == 5) {
                colorMapSkin[i] = 0xFFCCCCCC;
            } else if (mask[i] == 6) {
                colorMapSkin[i] = 0xFF00FFFF;
            } else if (mask[i] == 7) {
                colorMapSkin[i] = 0xFFFF0000;

            } else if (mask[i] == 8) {
                colorMapSkin[i] = 0xFF888888;
            } else if (mask[i] == 9) {
                colorMapSkin[i] = 0xFFFF00FF;
            } else if (mask[i] == 10) {
                colorMapSkin[i] = 0xFF00FF00;
            } else {
                colorMapSkin[i] = 0; // transparent
            }
        }
        return colorMapSkin;
    }

    @Override
    public void onColorSelected(int position) {
        // Marks only the tapped item as selected so the adapter highlights one entry.
        for (int i = 0; i < colorItems.size(); i++) {
            if (position == i) {
                colorItems.get(i).setSelected(true);
            } else {
                colorItems.get(i).setSelected(false);

            }
        }
        colorAdapter.refresh();
        BitmapFactory.decodeResource(activity.getResources(), colorItems.get(position).getDrawableRes());
        // Each preset stores its color as a "#rrggbb" string; Color.parseColor turns it into an
        // opaque ARGB int.
        selectedColor = Color.parseColor(colorItems.get(position).getColorHex());
        applyHairColor();
    }

    /**
     * Áp dụng màu lên mask hiện tại
     */
    public final void applyHairColor() {
        // Mode 1 rebuilds the overlay from maskData and runs it through a fresh filter. Mode 2
        // tints the alpha of the current hairBitmap without the filter and leaves hairBitmap
        // itself unchanged.
        if (maskMode == 1) {
            colorMap = mapMaskToColors(maskData);
            hairBitmap = Bitmap.createBitmap(colorMap, 0, sourceBitmap.getWidth(), sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            imageFilter.setImage(hairBitmap);
            currentFilter = newHairFilter();
            imageFilter.setFilter(currentFilter);
            hairImage.setImageBitmap(imageFilter.getBitmapWithFilterApplied());
        } else {
            // Chế độ mask mới

            hairImage.setImageBitmap(fillWithColor(hairBitmap));
        }
    }

    /**
     * Clears first so repeated setupViews calls leave exactly these presets, each pairing a
     * drawable with its color.
     */
    public final void initColorItems() {
        colorItems.clear();
        colorItems.add(new ColorItem(HairDrawables.hair01, "#c2af8f"));
        colorItems.add(new ColorItem(HairDrawables.hair02, "#a0644a"));
        colorItems.add(new ColorItem(HairDrawables.hair03, "#6e3d2c"));
        colorItems.add(new ColorItem(HairDrawables.hair04, "#bc9fa1"));
        colorItems.add(new ColorItem(HairDrawables.hair05, "#d18994"));
        colorItems.add(new ColorItem(HairDrawables.hair06, "#bd544e"));
        colorItems.add(new ColorItem(HairDrawables.hair07, "#a175b2"));
        colorItems.add(new ColorItem(HairDrawables.hair08, "#3e3c3d"));
        colorItems.add(new ColorItem(HairDrawables.hair09, "#96b589"));
        colorItems.add(new ColorItem(HairDrawables.hair10, "#887767"));
        colorItems.add(new ColorItem(HairDrawables.hair11, "#675646"));
        colorItems.add(new ColorItem(HairDrawables.hair12, "#58837a"));
        colorItems.add(new ColorItem(HairDrawables.hair13, "#897868"));
        colorItems.add(new ColorItem(HairDrawables.hair14, "#c68358"));
        colorItems.add(new ColorItem(HairDrawables.hair15, "#db5e0c"));
    }
}
