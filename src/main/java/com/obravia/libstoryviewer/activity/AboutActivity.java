/*
 * Shows the app's label and version name, centred in a single TextView created in code, with no
 * layout file. If the package lookup fails, the version part is left empty.
 */
package com.obravia.libstoryviewer.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The app's name and version. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(20);
        // Concatenation turns a null versionName into the text "null".
        text.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\nVersion " + version);
        setContentView(text);
    }
}
