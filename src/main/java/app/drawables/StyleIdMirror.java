/*
 * Republishes a fixed set of int constants under a second class, each one copied one for one from
 * the static field of the same name in StyleIds. Code in this package can name these values
 * through StyleIdMirror instead of importing StyleIds, and each value always equals its source.
 * There are no methods and no mutable state; the only work is the copy done when the class is
 * initialized, or at compile time if the source fields are themselves constants. The fields are
 * kept in ASCII order of their names, in which an underscore sorts after every letter and digits
 * compare one character at a time.
 */
package app.drawables;

import app.ui.styles.StyleIds;

/**
 * Holds only public static final int fields, each initialized straight from StyleIds with no
 * arithmetic, no check and no fallback, so any value StyleIds holds, duplicates included, passes
 * through unchanged. If a StyleIds field is a constant variable, its copy here is one too, and the
 * Java compiler folds the number into every class that reads it. In that case a caller keeps the
 * old number after StyleIds changes until the caller is recompiled. Each field name here must
 * exist in StyleIds with exactly the same spelling, so renaming or removing a source field breaks
 * compilation of this class.
 */
public final class StyleIdMirror {
  /**
   * The first field sets the pattern every later line follows: the name on the left equals the
   * name read on the right. To add a mirrored id, the source field must already exist in StyleIds;
   * then the new line is placed at its ASCII position among the rest.
   */
  public static final int AlertDialog_AppCompat = StyleIds.AlertDialog_AppCompat;
  public static final int AlertDialog_AppCompat_Light = StyleIds.AlertDialog_AppCompat_Light;
  public static final int Animation_AppCompat_Dialog = StyleIds.Animation_AppCompat_Dialog;
  public static final int Animation_AppCompat_DropDownUp = StyleIds.Animation_AppCompat_DropDownUp;
  public static final int Animation_AppCompat_Tooltip = StyleIds.Animation_AppCompat_Tooltip;
  /**
   * Animation_Design_BottomSheetDialog follows the three Animation_AppCompat entries because at
   * the first differing character 'D' sorts after 'A'.
   */
  public static final int Animation_Design_BottomSheetDialog = StyleIds.Animation_Design_BottomSheetDialog;
  /**
   * The Base_ group starts here and runs to the end of
   * Base_Widget_MaterialComponents_TextInputLayout. It sorts ahead of CardView only because 'B'
   * comes before 'C', not because of any link between the groups.
   */
  public static final int Base_AlertDialog_AppCompat = StyleIds.Base_AlertDialog_AppCompat;
  public static final int Base_AlertDialog_AppCompat_Light = StyleIds.Base_AlertDialog_AppCompat_Light;
  public static final int Base_Animation_AppCompat_Dialog = StyleIds.Base_Animation_AppCompat_Dialog;
  public static final int Base_Animation_AppCompat_DropDownUp = StyleIds.Base_Animation_AppCompat_DropDownUp;
  public static final int Base_Animation_AppCompat_Tooltip = StyleIds.Base_Animation_AppCompat_Tooltip;
  public static final int Base_CardView = StyleIds.Base_CardView;
  /**
   * Base_DialogWindowTitleBackground_AppCompat comes before Base_DialogWindowTitle_AppCompat:
   * after the shared text "Base_DialogWindowTitle", 'B' (66) sorts before '_' (95).
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = StyleIds.Base_DialogWindowTitleBackground_AppCompat;
  public static final int Base_DialogWindowTitle_AppCompat = StyleIds.Base_DialogWindowTitle_AppCompat;
  /**
   * The Base_TextAppearance_AppCompat entries that follow are ordered by suffix, so Body1 and
   * Body2 come before Button, and Display1 through Display4 run in digit order.
   */
  public static final int Base_TextAppearance_AppCompat = StyleIds.Base_TextAppearance_AppCompat;
  public static final int Base_TextAppearance_AppCompat_Body1 = StyleIds.Base_TextAppearance_AppCompat_Body1;
  public static final int Base_TextAppearance_AppCompat_Body2 = StyleIds.Base_TextAppearance_AppCompat_Body2;
  public static final int Base_TextAppearance_AppCompat_Button = StyleIds.Base_TextAppearance_AppCompat_Button;
  public static final int Base_TextAppearance_AppCompat_Caption = StyleIds.Base_TextAppearance_AppCompat_Caption;
  public static final int Base_TextAppearance_AppCompat_Display1 = StyleIds.Base_TextAppearance_AppCompat_Display1;
  public static final int Base_TextAppearance_AppCompat_Display2 = StyleIds.Base_TextAppearance_AppCompat_Display2;
  public static final int Base_TextAppearance_AppCompat_Display3 = StyleIds.Base_TextAppearance_AppCompat_Display3;
  public static final int Base_TextAppearance_AppCompat_Display4 = StyleIds.Base_TextAppearance_AppCompat_Display4;
  public static final int Base_TextAppearance_AppCompat_Headline = StyleIds.Base_TextAppearance_AppCompat_Headline;
  public static final int Base_TextAppearance_AppCompat_Inverse = StyleIds.Base_TextAppearance_AppCompat_Inverse;
  public static final int Base_TextAppearance_AppCompat_Large = StyleIds.Base_TextAppearance_AppCompat_Large;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = StyleIds.Base_TextAppearance_AppCompat_Large_Inverse;
  /**
   * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large falls between the Large and Medium
   * entries because "Li" sorts after "La" and before "Me".
   */
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = StyleIds.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = StyleIds.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
  public static final int Base_TextAppearance_AppCompat_Medium = StyleIds.Base_TextAppearance_AppCompat_Medium;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = StyleIds.Base_TextAppearance_AppCompat_Medium_Inverse;
  public static final int Base_TextAppearance_AppCompat_Menu = StyleIds.Base_TextAppearance_AppCompat_Menu;
  public static final int Base_TextAppearance_AppCompat_SearchResult = StyleIds.Base_TextAppearance_AppCompat_SearchResult;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = StyleIds.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = StyleIds.Base_TextAppearance_AppCompat_SearchResult_Title;
  public static final int Base_TextAppearance_AppCompat_Small = StyleIds.Base_TextAppearance_AppCompat_Small;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = StyleIds.Base_TextAppearance_AppCompat_Small_Inverse;
  public static final int Base_TextAppearance_AppCompat_Subhead = StyleIds.Base_TextAppearance_AppCompat_Subhead;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = StyleIds.Base_TextAppearance_AppCompat_Subhead_Inverse;
  public static final int Base_TextAppearance_AppCompat_Title = StyleIds.Base_TextAppearance_AppCompat_Title;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = StyleIds.Base_TextAppearance_AppCompat_Title_Inverse;
  public static final int Base_TextAppearance_AppCompat_Tooltip = StyleIds.Base_TextAppearance_AppCompat_Tooltip;
  /**
   * The Widget_ sub-entries of Base_TextAppearance_AppCompat come after Tooltip because 'W' sorts
   * after 'T'. Inside them, ActionBar, ActionMode, Button and the rest follow the same
   * character-by-character order.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = StyleIds.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
  public static final int Base_TextAppearance_AppCompat_Widget_Button = StyleIds.Base_TextAppearance_AppCompat_Widget_Button;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = StyleIds.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = StyleIds.Base_TextAppearance_AppCompat_Widget_Button_Colored;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = StyleIds.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = StyleIds.Base_TextAppearance_AppCompat_Widget_DropDownItem;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = StyleIds.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = StyleIds.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = StyleIds.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = StyleIds.Base_TextAppearance_AppCompat_Widget_Switch;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = StyleIds.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
  /**
   * Base_TextAppearance_Widget_AppCompat entries follow every Base_TextAppearance_AppCompat entry
   * because "Widget" sorts after "AppCompat" at its first letter.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = StyleIds.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = StyleIds.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = StyleIds.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
  /**
   * Base_ThemeOverlay_ entries come before Base_Theme_ entries: after the shared "Base_Theme", 'O'
   * (79) sorts before '_' (95).
   */
  public static final int Base_ThemeOverlay_AppCompat = StyleIds.Base_ThemeOverlay_AppCompat;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = StyleIds.Base_ThemeOverlay_AppCompat_ActionBar;
  public static final int Base_ThemeOverlay_AppCompat_Dark = StyleIds.Base_ThemeOverlay_AppCompat_Dark;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = StyleIds.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
  public static final int Base_ThemeOverlay_AppCompat_Dialog = StyleIds.Base_ThemeOverlay_AppCompat_Dialog;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = StyleIds.Base_ThemeOverlay_AppCompat_Dialog_Alert;
  public static final int Base_ThemeOverlay_AppCompat_Light = StyleIds.Base_ThemeOverlay_AppCompat_Light;
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = StyleIds.Base_ThemeOverlay_MaterialComponents_Dialog;
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = StyleIds.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
  /**
   * The Base_Theme_ group starts here, with the AppCompat themes first and the MaterialComponents
   * themes from Base_Theme_MaterialComponents onward.
   */
  public static final int Base_Theme_AppCompat = StyleIds.Base_Theme_AppCompat;
  public static final int Base_Theme_AppCompat_CompactMenu = StyleIds.Base_Theme_AppCompat_CompactMenu;
  public static final int Base_Theme_AppCompat_Dialog = StyleIds.Base_Theme_AppCompat_Dialog;
  /**
   * Base_Theme_AppCompat_DialogWhenLarge precedes Base_Theme_AppCompat_Dialog_Alert because after
   * "Dialog" the letter 'W' sorts before '_'. The same rule orders every DialogWhenLarge and
   * Dialog_ pair further down.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = StyleIds.Base_Theme_AppCompat_DialogWhenLarge;
  public static final int Base_Theme_AppCompat_Dialog_Alert = StyleIds.Base_Theme_AppCompat_Dialog_Alert;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = StyleIds.Base_Theme_AppCompat_Dialog_FixedSize;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = StyleIds.Base_Theme_AppCompat_Dialog_MinWidth;
  public static final int Base_Theme_AppCompat_Light = StyleIds.Base_Theme_AppCompat_Light;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = StyleIds.Base_Theme_AppCompat_Light_DarkActionBar;
  public static final int Base_Theme_AppCompat_Light_Dialog = StyleIds.Base_Theme_AppCompat_Light_Dialog;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = StyleIds.Base_Theme_AppCompat_Light_DialogWhenLarge;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = StyleIds.Base_Theme_AppCompat_Light_Dialog_Alert;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = StyleIds.Base_Theme_AppCompat_Light_Dialog_FixedSize;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = StyleIds.Base_Theme_AppCompat_Light_Dialog_MinWidth;
  /**
   * The Base_Theme_MaterialComponents entries use the same suffixes as the AppCompat block above,
   * plus Bridge variants. Each Bridge entry sorts straight after the name it extends, because
   * "_Bridge" begins with an underscore and '_' sorts after every letter.
   */
  public static final int Base_Theme_MaterialComponents = StyleIds.Base_Theme_MaterialComponents;
  public static final int Base_Theme_MaterialComponents_Bridge = StyleIds.Base_Theme_MaterialComponents_Bridge;
  public static final int Base_Theme_MaterialComponents_CompactMenu = StyleIds.Base_Theme_MaterialComponents_CompactMenu;
  public static final int Base_Theme_MaterialComponents_Dialog = StyleIds.Base_Theme_MaterialComponents_Dialog;
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = StyleIds.Base_Theme_MaterialComponents_DialogWhenLarge;
  public static final int Base_Theme_MaterialComponents_Dialog_Alert = StyleIds.Base_Theme_MaterialComponents_Dialog_Alert;
  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = StyleIds.Base_Theme_MaterialComponents_Dialog_FixedSize;
  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = StyleIds.Base_Theme_MaterialComponents_Dialog_MinWidth;
  public static final int Base_Theme_MaterialComponents_Light = StyleIds.Base_Theme_MaterialComponents_Light;
  public static final int Base_Theme_MaterialComponents_Light_Bridge = StyleIds.Base_Theme_MaterialComponents_Light_Bridge;
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = StyleIds.Base_Theme_MaterialComponents_Light_DarkActionBar;
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = StyleIds.Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
  public static final int Base_Theme_MaterialComponents_Light_Dialog = StyleIds.Base_Theme_MaterialComponents_Light_Dialog;
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = StyleIds.Base_Theme_MaterialComponents_Light_DialogWhenLarge;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = StyleIds.Base_Theme_MaterialComponents_Light_Dialog_Alert;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = StyleIds.Base_Theme_MaterialComponents_Light_Dialog_FixedSize;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = StyleIds.Base_Theme_MaterialComponents_Light_Dialog_MinWidth;
  /**
   * The Base_V<number>_ group starts here. The number after V is compared as text, one digit at a
   * time, not as a number.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = StyleIds.Base_V14_ThemeOverlay_MaterialComponents_Dialog;
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = StyleIds.Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert;
  public static final int Base_V14_Theme_MaterialComponents = StyleIds.Base_V14_Theme_MaterialComponents;
  public static final int Base_V14_Theme_MaterialComponents_Bridge = StyleIds.Base_V14_Theme_MaterialComponents_Bridge;
  public static final int Base_V14_Theme_MaterialComponents_Dialog = StyleIds.Base_V14_Theme_MaterialComponents_Dialog;
  public static final int Base_V14_Theme_MaterialComponents_Light = StyleIds.Base_V14_Theme_MaterialComponents_Light;
  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = StyleIds.Base_V14_Theme_MaterialComponents_Light_Bridge;
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = StyleIds.Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = StyleIds.Base_V14_Theme_MaterialComponents_Light_Dialog;
  /**
   * Base_V21_ entries follow Base_V14_ entries because '2' sorts after '1' at the first digit.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = StyleIds.Base_V21_ThemeOverlay_AppCompat_Dialog;
  public static final int Base_V21_Theme_AppCompat = StyleIds.Base_V21_Theme_AppCompat;
  public static final int Base_V21_Theme_AppCompat_Dialog = StyleIds.Base_V21_Theme_AppCompat_Dialog;
  public static final int Base_V21_Theme_AppCompat_Light = StyleIds.Base_V21_Theme_AppCompat_Light;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = StyleIds.Base_V21_Theme_AppCompat_Light_Dialog;
  /**
   * Base_V22_, Base_V23_, Base_V26_ and Base_V28_ follow in that order by their second digit.
   */
  public static final int Base_V22_Theme_AppCompat = StyleIds.Base_V22_Theme_AppCompat;
  public static final int Base_V22_Theme_AppCompat_Light = StyleIds.Base_V22_Theme_AppCompat_Light;
  public static final int Base_V23_Theme_AppCompat = StyleIds.Base_V23_Theme_AppCompat;
  public static final int Base_V23_Theme_AppCompat_Light = StyleIds.Base_V23_Theme_AppCompat_Light;
  public static final int Base_V26_Theme_AppCompat = StyleIds.Base_V26_Theme_AppCompat;
  public static final int Base_V26_Theme_AppCompat_Light = StyleIds.Base_V26_Theme_AppCompat_Light;
  /**
   * Base_V26_Widget_AppCompat_Toolbar sits after the two Base_V26_Theme_ entries because 'W' sorts
   * after 'T'.
   */
  public static final int Base_V26_Widget_AppCompat_Toolbar = StyleIds.Base_V26_Widget_AppCompat_Toolbar;
  public static final int Base_V28_Theme_AppCompat = StyleIds.Base_V28_Theme_AppCompat;
  public static final int Base_V28_Theme_AppCompat_Light = StyleIds.Base_V28_Theme_AppCompat_Light;
  /**
   * Base_V7_ entries come after Base_V28_ ones, not before Base_V14_, because the text comparison
   * sees '7' against '2' at the first digit and '7' is larger.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = StyleIds.Base_V7_ThemeOverlay_AppCompat_Dialog;
  public static final int Base_V7_Theme_AppCompat = StyleIds.Base_V7_Theme_AppCompat;
  public static final int Base_V7_Theme_AppCompat_Dialog = StyleIds.Base_V7_Theme_AppCompat_Dialog;
  public static final int Base_V7_Theme_AppCompat_Light = StyleIds.Base_V7_Theme_AppCompat_Light;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = StyleIds.Base_V7_Theme_AppCompat_Light_Dialog;
  /**
   * The three Base_V7_Widget_AppCompat entries close the versioned group, in the order
   * AutoCompleteTextView, EditText, Toolbar.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = StyleIds.Base_V7_Widget_AppCompat_AutoCompleteTextView;
  public static final int Base_V7_Widget_AppCompat_EditText = StyleIds.Base_V7_Widget_AppCompat_EditText;
  public static final int Base_V7_Widget_AppCompat_Toolbar = StyleIds.Base_V7_Widget_AppCompat_Toolbar;
  /**
   * The Base_Widget_AppCompat group starts here and keeps AppCompat widget styles together; Design
   * and MaterialComponents widgets follow at its end.
   */
  public static final int Base_Widget_AppCompat_ActionBar = StyleIds.Base_Widget_AppCompat_ActionBar;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = StyleIds.Base_Widget_AppCompat_ActionBar_Solid;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = StyleIds.Base_Widget_AppCompat_ActionBar_TabBar;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = StyleIds.Base_Widget_AppCompat_ActionBar_TabText;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = StyleIds.Base_Widget_AppCompat_ActionBar_TabView;
  public static final int Base_Widget_AppCompat_ActionButton = StyleIds.Base_Widget_AppCompat_ActionButton;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = StyleIds.Base_Widget_AppCompat_ActionButton_CloseMode;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = StyleIds.Base_Widget_AppCompat_ActionButton_Overflow;
  public static final int Base_Widget_AppCompat_ActionMode = StyleIds.Base_Widget_AppCompat_ActionMode;
  public static final int Base_Widget_AppCompat_ActivityChooserView = StyleIds.Base_Widget_AppCompat_ActivityChooserView;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = StyleIds.Base_Widget_AppCompat_AutoCompleteTextView;
  public static final int Base_Widget_AppCompat_Button = StyleIds.Base_Widget_AppCompat_Button;
  /**
   * Base_Widget_AppCompat_ButtonBar comes before Base_Widget_AppCompat_Button_Borderless: after
   * "Button", 'B' sorts before '_'.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = StyleIds.Base_Widget_AppCompat_ButtonBar;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = StyleIds.Base_Widget_AppCompat_ButtonBar_AlertDialog;
  public static final int Base_Widget_AppCompat_Button_Borderless = StyleIds.Base_Widget_AppCompat_Button_Borderless;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = StyleIds.Base_Widget_AppCompat_Button_Borderless_Colored;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = StyleIds.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
  public static final int Base_Widget_AppCompat_Button_Colored = StyleIds.Base_Widget_AppCompat_Button_Colored;
  public static final int Base_Widget_AppCompat_Button_Small = StyleIds.Base_Widget_AppCompat_Button_Small;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = StyleIds.Base_Widget_AppCompat_CompoundButton_CheckBox;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = StyleIds.Base_Widget_AppCompat_CompoundButton_RadioButton;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = StyleIds.Base_Widget_AppCompat_CompoundButton_Switch;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = StyleIds.Base_Widget_AppCompat_DrawerArrowToggle;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = StyleIds.Base_Widget_AppCompat_DrawerArrowToggle_Common;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = StyleIds.Base_Widget_AppCompat_DropDownItem_Spinner;
  public static final int Base_Widget_AppCompat_EditText = StyleIds.Base_Widget_AppCompat_EditText;
  public static final int Base_Widget_AppCompat_ImageButton = StyleIds.Base_Widget_AppCompat_ImageButton;
  /**
   * Base_Widget_AppCompat_Light_ entries sit between ImageButton and ListMenuView: "Li" sorts
   * after "Im" and before "Lis".
   */
  public static final int Base_Widget_AppCompat_Light_ActionBar = StyleIds.Base_Widget_AppCompat_Light_ActionBar;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = StyleIds.Base_Widget_AppCompat_Light_ActionBar_Solid;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = StyleIds.Base_Widget_AppCompat_Light_ActionBar_TabBar;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = StyleIds.Base_Widget_AppCompat_Light_ActionBar_TabText;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = StyleIds.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = StyleIds.Base_Widget_AppCompat_Light_ActionBar_TabView;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = StyleIds.Base_Widget_AppCompat_Light_PopupMenu;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = StyleIds.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
  public static final int Base_Widget_AppCompat_ListMenuView = StyleIds.Base_Widget_AppCompat_ListMenuView;
  public static final int Base_Widget_AppCompat_ListPopupWindow = StyleIds.Base_Widget_AppCompat_ListPopupWindow;
  public static final int Base_Widget_AppCompat_ListView = StyleIds.Base_Widget_AppCompat_ListView;
  public static final int Base_Widget_AppCompat_ListView_DropDown = StyleIds.Base_Widget_AppCompat_ListView_DropDown;
  public static final int Base_Widget_AppCompat_ListView_Menu = StyleIds.Base_Widget_AppCompat_ListView_Menu;
  public static final int Base_Widget_AppCompat_PopupMenu = StyleIds.Base_Widget_AppCompat_PopupMenu;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = StyleIds.Base_Widget_AppCompat_PopupMenu_Overflow;
  public static final int Base_Widget_AppCompat_PopupWindow = StyleIds.Base_Widget_AppCompat_PopupWindow;
  public static final int Base_Widget_AppCompat_ProgressBar = StyleIds.Base_Widget_AppCompat_ProgressBar;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = StyleIds.Base_Widget_AppCompat_ProgressBar_Horizontal;
  public static final int Base_Widget_AppCompat_RatingBar = StyleIds.Base_Widget_AppCompat_RatingBar;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = StyleIds.Base_Widget_AppCompat_RatingBar_Indicator;
  public static final int Base_Widget_AppCompat_RatingBar_Small = StyleIds.Base_Widget_AppCompat_RatingBar_Small;
  /**
   * Base_Widget_AppCompat_SearchView and its ActionBar variant come before SeekBar because "Sea"
   * sorts before "See".
   */
  public static final int Base_Widget_AppCompat_SearchView = StyleIds.Base_Widget_AppCompat_SearchView;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = StyleIds.Base_Widget_AppCompat_SearchView_ActionBar;
  public static final int Base_Widget_AppCompat_SeekBar = StyleIds.Base_Widget_AppCompat_SeekBar;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = StyleIds.Base_Widget_AppCompat_SeekBar_Discrete;
  public static final int Base_Widget_AppCompat_Spinner = StyleIds.Base_Widget_AppCompat_Spinner;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = StyleIds.Base_Widget_AppCompat_Spinner_Underlined;
  public static final int Base_Widget_AppCompat_TextView = StyleIds.Base_Widget_AppCompat_TextView;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = StyleIds.Base_Widget_AppCompat_TextView_SpinnerItem;
  public static final int Base_Widget_AppCompat_Toolbar = StyleIds.Base_Widget_AppCompat_Toolbar;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = StyleIds.Base_Widget_AppCompat_Toolbar_Button_Navigation;
  /**
   * Base_Widget_Design_TabLayout and the Base_Widget_MaterialComponents entries follow the whole
   * AppCompat block because 'D' and 'M' sort after 'A'.
   */
  public static final int Base_Widget_Design_TabLayout = StyleIds.Base_Widget_Design_TabLayout;
  public static final int Base_Widget_MaterialComponents_Chip = StyleIds.Base_Widget_MaterialComponents_Chip;
  public static final int Base_Widget_MaterialComponents_TextInputEditText = StyleIds.Base_Widget_MaterialComponents_TextInputEditText;
  public static final int Base_Widget_MaterialComponents_TextInputLayout = StyleIds.Base_Widget_MaterialComponents_TextInputLayout;
  /**
   * The CardView group has a base name followed by its Dark and Light variants, each copied from
   * StyleIds like every other field.
   */
  public static final int CardView = StyleIds.CardView;
  public static final int CardView_Dark = StyleIds.CardView_Dark;
  public static final int CardView_Light = StyleIds.CardView_Light;
  /**
   * This group of fields shares one name prefix that is not a library name; it covers buttons,
   * inputs, a radio button, text sizes, themes and a toolbar. The entries are still sorted by
   * ASCII, so the Button, Input, RadioButton and Text sub-prefixes appear in that order.
   */
  public static final int PlaidButton_Primary = StyleIds.PlaidButton_Primary;
  public static final int PlaidButton_Secondary = StyleIds.PlaidButton_Secondary;
  public static final int PlaidButton_Tertiary = StyleIds.PlaidButton_Tertiary;
  /**
   * The input entry with no suffix comes before its Regular and TextErrorAppearance variants,
   * because a name that is a prefix of a longer name sorts first.
   */
  public static final int PlaidInput = StyleIds.PlaidInput;
  public static final int PlaidInput_Regular = StyleIds.PlaidInput_Regular;
  public static final int PlaidInput_TextErrorAppearance = StyleIds.PlaidInput_TextErrorAppearance;
  public static final int PlaidRadioButton = StyleIds.PlaidRadioButton;
  /**
   * The text entries are ordered by their size code and then weight, so B1 through B5 come before
   * H1 through H6, and within each code Bold sorts before Regular, which sorts before Semibold.
   */
  public static final int PlaidText_B1_Regular = StyleIds.PlaidText_B1_Regular;
  public static final int PlaidText_B1_Semibold = StyleIds.PlaidText_B1_Semibold;
  public static final int PlaidText_B2_Regular = StyleIds.PlaidText_B2_Regular;
  public static final int PlaidText_B3_Regular = StyleIds.PlaidText_B3_Regular;
  public static final int PlaidText_B3_Semibold = StyleIds.PlaidText_B3_Semibold;
  public static final int PlaidText_B4_Regular = StyleIds.PlaidText_B4_Regular;
  public static final int PlaidText_B4_Semibold = StyleIds.PlaidText_B4_Semibold;
  public static final int PlaidText_B5_Regular = StyleIds.PlaidText_B5_Regular;
  public static final int PlaidText_B5_Semibold = StyleIds.PlaidText_B5_Semibold;
  /**
   * For the H codes, H1_Bold precedes H1_Regular because 'B' sorts before 'R'. H4 and H5 have a
   * Semibold entry and H6 has only Bold, so the set of weights differs from code to code.
   */
  public static final int PlaidText_H1_Bold = StyleIds.PlaidText_H1_Bold;
  public static final int PlaidText_H1_Regular = StyleIds.PlaidText_H1_Regular;
  public static final int PlaidText_H2_Bold = StyleIds.PlaidText_H2_Bold;
  public static final int PlaidText_H2_Regular = StyleIds.PlaidText_H2_Regular;
  public static final int PlaidText_H3_Bold = StyleIds.PlaidText_H3_Bold;
  public static final int PlaidText_H3_Regular = StyleIds.PlaidText_H3_Regular;
  public static final int PlaidText_H4_Bold = StyleIds.PlaidText_H4_Bold;
  public static final int PlaidText_H4_Regular = StyleIds.PlaidText_H4_Regular;
  public static final int PlaidText_H4_Semibold = StyleIds.PlaidText_H4_Semibold;
  public static final int PlaidText_H5_Regular = StyleIds.PlaidText_H5_Regular;
  public static final int PlaidText_H5_Semibold = StyleIds.PlaidText_H5_Semibold;
  public static final int PlaidText_H6_Bold = StyleIds.PlaidText_H6_Bold;
  /**
   * The two theme fields in this group come in the order shorter name first, then the one ending
   * in "Base", and the toolbar style field follows because its next letter 'o' sorts after 'h'.
   */
  public static final int PlaidTheme = StyleIds.PlaidTheme;
  public static final int PlaidThemeBase = StyleIds.PlaidThemeBase;
  public static final int PlaidToolbarStyle = StyleIds.PlaidToolbarStyle;
  /**
   * The Platform_ group follows the previous prefixed group because the two names differ at their
   * fourth letter, where 'i' sorts before 't'.
   */
  public static final int Platform_AppCompat = StyleIds.Platform_AppCompat;
  public static final int Platform_AppCompat_Light = StyleIds.Platform_AppCompat_Light;
  public static final int Platform_MaterialComponents = StyleIds.Platform_MaterialComponents;
  public static final int Platform_MaterialComponents_Dialog = StyleIds.Platform_MaterialComponents_Dialog;
  public static final int Platform_MaterialComponents_Light = StyleIds.Platform_MaterialComponents_Light;
  public static final int Platform_MaterialComponents_Light_Dialog = StyleIds.Platform_MaterialComponents_Light_Dialog;
  public static final int Platform_ThemeOverlay_AppCompat = StyleIds.Platform_ThemeOverlay_AppCompat;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = StyleIds.Platform_ThemeOverlay_AppCompat_Dark;
  public static final int Platform_ThemeOverlay_AppCompat_Light = StyleIds.Platform_ThemeOverlay_AppCompat_Light;
  /**
   * Platform_V21_ and Platform_V25_ entries follow Platform_ThemeOverlay_ because 'V' sorts after
   * 'T'. Platform_Widget_AppCompat_Spinner ends the group because 'W' sorts after 'V'.
   */
  public static final int Platform_V21_AppCompat = StyleIds.Platform_V21_AppCompat;
  public static final int Platform_V21_AppCompat_Light = StyleIds.Platform_V21_AppCompat_Light;
  public static final int Platform_V25_AppCompat = StyleIds.Platform_V25_AppCompat;
  public static final int Platform_V25_AppCompat_Light = StyleIds.Platform_V25_AppCompat_Light;
  public static final int Platform_Widget_AppCompat_Spinner = StyleIds.Platform_Widget_AppCompat_Spinner;
  /**
   * The RtlOverlay_ group starts here; it sorts after Platform_ because 'R' follows 'P'.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = StyleIds.RtlOverlay_DialogWindowTitle_AppCompat;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = StyleIds.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = StyleIds.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = StyleIds.RtlOverlay_Widget_AppCompat_PopupMenuItem;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = StyleIds.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = StyleIds.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = StyleIds.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = StyleIds.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = StyleIds.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
  /**
   * RtlOverlay_Widget_AppCompat_SearchView_MagIcon comes before the
   * RtlOverlay_Widget_AppCompat_Search_DropDown entries: after "Search", 'V' (86) sorts before '_'
   * (95).
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = StyleIds.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = StyleIds.RtlOverlay_Widget_AppCompat_Search_DropDown;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = StyleIds.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = StyleIds.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = StyleIds.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = StyleIds.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
  /**
   * The two RtlUnderlay_ entries follow all RtlOverlay_ ones because 'U' sorts after 'O'.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = StyleIds.RtlUnderlay_Widget_AppCompat_ActionButton;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = StyleIds.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
  /**
   * The TextAppearance_AppCompat group starts here with the same suffixes as the
   * Base_TextAppearance_AppCompat group, plus a few extra ones such as the Light_SearchResult and
   * ActionMode Inverse entries.
   */
  public static final int TextAppearance_AppCompat = StyleIds.TextAppearance_AppCompat;
  public static final int TextAppearance_AppCompat_Body1 = StyleIds.TextAppearance_AppCompat_Body1;
  public static final int TextAppearance_AppCompat_Body2 = StyleIds.TextAppearance_AppCompat_Body2;
  public static final int TextAppearance_AppCompat_Button = StyleIds.TextAppearance_AppCompat_Button;
  public static final int TextAppearance_AppCompat_Caption = StyleIds.TextAppearance_AppCompat_Caption;
  public static final int TextAppearance_AppCompat_Display1 = StyleIds.TextAppearance_AppCompat_Display1;
  public static final int TextAppearance_AppCompat_Display2 = StyleIds.TextAppearance_AppCompat_Display2;
  public static final int TextAppearance_AppCompat_Display3 = StyleIds.TextAppearance_AppCompat_Display3;
  public static final int TextAppearance_AppCompat_Display4 = StyleIds.TextAppearance_AppCompat_Display4;
  public static final int TextAppearance_AppCompat_Headline = StyleIds.TextAppearance_AppCompat_Headline;
  public static final int TextAppearance_AppCompat_Inverse = StyleIds.TextAppearance_AppCompat_Inverse;
  public static final int TextAppearance_AppCompat_Large = StyleIds.TextAppearance_AppCompat_Large;
  public static final int TextAppearance_AppCompat_Large_Inverse = StyleIds.TextAppearance_AppCompat_Large_Inverse;
  /**
   * The two TextAppearance_AppCompat_Light_SearchResult entries come before the
   * Light_Widget_PopupMenu entries because 'S' sorts before 'W'.
   */
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = StyleIds.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = StyleIds.TextAppearance_AppCompat_Light_SearchResult_Title;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = StyleIds.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = StyleIds.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
  public static final int TextAppearance_AppCompat_Medium = StyleIds.TextAppearance_AppCompat_Medium;
  public static final int TextAppearance_AppCompat_Medium_Inverse = StyleIds.TextAppearance_AppCompat_Medium_Inverse;
  public static final int TextAppearance_AppCompat_Menu = StyleIds.TextAppearance_AppCompat_Menu;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = StyleIds.TextAppearance_AppCompat_SearchResult_Subtitle;
  public static final int TextAppearance_AppCompat_SearchResult_Title = StyleIds.TextAppearance_AppCompat_SearchResult_Title;
  public static final int TextAppearance_AppCompat_Small = StyleIds.TextAppearance_AppCompat_Small;
  public static final int TextAppearance_AppCompat_Small_Inverse = StyleIds.TextAppearance_AppCompat_Small_Inverse;
  public static final int TextAppearance_AppCompat_Subhead = StyleIds.TextAppearance_AppCompat_Subhead;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = StyleIds.TextAppearance_AppCompat_Subhead_Inverse;
  public static final int TextAppearance_AppCompat_Title = StyleIds.TextAppearance_AppCompat_Title;
  public static final int TextAppearance_AppCompat_Title_Inverse = StyleIds.TextAppearance_AppCompat_Title_Inverse;
  public static final int TextAppearance_AppCompat_Tooltip = StyleIds.TextAppearance_AppCompat_Tooltip;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = StyleIds.TextAppearance_AppCompat_Widget_ActionBar_Menu;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = StyleIds.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = StyleIds.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = StyleIds.TextAppearance_AppCompat_Widget_ActionBar_Title;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = StyleIds.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = StyleIds.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
  /**
   * TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse and Title_Inverse have no Base_
   * counterpart above; like every field, each only needs a same-named field in StyleIds to
   * compile.
   */
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = StyleIds.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = StyleIds.TextAppearance_AppCompat_Widget_ActionMode_Title;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = StyleIds.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
  public static final int TextAppearance_AppCompat_Widget_Button = StyleIds.TextAppearance_AppCompat_Widget_Button;
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = StyleIds.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = StyleIds.TextAppearance_AppCompat_Widget_Button_Colored;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = StyleIds.TextAppearance_AppCompat_Widget_Button_Inverse;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = StyleIds.TextAppearance_AppCompat_Widget_DropDownItem;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = StyleIds.TextAppearance_AppCompat_Widget_PopupMenu_Header;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = StyleIds.TextAppearance_AppCompat_Widget_PopupMenu_Large;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = StyleIds.TextAppearance_AppCompat_Widget_PopupMenu_Small;
  public static final int TextAppearance_AppCompat_Widget_Switch = StyleIds.TextAppearance_AppCompat_Widget_Switch;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = StyleIds.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
  /**
   * The TextAppearance_Compat_Notification entries follow TextAppearance_AppCompat ones because at
   * the first differing character 'C' sorts after 'A'.
   */
  public static final int TextAppearance_Compat_Notification = StyleIds.TextAppearance_Compat_Notification;
  public static final int TextAppearance_Compat_Notification_Info = StyleIds.TextAppearance_Compat_Notification_Info;
  public static final int TextAppearance_Compat_Notification_Line2 = StyleIds.TextAppearance_Compat_Notification_Line2;
  public static final int TextAppearance_Compat_Notification_Time = StyleIds.TextAppearance_Compat_Notification_Time;
  public static final int TextAppearance_Compat_Notification_Title = StyleIds.TextAppearance_Compat_Notification_Title;
  /**
   * TextAppearance_Design_ entries follow, with Counter before Counter_Overflow because the
   * shorter name is a prefix of the longer one.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = StyleIds.TextAppearance_Design_CollapsingToolbar_Expanded;
  public static final int TextAppearance_Design_Counter = StyleIds.TextAppearance_Design_Counter;
  public static final int TextAppearance_Design_Counter_Overflow = StyleIds.TextAppearance_Design_Counter_Overflow;
  public static final int TextAppearance_Design_Error = StyleIds.TextAppearance_Design_Error;
  public static final int TextAppearance_Design_HelperText = StyleIds.TextAppearance_Design_HelperText;
  public static final int TextAppearance_Design_Hint = StyleIds.TextAppearance_Design_Hint;
  public static final int TextAppearance_Design_Snackbar_Message = StyleIds.TextAppearance_Design_Snackbar_Message;
  public static final int TextAppearance_Design_Tab = StyleIds.TextAppearance_Design_Tab;
  /**
   * TextAppearance_MaterialComponents_ entries follow Design ones; Headline1 through Headline6 and
   * Subtitle1, Subtitle2 are in digit order.
   */
  public static final int TextAppearance_MaterialComponents_Body1 = StyleIds.TextAppearance_MaterialComponents_Body1;
  public static final int TextAppearance_MaterialComponents_Body2 = StyleIds.TextAppearance_MaterialComponents_Body2;
  public static final int TextAppearance_MaterialComponents_Button = StyleIds.TextAppearance_MaterialComponents_Button;
  public static final int TextAppearance_MaterialComponents_Caption = StyleIds.TextAppearance_MaterialComponents_Caption;
  public static final int TextAppearance_MaterialComponents_Chip = StyleIds.TextAppearance_MaterialComponents_Chip;
  public static final int TextAppearance_MaterialComponents_Headline1 = StyleIds.TextAppearance_MaterialComponents_Headline1;
  public static final int TextAppearance_MaterialComponents_Headline2 = StyleIds.TextAppearance_MaterialComponents_Headline2;
  public static final int TextAppearance_MaterialComponents_Headline3 = StyleIds.TextAppearance_MaterialComponents_Headline3;
  public static final int TextAppearance_MaterialComponents_Headline4 = StyleIds.TextAppearance_MaterialComponents_Headline4;
  public static final int TextAppearance_MaterialComponents_Headline5 = StyleIds.TextAppearance_MaterialComponents_Headline5;
  public static final int TextAppearance_MaterialComponents_Headline6 = StyleIds.TextAppearance_MaterialComponents_Headline6;
  public static final int TextAppearance_MaterialComponents_Overline = StyleIds.TextAppearance_MaterialComponents_Overline;
  public static final int TextAppearance_MaterialComponents_Subtitle1 = StyleIds.TextAppearance_MaterialComponents_Subtitle1;
  public static final int TextAppearance_MaterialComponents_Subtitle2 = StyleIds.TextAppearance_MaterialComponents_Subtitle2;
  public static final int TextAppearance_MaterialComponents_Tab = StyleIds.TextAppearance_MaterialComponents_Tab;
  /**
   * TextAppearance_Widget_AppCompat entries end the text-appearance fields because 'W' sorts after
   * 'M'.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = StyleIds.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = StyleIds.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = StyleIds.TextAppearance_Widget_AppCompat_Toolbar_Title;
  /**
   * The ThemeOverlay_ group comes before the Theme_ group because after "Theme", 'O' sorts before
   * '_'.
   */
  public static final int ThemeOverlay_AppCompat = StyleIds.ThemeOverlay_AppCompat;
  public static final int ThemeOverlay_AppCompat_ActionBar = StyleIds.ThemeOverlay_AppCompat_ActionBar;
  public static final int ThemeOverlay_AppCompat_Dark = StyleIds.ThemeOverlay_AppCompat_Dark;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = StyleIds.ThemeOverlay_AppCompat_Dark_ActionBar;
  /**
   * The two ThemeOverlay_AppCompat_DayNight entries sit between Dark_ActionBar and Dialog because
   * "Day" sorts after "Dar" and before "Dia".
   */
  public static final int ThemeOverlay_AppCompat_DayNight = StyleIds.ThemeOverlay_AppCompat_DayNight;
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = StyleIds.ThemeOverlay_AppCompat_DayNight_ActionBar;
  public static final int ThemeOverlay_AppCompat_Dialog = StyleIds.ThemeOverlay_AppCompat_Dialog;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = StyleIds.ThemeOverlay_AppCompat_Dialog_Alert;
  public static final int ThemeOverlay_AppCompat_Light = StyleIds.ThemeOverlay_AppCompat_Light;
  /**
   * ThemeOverlay_MaterialComponents entries follow the AppCompat ones; the TextInputEditText
   * variants near the end come in FilledBox, FilledBox_Dense, OutlinedBox, OutlinedBox_Dense
   * order.
   */
  public static final int ThemeOverlay_MaterialComponents = StyleIds.ThemeOverlay_MaterialComponents;
  public static final int ThemeOverlay_MaterialComponents_ActionBar = StyleIds.ThemeOverlay_MaterialComponents_ActionBar;
  public static final int ThemeOverlay_MaterialComponents_Dark = StyleIds.ThemeOverlay_MaterialComponents_Dark;
  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = StyleIds.ThemeOverlay_MaterialComponents_Dark_ActionBar;
  public static final int ThemeOverlay_MaterialComponents_Dialog = StyleIds.ThemeOverlay_MaterialComponents_Dialog;
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = StyleIds.ThemeOverlay_MaterialComponents_Dialog_Alert;
  public static final int ThemeOverlay_MaterialComponents_Light = StyleIds.ThemeOverlay_MaterialComponents_Light;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = StyleIds.ThemeOverlay_MaterialComponents_TextInputEditText;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = StyleIds.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = StyleIds.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = StyleIds.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = StyleIds.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
  /**
   * The Theme_AppCompat group starts here; CompactMenu, DayNight, Dialog and Light entries follow
   * in ASCII order of their suffixes.
   */
  public static final int Theme_AppCompat = StyleIds.Theme_AppCompat;
  public static final int Theme_AppCompat_CompactMenu = StyleIds.Theme_AppCompat_CompactMenu;
  /**
   * The Theme_AppCompat_DayNight entries run from the bare name through NoActionBar, with
   * DarkActionBar first because "Dar" sorts before "Dia".
   */
  public static final int Theme_AppCompat_DayNight = StyleIds.Theme_AppCompat_DayNight;
  public static final int Theme_AppCompat_DayNight_DarkActionBar = StyleIds.Theme_AppCompat_DayNight_DarkActionBar;
  public static final int Theme_AppCompat_DayNight_Dialog = StyleIds.Theme_AppCompat_DayNight_Dialog;
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = StyleIds.Theme_AppCompat_DayNight_DialogWhenLarge;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = StyleIds.Theme_AppCompat_DayNight_Dialog_Alert;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = StyleIds.Theme_AppCompat_DayNight_Dialog_MinWidth;
  public static final int Theme_AppCompat_DayNight_NoActionBar = StyleIds.Theme_AppCompat_DayNight_NoActionBar;
  public static final int Theme_AppCompat_Dialog = StyleIds.Theme_AppCompat_Dialog;
  public static final int Theme_AppCompat_DialogWhenLarge = StyleIds.Theme_AppCompat_DialogWhenLarge;
  public static final int Theme_AppCompat_Dialog_Alert = StyleIds.Theme_AppCompat_Dialog_Alert;
  public static final int Theme_AppCompat_Dialog_MinWidth = StyleIds.Theme_AppCompat_Dialog_MinWidth;
  public static final int Theme_AppCompat_Light = StyleIds.Theme_AppCompat_Light;
  public static final int Theme_AppCompat_Light_DarkActionBar = StyleIds.Theme_AppCompat_Light_DarkActionBar;
  public static final int Theme_AppCompat_Light_Dialog = StyleIds.Theme_AppCompat_Light_Dialog;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = StyleIds.Theme_AppCompat_Light_DialogWhenLarge;
  public static final int Theme_AppCompat_Light_Dialog_Alert = StyleIds.Theme_AppCompat_Light_Dialog_Alert;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = StyleIds.Theme_AppCompat_Light_Dialog_MinWidth;
  public static final int Theme_AppCompat_Light_NoActionBar = StyleIds.Theme_AppCompat_Light_NoActionBar;
  public static final int Theme_AppCompat_NoActionBar = StyleIds.Theme_AppCompat_NoActionBar;
  /**
   * The Theme_Design entries follow the AppCompat themes because 'D' sorts after 'A'.
   * Theme_Design_BottomSheetDialog sorts before Theme_Design_Light because 'B' comes before 'L'.
   */
  public static final int Theme_Design = StyleIds.Theme_Design;
  public static final int Theme_Design_BottomSheetDialog = StyleIds.Theme_Design_BottomSheetDialog;
  public static final int Theme_Design_Light = StyleIds.Theme_Design_Light;
  public static final int Theme_Design_Light_BottomSheetDialog = StyleIds.Theme_Design_Light_BottomSheetDialog;
  public static final int Theme_Design_Light_NoActionBar = StyleIds.Theme_Design_Light_NoActionBar;
  public static final int Theme_Design_NoActionBar = StyleIds.Theme_Design_NoActionBar;
  /**
   * The Theme_MaterialComponents group covers bottom sheet, Bridge, dialog, Light and NoActionBar
   * themes, each Bridge variant placed straight after the name it extends.
   */
  public static final int Theme_MaterialComponents = StyleIds.Theme_MaterialComponents;
  public static final int Theme_MaterialComponents_BottomSheetDialog = StyleIds.Theme_MaterialComponents_BottomSheetDialog;
  public static final int Theme_MaterialComponents_Bridge = StyleIds.Theme_MaterialComponents_Bridge;
  public static final int Theme_MaterialComponents_CompactMenu = StyleIds.Theme_MaterialComponents_CompactMenu;
  public static final int Theme_MaterialComponents_Dialog = StyleIds.Theme_MaterialComponents_Dialog;
  public static final int Theme_MaterialComponents_DialogWhenLarge = StyleIds.Theme_MaterialComponents_DialogWhenLarge;
  public static final int Theme_MaterialComponents_Dialog_Alert = StyleIds.Theme_MaterialComponents_Dialog_Alert;
  public static final int Theme_MaterialComponents_Dialog_MinWidth = StyleIds.Theme_MaterialComponents_Dialog_MinWidth;
  public static final int Theme_MaterialComponents_Light = StyleIds.Theme_MaterialComponents_Light;
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = StyleIds.Theme_MaterialComponents_Light_BottomSheetDialog;
  public static final int Theme_MaterialComponents_Light_Bridge = StyleIds.Theme_MaterialComponents_Light_Bridge;
  public static final int Theme_MaterialComponents_Light_DarkActionBar = StyleIds.Theme_MaterialComponents_Light_DarkActionBar;
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = StyleIds.Theme_MaterialComponents_Light_DarkActionBar_Bridge;
  public static final int Theme_MaterialComponents_Light_Dialog = StyleIds.Theme_MaterialComponents_Light_Dialog;
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = StyleIds.Theme_MaterialComponents_Light_DialogWhenLarge;
  public static final int Theme_MaterialComponents_Light_Dialog_Alert = StyleIds.Theme_MaterialComponents_Light_Dialog_Alert;
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = StyleIds.Theme_MaterialComponents_Light_Dialog_MinWidth;
  public static final int Theme_MaterialComponents_Light_NoActionBar = StyleIds.Theme_MaterialComponents_Light_NoActionBar;
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = StyleIds.Theme_MaterialComponents_Light_NoActionBar_Bridge;
  /**
   * Theme_MaterialComponents_NoActionBar and its Bridge variant close the theme group because "N"
   * sorts after "L".
   */
  public static final int Theme_MaterialComponents_NoActionBar = StyleIds.Theme_MaterialComponents_NoActionBar;
  public static final int Theme_MaterialComponents_NoActionBar_Bridge = StyleIds.Theme_MaterialComponents_NoActionBar_Bridge;
  /**
   * The Widget_AppCompat group starts here, with the same widget suffixes as Base_Widget_AppCompat
   * plus extra Light and Inverse variants.
   */
  public static final int Widget_AppCompat_ActionBar = StyleIds.Widget_AppCompat_ActionBar;
  public static final int Widget_AppCompat_ActionBar_Solid = StyleIds.Widget_AppCompat_ActionBar_Solid;
  public static final int Widget_AppCompat_ActionBar_TabBar = StyleIds.Widget_AppCompat_ActionBar_TabBar;
  public static final int Widget_AppCompat_ActionBar_TabText = StyleIds.Widget_AppCompat_ActionBar_TabText;
  public static final int Widget_AppCompat_ActionBar_TabView = StyleIds.Widget_AppCompat_ActionBar_TabView;
  public static final int Widget_AppCompat_ActionButton = StyleIds.Widget_AppCompat_ActionButton;
  public static final int Widget_AppCompat_ActionButton_CloseMode = StyleIds.Widget_AppCompat_ActionButton_CloseMode;
  public static final int Widget_AppCompat_ActionButton_Overflow = StyleIds.Widget_AppCompat_ActionButton_Overflow;
  public static final int Widget_AppCompat_ActionMode = StyleIds.Widget_AppCompat_ActionMode;
  public static final int Widget_AppCompat_ActivityChooserView = StyleIds.Widget_AppCompat_ActivityChooserView;
  public static final int Widget_AppCompat_AutoCompleteTextView = StyleIds.Widget_AppCompat_AutoCompleteTextView;
  public static final int Widget_AppCompat_Button = StyleIds.Widget_AppCompat_Button;
  /**
   * Widget_AppCompat_ButtonBar precedes Widget_AppCompat_Button_Borderless because after "Button",
   * 'B' sorts before '_'.
   */
  public static final int Widget_AppCompat_ButtonBar = StyleIds.Widget_AppCompat_ButtonBar;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = StyleIds.Widget_AppCompat_ButtonBar_AlertDialog;
  public static final int Widget_AppCompat_Button_Borderless = StyleIds.Widget_AppCompat_Button_Borderless;
  public static final int Widget_AppCompat_Button_Borderless_Colored = StyleIds.Widget_AppCompat_Button_Borderless_Colored;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = StyleIds.Widget_AppCompat_Button_ButtonBar_AlertDialog;
  public static final int Widget_AppCompat_Button_Colored = StyleIds.Widget_AppCompat_Button_Colored;
  public static final int Widget_AppCompat_Button_Small = StyleIds.Widget_AppCompat_Button_Small;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = StyleIds.Widget_AppCompat_CompoundButton_CheckBox;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = StyleIds.Widget_AppCompat_CompoundButton_RadioButton;
  public static final int Widget_AppCompat_CompoundButton_Switch = StyleIds.Widget_AppCompat_CompoundButton_Switch;
  public static final int Widget_AppCompat_DrawerArrowToggle = StyleIds.Widget_AppCompat_DrawerArrowToggle;
  public static final int Widget_AppCompat_DropDownItem_Spinner = StyleIds.Widget_AppCompat_DropDownItem_Spinner;
  public static final int Widget_AppCompat_EditText = StyleIds.Widget_AppCompat_EditText;
  public static final int Widget_AppCompat_ImageButton = StyleIds.Widget_AppCompat_ImageButton;
  /**
   * The Widget_AppCompat_Light_ entries run to Light_Spinner_DropDown_ActionBar. Each Inverse
   * variant sits straight after its base name, for example Solid then Solid_Inverse.
   */
  public static final int Widget_AppCompat_Light_ActionBar = StyleIds.Widget_AppCompat_Light_ActionBar;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = StyleIds.Widget_AppCompat_Light_ActionBar_Solid;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = StyleIds.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = StyleIds.Widget_AppCompat_Light_ActionBar_TabBar;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = StyleIds.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = StyleIds.Widget_AppCompat_Light_ActionBar_TabText;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = StyleIds.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = StyleIds.Widget_AppCompat_Light_ActionBar_TabView;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = StyleIds.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
  public static final int Widget_AppCompat_Light_ActionButton = StyleIds.Widget_AppCompat_Light_ActionButton;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = StyleIds.Widget_AppCompat_Light_ActionButton_CloseMode;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = StyleIds.Widget_AppCompat_Light_ActionButton_Overflow;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = StyleIds.Widget_AppCompat_Light_ActionMode_Inverse;
  public static final int Widget_AppCompat_Light_ActivityChooserView = StyleIds.Widget_AppCompat_Light_ActivityChooserView;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = StyleIds.Widget_AppCompat_Light_AutoCompleteTextView;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = StyleIds.Widget_AppCompat_Light_DropDownItem_Spinner;
  public static final int Widget_AppCompat_Light_ListPopupWindow = StyleIds.Widget_AppCompat_Light_ListPopupWindow;
  public static final int Widget_AppCompat_Light_ListView_DropDown = StyleIds.Widget_AppCompat_Light_ListView_DropDown;
  public static final int Widget_AppCompat_Light_PopupMenu = StyleIds.Widget_AppCompat_Light_PopupMenu;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = StyleIds.Widget_AppCompat_Light_PopupMenu_Overflow;
  public static final int Widget_AppCompat_Light_SearchView = StyleIds.Widget_AppCompat_Light_SearchView;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = StyleIds.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
  /**
   * After the Light_ entries the list resumes with ListMenuView, because "Lis" sorts after "Lig".
   */
  public static final int Widget_AppCompat_ListMenuView = StyleIds.Widget_AppCompat_ListMenuView;
  public static final int Widget_AppCompat_ListPopupWindow = StyleIds.Widget_AppCompat_ListPopupWindow;
  public static final int Widget_AppCompat_ListView = StyleIds.Widget_AppCompat_ListView;
  public static final int Widget_AppCompat_ListView_DropDown = StyleIds.Widget_AppCompat_ListView_DropDown;
  public static final int Widget_AppCompat_ListView_Menu = StyleIds.Widget_AppCompat_ListView_Menu;
  public static final int Widget_AppCompat_PopupMenu = StyleIds.Widget_AppCompat_PopupMenu;
  public static final int Widget_AppCompat_PopupMenu_Overflow = StyleIds.Widget_AppCompat_PopupMenu_Overflow;
  public static final int Widget_AppCompat_PopupWindow = StyleIds.Widget_AppCompat_PopupWindow;
  public static final int Widget_AppCompat_ProgressBar = StyleIds.Widget_AppCompat_ProgressBar;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = StyleIds.Widget_AppCompat_ProgressBar_Horizontal;
  public static final int Widget_AppCompat_RatingBar = StyleIds.Widget_AppCompat_RatingBar;
  public static final int Widget_AppCompat_RatingBar_Indicator = StyleIds.Widget_AppCompat_RatingBar_Indicator;
  public static final int Widget_AppCompat_RatingBar_Small = StyleIds.Widget_AppCompat_RatingBar_Small;
  public static final int Widget_AppCompat_SearchView = StyleIds.Widget_AppCompat_SearchView;
  public static final int Widget_AppCompat_SearchView_ActionBar = StyleIds.Widget_AppCompat_SearchView_ActionBar;
  public static final int Widget_AppCompat_SeekBar = StyleIds.Widget_AppCompat_SeekBar;
  public static final int Widget_AppCompat_SeekBar_Discrete = StyleIds.Widget_AppCompat_SeekBar_Discrete;
  public static final int Widget_AppCompat_Spinner = StyleIds.Widget_AppCompat_Spinner;
  /**
   * Widget_AppCompat_Spinner_DropDown and its ActionBar variant come before Spinner_Underlined
   * because 'D' sorts before 'U'.
   */
  public static final int Widget_AppCompat_Spinner_DropDown = StyleIds.Widget_AppCompat_Spinner_DropDown;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = StyleIds.Widget_AppCompat_Spinner_DropDown_ActionBar;
  public static final int Widget_AppCompat_Spinner_Underlined = StyleIds.Widget_AppCompat_Spinner_Underlined;
  public static final int Widget_AppCompat_TextView = StyleIds.Widget_AppCompat_TextView;
  public static final int Widget_AppCompat_TextView_SpinnerItem = StyleIds.Widget_AppCompat_TextView_SpinnerItem;
  public static final int Widget_AppCompat_Toolbar = StyleIds.Widget_AppCompat_Toolbar;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = StyleIds.Widget_AppCompat_Toolbar_Button_Navigation;
  /**
   * The two Widget_Compat_ entries follow every Widget_AppCompat_ entry because 'C' sorts after
   * 'A'.
   */
  public static final int Widget_Compat_NotificationActionContainer = StyleIds.Widget_Compat_NotificationActionContainer;
  public static final int Widget_Compat_NotificationActionText = StyleIds.Widget_Compat_NotificationActionText;
  /**
   * The Widget_Design_ entries follow, from AppBarLayout to TextInputLayout in ASCII order.
   */
  public static final int Widget_Design_AppBarLayout = StyleIds.Widget_Design_AppBarLayout;
  public static final int Widget_Design_BottomNavigationView = StyleIds.Widget_Design_BottomNavigationView;
  public static final int Widget_Design_BottomSheet_Modal = StyleIds.Widget_Design_BottomSheet_Modal;
  public static final int Widget_Design_CollapsingToolbar = StyleIds.Widget_Design_CollapsingToolbar;
  public static final int Widget_Design_FloatingActionButton = StyleIds.Widget_Design_FloatingActionButton;
  public static final int Widget_Design_NavigationView = StyleIds.Widget_Design_NavigationView;
  public static final int Widget_Design_ScrimInsetsFrameLayout = StyleIds.Widget_Design_ScrimInsetsFrameLayout;
  public static final int Widget_Design_Snackbar = StyleIds.Widget_Design_Snackbar;
  public static final int Widget_Design_TabLayout = StyleIds.Widget_Design_TabLayout;
  public static final int Widget_Design_TextInputLayout = StyleIds.Widget_Design_TextInputLayout;
  /**
   * The Widget_MaterialComponents_ group starts here; each Colored variant sits straight after the
   * name it extends, for example BottomAppBar then BottomAppBar_Colored.
   */
  public static final int Widget_MaterialComponents_BottomAppBar = StyleIds.Widget_MaterialComponents_BottomAppBar;
  public static final int Widget_MaterialComponents_BottomAppBar_Colored = StyleIds.Widget_MaterialComponents_BottomAppBar_Colored;
  public static final int Widget_MaterialComponents_BottomNavigationView = StyleIds.Widget_MaterialComponents_BottomNavigationView;
  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = StyleIds.Widget_MaterialComponents_BottomNavigationView_Colored;
  public static final int Widget_MaterialComponents_BottomSheet_Modal = StyleIds.Widget_MaterialComponents_BottomSheet_Modal;
  /**
   * The Widget_MaterialComponents_Button entries run from the bare name through
   * UnelevatedButton_Icon; Icon comes first because 'I' sorts before 'O', 'T' and 'U'.
   */
  public static final int Widget_MaterialComponents_Button = StyleIds.Widget_MaterialComponents_Button;
  public static final int Widget_MaterialComponents_Button_Icon = StyleIds.Widget_MaterialComponents_Button_Icon;
  public static final int Widget_MaterialComponents_Button_OutlinedButton = StyleIds.Widget_MaterialComponents_Button_OutlinedButton;
  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = StyleIds.Widget_MaterialComponents_Button_OutlinedButton_Icon;
  public static final int Widget_MaterialComponents_Button_TextButton = StyleIds.Widget_MaterialComponents_Button_TextButton;
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = StyleIds.Widget_MaterialComponents_Button_TextButton_Dialog;
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = StyleIds.Widget_MaterialComponents_Button_TextButton_Dialog_Icon;
  public static final int Widget_MaterialComponents_Button_TextButton_Icon = StyleIds.Widget_MaterialComponents_Button_TextButton_Icon;
  public static final int Widget_MaterialComponents_Button_UnelevatedButton = StyleIds.Widget_MaterialComponents_Button_UnelevatedButton;
  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = StyleIds.Widget_MaterialComponents_Button_UnelevatedButton_Icon;
  public static final int Widget_MaterialComponents_CardView = StyleIds.Widget_MaterialComponents_CardView;
  /**
   * Widget_MaterialComponents_ChipGroup comes before the Chip_ entries because after "Chip", 'G'
   * sorts before '_'.
   */
  public static final int Widget_MaterialComponents_ChipGroup = StyleIds.Widget_MaterialComponents_ChipGroup;
  public static final int Widget_MaterialComponents_Chip_Action = StyleIds.Widget_MaterialComponents_Chip_Action;
  public static final int Widget_MaterialComponents_Chip_Choice = StyleIds.Widget_MaterialComponents_Chip_Choice;
  public static final int Widget_MaterialComponents_Chip_Entry = StyleIds.Widget_MaterialComponents_Chip_Entry;
  public static final int Widget_MaterialComponents_Chip_Filter = StyleIds.Widget_MaterialComponents_Chip_Filter;
  public static final int Widget_MaterialComponents_FloatingActionButton = StyleIds.Widget_MaterialComponents_FloatingActionButton;
  public static final int Widget_MaterialComponents_NavigationView = StyleIds.Widget_MaterialComponents_NavigationView;
  public static final int Widget_MaterialComponents_Snackbar = StyleIds.Widget_MaterialComponents_Snackbar;
  public static final int Widget_MaterialComponents_Snackbar_FullWidth = StyleIds.Widget_MaterialComponents_Snackbar_FullWidth;
  public static final int Widget_MaterialComponents_TabLayout = StyleIds.Widget_MaterialComponents_TabLayout;
  public static final int Widget_MaterialComponents_TabLayout_Colored = StyleIds.Widget_MaterialComponents_TabLayout_Colored;
  /**
   * The TextInputEditText and TextInputLayout entries each list FilledBox, FilledBox_Dense,
   * OutlinedBox, OutlinedBox_Dense, matching the four ThemeOverlay TextInputEditText entries above
   * by suffix.
   */
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = StyleIds.Widget_MaterialComponents_TextInputEditText_FilledBox;
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = StyleIds.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = StyleIds.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = StyleIds.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = StyleIds.Widget_MaterialComponents_TextInputLayout_FilledBox;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = StyleIds.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = StyleIds.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = StyleIds.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
  public static final int Widget_MaterialComponents_Toolbar = StyleIds.Widget_MaterialComponents_Toolbar;
  /**
   * Widget_Support_CoordinatorLayout is last because 'S' sorts after 'M'; a new field whose name
   * sorts later would go after it, before the closing brace.
   */
  public static final int Widget_Support_CoordinatorLayout = StyleIds.Widget_Support_CoordinatorLayout;
}
