/*
 * Settings screen base activity. onCreate inflates the layout from getLayoutId, then initViews
 * finds the views, routes clicks to onClick, shows the save path from PrefsHelper and shows either
 * the Pro entry or the upgrade entries, and setupLanguageSpinner preselects the stored language.
 * Spinner positions and language codes are converted through the ordinals of the nested Language
 * enum in both directions. onResume records the current language in currentLanguage, and
 * onLanguageSelected saves the chosen code and calls refresh only when it differs from that
 * record. Save path, upgrade, web pages, data loading and refresh are empty methods here that
 * subclasses can override.
 */
package com.obravia.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.config.PrefsHelper;
import app.model.LabelItem;
import app.lib.language.util.LabelItems;
import app.lib.language.util.LanguageHelper;
import app.res.IdRes;
import app.res.LayoutIds;
import app.res.StringRes;

import java.util.Locale;

public class SettingActivityBase extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "SettingActivity";

    public Spinner languageSpinner;
    /**
     * Built in initViews from the base_link_app string plus the package name; the update and share
     * buttons both use it, so it is null until initViews has run.
     */
    public String appLink;
    public View removeAdView;

    public ConstraintLayout isProLayout;
    public ConstraintLayout getProLayout;
    public TextView titleText1;
    public TextView titleText2;
    /**
     * Set in onResume; it must be non-null before onLanguageSelected runs, since that method calls
     * equals on it.
     */
    public String currentLanguage;


    /**
     * Declaration order is the contract: each ordinal is the spinner position for that language,
     * so EN is 0, VI 1, CN 2 and TH 19, and reordering constants shifts every mapping in
     * setupLanguageSpinner and onLanguageSelected.
     */
    public enum Language {
        LANGUAGE_EN,
        LANGUAGE_VI,
        LANGUAGE_CN,
        LANGUAGE_KO,
        LANGUAGE_JA,
        LANGUAGE_HI,
        LANGUAGE_FR,
        LANGUAGE_DE,
        LANGUAGE_ES,
        LANGUAGE_RU,
        LANGUAGE_AR,
        LANGUAGE_PT,
        LANGUAGE_ID,
        LANGUAGE_UR,
        LANGUAGE_SW,
        LANGUAGE_TR,
        LANGUAGE_PA,
        LANGUAGE_MS,
        LANGUAGE_IT,
        LANGUAGE_TH;

        /**
         * Returns a fresh array on every call, listing all twenty constants in declaration order.
         */
        public static SettingActivityBase.Language[] getAll() {
            return new SettingActivityBase.Language[]{LANGUAGE_EN, LANGUAGE_VI, LANGUAGE_CN, LANGUAGE_KO, LANGUAGE_JA, LANGUAGE_HI, LANGUAGE_FR, LANGUAGE_DE, LANGUAGE_ES, LANGUAGE_RU, LANGUAGE_AR, LANGUAGE_PT, LANGUAGE_ID, LANGUAGE_UR, LANGUAGE_SW, LANGUAGE_TR, LANGUAGE_PA, LANGUAGE_MS, LANGUAGE_IT, LANGUAGE_TH};
        }
    }

    /**
     * Must run after setContentView, because every lookup assumes the id exists in the inflated
     * layout; if a layout lacks one, findViewById returns null and the next call on it throws.
     */
    public final void initViews() {
        removeAdView = findViewById(IdRes.tbr_remove_ad_setting);
        // The remove-ads row does not go through onClick and calls onGetProClicked directly, the
        // same method the get-pro button reaches through onClick.
        removeAdView.setOnClickListener((view) -> onGetProClicked());
        languageSpinner = findViewById(IdRes.spinner1);
        titleText1 = findViewById(IdRes.tv_title_setting1);
        titleText2 = findViewById(IdRes.tv_title_setting2);
        findViewById(IdRes.btn_get_pro).setOnClickListener(this);
        isProLayout = findViewById(IdRes.btn_is_pro);
        // Same view that was registered with onClick above, looked up again so its visibility can
        // be switched below.
        getProLayout = findViewById(IdRes.btn_get_pro);
        findViewById(IdRes.setting_iv_back).setOnClickListener(this);
        findViewById(IdRes.btn_term_service).setOnClickListener(this);
        findViewById(IdRes.btn_share_app).setOnClickListener(this);
        findViewById(IdRes.btn_policy).setOnClickListener(this);
        findViewById(IdRes.btn_update_app).setOnClickListener(this);
        findViewById(IdRes.btn_save_path).setOnClickListener(this);
        TextView tvPath = findViewById(IdRes.tv_path);
        tvPath.setText(PrefsHelper.getSavePathPref());
        setupLanguageSpinner();
        if (PrefsHelper.isRemoveAds()) {
            removeAdView.setVisibility(View.GONE);
        }
        // Whichever branch runs sets the final visibility of all three entries from isPremium.
        if (PrefsHelper.isPremium()) {
            // If user is Pro, hide the remove-ads and upgrade entries
            removeAdView.setVisibility(View.GONE);
            getProLayout.setVisibility(View.GONE);
            isProLayout.setVisibility(View.VISIBLE);
        } else {
            // If user is not Pro, show upgrade to pro
            removeAdView.setVisibility(View.VISIBLE);
            getProLayout.setVisibility(View.VISIBLE);
            isProLayout.setVisibility(View.GONE);
        }
        // The string resource and getPackageName() are joined with no separator, so the resource
        // must end exactly where the package name should begin.
        appLink = getString(StringRes.base_link_app) + getPackageName();
    }

    /**
     * Empty here; onClick calls it for the save-path button, so the behaviour comes from a
     * subclass override.
     */
    public void onSavePathClicked() {
    }

    /**
     * Empty here; reached from both the remove-ads row and the get-pro button.
     */
    public void onGetProClicked() {
    }

    /**
     * Requires languageSpinner to be assigned, which initViews does just before calling this.
     */
    public void setupLanguageSpinner() {
        LabelItem[] labelItems = LabelItems.getAll();
        // Adapter positions are matched to Language ordinals, so LabelItems.getAll() must list its
        // items in the same order as the enum.
        ArrayAdapter<LabelItem> adapter = new ArrayAdapter<>(this, LayoutIds.lib_stories_spiner_item, labelItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        String language = LanguageHelper.getLanguage(this.getBaseContext());
        Log.d(TAG, "selectLanguage: " + language);
        // Maps the stored code to a position. For example, "ja" selects LANGUAGE_JA.ordinal(),
        // position 4. A code with no case leaves the spinner at its first position, and a null
        // code throws here because a String switch dereferences it.
        switch (language) {
            case "vi":
                languageSpinner.setSelection(Language.LANGUAGE_VI.ordinal());
                break;
            case "en":
                languageSpinner.setSelection(Language.LANGUAGE_EN.ordinal());
                break;
            case "zh":
                languageSpinner.setSelection(Language.LANGUAGE_CN.ordinal());
                break;
            case "ko":
                languageSpinner.setSelection(Language.LANGUAGE_KO.ordinal());
                break;
            case "ja":
                languageSpinner.setSelection(Language.LANGUAGE_JA.ordinal());
                break;
            case "hi":
                languageSpinner.setSelection(Language.LANGUAGE_HI.ordinal());
                break;
            case "fr":
                languageSpinner.setSelection(Language.LANGUAGE_FR.ordinal());
                break;
            case "de":
                languageSpinner.setSelection(Language.LANGUAGE_DE.ordinal());
                break;
            case "es":
                languageSpinner.setSelection(Language.LANGUAGE_ES.ordinal());
                break;
            case "ru":
                languageSpinner.setSelection(Language.LANGUAGE_RU.ordinal());
                break;
            case "ar":
                languageSpinner.setSelection(Language.LANGUAGE_AR.ordinal());
                break;
            case "pt":
                languageSpinner.setSelection(Language.LANGUAGE_PT.ordinal());
                break;
            case "id":
                languageSpinner.setSelection(Language.LANGUAGE_ID.ordinal());
                break;
            case "ur":
                languageSpinner.setSelection(Language.LANGUAGE_UR.ordinal());
                break;
            case "sw":
                languageSpinner.setSelection(Language.LANGUAGE_SW.ordinal());
                break;
            case "tr":
                languageSpinner.setSelection(Language.LANGUAGE_TR.ordinal());
                break;
            case "pa":
                languageSpinner.setSelection(Language.LANGUAGE_PA.ordinal());
                break;
            case "ms":
                languageSpinner.setSelection(Language.LANGUAGE_MS.ordinal());
                break;
            case "it":
                languageSpinner.setSelection(Language.LANGUAGE_IT.ordinal());
                break;
            case "th":
                languageSpinner.setSelection(Language.LANGUAGE_TH.ordinal());
                break;

        }
        // Attached after the initial setSelection. A Spinner still reports its current selection
        // once laid out, and when the stored code had a case above, onLanguageSelected finds it
        // equal to currentLanguage and skips refresh.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                onLanguageSelected(parent, view, i, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /*
     * Mở dialog chọn ứng dụng chia sẽ đường dẫn cho người dùng
     * */
    public void shareText(String link) {
        // A plain-text ACTION_SEND wrapped in a chooser titled Share, so the user picks the
        // receiving app each time.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no result handling is added at this level.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty hook that onCreate calls after initViews, so an override can rely on the views and
     * appLink being set.
     */
    public void loadData() {
    }

    /**
     * Empty here; onClick passes the tag LOAD_WEB_SERVICE as webUrl and a bundled asset page path,
     * pol.html or tos.html, as pathTos.
     */
    public void openWebPage(String webUrl, String pathTos) {
    }

    /**
     * Empty here; onLanguageSelected calls it only when the chosen language differs from
     * currentLanguage.
     */
    public void refresh() {
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids matched by none of the branches below are ignored.
        int id = v.getId();
        if (id == IdRes.btn_save_path) {
            onSavePathClicked();
        } else if (id == IdRes.btn_update_app) {
            // Opens appLink with ACTION_VIEW; startActivity throws if no installed app can handle
            // the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
        } else if (id == IdRes.btn_policy) {
            openWebPage("LOAD_WEB_SERVICE", "file:///android_asset/pol.html");
        } else if (id == IdRes.btn_term_service) {
            openWebPage("LOAD_WEB_SERVICE", "file:///android_asset/tos.html");
        } else if (id == IdRes.btn_share_app) {
            shareText(appLink);
        } else if (id == IdRes.btn_get_pro) {
            onGetProClicked();
        } else if (id == IdRes.setting_iv_back) {
            // Back closes this screen without setting a result.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be inflated before initViews looks up views, and loadData
        // runs last so it sees them wired.
        setContentView(getLayoutId());
        initViews();
        loadData();
    }

    /**
     * Override to supply a different layout; it must still contain every id initViews looks up.
     */
    public int getLayoutId() {
        return LayoutIds.activity_setting_base;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // config.locale is read only for the log line; currentLanguage comes from LanguageHelper,
        // and onLanguageSelected compares against that value.
        Configuration config = getResources().getConfiguration();
        Locale locale = config.locale;
        currentLanguage = LanguageHelper.getLanguage(this);
        Log.d(TAG, "onResume: " + locale.getLanguage());
    }

    /**
     * Example: with currentLanguage "en" and pos 1, the VI branch applies and saves "vi",
     * getLanguage then returns "vi", and refresh runs. A pos outside 0..19 matches no branch and
     * changes no setting.
     */
    public void onLanguageSelected(AdapterView<?> parent, View v, int pos, long id) {
        parent.getAdapter();
        Log.i(TAG, "onItemSelectedHandler: pos = " + pos);
        // Each branch both applies the code with setLanguage and persists it with saveLanguage;
        // the comparison below reads the language back through getLanguage.
        if (pos == Language.LANGUAGE_VI.ordinal()) {
            LanguageHelper.setLanguage("vi");
            LanguageHelper.saveLanguage(this, "vi");
        } else if (pos == Language.LANGUAGE_EN.ordinal()) {
            LanguageHelper.setLanguage("en");
            LanguageHelper.saveLanguage(this, "en");
        } else if (pos == Language.LANGUAGE_CN.ordinal()) {
            LanguageHelper.setLanguage("zh");
            LanguageHelper.saveLanguage(this, "zh");
        } else if (pos == Language.LANGUAGE_KO.ordinal()) {
            LanguageHelper.setLanguage("ko");
            LanguageHelper.saveLanguage(this, "ko");
        } else if (pos == Language.LANGUAGE_JA.ordinal()) {
            LanguageHelper.setLanguage("ja");
            LanguageHelper.saveLanguage(this, "ja");
        } else if (pos == Language.LANGUAGE_HI.ordinal()) {
            LanguageHelper.setLanguage("hi");
            LanguageHelper.saveLanguage(this, "hi");
        } else if (pos == Language.LANGUAGE_FR.ordinal()) {
            LanguageHelper.setLanguage("fr");
            LanguageHelper.saveLanguage(this, "fr");
        } else if (pos == Language.LANGUAGE_DE.ordinal()) {
            LanguageHelper.setLanguage("de");
            LanguageHelper.saveLanguage(this, "de");
        } else if (pos == Language.LANGUAGE_ES.ordinal()) {
            LanguageHelper.setLanguage("es");
            LanguageHelper.saveLanguage(this, "es");
        } else if (pos == Language.LANGUAGE_RU.ordinal()) {
            LanguageHelper.setLanguage("ru");
            LanguageHelper.saveLanguage(this, "ru");
        } else if (pos == Language.LANGUAGE_AR.ordinal()) {
            LanguageHelper.setLanguage("ar");
            LanguageHelper.saveLanguage(this, "ar");
        } else if (pos == Language.LANGUAGE_PT.ordinal()) {
            LanguageHelper.setLanguage("pt");
            LanguageHelper.saveLanguage(this, "pt");
        } else if (pos == Language.LANGUAGE_ID.ordinal()) {
            LanguageHelper.setLanguage("id");
            LanguageHelper.saveLanguage(this, "id");
        } else if (pos == Language.LANGUAGE_UR.ordinal()) {
            LanguageHelper.setLanguage("ur");
            LanguageHelper.saveLanguage(this, "ur");
        } else if (pos == Language.LANGUAGE_SW.ordinal()) {
            LanguageHelper.setLanguage("sw");
            LanguageHelper.saveLanguage(this, "sw");
        } else if (pos == Language.LANGUAGE_TR.ordinal()) {
            LanguageHelper.setLanguage("tr");
            LanguageHelper.saveLanguage(this, "tr");
        } else if (pos == Language.LANGUAGE_PA.ordinal()) {
            LanguageHelper.setLanguage("pa");
            LanguageHelper.saveLanguage(this, "pa");
        } else if (pos == Language.LANGUAGE_MS.ordinal()) {
            LanguageHelper.setLanguage("ms");
            LanguageHelper.saveLanguage(this, "ms");
        } else if (pos == Language.LANGUAGE_IT.ordinal()) {
            LanguageHelper.setLanguage("it");
            LanguageHelper.saveLanguage(this, "it");
        } else if (pos == Language.LANGUAGE_TH.ordinal()) {
            LanguageHelper.setLanguage("th");
            LanguageHelper.saveLanguage(this, "th");
        }
        Log.d("SettingActivity", "onItemSelected: " + LanguageHelper.getLanguage(this));
        // currentLanguage is not updated here; only onResume assigns it.
        if (!currentLanguage.equals(LanguageHelper.getLanguage(this))) {
            refresh();
            Log.i(TAG, "onItemSelectedHandler: refresh");
        } else {
            Log.i(TAG, "onItemSelectedHandler: !refresh");
        }
    }

}
