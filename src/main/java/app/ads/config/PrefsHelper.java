/*
 * Wraps one private SharedPreferences file in static accessors. The file holds premium,
 * remove-ads, rewarded, first-run, library-found and policy flags, the save paths, and the country
 * code. init must run first: every accessor except getPrefs uses the static prefs field directly
 * and throws NullPointerException while it is null. Writes go through apply(), so they are visible
 * to later reads in this process at once and reach disk asynchronously. The two save-path getters
 * also copy their result into FeatureType.savePath.
 */
package app.ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import app.image.FeatureType;

public class PrefsHelper {
    /**
     * Shared by every accessor. It is set by init, or lazily by getPrefs.
     */
    public static SharedPreferences prefs;

    public static void init(Context app) {
        // Uses the same file name as getPrefs, so either route reaches the same stored values.
        prefs = app.getSharedPreferences("hdphoto_editor_prf", Context.MODE_PRIVATE);
    }


    public static String removeAdsKey = "REMOVE_AD";
    public static String premiumKey = "KEY_PREMIUM";
    public static String rewardedKey = "KEY_REWARDED";
    public static String firstRunKey = "KEY_FIRST_RUN_APP";
    public static String agreePolicyKey = "spl_agree_policy";

    /*  set mode premium*/
    public static void setPremium(boolean status) {
        prefs.edit().putBoolean(premiumKey, status).apply();
    }

    /*  set mode remove ads*/
    public static void setRemoveAds(boolean enable) {
        prefs.edit().putBoolean(removeAdsKey, enable).apply();
    }

    /*  is enable remove_ads*/
    public static boolean isRemoveAds() {
        return prefs.getBoolean(removeAdsKey, false);
    }

    /*  set mode is apply for rewarded*/
    public static void setRewarded(boolean enable) {
        prefs.edit().putBoolean(rewardedKey, enable).apply();
    }

    /*  is apply for rewarded*/
    public static boolean isRewarded() {
        return prefs.getBoolean(rewardedKey, false);
    }


    /*  check first run install*/
    public static boolean isFirstRun() {
        // Reads true until setFirstRun(false) has been stored.
        return prefs.getBoolean(firstRunKey, true);
    }

    /*  check premium mode*/
    public static boolean isPremium() {
        return prefs.getBoolean(premiumKey, false);
    }


    public static boolean isFindLibSuccess() {
        // Defaults to true when nothing has been written yet.
        boolean result = prefs.getBoolean(FIND_LIB_SUC_PREF, true);
        return result;
    }

    public static void setFirstRun(boolean statusFirstRun) {
        prefs.edit().putBoolean(firstRunKey, statusFirstRun).apply();
    }

    private static final String FIND_LIB_SUC_PREF = "FIND_LIB_SUC_PREF";

    public static void setFindLibSuccess(Boolean findLibSuccess) {
        prefs.edit().putBoolean(FIND_LIB_SUC_PREF, findLibSuccess).apply();
    }


    // get and set policy
    public static void setPolicyAgreed(boolean isAgree) {
        prefs.edit().putBoolean(FeatureType.policyKey, isAgree).apply();
    }

    public static boolean isPolicyAgreed() {
        // Defaults to true, so the policy counts as agreed unless false was stored explicitly.
        return prefs.getBoolean(FeatureType.policyKey, true);
    }

    public static String getSavePathPref() {
        // The assignment expression writes the stored path, or fallbackSavePath when none is
        // stored, into FeatureType.savePath, and returns that same value.
        return FeatureType.savePath = prefs.getString(SAVE_PATH_PREF, FeatureType.fallbackSavePath);
    }

    public static String getOriginPath() {
        return prefs.getString(PATH_FILE_ORIGIN, "");
    }

    //SharedPrefrences đường dẫn lưu file
    private static final String SAVE_PATH_PREF = "SAVE_PATH_PREF";

    //    SharedPrefrences path gốc của file
    private static final String PATH_FILE_ORIGIN = "pathFileOrigin";

    public static void setSavePath(String path) {
        prefs.edit().putString(SAVE_PATH_PREF, path).apply();
    }

    public static String getSavePathDefault() {
        // Reads the same key as getSavePathPref but falls back to defaultSavePath. The two differ
        // only while no path has been stored.
        return FeatureType.savePath = prefs.getString(SAVE_PATH_PREF, FeatureType.defaultSavePath);
    }


    public static SharedPreferences getPrefs(){
        // The only accessor that recovers from a missing init. It opens the same file through
        // MainApp's instance.
        if(prefs == null){
            prefs = MainApp.getInstance().getSharedPreferences("hdphoto_editor_prf", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    static final String countryCodeKey = "COUNTRY_CODE";

    public static void setCountryCode(String countryCode) {
        prefs.edit().putString(countryCodeKey, countryCode).apply();
    }

    public static String getCountryCode() {
        // Returns "" until IpLocator has stored a code.
        return prefs.getString(countryCodeKey, "");
    }
}
