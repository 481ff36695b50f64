/*
 * Runs a full-screen dialog in which the user mirrors a source bitmap into two-pane or four-pane
 * layouts, picks a 3D border shape, an aspect ratio, effects and frames, and then gets the
 * composed image back as a new bitmap. show2 stores the bitmap in a static field, and onCreateView
 * copies it into mainBitmap before the inner MirrorCanvasView is built, because that view reads
 * its size in its constructor. Footer clicks switch ViewFlipper pages, change the canvas view's
 * tile index and call updateLayout, which recomputes every rect from the ratio fields and the view
 * size and then rebuilds the tiles from those rects. Saving renders the current tile offscreen and
 * passes the result to SaveCallback; higher mode and shape indexes first need premium or a reward.
 * LoadBorderTask fetches border bitmaps with Glide on a background thread and hands them to the
 * canvas view.
 */
package com.obravia.libmirrorimage.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.dialog.MakeDialogCheckRemoveAds;

import app.image.FeatureType;
import lib.photo.mirror.R;
import lib.photo.mirror.adapter.MirrorEffectAdapter;
import lib.photo.mirror.adapter.Shape3dAdapter;
import lib.photo.mirror.listener.OnShapeSelectedListener;
import lib.photo.mirror.model.Shape3dItem;
import lib.photo.mirror.tile.MirrorTile;
import lib.photo.remote.data.links.ImageLinks;
import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.ads.manager.RewardAdManager;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Serves as the click listener for the footer tabs and mode buttons, the listener for both
 * RecyclerView adapters, and the reward listener for the remove-ads dialog, so all user input
 * funnels into this one object.
 */
public class MirrorImageDialog extends DialogFragment implements OnShapeSelectedListener,
        View.OnClickListener, MirrorEffectAdapter.OnItemSelectedListener, MakeDialogCheckRemoveAds.RewardListener {
    private static final String TAG_MIRROR = "MirrorImageDialog";

    /**
     * Created in onCreateView; nearly every method dereferences it, so none of them may run before
     * the view has been created.
     */
    public MirrorImageDialog.MirrorCanvasView mirrorView;
    public ViewFlipper viewFlipper;
    public Animation slideInRight;
    public Animation slideInLeft;
    public Animation slideOutLeft;
    public Animation slideOutRight;
    public RelativeLayout loadingLayout;
    public RecyclerView shape3dRecycler;
    public Shape3dAdapter shapeAdapter;
    /**
     * Set in onCreateView to three quarters of the display height and the full width; every
     * updateLayout and renderToBitmap call receives these two values rather than the view's
     * measured size.
     */
    public int canvasHeight;
    public int canvasWidth;
    /**
     * Length of modeButtons; setMirrorButtonBg fills slots 0 to 14 and loops up to this count, so
     * the count must equal the number of wired mode buttons.
     */
    public int mirrorButtonCount = 15;

    /**
     * Static, so it is shared by every instance: show2 writes it and onCreateView reads it, and
     * the last show2 call decides which bitmap a newly created view uses.
     */
    public static Bitmap sourceBitmap;

    public MirrorImageDialog() {
    }

    /**
     * -1 means no tab is highlighted; setTabBg writes it, and clearFxAndFrame reads it to decide
     * whether OK or Cancel should close the effect page.
     */
    public int selectedTab = -1;
    public SaveCallback saveCallback;
    public ImageView closeButton;
    public ImageView saveButton;
    /**
     * Both arrays stay null until the first setTabBg or setMirrorButtonBg call, which looks the
     * buttons up once and caches them; onCreateView resets them to null so a newly inflated view
     * is wired again.
     */
    public View[] tabButtons;
    public ImageView[] modeButtons;
    /**
     * Indexed by shape position in set3dMode, so each position reported by the shape adapter must
     * be a valid index here.
     */
    public String[] shape3dUrls = ImageLinks.SHAPE_3D_FRAMES;
    public RecyclerView effectRecycler;
    public MirrorEffectAdapter effectAdapter;
    public LinearLayout adsLayout;
    public LinearLayout footerLayout;
    public ConstraintLayout headerLayout;
    public RelativeLayout mirrorContainer;

    /**
     * Added to the top of every pane rect in the three compute methods; with 0 the panes are
     * centred vertically in the canvas.
     */
    public int topOffset = 0;

    /**
     * Drawn by the canvas view unless overlayBitmap is non-null, in which case overlayBitmap is
     * drawn instead, both on screen and in renderToBitmap.
     */
    public Bitmap mainBitmap;
    public Bitmap overlayBitmap;
    /**
     * These matrices belong to the dialog but are rebuilt in place by
     * MirrorCanvasView.resetMatrices for the current view size; the tiles hold references to these
     * same objects, so a reset changes them for every tile.
     */
    public Matrix flipHorizontalMatrix = new Matrix();
    public Matrix flipVerticalMatrix = new Matrix();
    public Matrix flipBothMatrix = new Matrix();
    /**
     * Passed as the second-pane matrix of sideBySideTile and stackedTile; nothing in this class
     * changes it after construction.
     */
    public Matrix extraMatrix = new Matrix();

    /**
     * The canvas view is constructed with 16:16 before onCreateView calls setRatio(0), which is
     * also square, so the first layout and the one after setRatio(0) have the same proportions.
     */
    public float ratioWidth = 16.0f;
    public float ratioHeight = 16.0f;
    public ArrayList<Shape3dItem> shapeItems = new ArrayList<>();
    public EffectFragment effectFragment;
    /**
     * Read once from PrefsHelper at the end of onCreateView, so a premium change while the dialog
     * is open is only seen when the view is created again.
     */
    public boolean adsRemoved;
    /**
     * Set by rewardListener and consumed by one gated save; it lives only in this instance, unlike
     * the persisted rewarded flag in PrefsHelper.
     */
    public boolean rewardEarned = false;
    /**
     * Marks the reward both in memory and in PrefsHelper. The save button checks the persisted
     * flag first, so the next save goes through that branch and clears the flag, which lets it
     * unlock only one save.
     */
    public OnUserEarnedRewardListener rewardListener = rewardItem -> {
        rewardEarned = true;
        FirebaseAnalytics.getInstance(getActivity()).logEvent(AdConfig.rewardedDoneEventName, null);
        PrefsHelper.setRewarded(true);
    };

    /**
     * currentPosition is the last 3D shape position and currentMirrorIndex the last mode button
     * index; the save button compares both against thresholds to decide whether saving needs a
     * reward.
     */
    public int currentPosition;
    public int currentMirrorIndex;

    /**
     * Static accessor that LoadBorderTask uses to show and hide the loading overlay.
     */
    public static RelativeLayout getLoadingView(MirrorImageDialog mirrorImageDialog) {
        return mirrorImageDialog.loadingLayout;
    }

    /**
     * Dispatches by view id. The five tabs call setSelectedTab with their page number (frame maps
     * to 4, 3D to 1). Buttons m1 to m15 select tiles 0 to 14, turn the border off, rebuild the
     * layout and highlight the button, and from m10 onward the save icon shows a crown. Any other
     * id goes to effectFragment, which must already exist from onViewCreated.
     */
    @Override
    public void onClick(View p1) {
        Log.d(TAG_MIRROR, "onClick: ");
        final int psID = p1.getId();
        mirrorView.hasTouchMode = false;
        if (psID == R.id.button_mirror) {
            setSelectedTab(p1, 0);

        } else if (psID == R.id.button_mirror_frame) {
            setSelectedTab(p1, 4);

        } else if (psID == R.id.button_mirror_ratio) {
            setSelectedTab(p1, 2);

        } else if (psID == R.id.button_mirror_effect) {
            setSelectedTab(p1, 3);

        } else if (psID == R.id.button_mirror_3d) {
            setSelectedTab(p1, 1);
            // Opening the 3D tab applies shape 0 at once, which turns the border on and starts
            // loading that shape's border bitmap.
            set3dMode(0);

        } else if (psID == R.id.button_m1) {
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(0)");
            saveButton.setImageResource(R.drawable.yes);
            mirrorView.setCurrentTile(0);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 0);


        } else if (psID == R.id.button_m2) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(1)");
            mirrorView.setCurrentTile(1);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 1);

        } else if (psID == R.id.button_m3) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(2)");
            mirrorView.setCurrentTile(2);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 2);

        } else if (psID == R.id.button_m4) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(3)");
            mirrorView.setCurrentTile(3);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 3);

        } else if (psID == R.id.button_m5) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(4)");
            mirrorView.setCurrentTile(4);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 4);

        } else if (psID == R.id.button_m6) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(5)");
            mirrorView.setCurrentTile(5);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 5);

        } else if (psID == R.id.button_m7) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(6)");
            mirrorView.setCurrentTile(6);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 6);

        } else if (psID == R.id.button_m8) {
            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(7)");
            mirrorView.setCurrentTile(7);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 7);

        } else if (psID == R.id.button_m9) {

            saveButton.setImageResource(R.drawable.yes);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(8)");
            mirrorView.setCurrentTile(8);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 8);


        } else if (psID == R.id.button_m10) {


            Log.d(TAG_MIRROR, "onClick: setCurrentMode(9)");
            saveButton.setImageResource(R.drawable.ic_crown_row);

            mirrorView.setCurrentTile(9);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 9);

        } else if (psID == R.id.button_m11) {

            saveButton.setImageResource(R.drawable.ic_crown_row);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(10)");
            mirrorView.setCurrentTile(10);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 10);

        } else if (psID == R.id.button_m12) {
            saveButton.setImageResource(R.drawable.ic_crown_row);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(11)");
            mirrorView.setCurrentTile(11);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 11);

        } else if (psID == R.id.button_m13) {
            saveButton.setImageResource(R.drawable.ic_crown_row);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(12)");
            mirrorView.setCurrentTile(12);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 12);

        } else if (psID == R.id.button_m14) {
            saveButton.setImageResource(R.drawable.ic_crown_row);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(13)");
            mirrorView.setCurrentTile(13);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 13);

        } else if (psID == R.id.button_m15) {
            saveButton.setImageResource(R.drawable.ic_crown_row);
            Log.d(TAG_MIRROR, "onClick: setCurrentMode(14)");
            mirrorView.setCurrentTile(14);
            mirrorView.hasBorder = false;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
            setMirrorButtonBg(p1, 14);
        } else {
            effectFragment.onButtonClick(psID);
            if (psID == R.id.buttonCancel || psID == R.id.buttonOk) {
                clearFxAndFrame(p1);
            }
        }
    }

    /**
     * Retaining the instance keeps this fragment object and its fields, including the bitmaps and
     * tile state, across activity recreation.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG_MIRROR, "onCreateView: ");
        // The no-title window feature has to be requested before the dialog's content is set,
        // which is why it happens here, before any view is returned.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View ta = inflater.inflate(R.layout.mirror_image_activity, container, false);
        // mainBitmap must be non-null at this point: the MirrorCanvasView constructor below calls
        // getWidth on it.
        mainBitmap = sourceBitmap;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // For example, display metrics of 1080x2400 give a canvas of 1080x1800; the remaining
        // quarter of the height is left for the header and footer.
        canvasHeight = displaymetrics.heightPixels * 3 / 4;
        canvasWidth = displaymetrics.widthPixels;

        // The deprecated Display getters are only a fallback, used when the metrics reported a
        // non-positive width or height.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int width = display.getWidth();
        @SuppressWarnings("deprecation")
        int height = display.getHeight();
        if (canvasWidth <= 0) {
            canvasWidth = width;
        }
        if (canvasHeight <= 0) {
            canvasHeight = height * 3 / 4;
        }

        // The view computes its rects and tiles in its constructor, from the current ratio fields
        // and this size.
        mirrorView = new MirrorImageDialog.MirrorCanvasView(getActivity(), canvasWidth, canvasHeight);
        mirrorContainer = ta.findViewById(R.id.layout_mirror_activity);
        mirrorContainer.addView(mirrorView);
        viewFlipper = ta.findViewById(R.id.mirror_view_flipper);
        shape3dRecycler = ta.findViewById(R.id.recycler_view_shape_3d);

        // bringToFront moves each view to the end of its parent's child list, so the flipper,
        // footer, header and ads bar are drawn above the canvas view added just before.
        viewFlipper.bringToFront();

        footerLayout = ta.findViewById(R.id.mirror_footer);
        footerLayout.bringToFront();
        slideInLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        slideOutLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
        slideInRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        slideOutRight = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        headerLayout = ta.findViewById(R.id.mirror_header);
        headerLayout.bringToFront();
        adsLayout = ta.findViewById(R.id.linearAds);
        adsLayout.bringToFront();
        // Cleared so that the first setTabBg and setMirrorButtonBg calls below look up and wire
        // the buttons of this newly inflated view rather than reuse cached ones.
        tabButtons = null;
        modeButtons = null;
        // The flipper starts on page 0, so this call only wires and highlights the tabs and then
        // returns early without animating.
        setSelectedTab(ta, 0);

        // Wires the fifteen mode buttons, loads their icons and highlights the first one, matching
        // tile 0, which the canvas view shows by default.
        setMirrorButtonBg(ta, 0);
        loadingLayout = ta.findViewById(R.id.loadingView);
        loadingLayout.setVisibility(View.GONE);
        buildShapeItems();
        shapeAdapter = new Shape3dAdapter(shapeItems, getActivity());
        shape3dRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        shape3dRecycler.setAdapter(shapeAdapter);
        shapeAdapter.setListener(this);
        // Switches to 1:1 and rebuilds and redraws the layout; the shape adapter is already
        // attached, so a shape callback from here on finds mirrorView ready.
        setRatio(0);

        effectAdapter = new MirrorEffectAdapter();

        effectRecycler = ta.findViewById(R.id.recycler_view_mirror_effect);

        effectRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        effectRecycler.setAdapter(effectAdapter);
        effectAdapter.setListener(this);

        closeButton = ta.findViewById(R.id.closeScreen);
        setupCloseButton();

        saveButton = ta.findViewById(R.id.button_save_mirror_image);
        setupSaveButton();

        Log.d(TAG_MIRROR, "onCreateView2: ");
        // Read last, after all listeners are set; the save and shape handlers consult this value.
        adsRemoved = PrefsHelper.isPremium();

        return ta;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each start makes the dialog window fill the screen on a black background, overriding the
     * default dialog size.
     */
    @Override
    public void onStart() {
        Log.d(TAG_MIRROR, "onStart: ");
        super.onStart();

        Dialog dialog = getDialog();

        if (null != dialog) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The effect fragment gets a back-reference to this dialog, and commitNow attaches it
        // synchronously, so setSelectedTab for tabs 3 to 5 can call it as soon as this method
        // returns.
        effectFragment = new EffectFragment();
        effectFragment.dialog = this;
        getChildFragmentManager().beginTransaction().replace(R.id.mirror_effect_container, effectFragment).commitNow();
    }

    /**
     * Maps a tab number to a flipper page: 0 goes to page 0, 1 to page 1, 2 to page 2, 3, 4 and 5
     * all go to page 3 with a different fx tab, and 7 goes to page 4 with no tab highlighted. The
     * slide direction follows the page order; for example, going from ratio (page 2) to effect
     * gives slide-in-right and slide-out-left. Other values leave only tab 0 highlighted and the
     * page unchanged.
     */
    public void setSelectedTab(View parent, int btn) {
        Log.d(TAG_MIRROR, "setSelectedTab: ");
        // Runs before the branches so the tabs are wired on the first call; each branch then
        // overwrites this highlight with its own tab.
        setTabBg(parent, 0);
        int currentSelected = viewFlipper.getDisplayedChild();
        //  Mode
        if (btn == 0) {
            if (currentSelected == 0) {
                return;
            }
            viewFlipper.setInAnimation(slideInLeft);
            viewFlipper.setOutAnimation(slideOutRight);
            viewFlipper.setDisplayedChild(0);
        } // 3d
        if (btn == 1) {
            setTabBg(parent, 1);
            if (currentSelected == 1) {
                return;
            }
            if (currentSelected == 0) {
                viewFlipper.setInAnimation(slideInRight);
                viewFlipper.setOutAnimation(slideOutLeft);
            } else {
                viewFlipper.setInAnimation(slideInLeft);
                viewFlipper.setOutAnimation(slideOutRight);
            }
            viewFlipper.setDisplayedChild(1);
        } // ratio
        if (btn == 2) {
            setTabBg(parent, 2);
            if (currentSelected == 2) {
                return;
            }
            if (currentSelected == 0) {
                viewFlipper.setInAnimation(slideInRight);
                viewFlipper.setOutAnimation(slideOutLeft);
            } else {
                viewFlipper.setInAnimation(slideInLeft);
                viewFlipper.setOutAnimation(slideOutRight);
            }
            viewFlipper.setDisplayedChild(2);
        } // effect
        // The effect and frame tabs set the fragment's fx tab before the early return, so
        // switching between them while page 3 is showing still changes the fragment's content.
        if (btn == 3) {
            setTabBg(parent, 3);
            effectFragment.setFxTab(0);
            if (currentSelected == 3) {
                return;
            }
            if (currentSelected == 0 || currentSelected == 2) {
                viewFlipper.setInAnimation(slideInRight);
                viewFlipper.setOutAnimation(slideOutLeft);
            } else {
                viewFlipper.setInAnimation(slideInLeft);
                viewFlipper.setOutAnimation(slideOutRight);
            }
            viewFlipper.setDisplayedChild(3);
        } // frame
        if (btn == 4) {
            setTabBg(parent, 4);
            effectFragment.setFxTab(1);
            if (currentSelected == 3) {
                return;
            }
            if (currentSelected == 5) {
                viewFlipper.setInAnimation(slideInLeft);
                viewFlipper.setOutAnimation(slideOutRight);
            } else {
                viewFlipper.setInAnimation(slideInRight);
                viewFlipper.setOutAnimation(slideOutLeft);
            }
            viewFlipper.setDisplayedChild(3);
        }

        if (btn == 5) {
            setTabBg(parent, 5);
            effectFragment.resetFxTab();
            if (currentSelected == 3) {
                return;
            }

            viewFlipper.setInAnimation(slideInRight);
            viewFlipper.setOutAnimation(slideOutLeft);
            viewFlipper.setDisplayedChild(3);
        }
        // Shows page 4, the page resetFlipper also jumps to, and clears every tab highlight.
        if (btn == 7) {
            setTabBg(parent, -1);
            if (currentSelected == 4) {
                return;
            }
            viewFlipper.setInAnimation(slideInRight);
            viewFlipper.setOutAnimation(slideOutLeft);
            viewFlipper.setDisplayedChild(4);

        }
    }

    /**
     * Indexes 0 to 4 select a tab, and a negative index leaves all tabs in the default style. The
     * array slots match the tab numbers used by setSelectedTab, not the order of the buttons in
     * the layout.
     */
    public final void setTabBg(View parent, int selectedTab) {
        Log.d(TAG_MIRROR, "setTabBg: ");
        this.selectedTab = selectedTab;

        // Looked up and wired once per view. Later calls only restyle the cached views.
        if (tabButtons == null) {
            tabButtons = new View[5];
            tabButtons[0] = parent.findViewById(R.id.button_mirror);
            parent.findViewById(R.id.button_mirror).setOnClickListener(this);

            tabButtons[1] = parent.findViewById(R.id.button_mirror_3d);
            parent.findViewById(R.id.button_mirror_3d).setOnClickListener(this);

            tabButtons[3] = parent.findViewById(R.id.button_mirror_effect);
            parent.findViewById(R.id.button_mirror_effect).setOnClickListener(this);

            tabButtons[2] = parent.findViewById(R.id.button_mirror_ratio);
            parent.findViewById(R.id.button_mirror_ratio).setOnClickListener(this);

            tabButtons[4] = parent.findViewById(R.id.button_mirror_frame);
            parent.findViewById(R.id.button_mirror_frame).setOnClickListener(this);
        }

        // Every button is reset before the selected one is painted, so at most one tab is
        // highlighted at a time.
        for (View b : tabButtons) {
            b.setBackgroundResource(R.drawable.collage_footer_button);
        }

        if (selectedTab >= 0) {
            tabButtons[selectedTab].setBackgroundColor(FeatureType.getAttrColor(getContext(), R.attr.colorMainSelected));
        }
    }

    /**
     * Disables the button for the 600 ms delay, so repeated taps cannot queue several dismiss
     * calls.
     */
    public final void setupCloseButton() {
        Log.d(TAG_MIRROR, "closeDialog: ");
        closeButton.setOnClickListener(p1 -> {
            p1.setClickable(false);
            p1.postDelayed(() -> {
                p1.setClickable(true);
                Log.d(TAG_MIRROR, "closeDialog: MirrorImageDialog.this.dismiss() ");
                MirrorImageDialog.this.dismiss();
            }, 600);
        });
    }

    /**
     * After a 600 ms delay with the button disabled, saving goes straight through for premium
     * users or a persisted reward, which is then cleared. Otherwise a shape position above 19 or a
     * mode index above 9 needs a reward earned in this session, and without one the remove-ads
     * dialog is shown. For example, mode index 12 with no reward opens the dialog, while mode 5
     * saves at once.
     */
    public final void setupSaveButton() {
        Log.d(TAG_MIRROR, "saveDraft: ");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                p1.setClickable(false);
                p1.postDelayed(() -> {
                    p1.setClickable(true);
                    if (adsRemoved || PrefsHelper.isRewarded()) {
                        PrefsHelper.setRewarded(false);
                        // saveCallback has to be set (show2 sets it) before a save succeeds; the
                        // render happens before dismiss so the view still exists.
                        saveCallback.onSaved(mirrorView.renderToBitmap(canvasWidth, canvasHeight));
                        dismiss();

                    } else {

                        if (currentPosition > 19 || currentMirrorIndex > 9) {
                            Log.d(TAG_MIRROR, "saveDraft: >19 || >9");
                            // The in-session reward is consumed by this save, so the next gated
                            // save asks again.
                            if (rewardEarned) {
                                rewardEarned = false;
                                saveCallback.onSaved(mirrorView.renderToBitmap(canvasWidth, canvasHeight));
                                dismiss();
                            } else showRemoveAdsDialog();

                        } else {
                            saveCallback.onSaved(mirrorView.renderToBitmap(canvasWidth, canvasHeight));
                            dismiss();
                        }
                    }
                    Log.d(TAG_MIRROR, "saveDraft: MirrorImageDialog.this.dismiss() ");
                }, 600);

            }
        });
    }

    /**
     * Creates one item per frame URL: even positions use SHAPE_3D_ICONS_EVEN[i / 2] and odd
     * positions SHAPE_3D_ICONS_ODD[(i - 1) / 2]; for example, i = 5 reads ODD[2]. The even icon
     * array needs at least half the frame count rounded up, and the odd one at least half rounded
     * down.
     */
    public final void buildShapeItems() {
        Log.d(TAG_MIRROR, "setDataShape3D: ");
        shapeItems.clear();
        for (int i = 0; i < ImageLinks.SHAPE_3D_FRAMES.length; i++) {
            if (i % 2 == 0) {
                shapeItems.add(new Shape3dItem(ImageLinks.SHAPE_3D_ICONS_EVEN[i / 2]));
            } else {
                shapeItems.add(new Shape3dItem(ImageLinks.SHAPE_3D_ICONS_ODD[(i - 1) / 2]));
            }
        }
    }

    /**
     * Records the mode index used by the save gating, then highlights exactly one button. Button
     * m1 shows icon 2, m2 icon 1, m3 icon 4, m4 icon 3, and m5 to m15 show icons 5 to 15, so
     * MIRROR_ICONS needs at least 16 entries and its entry 0 is not used here.
     */
    public final void setMirrorButtonBg(View parent, int selectedMode) {
        Log.d(TAG_MIRROR, "setMirrorButtonBg: ");
        currentMirrorIndex = selectedMode;
        // Buttons are cached and wired on the first call for each view. selectedMode must be in 0 to
        // mirrorButtonCount − 1.
        if (modeButtons == null) {
            modeButtons = new AppCompatImageView[mirrorButtonCount];
            modeButtons[0] = parent.findViewById(R.id.button_m1);
            loadImageInto(parent.findViewById(R.id.button_m1), ImageLinks.MIRROR_ICONS[2]);
            parent.findViewById(R.id.button_m1).setOnClickListener(this);

            modeButtons[1] = parent.findViewById(R.id.button_m2);
            loadImageInto(parent.findViewById(R.id.button_m2), ImageLinks.MIRROR_ICONS[1]);

            parent.findViewById(R.id.button_m2).setOnClickListener(this);
            modeButtons[2] = parent.findViewById(R.id.button_m3);
            loadImageInto(parent.findViewById(R.id.button_m3), ImageLinks.MIRROR_ICONS[4]);

            parent.findViewById(R.id.button_m3).setOnClickListener(this);
            modeButtons[3] = parent.findViewById(R.id.button_m4);
            loadImageInto(parent.findViewById(R.id.button_m4), ImageLinks.MIRROR_ICONS[3]);

            parent.findViewById(R.id.button_m4).setOnClickListener(this);
            modeButtons[4] = parent.findViewById(R.id.button_m5);
            loadImageInto(parent.findViewById(R.id.button_m5), ImageLinks.MIRROR_ICONS[5]);

            parent.findViewById(R.id.button_m5).setOnClickListener(this);
            modeButtons[5] = parent.findViewById(R.id.button_m6);
            loadImageInto(parent.findViewById(R.id.button_m6), ImageLinks.MIRROR_ICONS[6]);

            parent.findViewById(R.id.button_m6).setOnClickListener(this);
            modeButtons[6] = parent.findViewById(R.id.button_m7);
            loadImageInto(parent.findViewById(R.id.button_m7), ImageLinks.MIRROR_ICONS[7]);

            parent.findViewById(R.id.button_m7).setOnClickListener(this);
            modeButtons[7] = parent.findViewById(R.id.button_m8);
            loadImageInto(parent.findViewById(R.id.button_m8), ImageLinks.MIRROR_ICONS[8]);

            parent.findViewById(R.id.button_m8).setOnClickListener(this);
            modeButtons[8] = parent.findViewById(R.id.button_m9);
            loadImageInto(parent.findViewById(R.id.button_m9), ImageLinks.MIRROR_ICONS[9]);

            parent.findViewById(R.id.button_m9).setOnClickListener(this);
            modeButtons[9] = parent.findViewById(R.id.button_m10);
            loadImageInto(parent.findViewById(R.id.button_m10), ImageLinks.MIRROR_ICONS[10]);

            parent.findViewById(R.id.button_m10).setOnClickListener(this);
            modeButtons[10] = parent.findViewById(R.id.button_m11);
            loadImageInto(parent.findViewById(R.id.button_m11), ImageLinks.MIRROR_ICONS[11]);

            parent.findViewById(R.id.button_m11).setOnClickListener(this);
            modeButtons[11] = parent.findViewById(R.id.button_m12);
            loadImageInto(parent.findViewById(R.id.button_m12), ImageLinks.MIRROR_ICONS[12]);

            parent.findViewById(R.id.button_m12).setOnClickListener(this);
            modeButtons[12] = parent.findViewById(R.id.button_m13);
            loadImageInto(parent.findViewById(R.id.button_m13), ImageLinks.MIRROR_ICONS[13]);

            parent.findViewById(R.id.button_m13).setOnClickListener(this);
            modeButtons[13] = parent.findViewById(R.id.button_m14);
            loadImageInto(parent.findViewById(R.id.button_m14), ImageLinks.MIRROR_ICONS[14]);

            parent.findViewById(R.id.button_m14).setOnClickListener(this);
            modeButtons[14] = parent.findViewById(R.id.button_m15);
            loadImageInto(parent.findViewById(R.id.button_m15), ImageLinks.MIRROR_ICONS[15]);

            parent.findViewById(R.id.button_m15).setOnClickListener(this);
        }

        // Every button is reset before the chosen one is marked, so the highlight moves rather
        // than accumulates.
        for (int j = 0; j < mirrorButtonCount; j++) {
            modeButtons[j].setBackgroundResource(R.drawable.ic_item_spiral);
        }


        modeButtons[selectedMode].setBackgroundResource(R.drawable.ic_item_spiral_click);

    }

    /**
     * Turns a shape position into a tile index: 16 to 19 are used as they are, 20 and above drop
     * by 4 (so 25 gives tile 21 and 76 to 79 reach the strip tiles in slots 72 to 75), and below
     * 16 even positions give tile 0 and odd ones tile 1. The position also indexes shape3dUrls for
     * the border to load.
     */
    public final void set3dMode(int index) {
        Log.d(TAG_MIRROR, "set3dMode: ");
        mirrorView.hasBorder = true;
        if (index > 15 && index < 20) {
            mirrorView.setCurrentTile(index);
        } else if (index > 19) {
            mirrorView.setCurrentTile(index - 4);
        } else if (index % 2 == 0) {
            mirrorView.setCurrentTile(0);
        } else {
            mirrorView.setCurrentTile(1);
        }

        // No redraw is requested here; the postInvalidate below covers it after the border load
        // has started.
        mirrorView.updateLayout(canvasWidth, canvasHeight, false);
        // Both branches start the same load; only the branch for SDK versions below 11 recycles
        // the current border bitmap first.
        if (Build.VERSION.SDK_INT < 11) {
            if (null != mirrorView.borderBitmap && !mirrorView.borderBitmap.isRecycled())
                mirrorView.borderBitmap.recycle();
            LoadBorderTask b = new LoadBorderTask(shape3dUrls[index]);
            b.execute(new Void[0]);
        } else {
            LoadBorderTask b = new LoadBorderTask(shape3dUrls[index]);
            b.execute(new Void[0]);
        }
        // Redraws right away with the new layout, still showing the previous border until
        // LoadBorderTask finishes and invalidates again.
        mirrorView.postInvalidate();
        Log.d(TAG_MIRROR, "set3dMode: setD3ButtonBg " + "index " + (index + 1));
        Log.d(TAG_MIRROR, "set3dMode: setD3ButtonBg " + ImageLinks.getFullLink(shape3dUrls[index]));

    }

    /**
     * Maps an index to a width:height pair (0 is 1:1, 1 is 2:1, 3 is 3:2, 9 is 16:9, 10 is 9:16
     * and so on) and rebuilds and redraws the layout. An index outside 0 to 10 changes nothing.
     */
    public final void setRatio(int index) {
        Log.d(TAG_MIRROR, "setRatioButtonBg: ");
        if (index == 0) {
            ratioWidth = 1.0f;
            ratioHeight = 1.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 1) {
            ratioWidth = 2.0f;
            ratioHeight = 1.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 2) {
            ratioWidth = 1.0f;
            ratioHeight = 2.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 3) {
            ratioWidth = 3.0f;
            ratioHeight = 2.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 4) {
            ratioWidth = 2.0f;
            ratioHeight = 3.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 5) {
            ratioWidth = 4.0f;
            ratioHeight = 3.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 6) {
            ratioWidth = 3.0f;
            ratioHeight = 4.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 7) {
            ratioWidth = 4.0f;
            ratioHeight = 5.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 8) {
            ratioWidth = 5.0f;
            ratioHeight = 7.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 9) {
            ratioWidth = 16.0f;
            ratioHeight = 9.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        } else if (index == 10) {
            ratioWidth = 9.0f;
            ratioHeight = 16.0f;
            mirrorView.updateLayout(canvasWidth, canvasHeight, true);
        }
    }

    /**
     * Reports the user's choice in the remove-ads dialog; both ad paths receive rewardListener,
     * the listener that sets the reward flags the save button checks.
     */
    @Override
    public void onRewardResult(boolean check) {
        if (check) {
            RewardAdManager.getInstance().showInterstitial(getActivity(), rewardListener);
        } else
            // show ad
            RewardAdManager.getInstance().showReward(getActivity(), rewardListener);
    }

    /**
     * Positions from the effect adapter are used as ratio indexes.
     */
    @Override
    public void onItemSelected(int index) {
        setRatio(index);
    }

    /**
     * Stores the position for the save gating, then sets the save icon: a crown only when the user
     * has neither premium nor a persisted reward, the position is above 9 and no reward was earned
     * in this session.
     */
    @Override
    public void onShapeSelected(int position) {
        currentPosition = position;
        Log.d(TAG_MIRROR, "getPosition: " + position);
        try {
            if (adsRemoved || PrefsHelper.isRewarded()) {
                saveButton.setImageResource(R.drawable.yes);
            } else {
                if (currentPosition > 9) {
                    if (rewardEarned) {
                        saveButton.setImageResource(R.drawable.yes);
                        Log.d(TAG_MIRROR, "getPosition: set yes");
                    } else {
                        saveButton.setImageResource(R.drawable.ic_crown_row);
                        Log.d(TAG_MIRROR, "getPosition: set pre");
                    }
                } else saveButton.setImageResource(R.drawable.yes);
            }
            // Any exception here, such as a position outside shape3dUrls or the tile slots, is
            // printed and swallowed, so the icon may already have changed while the layout has
            // not.
            set3dMode(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This showRemoveAdsDialog() function is used to show remove ads dialog.
     */
    public final void showRemoveAdsDialog() {
        // Registers this dialog as its listener, so the user's choice comes back through
        // onRewardResult.
        MakeDialogCheckRemoveAds makeDialogCheckRemoveAds = new MakeDialogCheckRemoveAds(getActivity());
        makeDialogCheckRemoveAds.setListener(this);
        makeDialogCheckRemoveAds.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    /**
     * Jumps to page 4 without animation and clears every tab highlight.
     */
    public void resetFlipper(View parent) {
        Log.d(TAG_MIRROR, "clearViewFlipper: ");
        viewFlipper.setInAnimation(null);
        viewFlipper.setOutAnimation(null);
        viewFlipper.setDisplayedChild(4);
        setTabBg(parent, -1);
    }

    /**
     * Stores the bitmap in the static field before the dialog is shown, because onCreateView reads
     * it from there; the actual showing is handed to AdManager under this class's tag.
     */
    public static MirrorImageDialog show2(AppCompatActivity activity, Bitmap source, Context context, MirrorImageDialog.SaveCallback callback) {
        MirrorImageDialog mirrorImageDialog = new MirrorImageDialog();
        sourceBitmap = source;
        mirrorImageDialog.setSaveCallback(callback);
        AdManager.showDialogFragmentRandom(activity, activity.getSupportFragmentManager(), mirrorImageDialog, "MirrorImageDialog", 3);
        return mirrorImageDialog;
    }

    public void setSaveCallback(MirrorImageDialog.SaveCallback callback) {
        this.saveCallback = callback;
    }

    /**
     * Only acts while the effect or frame tab is selected and the fragment's fx tab is 0 or 1; in
     * every other state OK and Cancel leave the flipper where it is.
     */
    public final void clearFxAndFrame(View p1) {
        Log.d(TAG_MIRROR, "clearFxAndFrame: ");
        int fxSelectedTab = effectFragment.getFxTab();
        if (!(selectedTab == 3 || selectedTab == 4)) {
            return;
        }
        if (fxSelectedTab == 0 || fxSelectedTab == 1) {
            resetFlipper(p1);
        }
    }

    /**
     * Receives the bitmap produced by renderToBitmap; the save button calls it just before
     * dismissing the dialog.
     */
    public interface SaveCallback {
        void onSaved(Bitmap bitmap);
    }

    /**
     * Glide is bound to this fragment's lifecycle, and the stored link is expanded by
     * ImageLinks.getFullLink before loading.
     */
    public final void loadImageInto(ImageView target, String imageLink) {
        Log.d(TAG_MIRROR, "setImageImg: ");
        Glide
                .with(this)
                .load(ImageLinks.getFullLink(imageLink))
                .into(target);
    }

    /**
     * Custom view that keeps the pane rects, the source crop rects and the tile objects for the
     * current ratio and view size, and draws the selected tile with optional border and frame
     * bitmaps. The rect fields are written by the three compute methods, and buildTiles reads them
     * to build the tiles.
     */
    public class MirrorCanvasView extends View {
        /**
         * Resolved from a theme attribute when the view is constructed and painted before every
         * frame.
         */
        public int backgroundColor = FeatureType.getAttrColor(getContext(), R.attr.colorCollageBG);
        /**
         * Set on ACTION_DOWN to whether the touch is in the left or top half of the canvas;
         * moveTile uses them to reverse the drag direction for mirrored panes.
         */
        public boolean flipX;
        public boolean flipY;
        public Paint bitmapPaint = new Paint();
        public RectF firstQuarterRect;
        public RectF secondTopRect;
        public RectF secondBottomRect;
        /**
         * Index into tileSlots; it must stay within 0 to 75, since setCurrentTile does not check
         * it.
         */
        public int currentTile = 0;
        /**
         * The border bitmap is drawn only while this is true; set3dMode sets it and the mode
         * buttons clear it. The frame bitmap does not depend on it.
         */
        public boolean hasBorder = false;
        public boolean hasTouchMode;
        public int bitmapHeight;
        public int bitmapWidth;
        public RectF leftHalfRect;
        public RectF rightHalfRect;
        public RectF thirdRowRect;
        public RectF fourthRowRect;
        public RectF tileInnerRect;
        public RectF mainClipRect;
        public RectF effectClipRect;
        public RectF halfClipRect;
        public RectF innerClipRect;
        public RectF secondRowRect;
        public RectF mainInnerRect;
        public RectF effectInnerRect;
        /**
         * mainTileMode is 1 or 5 and effectTileMode 0 or 6, as set by the compute methods, and
         * orientation is 0 or 1; they are passed to the tiles, and moveTile reads a tile's mode to
         * choose the drag axis.
         */
        public int mainTileMode;
        public int effectTileMode;
        public int orientation;
        //  four-pane tiles
        public MirrorTile topMirrorTile;
        public MirrorTile leftMirrorTile;
        public MirrorTile quadMirrorTile;
        public MirrorTile topLeftQuadTile;
        public MirrorTile topRightQuadTile;
        public MirrorTile bottomLeftQuadTile;
        public MirrorTile bottomRightQuadTile;
        public MirrorTile stripTileFirst;
        public MirrorTile stripTileSecond;
        public MirrorTile stripTileThird;
        public MirrorTile stripTileFourth;
        //  two-pane tiles
        public MirrorTile mainTile;
        public MirrorTile alternateTile;
        public MirrorTile topHalfTile;
        public MirrorTile bottomHalfTile;
        public MirrorTile sideBySideTile;
        public MirrorTile stackedTile;
        public MirrorTile leftRotatedTile;
        public MirrorTile topRotatedTile;
        public RectF firstStripRect;
        public RectF secondStripRect;
        public RectF thirdStripRect;
        public RectF fourthStripRect;
        /**
         * Reset to identity by resetMatrices; it is the on-screen draw transform and also serves
         * as the unflipped pane matrix in several tiles.
         */
        public final Matrix tileMatrix = new Matrix();
        /**
         * Written by LoadBorderTask, from both its background and its UI step; a null or recycled
         * bitmap is simply not drawn.
         */
        public Bitmap borderBitmap;
        public Bitmap frameBitmap;
        /**
         * Reused by drawMirrored so that onDraw does not allocate matrices on every frame.
         */
        public Matrix cachedMatrixA = new Matrix();
        public Matrix cachedMatrixB = new Matrix();
        public float touchStartX, touchStartY;
        /**
         * Maps a mode or shape index to a tile. Several slots hold the same tile object, so a drag
         * made through one slot is seen through every slot that shares that tile.
         */
        public MirrorTile[] tileSlots = new MirrorTile[76];
        public Paint backgroundPaint;
        public Matrix cachedMatrixC = new Matrix();

        /**
         * Runs the same steps as updateLayout except the redraw: matrices, then rects, then tiles,
         * because buildTiles reads the rects.
         */
        public MirrorCanvasView(Context context, int viewWidth, int viewHeight) {
            super(context);
            new Matrix();
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The bitmap size is captured once here; the crop rects and the drag clamping use
            // these values, not the size of overlayBitmap.
            bitmapWidth = MirrorImageDialog.this.mainBitmap.getWidth();
            bitmapHeight = MirrorImageDialog.this.mainBitmap.getHeight();
            resetMatrices(viewWidth, viewHeight);
            computeHalfRects(viewWidth, viewHeight);
            computeVerticalRects(viewWidth, viewHeight);
            computeQuadRects(viewWidth, viewHeight);
            buildTiles();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);
            backgroundPaint.setColor(getResources().getColor(R.color.bg));
        }

        /**
         * Returns whatever slot currentTile points at, with no bounds check.
         */
        public MirrorTile getCurrentTile() {
            return tileSlots[currentTile];
        }

        /**
         * Creates every mirror tile from the current rects and fills the slot table
         * that maps a mode index to its tile.
         */
        public final void buildTiles() {
            // Four-pane tiles take four destination rects and three matrices, and two-pane tiles
            // two rects and one matrix. Each call creates a new tile, so every rebuild drops the
            // drag offsets of the old tiles.
            topMirrorTile = new MirrorTile(4, innerClipRect, leftHalfRect, leftHalfRect, thirdRowRect, thirdRowRect, flipHorizontalMatrix, tileMatrix, flipHorizontalMatrix, orientation, tileInnerRect);
            leftMirrorTile = new MirrorTile(4, innerClipRect, leftHalfRect, fourthRowRect, leftHalfRect, fourthRowRect, flipHorizontalMatrix, flipHorizontalMatrix, tileMatrix, orientation, tileInnerRect);
            quadMirrorTile = new MirrorTile(4, innerClipRect, thirdRowRect, rightHalfRect, thirdRowRect, rightHalfRect, flipHorizontalMatrix, flipHorizontalMatrix, tileMatrix, orientation, tileInnerRect);
            topLeftQuadTile = new MirrorTile(4, innerClipRect, leftHalfRect, leftHalfRect, leftHalfRect, leftHalfRect, flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix, orientation, tileInnerRect);
            // Derived modes set each corner tile's drag behaviour: with orientation 0, topRight
            // gets 0, bottomLeft 3 and bottomRight 3; with orientation 1 they get 4, 1 and 4. In
            // moveTile, mode 4 drags horizontally with the direction reversed.
            int topRightMode = (orientation == 0) ? 0 : 4;
            topRightQuadTile = new MirrorTile(4, innerClipRect, rightHalfRect, rightHalfRect, rightHalfRect, rightHalfRect, flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix, topRightMode, tileInnerRect);
            int bottomLeftMode = (orientation == 1) ? 1 : 3;
            bottomLeftQuadTile = new MirrorTile(4, innerClipRect, thirdRowRect, thirdRowRect, thirdRowRect, thirdRowRect, flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix, bottomLeftMode, tileInnerRect);
            int bottomRightMode = (orientation == 0) ? 3 : 4;
            bottomRightQuadTile = new MirrorTile(4, innerClipRect, fourthRowRect, fourthRowRect, fourthRowRect, fourthRowRect, flipHorizontalMatrix, flipVerticalMatrix, flipBothMatrix, bottomRightMode, tileInnerRect);
            mainTile = new MirrorTile(2, mainClipRect, firstQuarterRect, firstQuarterRect, flipHorizontalMatrix, mainTileMode, mainInnerRect);
            // mainTileMode from computeHalfRects is 1 or 5, which gives 4 or 5 here: the alternate
            // tile drags on the same axis as the main tile but, for mode 4, in the opposite
            // direction.
            int alternateMode = (mainTileMode == 0) ? 0 : (mainTileMode == 5) ? 5 : 4;
            alternateTile = new MirrorTile(2, mainClipRect, secondTopRect, secondTopRect, flipHorizontalMatrix, alternateMode, mainInnerRect);
            topHalfTile = new MirrorTile(2, effectClipRect, secondRowRect, secondRowRect, flipVerticalMatrix, effectTileMode, effectInnerRect);
            // effectTileMode is 0 or 6, which gives 3 or 6 here, so the lower pane drags
            // vertically in reverse when the upper pane drags vertically.
            int bottomHalfMode = (effectTileMode == 1) ? 1 : (effectTileMode == 6) ? 6 : 3;
            bottomHalfTile = new MirrorTile(2, effectClipRect, secondBottomRect, secondBottomRect, flipVerticalMatrix, bottomHalfMode, effectInnerRect);
            sideBySideTile = new MirrorTile(2, mainClipRect, firstQuarterRect, secondTopRect, extraMatrix, mainTileMode, mainInnerRect);
            stackedTile = new MirrorTile(2, effectClipRect, secondRowRect, secondBottomRect, extraMatrix, effectTileMode, effectInnerRect);
            leftRotatedTile = new MirrorTile(2, mainClipRect, firstQuarterRect, firstQuarterRect, flipBothMatrix, mainTileMode, mainInnerRect);
            topRotatedTile = new MirrorTile(2, effectClipRect, secondRowRect, secondRowRect, flipBothMatrix, effectTileMode, effectInnerRect);
            new MirrorTile(4, halfClipRect, firstStripRect, secondStripRect, thirdStripRect, fourthStripRect, flipHorizontalMatrix, flipHorizontalMatrix, tileMatrix, mainTileMode, mainInnerRect);
            stripTileFirst = new MirrorTile(4, halfClipRect, firstStripRect, thirdStripRect, thirdStripRect, firstStripRect, tileMatrix, flipHorizontalMatrix, flipHorizontalMatrix, mainTileMode, mainInnerRect);
            stripTileSecond = new MirrorTile(4, halfClipRect, secondStripRect, fourthStripRect, secondStripRect, fourthStripRect, tileMatrix, flipHorizontalMatrix, flipHorizontalMatrix, mainTileMode, mainInnerRect);
            stripTileThird = new MirrorTile(4, halfClipRect, firstStripRect, secondStripRect, secondStripRect, firstStripRect, tileMatrix, flipHorizontalMatrix, flipHorizontalMatrix, mainTileMode, mainInnerRect);
            stripTileFourth = new MirrorTile(4, halfClipRect, fourthStripRect, thirdStripRect, thirdStripRect, fourthStripRect, tileMatrix, flipHorizontalMatrix, flipHorizontalMatrix, mainTileMode, mainInnerRect);
            // Slots 0 to 14 belong to the mode buttons m1 to m15; slot 15 repeats bottomHalfTile,
            // and slots 16 and above are reached through set3dMode.
            tileSlots[0] = mainTile;
            tileSlots[1] = alternateTile;
            tileSlots[2] = topHalfTile;
            tileSlots[3] = bottomHalfTile;
            tileSlots[4] = topLeftQuadTile;
            tileSlots[5] = topRightQuadTile;
            tileSlots[6] = bottomLeftQuadTile;
            tileSlots[7] = bottomRightQuadTile;
            tileSlots[8] = sideBySideTile;
            tileSlots[9] = stackedTile;
            tileSlots[10] = leftRotatedTile;
            tileSlots[11] = topRotatedTile;
            tileSlots[12] = topMirrorTile;
            tileSlots[13] = leftMirrorTile;
            tileSlots[14] = quadMirrorTile;
            tileSlots[15] = bottomHalfTile;
            // slots 16-71 alternate between the two half tiles
            for (int i = 16; i < 72; i++) {
                if (i % 2 == 0) {
                    tileSlots[i] = mainTile;
                } else {
                    tileSlots[i] = alternateTile;
                }
            }
            // The strip tiles sit at the top of the table; set3dMode reaches them with shape
            // positions 76 to 79.
            tileSlots[72] = stripTileThird;
            tileSlots[73] = stripTileFourth;
            tileSlots[74] = stripTileFirst;
            tileSlots[75] = stripTileSecond;
        }

        /**
         * Resets the view matrix and rebuilds the horizontal, vertical and combined flip
         * matrices for the given view size.
         *
         * @param viewWidth  available view width in pixels
         * @param viewHeight available view height in pixels
         */
        public final void resetMatrices(int viewWidth, int viewHeight) {
            tileMatrix.reset();
            MirrorImageDialog.this.flipHorizontalMatrix.reset();
            // Horizontal flip maps x to viewWidth - x (with a width of 1080, x = 100 lands at
            // 980); vertical maps y to viewHeight - y, and the combined matrix does both. Because
            // they mirror around the whole view, a pane drawn in one half appears mirrored in the
            // other half.
            MirrorImageDialog.this.flipHorizontalMatrix.postScale(-1.0F, 1.0F);
            MirrorImageDialog.this.flipHorizontalMatrix.postTranslate((float) viewWidth, 0.0F);
            MirrorImageDialog.this.flipVerticalMatrix.reset();
            MirrorImageDialog.this.flipVerticalMatrix.postScale(1.0F, -1.0F);
            MirrorImageDialog.this.flipVerticalMatrix.postTranslate(0.0F, (float) viewHeight);
            MirrorImageDialog.this.flipBothMatrix.reset();
            MirrorImageDialog.this.flipBothMatrix.postScale(-1.0F, -1.0F);
            MirrorImageDialog.this.flipBothMatrix.postTranslate((float) viewWidth, (float) viewHeight);
        }

        /**
         * Computes the top and bottom halves of the ratio area and the matching
         * crop rect of the source bitmap.
         */
        public final void computeVerticalRects(int viewWidth, int viewHeight) {
            final float fw = viewWidth;
            // totalH is the height of one of the two stacked panes, so the pair is fw wide and fw
            // * ratioHeight / ratioWidth tall. For example, 1080x1800 at 1:1 gives totalH 540.
            float totalH = ratioHeight / ratioWidth * fw / 2.0f;
            float fh = viewHeight;
            float effLeft = 0.0f;
            float totalW, offX;

            // If a single pane would be taller than the view, the width is derived from the height
            // instead and the panes are centred horizontally.
            if (totalH > fh) {
                totalW = ratioWidth / ratioHeight * fh / 2.0f;
                offX = fw / 2.0f - totalW;
                totalH = fh;
            } else {
                totalW = fw;
                offX = 0.0f;
            }
            // Centres the stacked pair vertically; in the 1080x1800 1:1 case offY is 360, which
            // gives panes (0,360,1080,900) and (0,900,1080,1440).
            float offY = topOffset + (fh - totalH * 2.0f) / 2.0f;

            float right = totalW + offX;
            float middle = totalH + offY;
            secondRowRect = new RectF(offX, offY, right, middle);
            float bottom = totalH + middle;
            secondBottomRect = new RectF(offX, middle, right, bottom);
            effectInnerRect = new RectF(offX, offY, right, bottom);

            float cropRight = bitmapWidth;
            float cropBottom = bitmapHeight;
            effectTileMode = 0;
            float effTop;
            // The crop must have the pane's 2 * ratioWidth : ratioHeight proportion. For a taller
            // source the crop is a centred horizontal band and the tile drags vertically (mode 0);
            // otherwise it is a centred vertical band with mode 6. For example, a 1000x1000 bitmap
            // at 1:1 gives the crop (0,250,1000,750).
            if (ratioWidth * 2.0f * bitmapHeight > bitmapWidth * ratioHeight) {
                effTop = (bitmapHeight - ratioHeight / ratioWidth * bitmapWidth / 2.0f) / 2.0f;
                cropBottom = effTop + ratioHeight / ratioWidth * bitmapWidth / 2.0f;
            } else {
                effLeft = (bitmapWidth - bitmapHeight * 2 * (ratioWidth / ratioHeight)) / 2.0f;
                cropRight = bitmapHeight * 2 * (ratioWidth / ratioHeight) + effLeft;
                effectTileMode = 6;
                effTop = 0.0f;
            }
            effectClipRect = new RectF(effLeft, effTop, cropRight, cropBottom);
        }

        /**
         * updateLayout replaces every tile, so the current tile's crop limits are saved first and
         * restored on the new tile, and the user's drag position carries over into the render. The
         * output size is the tile's bounds rounded and made even (1441 becomes 1440), and the
         * translation moves the bounds, centred in the view, to the origin; for example, 1080x1080
         * bounds in a 1080x1800 view give dy = -360.
         */
        public final Bitmap renderToBitmap(int viewWidth, int viewHeight) {
            RectF prevLimits = tileSlots[currentTile].getSourceLimits();
            updateLayout(viewWidth, viewHeight, false);
            int btmWidth = Math.round(mirrorView.getCurrentTile().bounds.width());
            int btmHeight = Math.round(mirrorView.getCurrentTile().bounds.height());
            // Odd sizes are reduced by one, so each output dimension is even.
            if (btmWidth % 2 == 1)
                btmWidth -= 1;
            if (btmHeight % 2 == 1)
                btmHeight -= 1;
            Bitmap bitmap = Bitmap.createBitmap(btmWidth, btmHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = new Matrix();
            matrix.reset();
            Log.e(TAG_MIRROR, "btmWidth " + btmWidth);
            Log.e(TAG_MIRROR, "btmHeight " + btmHeight);
            // Computed in ints, then divided by 2f, so an odd difference still gives a half-pixel
            // shift.
            float dx = -(viewWidth - btmWidth) / 2f;
            float dy = -(viewHeight - btmHeight) / 2f;
            matrix.postTranslate(dx, dy);
            MirrorTile getCurrentTile = tileSlots[currentTile];
            // Restored before drawing, because the new tile from updateLayout would otherwise show
            // its default crop.
            getCurrentTile.setSourceLimits(prevLimits);
            if (overlayBitmap == null)
                drawMirrored(canvas, mainBitmap, getCurrentTile, matrix);
            else
                drawMirrored(canvas, overlayBitmap, getCurrentTile, matrix);

            if (hasBorder) {
                if (null != borderBitmap && !borderBitmap.isRecycled()) {
                    canvas.setMatrix(matrix);
                    canvas.drawBitmap(borderBitmap, null, tileSlots[currentTile].bounds, bitmapPaint);
                }
            }
            if (null != frameBitmap && !frameBitmap.isRecycled()) {
                canvas.setMatrix(matrix);
                canvas.drawBitmap(frameBitmap, null, tileSlots[currentTile].bounds, bitmapPaint);
            }

            return bitmap;
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Layers are painted back to front: background colour, mirrored image, border (only
            // while hasBorder), then frame. Each layer sets the canvas matrix again, because
            // drawMirrored leaves the last pane's matrix on the canvas.
            canvas.drawColor(backgroundColor);
            if (overlayBitmap == null)
                drawMirrored(canvas, mainBitmap, tileSlots[currentTile], tileMatrix);
            else
                drawMirrored(canvas, overlayBitmap, tileSlots[currentTile], tileMatrix);

            if (hasBorder) {
                if (null != borderBitmap && !borderBitmap.isRecycled()) {
                    canvas.setMatrix(tileMatrix);
                    canvas.drawBitmap(borderBitmap, null, tileSlots[currentTile].bounds, bitmapPaint);
                }
            }

            if (null != frameBitmap && !frameBitmap.isRecycled()) {
                canvas.setMatrix(tileMatrix);
                canvas.drawBitmap(frameBitmap, null, tileSlots[currentTile].bounds, bitmapPaint);

            }
            super.onDraw(canvas);
        }

        /**
         * Down records which canvas halves were touched and the start point; each move shifts the
         * current tile's crop by the delta since the last event, has the tile refresh its source
         * rect and resets the start point, so the deltas add up without drift. Returning true
         * keeps the move events coming.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchX = event.getX();
            float touchY = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Uses the dialog's canvas size with integer division, so on a 1080-wide
                    // canvas x < 540 counts as the left half.
                    flipX = touchX < canvasWidth / 2;
                    flipY = touchY < canvasHeight / 2;
                    touchStartX = touchX;
                    touchStartY = touchY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveTile(tileSlots[currentTile].getSourceLimits(), touchX - touchStartX, touchY - touchStartY);
                    tileSlots[currentTile].updateSourceRect();
                    touchStartX = touchX;
                    touchStartY = touchY;
                    break;
            }
            postInvalidate();
            return true;
        }

        /**
         * Recomputes all rects and tiles for the given view size and redraws if {@code reset} is set.
         */
        public void updateLayout(int viewWidth, int viewHeight, boolean reset) {
            // The order matters: the matrices and rects must be current before buildTiles copies
            // them into new tiles. reset = false is used when the caller redraws itself or renders
            // offscreen.
            resetMatrices(viewWidth, viewHeight);
            computeHalfRects(viewWidth, viewHeight);
            computeVerticalRects(viewWidth, viewHeight);
            computeQuadRects(viewWidth, viewHeight);
            buildTiles();
            if (reset) {
                postInvalidate();
            }
        }

        /**
         * Computes the left and right halves of the ratio area, the four vertical strips,
         * and the matching crop rects of the source bitmap.
         *
         * @param viewWidth  available view width
         * @param viewHeight available view height
         */
        public final void computeHalfRects(int viewWidth, int viewHeight) {
            final float fw = viewWidth;
            // paneHeight makes the side-by-side pair fw wide and fw * ratioHeight / ratioWidth
            // tall; for example, 1080x1800 at 1:1 gives panes (0,360,540,1440) and
            // (540,360,1080,1440).
            float paneHeight = ratioHeight / ratioWidth * fw;
            float halfWidth = fw / 2.0f;
            float fh = viewHeight;
            float left = 0.0f;
            float paneWidth, offX;
            // If the panes would be taller than the view, their width is derived from the height
            // and the pair is centred horizontally.
            if (paneHeight > fh) {
                paneWidth = ratioWidth / ratioHeight * fh / 2.0f;
                offX = halfWidth - paneWidth;
                paneHeight = fh;
            } else {
                paneWidth = halfWidth;
                offX = 0.0f;
            }
            float offY = topOffset + (fh - paneHeight) / 2.0f;
            float right = bitmapWidth;
            float bottom = bitmapHeight;

            float midX = paneWidth + offX;
            float paneBottom = paneHeight + offY;
            firstQuarterRect = new RectF(offX, offY, midX, paneBottom);
            float paneRight = paneWidth + midX;
            secondTopRect = new RectF(midX, offY, paneRight, paneBottom);
            mainInnerRect = new RectF(offX, offY, paneRight, paneBottom);

            mainTileMode = 1;
            float top;
            // Each pane is half as wide, so the crop has the proportion ratioWidth : 2 *
            // ratioHeight. For a wide enough source the crop is a centred vertical band that drags
            // horizontally (mode 1); otherwise it is a centred horizontal band with mode 5. For
            // example, 1000x1000 at 1:1 gives (250,0,750,1000).
            if (bitmapHeight * ratioWidth <= ratioHeight * 2.0f * bitmapWidth) {
                left = (bitmapWidth - ratioWidth / ratioHeight * bitmapHeight / 2.0f) / 2.0f;
                right = left + ratioWidth / ratioHeight * bitmapHeight / 2.0f;
                top = 0.0f;
            } else {
                top = (bitmapHeight - bitmapWidth * 2 * (ratioHeight / ratioWidth)) / 2.0f;
                bottom = top + bitmapWidth * 2 * (ratioHeight / ratioWidth);
                mainTileMode = 5;
            }
            mainClipRect = new RectF(left, top, right, bottom);
            // halfClipRect is the left half of the main crop, (250,0,500,1000) in that example;
            // the strip tiles draw from it.
            halfClipRect = new RectF(left, top, (right - left) / 2.0f + left, bottom);

            // Splits the pane pair into four equal strips; with 540-wide panes each strip is 270
            // wide, starting at 0, 270, 540 and 810.
            float q = paneWidth / 2.0f;
            float firstStripRight = q + offX;
            firstStripRect = new RectF(offX, offY, firstStripRight, paneBottom);
            float secondStripRight = q + firstStripRight;
            secondStripRect = new RectF(firstStripRight, offY, secondStripRight, paneBottom);
            float thirdStripRight = q + secondStripRight;
            thirdStripRect = new RectF(secondStripRight, offY, thirdStripRight, paneBottom);
            fourthStripRect = new RectF(thirdStripRight, offY, q + thirdStripRight, paneBottom);
        }

        /**
         * Stores the index without a range check; drawing, touch handling and rendering all index
         * tileSlots with it, so it must be 0 to 75.
         */
        public void setCurrentTile(int index) {
            currentTile = index;
        }

        /*
         * Draws the bitmap into each pane of the tile: the first pane with the given matrix,
         * the others with the tile's own matrices concatenated with it.
         */
        public final void drawMirrored(Canvas canvas, Bitmap bitmap, MirrorTile mirrorTile, Matrix transformMatrix) {
            // Every pane uses the same source crop. Each pane after the first applies its own tile
            // matrix before the view transform (postConcat), which mirrors that pane across the
            // view. Only panes two to four are skipped for a null or recycled bitmap.
            canvas.setMatrix(transformMatrix);
            canvas.drawBitmap(bitmap, mirrorTile.getSourceRect(), mirrorTile.firstRect, bitmapPaint);
            cachedMatrixA.set(mirrorTile.secondMatrix);
            cachedMatrixA.postConcat(transformMatrix);
            canvas.setMatrix(cachedMatrixA);
            if (null != bitmap && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, mirrorTile.getSourceRect(), mirrorTile.secondRect, bitmapPaint);
            }
            // Two-pane tiles stop after the second pane; the third and fourth panes are drawn only
            // for four-pane tiles.
            if (mirrorTile.paneCount == 4) {
                cachedMatrixB.set(mirrorTile.thirdMatrix);
                cachedMatrixB.postConcat(transformMatrix);
                canvas.setMatrix(cachedMatrixB);
                if (null != bitmap && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, mirrorTile.getSourceRect(), mirrorTile.thirdRect, bitmapPaint);
                }
                cachedMatrixC.set(mirrorTile.fourthMatrix);
                cachedMatrixC.postConcat(transformMatrix);
                canvas.setMatrix(cachedMatrixC);
                if (null != bitmap && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, mirrorTile.getSourceRect(), mirrorTile.fourthRect, bitmapPaint);
                }
            }
        }

        /**
         * Shifts the crop rect of the current tile by the drag distance, clamped to the bitmap.
         * Modes 1/4/6 move horizontally only, modes 0/3/5 vertically only; other modes do not move.
         */
        public void moveTile(RectF moveLimits, float dx, float dy) {
            // The sign flips make the drag follow the finger in mirrored panes. Mode 4 reverses
            // dx, and a touch in the left half reverses it again unless the mode is 6, so mode 4
            // touched on the left moves in the finger's direction.
            if (tileSlots[currentTile].mode == 1 || tileSlots[currentTile].mode == 4 || tileSlots[currentTile].mode == 6) {
                if (tileSlots[currentTile].mode == 4)
                    dx = -dx;
                if (flipX && tileSlots[currentTile].mode != 6) {
                    dx = -dx;
                }
                // Clamped so the crop stays inside the bitmap: with the crop (250,0,750,1000) on a
                // 1000-wide bitmap, dx = 300 is cut to 250, which gives (500,0,1000,1000).
                if (moveLimits.left + dx < 0.0f) {
                    dx = -moveLimits.left;
                }

                // The check uses >=, so the edge can land exactly on bitmapWidth but never past
                // it.
                if (moveLimits.right + dx >= (float) bitmapWidth) {
                    dx = (float) bitmapWidth - moveLimits.right;
                }
                moveLimits.left += dx;
                moveLimits.right += dx;
            } else if (tileSlots[currentTile].mode == 0 || tileSlots[currentTile].mode == 3 || tileSlots[currentTile].mode == 5) {
                if (tileSlots[currentTile].mode == 3)
                    dy = -dy;
                if (flipY && tileSlots[currentTile].mode != 5) {
                    dy = -dy;
                }
                if (moveLimits.top + dy < 0.0f) {
                    dy = -moveLimits.top;
                }

                if (moveLimits.bottom + dy >= (float) bitmapHeight) {
                    dy = (float) bitmapHeight - moveLimits.bottom;
                }

                moveLimits.top += dy;
                moveLimits.bottom += dy;
            }
        }

        /**
         * Computes the four quadrants of the ratio area and the matching crop rect
         * of the source bitmap.
         *
         * @param viewWidth  available view width
         * @param viewHeight available view height
         */
        public final void computeQuadRects(int viewWidth, int viewHeight) {
            final float fw = viewWidth;
            // Builds a 2x2 grid fw wide and fw * ratioHeight / ratioWidth tall; for example,
            // 1080x1800 at 1:1 gives 540x540 quadrants starting at offY 360, with leftHalfRect
            // (0,360,540,900).
            float quadHeight = ratioHeight / ratioWidth * fw / 2.0f;
            float halfWidth = fw / 2.0f;
            float fh = viewHeight;
            float left = 0.0f;
            float quadWidth, offX;
            if (quadHeight > fh) {
                quadWidth = ratioWidth / ratioHeight * fh / 2.0f;
                offX = halfWidth - quadWidth;
                quadHeight = fh;
            } else {
                quadWidth = halfWidth;
                offX = 0.0f;
            }
            // Centres the grid vertically; both rows share offX, so the grid is also centred
            // horizontally when it is narrower than the view.
            float offY = topOffset + (fh - quadHeight * 2.0f) / 2.0f;
            float right = bitmapWidth;
            float bottom = bitmapHeight;

            float midX = quadWidth + offX;
            float midY = quadHeight + offY;
            leftHalfRect = new RectF(offX, offY, midX, midY);
            float quadRight = quadWidth + midX;
            rightHalfRect = new RectF(midX, offY, quadRight, midY);
            float quadBottom = quadHeight + midY;
            thirdRowRect = new RectF(offX, midY, midX, quadBottom);
            fourthRowRect = new RectF(midX, midY, quadRight, quadBottom);
            tileInnerRect = new RectF(offX, offY, quadRight, quadBottom);

            float top;
            // Each quadrant has the full ratio, so the crop uses ratioWidth : ratioHeight
            // directly. A wide source gets a centred vertical band (orientation 1); a tall source
            // a centred horizontal band (orientation 0). For example, 1000x1000 at 16:9 gives top
            // 218.75 and bottom 781.25 with orientation 0.
            if (bitmapHeight * ratioWidth <= bitmapWidth * ratioHeight) {
                left = (bitmapWidth - ratioWidth / ratioHeight * bitmapHeight) / 2.0f;
                orientation = 1;
                top = 0.0f;
                right = left + ratioWidth / ratioHeight * bitmapHeight;
            } else {
                top = (bitmapHeight - bitmapWidth * (ratioHeight / ratioWidth)) / 2.0f;
                bottom = top + bitmapWidth * (ratioHeight / ratioWidth);
                orientation = 0;
            }
            innerClipRect = new RectF(left, top, right, bottom);
        }
    }

    /**
     * Loads one border image per 3D shape selection: a loading overlay is shown before the
     * request, the blocking fetch runs in the background, and the result is handed to the canvas
     * view and redrawn on the UI thread.
     */
    public class LoadBorderTask extends AsyncTask<Void, Bitmap, Bitmap> {
        public String imageUrl;

        public LoadBorderTask(String imgLink) {
            this.imageUrl = imgLink;
        }

        @Override
        public Bitmap doInBackground(Void... args) {
            Bitmap boderFrameBMP = null;
            try {
                // submit().get() blocks until the image is ready, which is why the fetch runs in
                // doInBackground; on failure the exception is printed and the result stays null.
                boderFrameBMP = Glide
                        .with(getActivity())
                        .asBitmap()
                        .load(ImageLinks.getFullLink(imageUrl))
                        .submit()
                        .get();
                Log.d(TAG_MIRROR, "LoadImage: linkBorder " + ImageLinks.getFullLink(imageUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG_MIRROR, "LoadImage: boderFrameBMP " + boderFrameBMP);
            // Assigned here and again in onPostExecute, so a null result clears the border and the
            // next draw shows none.
            mirrorView.borderBitmap = boderFrameBMP;
            return boderFrameBMP;
        }

        @Override
        public void onPreExecute() {
            getLoadingView(MirrorImageDialog.this).setVisibility(View.VISIBLE);
        }

        /**
         * Runs on the UI thread, where invalidating the view and hiding the loading overlay are
         * done once the fetch has finished, whether or not it succeeded.
         */
        @Override
        public void onPostExecute(Bitmap bitmap) {
            Log.d(TAG_MIRROR, "LoadImage: bitmap " + bitmap);
            mirrorView.borderBitmap = bitmap;
            mirrorView.postInvalidate();
            getLoadingView(MirrorImageDialog.this).setVisibility(View.GONE);
        }
    }
}
