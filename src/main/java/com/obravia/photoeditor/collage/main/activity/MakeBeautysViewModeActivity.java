/*
 * Pages through the paths in FeatureType.sharedPaths, starting at the EXTRA_POSITION extra, and
 * runs file actions chosen from a context menu on the page currently shown. The toolbar select
 * button shows the menu fragment. onMenuItemClick() resolves the current page to mediaPath and
 * mediaFile, then dispatches on the item position fixed by buildMenuItems(). A confirmed delete
 * removes the file, asks the media scanner to rescan it, sets RESULT_OK and finishes, which is the
 * result the album screen waits for before it reloads.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obravia.libappglobal.base.dialog.MakeBeautysDialogConfirmDelete;
import com.obravia.libappglobal.base.dialog.MakeBeautysDialogProperties;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import app.image.FeatureType;
import app.image.FragmentUtils;
import app.image.ShareUtils;
import app.res.DimenIds;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.album.adapter.MediaPagerAdapter;
import app.res.media.picker.core.PickerLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MakeBeautysViewModeActivity extends BaseActivity implements OnMenuItemClickListener {

    public MediaPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public int position;
    public ContextMenuDialogFragment menuFragment;
    public FragmentManager fragmentManager;
    /**
     * Set by onMenuItemClick() from the current page and used by the properties, delete and
     * wallpaper actions; it keeps its earlier value when the current path starts with
     * FeatureType.nonFilePrefix.
     */
    public File mediaFile;
    public String mediaPath;


    public void scanMediaFile() {
        // Broadcasts the media-scanner intent with the file's Uri so the system media index picks
        // up the change, here the removal.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(mediaFile)));
    }


    /**
     * Only when the file exists, it deletes it and, if the deletion succeeds, sets RESULT_OK for
     * the album's reload and then closes the viewer.
     */
    public void deleteCurrentFile() {
        try {
            if (mediaFile.exists()) {

                if (mediaFile.delete()) {

                    scanMediaFile();

                    setResult(Activity.RESULT_OK);

                    finish();
                }

            }
        } catch (Exception ex) {
        }

    }

    /**
     * The list order is the position handled in onMenuItemClick(): 0 close, 1 share, 2 edit, 3 properties, 4
     * delete, 5 wallpaper. Reordering here changes which action runs.
     */
    public final List<MenuObject> buildMenuItems() {

        List<MenuObject> menuObjects = new ArrayList<>();

        // The close item has an icon only; its position 0 has no case in onMenuItemClick(), so
        // choosing it runs no action there.
        MenuObject close = new MenuObject();
        close.setResource(DrawableIds.back_home_img);

        // The variable names do not follow the labels: selectPhotos is the share item,
        // selectVideos the edit item and remoteControl the properties item.
        MenuObject selectPhotos = new MenuObject(getString(StringRes.makebeautys_share));
        selectPhotos.setResource(DrawableIds.ic_share_main);

        MenuObject selectVideos = new MenuObject(getString(StringRes.makebeautys_edit));
        selectVideos.setResource(DrawableIds.ic_edit_main);

        MenuObject remoteControl = new MenuObject(getString(StringRes.makebeautys_properties));
        remoteControl.setResource(DrawableIds.ic_information_main);

        MenuObject deleteThisPhoto = new MenuObject(getString(StringRes.makebeautys_delete));
        deleteThisPhoto.setResource(DrawableIds.ic_delete_main);

        MenuObject setWallpaper = new MenuObject(getResources().getString(StringRes.set_as_wallpaper));
        setWallpaper.setResource(DrawableIds.ic_set_main);

        menuObjects.add(close);
        menuObjects.add(selectPhotos);
        menuObjects.add(selectVideos);
        menuObjects.add(remoteControl);
        menuObjects.add(deleteThisPhoto);
        menuObjects.add(setWallpaper);
        return menuObjects;
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // The page currently shown, not the menu's position argument, picks the file;
        // FeatureType.pathPrefix is stripped from the stored path first.
        mediaPath = FeatureType.sharedPaths.get(viewPager.getCurrentItem()).replace(FeatureType.pathPrefix, "");
        if (!mediaPath.startsWith(FeatureType.nonFilePrefix)) {
            mediaFile = new File(mediaPath);
        }
        switch (position) {
            case 1:
                ShareUtils.shareFile(activity, mediaPath);
                break;
            case 2:
                // Edit opens the picker for a single item, with no camera and no preview, started
                // from this activity.
                PickerLauncher.AdRequestBuilder adRequestBuilder = PickerLauncher.builder();
                adRequestBuilder.setCount(1);
                adRequestBuilder.setShowCamera(false);
                adRequestBuilder.setPreviewEnabled(false);
                adRequestBuilder.start(this);
                break;
            case 3:
                // Properties needs an existing file; any open bottom sheets are dismissed before
                // the dialog is shown under the tag property.
                if ((mediaFile != null) && (mediaFile.exists())) {
                    BaseActivity.dismissBottomSheets(getSupportFragmentManager());
                    new MakeBeautysDialogProperties(this, mediaFile).show(getSupportFragmentManager(), "property");
                }
                break;
            case 4:
                // Delete only asks for confirmation here: deleteCurrentFile() runs when the
                // dialog's onDelete fires, and onCancel leaves everything as it is.
                if (mediaFile != null) {
                    BaseActivity.dismissBottomSheets(getSupportFragmentManager());
                    new MakeBeautysDialogConfirmDelete(activity, new MakeBeautysDialogConfirmDelete.ConfirmDeleteListener() {
                        @Override
                        public void onDelete() {
                            deleteCurrentFile();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getSupportFragmentManager(), "delete");
                }
                break;
            case 5:
                try {
                    // Any exception from setting the wallpaper is only printed, and the viewer
                    // stays open.
                    ShareUtils.setWallpaper(activity, mediaFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With exactly one back-stack entry the activity finishes directly instead of letting the
        // superclass pop that entry.
        if (this.fragmentManager.getBackStackEntryCount() == 1) {
            this.finish();
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.app_toolbar_select) {
            // showDialogIfAbsent with the fragment's TAG presents the menu; super.onClick() still
            // runs afterwards for every view, including this one.
            FragmentUtils.showDialogIfAbsent(this.fragmentManager, this.menuFragment, ContextMenuDialogFragment.TAG);
        }
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFullscreen();
        setContentView(LayoutIds.makebeautys_activity_view);
        fragmentManager = getSupportFragmentManager();
        viewPager = (ViewPager) findViewById(IdRes.view_album_pager);
        Bundle extras = getIntent().getExtras();
        // Falls back to the first page when the extra is absent.
        position = extras.getInt("EXTRA_POSITION", 0);
        // Uses the list the album screen stored in FeatureType.sharedPaths before starting this
        // activity, so page indexes match the album grid.
        pagerAdapter = new MediaPagerAdapter(activity, FeatureType.sharedPaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(DimenIds.d_50));
        menuParams.setMenuObjects(buildMenuItems());
        // Tapping outside closes the menu, and because the listener is this activity, item clicks
        // arrive in onMenuItemClick().
        menuParams.setClosableOutside(true);
        menuFragment = ContextMenuDialogFragment.newInstance(menuParams);
        menuFragment.setItemClickListener(this);
        setupToolbar(StringRes.title_album, DrawableIds.yes, this);
    }

}
