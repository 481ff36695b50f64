/*
 * Shows a full-screen dialog editor that turns a picked shape into a bitmap and passes it, with
 * the source and mask bitmaps, to PreviewTask or ApplyEffectTask, whose callbacks store each new
 * output in resultBitmap. onCreateView inflates the layout once and calls setupViews, which wires
 * the three sliders, the filter list (FilterAdapter) and the shape list (EffectListAdapter). The
 * filter list sets the static EffectSettings.mode and picks which panel is shown. Shape picks
 * arrive in onFilterSelected, and slider releases go through applyProgress to applySliderValue,
 * which uses that mode to choose the setting to change. Save passes the scaled working bitmap and
 * resultBitmap to BitmapUtils.combineBitmaps, saves the combined image, hands it to resultListener
 * and dismisses.
 */
package com.obravia.photosolutions.main.dispersionmodule.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import app.image.FeatureType;
import app.photo.dispersion.util.BitmapUtils;
import app.photo.dispersion.util.ImageSaver;
import app.photo.dispersion.editor.shape.task.ApplyEffectTask;
import app.photo.dispersion.editor.shape.task.PreviewTask;
import app.photo.dispersion.editor.shape.adapter.EffectListAdapter;
import app.photo.dispersion.editor.shape.model.EffectItem;
import app.photo.dispersion.editor.shape.settings.EffectSettings;

import com.photo.editor.dispersion.R;

import java.util.ArrayList;

/**
 * Dialog fragment showing the dispersion effect editor.
 * Bitmap processing is handled by PreviewTask and ApplyEffectTask.
 */
public class DispersionApplyActivity extends DialogFragment implements EffectListAdapter.FilterSelectListener {

    // Views and UI
    public View rootView;
    public ImageView backImageView;
    public ImageView saveImageView;
    public ImageView testImageView;
    /**
     * Target view for the effect output; it gets centerImageView's matrix on the first layout pass
     * so the two views line up.
     */
    public ImageView mainImageView;
    /**
     * Zoomable view that holds workingBitmap fitted to the screen; its matrix is the reference for
     * mainImageView.
     */
    public ImageViewTouch centerImageView;
    public RelativeLayout eraseSliderLayout;
    public RelativeLayout sizeSliderLayout;
    public RelativeLayout stretchSliderLayout;
    public TextView eraseCountText;
    public TextView sizeCountText;
    public TextView stretchCountText;
    /**
     * Obtained by the FilterAdapter constructor and recycled in onDestroy; getItemCount reads
     * filterTitles, so it must be non-null before the filter list is laid out.
     */
    public TypedArray filterIcons;
    public TypedArray filterTitles;
    public EffectListAdapter effectAdapter;
    /**
     * Built by loadEffectItems; positions here are the indexes that onFilterSelected receives, and
     * entry 0 gives the starting shape.
     */
    public ArrayList<EffectItem> effectItems;
    /**
     * Each slider field starts null, and its setup method only builds the panel while the field is
     * still null, so a panel is wired once per instance.
     */
    public SeekBar eraseSeekBar = null;
    public SeekBar sizeSeekBar;
    public SeekBar stretchSeekBar;
    /**
     * Copied once from centerImageView in the global layout callback.
     */
    public Matrix imageMatrix = null;
    public RecyclerView filtersRecyclerView;
    public RecyclerView shapeRecyclerView;
    public int defaultIconRes;
    /**
     * Highlighted row of the filter list; setupViews sets it to 2 together with
     * EffectSettings.mode = 2, the size mode in applySliderValue.
     */
    public int selectedIndex;

    /**
     * Guard for the layout callback: the matrix copy runs only while this is 0, so it happens once
     * per instance even if setupViews runs again.
     */
    public int layoutPassCount = 0;

    /**
     * Fragments need a public no-argument constructor for the framework to rebuild them; an
     * instance made this way has no workingBitmap, and onCreateView closes it.
     */
    public DispersionApplyActivity() {
    }

    /**
     * Wires every view and starts the first preview; it needs rootView inflated and workingBitmap
     * set, which onCreateView checks before calling it.
     */
    @SuppressLint("WrongConstant")
    public final void setupViews() {
        // Sliders are built first; each reads its starting value from EffectSettings.
        setupEraseSlider();
        setupSizeSlider();
        setupStretchSlider();
        shapeRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.lv_shape);
        testImageView = (ImageView) this.rootView.findViewById(R.id.img_test_2);
        // Mode and selectedIndex both start at 2, so the size slider is the one applySliderValue
        // drives until another filter row is clicked.
        EffectSettings.mode = 2;
        selectedIndex = 2;
        centerImageView = (ImageViewTouch) rootView.findViewById(R.id.imageViewCenter);
        centerImageView.setImageBitmap(workingBitmap);
        centerImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mainImageView = (ImageView) rootView.findViewById(R.id.imageViewMain);
        // baseBitmap is the same object as workingBitmap, so setHasAlpha here also marks
        // workingBitmap.
        EffectSettings.baseBitmap = workingBitmap;
        EffectSettings.baseBitmap.setHasAlpha(true);
        overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tr3);
        overlayBitmap.setHasAlpha(true);
        overlayBitmap = BitmapUtils.scaleBitmap(overlayBitmap, 600.0f, true);
        // Whatever size scaleBitmap returns, this second scale makes the overlay exactly as wide
        // and high as baseBitmap.
        overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, EffectSettings.baseBitmap.getWidth(), EffectSettings.baseBitmap.getHeight(), true);
        testImageView.setImageBitmap(this.maskBitmap);
        Bundle bundle = new Bundle();
        bundle.putString("event_param", "start");
        loadEffectItems();
        // Must follow loadEffectItems, since it reads entry 0 so the first preview has a shape
        // before the user picks one.
        currentBitmap = renderDrawable(effectItems.get(0).getIconRes());
        // The callback only stores the new bitmap; later code reads that field, such as the layout
        // callback and the save button.
        new PreviewTask((newBitmap) -> {
            DispersionApplyActivity.this.resultBitmap = newBitmap;
        }, resultBitmap, sourceBitmap, maskBitmap, mainImageView, hostActivity, currentBitmap)
                .execute();
        filtersRecyclerView = (RecyclerView) rootView.findViewById(R.id.rvDispersionFilters);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        filtersRecyclerView.setLayoutManager(layoutManager);
        // The FilterAdapter constructor obtains the typed arrays that this list reads.
        filtersRecyclerView.setAdapter(new FilterAdapter());
        // The listener removes itself before doing anything, so it runs for one layout pass per
        // registration; API 16 and up use removeOnGlobalLayoutListener, older ones the older
        // method name.
        centerImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    centerImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    centerImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Example: on the first pass the count is 0, so the matrix is copied and the count
                // becomes 1; a listener registered by a later setupViews call finds 1 and does
                // nothing.
                if (layoutPassCount == 0) {
                    imageMatrix = centerImageView.getImageViewMatrix();
                    layoutPassCount += 1;
                    mainImageView.setImageMatrix(imageMatrix);
                    // Shows whatever resultBitmap holds at that moment; a bitmap the task delivers
                    // afterwards is only stored in the field by its callback.
                    mainImageView.setImageBitmap(resultBitmap);
                }
            }
        });
        backImageView = (ImageView) rootView.findViewById(R.id.img_back_progress);
        // Back closes the dialog without calling resultListener and without touching
        // EffectSettings.editing.
        backImageView.setOnClickListener(v -> this.dismiss());
        saveImageView = (ImageView) rootView.findViewById(R.id.img_save_image);
        // Without a result nothing is saved, but editing is still cleared and the listener, if
        // set, is called with null.
        saveImageView.setOnClickListener(v -> {
            if (resultBitmap != null) {
                // Scaling workingBitmap to the result's size gives both inputs the same dimensions
                // before they are combined; for example 1080x1440 becomes 540x720 when the result
                // is 540x720.
                workingBitmap = Bitmap.createScaledBitmap(workingBitmap, resultBitmap.getWidth(), resultBitmap.getHeight(), true);
                resultBitmap = BitmapUtils.combineBitmaps(workingBitmap, resultBitmap);
                ImageSaver.saveImage(hostActivity, resultBitmap);
                ImageSaver.storeImage(hostActivity, resultBitmap);
            }
            EffectSettings.editing = false;
            if (resultListener != null) {
                resultListener.onResult(resultBitmap);
            }
            this.dismiss();
        });

        // Shape picks in this adapter call back into onFilterSelected through the listener set on
        // the next line.
        effectAdapter = new EffectListAdapter(effectItems, hostActivity);
        effectAdapter.setFilterSelectListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(hostActivity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        shapeRecyclerView.setLayoutManager(llm);
        shapeRecyclerView.setAdapter(effectAdapter);
        effectAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the source as given and makes workingBitmap a mutable ARGB_8888 copy, so the save
     * step's rescaling and combining never write into src; src must be non-null.
     */
    public DispersionApplyActivity(AppCompatActivity activity, Context context, Bitmap src, Bitmap mask) {
        this.hostActivity = activity;
        this.context = context;
        this.sourceBitmap = src;
        this.workingBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.maskBitmap = mask;
    }

    /**
     * Builds the 46 shape entries in display order; the order matters because list positions index
     * this list. getString needs the fragment attached, which holds when setupViews runs from
     * onCreateView.
     */
    public final void loadEffectItems() {
        effectItems = new ArrayList<>();
        effectItems.add(new EffectItem(R.drawable.star, getString(R.string.start)));
        effectItems.add(new EffectItem(R.drawable.ic_square, getString(R.string.square)));
        effectItems.add(new EffectItem(R.drawable.ic_circle, getString(R.string.circle)));
        effectItems.add(new EffectItem(R.drawable.android, getString(R.string.android)));
        effectItems.add(new EffectItem(R.drawable.apple, getString(R.string.apple)));
        effectItems.add(new EffectItem(R.drawable.apple_logo, getString(R.string.apple_logo)));
        effectItems.add(new EffectItem(R.drawable.battery, getString(R.string.battery)));
        effectItems.add(new EffectItem(R.drawable.beaker, getString(R.string.beaker)));
        effectItems.add(new EffectItem(R.drawable.bell, getString(R.string.bell)));
        effectItems.add(new EffectItem(R.drawable.bookmark, getString(R.string.bookmark)));
        effectItems.add(new EffectItem(R.drawable.cloud, getString(R.string.cloud)));
        effectItems.add(new EffectItem(R.drawable.coffee_mug, getString(R.string.coffee_mug)));
        effectItems.add(new EffectItem(R.drawable.cross, getString(R.string.cross)));
        effectItems.add(new EffectItem(R.drawable.delete, getString(R.string.delete)));
        effectItems.add(new EffectItem(R.drawable.duck, getString(R.string.duck)));
        effectItems.add(new EffectItem(R.drawable.folder, getString(R.string.folder)));
        effectItems.add(new EffectItem(R.drawable.ghost, getString(R.string.ghost)));
        effectItems.add(new EffectItem(R.drawable.guitar_pick, getString(R.string.guitar_pick)));
        effectItems.add(new EffectItem(R.drawable.heart_broken, getString(R.string.heart_broken)));
        effectItems.add(new EffectItem(R.drawable.heart_vector, getString(R.string.heart_vector)));
        effectItems.add(new EffectItem(R.drawable.hexagon, getString(R.string.hexagon)));
        effectItems.add(new EffectItem(R.drawable.label, getString(R.string.label)));
        effectItems.add(new EffectItem(R.drawable.leaf, getString(R.string.leaf)));
        effectItems.add(new EffectItem(R.drawable.light_bulb, getString(R.string.light_bulb)));
        effectItems.add(new EffectItem(R.drawable.lock_black, getString(R.string.lock)));
        effectItems.add(new EffectItem(R.drawable.message, getString(R.string.message)));
        effectItems.add(new EffectItem(R.drawable.message_reply, getString(R.string.message_reply)));
        effectItems.add(new EffectItem(R.drawable.messenger, getString(R.string.messenger)));
        effectItems.add(new EffectItem(R.drawable.octagon, getString(R.string.octagon)));
        effectItems.add(new EffectItem(R.drawable.puzzle, getString(R.string.puzzle)));
        effectItems.add(new EffectItem(R.drawable.sheild, getString(R.string.sheild)));
        effectItems.add(new EffectItem(R.drawable.shopping_bag, getString(R.string.shopping_bag)));
        effectItems.add(new EffectItem(R.drawable.snow_man, getString(R.string.snow_man)));
        effectItems.add(new EffectItem(R.drawable.tag, getString(R.string.tag)));
        effectItems.add(new EffectItem(R.drawable.tennis_ball, getString(R.string.tennis_ball)));
        effectItems.add(new EffectItem(R.drawable.thumb_down, getString(R.string.thumb_down)));
        effectItems.add(new EffectItem(R.drawable.thumb_up, getString(R.string.thumb_up)));
        effectItems.add(new EffectItem(R.drawable.tie, getString(R.string.tie)));
        effectItems.add(new EffectItem(R.drawable.tooltip, getString(R.string.tooltip)));
        effectItems.add(new EffectItem(R.drawable.tree, getString(R.string.tree)));
        effectItems.add(new EffectItem(R.drawable.triangle, getString(R.string.triangle)));
        effectItems.add(new EffectItem(R.drawable.trophy, getString(R.string.trophy)));
        effectItems.add(new EffectItem(R.drawable.twitter_bird, getString(R.string.twitter_bird)));
        effectItems.add(new EffectItem(R.drawable.video, getString(R.string.video)));
        effectItems.add(new EffectItem(R.drawable.water_drop, getString(R.string.water_drop)));
        effectItems.add(new EffectItem(R.drawable.xbox, getString(R.string.xbox)));
    }

    /**
     * Applying the specific change according progress bar value
     * from slider panel of effect item.
     *
     * @param progress the progress value of Slider.
     */
    public final void applySliderValue(int progress) {
        // Mode comes from the filter row last clicked: 1 stretch, 2 size, 3 erase. Mode 0 and any
        // other value change nothing and start no task; each handled case stores the value,
        // updates its label and reruns applyEffect with the current shape.
        switch (EffectSettings.mode) {
            case 1:
                EffectSettings.stretchValue = progress;
                this.stretchCountText.setText("" + (int) EffectSettings.stretchValue);
                applyEffect(currentBitmap);
                break;
            case 2:
                // the stored size is offset by 20 from the slider value
                EffectSettings.sizeValue = progress + 20;
                // The label shows the raw slider value, not the stored one: progress 50 stores 70
                // and shows "50".
                this.sizeCountText.setText("" + progress);
                applyEffect(currentBitmap);
                break;
            case 3:
                EffectSettings.eraseValue = progress;
                this.eraseCountText.setText("" + (int) EffectSettings.eraseValue);
                applyEffect(currentBitmap);
                break;
        }
    }

    /**
     * Set by the constructor, then replaced in onAttach when the attaching context is an
     * AppCompatActivity.
     */
    public AppCompatActivity hostActivity;
    public Context context;
    /**
     * Original image; the task calls receive it as given.
     */
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    /**
     * Mutable copy that is displayed, and at save time rescaled and combined with the result.
     */
    public Bitmap workingBitmap;
    public Bitmap overlayBitmap;
    /**
     * Bitmap of the shape picked last, rendered by renderDrawable; applySliderValue reuses it for
     * every slider change.
     */
    public Bitmap currentBitmap;
    /**
     * Latest output delivered by a task callback; the save button reads it.
     */
    public Bitmap resultBitmap;

    /**
     * Optional; every call is null-checked, and it is only called from the save button.
     */
    public ResultListener resultListener;

    public interface ResultListener {
        void onResult(Bitmap result);
    }

    @Override
    public void onFilterSelected(int index) {
        currentBitmap = renderDrawable(effectItems.get(index).getIconRes());
        applyEffect(currentBitmap);
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity)
            this.hostActivity = (AppCompatActivity) context;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, bitmaps included, across configuration changes, so
        // onCreateView still finds workingBitmap set.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused; if it still hangs under an earlier parent it is
        // detached first, since a view with a parent cannot be added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.apply_dispersion, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Rebuilt by the framework without the editor's photo: there is nothing to edit, so it closes.
        if (workingBitmap == null) {
            dismiss();
            return rootView;
        }
        // Runs on every view creation, so the adapters and layout listener are set again each
        // time, while the slider panels stay as first built.
        setupViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the filter typed arrays along with the fragment.
        recycleFilterArrays();
    }

    /**
     * The null checks let this run before any arrays exist; the FilterAdapter constructor calls it
     * so that arrays from an earlier adapter are released before new ones are obtained.
     */
    private void recycleFilterArrays() {
        if (filterIcons != null) {
            filterIcons.recycle();
        }
        if (filterTitles != null) {
            filterTitles.recycle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so window sizing is
        // skipped; otherwise the window fills the screen on a black background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Sets up the erase slider panel.
     */
    @SuppressLint("WrongConstant")
    public void setupEraseSlider() {
        // The erase bar runs 0 to 360. Like the other bars it acts only on release, so one drag
        // gives one effect run; the value goes to whichever setting EffectSettings.mode selects.
        if (eraseSeekBar == null) {
            eraseSliderLayout = (RelativeLayout) this.rootView.findViewById(R.id.rSliderErase);
            eraseSeekBar = (SeekBar) this.rootView.findViewById(R.id.stoke_width_seekbar);
            eraseCountText = (TextView) this.rootView.findViewById(R.id.seekBarCount);
            eraseSeekBar.setMax(360);
            eraseCountText.setText("" + EffectSettings.eraseValue);
            eraseSeekBar.setProgress((int) EffectSettings.eraseValue);
            eraseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    applyProgress(DispersionApplyActivity.this, seekBar.getProgress());
                }
            });
        }
    }

    /**
     * Sets up the size slider panel.
     */
    public void setupSizeSlider() {
        if (sizeSeekBar == null) {
            sizeSliderLayout = (RelativeLayout) this.rootView.findViewById(R.id.rSliderSize);
            sizeSeekBar = (SeekBar) this.rootView.findViewById(R.id.stoke_width_seekbar_size);
            sizeCountText = (TextView) this.rootView.findViewById(R.id.seekBarCountSize);
            // Size bar runs 0 to 200. It is seeded with sizeValue minus 20, since applySliderValue
            // stores progress plus 20.
            sizeSeekBar.setMax(200);
            // Example: sizeValue 70 seeds progress 50; the bar clamps any result outside 0 to 200.
            sizeSeekBar.setProgress(EffectSettings.sizeValue - 20);
            sizeCountText.setText("" + sizeSeekBar.getProgress());
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    applyProgress(DispersionApplyActivity.this, seekBar.getProgress());
                }
            });
        }
    }

    /**
     * Sets up the stretch slider panel.
     */
    public void setupStretchSlider() {
        // The stretch bar runs 0 to 200 and starts at the stored stretch value cut to an int.
        if (stretchSeekBar == null) {
            this.stretchSliderLayout = (RelativeLayout) this.rootView.findViewById(R.id.rSliderStretch);
            this.stretchSeekBar = (SeekBar) this.rootView.findViewById(R.id.stoke_width_seekbar_stretch);
            this.stretchCountText = (TextView) this.rootView.findViewById(R.id.seekBarCountStretch);
            this.stretchSeekBar.setMax(200);
            this.stretchCountText.setText("" + (int) EffectSettings.stretchValue);
            this.stretchSeekBar.setProgress((int) EffectSettings.stretchValue);
            this.stretchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    applyProgress(DispersionApplyActivity.this, seekBar.getProgress());
                }
            });
        }
    }

    public final void applyEffect(Bitmap bitmap) {
        int[] viewCoords = new int[2];
        Log.d("viewCoords[1]3=", viewCoords[1] + "");
        Log.d("viewCoords[0]3=", viewCoords[0] + "");
        // Each call starts a new task; if several overlap, resultBitmap ends up as the output of
        // whichever callback runs last.
        new ApplyEffectTask((newBitmap) -> {
            DispersionApplyActivity.this.resultBitmap = newBitmap;
        }, resultBitmap, sourceBitmap, maskBitmap, mainImageView, hostActivity, bitmap)
                .execute();
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap, so a 96x96 drawable
     * gives a 96x96 bitmap. A drawable with no intrinsic size reports -1, and createBitmap then
     * throws IllegalArgumentException.
     */
    public final Bitmap renderDrawable(int drawableId) {
        Drawable drawableDrawable = ContextCompat.getDrawable(this.context, drawableId);
        Canvas canvasDrawable = new Canvas();
        Bitmap bitmapMask = Bitmap.createBitmap(drawableDrawable.getIntrinsicWidth(), drawableDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvasDrawable.setBitmap(bitmapMask);
        drawableDrawable.setBounds(0, 0, drawableDrawable.getIntrinsicWidth(), drawableDrawable.getIntrinsicHeight());
        drawableDrawable.draw(canvasDrawable);
        return bitmapMask;
    }

    /**
     * Lists the filter modes from two typed arrays; a row click moves the highlight and switches
     * the visible panel.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        public FilterAdapter() {
            // Fallback icon for rows whose icon entry holds no resource.
            defaultIconRes = R.drawable.ic_photo_filter;
            recycleFilterArrays();
            filterIcons = getResources().obtainTypedArray(R.array.dispersion_filter_icons);
            filterTitles = getResources().obtainTypedArray(R.array.dispersion_filter_titles);
        }

        @Override
        public DispersionApplyActivity.FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispersion_filter, parent, false);
            return new FilterViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DispersionApplyActivity.FilterAdapter.FilterViewHolder holder, int position) {
            // getResourceId returns the fallback when the entry at this position is not a
            // resource.
            holder.iconView.setImageResource(filterIcons.getResourceId(position, defaultIconRes));
            int imageSize = (int) getResources().getDimension(R.dimen.icon_item_image_size_recycler);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            holder.iconView.setLayoutParams(layoutParams);
            holder.titleView.setText(filterTitles.getString(position));
            // Holders are recycled, so the background is cleared before the selected row is
            // highlighted again; otherwise a reused row could keep an old highlight.
            holder.backgroundWrapper.setBackgroundColor(Color.TRANSPARENT);
            if (selectedIndex == position) {
                holder.backgroundWrapper.setBackgroundColor(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected));
            }
            // The click handler keeps the position from this bind; selectFilter must run first, as
            // it still needs the old selectedIndex.
            holder.itemView.setOnClickListener(v -> {
                selectFilter(position, v);
                showSliderForFilter(position, v);
            });
        }

        @SuppressLint("WrongConstant")
        public void showSliderForFilter(int position, View view) {
            // The row position becomes the mode, so the order of the filter arrays defines the
            // modes. Positions above 3 set the mode but change no panel, and applySliderValue
            // ignores them.
            EffectSettings.mode = position;
            switch (position) {
                case 0: {
                    shapeRecyclerView.setVisibility(View.VISIBLE);
                    eraseSliderLayout.setVisibility(View.GONE);
                    sizeSliderLayout.setVisibility(View.GONE);
                    stretchSliderLayout.setVisibility(View.GONE);
                    break;
                }

                case 1: {
                    eraseSeekBar.setVisibility(View.VISIBLE);
                    shapeRecyclerView.setVisibility(View.GONE);
                    eraseSliderLayout.setVisibility(View.GONE);
                    sizeSliderLayout.setVisibility(View.GONE);
                    stretchSliderLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    eraseSeekBar.setVisibility(View.VISIBLE);
                    shapeRecyclerView.setVisibility(View.GONE);
                    eraseSliderLayout.setVisibility(View.GONE);
                    sizeSliderLayout.setVisibility(View.VISIBLE);
                    stretchSliderLayout.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    eraseSeekBar.setVisibility(View.VISIBLE);
                    shapeRecyclerView.setVisibility(View.GONE);
                    eraseSliderLayout.setVisibility(View.VISIBLE);
                    sizeSliderLayout.setVisibility(View.GONE);
                    stretchSliderLayout.setVisibility(View.GONE);
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Row count follows the titles array; the icons array is read at the same positions.
            return filterTitles.length();
        }

        /**
         * notifyItemChanged rebinds the old row; turning off change animations keeps the rebind
         * from fading. The cast expects the list's item animator to be a SimpleItemAnimator.
         */
        public final void selectFilter(int position, View view) {
            // Refresh the previously selected item without change animations
            if (selectedIndex != position) {
                notifyItemChanged(selectedIndex);
                ((SimpleItemAnimator) filtersRecyclerView
                        .getItemAnimator())
                        .setSupportsChangeAnimations(false);
            }
            // Reset background of the previously selected item
            if (selectedIndex != -1 && filtersRecyclerView.findViewHolderForAdapterPosition(selectedIndex) != null) {
                ((DispersionApplyActivity.FilterAdapter.FilterViewHolder) filtersRecyclerView.findViewHolderForAdapterPosition(selectedIndex)).backgroundWrapper.setBackgroundColor(Color.TRANSPARENT);
            }
            // Then handle selected item
            ((FilterViewHolder) filtersRecyclerView.findViewHolderForAdapterPosition(position)).backgroundWrapper.setBackgroundColor(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected));
            // Updated last, because the steps above still need the old index.
            selectedIndex = position;
        }

        /**
         * Caches the row views so binding does not search the row on each pass.
         */
        public class FilterViewHolder extends RecyclerView.ViewHolder {
            public View contentView;
            public ImageView iconView;
            public TextView titleView;
            public LinearLayout backgroundWrapper;

            public FilterViewHolder(View view) {
                super(view);
                this.contentView = view;
                this.iconView = (ImageView) view.findViewById(R.id.filters_img);
                this.titleView = (TextView) view.findViewById(R.id.filters_txt);
                this.backgroundWrapper = (LinearLayout) view.findViewById(R.id.ll_effect_wrapper);
            }
        }
    }

    /**
     * Static helpers that give outside code access to this instance's fields.
     */
    public static int getLayoutPassCount(DispersionApplyActivity dispersionApplyActivity) {
        return dispersionApplyActivity.layoutPassCount;
    }

    /**
     * Post-increment: a count of 0 returns 0 and leaves the field at 1.
     */
    public static int incrementPassCount(DispersionApplyActivity dispersionApplyActivity) {
        return dispersionApplyActivity.layoutPassCount++;
    }

    public static Bitmap getResultBitmap(DispersionApplyActivity dispersionApplyActivity) {
        return dispersionApplyActivity.resultBitmap;
    }

    public static RecyclerView getShapeRecyclerView(DispersionApplyActivity dispersionApplyActivity) {
        return dispersionApplyActivity.shapeRecyclerView;
    }

    public static SeekBar getEraseSeekBar(DispersionApplyActivity dispersionApplyActivity) {
        return dispersionApplyActivity.eraseSeekBar;
    }

    /**
     * Shared entry point for all three slider listeners.
     */
    public static void applyProgress(DispersionApplyActivity dispersionApplyActivity, int n) {
        dispersionApplyActivity.applySliderValue(n);
    }
}
