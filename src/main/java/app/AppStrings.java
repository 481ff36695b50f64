/*
 * Mirrors R.string entries under the same names, so code can reach them through AppStrings. Each
 * field holds a resource id, not text, so callers still pass it to getString, setText or a Toast
 * to get the words.
 */
package app;

import com.photoeditor.ai.picart.R;

/** R.string names used by the launch screen and the ads. */
public final class AppStrings {
    /**
     * Pointing a field at another R.string changes the text everywhere this name is used, without
     * touching the callers.
     */
    public static final int allow = R.string.allow;
    public static final int appupdater_btn_exit = R.string.appupdater_btn_exit;
    public static final int appupdater_btn_update = R.string.appupdater_btn_update;
    public static final int appupdater_update_available_description_dialog = R.string.appupdater_update_available_description_dialog;
    public static final int consent_policy_first_part = R.string.consent_policy_first_part;
    public static final int consent_policy_second_part = R.string.consent_policy_second_part;
    public static final int consent_privacy_policy_title = R.string.consent_privacy_policy_title;
    public static final int consent_term_of_services_title = R.string.consent_term_of_services_title;
    public static final int deny = R.string.deny;
    public static final int dont_have_reward = R.string.dont_have_reward;
    public static final int google_app_id = R.string.google_app_id;
    public static final int richads_permission_app_settings = R.string.richads_permission_app_settings;
    public static final int richads_permission_rationale_allow_sdcard_msg = R.string.richads_permission_rationale_allow_sdcard_msg;
    public static final int richads_permission_rationale_allow_title = R.string.richads_permission_rationale_allow_title;
    public static final int richads_permission_storage = R.string.richads_permission_storage;
}
