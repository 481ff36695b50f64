/*
 * Settings screen with rating, store, policy, share and premium entries, plus an app language
 * picker. initViews wires the clicks and shows the save path and premium state from PrefsHelper,
 * and it fills the language spinner. onResume records the saved language in currentLanguage. When
 * the spinner selection saves a different language, restartApp relaunches the app from its splash
 * screen. The premium entries open PremiumMemberActivity.
 */
package com.obravia.libstoryviewer.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravia.libappglobal.base.activity.BaseActivity;
import com.photoeditor.ai.picart.ArtSplashScreen;
import com.photoeditor.ai.picart.R;

import app.ads.config.PrefsHelper;
import app.lib.language.util.LanguageHelper;
import app.core.ui.dialog.RateDialog;
import app.ui.util.Language;
import app.ui.util.Languages;

import java.util.Locale;

public class SettingActivity extends BaseActivity {
    public static String TAG="SettingActivity";

    /**
     * Built in initViews from a string resource plus the package name; it is both opened as a link
     * and shared as text.
     */
    public String appUrl;
    public TextView primaryText, secondaryText;
    public ConstraintLayout upgradeLayout, premiumActiveLayout;

    public TableRow subscriptionRow;
    public Spinner languageSpinner;
    /**
     * Language code saved when the screen last resumed; the spinner listener compares against it
     * to decide on a restart.
     */
    public String currentLanguage;

    @Override
    public int getLayoutId() {
        return R.layout.f9;
    }

    /**
     * Each id passed to findViewWithClick gets this activity as its click listener and must be
     * handled in onClick.
     */
    @Override
    public void initViews() {
        languageSpinner = (Spinner) findViewById(R.id.ae3);
        findViewWithClick(R.id.gu,this);
        findViewWithClick(R.id.hg,this);
        findViewWithClick(R.id.go,this);
        findViewWithClick(R.id.he,this);
        findViewWithClick(R.id.h1,this);

        primaryText = findViewById(R.id.al7);
        secondaryText = findViewById(R.id.al8);

        subscriptionRow = (TableRow) findViewWithClick(R.id.agq,this);
        upgradeLayout = (ConstraintLayout) findViewWithClick(R.id.gf,this);
        premiumActiveLayout = findViewById(R.id.gg);

        findViewWithClick(R.id.acv,this);

        // Shows the save path stored in preferences as plain text.
        TextView tvSavePath=findViewById(R.id.akk);
        tvSavePath.setText(PrefsHelper.getSavePathPref());

        setupLanguageSpinner();

        // The premium check below runs last, so its else branch makes the subscription row visible
        // again even when this check has just hidden it.
        if (PrefsHelper.isRemoveAds()) {
            subscriptionRow.setVisibility(View.GONE);
        }

        // Premium swaps the upgrade banner for the active-premium layout and hides the
        // subscription row.
        if (PrefsHelper.isPremium()) {
            subscriptionRow.setVisibility(View.GONE);
            upgradeLayout.setVisibility(View.GONE);
            premiumActiveLayout.setVisibility(View.VISIBLE);
        } else {
            subscriptionRow.setVisibility(View.VISIBLE);
            upgradeLayout.setVisibility(View.VISIBLE);
            premiumActiveLayout.setVisibility(View.GONE);
        }

        appUrl=getString(R.string.c1)+getPackageName();
    }

    /**
     * The window layout is set before show() so the dialog spans the full width and wraps its
     * height.
     */
    public final void showRateDialog(){
        RateDialog rateDialog=new RateDialog(this);
        rateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        rateDialog.show();
    }

    /**
     * Fills the spinner from Languages.getLanguages() and selects the position of the saved
     * language code. Both the code-to-position switch and the position-to-code chain in the
     * listener must follow that array's order.
     */
    public final void setupLanguageSpinner() {
        Language languages[] = Languages.getLanguages();
        ArrayAdapter<Language> languagesAdapter =
                new ArrayAdapter<Language>(this , R.layout.fc, languages);
        languagesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(languagesAdapter);

        // A code with no matching case leaves the spinner at the adapter's default, position 0.
        String selectedLang = LanguageHelper.getLanguage(getBaseContext());
        Log.d(TAG, "selectLanguage: " + selectedLang);
        switch (selectedLang) {
            case "en":
                languageSpinner.setSelection(0);
                break;

            case "vi":
                languageSpinner.setSelection(1);
                break;

            case "zh":
                languageSpinner.setSelection(2);
                break;

            case "ko":
                languageSpinner.setSelection(3);
                break;

            case "ja":
                languageSpinner.setSelection(4);
                break;

            case "hi":
                languageSpinner.setSelection(5);
                break;

            case "fr":
                languageSpinner.setSelection(6);
                break;

            case "de":
                languageSpinner.setSelection(7);
                break;

            case "es":
                languageSpinner.setSelection(8);
                break;

            case "ru":
                languageSpinner.setSelection(9);
                break;

            case "ar":
                languageSpinner.setSelection(10);
                break;

            case "pt":
                languageSpinner.setSelection(11);
                break;

            case "id":
                languageSpinner.setSelection(12);
                break;

            case "ur":
                languageSpinner.setSelection(13);
                break;

            case "sw":
                languageSpinner.setSelection(14);
                break;

            case "tr":
                languageSpinner.setSelection(15);
                break;

            case "pa":
                languageSpinner.setSelection(16);
                break;

            case "ms":
                languageSpinner.setSelection(17);
                break;

            case "it":
                languageSpinner.setSelection(18);
                break;

            case "th":
                languageSpinner.setSelection(19);
                break;
        }

        // Registered after the initial setSelection; Spinner still reports the current selection
        // once it is laid out, and the comparison with currentLanguage keeps that from restarting
        // the app.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                onLanguageSelected(parent, view, i, l);

                // Saves the code matching the selected position; a position above 19 saves
                // nothing.
                if (i == 1)
                    LanguageHelper.saveLanguage(getBaseContext(), "vi");
                else if (i == 0)
                    LanguageHelper.saveLanguage(getBaseContext(), "en");
                else if (i == 2)
                    LanguageHelper.saveLanguage(getBaseContext(), "zh");
                else if (i == 3)
                    LanguageHelper.saveLanguage(getBaseContext(), "ko");
                else if (i == 4)
                    LanguageHelper.saveLanguage(getBaseContext(), "ja");
                else if (i == 5)
                    LanguageHelper.saveLanguage(getBaseContext(), "hi");
                else if (i == 6)
                    LanguageHelper.saveLanguage(getBaseContext(), "fr");
                else if (i == 7)
                    LanguageHelper.saveLanguage(getBaseContext(), "de");
                else if (i == 8)
                    LanguageHelper.saveLanguage(getBaseContext(), "es");
                else if (i == 9)
                    LanguageHelper.saveLanguage(getBaseContext(), "ru");
                else if (i == 10)
                    LanguageHelper.saveLanguage(getBaseContext(), "ar");
                else if (i == 11)
                    LanguageHelper.saveLanguage(getBaseContext(), "pt");
                else if (i == 12)
                    LanguageHelper.saveLanguage(getBaseContext(), "id");
                else if (i == 13)
                    LanguageHelper.saveLanguage(getBaseContext(), "ur");
                else if (i == 14)
                    LanguageHelper.saveLanguage(getBaseContext(), "sw");
                else if (i == 15)
                    LanguageHelper.saveLanguage(getBaseContext(), "tr");
                else if (i == 16)
                    LanguageHelper.saveLanguage(getBaseContext(), "pa");
                else if (i == 17)
                    LanguageHelper.saveLanguage(getBaseContext(), "ms");
                else if (i == 18)
                    LanguageHelper.saveLanguage(getBaseContext(), "it");
                else if (i == 19)
                    LanguageHelper.saveLanguage(getBaseContext(), "th");

                Log.d(TAG, "onItemSelected: " + LanguageHelper.getLanguage(SettingActivity.this));
                // A restart happens only when the saved code differs from the one recorded in
                // onResume; for example, going from "en" to "fr" restarts, while choosing "en"
                // again does not.
                if (!currentLanguage.equals(LanguageHelper.getLanguage(SettingActivity.this))) {
                    restartApp();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Starts the splash screen in a fresh task and closes every activity of this task, so the app
     * starts over with the saved language.
     */
    public final void restartApp() {
        Intent mStartActivity = new Intent(this, ArtSplashScreen.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
        finishAffinity();
    }

    public final void onLanguageSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {
        Language language = (Language) parent.getAdapter().getItem(selectedPosition);
    }

    /**
     * Sends the text through the system share chooser as plain text.
     */
    public final void shareText(String text){
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT,text);

        startActivity(Intent.createChooser(intent,"Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the URL to WebViewActivity under the given extra key.
     */
    public void openWebPage(String extraBundleStr, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(extraBundleStr, url);
        startActivity(intent);
    }

    /**
     * Handles every id registered in initViews; an id not listed here does nothing.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.gu){

            showRateDialog();
        }
        else if(v.getId()==R.id.hg){

            // Opens appUrl with ACTION_VIEW; there is no fallback if no activity can handle it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
        }
        else if(v.getId()==R.id.go){

            // Both legal pages are loaded from the app's bundled assets through WebViewActivity.
            openWebPage("LOAD_WEB_SERVICE", "file:///android_asset/pol.html");
        }
        else if(v.getId()==R.id.he){

            openWebPage("LOAD_WEB_SERVICE", "file:///android_asset/tos.html");
        }
        else if(v.getId()==R.id.agq){
            openPremiumFromRow();
        }
        else if(v.getId()==R.id.h1){

            shareText(appUrl);

        }
        else if(v.getId()==R.id.gf){
            openPremiumActivity();
        }
        else if(v.getId()==R.id.acv){
            finish();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the saved language on each resume, so a later spinner change is compared with the
     * language in effect when the screen was shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        Locale locale = getResources().getConfiguration().locale;

        currentLanguage = LanguageHelper.getLanguage (this);
        Log.d(TAG, "onResume: " + locale.getLanguage());
    }

    /**
     * Opens the plan picker; the upgrade banner and the subscription row both lead here.
     */
    public final void openPremiumActivity() {
        Intent intent = new Intent();
        intent.setClass(this, PremiumMemberActivity.class);
        startActivity(intent);
    }

    /**
     * Lets the subscription row share the same path as the upgrade banner.
     */
    public final void openPremiumFromRow() {

        openPremiumActivity();

    }

}
