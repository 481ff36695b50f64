/*
 * Fills the screen with a WebView created in code and loads the URL passed in the LOAD_WEB_SERVICE
 * extra. Without that extra the page stays blank.
 */
package com.obravia.libstoryviewer.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the page whose URL comes in the extra LOAD_WEB_SERVICE. */
public class WebViewActivity extends AppCompatActivity {
    public static final String LOAD_WEB_SERVICE = "LOAD_WEB_SERVICE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(LOAD_WEB_SERVICE);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
