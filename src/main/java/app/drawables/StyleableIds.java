/*
 * Publishes, under the app.drawables package, one static final field per styleable array and one
 * per attribute index, each set from the field of the same name in StyleableResources. Code here
 * can pass StyleableIds.X to an attribute lookup and read the results with StyleableIds.X_y. The
 * class has no methods and holds no state beyond these references and ints, which are fixed when
 * it is initialized. An index is only meaningful with the array whose name forms its prefix, so a
 * pair must never be split across groups.
 */
package app.drawables;

import app.res.values.StyleableResources;

/**
 * Re-exports the styleable attribute arrays and indices of {@link StyleableResources}.
 */
public final class StyleableIds {
  /**
   * Because no array is a constant expression, every int[] field makes StyleableIds read
   * StyleableResources at class initialization, and that read initializes StyleableResources
   * first. The assignment copies the reference, not the elements, so this field and
   * StyleableResources.ActionBar name one array object. final only pins the reference. A write
   * such as ActionBar[0] = n would change the attribute list seen by every later lookup through
   * either name. The ActionBar_ indices that follow are positions into this array, read from the
   * TypedArray that a lookup with it returns.
   */
  public static final int[] ActionBar = StyleableResources.ActionBar;
  /**
   * The index values are whatever StyleableResources holds. If that field is a compile-time
   * constant, this qualified read is one too, so the value is inlined where it is used and can
   * serve as a switch case label. If it is not, the value is only known at runtime and a case
   * label using it will not compile. The same holds for every int field below.
   */
  public static final int ActionBar_background = StyleableResources.ActionBar_background;
  public static final int ActionBar_backgroundSplit = StyleableResources.ActionBar_backgroundSplit;
  public static final int ActionBar_backgroundStacked = StyleableResources.ActionBar_backgroundStacked;
  public static final int ActionBar_contentInsetEnd = StyleableResources.ActionBar_contentInsetEnd;
  public static final int ActionBar_contentInsetEndWithActions = StyleableResources.ActionBar_contentInsetEndWithActions;
  public static final int ActionBar_contentInsetLeft = StyleableResources.ActionBar_contentInsetLeft;
  public static final int ActionBar_contentInsetRight = StyleableResources.ActionBar_contentInsetRight;
  public static final int ActionBar_contentInsetStart = StyleableResources.ActionBar_contentInsetStart;
  public static final int ActionBar_contentInsetStartWithNavigation = StyleableResources.ActionBar_contentInsetStartWithNavigation;
  public static final int ActionBar_customNavigationLayout = StyleableResources.ActionBar_customNavigationLayout;
  public static final int ActionBar_displayOptions = StyleableResources.ActionBar_displayOptions;
  public static final int ActionBar_divider = StyleableResources.ActionBar_divider;
  /**
   * This elevation index belongs to the ActionBar array only. AppBarLayout, BottomNavigationView,
   * FloatingActionButton, NavigationView and SnackbarLayout each declare their own elevation index
   * further down. Those are separate fields, taken from separate source fields, so none of them
   * may stand in for this one.
   */
  public static final int ActionBar_elevation = StyleableResources.ActionBar_elevation;
  public static final int ActionBar_height = StyleableResources.ActionBar_height;
  public static final int ActionBar_hideOnContentScroll = StyleableResources.ActionBar_hideOnContentScroll;
  /**
   * The same attribute name appears later as AppCompatTheme_homeAsUpIndicator, which indexes the
   * AppCompatTheme array instead. With a TypedArray from ActionBar, use this field; the other one
   * points into a different array.
   */
  public static final int ActionBar_homeAsUpIndicator = StyleableResources.ActionBar_homeAsUpIndicator;
  public static final int ActionBar_homeLayout = StyleableResources.ActionBar_homeLayout;
  public static final int ActionBar_icon = StyleableResources.ActionBar_icon;
  public static final int ActionBar_indeterminateProgressStyle = StyleableResources.ActionBar_indeterminateProgressStyle;
  public static final int ActionBar_itemPadding = StyleableResources.ActionBar_itemPadding;
  public static final int ActionBar_logo = StyleableResources.ActionBar_logo;
  public static final int ActionBar_navigationMode = StyleableResources.ActionBar_navigationMode;
  /**
   * The popupTheme suffix also appears under Toolbar and Spinner. Each of those three fields is
   * tied to its own array, so a refactor that merges them would read the wrong slot whenever the
   * arrays differ in layout.
   */
  public static final int ActionBar_popupTheme = StyleableResources.ActionBar_popupTheme;
  public static final int ActionBar_progressBarPadding = StyleableResources.ActionBar_progressBarPadding;
  public static final int ActionBar_progressBarStyle = StyleableResources.ActionBar_progressBarStyle;
  public static final int ActionBar_subtitle = StyleableResources.ActionBar_subtitle;
  public static final int ActionBar_subtitleTextStyle = StyleableResources.ActionBar_subtitleTextStyle;
  public static final int ActionBar_title = StyleableResources.ActionBar_title;
  public static final int ActionBar_titleTextStyle = StyleableResources.ActionBar_titleTextStyle;
  /**
   * ActionBarLayout has exactly one index, which carries the android_ prefix. By the usual
   * platform naming, that marks an attribute from the framework namespace rather than one declared
   * by the app or a library, and the prefix must stay in the name for the lookup to match.
   */
  public static final int[] ActionBarLayout = StyleableResources.ActionBarLayout;
  public static final int ActionBarLayout_android_layout_gravity = StyleableResources.ActionBarLayout_android_layout_gravity;
  /**
   * Like ActionBarLayout, this array has exactly one index listed with it, the android_minWidth
   * position. Read that value only from a TypedArray produced with this same array.
   */
  public static final int[] ActionMenuItemView = StyleableResources.ActionMenuItemView;
  public static final int ActionMenuItemView_android_minWidth = StyleableResources.ActionMenuItemView_android_minWidth;
  /**
   * Unlike its neighbours, this array is followed by no index field in this class, so only the
   * array reference itself is passed on from StyleableResources.
   */
  public static final int[] ActionMenuView = StyleableResources.ActionMenuView;
  /**
   * ActionMode has six indices: background, backgroundSplit, closeItemLayout, height,
   * subtitleTextStyle and titleTextStyle. Several of these suffixes repeat ActionBar's, but
   * ActionMode_background and ActionBar_background are distinct fields read from distinct sources.
   * Each is valid only against its own array.
   */
  public static final int[] ActionMode = StyleableResources.ActionMode;
  public static final int ActionMode_background = StyleableResources.ActionMode_background;
  public static final int ActionMode_backgroundSplit = StyleableResources.ActionMode_backgroundSplit;
  public static final int ActionMode_closeItemLayout = StyleableResources.ActionMode_closeItemLayout;
  public static final int ActionMode_height = StyleableResources.ActionMode_height;
  public static final int ActionMode_subtitleTextStyle = StyleableResources.ActionMode_subtitleTextStyle;
  public static final int ActionMode_titleTextStyle = StyleableResources.ActionMode_titleTextStyle;
  /**
   * ActivityChooserView has two indices, one for the overflow button drawable and one for the
   * initial activity count. A TypedArray getter given one of these returns the caller's default
   * when the styled element does not set that attribute.
   */
  public static final int[] ActivityChooserView = StyleableResources.ActivityChooserView;
  public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = StyleableResources.ActivityChooserView_expandActivityOverflowButtonDrawable;
  public static final int ActivityChooserView_initialActivityCount = StyleableResources.ActivityChooserView_initialActivityCount;
  /**
   * The AlertDialog group mixes one framework attribute, android_layout, with seven unprefixed
   * ones: buttonIconDimen, buttonPanelSideLayout, listItemLayout, listLayout,
   * multiChoiceItemLayout, showTitle and singleChoiceItemLayout. The prefix is part of the field
   * name, so dropping it would refer to a field that this class does not declare.
   */
  public static final int[] AlertDialog = StyleableResources.AlertDialog;
  public static final int AlertDialog_android_layout = StyleableResources.AlertDialog_android_layout;
  public static final int AlertDialog_buttonIconDimen = StyleableResources.AlertDialog_buttonIconDimen;
  public static final int AlertDialog_buttonPanelSideLayout = StyleableResources.AlertDialog_buttonPanelSideLayout;
  public static final int AlertDialog_listItemLayout = StyleableResources.AlertDialog_listItemLayout;
  public static final int AlertDialog_listLayout = StyleableResources.AlertDialog_listLayout;
  public static final int AlertDialog_multiChoiceItemLayout = StyleableResources.AlertDialog_multiChoiceItemLayout;
  public static final int AlertDialog_showTitle = StyleableResources.AlertDialog_showTitle;
  public static final int AlertDialog_singleChoiceItemLayout = StyleableResources.AlertDialog_singleChoiceItemLayout;
  /**
   * This array and StateListDrawable, further down, share the same six framework suffixes:
   * constantSize, dither, enterFadeDuration, exitFadeDuration, variablePadding and visible. The
   * two sets of indices come from different source fields, so code that handles both drawable
   * kinds must pick the index that matches the array it used.
   */
  public static final int[] AnimatedStateListDrawableCompat = StyleableResources.AnimatedStateListDrawableCompat;
  public static final int AnimatedStateListDrawableCompat_android_constantSize = StyleableResources.AnimatedStateListDrawableCompat_android_constantSize;
  public static final int AnimatedStateListDrawableCompat_android_dither = StyleableResources.AnimatedStateListDrawableCompat_android_dither;
  public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = StyleableResources.AnimatedStateListDrawableCompat_android_enterFadeDuration;
  public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = StyleableResources.AnimatedStateListDrawableCompat_android_exitFadeDuration;
  public static final int AnimatedStateListDrawableCompat_android_variablePadding = StyleableResources.AnimatedStateListDrawableCompat_android_variablePadding;
  public static final int AnimatedStateListDrawableCompat_android_visible = StyleableResources.AnimatedStateListDrawableCompat_android_visible;
  /**
   * The item group holds android_drawable and android_id. The plain StateListDrawableItem group
   * later holds only android_drawable. Reading android_id with a TypedArray built from
   * StateListDrawableItem is therefore not possible through this class.
   */
  public static final int[] AnimatedStateListDrawableItem = StyleableResources.AnimatedStateListDrawableItem;
  public static final int AnimatedStateListDrawableItem_android_drawable = StyleableResources.AnimatedStateListDrawableItem_android_drawable;
  public static final int AnimatedStateListDrawableItem_android_id = StyleableResources.AnimatedStateListDrawableItem_android_id;
  /**
   * The transition group indexes android_drawable, android_fromId, android_reversible and
   * android_toId. Its android_drawable index is a separate field from
   * AnimatedStateListDrawableItem_android_drawable, even though the suffixes match.
   */
  public static final int[] AnimatedStateListDrawableTransition = StyleableResources.AnimatedStateListDrawableTransition;
  public static final int AnimatedStateListDrawableTransition_android_drawable = StyleableResources.AnimatedStateListDrawableTransition_android_drawable;
  public static final int AnimatedStateListDrawableTransition_android_fromId = StyleableResources.AnimatedStateListDrawableTransition_android_fromId;
  public static final int AnimatedStateListDrawableTransition_android_reversible = StyleableResources.AnimatedStateListDrawableTransition_android_reversible;
  public static final int AnimatedStateListDrawableTransition_android_toId = StyleableResources.AnimatedStateListDrawableTransition_android_toId;
  /**
   * AppBarLayout indexes three framework attributes (background, keyboardNavigationCluster,
   * touchscreenBlocksFocus) and three unprefixed ones (elevation, expanded, liftOnScroll). It is a
   * separate array from AppBarLayout_Layout and AppBarLayoutStates below, and none of the three
   * shares indices with the others.
   */
  public static final int[] AppBarLayout = StyleableResources.AppBarLayout;
  public static final int AppBarLayout_android_background = StyleableResources.AppBarLayout_android_background;
  public static final int AppBarLayout_android_keyboardNavigationCluster = StyleableResources.AppBarLayout_android_keyboardNavigationCluster;
  public static final int AppBarLayout_android_touchscreenBlocksFocus = StyleableResources.AppBarLayout_android_touchscreenBlocksFocus;
  public static final int AppBarLayout_elevation = StyleableResources.AppBarLayout_elevation;
  public static final int AppBarLayout_expanded = StyleableResources.AppBarLayout_expanded;
  public static final int AppBarLayout_liftOnScroll = StyleableResources.AppBarLayout_liftOnScroll;
  /**
   * The four state_ indices (collapsed, collapsible, liftable, lifted) index AppBarLayoutStates
   * alone. Using them with the AppBarLayout array would read whatever attribute sits at that
   * position there instead.
   */
  public static final int[] AppBarLayoutStates = StyleableResources.AppBarLayoutStates;
  public static final int AppBarLayoutStates_state_collapsed = StyleableResources.AppBarLayoutStates_state_collapsed;
  public static final int AppBarLayoutStates_state_collapsible = StyleableResources.AppBarLayoutStates_state_collapsible;
  public static final int AppBarLayoutStates_state_liftable = StyleableResources.AppBarLayoutStates_state_liftable;
  public static final int AppBarLayoutStates_state_lifted = StyleableResources.AppBarLayoutStates_state_lifted;
  /**
   * The _Layout suffix names a separate array from AppBarLayout itself. Its two indices,
   * layout_scrollFlags and layout_scrollInterpolator, must be read from a lookup made with
   * AppBarLayout_Layout, not with AppBarLayout.
   */
  public static final int[] AppBarLayout_Layout = StyleableResources.AppBarLayout_Layout;
  public static final int AppBarLayout_Layout_layout_scrollFlags = StyleableResources.AppBarLayout_Layout_layout_scrollFlags;
  public static final int AppBarLayout_Layout_layout_scrollInterpolator = StyleableResources.AppBarLayout_Layout_layout_scrollInterpolator;
  /**
   * The image-view group indexes android_src next to srcCompat, plus tint and tintMode.
   * android_src and srcCompat are two distinct positions, so reading both needs both fields.
   */
  public static final int[] AppCompatImageView = StyleableResources.AppCompatImageView;
  public static final int AppCompatImageView_android_src = StyleableResources.AppCompatImageView_android_src;
  public static final int AppCompatImageView_srcCompat = StyleableResources.AppCompatImageView_srcCompat;
  public static final int AppCompatImageView_tint = StyleableResources.AppCompatImageView_tint;
  public static final int AppCompatImageView_tintMode = StyleableResources.AppCompatImageView_tintMode;
  /**
   * The seek-bar group pairs the framework android_thumb with three tickMark indices: tickMark,
   * tickMarkTint and tickMarkTintMode. All four index AppCompatSeekBar only.
   */
  public static final int[] AppCompatSeekBar = StyleableResources.AppCompatSeekBar;
  public static final int AppCompatSeekBar_android_thumb = StyleableResources.AppCompatSeekBar_android_thumb;
  public static final int AppCompatSeekBar_tickMark = StyleableResources.AppCompatSeekBar_tickMark;
  public static final int AppCompatSeekBar_tickMarkTint = StyleableResources.AppCompatSeekBar_tickMarkTint;
  public static final int AppCompatSeekBar_tickMarkTintMode = StyleableResources.AppCompatSeekBar_tickMarkTintMode;
  /**
   * The text helper's seven indices all carry android_: the six drawable sides Bottom, End, Left,
   * Right, Start and Top, plus textAppearance. Left/Right and Start/End are separate positions, so
   * code reading one pair does not see values set only on the other.
   */
  public static final int[] AppCompatTextHelper = StyleableResources.AppCompatTextHelper;
  public static final int AppCompatTextHelper_android_drawableBottom = StyleableResources.AppCompatTextHelper_android_drawableBottom;
  public static final int AppCompatTextHelper_android_drawableEnd = StyleableResources.AppCompatTextHelper_android_drawableEnd;
  public static final int AppCompatTextHelper_android_drawableLeft = StyleableResources.AppCompatTextHelper_android_drawableLeft;
  public static final int AppCompatTextHelper_android_drawableRight = StyleableResources.AppCompatTextHelper_android_drawableRight;
  public static final int AppCompatTextHelper_android_drawableStart = StyleableResources.AppCompatTextHelper_android_drawableStart;
  public static final int AppCompatTextHelper_android_drawableTop = StyleableResources.AppCompatTextHelper_android_drawableTop;
  public static final int AppCompatTextHelper_android_textAppearance = StyleableResources.AppCompatTextHelper_android_textAppearance;
  /**
   * AppCompatTextView also has android_textAppearance, but that field indexes this array, not
   * AppCompatTextHelper. The compat drawable indices here carry a Compat suffix
   * (drawableBottomCompat and so on) and sit beside drawableTint and drawableTintMode. They are
   * distinct from the android_drawable* indices of the helper group.
   */
  public static final int[] AppCompatTextView = StyleableResources.AppCompatTextView;
  public static final int AppCompatTextView_android_textAppearance = StyleableResources.AppCompatTextView_android_textAppearance;
  /**
   * The five autoSize indices are autoSizeMaxTextSize, autoSizeMinTextSize, autoSizePresetSizes,
   * autoSizeStepGranularity and autoSizeTextType. Like every index here, each is only a position,
   * and the value type must be chosen by the getter the caller uses on the TypedArray.
   */
  public static final int AppCompatTextView_autoSizeMaxTextSize = StyleableResources.AppCompatTextView_autoSizeMaxTextSize;
  public static final int AppCompatTextView_autoSizeMinTextSize = StyleableResources.AppCompatTextView_autoSizeMinTextSize;
  public static final int AppCompatTextView_autoSizePresetSizes = StyleableResources.AppCompatTextView_autoSizePresetSizes;
  public static final int AppCompatTextView_autoSizeStepGranularity = StyleableResources.AppCompatTextView_autoSizeStepGranularity;
  public static final int AppCompatTextView_autoSizeTextType = StyleableResources.AppCompatTextView_autoSizeTextType;
  public static final int AppCompatTextView_drawableBottomCompat = StyleableResources.AppCompatTextView_drawableBottomCompat;
  public static final int AppCompatTextView_drawableEndCompat = StyleableResources.AppCompatTextView_drawableEndCompat;
  public static final int AppCompatTextView_drawableLeftCompat = StyleableResources.AppCompatTextView_drawableLeftCompat;
  public static final int AppCompatTextView_drawableRightCompat = StyleableResources.AppCompatTextView_drawableRightCompat;
  public static final int AppCompatTextView_drawableStartCompat = StyleableResources.AppCompatTextView_drawableStartCompat;
  public static final int AppCompatTextView_drawableTint = StyleableResources.AppCompatTextView_drawableTint;
  public static final int AppCompatTextView_drawableTintMode = StyleableResources.AppCompatTextView_drawableTintMode;
  public static final int AppCompatTextView_drawableTopCompat = StyleableResources.AppCompatTextView_drawableTopCompat;
  /**
   * firstBaselineToTopHeight, fontFamily, fontVariationSettings, lastBaselineToBottomHeight,
   * lineHeight, textAllCaps and textLocale are unprefixed here. TextAppearance later declares its
   * own fontFamily, fontVariationSettings, textAllCaps and textLocale indices against a different
   * array.
   */
  public static final int AppCompatTextView_firstBaselineToTopHeight = StyleableResources.AppCompatTextView_firstBaselineToTopHeight;
  public static final int AppCompatTextView_fontFamily = StyleableResources.AppCompatTextView_fontFamily;
  public static final int AppCompatTextView_fontVariationSettings = StyleableResources.AppCompatTextView_fontVariationSettings;
  public static final int AppCompatTextView_lastBaselineToBottomHeight = StyleableResources.AppCompatTextView_lastBaselineToBottomHeight;
  public static final int AppCompatTextView_lineHeight = StyleableResources.AppCompatTextView_lineHeight;
  public static final int AppCompatTextView_textAllCaps = StyleableResources.AppCompatTextView_textAllCaps;
  public static final int AppCompatTextView_textLocale = StyleableResources.AppCompatTextView_textLocale;
  /**
   * AppCompatTheme is the largest array here. Its indices run through action bar and action mode
   * styles, alert dialog entries, button and widget styles, colors, list metrics, text appearances
   * and window flags. Every one of them is a position into this array alone. A caller that obtains
   * attributes with a different array, such as MaterialComponentsTheme, must use that array's own
   * fields even where a suffix like colorAccent matches.
   */
  public static final int[] AppCompatTheme = StyleableResources.AppCompatTheme;
  public static final int AppCompatTheme_actionBarDivider = StyleableResources.AppCompatTheme_actionBarDivider;
  public static final int AppCompatTheme_actionBarItemBackground = StyleableResources.AppCompatTheme_actionBarItemBackground;
  public static final int AppCompatTheme_actionBarPopupTheme = StyleableResources.AppCompatTheme_actionBarPopupTheme;
  public static final int AppCompatTheme_actionBarSize = StyleableResources.AppCompatTheme_actionBarSize;
  public static final int AppCompatTheme_actionBarSplitStyle = StyleableResources.AppCompatTheme_actionBarSplitStyle;
  public static final int AppCompatTheme_actionBarStyle = StyleableResources.AppCompatTheme_actionBarStyle;
  public static final int AppCompatTheme_actionBarTabBarStyle = StyleableResources.AppCompatTheme_actionBarTabBarStyle;
  public static final int AppCompatTheme_actionBarTabStyle = StyleableResources.AppCompatTheme_actionBarTabStyle;
  public static final int AppCompatTheme_actionBarTabTextStyle = StyleableResources.AppCompatTheme_actionBarTabTextStyle;
  public static final int AppCompatTheme_actionBarTheme = StyleableResources.AppCompatTheme_actionBarTheme;
  public static final int AppCompatTheme_actionBarWidgetTheme = StyleableResources.AppCompatTheme_actionBarWidgetTheme;
  public static final int AppCompatTheme_actionButtonStyle = StyleableResources.AppCompatTheme_actionButtonStyle;
  public static final int AppCompatTheme_actionDropDownStyle = StyleableResources.AppCompatTheme_actionDropDownStyle;
  public static final int AppCompatTheme_actionMenuTextAppearance = StyleableResources.AppCompatTheme_actionMenuTextAppearance;
  public static final int AppCompatTheme_actionMenuTextColor = StyleableResources.AppCompatTheme_actionMenuTextColor;
  /**
   * The actionMode indices cover background, close button style, the copy, cut, find, paste,
   * select-all, share and web-search drawables, popup window style, split background and the mode
   * style. They sit next to each other in this list, but their numeric values come from
   * StyleableResources and need not be consecutive.
   */
  public static final int AppCompatTheme_actionModeBackground = StyleableResources.AppCompatTheme_actionModeBackground;
  public static final int AppCompatTheme_actionModeCloseButtonStyle = StyleableResources.AppCompatTheme_actionModeCloseButtonStyle;
  public static final int AppCompatTheme_actionModeCloseDrawable = StyleableResources.AppCompatTheme_actionModeCloseDrawable;
  public static final int AppCompatTheme_actionModeCopyDrawable = StyleableResources.AppCompatTheme_actionModeCopyDrawable;
  public static final int AppCompatTheme_actionModeCutDrawable = StyleableResources.AppCompatTheme_actionModeCutDrawable;
  public static final int AppCompatTheme_actionModeFindDrawable = StyleableResources.AppCompatTheme_actionModeFindDrawable;
  public static final int AppCompatTheme_actionModePasteDrawable = StyleableResources.AppCompatTheme_actionModePasteDrawable;
  public static final int AppCompatTheme_actionModePopupWindowStyle = StyleableResources.AppCompatTheme_actionModePopupWindowStyle;
  public static final int AppCompatTheme_actionModeSelectAllDrawable = StyleableResources.AppCompatTheme_actionModeSelectAllDrawable;
  public static final int AppCompatTheme_actionModeShareDrawable = StyleableResources.AppCompatTheme_actionModeShareDrawable;
  public static final int AppCompatTheme_actionModeSplitBackground = StyleableResources.AppCompatTheme_actionModeSplitBackground;
  public static final int AppCompatTheme_actionModeStyle = StyleableResources.AppCompatTheme_actionModeStyle;
  public static final int AppCompatTheme_actionModeWebSearchDrawable = StyleableResources.AppCompatTheme_actionModeWebSearchDrawable;
  public static final int AppCompatTheme_actionOverflowButtonStyle = StyleableResources.AppCompatTheme_actionOverflowButtonStyle;
  public static final int AppCompatTheme_actionOverflowMenuStyle = StyleableResources.AppCompatTheme_actionOverflowMenuStyle;
  public static final int AppCompatTheme_activityChooserViewStyle = StyleableResources.AppCompatTheme_activityChooserViewStyle;
  /**
   * alertDialogButtonGroupStyle, alertDialogCenterButtons, alertDialogStyle and alertDialogTheme
   * index the theme array. They are unrelated to the AlertDialog array above, whose indices
   * describe attributes on the dialog layout itself.
   */
  public static final int AppCompatTheme_alertDialogButtonGroupStyle = StyleableResources.AppCompatTheme_alertDialogButtonGroupStyle;
  public static final int AppCompatTheme_alertDialogCenterButtons = StyleableResources.AppCompatTheme_alertDialogCenterButtons;
  public static final int AppCompatTheme_alertDialogStyle = StyleableResources.AppCompatTheme_alertDialogStyle;
  public static final int AppCompatTheme_alertDialogTheme = StyleableResources.AppCompatTheme_alertDialogTheme;
  /**
   * Only two AppCompatTheme indices carry the android_ prefix: windowAnimationStyle and
   * windowIsFloating. The window flags further down (windowActionBar, windowNoTitle and the fixed
   * and minimum size entries) have no prefix, so the two forms are separate positions and can't be
   * swapped.
   */
  public static final int AppCompatTheme_android_windowAnimationStyle = StyleableResources.AppCompatTheme_android_windowAnimationStyle;
  public static final int AppCompatTheme_android_windowIsFloating = StyleableResources.AppCompatTheme_android_windowIsFloating;
  public static final int AppCompatTheme_autoCompleteTextViewStyle = StyleableResources.AppCompatTheme_autoCompleteTextViewStyle;
  public static final int AppCompatTheme_borderlessButtonStyle = StyleableResources.AppCompatTheme_borderlessButtonStyle;
  public static final int AppCompatTheme_buttonBarButtonStyle = StyleableResources.AppCompatTheme_buttonBarButtonStyle;
  public static final int AppCompatTheme_buttonBarNegativeButtonStyle = StyleableResources.AppCompatTheme_buttonBarNegativeButtonStyle;
  public static final int AppCompatTheme_buttonBarNeutralButtonStyle = StyleableResources.AppCompatTheme_buttonBarNeutralButtonStyle;
  public static final int AppCompatTheme_buttonBarPositiveButtonStyle = StyleableResources.AppCompatTheme_buttonBarPositiveButtonStyle;
  public static final int AppCompatTheme_buttonBarStyle = StyleableResources.AppCompatTheme_buttonBarStyle;
  public static final int AppCompatTheme_buttonStyle = StyleableResources.AppCompatTheme_buttonStyle;
  public static final int AppCompatTheme_buttonStyleSmall = StyleableResources.AppCompatTheme_buttonStyleSmall;
  public static final int AppCompatTheme_checkboxStyle = StyleableResources.AppCompatTheme_checkboxStyle;
  public static final int AppCompatTheme_checkedTextViewStyle = StyleableResources.AppCompatTheme_checkedTextViewStyle;
  /**
   * The theme's color indices are colorAccent, colorBackgroundFloating, colorButtonNormal, the
   * three colorControl entries, colorError, colorPrimary, colorPrimaryDark and
   * colorSwitchThumbNormal. MaterialComponentsTheme repeats only some of these names, so code
   * moving between the two arrays must check that an index exists for its array.
   */
  public static final int AppCompatTheme_colorAccent = StyleableResources.AppCompatTheme_colorAccent;
  public static final int AppCompatTheme_colorBackgroundFloating = StyleableResources.AppCompatTheme_colorBackgroundFloating;
  public static final int AppCompatTheme_colorButtonNormal = StyleableResources.AppCompatTheme_colorButtonNormal;
  public static final int AppCompatTheme_colorControlActivated = StyleableResources.AppCompatTheme_colorControlActivated;
  public static final int AppCompatTheme_colorControlHighlight = StyleableResources.AppCompatTheme_colorControlHighlight;
  public static final int AppCompatTheme_colorControlNormal = StyleableResources.AppCompatTheme_colorControlNormal;
  public static final int AppCompatTheme_colorError = StyleableResources.AppCompatTheme_colorError;
  public static final int AppCompatTheme_colorPrimary = StyleableResources.AppCompatTheme_colorPrimary;
  public static final int AppCompatTheme_colorPrimaryDark = StyleableResources.AppCompatTheme_colorPrimaryDark;
  public static final int AppCompatTheme_colorSwitchThumbNormal = StyleableResources.AppCompatTheme_colorSwitchThumbNormal;
  public static final int AppCompatTheme_controlBackground = StyleableResources.AppCompatTheme_controlBackground;
  public static final int AppCompatTheme_dialogCornerRadius = StyleableResources.AppCompatTheme_dialogCornerRadius;
  public static final int AppCompatTheme_dialogPreferredPadding = StyleableResources.AppCompatTheme_dialogPreferredPadding;
  public static final int AppCompatTheme_dialogTheme = StyleableResources.AppCompatTheme_dialogTheme;
  public static final int AppCompatTheme_dividerHorizontal = StyleableResources.AppCompatTheme_dividerHorizontal;
  public static final int AppCompatTheme_dividerVertical = StyleableResources.AppCompatTheme_dividerVertical;
  public static final int AppCompatTheme_dropDownListViewStyle = StyleableResources.AppCompatTheme_dropDownListViewStyle;
  public static final int AppCompatTheme_dropdownListPreferredItemHeight = StyleableResources.AppCompatTheme_dropdownListPreferredItemHeight;
  public static final int AppCompatTheme_editTextBackground = StyleableResources.AppCompatTheme_editTextBackground;
  public static final int AppCompatTheme_editTextColor = StyleableResources.AppCompatTheme_editTextColor;
  public static final int AppCompatTheme_editTextStyle = StyleableResources.AppCompatTheme_editTextStyle;
  public static final int AppCompatTheme_homeAsUpIndicator = StyleableResources.AppCompatTheme_homeAsUpIndicator;
  public static final int AppCompatTheme_imageButtonStyle = StyleableResources.AppCompatTheme_imageButtonStyle;
  public static final int AppCompatTheme_listChoiceBackgroundIndicator = StyleableResources.AppCompatTheme_listChoiceBackgroundIndicator;
  public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = StyleableResources.AppCompatTheme_listChoiceIndicatorMultipleAnimated;
  public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = StyleableResources.AppCompatTheme_listChoiceIndicatorSingleAnimated;
  public static final int AppCompatTheme_listDividerAlertDialog = StyleableResources.AppCompatTheme_listDividerAlertDialog;
  public static final int AppCompatTheme_listMenuViewStyle = StyleableResources.AppCompatTheme_listMenuViewStyle;
  public static final int AppCompatTheme_listPopupWindowStyle = StyleableResources.AppCompatTheme_listPopupWindowStyle;
  /**
   * The list metrics come as three heights (plain, Large, Small) and four paddings (End, Left,
   * Right, Start). Start/End and Left/Right are separate indices, so reading only one pair yields
   * the caller's default when a theme sets just the other pair.
   */
  public static final int AppCompatTheme_listPreferredItemHeight = StyleableResources.AppCompatTheme_listPreferredItemHeight;
  public static final int AppCompatTheme_listPreferredItemHeightLarge = StyleableResources.AppCompatTheme_listPreferredItemHeightLarge;
  public static final int AppCompatTheme_listPreferredItemHeightSmall = StyleableResources.AppCompatTheme_listPreferredItemHeightSmall;
  public static final int AppCompatTheme_listPreferredItemPaddingEnd = StyleableResources.AppCompatTheme_listPreferredItemPaddingEnd;
  public static final int AppCompatTheme_listPreferredItemPaddingLeft = StyleableResources.AppCompatTheme_listPreferredItemPaddingLeft;
  public static final int AppCompatTheme_listPreferredItemPaddingRight = StyleableResources.AppCompatTheme_listPreferredItemPaddingRight;
  public static final int AppCompatTheme_listPreferredItemPaddingStart = StyleableResources.AppCompatTheme_listPreferredItemPaddingStart;
  public static final int AppCompatTheme_panelBackground = StyleableResources.AppCompatTheme_panelBackground;
  public static final int AppCompatTheme_panelMenuListTheme = StyleableResources.AppCompatTheme_panelMenuListTheme;
  public static final int AppCompatTheme_panelMenuListWidth = StyleableResources.AppCompatTheme_panelMenuListWidth;
  public static final int AppCompatTheme_popupMenuStyle = StyleableResources.AppCompatTheme_popupMenuStyle;
  public static final int AppCompatTheme_popupWindowStyle = StyleableResources.AppCompatTheme_popupWindowStyle;
  public static final int AppCompatTheme_radioButtonStyle = StyleableResources.AppCompatTheme_radioButtonStyle;
  public static final int AppCompatTheme_ratingBarStyle = StyleableResources.AppCompatTheme_ratingBarStyle;
  public static final int AppCompatTheme_ratingBarStyleIndicator = StyleableResources.AppCompatTheme_ratingBarStyleIndicator;
  public static final int AppCompatTheme_ratingBarStyleSmall = StyleableResources.AppCompatTheme_ratingBarStyleSmall;
  public static final int AppCompatTheme_searchViewStyle = StyleableResources.AppCompatTheme_searchViewStyle;
  public static final int AppCompatTheme_seekBarStyle = StyleableResources.AppCompatTheme_seekBarStyle;
  public static final int AppCompatTheme_selectableItemBackground = StyleableResources.AppCompatTheme_selectableItemBackground;
  public static final int AppCompatTheme_selectableItemBackgroundBorderless = StyleableResources.AppCompatTheme_selectableItemBackgroundBorderless;
  public static final int AppCompatTheme_spinnerDropDownItemStyle = StyleableResources.AppCompatTheme_spinnerDropDownItemStyle;
  public static final int AppCompatTheme_spinnerStyle = StyleableResources.AppCompatTheme_spinnerStyle;
  public static final int AppCompatTheme_switchStyle = StyleableResources.AppCompatTheme_switchStyle;
  /**
   * The text appearance indices here cover popup menu large and small, popup menu header, list
   * item, secondary and small, and search result title and subtitle. They belong to the theme
   * array; the TextAppearance array below is a different lookup with its own indices.
   */
  public static final int AppCompatTheme_textAppearanceLargePopupMenu = StyleableResources.AppCompatTheme_textAppearanceLargePopupMenu;
  public static final int AppCompatTheme_textAppearanceListItem = StyleableResources.AppCompatTheme_textAppearanceListItem;
  public static final int AppCompatTheme_textAppearanceListItemSecondary = StyleableResources.AppCompatTheme_textAppearanceListItemSecondary;
  public static final int AppCompatTheme_textAppearanceListItemSmall = StyleableResources.AppCompatTheme_textAppearanceListItemSmall;
  public static final int AppCompatTheme_textAppearancePopupMenuHeader = StyleableResources.AppCompatTheme_textAppearancePopupMenuHeader;
  public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = StyleableResources.AppCompatTheme_textAppearanceSearchResultSubtitle;
  public static final int AppCompatTheme_textAppearanceSearchResultTitle = StyleableResources.AppCompatTheme_textAppearanceSearchResultTitle;
  public static final int AppCompatTheme_textAppearanceSmallPopupMenu = StyleableResources.AppCompatTheme_textAppearanceSmallPopupMenu;
  public static final int AppCompatTheme_textColorAlertDialogListItem = StyleableResources.AppCompatTheme_textColorAlertDialogListItem;
  public static final int AppCompatTheme_textColorSearchUrl = StyleableResources.AppCompatTheme_textColorSearchUrl;
  public static final int AppCompatTheme_toolbarNavigationButtonStyle = StyleableResources.AppCompatTheme_toolbarNavigationButtonStyle;
  public static final int AppCompatTheme_toolbarStyle = StyleableResources.AppCompatTheme_toolbarStyle;
  public static final int AppCompatTheme_tooltipForegroundColor = StyleableResources.AppCompatTheme_tooltipForegroundColor;
  public static final int AppCompatTheme_tooltipFrameBackground = StyleableResources.AppCompatTheme_tooltipFrameBackground;
  public static final int AppCompatTheme_viewInflaterClass = StyleableResources.AppCompatTheme_viewInflaterClass;
  public static final int AppCompatTheme_windowActionBar = StyleableResources.AppCompatTheme_windowActionBar;
  public static final int AppCompatTheme_windowActionBarOverlay = StyleableResources.AppCompatTheme_windowActionBarOverlay;
  public static final int AppCompatTheme_windowActionModeOverlay = StyleableResources.AppCompatTheme_windowActionModeOverlay;
  /**
   * The six window size indices split into fixed height, fixed width and minimum width, each with
   * a Major and a Minor variant. Each variant is its own position in the array.
   */
  public static final int AppCompatTheme_windowFixedHeightMajor = StyleableResources.AppCompatTheme_windowFixedHeightMajor;
  public static final int AppCompatTheme_windowFixedHeightMinor = StyleableResources.AppCompatTheme_windowFixedHeightMinor;
  public static final int AppCompatTheme_windowFixedWidthMajor = StyleableResources.AppCompatTheme_windowFixedWidthMajor;
  public static final int AppCompatTheme_windowFixedWidthMinor = StyleableResources.AppCompatTheme_windowFixedWidthMinor;
  public static final int AppCompatTheme_windowMinWidthMajor = StyleableResources.AppCompatTheme_windowMinWidthMajor;
  public static final int AppCompatTheme_windowMinWidthMinor = StyleableResources.AppCompatTheme_windowMinWidthMinor;
  public static final int AppCompatTheme_windowNoTitle = StyleableResources.AppCompatTheme_windowNoTitle;
  /**
   * BottomAppBar has six indices: backgroundTint, fabAlignmentMode, fabCradleMargin,
   * fabCradleRoundedCornerRadius, fabCradleVerticalOffset and hideOnScroll. Its backgroundTint
   * index is distinct from the ones declared for FloatingActionButton, MaterialButton and
   * ViewBackgroundHelper.
   */
  public static final int[] BottomAppBar = StyleableResources.BottomAppBar;
  public static final int BottomAppBar_backgroundTint = StyleableResources.BottomAppBar_backgroundTint;
  public static final int BottomAppBar_fabAlignmentMode = StyleableResources.BottomAppBar_fabAlignmentMode;
  public static final int BottomAppBar_fabCradleMargin = StyleableResources.BottomAppBar_fabCradleMargin;
  public static final int BottomAppBar_fabCradleRoundedCornerRadius = StyleableResources.BottomAppBar_fabCradleRoundedCornerRadius;
  public static final int BottomAppBar_fabCradleVerticalOffset = StyleableResources.BottomAppBar_fabCradleVerticalOffset;
  public static final int BottomAppBar_hideOnScroll = StyleableResources.BottomAppBar_hideOnScroll;
  /**
   * The bottom navigation group indexes elevation, item background, horizontal translation, icon
   * size and tint, active and inactive text appearances, text color, label visibility mode and
   * menu. Its menu index is separate from the menu indices under NavigationView and Toolbar.
   */
  public static final int[] BottomNavigationView = StyleableResources.BottomNavigationView;
  public static final int BottomNavigationView_elevation = StyleableResources.BottomNavigationView_elevation;
  public static final int BottomNavigationView_itemBackground = StyleableResources.BottomNavigationView_itemBackground;
  public static final int BottomNavigationView_itemHorizontalTranslationEnabled = StyleableResources.BottomNavigationView_itemHorizontalTranslationEnabled;
  public static final int BottomNavigationView_itemIconSize = StyleableResources.BottomNavigationView_itemIconSize;
  public static final int BottomNavigationView_itemIconTint = StyleableResources.BottomNavigationView_itemIconTint;
  public static final int BottomNavigationView_itemTextAppearanceActive = StyleableResources.BottomNavigationView_itemTextAppearanceActive;
  public static final int BottomNavigationView_itemTextAppearanceInactive = StyleableResources.BottomNavigationView_itemTextAppearanceInactive;
  public static final int BottomNavigationView_itemTextColor = StyleableResources.BottomNavigationView_itemTextColor;
  public static final int BottomNavigationView_labelVisibilityMode = StyleableResources.BottomNavigationView_labelVisibilityMode;
  public static final int BottomNavigationView_menu = StyleableResources.BottomNavigationView_menu;
  /**
   * The bottom sheet behaviour array has its own four behavior_ indices: fitToContents, hideable,
   * peekHeight and skipCollapsed. They are read from a lookup made with this _Layout array, not
   * with any view's array.
   */
  public static final int[] BottomSheetBehavior_Layout = StyleableResources.BottomSheetBehavior_Layout;
  public static final int BottomSheetBehavior_Layout_behavior_fitToContents = StyleableResources.BottomSheetBehavior_Layout_behavior_fitToContents;
  public static final int BottomSheetBehavior_Layout_behavior_hideable = StyleableResources.BottomSheetBehavior_Layout_behavior_hideable;
  public static final int BottomSheetBehavior_Layout_behavior_peekHeight = StyleableResources.BottomSheetBehavior_Layout_behavior_peekHeight;
  public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = StyleableResources.BottomSheetBehavior_Layout_behavior_skipCollapsed;
  /**
   * ButtonBarLayout exposes one index, allowStacking, tied to this one-entry group.
   */
  public static final int[] ButtonBarLayout = StyleableResources.ButtonBarLayout;
  public static final int ButtonBarLayout_allowStacking = StyleableResources.ButtonBarLayout_allowStacking;
  /**
   * CardView has a general contentPadding index plus four per-side indices (Bottom, Left, Right,
   * Top). Each is a separate position, so a caller that honours both must read all five and decide
   * how they combine. The group also carries android_minHeight and android_minWidth and six
   * card-specific entries.
   */
  public static final int[] CardView = StyleableResources.CardView;
  public static final int CardView_android_minHeight = StyleableResources.CardView_android_minHeight;
  public static final int CardView_android_minWidth = StyleableResources.CardView_android_minWidth;
  public static final int CardView_cardBackgroundColor = StyleableResources.CardView_cardBackgroundColor;
  public static final int CardView_cardCornerRadius = StyleableResources.CardView_cardCornerRadius;
  public static final int CardView_cardElevation = StyleableResources.CardView_cardElevation;
  public static final int CardView_cardMaxElevation = StyleableResources.CardView_cardMaxElevation;
  public static final int CardView_cardPreventCornerOverlap = StyleableResources.CardView_cardPreventCornerOverlap;
  public static final int CardView_cardUseCompatPadding = StyleableResources.CardView_cardUseCompatPadding;
  public static final int CardView_contentPadding = StyleableResources.CardView_contentPadding;
  public static final int CardView_contentPaddingBottom = StyleableResources.CardView_contentPaddingBottom;
  public static final int CardView_contentPaddingLeft = StyleableResources.CardView_contentPaddingLeft;
  public static final int CardView_contentPaddingRight = StyleableResources.CardView_contentPaddingRight;
  public static final int CardView_contentPaddingTop = StyleableResources.CardView_contentPaddingTop;
  /**
   * Chip is one of the widest widget groups, with framework entries (checkable, ellipsize,
   * maxWidth, text, textAppearance) followed by chip-specific ones. Enabled and Visible come as
   * separate indices for checkedIcon, chipIcon and closeIcon. Both fields of each pair are real
   * positions, so reading only one misses a value a style may set only on the other.
   */
  public static final int[] Chip = StyleableResources.Chip;
  public static final int Chip_android_checkable = StyleableResources.Chip_android_checkable;
  public static final int Chip_android_ellipsize = StyleableResources.Chip_android_ellipsize;
  public static final int Chip_android_maxWidth = StyleableResources.Chip_android_maxWidth;
  public static final int Chip_android_text = StyleableResources.Chip_android_text;
  public static final int Chip_android_textAppearance = StyleableResources.Chip_android_textAppearance;
  public static final int Chip_checkedIcon = StyleableResources.Chip_checkedIcon;
  public static final int Chip_checkedIconEnabled = StyleableResources.Chip_checkedIconEnabled;
  public static final int Chip_checkedIconVisible = StyleableResources.Chip_checkedIconVisible;
  public static final int Chip_chipBackgroundColor = StyleableResources.Chip_chipBackgroundColor;
  public static final int Chip_chipCornerRadius = StyleableResources.Chip_chipCornerRadius;
  /**
   * The padding indices (chip start and end, close icon start and end, icon start and end, text
   * start and end) are eight separate positions. None of them is derived from another here, so
   * each must be read on its own.
   */
  public static final int Chip_chipEndPadding = StyleableResources.Chip_chipEndPadding;
  public static final int Chip_chipIcon = StyleableResources.Chip_chipIcon;
  public static final int Chip_chipIconEnabled = StyleableResources.Chip_chipIconEnabled;
  public static final int Chip_chipIconSize = StyleableResources.Chip_chipIconSize;
  public static final int Chip_chipIconTint = StyleableResources.Chip_chipIconTint;
  public static final int Chip_chipIconVisible = StyleableResources.Chip_chipIconVisible;
  public static final int Chip_chipMinHeight = StyleableResources.Chip_chipMinHeight;
  public static final int Chip_chipStartPadding = StyleableResources.Chip_chipStartPadding;
  public static final int Chip_chipStrokeColor = StyleableResources.Chip_chipStrokeColor;
  public static final int Chip_chipStrokeWidth = StyleableResources.Chip_chipStrokeWidth;
  public static final int Chip_closeIcon = StyleableResources.Chip_closeIcon;
  public static final int Chip_closeIconEnabled = StyleableResources.Chip_closeIconEnabled;
  public static final int Chip_closeIconEndPadding = StyleableResources.Chip_closeIconEndPadding;
  public static final int Chip_closeIconSize = StyleableResources.Chip_closeIconSize;
  public static final int Chip_closeIconStartPadding = StyleableResources.Chip_closeIconStartPadding;
  public static final int Chip_closeIconTint = StyleableResources.Chip_closeIconTint;
  public static final int Chip_closeIconVisible = StyleableResources.Chip_closeIconVisible;
  /**
   * hideMotionSpec and showMotionSpec appear in this group and again under FloatingActionButton.
   * The two sets belong to different arrays and aren't interchangeable.
   */
  public static final int Chip_hideMotionSpec = StyleableResources.Chip_hideMotionSpec;
  public static final int Chip_iconEndPadding = StyleableResources.Chip_iconEndPadding;
  public static final int Chip_iconStartPadding = StyleableResources.Chip_iconStartPadding;
  public static final int Chip_rippleColor = StyleableResources.Chip_rippleColor;
  public static final int Chip_showMotionSpec = StyleableResources.Chip_showMotionSpec;
  public static final int Chip_textEndPadding = StyleableResources.Chip_textEndPadding;
  public static final int Chip_textStartPadding = StyleableResources.Chip_textStartPadding;
  /**
   * ChipGroup has a general chipSpacing index and Horizontal and Vertical variants, plus
   * checkedChip, singleLine and singleSelection. They are six positions into ChipGroup only.
   */
  public static final int[] ChipGroup = StyleableResources.ChipGroup;
  public static final int ChipGroup_checkedChip = StyleableResources.ChipGroup_checkedChip;
  public static final int ChipGroup_chipSpacing = StyleableResources.ChipGroup_chipSpacing;
  public static final int ChipGroup_chipSpacingHorizontal = StyleableResources.ChipGroup_chipSpacingHorizontal;
  public static final int ChipGroup_chipSpacingVertical = StyleableResources.ChipGroup_chipSpacingVertical;
  public static final int ChipGroup_singleLine = StyleableResources.ChipGroup_singleLine;
  public static final int ChipGroup_singleSelection = StyleableResources.ChipGroup_singleSelection;
  /**
   * The collapsing toolbar group has a general expandedTitleMargin index and four per-side
   * variants (Bottom, End, Start, Top), next to title gravities, text appearances, scrim settings,
   * title, titleEnabled and toolbarId. Its title index is separate from ActionBar_title and
   * Toolbar_title.
   */
  public static final int[] CollapsingToolbarLayout = StyleableResources.CollapsingToolbarLayout;
  public static final int CollapsingToolbarLayout_collapsedTitleGravity = StyleableResources.CollapsingToolbarLayout_collapsedTitleGravity;
  public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = StyleableResources.CollapsingToolbarLayout_collapsedTitleTextAppearance;
  public static final int CollapsingToolbarLayout_contentScrim = StyleableResources.CollapsingToolbarLayout_contentScrim;
  public static final int CollapsingToolbarLayout_expandedTitleGravity = StyleableResources.CollapsingToolbarLayout_expandedTitleGravity;
  public static final int CollapsingToolbarLayout_expandedTitleMargin = StyleableResources.CollapsingToolbarLayout_expandedTitleMargin;
  public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginBottom;
  public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginEnd;
  public static final int CollapsingToolbarLayout_expandedTitleMarginStart = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginStart;
  public static final int CollapsingToolbarLayout_expandedTitleMarginTop = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginTop;
  public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = StyleableResources.CollapsingToolbarLayout_expandedTitleTextAppearance;
  public static final int CollapsingToolbarLayout_scrimAnimationDuration = StyleableResources.CollapsingToolbarLayout_scrimAnimationDuration;
  public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = StyleableResources.CollapsingToolbarLayout_scrimVisibleHeightTrigger;
  public static final int CollapsingToolbarLayout_statusBarScrim = StyleableResources.CollapsingToolbarLayout_statusBarScrim;
  public static final int CollapsingToolbarLayout_title = StyleableResources.CollapsingToolbarLayout_title;
  public static final int CollapsingToolbarLayout_titleEnabled = StyleableResources.CollapsingToolbarLayout_titleEnabled;
  public static final int CollapsingToolbarLayout_toolbarId = StyleableResources.CollapsingToolbarLayout_toolbarId;
  /**
   * This _Layout array is separate from CollapsingToolbarLayout. Its two indices,
   * layout_collapseMode and layout_collapseParallaxMultiplier, are read from a lookup made with
   * this array.
   */
  public static final int[] CollapsingToolbarLayout_Layout = StyleableResources.CollapsingToolbarLayout_Layout;
  public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = StyleableResources.CollapsingToolbarLayout_Layout_layout_collapseMode;
  public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = StyleableResources.CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier;
  /**
   * ColorStateListItem indexes both alpha and android_alpha, which are different positions, plus
   * android_color. Reading only one alpha index misses a value set through the other form.
   */
  public static final int[] ColorStateListItem = StyleableResources.ColorStateListItem;
  public static final int ColorStateListItem_alpha = StyleableResources.ColorStateListItem_alpha;
  public static final int ColorStateListItem_android_alpha = StyleableResources.ColorStateListItem_android_alpha;
  public static final int ColorStateListItem_android_color = StyleableResources.ColorStateListItem_android_color;
  /**
   * CompoundButton pairs the framework android_button with buttonCompat, buttonTint and
   * buttonTintMode. android_button and buttonCompat are distinct positions in the same array.
   */
  public static final int[] CompoundButton = StyleableResources.CompoundButton;
  public static final int CompoundButton_android_button = StyleableResources.CompoundButton_android_button;
  public static final int CompoundButton_buttonCompat = StyleableResources.CompoundButton_buttonCompat;
  public static final int CompoundButton_buttonTint = StyleableResources.CompoundButton_buttonTint;
  public static final int CompoundButton_buttonTintMode = StyleableResources.CompoundButton_buttonTintMode;
  /**
   * The ConstraintLayout_Layout group spans framework size and orientation entries, barrier and
   * chain flags, constraintSet, referenced ids, and the layout_ constraint, guide, bias, chain
   * style, weight, size, editor, gone margin and optimization entries. It is separate from
   * ConstraintSet below, so its indices never apply to a ConstraintSet lookup.
   */
  public static final int[] ConstraintLayout_Layout = StyleableResources.ConstraintLayout_Layout;
  public static final int ConstraintLayout_Layout_android_maxHeight = StyleableResources.ConstraintLayout_Layout_android_maxHeight;
  public static final int ConstraintLayout_Layout_android_maxWidth = StyleableResources.ConstraintLayout_Layout_android_maxWidth;
  public static final int ConstraintLayout_Layout_android_minHeight = StyleableResources.ConstraintLayout_Layout_android_minHeight;
  public static final int ConstraintLayout_Layout_android_minWidth = StyleableResources.ConstraintLayout_Layout_android_minWidth;
  public static final int ConstraintLayout_Layout_android_orientation = StyleableResources.ConstraintLayout_Layout_android_orientation;
  public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = StyleableResources.ConstraintLayout_Layout_barrierAllowsGoneWidgets;
  public static final int ConstraintLayout_Layout_barrierDirection = StyleableResources.ConstraintLayout_Layout_barrierDirection;
  public static final int ConstraintLayout_Layout_chainUseRtl = StyleableResources.ConstraintLayout_Layout_chainUseRtl;
  public static final int ConstraintLayout_Layout_constraintSet = StyleableResources.ConstraintLayout_Layout_constraintSet;
  public static final int ConstraintLayout_Layout_constraint_referenced_ids = StyleableResources.ConstraintLayout_Layout_constraint_referenced_ids;
  public static final int ConstraintLayout_Layout_layout_constrainedHeight = StyleableResources.ConstraintLayout_Layout_layout_constrainedHeight;
  public static final int ConstraintLayout_Layout_layout_constrainedWidth = StyleableResources.ConstraintLayout_Layout_layout_constrainedWidth;
  /**
   * Each side (Baseline, Bottom, Left, Right, Top) has a _creator index next to its target
   * indices, such as Bottom_toBottomOf and Bottom_toTopOf. Start and End have target indices only,
   * with no _creator. Every one is a separate position in this array.
   */
  public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintBaseline_creator;
  public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = StyleableResources.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf;
  public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintBottom_creator;
  public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = StyleableResources.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf;
  public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = StyleableResources.ConstraintLayout_Layout_layout_constraintBottom_toTopOf;
  public static final int ConstraintLayout_Layout_layout_constraintCircle = StyleableResources.ConstraintLayout_Layout_layout_constraintCircle;
  public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = StyleableResources.ConstraintLayout_Layout_layout_constraintCircleAngle;
  public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = StyleableResources.ConstraintLayout_Layout_layout_constraintCircleRadius;
  public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = StyleableResources.ConstraintLayout_Layout_layout_constraintDimensionRatio;
  public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = StyleableResources.ConstraintLayout_Layout_layout_constraintEnd_toEndOf;
  public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = StyleableResources.ConstraintLayout_Layout_layout_constraintEnd_toStartOf;
  /**
   * The guideline indices (begin, end, percent) and the Height and Width groups (default, max,
   * min, percent) are read one by one. The class holds no link between, for example, Width_min and
   * Width_max, so any check between them belongs to the reader.
   */
  public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = StyleableResources.ConstraintLayout_Layout_layout_constraintGuide_begin;
  public static final int ConstraintLayout_Layout_layout_constraintGuide_end = StyleableResources.ConstraintLayout_Layout_layout_constraintGuide_end;
  public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = StyleableResources.ConstraintLayout_Layout_layout_constraintGuide_percent;
  public static final int ConstraintLayout_Layout_layout_constraintHeight_default = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_default;
  public static final int ConstraintLayout_Layout_layout_constraintHeight_max = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_max;
  public static final int ConstraintLayout_Layout_layout_constraintHeight_min = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_min;
  public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_percent;
  public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = StyleableResources.ConstraintLayout_Layout_layout_constraintHorizontal_bias;
  public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = StyleableResources.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle;
  public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = StyleableResources.ConstraintLayout_Layout_layout_constraintHorizontal_weight;
  public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintLeft_creator;
  public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = StyleableResources.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf;
  public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = StyleableResources.ConstraintLayout_Layout_layout_constraintLeft_toRightOf;
  public static final int ConstraintLayout_Layout_layout_constraintRight_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintRight_creator;
  public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = StyleableResources.ConstraintLayout_Layout_layout_constraintRight_toLeftOf;
  public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = StyleableResources.ConstraintLayout_Layout_layout_constraintRight_toRightOf;
  public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = StyleableResources.ConstraintLayout_Layout_layout_constraintStart_toEndOf;
  public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = StyleableResources.ConstraintLayout_Layout_layout_constraintStart_toStartOf;
  public static final int ConstraintLayout_Layout_layout_constraintTop_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintTop_creator;
  public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = StyleableResources.ConstraintLayout_Layout_layout_constraintTop_toBottomOf;
  public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = StyleableResources.ConstraintLayout_Layout_layout_constraintTop_toTopOf;
  public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = StyleableResources.ConstraintLayout_Layout_layout_constraintVertical_bias;
  public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = StyleableResources.ConstraintLayout_Layout_layout_constraintVertical_chainStyle;
  public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = StyleableResources.ConstraintLayout_Layout_layout_constraintVertical_weight;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_default = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_default;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_max = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_max;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_min = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_min;
  public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_percent;
  /**
   * layout_editor_absoluteX and layout_editor_absoluteY are ordinary indices here, read like any
   * other position in ConstraintLayout_Layout.
   */
  public static final int ConstraintLayout_Layout_layout_editor_absoluteX = StyleableResources.ConstraintLayout_Layout_layout_editor_absoluteX;
  public static final int ConstraintLayout_Layout_layout_editor_absoluteY = StyleableResources.ConstraintLayout_Layout_layout_editor_absoluteY;
  /**
   * The six gone-margin indices (Bottom, End, Left, Right, Start, Top) are separate positions, so
   * Start/End and Left/Right must each be read if both forms are to be honoured.
   */
  public static final int ConstraintLayout_Layout_layout_goneMarginBottom = StyleableResources.ConstraintLayout_Layout_layout_goneMarginBottom;
  public static final int ConstraintLayout_Layout_layout_goneMarginEnd = StyleableResources.ConstraintLayout_Layout_layout_goneMarginEnd;
  public static final int ConstraintLayout_Layout_layout_goneMarginLeft = StyleableResources.ConstraintLayout_Layout_layout_goneMarginLeft;
  public static final int ConstraintLayout_Layout_layout_goneMarginRight = StyleableResources.ConstraintLayout_Layout_layout_goneMarginRight;
  public static final int ConstraintLayout_Layout_layout_goneMarginStart = StyleableResources.ConstraintLayout_Layout_layout_goneMarginStart;
  public static final int ConstraintLayout_Layout_layout_goneMarginTop = StyleableResources.ConstraintLayout_Layout_layout_goneMarginTop;
  /**
   * layout_optimizationLevel, like constraintSet above, has no matching field under ConstraintSet.
   * Code written against both groups can't look it up through ConstraintSet.
   */
  public static final int ConstraintLayout_Layout_layout_optimizationLevel = StyleableResources.ConstraintLayout_Layout_layout_optimizationLevel;
  /**
   * The placeholder array has two indices, content and emptyVisibility, tied to this
   * lowercase-suffixed group rather than to ConstraintLayout_Layout.
   */
  public static final int[] ConstraintLayout_placeholder = StyleableResources.ConstraintLayout_placeholder;
  public static final int ConstraintLayout_placeholder_content = StyleableResources.ConstraintLayout_placeholder_content;
  public static final int ConstraintLayout_placeholder_emptyVisibility = StyleableResources.ConstraintLayout_placeholder_emptyVisibility;
  /**
   * ConstraintSet repeats most of the ConstraintLayout_Layout suffixes under its own fields,
   * without the second Layout segment, so ConstraintSet_layout_constraintTop_toTopOf pairs with
   * ConstraintLayout_Layout_layout_constraintTop_toTopOf. The two fields come from different
   * source fields and index different arrays. ConstraintSet also adds framework view properties:
   * alpha, elevation, id, the layout size and margins, rotation, scale, pivot, translation and
   * visibility.
   */
  public static final int[] ConstraintSet = StyleableResources.ConstraintSet;
  public static final int ConstraintSet_android_alpha = StyleableResources.ConstraintSet_android_alpha;
  public static final int ConstraintSet_android_elevation = StyleableResources.ConstraintSet_android_elevation;
  public static final int ConstraintSet_android_id = StyleableResources.ConstraintSet_android_id;
  public static final int ConstraintSet_android_layout_height = StyleableResources.ConstraintSet_android_layout_height;
  public static final int ConstraintSet_android_layout_marginBottom = StyleableResources.ConstraintSet_android_layout_marginBottom;
  public static final int ConstraintSet_android_layout_marginEnd = StyleableResources.ConstraintSet_android_layout_marginEnd;
  public static final int ConstraintSet_android_layout_marginLeft = StyleableResources.ConstraintSet_android_layout_marginLeft;
  public static final int ConstraintSet_android_layout_marginRight = StyleableResources.ConstraintSet_android_layout_marginRight;
  public static final int ConstraintSet_android_layout_marginStart = StyleableResources.ConstraintSet_android_layout_marginStart;
  public static final int ConstraintSet_android_layout_marginTop = StyleableResources.ConstraintSet_android_layout_marginTop;
  public static final int ConstraintSet_android_layout_width = StyleableResources.ConstraintSet_android_layout_width;
  public static final int ConstraintSet_android_maxHeight = StyleableResources.ConstraintSet_android_maxHeight;
  public static final int ConstraintSet_android_maxWidth = StyleableResources.ConstraintSet_android_maxWidth;
  public static final int ConstraintSet_android_minHeight = StyleableResources.ConstraintSet_android_minHeight;
  public static final int ConstraintSet_android_minWidth = StyleableResources.ConstraintSet_android_minWidth;
  public static final int ConstraintSet_android_orientation = StyleableResources.ConstraintSet_android_orientation;
  /**
   * The transform indices are rotation, rotationX, rotationY, scaleX, scaleY, transformPivotX,
   * transformPivotY and translationX, Y and Z. All carry the android_ prefix and are positions
   * into ConstraintSet only.
   */
  public static final int ConstraintSet_android_rotation = StyleableResources.ConstraintSet_android_rotation;
  public static final int ConstraintSet_android_rotationX = StyleableResources.ConstraintSet_android_rotationX;
  public static final int ConstraintSet_android_rotationY = StyleableResources.ConstraintSet_android_rotationY;
  public static final int ConstraintSet_android_scaleX = StyleableResources.ConstraintSet_android_scaleX;
  public static final int ConstraintSet_android_scaleY = StyleableResources.ConstraintSet_android_scaleY;
  public static final int ConstraintSet_android_transformPivotX = StyleableResources.ConstraintSet_android_transformPivotX;
  public static final int ConstraintSet_android_transformPivotY = StyleableResources.ConstraintSet_android_transformPivotY;
  public static final int ConstraintSet_android_translationX = StyleableResources.ConstraintSet_android_translationX;
  public static final int ConstraintSet_android_translationY = StyleableResources.ConstraintSet_android_translationY;
  public static final int ConstraintSet_android_translationZ = StyleableResources.ConstraintSet_android_translationZ;
  public static final int ConstraintSet_android_visibility = StyleableResources.ConstraintSet_android_visibility;
  /**
   * From here ConstraintSet mirrors the barrier, chain, referenced-id and layout_ constraint
   * entries of ConstraintLayout_Layout, using its own fields. It has no constraintSet or
   * layout_optimizationLevel index, so lookups for those must go through the
   * ConstraintLayout_Layout array.
   */
  public static final int ConstraintSet_barrierAllowsGoneWidgets = StyleableResources.ConstraintSet_barrierAllowsGoneWidgets;
  public static final int ConstraintSet_barrierDirection = StyleableResources.ConstraintSet_barrierDirection;
  public static final int ConstraintSet_chainUseRtl = StyleableResources.ConstraintSet_chainUseRtl;
  public static final int ConstraintSet_constraint_referenced_ids = StyleableResources.ConstraintSet_constraint_referenced_ids;
  public static final int ConstraintSet_layout_constrainedHeight = StyleableResources.ConstraintSet_layout_constrainedHeight;
  public static final int ConstraintSet_layout_constrainedWidth = StyleableResources.ConstraintSet_layout_constrainedWidth;
  public static final int ConstraintSet_layout_constraintBaseline_creator = StyleableResources.ConstraintSet_layout_constraintBaseline_creator;
  public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = StyleableResources.ConstraintSet_layout_constraintBaseline_toBaselineOf;
  public static final int ConstraintSet_layout_constraintBottom_creator = StyleableResources.ConstraintSet_layout_constraintBottom_creator;
  public static final int ConstraintSet_layout_constraintBottom_toBottomOf = StyleableResources.ConstraintSet_layout_constraintBottom_toBottomOf;
  public static final int ConstraintSet_layout_constraintBottom_toTopOf = StyleableResources.ConstraintSet_layout_constraintBottom_toTopOf;
  public static final int ConstraintSet_layout_constraintCircle = StyleableResources.ConstraintSet_layout_constraintCircle;
  public static final int ConstraintSet_layout_constraintCircleAngle = StyleableResources.ConstraintSet_layout_constraintCircleAngle;
  public static final int ConstraintSet_layout_constraintCircleRadius = StyleableResources.ConstraintSet_layout_constraintCircleRadius;
  public static final int ConstraintSet_layout_constraintDimensionRatio = StyleableResources.ConstraintSet_layout_constraintDimensionRatio;
  public static final int ConstraintSet_layout_constraintEnd_toEndOf = StyleableResources.ConstraintSet_layout_constraintEnd_toEndOf;
  public static final int ConstraintSet_layout_constraintEnd_toStartOf = StyleableResources.ConstraintSet_layout_constraintEnd_toStartOf;
  public static final int ConstraintSet_layout_constraintGuide_begin = StyleableResources.ConstraintSet_layout_constraintGuide_begin;
  public static final int ConstraintSet_layout_constraintGuide_end = StyleableResources.ConstraintSet_layout_constraintGuide_end;
  public static final int ConstraintSet_layout_constraintGuide_percent = StyleableResources.ConstraintSet_layout_constraintGuide_percent;
  public static final int ConstraintSet_layout_constraintHeight_default = StyleableResources.ConstraintSet_layout_constraintHeight_default;
  public static final int ConstraintSet_layout_constraintHeight_max = StyleableResources.ConstraintSet_layout_constraintHeight_max;
  public static final int ConstraintSet_layout_constraintHeight_min = StyleableResources.ConstraintSet_layout_constraintHeight_min;
  public static final int ConstraintSet_layout_constraintHeight_percent = StyleableResources.ConstraintSet_layout_constraintHeight_percent;
  public static final int ConstraintSet_layout_constraintHorizontal_bias = StyleableResources.ConstraintSet_layout_constraintHorizontal_bias;
  public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = StyleableResources.ConstraintSet_layout_constraintHorizontal_chainStyle;
  public static final int ConstraintSet_layout_constraintHorizontal_weight = StyleableResources.ConstraintSet_layout_constraintHorizontal_weight;
  public static final int ConstraintSet_layout_constraintLeft_creator = StyleableResources.ConstraintSet_layout_constraintLeft_creator;
  public static final int ConstraintSet_layout_constraintLeft_toLeftOf = StyleableResources.ConstraintSet_layout_constraintLeft_toLeftOf;
  public static final int ConstraintSet_layout_constraintLeft_toRightOf = StyleableResources.ConstraintSet_layout_constraintLeft_toRightOf;
  public static final int ConstraintSet_layout_constraintRight_creator = StyleableResources.ConstraintSet_layout_constraintRight_creator;
  public static final int ConstraintSet_layout_constraintRight_toLeftOf = StyleableResources.ConstraintSet_layout_constraintRight_toLeftOf;
  public static final int ConstraintSet_layout_constraintRight_toRightOf = StyleableResources.ConstraintSet_layout_constraintRight_toRightOf;
  public static final int ConstraintSet_layout_constraintStart_toEndOf = StyleableResources.ConstraintSet_layout_constraintStart_toEndOf;
  public static final int ConstraintSet_layout_constraintStart_toStartOf = StyleableResources.ConstraintSet_layout_constraintStart_toStartOf;
  public static final int ConstraintSet_layout_constraintTop_creator = StyleableResources.ConstraintSet_layout_constraintTop_creator;
  public static final int ConstraintSet_layout_constraintTop_toBottomOf = StyleableResources.ConstraintSet_layout_constraintTop_toBottomOf;
  public static final int ConstraintSet_layout_constraintTop_toTopOf = StyleableResources.ConstraintSet_layout_constraintTop_toTopOf;
  public static final int ConstraintSet_layout_constraintVertical_bias = StyleableResources.ConstraintSet_layout_constraintVertical_bias;
  public static final int ConstraintSet_layout_constraintVertical_chainStyle = StyleableResources.ConstraintSet_layout_constraintVertical_chainStyle;
  public static final int ConstraintSet_layout_constraintVertical_weight = StyleableResources.ConstraintSet_layout_constraintVertical_weight;
  public static final int ConstraintSet_layout_constraintWidth_default = StyleableResources.ConstraintSet_layout_constraintWidth_default;
  public static final int ConstraintSet_layout_constraintWidth_max = StyleableResources.ConstraintSet_layout_constraintWidth_max;
  public static final int ConstraintSet_layout_constraintWidth_min = StyleableResources.ConstraintSet_layout_constraintWidth_min;
  public static final int ConstraintSet_layout_constraintWidth_percent = StyleableResources.ConstraintSet_layout_constraintWidth_percent;
  /**
   * The editor and gone-margin indices of ConstraintSet end the group. They match their
   * ConstraintLayout_Layout counterparts in name only and must be used with a lookup made from
   * ConstraintSet.
   */
  public static final int ConstraintSet_layout_editor_absoluteX = StyleableResources.ConstraintSet_layout_editor_absoluteX;
  public static final int ConstraintSet_layout_editor_absoluteY = StyleableResources.ConstraintSet_layout_editor_absoluteY;
  public static final int ConstraintSet_layout_goneMarginBottom = StyleableResources.ConstraintSet_layout_goneMarginBottom;
  public static final int ConstraintSet_layout_goneMarginEnd = StyleableResources.ConstraintSet_layout_goneMarginEnd;
  public static final int ConstraintSet_layout_goneMarginLeft = StyleableResources.ConstraintSet_layout_goneMarginLeft;
  public static final int ConstraintSet_layout_goneMarginRight = StyleableResources.ConstraintSet_layout_goneMarginRight;
  public static final int ConstraintSet_layout_goneMarginStart = StyleableResources.ConstraintSet_layout_goneMarginStart;
  public static final int ConstraintSet_layout_goneMarginTop = StyleableResources.ConstraintSet_layout_goneMarginTop;
  /**
   * CoordinatorLayout has two indices, keylines and statusBarBackground. Its child layout
   * attributes live in the separate CoordinatorLayout_Layout array that follows.
   */
  public static final int[] CoordinatorLayout = StyleableResources.CoordinatorLayout;
  public static final int CoordinatorLayout_keylines = StyleableResources.CoordinatorLayout_keylines;
  public static final int CoordinatorLayout_statusBarBackground = StyleableResources.CoordinatorLayout_statusBarBackground;
  /**
   * The child layout group indexes android_layout_gravity, layout_anchor, layout_anchorGravity,
   * layout_behavior, layout_dodgeInsetEdges, layout_insetEdge and layout_keyline. Its
   * layout_gravity index is separate from the ones under ActionBarLayout and
   * LinearLayoutCompat_Layout.
   */
  public static final int[] CoordinatorLayout_Layout = StyleableResources.CoordinatorLayout_Layout;
  public static final int CoordinatorLayout_Layout_android_layout_gravity = StyleableResources.CoordinatorLayout_Layout_android_layout_gravity;
  public static final int CoordinatorLayout_Layout_layout_anchor = StyleableResources.CoordinatorLayout_Layout_layout_anchor;
  public static final int CoordinatorLayout_Layout_layout_anchorGravity = StyleableResources.CoordinatorLayout_Layout_layout_anchorGravity;
  public static final int CoordinatorLayout_Layout_layout_behavior = StyleableResources.CoordinatorLayout_Layout_layout_behavior;
  public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = StyleableResources.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
  public static final int CoordinatorLayout_Layout_layout_insetEdge = StyleableResources.CoordinatorLayout_Layout_layout_insetEdge;
  public static final int CoordinatorLayout_Layout_layout_keyline = StyleableResources.CoordinatorLayout_Layout_layout_keyline;
  /**
   * DesignTheme indexes bottomSheetDialogTheme and bottomSheetStyle. MaterialComponentsTheme
   * declares indices with the same two suffixes for its own array, and the two pairs aren't
   * interchangeable.
   */
  public static final int[] DesignTheme = StyleableResources.DesignTheme;
  public static final int DesignTheme_bottomSheetDialogTheme = StyleableResources.DesignTheme_bottomSheetDialogTheme;
  public static final int DesignTheme_bottomSheetStyle = StyleableResources.DesignTheme_bottomSheetStyle;
  /**
   * DrawerArrowToggle has eight indices: arrowHeadLength, arrowShaftLength, barLength, color,
   * drawableSize, gapBetweenBars, spinBars and thickness. They are plain positions into this
   * array, with no relation between them kept by this class.
   */
  public static final int[] DrawerArrowToggle = StyleableResources.DrawerArrowToggle;
  public static final int DrawerArrowToggle_arrowHeadLength = StyleableResources.DrawerArrowToggle_arrowHeadLength;
  public static final int DrawerArrowToggle_arrowShaftLength = StyleableResources.DrawerArrowToggle_arrowShaftLength;
  public static final int DrawerArrowToggle_barLength = StyleableResources.DrawerArrowToggle_barLength;
  public static final int DrawerArrowToggle_color = StyleableResources.DrawerArrowToggle_color;
  public static final int DrawerArrowToggle_drawableSize = StyleableResources.DrawerArrowToggle_drawableSize;
  public static final int DrawerArrowToggle_gapBetweenBars = StyleableResources.DrawerArrowToggle_gapBetweenBars;
  public static final int DrawerArrowToggle_spinBars = StyleableResources.DrawerArrowToggle_spinBars;
  public static final int DrawerArrowToggle_thickness = StyleableResources.DrawerArrowToggle_thickness;
  /**
   * The floating action button group indexes background tint and mode, border width, elevation,
   * custom and standard size, hide and show motion specs, hovered/focused and pressed Z
   * translation, maximum image size, ripple color and compat padding. Its rippleColor index is
   * separate from the ones for Chip, MaterialButton and TabLayout.
   */
  public static final int[] FloatingActionButton = StyleableResources.FloatingActionButton;
  public static final int FloatingActionButton_backgroundTint = StyleableResources.FloatingActionButton_backgroundTint;
  public static final int FloatingActionButton_backgroundTintMode = StyleableResources.FloatingActionButton_backgroundTintMode;
  public static final int FloatingActionButton_borderWidth = StyleableResources.FloatingActionButton_borderWidth;
  public static final int FloatingActionButton_elevation = StyleableResources.FloatingActionButton_elevation;
  public static final int FloatingActionButton_fabCustomSize = StyleableResources.FloatingActionButton_fabCustomSize;
  public static final int FloatingActionButton_fabSize = StyleableResources.FloatingActionButton_fabSize;
  public static final int FloatingActionButton_hideMotionSpec = StyleableResources.FloatingActionButton_hideMotionSpec;
  public static final int FloatingActionButton_hoveredFocusedTranslationZ = StyleableResources.FloatingActionButton_hoveredFocusedTranslationZ;
  public static final int FloatingActionButton_maxImageSize = StyleableResources.FloatingActionButton_maxImageSize;
  public static final int FloatingActionButton_pressedTranslationZ = StyleableResources.FloatingActionButton_pressedTranslationZ;
  public static final int FloatingActionButton_rippleColor = StyleableResources.FloatingActionButton_rippleColor;
  public static final int FloatingActionButton_showMotionSpec = StyleableResources.FloatingActionButton_showMotionSpec;
  public static final int FloatingActionButton_useCompatPadding = StyleableResources.FloatingActionButton_useCompatPadding;
  /**
   * This behaviour array has one index, behavior_autoHide, and is separate from the
   * FloatingActionButton array itself.
   */
  public static final int[] FloatingActionButton_Behavior_Layout = StyleableResources.FloatingActionButton_Behavior_Layout;
  public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = StyleableResources.FloatingActionButton_Behavior_Layout_behavior_autoHide;
  /**
   * FlowLayout has two spacing indices, itemSpacing and lineSpacing.
   */
  public static final int[] FlowLayout = StyleableResources.FlowLayout;
  public static final int FlowLayout_itemSpacing = StyleableResources.FlowLayout_itemSpacing;
  public static final int FlowLayout_lineSpacing = StyleableResources.FlowLayout_lineSpacing;
  /**
   * FontFamily has six fontProvider indices: Authority, Certs, FetchStrategy, FetchTimeout,
   * Package and Query. Each is read with a lookup built from FontFamily, not from FontFamilyFont.
   */
  public static final int[] FontFamily = StyleableResources.FontFamily;
  public static final int FontFamily_fontProviderAuthority = StyleableResources.FontFamily_fontProviderAuthority;
  public static final int FontFamily_fontProviderCerts = StyleableResources.FontFamily_fontProviderCerts;
  public static final int FontFamily_fontProviderFetchStrategy = StyleableResources.FontFamily_fontProviderFetchStrategy;
  public static final int FontFamily_fontProviderFetchTimeout = StyleableResources.FontFamily_fontProviderFetchTimeout;
  public static final int FontFamily_fontProviderPackage = StyleableResources.FontFamily_fontProviderPackage;
  public static final int FontFamily_fontProviderQuery = StyleableResources.FontFamily_fontProviderQuery;
  /**
   * FontFamilyFont holds five pairs, each with an android_ form and an unprefixed form: font,
   * fontStyle, fontVariationSettings, fontWeight and ttcIndex. In each pair the two fields are
   * distinct positions, so a reader that wants either form must try both indices.
   */
  public static final int[] FontFamilyFont = StyleableResources.FontFamilyFont;
  public static final int FontFamilyFont_android_font = StyleableResources.FontFamilyFont_android_font;
  public static final int FontFamilyFont_android_fontStyle = StyleableResources.FontFamilyFont_android_fontStyle;
  public static final int FontFamilyFont_android_fontVariationSettings = StyleableResources.FontFamilyFont_android_fontVariationSettings;
  public static final int FontFamilyFont_android_fontWeight = StyleableResources.FontFamilyFont_android_fontWeight;
  public static final int FontFamilyFont_android_ttcIndex = StyleableResources.FontFamilyFont_android_ttcIndex;
  public static final int FontFamilyFont_font = StyleableResources.FontFamilyFont_font;
  public static final int FontFamilyFont_fontStyle = StyleableResources.FontFamilyFont_fontStyle;
  public static final int FontFamilyFont_fontVariationSettings = StyleableResources.FontFamilyFont_fontVariationSettings;
  public static final int FontFamilyFont_fontWeight = StyleableResources.FontFamilyFont_fontWeight;
  public static final int FontFamilyFont_ttcIndex = StyleableResources.FontFamilyFont_ttcIndex;
  /**
   * The foreground layout group indexes android_foreground, android_foregroundGravity and
   * foregroundInsidePadding.
   */
  public static final int[] ForegroundLinearLayout = StyleableResources.ForegroundLinearLayout;
  public static final int ForegroundLinearLayout_android_foreground = StyleableResources.ForegroundLinearLayout_android_foreground;
  public static final int ForegroundLinearLayout_android_foregroundGravity = StyleableResources.ForegroundLinearLayout_android_foregroundGravity;
  public static final int ForegroundLinearLayout_foregroundInsidePadding = StyleableResources.ForegroundLinearLayout_foregroundInsidePadding;
  /**
   * GradientColor indexes twelve framework attributes: start, center and end colors, start, center
   * and end X/Y coordinates, gradientRadius, tileMode and type. Per-stop colors and offsets sit in
   * the separate GradientColorItem array.
   */
  public static final int[] GradientColor = StyleableResources.GradientColor;
  public static final int GradientColor_android_centerColor = StyleableResources.GradientColor_android_centerColor;
  public static final int GradientColor_android_centerX = StyleableResources.GradientColor_android_centerX;
  public static final int GradientColor_android_centerY = StyleableResources.GradientColor_android_centerY;
  public static final int GradientColor_android_endColor = StyleableResources.GradientColor_android_endColor;
  public static final int GradientColor_android_endX = StyleableResources.GradientColor_android_endX;
  public static final int GradientColor_android_endY = StyleableResources.GradientColor_android_endY;
  public static final int GradientColor_android_gradientRadius = StyleableResources.GradientColor_android_gradientRadius;
  public static final int GradientColor_android_startColor = StyleableResources.GradientColor_android_startColor;
  public static final int GradientColor_android_startX = StyleableResources.GradientColor_android_startX;
  public static final int GradientColor_android_startY = StyleableResources.GradientColor_android_startY;
  public static final int GradientColor_android_tileMode = StyleableResources.GradientColor_android_tileMode;
  public static final int GradientColor_android_type = StyleableResources.GradientColor_android_type;
  /**
   * GradientColorItem has two indices, android_color and android_offset. They apply to one
   * gradient stop, read with a lookup made from this array.
   */
  public static final int[] GradientColorItem = StyleableResources.GradientColorItem;
  public static final int GradientColorItem_android_color = StyleableResources.GradientColorItem_android_color;
  public static final int GradientColorItem_android_offset = StyleableResources.GradientColorItem_android_offset;
  /**
   * LinearConstraintLayout has one index, android_orientation, separate from the orientation
   * indices under ConstraintLayout_Layout, ConstraintSet, LinearLayoutCompat and RecyclerView.
   */
  public static final int[] LinearConstraintLayout = StyleableResources.LinearConstraintLayout;
  public static final int LinearConstraintLayout_android_orientation = StyleableResources.LinearConstraintLayout_android_orientation;
  /**
   * LinearLayoutCompat mixes framework entries (baselineAligned, baselineAlignedChildIndex,
   * gravity, orientation, weightSum) with divider, dividerPadding, measureWithLargestChild and
   * showDividers. Child layout parameters are in LinearLayoutCompat_Layout.
   */
  public static final int[] LinearLayoutCompat = StyleableResources.LinearLayoutCompat;
  public static final int LinearLayoutCompat_android_baselineAligned = StyleableResources.LinearLayoutCompat_android_baselineAligned;
  public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = StyleableResources.LinearLayoutCompat_android_baselineAlignedChildIndex;
  public static final int LinearLayoutCompat_android_gravity = StyleableResources.LinearLayoutCompat_android_gravity;
  public static final int LinearLayoutCompat_android_orientation = StyleableResources.LinearLayoutCompat_android_orientation;
  public static final int LinearLayoutCompat_android_weightSum = StyleableResources.LinearLayoutCompat_android_weightSum;
  public static final int LinearLayoutCompat_divider = StyleableResources.LinearLayoutCompat_divider;
  public static final int LinearLayoutCompat_dividerPadding = StyleableResources.LinearLayoutCompat_dividerPadding;
  public static final int LinearLayoutCompat_measureWithLargestChild = StyleableResources.LinearLayoutCompat_measureWithLargestChild;
  public static final int LinearLayoutCompat_showDividers = StyleableResources.LinearLayoutCompat_showDividers;
  /**
   * The child layout group indexes android_layout_gravity, android_layout_height,
   * android_layout_weight and android_layout_width, all read from a lookup made with this _Layout
   * array.
   */
  public static final int[] LinearLayoutCompat_Layout = StyleableResources.LinearLayoutCompat_Layout;
  public static final int LinearLayoutCompat_Layout_android_layout_gravity = StyleableResources.LinearLayoutCompat_Layout_android_layout_gravity;
  public static final int LinearLayoutCompat_Layout_android_layout_height = StyleableResources.LinearLayoutCompat_Layout_android_layout_height;
  public static final int LinearLayoutCompat_Layout_android_layout_weight = StyleableResources.LinearLayoutCompat_Layout_android_layout_weight;
  public static final int LinearLayoutCompat_Layout_android_layout_width = StyleableResources.LinearLayoutCompat_Layout_android_layout_width;
  /**
   * ListPopupWindow has two offset indices, android_dropDownHorizontalOffset and
   * android_dropDownVerticalOffset.
   */
  public static final int[] ListPopupWindow = StyleableResources.ListPopupWindow;
  public static final int ListPopupWindow_android_dropDownHorizontalOffset = StyleableResources.ListPopupWindow_android_dropDownHorizontalOffset;
  public static final int ListPopupWindow_android_dropDownVerticalOffset = StyleableResources.ListPopupWindow_android_dropDownVerticalOffset;
  /**
   * MaterialButton indexes four framework insets (Bottom, Left, Right, Top), background tint and
   * mode, corner radius, icon with gravity, padding, size, tint and tint mode, ripple color and
   * stroke color and width. Its strokeColor and strokeWidth indices are distinct from
   * MaterialCardView's.
   */
  public static final int[] MaterialButton = StyleableResources.MaterialButton;
  public static final int MaterialButton_android_insetBottom = StyleableResources.MaterialButton_android_insetBottom;
  public static final int MaterialButton_android_insetLeft = StyleableResources.MaterialButton_android_insetLeft;
  public static final int MaterialButton_android_insetRight = StyleableResources.MaterialButton_android_insetRight;
  public static final int MaterialButton_android_insetTop = StyleableResources.MaterialButton_android_insetTop;
  public static final int MaterialButton_backgroundTint = StyleableResources.MaterialButton_backgroundTint;
  public static final int MaterialButton_backgroundTintMode = StyleableResources.MaterialButton_backgroundTintMode;
  public static final int MaterialButton_cornerRadius = StyleableResources.MaterialButton_cornerRadius;
  public static final int MaterialButton_icon = StyleableResources.MaterialButton_icon;
  public static final int MaterialButton_iconGravity = StyleableResources.MaterialButton_iconGravity;
  public static final int MaterialButton_iconPadding = StyleableResources.MaterialButton_iconPadding;
  public static final int MaterialButton_iconSize = StyleableResources.MaterialButton_iconSize;
  public static final int MaterialButton_iconTint = StyleableResources.MaterialButton_iconTint;
  public static final int MaterialButton_iconTintMode = StyleableResources.MaterialButton_iconTintMode;
  public static final int MaterialButton_rippleColor = StyleableResources.MaterialButton_rippleColor;
  public static final int MaterialButton_strokeColor = StyleableResources.MaterialButton_strokeColor;
  public static final int MaterialButton_strokeWidth = StyleableResources.MaterialButton_strokeWidth;
  /**
   * MaterialCardView has two indices, strokeColor and strokeWidth, tied to this array.
   */
  public static final int[] MaterialCardView = StyleableResources.MaterialCardView;
  public static final int MaterialCardView_strokeColor = StyleableResources.MaterialCardView_strokeColor;
  public static final int MaterialCardView_strokeWidth = StyleableResources.MaterialCardView_strokeWidth;
  /**
   * MaterialComponentsTheme indexes bottom sheet entries, chip styles, five colors (accent,
   * background floating, primary, primary dark, secondary), component styles, scrimBackground and
   * a run of text appearances. Its colorAccent and colorPrimary indices are separate fields from
   * AppCompatTheme's, so a lookup with this array must use these.
   */
  public static final int[] MaterialComponentsTheme = StyleableResources.MaterialComponentsTheme;
  public static final int MaterialComponentsTheme_bottomSheetDialogTheme = StyleableResources.MaterialComponentsTheme_bottomSheetDialogTheme;
  public static final int MaterialComponentsTheme_bottomSheetStyle = StyleableResources.MaterialComponentsTheme_bottomSheetStyle;
  public static final int MaterialComponentsTheme_chipGroupStyle = StyleableResources.MaterialComponentsTheme_chipGroupStyle;
  public static final int MaterialComponentsTheme_chipStandaloneStyle = StyleableResources.MaterialComponentsTheme_chipStandaloneStyle;
  public static final int MaterialComponentsTheme_chipStyle = StyleableResources.MaterialComponentsTheme_chipStyle;
  public static final int MaterialComponentsTheme_colorAccent = StyleableResources.MaterialComponentsTheme_colorAccent;
  public static final int MaterialComponentsTheme_colorBackgroundFloating = StyleableResources.MaterialComponentsTheme_colorBackgroundFloating;
  public static final int MaterialComponentsTheme_colorPrimary = StyleableResources.MaterialComponentsTheme_colorPrimary;
  public static final int MaterialComponentsTheme_colorPrimaryDark = StyleableResources.MaterialComponentsTheme_colorPrimaryDark;
  public static final int MaterialComponentsTheme_colorSecondary = StyleableResources.MaterialComponentsTheme_colorSecondary;
  public static final int MaterialComponentsTheme_editTextStyle = StyleableResources.MaterialComponentsTheme_editTextStyle;
  public static final int MaterialComponentsTheme_floatingActionButtonStyle = StyleableResources.MaterialComponentsTheme_floatingActionButtonStyle;
  public static final int MaterialComponentsTheme_materialButtonStyle = StyleableResources.MaterialComponentsTheme_materialButtonStyle;
  public static final int MaterialComponentsTheme_materialCardViewStyle = StyleableResources.MaterialComponentsTheme_materialCardViewStyle;
  public static final int MaterialComponentsTheme_navigationViewStyle = StyleableResources.MaterialComponentsTheme_navigationViewStyle;
  public static final int MaterialComponentsTheme_scrimBackground = StyleableResources.MaterialComponentsTheme_scrimBackground;
  public static final int MaterialComponentsTheme_snackbarButtonStyle = StyleableResources.MaterialComponentsTheme_snackbarButtonStyle;
  public static final int MaterialComponentsTheme_tabStyle = StyleableResources.MaterialComponentsTheme_tabStyle;
  /**
   * The thirteen text appearance indices run Body1, Body2, Button, Caption, Headline1 to
   * Headline6, Overline, Subtitle1 and Subtitle2. Each is its own position in
   * MaterialComponentsTheme.
   */
  public static final int MaterialComponentsTheme_textAppearanceBody1 = StyleableResources.MaterialComponentsTheme_textAppearanceBody1;
  public static final int MaterialComponentsTheme_textAppearanceBody2 = StyleableResources.MaterialComponentsTheme_textAppearanceBody2;
  public static final int MaterialComponentsTheme_textAppearanceButton = StyleableResources.MaterialComponentsTheme_textAppearanceButton;
  public static final int MaterialComponentsTheme_textAppearanceCaption = StyleableResources.MaterialComponentsTheme_textAppearanceCaption;
  public static final int MaterialComponentsTheme_textAppearanceHeadline1 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline1;
  public static final int MaterialComponentsTheme_textAppearanceHeadline2 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline2;
  public static final int MaterialComponentsTheme_textAppearanceHeadline3 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline3;
  public static final int MaterialComponentsTheme_textAppearanceHeadline4 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline4;
  public static final int MaterialComponentsTheme_textAppearanceHeadline5 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline5;
  public static final int MaterialComponentsTheme_textAppearanceHeadline6 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline6;
  public static final int MaterialComponentsTheme_textAppearanceOverline = StyleableResources.MaterialComponentsTheme_textAppearanceOverline;
  public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = StyleableResources.MaterialComponentsTheme_textAppearanceSubtitle1;
  public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = StyleableResources.MaterialComponentsTheme_textAppearanceSubtitle2;
  public static final int MaterialComponentsTheme_textInputStyle = StyleableResources.MaterialComponentsTheme_textInputStyle;
  /**
   * MenuGroup indexes six framework attributes: checkableBehavior, enabled, id, menuCategory,
   * orderInCategory and visible. MenuItem declares its own enabled, id, menuCategory,
   * orderInCategory and visible indices, so a group and an item must each be read with their own
   * fields.
   */
  public static final int[] MenuGroup = StyleableResources.MenuGroup;
  public static final int MenuGroup_android_checkableBehavior = StyleableResources.MenuGroup_android_checkableBehavior;
  public static final int MenuGroup_android_enabled = StyleableResources.MenuGroup_android_enabled;
  public static final int MenuGroup_android_id = StyleableResources.MenuGroup_android_id;
  public static final int MenuGroup_android_menuCategory = StyleableResources.MenuGroup_android_menuCategory;
  public static final int MenuGroup_android_orderInCategory = StyleableResources.MenuGroup_android_orderInCategory;
  public static final int MenuGroup_android_visible = StyleableResources.MenuGroup_android_visible;
  /**
   * MenuItem mixes unprefixed entries (action layout, provider and view classes, modifier keys,
   * content description, icon tint and mode, showAsAction, tooltip) with framework entries such as
   * alphabeticShortcut, checkable, checked, icon, onClick, title and titleCondensed.
   * alphabeticModifiers and android_alphabeticShortcut are separate positions, as are
   * numericModifiers and android_numericShortcut.
   */
  public static final int[] MenuItem = StyleableResources.MenuItem;
  public static final int MenuItem_actionLayout = StyleableResources.MenuItem_actionLayout;
  public static final int MenuItem_actionProviderClass = StyleableResources.MenuItem_actionProviderClass;
  public static final int MenuItem_actionViewClass = StyleableResources.MenuItem_actionViewClass;
  public static final int MenuItem_alphabeticModifiers = StyleableResources.MenuItem_alphabeticModifiers;
  public static final int MenuItem_android_alphabeticShortcut = StyleableResources.MenuItem_android_alphabeticShortcut;
  public static final int MenuItem_android_checkable = StyleableResources.MenuItem_android_checkable;
  public static final int MenuItem_android_checked = StyleableResources.MenuItem_android_checked;
  public static final int MenuItem_android_enabled = StyleableResources.MenuItem_android_enabled;
  public static final int MenuItem_android_icon = StyleableResources.MenuItem_android_icon;
  public static final int MenuItem_android_id = StyleableResources.MenuItem_android_id;
  public static final int MenuItem_android_menuCategory = StyleableResources.MenuItem_android_menuCategory;
  public static final int MenuItem_android_numericShortcut = StyleableResources.MenuItem_android_numericShortcut;
  public static final int MenuItem_android_onClick = StyleableResources.MenuItem_android_onClick;
  public static final int MenuItem_android_orderInCategory = StyleableResources.MenuItem_android_orderInCategory;
  public static final int MenuItem_android_title = StyleableResources.MenuItem_android_title;
  public static final int MenuItem_android_titleCondensed = StyleableResources.MenuItem_android_titleCondensed;
  public static final int MenuItem_android_visible = StyleableResources.MenuItem_android_visible;
  public static final int MenuItem_contentDescription = StyleableResources.MenuItem_contentDescription;
  public static final int MenuItem_iconTint = StyleableResources.MenuItem_iconTint;
  public static final int MenuItem_iconTintMode = StyleableResources.MenuItem_iconTintMode;
  public static final int MenuItem_numericModifiers = StyleableResources.MenuItem_numericModifiers;
  public static final int MenuItem_showAsAction = StyleableResources.MenuItem_showAsAction;
  public static final int MenuItem_tooltipText = StyleableResources.MenuItem_tooltipText;
  /**
   * MenuView indexes seven framework attributes (header background, horizontal and vertical
   * divider, item background, disabled icon alpha, item text appearance, window animation style)
   * and two unprefixed ones, preserveIconSpacing and subMenuArrow.
   */
  public static final int[] MenuView = StyleableResources.MenuView;
  public static final int MenuView_android_headerBackground = StyleableResources.MenuView_android_headerBackground;
  public static final int MenuView_android_horizontalDivider = StyleableResources.MenuView_android_horizontalDivider;
  public static final int MenuView_android_itemBackground = StyleableResources.MenuView_android_itemBackground;
  public static final int MenuView_android_itemIconDisabledAlpha = StyleableResources.MenuView_android_itemIconDisabledAlpha;
  public static final int MenuView_android_itemTextAppearance = StyleableResources.MenuView_android_itemTextAppearance;
  public static final int MenuView_android_verticalDivider = StyleableResources.MenuView_android_verticalDivider;
  public static final int MenuView_android_windowAnimationStyle = StyleableResources.MenuView_android_windowAnimationStyle;
  public static final int MenuView_preserveIconSpacing = StyleableResources.MenuView_preserveIconSpacing;
  public static final int MenuView_subMenuArrow = StyleableResources.MenuView_subMenuArrow;
  /**
   * NavigationView combines framework background, fitsSystemWindows and maxWidth with elevation,
   * headerLayout, item background, padding, icon padding, icon tint, text appearance, text color
   * and menu. Its itemBackground index is separate from BottomNavigationView_itemBackground.
   */
  public static final int[] NavigationView = StyleableResources.NavigationView;
  public static final int NavigationView_android_background = StyleableResources.NavigationView_android_background;
  public static final int NavigationView_android_fitsSystemWindows = StyleableResources.NavigationView_android_fitsSystemWindows;
  public static final int NavigationView_android_maxWidth = StyleableResources.NavigationView_android_maxWidth;
  public static final int NavigationView_elevation = StyleableResources.NavigationView_elevation;
  public static final int NavigationView_headerLayout = StyleableResources.NavigationView_headerLayout;
  public static final int NavigationView_itemBackground = StyleableResources.NavigationView_itemBackground;
  public static final int NavigationView_itemHorizontalPadding = StyleableResources.NavigationView_itemHorizontalPadding;
  public static final int NavigationView_itemIconPadding = StyleableResources.NavigationView_itemIconPadding;
  public static final int NavigationView_itemIconTint = StyleableResources.NavigationView_itemIconTint;
  public static final int NavigationView_itemTextAppearance = StyleableResources.NavigationView_itemTextAppearance;
  public static final int NavigationView_itemTextColor = StyleableResources.NavigationView_itemTextColor;
  public static final int NavigationView_menu = StyleableResources.NavigationView_menu;
  /**
   * This array and the next four differ from the rest in that each index name repeats a lowercase
   * prefix after the group name, as in _banner_color. That prefix is part of the field name, so a
   * lookup must spell it in full. The banner group has three indices: color, cta and description.
   */
  public static final int[] PlaidBanner = StyleableResources.PlaidBanner;
  public static final int PlaidBanner_plaid_banner_color = StyleableResources.PlaidBanner_plaid_banner_color;
  public static final int PlaidBanner_plaid_banner_cta = StyleableResources.PlaidBanner_plaid_banner_cta;
  public static final int PlaidBanner_plaid_banner_description = StyleableResources.PlaidBanner_plaid_banner_description;
  /**
   * The accordion list item group has three indices, icon, info and title. Their full names also
   * contain the group prefix seen in the banner group above.
   */
  public static final int[] PlaidListItemAccordion = StyleableResources.PlaidListItemAccordion;
  public static final int PlaidListItemAccordion_plaid_list_item_accordion_icon = StyleableResources.PlaidListItemAccordion_plaid_list_item_accordion_icon;
  public static final int PlaidListItemAccordion_plaid_list_item_accordion_info = StyleableResources.PlaidListItemAccordion_plaid_list_item_accordion_info;
  public static final int PlaidListItemAccordion_plaid_list_item_accordion_title = StyleableResources.PlaidListItemAccordion_plaid_list_item_accordion_title;
  /**
   * The institution list item group has four indices, cta, icon, subtitle and title. They are
   * separate from the accordion group's icon and title, even though the last parts of the names
   * match.
   */
  public static final int[] PlaidListItemInstitution = StyleableResources.PlaidListItemInstitution;
  public static final int PlaidListItemInstitution_plaid_list_item_cta = StyleableResources.PlaidListItemInstitution_plaid_list_item_cta;
  public static final int PlaidListItemInstitution_plaid_list_item_icon = StyleableResources.PlaidListItemInstitution_plaid_list_item_icon;
  public static final int PlaidListItemInstitution_plaid_list_item_subtitle = StyleableResources.PlaidListItemInstitution_plaid_list_item_subtitle;
  public static final int PlaidListItemInstitution_plaid_list_item_title = StyleableResources.PlaidListItemInstitution_plaid_list_item_title;
  /**
   * The selection list item group has three indices, descriptor, meta and value.
   */
  public static final int[] PlaidListItemSelection = StyleableResources.PlaidListItemSelection;
  public static final int PlaidListItemSelection_plaid_list_item_descriptor = StyleableResources.PlaidListItemSelection_plaid_list_item_descriptor;
  public static final int PlaidListItemSelection_plaid_list_item_meta = StyleableResources.PlaidListItemSelection_plaid_list_item_meta;
  public static final int PlaidListItemSelection_plaid_list_item_value = StyleableResources.PlaidListItemSelection_plaid_list_item_value;
  /**
   * The loading view group has two indices, a loading text and a progress color, read from a
   * lookup made with this array.
   */
  public static final int[] PlaidLoadingView = StyleableResources.PlaidLoadingView;
  public static final int PlaidLoadingView_plaid_loading_text = StyleableResources.PlaidLoadingView_plaid_loading_text;
  public static final int PlaidLoadingView_plaid_progress_color = StyleableResources.PlaidLoadingView_plaid_progress_color;
  /**
   * PopupWindow indexes android_popupAnimationStyle, android_popupBackground and overlapAnchor.
   * Its popupBackground index is separate from Spinner_android_popupBackground.
   */
  public static final int[] PopupWindow = StyleableResources.PopupWindow;
  public static final int PopupWindow_android_popupAnimationStyle = StyleableResources.PopupWindow_android_popupAnimationStyle;
  public static final int PopupWindow_android_popupBackground = StyleableResources.PopupWindow_android_popupBackground;
  public static final int PopupWindow_overlapAnchor = StyleableResources.PopupWindow_overlapAnchor;
  /**
   * This state array has one index, state_above_anchor, valid only with PopupWindowBackgroundState
   * and not with PopupWindow.
   */
  public static final int[] PopupWindowBackgroundState = StyleableResources.PopupWindowBackgroundState;
  public static final int PopupWindowBackgroundState_state_above_anchor = StyleableResources.PopupWindowBackgroundState_state_above_anchor;
  /**
   * RecycleListView, spelled without an r, is a different array from RecyclerView just below. Its
   * two indices are paddingBottomNoButtons and paddingTopNoTitle.
   */
  public static final int[] RecycleListView = StyleableResources.RecycleListView;
  public static final int RecycleListView_paddingBottomNoButtons = StyleableResources.RecycleListView_paddingBottomNoButtons;
  public static final int RecycleListView_paddingTopNoTitle = StyleableResources.RecycleListView_paddingTopNoTitle;
  /**
   * RecyclerView indexes framework descendantFocusability and orientation, then fast-scroll
   * enablement and the four horizontal and vertical thumb and track drawables, layoutManager,
   * reverseLayout, spanCount and stackFromEnd.
   */
  public static final int[] RecyclerView = StyleableResources.RecyclerView;
  public static final int RecyclerView_android_descendantFocusability = StyleableResources.RecyclerView_android_descendantFocusability;
  public static final int RecyclerView_android_orientation = StyleableResources.RecyclerView_android_orientation;
  public static final int RecyclerView_fastScrollEnabled = StyleableResources.RecyclerView_fastScrollEnabled;
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = StyleableResources.RecyclerView_fastScrollHorizontalThumbDrawable;
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = StyleableResources.RecyclerView_fastScrollHorizontalTrackDrawable;
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = StyleableResources.RecyclerView_fastScrollVerticalThumbDrawable;
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = StyleableResources.RecyclerView_fastScrollVerticalTrackDrawable;
  public static final int RecyclerView_layoutManager = StyleableResources.RecyclerView_layoutManager;
  public static final int RecyclerView_reverseLayout = StyleableResources.RecyclerView_reverseLayout;
  public static final int RecyclerView_spanCount = StyleableResources.RecyclerView_spanCount;
  public static final int RecyclerView_stackFromEnd = StyleableResources.RecyclerView_stackFromEnd;
  /**
   * ScrimInsetsFrameLayout has one index, insetForeground.
   */
  public static final int[] ScrimInsetsFrameLayout = StyleableResources.ScrimInsetsFrameLayout;
  public static final int ScrimInsetsFrameLayout_insetForeground = StyleableResources.ScrimInsetsFrameLayout_insetForeground;
  /**
   * This behaviour array has one index, behavior_overlapTop, read from a lookup with
   * ScrollingViewBehavior_Layout.
   */
  public static final int[] ScrollingViewBehavior_Layout = StyleableResources.ScrollingViewBehavior_Layout;
  public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = StyleableResources.ScrollingViewBehavior_Layout_behavior_overlapTop;
  /**
   * SearchView indexes four framework attributes (focusable, imeOptions, inputType, maxWidth),
   * then the close, commit, go, search-hint, search and voice icons, default and plain query
   * hints, iconifiedByDefault, layout, query and submit backgrounds and suggestion row layout. Its
   * layout index is unprefixed, unlike the android_layout indices of AlertDialog, TabItem and
   * ViewStubCompat.
   */
  public static final int[] SearchView = StyleableResources.SearchView;
  public static final int SearchView_android_focusable = StyleableResources.SearchView_android_focusable;
  public static final int SearchView_android_imeOptions = StyleableResources.SearchView_android_imeOptions;
  public static final int SearchView_android_inputType = StyleableResources.SearchView_android_inputType;
  public static final int SearchView_android_maxWidth = StyleableResources.SearchView_android_maxWidth;
  public static final int SearchView_closeIcon = StyleableResources.SearchView_closeIcon;
  public static final int SearchView_commitIcon = StyleableResources.SearchView_commitIcon;
  public static final int SearchView_defaultQueryHint = StyleableResources.SearchView_defaultQueryHint;
  public static final int SearchView_goIcon = StyleableResources.SearchView_goIcon;
  public static final int SearchView_iconifiedByDefault = StyleableResources.SearchView_iconifiedByDefault;
  public static final int SearchView_layout = StyleableResources.SearchView_layout;
  public static final int SearchView_queryBackground = StyleableResources.SearchView_queryBackground;
  public static final int SearchView_queryHint = StyleableResources.SearchView_queryHint;
  public static final int SearchView_searchHintIcon = StyleableResources.SearchView_searchHintIcon;
  public static final int SearchView_searchIcon = StyleableResources.SearchView_searchIcon;
  public static final int SearchView_submitBackground = StyleableResources.SearchView_submitBackground;
  public static final int SearchView_suggestionRowLayout = StyleableResources.SearchView_suggestionRowLayout;
  public static final int SearchView_voiceIcon = StyleableResources.SearchView_voiceIcon;
  /**
   * Snackbar has two indices, snackbarButtonStyle and snackbarStyle. MaterialComponentsTheme also
   * declares a snackbarButtonStyle index, which belongs to that array.
   */
  public static final int[] Snackbar = StyleableResources.Snackbar;
  public static final int Snackbar_snackbarButtonStyle = StyleableResources.Snackbar_snackbarButtonStyle;
  public static final int Snackbar_snackbarStyle = StyleableResources.Snackbar_snackbarStyle;
  /**
   * SnackbarLayout indexes android_maxWidth, elevation and maxActionInlineWidth, separate from the
   * Snackbar array above.
   */
  public static final int[] SnackbarLayout = StyleableResources.SnackbarLayout;
  public static final int SnackbarLayout_android_maxWidth = StyleableResources.SnackbarLayout_android_maxWidth;
  public static final int SnackbarLayout_elevation = StyleableResources.SnackbarLayout_elevation;
  public static final int SnackbarLayout_maxActionInlineWidth = StyleableResources.SnackbarLayout_maxActionInlineWidth;
  /**
   * Spinner indexes framework dropDownWidth, entries, popupBackground and prompt, plus an
   * unprefixed popupTheme.
   */
  public static final int[] Spinner = StyleableResources.Spinner;
  public static final int Spinner_android_dropDownWidth = StyleableResources.Spinner_android_dropDownWidth;
  public static final int Spinner_android_entries = StyleableResources.Spinner_android_entries;
  public static final int Spinner_android_popupBackground = StyleableResources.Spinner_android_popupBackground;
  public static final int Spinner_android_prompt = StyleableResources.Spinner_android_prompt;
  public static final int Spinner_popupTheme = StyleableResources.Spinner_popupTheme;
  /**
   * StateListDrawable has the same six framework suffixes as AnimatedStateListDrawableCompat, but
   * its fields come from different source fields and index this array only.
   */
  public static final int[] StateListDrawable = StyleableResources.StateListDrawable;
  public static final int StateListDrawable_android_constantSize = StyleableResources.StateListDrawable_android_constantSize;
  public static final int StateListDrawable_android_dither = StyleableResources.StateListDrawable_android_dither;
  public static final int StateListDrawable_android_enterFadeDuration = StyleableResources.StateListDrawable_android_enterFadeDuration;
  public static final int StateListDrawable_android_exitFadeDuration = StyleableResources.StateListDrawable_android_exitFadeDuration;
  public static final int StateListDrawable_android_variablePadding = StyleableResources.StateListDrawable_android_variablePadding;
  public static final int StateListDrawable_android_visible = StyleableResources.StateListDrawable_android_visible;
  /**
   * StateListDrawableItem has exactly one index, android_drawable. The animated item group also
   * offers android_id.
   */
  public static final int[] StateListDrawableItem = StyleableResources.StateListDrawableItem;
  public static final int StateListDrawableItem_android_drawable = StyleableResources.StateListDrawableItem_android_drawable;
  /**
   * SwitchCompat indexes framework textOff, textOn and thumb, then showText, splitTrack, switch
   * minimum width, padding and text appearance, thumb text padding, thumb tint and mode, track and
   * track tint and mode. android_thumb and thumbTint are separate positions.
   */
  public static final int[] SwitchCompat = StyleableResources.SwitchCompat;
  public static final int SwitchCompat_android_textOff = StyleableResources.SwitchCompat_android_textOff;
  public static final int SwitchCompat_android_textOn = StyleableResources.SwitchCompat_android_textOn;
  public static final int SwitchCompat_android_thumb = StyleableResources.SwitchCompat_android_thumb;
  public static final int SwitchCompat_showText = StyleableResources.SwitchCompat_showText;
  public static final int SwitchCompat_splitTrack = StyleableResources.SwitchCompat_splitTrack;
  public static final int SwitchCompat_switchMinWidth = StyleableResources.SwitchCompat_switchMinWidth;
  public static final int SwitchCompat_switchPadding = StyleableResources.SwitchCompat_switchPadding;
  public static final int SwitchCompat_switchTextAppearance = StyleableResources.SwitchCompat_switchTextAppearance;
  public static final int SwitchCompat_thumbTextPadding = StyleableResources.SwitchCompat_thumbTextPadding;
  public static final int SwitchCompat_thumbTint = StyleableResources.SwitchCompat_thumbTint;
  public static final int SwitchCompat_thumbTintMode = StyleableResources.SwitchCompat_thumbTintMode;
  public static final int SwitchCompat_track = StyleableResources.SwitchCompat_track;
  public static final int SwitchCompat_trackTint = StyleableResources.SwitchCompat_trackTint;
  public static final int SwitchCompat_trackTintMode = StyleableResources.SwitchCompat_trackTintMode;
  /**
   * TabItem has three framework indices: icon, layout and text.
   */
  public static final int[] TabItem = StyleableResources.TabItem;
  public static final int TabItem_android_icon = StyleableResources.TabItem_android_icon;
  public static final int TabItem_android_layout = StyleableResources.TabItem_android_layout;
  public static final int TabItem_android_text = StyleableResources.TabItem_android_text;
  /**
   * TabLayout indexes background, content start, gravity, icon tint and mode, indicator drawable,
   * animation duration, color, full width, gravity and height, inline label, max and min width,
   * mode, a general padding plus four per-side paddings, ripple color, selected and normal text
   * colors, text appearance and unbounded ripple. The general and per-side paddings are separate
   * positions.
   */
  public static final int[] TabLayout = StyleableResources.TabLayout;
  public static final int TabLayout_tabBackground = StyleableResources.TabLayout_tabBackground;
  public static final int TabLayout_tabContentStart = StyleableResources.TabLayout_tabContentStart;
  public static final int TabLayout_tabGravity = StyleableResources.TabLayout_tabGravity;
  public static final int TabLayout_tabIconTint = StyleableResources.TabLayout_tabIconTint;
  public static final int TabLayout_tabIconTintMode = StyleableResources.TabLayout_tabIconTintMode;
  public static final int TabLayout_tabIndicator = StyleableResources.TabLayout_tabIndicator;
  public static final int TabLayout_tabIndicatorAnimationDuration = StyleableResources.TabLayout_tabIndicatorAnimationDuration;
  public static final int TabLayout_tabIndicatorColor = StyleableResources.TabLayout_tabIndicatorColor;
  public static final int TabLayout_tabIndicatorFullWidth = StyleableResources.TabLayout_tabIndicatorFullWidth;
  public static final int TabLayout_tabIndicatorGravity = StyleableResources.TabLayout_tabIndicatorGravity;
  public static final int TabLayout_tabIndicatorHeight = StyleableResources.TabLayout_tabIndicatorHeight;
  public static final int TabLayout_tabInlineLabel = StyleableResources.TabLayout_tabInlineLabel;
  public static final int TabLayout_tabMaxWidth = StyleableResources.TabLayout_tabMaxWidth;
  public static final int TabLayout_tabMinWidth = StyleableResources.TabLayout_tabMinWidth;
  public static final int TabLayout_tabMode = StyleableResources.TabLayout_tabMode;
  public static final int TabLayout_tabPadding = StyleableResources.TabLayout_tabPadding;
  public static final int TabLayout_tabPaddingBottom = StyleableResources.TabLayout_tabPaddingBottom;
  public static final int TabLayout_tabPaddingEnd = StyleableResources.TabLayout_tabPaddingEnd;
  public static final int TabLayout_tabPaddingStart = StyleableResources.TabLayout_tabPaddingStart;
  public static final int TabLayout_tabPaddingTop = StyleableResources.TabLayout_tabPaddingTop;
  public static final int TabLayout_tabRippleColor = StyleableResources.TabLayout_tabRippleColor;
  public static final int TabLayout_tabSelectedTextColor = StyleableResources.TabLayout_tabSelectedTextColor;
  public static final int TabLayout_tabTextAppearance = StyleableResources.TabLayout_tabTextAppearance;
  public static final int TabLayout_tabTextColor = StyleableResources.TabLayout_tabTextColor;
  public static final int TabLayout_tabUnboundedRipple = StyleableResources.TabLayout_tabUnboundedRipple;
  /**
   * TextAppearance indexes twelve framework attributes (fontFamily, four shadow entries, text
   * color, hint and link colors, font weight, size, style, typeface) and four unprefixed ones.
   * fontFamily exists in both forms as two separate positions, so a reader must check both to
   * catch either.
   */
  public static final int[] TextAppearance = StyleableResources.TextAppearance;
  public static final int TextAppearance_android_fontFamily = StyleableResources.TextAppearance_android_fontFamily;
  public static final int TextAppearance_android_shadowColor = StyleableResources.TextAppearance_android_shadowColor;
  public static final int TextAppearance_android_shadowDx = StyleableResources.TextAppearance_android_shadowDx;
  public static final int TextAppearance_android_shadowDy = StyleableResources.TextAppearance_android_shadowDy;
  public static final int TextAppearance_android_shadowRadius = StyleableResources.TextAppearance_android_shadowRadius;
  public static final int TextAppearance_android_textColor = StyleableResources.TextAppearance_android_textColor;
  public static final int TextAppearance_android_textColorHint = StyleableResources.TextAppearance_android_textColorHint;
  public static final int TextAppearance_android_textColorLink = StyleableResources.TextAppearance_android_textColorLink;
  public static final int TextAppearance_android_textFontWeight = StyleableResources.TextAppearance_android_textFontWeight;
  public static final int TextAppearance_android_textSize = StyleableResources.TextAppearance_android_textSize;
  public static final int TextAppearance_android_textStyle = StyleableResources.TextAppearance_android_textStyle;
  public static final int TextAppearance_android_typeface = StyleableResources.TextAppearance_android_typeface;
  public static final int TextAppearance_fontFamily = StyleableResources.TextAppearance_fontFamily;
  public static final int TextAppearance_fontVariationSettings = StyleableResources.TextAppearance_fontVariationSettings;
  public static final int TextAppearance_textAllCaps = StyleableResources.TextAppearance_textAllCaps;
  public static final int TextAppearance_textLocale = StyleableResources.TextAppearance_textLocale;
  /**
   * TextInputLayout indexes framework hint and textColorHint, then box background color and mode,
   * collapsed padding, four corner radii, stroke color and width, counter settings, error, helper
   * text, hint, and password toggle entries. Every one is a position in this array only.
   */
  public static final int[] TextInputLayout = StyleableResources.TextInputLayout;
  public static final int TextInputLayout_android_hint = StyleableResources.TextInputLayout_android_hint;
  public static final int TextInputLayout_android_textColorHint = StyleableResources.TextInputLayout_android_textColorHint;
  public static final int TextInputLayout_boxBackgroundColor = StyleableResources.TextInputLayout_boxBackgroundColor;
  public static final int TextInputLayout_boxBackgroundMode = StyleableResources.TextInputLayout_boxBackgroundMode;
  public static final int TextInputLayout_boxCollapsedPaddingTop = StyleableResources.TextInputLayout_boxCollapsedPaddingTop;
  /**
   * The four box corner radius indices (BottomEnd, BottomStart, TopEnd, TopStart) are separate,
   * and this class holds no rule linking them, so any fallback between corners is up to the
   * reader.
   */
  public static final int TextInputLayout_boxCornerRadiusBottomEnd = StyleableResources.TextInputLayout_boxCornerRadiusBottomEnd;
  public static final int TextInputLayout_boxCornerRadiusBottomStart = StyleableResources.TextInputLayout_boxCornerRadiusBottomStart;
  public static final int TextInputLayout_boxCornerRadiusTopEnd = StyleableResources.TextInputLayout_boxCornerRadiusTopEnd;
  public static final int TextInputLayout_boxCornerRadiusTopStart = StyleableResources.TextInputLayout_boxCornerRadiusTopStart;
  public static final int TextInputLayout_boxStrokeColor = StyleableResources.TextInputLayout_boxStrokeColor;
  public static final int TextInputLayout_boxStrokeWidth = StyleableResources.TextInputLayout_boxStrokeWidth;
  public static final int TextInputLayout_counterEnabled = StyleableResources.TextInputLayout_counterEnabled;
  public static final int TextInputLayout_counterMaxLength = StyleableResources.TextInputLayout_counterMaxLength;
  public static final int TextInputLayout_counterOverflowTextAppearance = StyleableResources.TextInputLayout_counterOverflowTextAppearance;
  public static final int TextInputLayout_counterTextAppearance = StyleableResources.TextInputLayout_counterTextAppearance;
  public static final int TextInputLayout_errorEnabled = StyleableResources.TextInputLayout_errorEnabled;
  public static final int TextInputLayout_errorTextAppearance = StyleableResources.TextInputLayout_errorTextAppearance;
  public static final int TextInputLayout_helperText = StyleableResources.TextInputLayout_helperText;
  public static final int TextInputLayout_helperTextEnabled = StyleableResources.TextInputLayout_helperTextEnabled;
  public static final int TextInputLayout_helperTextTextAppearance = StyleableResources.TextInputLayout_helperTextTextAppearance;
  public static final int TextInputLayout_hintAnimationEnabled = StyleableResources.TextInputLayout_hintAnimationEnabled;
  public static final int TextInputLayout_hintEnabled = StyleableResources.TextInputLayout_hintEnabled;
  public static final int TextInputLayout_hintTextAppearance = StyleableResources.TextInputLayout_hintTextAppearance;
  /**
   * The five password toggle indices cover content description, drawable, enablement, tint and
   * tint mode, all tied to TextInputLayout.
   */
  public static final int TextInputLayout_passwordToggleContentDescription = StyleableResources.TextInputLayout_passwordToggleContentDescription;
  public static final int TextInputLayout_passwordToggleDrawable = StyleableResources.TextInputLayout_passwordToggleDrawable;
  public static final int TextInputLayout_passwordToggleEnabled = StyleableResources.TextInputLayout_passwordToggleEnabled;
  public static final int TextInputLayout_passwordToggleTint = StyleableResources.TextInputLayout_passwordToggleTint;
  public static final int TextInputLayout_passwordToggleTintMode = StyleableResources.TextInputLayout_passwordToggleTintMode;
  /**
   * ThemeEnforcement indexes android_textAppearance, enforceMaterialTheme and
   * enforceTextAppearance. Its textAppearance index is separate from those in AppCompatTextHelper,
   * AppCompatTextView and Chip.
   */
  public static final int[] ThemeEnforcement = StyleableResources.ThemeEnforcement;
  public static final int ThemeEnforcement_android_textAppearance = StyleableResources.ThemeEnforcement_android_textAppearance;
  public static final int ThemeEnforcement_enforceMaterialTheme = StyleableResources.ThemeEnforcement_enforceMaterialTheme;
  public static final int ThemeEnforcement_enforceTextAppearance = StyleableResources.ThemeEnforcement_enforceTextAppearance;
  /**
   * Toolbar indexes framework gravity and minHeight, buttonGravity, collapse description and icon,
   * the same six contentInset variants as ActionBar, logo and its description, max button height,
   * menu, navigation description and icon, popupTheme, subtitle and title with their appearances
   * and colors, and title margins. Its contentInset fields are distinct from ActionBar's.
   */
  public static final int[] Toolbar = StyleableResources.Toolbar;
  public static final int Toolbar_android_gravity = StyleableResources.Toolbar_android_gravity;
  public static final int Toolbar_android_minHeight = StyleableResources.Toolbar_android_minHeight;
  public static final int Toolbar_buttonGravity = StyleableResources.Toolbar_buttonGravity;
  public static final int Toolbar_collapseContentDescription = StyleableResources.Toolbar_collapseContentDescription;
  public static final int Toolbar_collapseIcon = StyleableResources.Toolbar_collapseIcon;
  public static final int Toolbar_contentInsetEnd = StyleableResources.Toolbar_contentInsetEnd;
  public static final int Toolbar_contentInsetEndWithActions = StyleableResources.Toolbar_contentInsetEndWithActions;
  public static final int Toolbar_contentInsetLeft = StyleableResources.Toolbar_contentInsetLeft;
  public static final int Toolbar_contentInsetRight = StyleableResources.Toolbar_contentInsetRight;
  public static final int Toolbar_contentInsetStart = StyleableResources.Toolbar_contentInsetStart;
  public static final int Toolbar_contentInsetStartWithNavigation = StyleableResources.Toolbar_contentInsetStartWithNavigation;
  public static final int Toolbar_logo = StyleableResources.Toolbar_logo;
  public static final int Toolbar_logoDescription = StyleableResources.Toolbar_logoDescription;
  public static final int Toolbar_maxButtonHeight = StyleableResources.Toolbar_maxButtonHeight;
  public static final int Toolbar_menu = StyleableResources.Toolbar_menu;
  public static final int Toolbar_navigationContentDescription = StyleableResources.Toolbar_navigationContentDescription;
  public static final int Toolbar_navigationIcon = StyleableResources.Toolbar_navigationIcon;
  public static final int Toolbar_popupTheme = StyleableResources.Toolbar_popupTheme;
  public static final int Toolbar_subtitle = StyleableResources.Toolbar_subtitle;
  public static final int Toolbar_subtitleTextAppearance = StyleableResources.Toolbar_subtitleTextAppearance;
  public static final int Toolbar_subtitleTextColor = StyleableResources.Toolbar_subtitleTextColor;
  public static final int Toolbar_title = StyleableResources.Toolbar_title;
  /**
   * titleMargin and titleMargins are two different indices, next to four per-side margins (Bottom,
   * End, Start, Top). Dropping or adding the trailing s names a different field.
   */
  public static final int Toolbar_titleMargin = StyleableResources.Toolbar_titleMargin;
  public static final int Toolbar_titleMarginBottom = StyleableResources.Toolbar_titleMarginBottom;
  public static final int Toolbar_titleMarginEnd = StyleableResources.Toolbar_titleMarginEnd;
  public static final int Toolbar_titleMarginStart = StyleableResources.Toolbar_titleMarginStart;
  public static final int Toolbar_titleMarginTop = StyleableResources.Toolbar_titleMarginTop;
  public static final int Toolbar_titleMargins = StyleableResources.Toolbar_titleMargins;
  public static final int Toolbar_titleTextAppearance = StyleableResources.Toolbar_titleTextAppearance;
  public static final int Toolbar_titleTextColor = StyleableResources.Toolbar_titleTextColor;
  /**
   * View indexes framework focusable and theme plus unprefixed paddingEnd, paddingStart and theme.
   * android_theme and theme are distinct positions, so a reader honouring both must read both.
   */
  public static final int[] View = StyleableResources.View;
  public static final int View_android_focusable = StyleableResources.View_android_focusable;
  public static final int View_android_theme = StyleableResources.View_android_theme;
  public static final int View_paddingEnd = StyleableResources.View_paddingEnd;
  public static final int View_paddingStart = StyleableResources.View_paddingStart;
  public static final int View_theme = StyleableResources.View_theme;
  /**
   * ViewBackgroundHelper indexes android_background, backgroundTint and backgroundTintMode against
   * this array.
   */
  public static final int[] ViewBackgroundHelper = StyleableResources.ViewBackgroundHelper;
  public static final int ViewBackgroundHelper_android_background = StyleableResources.ViewBackgroundHelper_android_background;
  public static final int ViewBackgroundHelper_backgroundTint = StyleableResources.ViewBackgroundHelper_backgroundTint;
  public static final int ViewBackgroundHelper_backgroundTintMode = StyleableResources.ViewBackgroundHelper_backgroundTintMode;
  /**
   * ViewStubCompat has three framework indices: id, inflatedId and layout.
   */
  public static final int[] ViewStubCompat = StyleableResources.ViewStubCompat;
  public static final int ViewStubCompat_android_id = StyleableResources.ViewStubCompat_android_id;
  public static final int ViewStubCompat_android_inflatedId = StyleableResources.ViewStubCompat_android_inflatedId;
  public static final int ViewStubCompat_android_layout = StyleableResources.ViewStubCompat_android_layout;
  /**
   * The only array name here that begins in lowercase is kept exactly as StyleableResources spells
   * it. Its single index follows below.
   */
  public static final int[] plaid_input = StyleableResources.plaid_input;
  /**
   * This index belongs to the lowercase array declared above and, like all the int fields, takes
   * its value from StyleableResources.
   */
  public static final int plaid_input_hint = StyleableResources.plaid_input_hint;
}
