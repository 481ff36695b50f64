/*
 * Mirrors R.id entries under the same names, so launch-screen and ad code can import app.AppIds
 * instead of the app's R. Each field holds the generated id, so a view id renamed or removed from
 * a layout stops this file from compiling.
 */
package app;

import com.photoeditor.ai.picart.R;

/** R.id names used by the launch screen and the ads. */
public final class AppIds {
    /**
     * These are plain int copies equal to the R.id values at build time, so findViewById with
     * either name finds the same view.
     */
    public static final int card_view = R.id.card_view;
    public static final int chipads_iv_app_name = R.id.chipads_iv_app_name;
    public static final int chipads_iv_logo = R.id.chipads_iv_logo;
    public static final int chipads_layout_policy = R.id.chipads_layout_policy;
    public static final int chipads_splash_view = R.id.chipads_splash_view;
    public static final int chipads_text_policy = R.id.chipads_text_policy;
    public static final int chipads_view_start = R.id.chipads_view_start;
    public static final int shimmer_view_container = R.id.shimmer_view_container;
    public static final int tv_per_allow = R.id.tv_per_allow;
    public static final int tv_per_deny = R.id.tv_per_deny;
    public static final int tv_per_message = R.id.tv_per_message;
    public static final int tv_per_title = R.id.tv_per_title;
    public static final int tv_quit = R.id.tv_quit;
    public static final int update_text_notify = R.id.update_text_notify;
    public static final int view_permission = R.id.view_permission;
}
