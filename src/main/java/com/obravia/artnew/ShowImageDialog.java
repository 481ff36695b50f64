/*
 * Shows a full-screen editor that runs a TensorFlow style-transfer model over an image from
 * ImageSource, then lays GPUImage blend filters and an optional people cut-out over the styled
 * result. onCreateView binds the views, onViewCreated loads the style catalog and scales the
 * image, and onResume loads the model on one HandlerThread, which later serves every style run. A
 * style tap runs startStyleTransfer, whose background work in transferStyle posts results to the
 * UI thread; that resets the mode tabs and reapplies the selected blend filter. The All,
 * Background and People tabs switch artMode (0, 1, 2), which decides whether saving captures
 * saveLayout or peopleLayout for the EditListener. currentBitmap, pixels and floatPixels are
 * shared between the UI thread and the inference thread, and the pixel buffers are sized once from
 * the scaled image.
 */
package com.obravia.artnew;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;

import lib.common.filter.ImageSource;
import app.art.editor.R;
import app.art.editor.RecyclerTouchListener;
import app.art.editor.StyleAdapter;
import app.art.editor.StyleItem;
import lib.common.filter.tools.ItemSelectListener;
import lib.common.filter.model.FilterItem;
import app.syvavex.core.touch.PeopleTouchListener;
import app.art.styles.data.catalog.ImageLinks;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import top.defaults.colorpicker.ColorPickerView;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import org.tensorflow.contrib.android.TensorFlowInferenceInterface;

/**
 * DialogFragment acts as its own click listener for every bound control and as the filter list's
 * selection callback, so onClick and onItemSelected dispatch on view id or list position.
 */
public class ShowImageDialog extends DialogFragment implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener, ItemSelectListener.Callback {
    private RelativeLayout saveLayout;
    private RelativeLayout chooseColorLayout;
    private AppCompatActivity activity;
    private Context context;
    private View rootView;
    private ImageView addImageButton;
    private ImageView addColorButton;
    private ImageView peopleArtImage;
    private ImageView backgroundPeopleImage;
    private RelativeLayout peopleLayout;
    private ImageView peopleImage;
    private RelativeLayout controlTypeLayout;
    private ImageView filterImageButton;

    TextView chooseColorText;
    TextView cancelColorText;
    TextView allTab;
    TextView peopleTab;
    TextView backgroundTab;
    RelativeLayout controlLayout;

    ImageView backButton;
    ImageView saveButton;

    /**
     * Horizontal layout manager for the style strip, kept so the same manager stays attached to
     * styleRecycler.
     */
    private RecyclerView.LayoutManager horizontalManager;
    /**
     * Image supplied through the three-argument constructor; the Background and People tabs
     * rescale it in place to the preview's size before showing or blending it.
     */
    private Bitmap sourceBitmap;
    /**
     * Renders blend filters on the GPU; transferStyle's UI posts set its input image to the styled
     * currentBitmap, and showFilterPreview applies the chosen filter to it.
     */
    private GPUImage effectRenderer;
    private RecyclerView filterRecycler; //filter
    boolean fastMode = false;
    /**
     * Number of horizontal strips the image is cut into for the model; setupImages sets it to 1,
     * so each run sends the whole image at once.
     */
    int splitCount = 8;
    /**
     * One-hot vector fed to the model's style_num input; transferStyle sets only the entry at
     * selectedStyle to 1, so selectedStyle must stay in 0..25.
     */
    final float styleWeights[] = new float[26];
    private ImageView previewImage = null;
    private ImageView originalImage = null;
    private EditListener listener;
    /**
     * Styled image shown in previewImage; transferStyle replaces it on the inference thread and
     * the UI-thread posts read it afterwards.
     */
    private Bitmap currentBitmap = null;
    /**
     * Scaled, unstyled image; each style run starts from a copy of it, and every blend filter
     * takes it as its second input.
     */
    private Bitmap displayBitmap = null;
    private ArrayList<StyleItem> styleItems = new ArrayList<>();


    /**
     * With a 256 MB heap this is 32 MB (heaps past 2 GB count as 2 GB, which an int holds). It is used only as the cache size below.
     */
    final int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    /**
     * One eighth of the heap limit, in bytes, as the cache size below.
     */
    final int memClass = maxMemory / 8;
    /**
     * Handler on inferenceThread; it stays null until the first onResume, and postToBackground
     * drops work while it is null.
     */
    Handler backgroundHandler;
    HandlerThread inferenceThread;

    /**
     * Model session, created and closed only on inferenceThread; every feed, run and fetch happens
     * there too.
     */
    TensorFlowInferenceInterface inferenceInterface;
    ColorPickerView colorPicker;
    /**
     * One packed ARGB int per pixel of currentBitmap, reused by every style run.
     */
    int[] pixels;
    /**
     * Three floats (R, G, B) per pixel, so its length is always three times that of pixels.
     */
    float[] floatPixels;
    private Dialog loadingDialog = null;

    //viewmode
    int selectedStyle = 0;
    /**
     * Starts at 1 to match bindViews, which marks filter item 1 as selected on first bind.
     */
    int selectedFilter = 1;
    private RecyclerView styleRecycler;
    private StyleAdapter styleAdapter;
    private SeekBar alphaSeekBar;

    {
        // a cache sized by memClass is built but never kept
        new LruCache<String, Bitmap>(memClass) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                return value.getByteCount();

            }
        };
    }

    /**
     * 0 = All, 1 = Background, 2 = People; the save button captures peopleLayout only in mode 2
     * and saveLayout otherwise.
     */
    private int artMode = 0;

    /**
     * Host callbacks: onRequestImage receives tag 115 from the add-image button, and onPreview and
     * onSave receive a snapshot bitmap of a layout (null if capture failed).
     */
    public interface EditListener {
        void onBack();

        void onRequestImage(int tag);

        void onPreview(Bitmap view);

        void onSave(Bitmap view);
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance keeps rootView, the model session and its thread across
        // configuration changes, which the null checks in onCreateView and onResume depend on.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posting the close before quitSafely matters: quitSafely still runs messages already
        // queued, while a post made after quit would be dropped and the session left open.
        if (inferenceThread != null) {
            postToBackground(new Runnable() {
                @Override
                public void run() {
                    if (inferenceInterface != null) {
                        inferenceInterface.close();
                    }
                }
            });
            inferenceThread.quitSafely();
        }
    }

    ArrayList<FilterItem> filterItems = new ArrayList<>();
    private ItemSelectListener filterAdapter; //filterAdapter


    GPUImageFilter currentFilter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A retained rootView may still be attached to the previous window's container; it has to
        // be detached first, because a view with a parent cannot be added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_show_image2, container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // bindViews runs on every view creation, so adapters, listeners and the GPUImage renderer
        // are rebuilt even when the inflated view is reused.
        bindViews();
        return rootView;


    }


    /**
     * The model loads only on the first resume, and onDestroy closes it. setRetainInstance keeps it
     * across configuration changes. Style runs posted later queue behind the load on the same
     * single HandlerThread.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();
        // Both checks together make sure the thread and the model load are created only once per
        // instance.
        if (inferenceInterface == null && inferenceThread == null) {
            inferenceThread = new HandlerThread("inference");
            inferenceThread.start();
            backgroundHandler = new Handler(inferenceThread.getLooper());
            showLoadingDialog(getResources().getString(R.string.title_load_model));
            postToBackground(new Runnable() {
                @Override
                public void run() {
                    inferenceInterface = new TensorFlowInferenceInterface(activity.getAssets(), MODEL_FILE);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            });

        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is embedded rather than shown as a dialog, so the
        // window is only resized in the dialog case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the dialog window to the whole screen with a black backdrop behind the
            // image.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadStyles needs styleAdapter, which bindViews has already created in onCreateView, and
        // setupImages needs the bound image views and layouts.
        loadStyles();
        setupImages();

    }


    @Override
    public void onClick(View v) {
        // Each branch tests its own id; the ids are distinct, so only one branch acts per click.
        if (v.getId() == R.id.img_filter_image) {
            if (listener != null) {
                listener.onPreview(captureView(saveLayout));
            }
        }
        if (v.getId() == R.id.tc_cancel_color) {
            chooseColorLayout.setVisibility(View.GONE);
        }
        // Hides the background photo so the picked solid color on peopleLayout shows behind the
        // cut-out.
        if (v.getId() == R.id.tv_choose_color) {
            backgroundPeopleImage.setVisibility(View.GONE);
            peopleLayout.setBackgroundColor(colorPicker.getColor());
            chooseColorLayout.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.img_add_color) {
            chooseColorLayout.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.img_add_image) {
            if (listener != null) {
                // Tag 115 identifies this image request to the host's onRequestImage.
                listener.onRequestImage(115);
            }
        }
        if (v.getId() == R.id.tv_art_all) {
            peopleLayout.setVisibility(View.GONE);
            artMode = 0;
            addColorButton.setVisibility(View.GONE);
            addImageButton.setVisibility(View.GONE);
            peopleArtImage.setVisibility(View.GONE);
            allTab.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
            allTab.setTextColor(getResources().getColor(R.color.colorRed));
            peopleTab.setBackground(null);
            peopleTab.setTextColor(getResources().getColor(R.color.black));
            backgroundTab.setBackground(null);
            backgroundTab.setTextColor(getResources().getColor(R.color.black));
        }
        if (v.getId() == R.id.tv_art_background) {
            artMode = 1;
            peopleLayout.setVisibility(View.GONE);
            addColorButton.setVisibility(View.GONE);
            addImageButton.setVisibility(View.GONE);
            // Assumes previewImage currently holds a bitmap drawable, which setupImages and
            // transferStyle supply.
            Bitmap previewBitmap = ((BitmapDrawable) previewImage.getDrawable()).getBitmap();
            // Only widths are compared; a differing width rescales the source to the preview size
            // without filtering, e.g. a 540x360 source becomes 1080x720 for a 1080x720 preview.
            if (sourceBitmap != null && previewBitmap.getWidth() != sourceBitmap.getWidth()) {
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, previewBitmap.getWidth(), previewBitmap.getHeight(), false);
            }
            final Bitmap sourceTmp = sourceBitmap;
            if (sourceTmp != null) {
                peopleArtImage.setImageBitmap(sourceTmp);
                peopleArtImage.setVisibility(View.VISIBLE);
            }
            backgroundTab.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
            backgroundTab.setTextColor(getResources().getColor(R.color.colorRed));
            peopleTab.setBackground(null);
            peopleTab.setTextColor(getResources().getColor(R.color.black));
            allTab.setBackground(null);
            allTab.setTextColor(getResources().getColor(R.color.black));

        }
        if (v.getId() == R.id.tv_art_people) {
            final Bitmap previewBitmap = ((BitmapDrawable) previewImage.getDrawable()).getBitmap();
            // peopleLayout takes the preview bitmap's pixel size, centered, so the blended cut-out
            // lines up with the styled image below it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewBitmap.getWidth(), previewBitmap.getHeight());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            peopleLayout.setLayoutParams(params);
            peopleLayout.invalidate();
            if (sourceBitmap != null && previewBitmap.getWidth() != sourceBitmap.getWidth()) {
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, previewBitmap.getWidth(), previewBitmap.getHeight(), false);
            }
            peopleLayout.setVisibility(View.VISIBLE);
            artMode = 2;
            addColorButton.setVisibility(View.VISIBLE);
            addImageButton.setVisibility(View.VISIBLE);
            if (sourceBitmap != null) {
                // Keeps preview pixels only where the source is opaque, giving the styled people
                // cut-out shown in peopleImage.
                Bitmap newBitmap = blendBitmaps(previewBitmap, sourceBitmap);
                peopleImage.setVisibility(View.VISIBLE);
                peopleImage.setImageBitmap(newBitmap);
            }
            peopleTab.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
            peopleTab.setTextColor(getResources().getColor(R.color.colorRed));
            allTab.setBackground(null);
            allTab.setTextColor(getResources().getColor(R.color.black));
            backgroundTab.setBackground(null);
            backgroundTab.setTextColor(getResources().getColor(R.color.black));
        }
        if (v.getId() == R.id.img_back) {
            if (listener != null) {
                listener.onBack();
            }
        }
        if (v.getId() == R.id.img_save_art) {
            if (listener != null) {
                if (listener != null) {
                    // onBack is called before the capture, and the layouts are still drawable at
                    // that point, so the snapshot is taken from the views as they are.
                    listener.onBack();
                }
                // Modes 0 and 1 both save saveLayout, which holds the styled image and the
                // background overlay; mode 2 saves only the people composition.
                if (artMode == 0) {
                    listener.onSave(captureView(saveLayout));
                } else if (artMode == 1) {
                    listener.onSave(captureView(saveLayout));
                } else {
                    listener.onSave(captureView(peopleLayout));
                }


            }

        }
    }

    private void bindViews() {


        // A new renderer is made per bind, so its image is set again by the next transferStyle
        // post.
        effectRenderer = new GPUImage(activity);
        //filter
        filterRecycler = (RecyclerView) rootView.findViewById(R.id.lv_filter_art);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        filterRecycler.setLayoutManager(layoutManager);
        filterItems.clear();
        // Rebuilt list fixes the positions used by selectFilter: 0 is the unfiltered original, 1
        // is color dodge.
        filterItems = buildFilterItems();
        filterItems.get(1).setSelected(true);

        filterAdapter = new ItemSelectListener(filterItems, context);
        filterAdapter.setListener(this);
        filterRecycler.setAdapter(filterAdapter);

        filterImageButton = rootView.findViewById(R.id.img_filter_image);
        filterImageButton.setOnClickListener(this);
        saveLayout = rootView.findViewById(R.id.rl_save);
        controlTypeLayout = rootView.findViewById(R.id.rl_control_type);

        chooseColorText = rootView.findViewById(R.id.tv_choose_color);
        chooseColorText.setOnClickListener(this);
        // chooseColor layout
        cancelColorText = rootView.findViewById(R.id.tc_cancel_color);
        cancelColorText.setOnClickListener(this);
        chooseColorLayout = rootView.findViewById(R.id.rl_choose_color);
        chooseColorLayout.setVisibility(View.GONE);
        addImageButton = rootView.findViewById(R.id.img_add_image);
        addImageButton.setOnClickListener(this);
        addColorButton = rootView.findViewById(R.id.img_add_color);
        addColorButton.setOnClickListener(this);

        //add peopleImage
        peopleArtImage = rootView.findViewById(R.id.img_people_art);
        peopleArtImage.setVisibility(View.GONE);
        backgroundPeopleImage = rootView.findViewById(R.id.img_background_people);
        peopleLayout = rootView.findViewById(R.id.rl_art_people);
        colorPicker = (ColorPickerView) rootView.findViewById(R.id.colorPicker);
        peopleImage = rootView.findViewById(R.id.img_people);
        peopleImage.setOnTouchListener(new PeopleTouchListener(false));
        peopleImage.setVisibility(View.GONE);
        // control layout
        controlLayout = rootView.findViewById(R.id.rl_control);
        controlLayout.setVisibility(View.GONE);
        allTab = rootView.findViewById(R.id.tv_art_all);
        allTab.setOnClickListener(this);
        peopleTab = rootView.findViewById(R.id.tv_art_people);
        peopleTab.setOnClickListener(this);
        backgroundTab = rootView.findViewById(R.id.tv_art_background);
        backgroundTab.setOnClickListener(this);
        // return & save
        backButton = rootView.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        saveButton = rootView.findViewById(R.id.img_save_art);
        saveButton.setOnClickListener(this);

        previewImage = (ImageView) rootView.findViewById(R.id.image_preview);
        originalImage = (ImageView) rootView.findViewById(R.id.image_orig);

        styleRecycler = rootView.findViewById(R.id.my_rec_vw);
        this.horizontalManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        styleRecycler.setLayoutManager(horizontalManager);
        styleAdapter = new StyleAdapter(styleItems, context);
        styleRecycler.setAdapter(styleAdapter);
        // A tap on a style resets the tabs to All and starts a new run; the mode tabs are shown
        // only when a source image was supplied, because Background and People need it.
        styleRecycler.addOnItemTouchListener(new RecyclerTouchListener(activity.getApplicationContext(), styleRecycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (sourceBitmap == null) {
                    controlTypeLayout.setVisibility(View.GONE);
                } else {
                    controlTypeLayout.setVisibility(View.VISIBLE);
                }
                peopleLayout.setVisibility(View.GONE);
                artMode = 0;
                addColorButton.setVisibility(View.GONE);
                addImageButton.setVisibility(View.GONE);
                peopleArtImage.setVisibility(View.GONE);
                allTab.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
                allTab.setTextColor(getResources().getColor(R.color.colorRed));
                peopleTab.setBackground(null);
                peopleTab.setTextColor(getResources().getColor(R.color.black));
                backgroundTab.setBackground(null);
                backgroundTab.setTextColor(getResources().getColor(R.color.black));
                startStyleTransfer(position);
                // Re-sizes the layouts to the image aspect after each style pick.
                fitLayoutToImage();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        alphaSeekBar = rootView.findViewById(R.id.seekBar);
        // Set before the listener is attached, so the 80 does not change alpha until the user
        // moves the bar.
        alphaSeekBar.setProgress(80);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to alpha over 0..100, e.g. 80 gives 0.8, applied to both the
                // styled preview and the people cut-out.
                peopleImage.setAlpha(seekBar.getProgress() / 100f);
                previewImage.setAlpha(seekBar.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Tapping the preview toggles the style strip and the alpha bar separately, each flipping
        // its own current visibility.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (styleRecycler != null) {
                    if (styleRecycler.getVisibility() == View.VISIBLE) {
                        styleRecycler.setVisibility(View.GONE);
                    } else {
                        styleRecycler.setVisibility(View.VISIBLE);
                    }
                }
                if (alphaSeekBar != null) {
                    if (alphaSeekBar.getVisibility() == View.VISIBLE) {
                        alphaSeekBar.setVisibility(View.GONE);
                    } else {
                        alphaSeekBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Shows the supplied image in the overlay views right after bind, before any tab rescales
        // it.
        if (sourceBitmap != null) {
            peopleArtImage.setImageBitmap(sourceBitmap);
            peopleImage.setImageBitmap(sourceBitmap);
        }
    }


    private static final String MODEL_FILE = "file:///android_asset/pencil.so";

    /**
     * Entry 0 has a null filter because showFilterPreview treats position 0 as no blend; the order
     * here defines the positions selectFilter uses.
     */
    private ArrayList<FilterItem> buildFilterItems() {
        ArrayList<FilterItem> filterItems = new ArrayList<>();
        filterItems.add(new FilterItem(getResources().getString(R.string.origin), null));
        filterItems.add(new FilterItem(getResources().getString(R.string.color_dodge), new GPUImageColorDodgeBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.color_burn), new GPUImageColorBurnBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.exclusion), new GPUImageExclusionBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.hard_light), new GPUImageHardLightBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.lighten), new GPUImageLightenBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.add), new GPUImageAddBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.divide), new GPUImageDivideBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.multiply), new GPUImageMultiplyBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.screen), new GPUImageScreenBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.color), new GPUImageColorBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.linear_burn), new GPUImageLinearBurnBlendFilter()));
        filterItems.add(new FilterItem(getResources().getString(R.string.soft_light), new GPUImageSoftLightBlendFilter()));
        return filterItems;
    }

    private void setupImages() {
        try {
            // Fills currentBitmap and displayBitmap, both scaled to fit the screen.
            loadAndScaleImage();
            // the whole image goes through the model in one pass
            splitCount = 1;
            // For a 1080x720 image this gives 777,600 ints and 2,332,800 floats; transferStyle
            // indexes both buffers by these sizes, so they must match currentBitmap's dimensions.
            pixels = new int[currentBitmap.getWidth() * currentBitmap.getHeight()];
            floatPixels = new float[currentBitmap.getWidth() * currentBitmap.getHeight() * 3];
            originalImage.setImageBitmap(displayBitmap);
            previewImage.setImageBitmap(currentBitmap);
            // saveLayout is sized to the displayed bitmap and centered, then fitLayoutToImage
            // rescales it to the screen.
            Bitmap fwb = ((BitmapDrawable) originalImage.getDrawable()).getBitmap();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fwb.getWidth(), fwb.getHeight());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            saveLayout.setLayoutParams(params);
            saveLayout.invalidate();
            fitLayoutToImage();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showFilterPreview(int position) {
        try {
            // Position 0 shows the styled image with no blend.
            if (position == 0) {
                previewImage.setImageBitmap(currentBitmap);
            } else {
                if (currentBitmap == null) {
                    // Without a styled image yet, the renderer works on the unstyled
                    // displayBitmap.
                    effectRenderer.setImage(displayBitmap);
                }
                // The filter is looked up by the item's display name, not its position, and blends
                // the renderer's image with displayBitmap.
                currentFilter = createFilterByName(filterItems.get(position).getName());
                effectRenderer.setFilter(currentFilter);
                previewImage.setImageBitmap(effectRenderer.getBitmapWithFilterApplied());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFastMode() {
        return fastMode;
    }

    private void loadStyles() {
        styleItems.clear();
        for (int i = 0; i < ImageLinks.STYLES.length; i++) {
            // Each catalog entry becomes one unselected StyleItem; a failing entry shows a toast
            // and asks the host to go back, but the loop still tries the remaining entries.
            try {
                styleItems.add(new StyleItem(ImageLinks.resolve(ImageLinks.STYLES[i]), false));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Oops! Some error occurred!", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onBack();
                }
            }

        }
        styleAdapter.notifyDataSetChanged();
    }

    private void selectFilter(int position) {
        selectedFilter = position;
        // Leaves exactly one item selected when position is in range, and none when it is not.
        for (int i = 0; i < filterItems.size(); i++) {
            if (position == i) {
                filterItems.get(i).setSelected(true);
            } else {
                filterItems.get(i).setSelected(false);
            }

        }
        filterAdapter.notifyDataSetChanged();
        showFilterPreview(position);
    }


    private void startStyleTransfer(final int position) {
        // -1 keeps the previous style, though the loop below then clears every selection mark.
        if (position != -1) {
            selectedStyle = position;
        }
        if (controlLayout.getVisibility() == View.GONE) {
            controlLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < styleItems.size(); i++) {
            if (i == position) {
                styleItems.get(i).setSelected(true);
            } else {
                styleItems.get(i).setSelected(false);
            }
        }
        styleAdapter.notifyDataSetChanged();
        // The dialog is dismissed from the background run's UI post, on success or on error.
        showLoadingDialog(getResources().getString(R.string.title_loading));
        // The run queues on inferenceThread behind the model load, so a tap right after resume
        // waits for the model rather than failing.
        postToBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    transferStyle();
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity.getApplicationContext(), "Oops! Some error occurred!", Toast.LENGTH_SHORT).show();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }


    private void transferStyle() {
        Log.e("asdfashdfefasd", "background");
        // Memory info is read on the inference thread but its values are not used further here.
        ActivityManager activityManager = (ActivityManager) activity.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Each run starts from the unstyled image, so styles never stack on top of earlier
        // results.
        currentBitmap = Bitmap.createBitmap(displayBitmap);
        // one-hot weights selecting the chosen style
        for (int i = 0; i < 26; i++) {
            if (i == selectedStyle) {
                styleWeights[i] = 1f;
            } else {
                styleWeights[i] = 0f;
            }
        }
        // Reads the whole image into pixels once; each strip then reads its own slice of rows.
        currentBitmap.getPixels(pixels, 0, currentBitmap.getWidth(), 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
        for (int split = 0; split < splitCount; ++split) {

            // Each strip covers height / splitCount rows; with splitCount 1 the single strip is
            // the whole image.
            int floatValuesLength = floatPixels.length / splitCount;
            float[] floatValues = new float[floatValuesLength];
            int localLength = pixels.length / splitCount;
            for (int p = 0; p < localLength; p++) {
                int val = pixels[p + (split * localLength)];
                // Unpacks ARGB into RGB floats in 0..1, e.g. 0xFF804020 gives 128/255 = 0.502,
                // 64/255 = 0.251 and 32/255 = 0.125; alpha is dropped.
                floatValues[p * 3] = ((val >> 16) & 0xFF) / 255.0f;
                floatValues[p * 3 + 1] = ((val >> 8) & 0xFF) / 255.0f;
                floatValues[p * 3 + 2] = (val & 0xFF) / 255.0f;
            }

            Log.i(ShowImageDialog.class.getName(), "Sending following data to tensorflow : floarValuesInput length : "
                    + floatValuesLength + " image bitmap height :" + currentBitmap.getHeight() + " image bitmap width : " + currentBitmap.getWidth());
            // Input shape is [1, strip height, width, 3], matching the float layout filled just
            // above.
            inferenceInterface.feed("input", floatValues, 1, currentBitmap.getHeight() / splitCount, currentBitmap.getWidth(), 3);
            inferenceInterface.feed("style_num", styleWeights, 26);
            // isFastMode only reports the fastMode field, which nothing here changes from false.
            inferenceInterface.run(new String[]{"transformer/expand/conv3/conv/Sigmoid"}, isFastMode());
            float[] floatValues2 = new float[floatPixels.length / splitCount];

            try {
                floatValues2 = new float[currentBitmap.getWidth() * (currentBitmap.getHeight() + 10) * 3];
                inferenceInterface.fetch("transformer/expand/conv3/conv/Sigmoid", floatValues2);
            } catch (Exception ex) {
                floatValues2 = new float[currentBitmap.getWidth() * (currentBitmap.getHeight() + 10) * 3];
                inferenceInterface.fetch("transformer/expand/conv3/conv/Sigmoid", floatValues2);
            }
            for (int p = 0; p < localLength; p++) {
                // Output values in 0..1 are scaled to 0..255 and truncated, e.g. 0.5 gives 127,
                // with alpha forced opaque.
                pixels[p + (split * localLength)] = 0xFF000000 | ((int) (floatValues2[p * 3] * 255) << 16) | ((int) (floatValues2[p * 3 + 1] * 255) << 8) | ((int) (floatValues2[p * 3 + 2] * 255));
            }
            // A mutable copy is taken because setPixels needs a mutable bitmap, and the copy from
            // createBitmap(Bitmap) may not be one.
            currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            currentBitmap.setPixels(pixels, 0, currentBitmap.getWidth(), 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight());
            // Each strip pushes a partial result to the screen and reapplies the current blend
            // filter.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    previewImage.setImageBitmap(currentBitmap);
                    effectRenderer.setImage(currentBitmap);
                    resetFilterModeFor(selectedFilter);
                }
            });
        }
        // Final update after all strips: sets the renderer image, shows the preview, dismisses the
        // loading dialog and re-renders the selected filter.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (previewImage != null) {
                    effectRenderer.setImage(currentBitmap);
                    previewImage.setVisibility(View.VISIBLE);
                    previewImage.setImageBitmap(currentBitmap);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    resetFilterModeFor(selectedFilter);
                }
            }
        });
    }


    /**
     * Returns the tabs to All (mode 0), hiding the people and background overlays, then re-renders
     * the given filter over the current styled image.
     */
    private void resetFilterModeFor(int position) {
        selectedFilter = position;
        peopleLayout.setVisibility(View.GONE);
        artMode = 0;
        addColorButton.setVisibility(View.GONE);
        addImageButton.setVisibility(View.GONE);
        peopleArtImage.setVisibility(View.GONE);
        allTab.setBackground(getResources().getDrawable(R.drawable.custom_ll_select));
        allTab.setTextColor(getResources().getColor(R.color.colorRed));
        peopleTab.setBackground(null);
        peopleTab.setTextColor(getResources().getColor(R.color.black));
        backgroundTab.setBackground(null);
        backgroundTab.setTextColor(getResources().getColor(R.color.black));
        selectFilter(position);
    }


    /**
     * Filters are matched by their localized display name, so names must stay distinct across the
     * string resources. An unmatched name falls back to GPUImageColorDodgeBlendFilter, the class also used for color_dodge.
     * Each filter receives displayBitmap.
     */
    private GPUImageFilter createFilterByName(String name) {
        GPUImageTwoInputFilter ret = null;
        if (name.equals(getResources().getString(R.string.color_burn))) {
            ret = new GPUImageColorBurnBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.color_dodge))) {
            ret = new GPUImageColorDodgeBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.exclusion))) {
            ret = new GPUImageExclusionBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.hard_light))) {
            ret = new GPUImageHardLightBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.lighten))) {
            ret = new GPUImageLightenBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.add))) {
            ret = new GPUImageAddBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.divide))) {
            ret = new GPUImageDivideBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }
        if (name.equals(getResources().getString(R.string.multiply))) {
            ret = new GPUImageMultiplyBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.screen))) {
            ret = new GPUImageScreenBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.color))) {
            ret = new GPUImageColorBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.nomal))) {
            ret = new GPUImageNormalBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.soft_light))) {
            ret = new GPUImageSoftLightBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        if (name.equals(getResources().getString(R.string.linear_burn))) {
            ret = new GPUImageLinearBurnBlendFilter();
            ret.setBitmap(displayBitmap);
            return ret;
        }

        ret = new GPUImageColorDodgeBlendFilter();
        ret.setBitmap(displayBitmap);
        return ret;

    }


    private void showLoadingDialog(String message) {
        // Each call builds a new dialog and replaces the reference, so the dismiss calls elsewhere
        // reach only the latest one.
        loadingDialog = new Dialog(context);
        // Not cancelable, so the user waits for the model load or style run to finish.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading_file);
        TextView tv_description = loadingDialog.findViewById(R.id.tv_description);
        tv_description.setText(message);
        loadingDialog.show();
    }

    // fit  Layout
    private void fitLayoutToImage() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthScreen = metrics.widthPixels;
        // Landscape or square: width fills the screen and height follows the aspect, e.g. screen
        // 1080 and a 2160x1440 image give scale 0.5 and height 720.
        if (displayBitmap.getWidth() >= displayBitmap.getHeight()) {
            float scale = computeScaleFactor(displayBitmap.getWidth());
            int realHeight = (int) (scale * displayBitmap.getHeight());
            resizeView(saveLayout,
                    widthScreen,
                    realHeight);
            resizeView(peopleLayout,
                    widthScreen,
                    realHeight);
            resizeView(backgroundPeopleImage,
                    widthScreen,
                    realHeight);
        }
        if (displayBitmap.getWidth() < displayBitmap.getHeight()) {
            // Portrait: the delay lets saveLayout finish layout so getHeight is non-zero; width
            // follows the aspect, e.g. height 1600 and a 900x1200 image give width 1200.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    float scaleHeight = (float) saveLayout.getHeight() / (float) displayBitmap.getHeight();
                    int realWidth = (int) (scaleHeight * displayBitmap.getWidth());
                    resizeView(saveLayout, realWidth, saveLayout.getHeight());
                    resizeView(peopleLayout, realWidth, saveLayout.getHeight());
                }
            }, 500);

        }
    }

    public void resizeView(View viewElement, int width, int height) {
        Log.d("ShowImageActivity", "setRootHeight: ");
        // Starts from the view's existing params so its margins and other rules carry over, then
        // overrides the size and re-centers.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewElement.getLayoutParams());
        params.height = height;
        params.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        viewElement.setLayoutParams(params);
        viewElement.invalidate();
    }


    private Bitmap loadAndScaleImage() {
        currentBitmap = ImageSource.getBitmap();
        if (currentBitmap == null) {
            Toast.makeText(activity.getApplicationContext(), "Some error occurred!", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        int bitmapWidth = currentBitmap.getWidth();
        int bitmapHeight = currentBitmap.getHeight();
        // Landscape scaling looks only at the height: if the screen is narrower than or equal to
        // the height, the height becomes the screen width, e.g. 4000x3000 on a 1080 screen gives
        // 1440x1080.
        if (bitmapWidth > bitmapHeight) {

            int screenWidth = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            if (screenWidth > bitmapHeight) {
                // The image is small enough, so it is kept at its own size.
                displayBitmap = ImageSource.getBitmap();
            } else {
                currentBitmap = Bitmap.createScaledBitmap(currentBitmap,
                        bitmapWidth * screenWidth / bitmapHeight, screenWidth, false);
                // displayBitmap is made from the already scaled currentBitmap at the same size,
                // giving a second bitmap with equal dimensions.
                displayBitmap = Bitmap.createScaledBitmap(currentBitmap,
                        bitmapWidth * screenWidth / bitmapHeight, screenWidth, false);
            }
        } else {
            // Portrait or square: the width is matched to the screen instead, e.g. 3000x4000 on a
            // 1080 screen gives 1080x1440.
            int screenWidth = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            if (screenWidth > bitmapWidth) {
                displayBitmap = ImageSource.getBitmap();
            } else {
                currentBitmap = Bitmap.createScaledBitmap(currentBitmap,
                        screenWidth, bitmapHeight * screenWidth / bitmapWidth, false);
                displayBitmap = Bitmap.createScaledBitmap(currentBitmap,
                        screenWidth, bitmapHeight * screenWidth / bitmapWidth, false);
            }
        }
        Log.d("ShowImageActivity", currentBitmap.getHeight() + " :height - width: " + currentBitmap.getWidth());
        return currentBitmap;
    }


    private Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                // Uses the measured size, so a view not yet measured has zero size; createBitmap
                // then throws, and the catch leaves the result null.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                // Draws the view and its children as they currently appear, including alpha and
                // visibility.
                view.draw(canvas);
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }

        }
        // Null when the view is null or capture failed, and the listener callbacks receive that
        // null.
        return bitmap;
    }

    @Override
    public void onItemSelected(int position) {
        // Selecting a filter also resets the tabs to All.
        resetFilterModeFor(position);
    }

    public void showPeopleBackground(Bitmap bitmap) {
        // Shows a host-supplied bitmap behind the people cut-out; choosing a solid color hides it
        // again.
        backgroundPeopleImage.setImageBitmap(bitmap);
        backgroundPeopleImage.setVisibility(View.VISIBLE);
    }

    public void setActionListener(EditListener listener) {
        this.listener = listener;
    }


    /**
     * Ratio of screen width to the given width, e.g. 1080 / 2160 = 0.5; widths above the screen
     * give a factor below 1.
     */
    public float computeScaleFactor(int width) {
        Log.d("ShowImageActivity", "calculateScaleFrame: bitmapWidth" + width);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (float) metrics.widthPixels / (float) width;

    }

    /**
     * Synchronized with onResume so backgroundHandler is seen once set; a runnable posted before
     * the first resume is dropped.
     */
    public synchronized void postToBackground(Runnable runnable) {
        if (backgroundHandler != null) {
            backgroundHandler.post(runnable);
        }
    }

    /**
     * Draws fg, then bg with DST_IN, which keeps fg's pixels scaled by bg's alpha; fg survives
     * only where bg is opaque, and the result has fg's size.
     */
    private Bitmap blendBitmaps(Bitmap fg, Bitmap bg) {
        Paint paint = new Paint();
        Bitmap result = Bitmap.createBitmap(fg.getWidth(), fg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);

        mCanvas.drawBitmap(fg, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // bg is drawn at the origin without scaling, which is why callers first rescale
        // sourceBitmap to the preview's size.
        mCanvas.drawBitmap(bg, 0, 0, paint);
        return result;
    }

    /**
     * Views are bound through activity, so this constructor must be used. The framework's
     * re-creation through the no-arg constructor leaves sourceBitmap null; onAttach sets the others.
     */
    public ShowImageDialog(AppCompatActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.sourceBitmap = bitmap;
    }

    public ShowImageDialog() {
    }

}
