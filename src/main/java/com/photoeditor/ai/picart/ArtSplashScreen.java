package com.photoeditor.ai.picart;

import android.content.Intent;

import com.dalrezo.richads.networking.basesdk.app.ScreenWellcome;
import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.libstoryviewer.activity.WebViewActivity;

/**
 * The app's launcher: the launch screen of ScreenWellcome, which goes on to the home and opens
 * the policy pages it links to.
 */
public class ArtSplashScreen extends ScreenWellcome {

    @Override
    public void openMainScreen() {
        startActivity(new Intent(this, StoriesActivity.class));
        finish();
    }

    @Override
    public void onLinkOpened(String command, String url) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra(command, url));
    }
}
