/*
 * Holds named int constants, one per menu, as compile-time values in a final class so other code
 * can refer to each menu by name, including in switch cases.
 */
package app.res;

public final class MenuIds {
	public static final int accept_drip_menu_main = 2131623936;
	public static final int activity_main_drawer = 2131623937;
	public static final int activity_pick_image = 2131623938;
	public static final int crop_image_menu = 2131623939;
	public static final int first_menu = 2131623940;
	public static final int mediapicker_main = 2131623941;
	public static final int menu_main = 2131623942;
	public static final int menu_secundario = 2131623943;
	/**
	 * This value skips one number after menu_secundario, so the ids do not form an unbroken run.
	 */
	public static final int test_menu = 2131623945;
	public static final int ucrop_menu_activity = 2131623946;
}
