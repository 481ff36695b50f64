/*
 * Shows a saved picture, decoded from the file path in the intent's "path" extra, with text naming
 * where it was saved. The toolbar's action button shares that same path through ShareUtils.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravia.photoeditor.collage.main.BaseActivity;
import com.photoeditor.ai.picart.R;

import app.image.ShareUtils;

/** Shows a picture just saved (extra "path") with where it went; the toolbar action shares it. */
public class SaveAndShareActivity extends BaseActivity {
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_and_share_layout);
        path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.img_saved)).setImageBitmap(BitmapFactory.decodeFile(path));
        ((TextView) findViewById(R.id.tv_saved_path)).setText(getString(R.string.saved_to) + " " + path);
        // Registers this activity as the toolbar's click handler, which is how onClick receives
        // the share button.
        setupToolbar(R.string.makebeautys_share, R.drawable.ic_share_main, this);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's select button shares; every click, including that one, is then passed
        // on to BaseActivity.
        if (v.getId() == R.id.app_toolbar_select) {
            ShareUtils.shareFile(this, path);
        }
        super.onClick(v);
    }
}
