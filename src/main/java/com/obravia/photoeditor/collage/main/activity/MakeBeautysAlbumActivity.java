/*
 * Lists the files in a save folder as a grid of saved photos or saved videos, newest first, and
 * opens a tapped item. Two tabs set displayMode, the adapter mode and the folder: photos read
 * PrefsHelper.getSavePathPref(), videos read PrefsHelper.getSavePathDefault(). loadFolder() clears
 * and refills mediaPaths, the list the AlbumAdapter was built on, and refreshViews() then toggles
 * the empty hint and redraws. A photo tap hands that same list to MakeBeautysViewModeActivity
 * under request 888. When that screen returns RESULT_OK, onActivityResult() reloads the photo
 * folder.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obravia.photoeditor.collage.main.BaseActivity;

import app.ads.config.PrefsHelper;
import app.ads.manager.AdManager;
import app.image.FeatureType;
import app.res.BitmapUtils;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.album.adapter.AlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MakeBeautysAlbumActivity extends BaseActivity {
    public AlbumAdapter adapter;
    public GridView albumGrid;
    public ArrayList<String> allPaths = new ArrayList<>();
    public TextView emptyHintText;
    /**
     * Cleared and refilled in place, never reassigned, so the same list object stays the one given
     * to the adapter and, after a photo tap, to FeatureType.sharedPaths.
     */
    public ArrayList<String> mediaPaths = new ArrayList<>();
    public ImageView imageChooseIcon, videoChooseIcon;
    public TextView imageChooseText, videoChooseText;
    public LinearLayout imageChooseLayout, videoChooseLayout;

    public TextView pathText;

    // 1 shows the saved photos, 2 the saved videos
    public int displayMode = 1;


    /**
     * Shows the empty hint instead of the grid when mediaPaths has no entries, then notifies the
     * adapter so the grid redraws from the refilled list.
     */
    public void refreshViews() {
        if (mediaPaths.isEmpty()) {
            emptyHintText.setVisibility(View.VISIBLE);
            albumGrid.setVisibility(View.GONE);
        } else {
            emptyHintText.setVisibility(View.GONE);
            albumGrid.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK and 888 is the request code used when a photo is opened, so the
        // photo folder is reloaded after the viewer reports a deletion; any other result leaves
        // the list as it is.
        if (resultCode == -1 && requestCode == 888) {
            try {
                loadFolder(PrefsHelper.getSavePathPref());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing 0, 0 turns off the enter transition animation for this screen.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        this.setFullscreen();
        setContentView(LayoutIds.makebeautys_activity_album);
        albumGrid = (GridView) findViewById(IdRes.grid_album);
        FeatureType.configureGrid(activity, albumGrid);
        this.emptyHintText = (TextView) findViewById(IdRes.tv_show_no_video);
        pathText  = (TextView) findViewById(IdRes.tv_show_path_photo);
        pathText.setText(PrefsHelper.getSavePathPref());
        adapter = new AlbumAdapter(activity, mediaPaths);
        albumGrid.setAdapter(adapter);
        // Position i indexes mediaPaths directly, so the grid order must stay the order
        // loadFolder() sorted the list into.
        albumGrid.setOnItemClickListener((adapterView, view, i, j) -> {
            if(displayMode == 1){

                // The viewer receives this list object itself, not a copy, and position i becomes
                // its starting page.
                FeatureType.sharedPaths = mediaPaths;
                Intent intent = new Intent(activity, MakeBeautysViewModeActivity.class);
                intent.putExtra("EXTRA_POSITION", i);
                startActivityForResult(intent, 888);

            }else{
                Log.e("asdflkjhasjdf",mediaPaths.get(i));

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Videos open in an external player through a FileProvider content URI with the
                // authority package name plus .fileprovider; the read-permission flag lets the
                // receiving app open that URI.
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(mediaPaths.get(i))), "video/mp4");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }

        });
        pathText.setVisibility(View.VISIBLE);
        loadFolder(PrefsHelper.getSavePathPref());
        setupToolbar(StringRes.title_album, 0, this);
        AdManager.createLoadingDialog(activity);

        // The tab listeners below use the icons and texts found at the end of onCreate(); a click
        // can only arrive after onCreate() has returned, by which time those fields are set.
        imageChooseLayout = (LinearLayout) findViewById(IdRes.ll_image_shoose);
        imageChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayMode = 1;
                adapter.setMode(1);
                imageChooseLayout.setBackground(getResources().getDrawable(DrawableIds.custom_ll_select_choose));
                videoChooseLayout.setBackground(getResources().getDrawable(DrawableIds.custom_ll_defaul_album));

                imageChooseIcon.setColorFilter(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTextTitle));
                videoChooseIcon.setColorFilter(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTint));

                imageChooseText.setTextColor(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTextTitle));
                videoChooseText.setTextColor(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTint));

                loadFolder(PrefsHelper.getSavePathPref());
            }
        });

        videoChooseLayout = (LinearLayout) findViewById(IdRes.ll_video_choose);
        videoChooseLayout.setOnClickListener(v -> {
            displayMode = 2;
            adapter.setMode(2);
            videoChooseLayout.setBackground(getResources().getDrawable(DrawableIds.custom_ll_select_choose));
            imageChooseLayout.setBackground(getResources().getDrawable(DrawableIds.custom_ll_defaul_album));
            imageChooseIcon.setColorFilter(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTint));
            videoChooseIcon.setColorFilter(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTextTitle));
            videoChooseText.setTextColor(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTextTitle));
            imageChooseText.setTextColor(FeatureType.getAttrColor(MakeBeautysAlbumActivity.this, BitmapUtils.colorTint));
            // Video mode reads a different folder from photo mode: the default save path rather
            // than the preference path.
            loadFolder(PrefsHelper.getSavePathDefault());
        });

        imageChooseIcon = (ImageView) findViewById(IdRes.img_image_choose);
        videoChooseIcon = (ImageView) findViewById(IdRes.img_video_choose);

        imageChooseText = (TextView) findViewById(IdRes.tv_image_choose);
        videoChooseText = (TextView) findViewById(IdRes.tv_video_chose);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back; every other item also calls onBackPressed() before the superclass
        // handles it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Rebuilds mediaPaths and allPaths from the regular files directly inside filePath, skipping
     * subfolders. A folder that does not exist shows the empty hint, hides the grid and returns
     * without calling refreshViews().
     */
    public void loadFolder(String filePath) {

        this.mediaPaths.clear();
        this.allPaths.clear();
        File mediaFolder = new File(filePath);

        if (!mediaFolder.exists()) {
            this.emptyHintText.setVisibility(View.VISIBLE);
            this.albumGrid.setVisibility(View.GONE);
            return;
        }
        // listFiles() returns null when the path is not a directory or cannot be read, and that
        // case is handled like an empty folder.
        File[] folderList = mediaFolder.listFiles();
        if (folderList != null && folderList.length > 0) {
            List<File> files = Arrays.asList(folderList);
            // newest first
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    // Descending by modification time: for file modified at 100 and file2 at 200,
                    // 200 compared to 100 is positive, so file2 sorts first.
                    return Long.valueOf(file2.lastModified()).compareTo(file.lastModified());
                }
            });
            if (!files.isEmpty()) {
                for (File path : files) {
                    if (path.exists()) {
                        if (path.isFile()) {


                            Log.e("pathFileGet", path.getAbsolutePath());
                            this.mediaPaths.add(path.getAbsolutePath());
                            this.allPaths.add(path.getAbsolutePath());
                        }
                    }
                }
            }
        }
        refreshViews();

    }

}
