/*
 * Stitches a list of picked images into one long picture shown in a LongPicView, lets the user
 * reorder or delete them in a bottom grid panel, and saves the result as PNG or JPEG. File paths
 * arrive in an intent extra and become file URIs in uriList, which is handed to the view on the
 * first onStart. Sharing renders the view into a bitmap (captureView), shows a quality dialog, and
 * its PNG or JPEG callback runs SaveBitmapTask, which writes, media-scans and opens the result
 * screen. uriList, the adapter's bitmaps list and the view's images are kept in the same order by
 * every move. The static flags MyScrollView.hideOverlay and LongPicView.isSharing are shared with
 * the views, and the orientation choice is kept in preferences and applied as a rotation at save
 * time.
 */
package com.obravia.photoeditor.collagemaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.App;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogQuality;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogSavePhoto;
import com.obravia.photoeditor.collagemaker.R;
import com.obravia.photoeditor.collagemaker.adapter.LongPicAdapter;
import com.obravia.photoeditor.collagemaker.longpicview.LongPicView;
import com.obravia.photoeditor.collagemaker.longpicview.MyScrollView;
import com.obravia.photoeditor.collagemaker.model.BitmapHolder;
import com.obravia.photoeditor.collagemaker.model.ImageItem;
import com.obravia.photoeditor.collagemaker.util.PanelAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.ads.config.PrefsHelper;
import app.image.FeatureType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class LongpicActivity extends FragmentActivity implements LongPicView.OnLoadListener, View.OnClickListener, MakeBeautysDialogQuality.OnQualityListener, MakeBeautysDialogSavePhoto.OnSaveListener {
    public ImageView topImage;
    /**
     * File URIs of the stitched images, in display order; reorders, additions and removals are
     * mirrored here so an orientation switch can rebuild the view from it.
     */
    public ArrayList<Uri> uriList;
    /**
     * Raw file paths from the "pick_sew_result" extra; only read once in onCreate to build
     * uriList.
     */
    public ArrayList<String> pathList;
    public TextView selectText;
    public View bottomLayout;
    public ImageView frameIcon;
    public TextView frameText;
    public View frameLayout;
    public View centerLayout;
    public TextView countText;
    public View countView;
    public LongPicView longPicView;
    public RelativeLayout loadingView;
    public com.obravia.photoeditor.collagemaker.longpicview.MyScrollView countsc;
    /**
     * RecyclerView容器
     */
    public RecyclerView recyclerView;

    /**
     * Preferences file "share type ori", which holds a single int under the same key: 0 for
     * vertical, anything else for horizontal.
     */
    public SharedPreferences prefs;

    /**
     * Y of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a scroll.
     */
    public int touchDownY=0;

    /**
     * 0 saves the capture as drawn; 1 rotates it by 270 degrees before saving.
     */
    public int orientation = 0;

    /**
     * Request code matched in onActivityResult when an added image comes back.
     */
    public static int pickRequestCode = 1;

    public ImageView orientationView;
    public LongPicAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Permission set passed to ActivityCompat.requestPermissions by checkStoragePermission.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public Handler handler = new Handler();
    /**
     * frameToggled picks the frame icon shown; firstStart makes onStart load uriList into the view
     * only once per activity instance.
     */
    public boolean frameToggled = false,firstStart = true;
    public View confirmView;
    public View shareButton;
    /**
     * List taken from longPicView.getBitmaps() when the panel opens; the adapter shows it and
     * onMove swaps it alongside uriList.
     */
    public ArrayList<ImageItem> bitmaps;
    public int screenHeight;
    /**
     * Last captured bitmap, also placed in BitmapHolder.bitmap; saveAsPng and saveAsJpg do nothing
     * while it is null.
     */
    public Bitmap bitmap;



    /**
     * Sets up the window, asks for storage permission (the answer is not awaited), records the
     * real screen height for the bottom dead zone in dispatchTouchEvent, and builds uriList before
     * init wires the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int currentapiVersion = Build.VERSION.SDK_INT;
        setContentView(R.layout.activity_longpic);
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }


        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getRealMetrics(displayMetrics);

        checkStoragePermission(this);
        screenHeight = displayMetrics.heightPixels;
        uriList = new ArrayList<>();
        pathList = new ArrayList<>();
        if(getIntent().getSerializableExtra("pick_sew_result") != null){
            pathList.addAll((Collection<? extends String>) getIntent().getSerializableExtra("pick_sew_result"));
            for (int i = 0;i<pathList.size();i++){
                String uri = "file://"+pathList.get(i);
                uriList.add(Uri.parse(uri));
            }
        }
        init();

    }
    /**
     * Looks up every view and attaches the click handlers; it must run before onStart, which uses
     * longPicView, countText and the other text views.
     */
    public final void init() {
        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);

        prefs =getSharedPreferences(
                "share type ori", 0);
        orientationView = findViewById(R.id.img_orientation);
        orientationView.setOnClickListener(this);

        longPicView = (LongPicView) findViewById(R.id.longpic);
        countsc = (MyScrollView) findViewById(R.id.countsc);
        countText = (TextView) findViewById(R.id.numtv);
        centerLayout = findViewById(R.id.centerll);
        frameText = (TextView) findViewById(R.id.framertv);
        frameLayout = findViewById(R.id.framerll);
        countView = findViewById(R.id.countsc);
        bottomLayout = findViewById(R.id.bottomrl);
        selectText = (TextView) findViewById(R.id.selecttv);
        frameIcon = (ImageView) findViewById(R.id.frameriv);
        recyclerView = findViewById(R.id.myrec);
        topImage = findViewById(R.id.topiv);
        confirmView = findViewById(R.id.img_confirm);
        shareButton = findViewById(R.id.btn_share);
        // Hides the overlay and marks the view as sharing before drawing, so the capture is made
        // in that state; onResume clears isSharing again.
        shareButton.setOnClickListener(view -> {
            MyScrollView.hideOverlay = true;
            LongPicView.isSharing = true;
            captureImage();
            logPicCount(uriList);
        });
        // Back does not leave directly; the save dialog decides between discard (finish) and save
        // (captureView).
        findViewById(R.id.btn_back).setOnClickListener(view -> {
            requestSave();
        });
        confirmView.setOnClickListener(view -> {
                    showEditPanel();
                }
        );
        addBounceTouchEffect(confirmView, this);
        centerLayout.setOnClickListener(view -> {
            if (longPicView != null) {
                MyScrollView.hideOverlay = true;
                longPicView.invalidate();
            }
            toggleSortPanel();
        });
        // 加框
        frameLayout.setOnClickListener(view -> {
            // The view is told to toggle its frame first; the local flag only chooses which of the
            // two icons to show.
            longPicView.setIsaddframer();

            frameToggled = !frameToggled;
            if (frameToggled) {
                frameIcon.setImageResource(FeatureType.getAttrResId(getApplicationContext(), R.attr.icLongpicFrameNPicSew));
            } else {
                frameIcon.setImageResource(FeatureType.getAttrResId(getApplicationContext(), R.attr.icLongpicFramePicSew));
            }
        });
        longPicView.setLoad(this);
        longPicView.setLoad(() -> {

        });
        // Restores the last chosen orientation so the icon matches what saveAsPng and saveAsJpg
        // will apply.
        orientation = prefs.getInt(
                "share type ori", 0);
        if (orientation == 0) {
            orientationView.setImageResource(FeatureType.getAttrResId(getApplicationContext(), R.attr.icVerticalPicSew));
        } else {
            orientationView.setImageResource(FeatureType.getAttrResId(getApplicationContext(), R.attr.icHorizontalPicSew));
        }
    }
    /**
     * Renders the whole long view into one RGB_565 bitmap of the view's width and total height;
     * with a total height of 0 nothing is created and no dialog appears.
     */
    public final void captureView() {
        float width = longPicView.getWidth();
        float height = longPicView.getTotalHeight();
        float scale = 1F;
        if (height != 0F) {
            // 避免OOM
            if ((longPicView.getWidth() * longPicView.getHeight() * 2) > (10 * 1024 * 1024 * 2)) {
                // The test uses the view's on-screen size at 2 bytes per RGB_565 pixel against a
                // 20 MiB budget. For 1080 x 12000, 25,920,000 bytes exceeds 20,971,520, so p =
                // sqrt(20,971,520 / 25,920,000) ≈ 0.90. p1 = 800 / 1080 ≈ 0.74 keeps the width at
                // no less than 800 px, and the larger value, 0.90, wins.
                double p = Math.sqrt((10 * 1024 * 1024 * 2) / ((double) (longPicView.getWidth() * longPicView.getHeight()) * 2));
                double p1 = 800 / (double) (longPicView.getWidth());
                p = Math.max(p, p1);
                width *= p;
                height *= p;
                scale = (float) p;
            }
            // The float sizes are truncated to int, so 1080 x 0.8995 gives a width of 971.
            Bitmap resultbit = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(resultbit);
            // Scaling the canvas by the same factor makes the full-size drawing fit the reduced
            // bitmap.
            canvas.scale(scale, scale);
            // Shifting by the negative scroll offset draws the content from its origin instead of
            // from the currently scrolled position.
            canvas.translate(-longPicView.getScrollX(), -longPicView.getScrollY());
            longPicView.draw(canvas);
            // The bitmap is kept both statically and on this activity before the quality dialog
            // opens; its save callbacks read this.bitmap.
            BitmapHolder.bitmap = resultbit;
            this.bitmap = resultbit;
            showQualityDialog();

        }

    }
    public void captureImage() {
        captureView();
    }
    /**
     * Shows the save-or-discard dialog, which is used by the back button and the back key.
     */
    public void requestSave() {
        showSavePhotoDialog();
    }
    @SuppressLint("WrongConstant")
    public void showEditPanel() {
        if (bottomLayout.getVisibility() != View.GONE) {
            shareButton.setVisibility(View.VISIBLE);
            // 屏幕下方的布局DOWN
            PanelAnimator.hide(bottomLayout, handler);
            // 重新生成长图
            longPicView.rebuild();
            countText.setText(longPicView.getBitmaps().size() + " " + getString(R.string.longpic_pics));
            topImage.setImageResource(R.drawable.longpic_top2);
        }
    }
    /**
     * Its listener is this activity, so its answers arrive in discard() or save().
     */
    public final void showSavePhotoDialog() {
        MakeBeautysDialogSavePhoto makeBeautysDialogSavePhoto = new MakeBeautysDialogSavePhoto(this);
        makeBeautysDialogSavePhoto.setListener(this);
        makeBeautysDialogSavePhoto.show(getSupportFragmentManager(), "TAG");
    }
    /**
     * Opened only after a capture exists; the chosen format comes back through saveAsPng or
     * saveAsJpg.
     */
    public final void showQualityDialog() {
        MakeBeautysDialogQuality makeBeautysDialogQuality = new MakeBeautysDialogQuality(this, this);
        makeBeautysDialogQuality.show(getSupportFragmentManager(),"TAG_SAVE");
    }
    /**
     * 底部编辑弹框
     */
    @SuppressLint("WrongConstant")
    public void toggleSortPanel() {
        // Runs only while the panel is not VISIBLE, so a second tap while it is open does nothing.
        // The adapter and the touch helper are each created once and reused later, with only the
        // data refreshed.
        if (bottomLayout.getVisibility() != View.VISIBLE) {
            // 获取选择图片信息
            bitmaps = longPicView.getBitmaps();
            for(int i = 0;i<bitmaps.size();i++){
                Log.e("statusBitWitHuris",bitmaps.get(i).getUri()+"              s");
            }
            // On first use a 4-column vertical grid is set up; a delete calls removeImage and the
            // adapter's finish callback closes the activity.
            if (adapter == null) {
                adapter = new LongPicAdapter(bitmaps, this);
                adapter.setListener(new LongPicAdapter.OnItemListener() {
                    @Override
                    public void onDelete(ImageItem imagePhoto) {
                        removeImage(imagePhoto);
                    }

                    @Override
                    public void onFinish() {
                        finishActivity();
                    }
                });
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(bitmaps);
            }
            // Attaching the helper only once avoids stacking several drag handlers on the same
            // RecyclerView.
            if (itemTouchHelper == null) {
                itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                    // A non-zero actionState means a drag has started, so the held item gets the
                    // crop_4f background until clearView resets it.
                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        if (actionState != 0) {
                            viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.crop_4f));
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // The holder at adapter.getItemCount() - 1 never takes part in a move, whether it is
                        // the one dragged or the target.
                        if (target.getAdapterPosition() == adapter.getItemCount() - 1 || viewHolder.getAdapterPosition() == adapter.getItemCount() - 1) {
                            return false;
                        }
                        int fromPosition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();
                        // Swapping neighbours one step at a time shifts every item in between by
                        // one place. Moving 1 to 4 swaps (1,2), (2,3), (3,4). The same swaps are
                        // applied to bitmaps, uriList and longPicView, so their orders stay equal.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(bitmaps, i, i + 1);
                                Collections.swap(uriList, i, i + 1);
                                longPicView.swapImages(i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(bitmaps, i, i - 1);
                                Collections.swap(uriList, i, i - 1);
                                longPicView.swapImages(i, i - 1);
                            }
                        }
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        return true;
                    }

                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // The holder at adapter.getItemCount() - 1 gets makeMovementFlags(0, 0) instead of the drag value
                        // below.
                        if (viewHolder.getAdapterPosition() == adapter.getItemCount() - 1) {
                            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
                        }
                        // Drag direction bits are UP 1, DOWN 2, LEFT 4 and RIGHT 8, so a grid gets
                        // 15 (all four) and a list gets 3 (vertical only); swipe flags stay 0, so
                        // onSwiped is never reached.
                        int drags;
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            drags = 15;
                        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            drags = 3;
                        } else {
                            drags = 0;
                        }
                        return ItemTouchHelper.Callback.makeMovementFlags(drags, 0);
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                    }

                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return super.isItemViewSwipeEnabled();
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        // A long press starts the drag without the adapter calling startDrag.
                        return true;
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        // Undoes the crop_4f highlight that is set when actionState is non-zero,
                        // then tells the adapter through notifyDataSetChanged().
                        viewHolder.itemView.setBackgroundColor(0x00000000);
                        adapter.notifyDataSetChanged();
                    }
                });
                itemTouchHelper.attachToRecyclerView(recyclerView);
            }
            // 屏幕下方的布局UP
            PanelAnimator.show(this, bottomLayout, handler);
            shareButton.setVisibility(View.GONE);
            topImage.setImageResource(R.drawable.longpic_top1);
        }
    }
    /**
     * Tracks taps to switch the overlay of a picture on and off, then always passes the event on
     * to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            touchDownY = (int) ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Releases within 50 dp of the bottom edge, such as taps on the lower buttons, skip
            // the overlay check. With a density of 3 that band is the last 150 px.
            if(ev.getY()>screenHeight-50*App.density){
                return super.dispatchTouchEvent(ev);
            }
            float sumHeight = ev.getY();
            // Each rectangle is tested in content coordinates: the X is shifted left by 25 dp and
            // the Y is offset by the scroll position of countsc. A release counts as a tap when it
            // lies within 5 px of the press in Y; a 6 px move is treated as a scroll and ignored.
            RectF[] mkir=longPicView.getMkir();
            int i = 0;
            while (i < mkir.length) {
                try {
                    // 仅在点击（未滑动）时切换
                    if (mkir[i].contains(ev.getX()-25* App.density, countsc.getScrollY()+sumHeight)
                            &&(((int) ev.getY() == touchDownY) || (touchDownY - (int) ev.getY() <= 5 && touchDownY - (int) ev.getY() >= -5))){
                        // Every rectangle that contains the point flips the flag, so the overlay
                        // changes once per matching rectangle.
                        MyScrollView.hideOverlay = !MyScrollView.hideOverlay;
                        longPicView.invalidate();
                    }
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Save dialog answer: leave without saving.
     */
    @Override
    public void discard() {
        finish();
    }
    /**
     * Save dialog answer: capture the view, which leads on to the quality dialog.
     */
    @Override
    public void save() {
        captureView();
    }
    /**
     * Format 1 makes SaveBitmapTask write a PNG.
     */
    @Override
    public void saveAsPng() {
        if (bitmap != null) {
            // In horizontal mode a rotated copy is saved and the captured bitmap is left
            // unchanged. Rotating a 900 x 20000 capture by 270 degrees gives a 20000 x 900 image.
            if (orientation == 0) {
                new SaveBitmapTask(bitmap,1).execute();
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(270);//旋转270度
                Bitmap bm2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                new SaveBitmapTask(bm2,1).execute();
            }
        }
    }
    /**
     * Same as saveAsPng but with format 0, which writes a JPEG.
     */
    @Override
    public void saveAsJpg() {

        if (bitmap != null) {
            if (orientation == 0) {
                new SaveBitmapTask(bitmap,0).execute();
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(270);//旋转270度
                Bitmap bm2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                new SaveBitmapTask(bm2,0).execute();
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
    @SuppressLint("WrongConstant")
    public void finishActivity(){
        finish();
    }

    /**
     * Returns the permission state at the time of the call. When it is missing, a request with
     * code 3 is started, but its result is not awaited, so false can come back even if the user
     * grants it afterwards.
     */
    public static boolean checkStoragePermission(Activity activity) {
        boolean hasPermission = (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(
                    activity,
                    storagePermissions,
                    3
            );
        }
        return hasPermission;
    }

    /**
     * Plays a press-down animation on touch and a release animation on up or cancel; fillAfter
     * holds the final frame so the view does not snap back between the two.
     */
    public static void addBounceTouchEffect(View view, Context context) {
        if (null != view) {
            view.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_down_quick);
                        animation.setFillAfter(true);
                        v.startAnimation(animation);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_up_quick);
                        animation.setFillAfter(true);
                        v.startAnimation(animation);
                    }
                    break;
                    case MotionEvent.ACTION_CANCEL: {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_up_quick);
                        animation.setFillAfter(true);
                        v.startAnimation(animation);
                    }
                    break;
                }
                // Returning false leaves the touch unconsumed, so the view's own click listener
                // still fires.
                return false;
            });
        }
    }


    /**
     * An image added through pickRequestCode goes into the view and into uriList, keeping the two
     * in the same order, and the count shown comes from uriList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (data != null && resultCode == RESULT_OK&& requestCode == pickRequestCode) {
            longPicView.addUri(data.getData());
                adapter.notifyDataSetChanged();
            uriList.add(data.getData());
            countText.setText(uriList.size() + " " + getString(R.string.longpic_pics));
        }
    }



    /**
     * Writes the bitmap to the save folder from PrefsHelper at quality 100 (PNG ignores this
     * value). It returns the file, or null when the file cannot be opened or compression throws.
     */
    public static File saveBitmapToFile(Bitmap bitmap,int format) {
        String extension = format == 1 ? ".png" : ".jpg";
        // The folder is created with its parents when it is missing.
        File dirs = new File(PrefsHelper.getSavePathPref());
        if (!dirs.exists()){
            dirs.mkdirs();
        }
        FileOutputStream out = null;
        File file;
        try {
            // The timestamp is appended directly to the folder string, so that string must end
            // with a separator for the file to land inside the folder. Two saves within the same
            // second get the same name, for example 20240101_120000.png, and the second overwrites
            // the first.
            file = new File(PrefsHelper.getSavePathPref()+new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + extension);
            file.createNewFile();
            out = new FileOutputStream(file);
        } catch (Exception e) {
            return null;
        }
        try {
            // Format 1 selects PNG; any other value selects JPEG.
            bitmap.compress(format == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Saves one bitmap off the main thread, shows the loading view while it works, and opens the
     * result screen with the saved path.
     */
    public class SaveBitmapTask extends AsyncTask<Void, String, String> {
        public Bitmap bitmap;
        //0 jpg 1 png
        public int format;

        public SaveBitmapTask(Bitmap bitmap,int format) {
            this.bitmap = bitmap;
            this.format = format;
        }

        @Override
        public String doInBackground(Void... voids) {
            // When saveBitmapToFile returns null, the getAbsolutePath call below throws inside the
            // try, and the task returns null, which onPostExecute reports as an error.
            File file = saveBitmapToFile(bitmap,format);
            // The file is handed to the media scanner so it appears in galleries; the path is
            // returned without waiting for the scan to finish.
            try {
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{file.getAbsolutePath()},
                        null,
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                            }
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                onMediaScanned(path, uri);
                            }
                        });
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
        public void onMediaScanned(String path, Uri uri) {
        }

        @Override
        public void onPreExecute() {
            getLoadingView(LongpicActivity.this).setVisibility(View.VISIBLE);
        }
        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String outputPath) {
            getLoadingView(LongpicActivity.this).setVisibility(View.GONE);
            if (outputPath == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {
                {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String className = FeatureType.resultActivityClass;
                    ComponentName cn = new ComponentName(LongpicActivity.this.getPackageName(), className);
                    intent.setComponent(cn);
                    intent.putExtra("path", outputPath);
                    startActivity(intent);
                }
            }

        }

    }

    /**
     * Coming back, for instance from the result screen, ends the sharing state that the share
     * button set.
     */
    @Override
    public void onResume() {
        LongPicView.isSharing = false;
        super.onResume();

    }

    public static RelativeLayout getLoadingView(LongpicActivity longpicActivity) {
        return longpicActivity.loadingView;
    }

    /**
     * Switching orientation stores the new value and fully reloads the view from uriList. Reorders
     * reach uriList through onMove, so they survive the reload.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.img_orientation){
            if (orientation == 0) {
                orientation = 1;
                orientationView.setImageResource(FeatureType.getAttrResId(getApplicationContext(), R.attr.icHorizontalPicSew));
                saveOrientation(1);
            } else {
                orientation = 0;
                orientationView.setImageResource(FeatureType.getAttrResId(getApplicationContext(), R.attr.icVerticalPicSew));
                saveOrientation(0);
            }
            longPicView.reset();
            longPicView.clear();
            longPicView.removeAllViews();
            longPicView.invalidate();
            longPicView.setUriList(uriList);
        }
    }

    /**
     * apply() writes the preference in the background; init reads it back on the next launch.
     */
    public final void saveOrientation(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("share type ori", value);
        editor.apply();
    }

    /**
     * The back key is consumed and opens the save dialog instead of closing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {   //监控/拦截/屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                // 信息弹窗，显示Dialog
                requestSave();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        longPicView.clear();
        // hideOverlay is static, so it is reset here to keep the next instance from starting in
        // this one's state.
        MyScrollView.hideOverlay = true;
    }
    /**
     * Looks up the deleted image by URI, keeping the last match, then removes the first equal URI
     * from uriList and the item at that index from the view, and refreshes the grid. When no match
     * is found, only a toast is shown.
     */
    public void removeImage(ImageItem imagePhoto) {
        int index = -1;
        for(int i = 0;i<bitmaps.size();i++){
            if(imagePhoto.getUri().equals(bitmaps.get(i).getUri())){
                index = i;
            }
        }
        if (index != -1) {
            Log.e("indexeawfd", index + "        s");
            uriList.remove(imagePhoto.getUri());
            longPicView.removeAt(index);
            adapter.setData(bitmaps);
        } else {
            Toast.makeText(this, "delete image error, please try again!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The view is loaded from uriList only on the first start; later starts, such as a return from
     * another screen, only refresh the labels and the count.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(firstStart){
            longPicView.setUriList(uriList);
            firstStart = false;
        }
        frameText.setText(R.string.bottom_2border);
        countText.setText(uriList.size() + " " + getString(R.string.longpic_pics));
        selectText.setText(getString(R.string.longpic_selpic));
    }
    /**
     * Builds a bundle with the number of images as a string under "longpic"; a null or empty list
     * returns early.
     */
    public void logPicCount(ArrayList<Uri> uris) {
        try {
            if (uris == null || uris.size() == 0)
                return;
            Bundle contentBundle = new Bundle();

                contentBundle.putString("longpic",String.valueOf(uris.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
