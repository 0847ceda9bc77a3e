/*
 * Holds a fixed table of named int constants, one per style, theme, overlay, text appearance or
 * widget style entry, so other code can refer to each entry by name instead of by its number. No
 * method reads or writes them. The class exposes only public static final fields and a private
 * constructor, so its whole contract is the pairing of each name with one number. Fields are
 * listed in plain character-code order of their names, but the numbers follow a different
 * ordering, so neighbouring fields do not always hold neighbouring values. Each value is a
 * compile-time constant, so readers compiled against this class copy the numbers into their own
 * code.
 */
package com.github.jalvitra.klinechart;

/**
 * Declaring the class final, together with the private constructor at the end, means it can have
 * no instance and no subclass, so every use goes through the static fields. Each field is a static
 * final int initialised with a literal, which makes it a constant variable under the Java language
 * rules. Any class that reads one gets the number copied into its own code when it is compiled, so
 * changing a value here without recompiling those readers leaves them holding the old number.
 * Being constant variables also lets these fields serve as case labels in a switch.
 */
public final class R$style {
    /**
     * Lowest value in the table, 2132082688; the largest is 2132084543 on the last field, so every
     * value is positive and fits in a signed int. The next field holds 2132082689, one higher, but
     * the run of steps of one soon breaks, so no value should be derived from another by adding an
     * offset.
     */
    public static final int ActivityBottomInOutAnimation = 2132082688;
    public static final int AlertDialog_AppCompat = 2132082689;
    /**
     * Holds 2132082690, and the Animation field below holds 2132082692, so no field holds
     * 2132082691. Code that walks these identifiers numerically would step onto a number with no
     * name.
     */
    public static final int AlertDialog_AppCompat_Light = 2132082690;
    /**
     * The twenty Animation fields, from Animation to Animation_TopDialog, run without a break from
     * 2132082692 to 2132082711. Inside this block the value order and the field order agree,
     * because no name here has a letter and an underscore competing at the same position.
     */
    public static final int Animation = 2132082692;
    public static final int Animation_Activity = 2132082693;
    public static final int Animation_ActivityBottomInOut = 2132082694;
    public static final int Animation_AppCompat_Dialog = 2132082695;
    public static final int Animation_AppCompat_DropDownUp = 2132082696;
    public static final int Animation_AppCompat_Tooltip = 2132082697;
    public static final int Animation_BottomDialog = 2132082698;
    public static final int Animation_CenterDialog = 2132082699;
    public static final int Animation_Design_BottomSheetDialog = 2132082700;
    public static final int Animation_Fade = 2132082701;
    public static final int Animation_GuildDialog = 2132082702;
    public static final int Animation_LeftPopupWindow = 2132082703;
    public static final int Animation_Material3_BottomSheetDialog = 2132082704;
    public static final int Animation_Material3_SideSheetDialog = 2132082705;
    public static final int Animation_Material3_SideSheetDialog_Left = 2132082706;
    public static final int Animation_Material3_SideSheetDialog_Right = 2132082707;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2132082708;
    public static final int Animation_RightDialog = 2132082709;
    public static final int Animation_RightPopupWindow = 2132082710;
    public static final int Animation_TopDialog = 2132082711;
    /**
     * Numbering resumes at 2132082714 after Animation_TopDialog at 2132082711, so no field holds
     * 2132082712 or 2132082713. The ten AppTheme fields then take 2132082714 to 2132082723 in the
     * same order they are listed.
     */
    public static final int AppTheme = 2132082714;
    public static final int AppTheme_FullScreen = 2132082715;
    /**
     * GreenUpRedDown and RedUpGreenDown variants sort by their first differing letter, 'G' (71)
     * before 'R' (82). That keeps them adjacent in value, for example AppTheme_GreenUpRedDown at
     * 2132082716 and AppTheme_RedUpGreenDown at 2132082723 with the Light and Night groups
     * numbered between them.
     */
    public static final int AppTheme_GreenUpRedDown = 2132082716;
    public static final int AppTheme_Light = 2132082717;
    public static final int AppTheme_Light_GreenUpRedDown = 2132082718;
    public static final int AppTheme_Light_RedUpGreenDown = 2132082719;
    public static final int AppTheme_Night = 2132082720;
    public static final int AppTheme_Night_GreenUpRedDown = 2132082721;
    public static final int AppTheme_Night_RedUpGreenDown = 2132082722;
    public static final int AppTheme_RedUpGreenDown = 2132082723;
    /**
     * Badge takes 2132082724. In value order the next entry is Base_AlertDialog_AppCompat at
     * 2132082725, further down, not the BaseAppTheme fields listed directly below.
     */
    public static final int Badge = 2132082724;
    /**
     * Listed before every Base_ field because 'A' (65) sorts before '_' (95), yet its value
     * 2132083010 is one above the last Base_ value, 2132083009 for
     * Base_v27_Theme_SplashScreen_Light. The numbers are therefore ordered as if an underscore
     * came before letters, the opposite of the listing. The same inversion recurs throughout the
     * table wherever a name continues with a letter where another continues with '_'.
     */
    public static final int BaseAppTheme = 2132083010;
    public static final int BaseAppTheme_Default = 2132083011;
    public static final int BaseAppTheme_Default_Light = 2132083012;
    public static final int BaseAppTheme_Default_Night = 2132083013;
    public static final int BaseAppTheme_Default_UpDown = 2132083014;
    public static final int BaseAppTheme_Light = 2132083015;
    public static final int BaseAppTheme_Night = 2132083016;
    /**
     * Closes the BaseAppTheme run at 2132083017. The next value in numeric order is BottomDialog
     * at 2132083019, so no field holds 2132083018.
     */
    public static final int BaseBottomSheetStyle = 2132083017;
    /**
     * The Base_ fields span 2132082725 to 2132083009. Their first eleven entries, through
     * Base_MaterialAlertDialog_MaterialComponents_Title_Text, fill 2132082725 to 2132082735
     * without a break.
     */
    public static final int Base_AlertDialog_AppCompat = 2132082725;
    public static final int Base_AlertDialog_AppCompat_Light = 2132082726;
    public static final int Base_Animation_AppCompat_Dialog = 2132082727;
    public static final int Base_Animation_AppCompat_DropDownUp = 2132082728;
    public static final int Base_Animation_AppCompat_Tooltip = 2132082729;
    public static final int Base_CardView = 2132082730;
    public static final int Base_DialogWindowTitle_AppCompat = 2132082731;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082732;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082733;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082734;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082735;
    /**
     * Fifty-three Base_TextAppearance fields fill 2132082736 to 2132082788 with no gap, so within
     * this block each field is exactly one above the one before it. None of these names has an
     * underscore competing with a letter at the same position, which is why the listing and the
     * numbering agree here.
     */
    public static final int Base_TextAppearance_AppCompat = 2132082736;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2132082737;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2132082738;
    public static final int Base_TextAppearance_AppCompat_Button = 2132082739;
    public static final int Base_TextAppearance_AppCompat_Caption = 2132082740;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2132082741;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2132082742;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2132082743;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2132082744;
    public static final int Base_TextAppearance_AppCompat_Headline = 2132082745;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2132082746;
    public static final int Base_TextAppearance_AppCompat_Large = 2132082747;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082748;
    /**
     * The Light_Widget_PopupMenu pair sits between Large_Inverse and Medium in both orders:
     * 'L','i' after 'L','a' and before 'M'. Hence 2132082749 and 2132082750 fall inside the run
     * and not at its end.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082749;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082750;
    public static final int Base_TextAppearance_AppCompat_Medium = 2132082751;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082752;
    public static final int Base_TextAppearance_AppCompat_Menu = 2132082753;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082754;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082755;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082756;
    public static final int Base_TextAppearance_AppCompat_Small = 2132082757;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082758;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2132082759;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082760;
    public static final int Base_TextAppearance_AppCompat_Title = 2132082761;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082762;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082763;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082764;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082765;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082766;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082767;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082768;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082769;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082770;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082771;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082772;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082773;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082774;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082775;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082776;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082777;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082778;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082779;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082780;
    /**
     * The Material3 and MaterialComponents text appearances continue the same unbroken run.
     * Base_TextAppearance_Material3_Search is 2132082781, one above
     * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 2132082780.
     */
    public static final int Base_TextAppearance_Material3_Search = 2132082781;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2132082782;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2132082783;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132082784;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082785;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082786;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082787;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082788;
    /**
     * Base_ThemeOverlay is listed ahead of Base_Theme_ because 'O' (79) precedes '_' (95), but it
     * is numbered after it. Base_ThemeOverlay_AppCompat is 2132082839 while Base_Theme_AppCompat
     * is 2132082789, so in numeric order all forty-eight Base_Theme_ fields come first.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2132082839;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082840;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082841;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082842;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082843;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082844;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2132082845;
    /**
     * The Material3 overlays take 2132082846 to 2132082850 and the MaterialComponents overlays
     * 2132082851 to 2132082855. 'Material3' sorts before 'MaterialComponents' because the digit
     * '3' (51) is below 'C' (67).
     */
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132082846;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132082847;
    public static final int Base_ThemeOverlay_Material3_Dialog = 2132082848;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 2132082849;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2132082850;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082851;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082852;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132082853;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132082854;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082855;
    /**
     * The Base_Theme_ block starts at 2132082789, one past
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2132082788. It ends with
     * Base_Theme_SplashScreen_Light at 2132082838, one below the first overlay.
     */
    public static final int Base_Theme_AppCompat = 2132082789;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132082790;
    public static final int Base_Theme_AppCompat_Dialog = 2132082791;
    /**
     * Here the two orders visibly disagree. In the listing DialogWhenLarge precedes Dialog_Alert
     * because 'W' (87) is below '_' (95). In value order Dialog_Alert 2132082792, Dialog_FixedSize
     * 2132082793 and Dialog_MinWidth 2132082794 all come before DialogWhenLarge at 2132082795.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082795;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082792;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082793;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082794;
    /**
     * Base_Theme_AppCompat_Light is 2132082796, one above DialogWhenLarge, so the Light group
     * starts only after every Dialog variant of the plain group has been numbered.
     */
    public static final int Base_Theme_AppCompat_Light = 2132082796;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082797;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2132082798;
    /**
     * The same swap occurs in the Light group: 2132082802 sits above the three Light_Dialog_
     * values 2132082799 to 2132082801 although it is listed before them.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082802;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082799;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082800;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082801;
    /**
     * Under Base_Theme_Material3_Dark the Dark group itself comes first at 2132082803.
     * BottomSheetDialog and Dialog follow at 2132082804 and 2132082805, and SideSheetDialog closes
     * the group at 2132082808.
     */
    public static final int Base_Theme_Material3_Dark = 2132082803;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2132082804;
    public static final int Base_Theme_Material3_Dark_Dialog = 2132082805;
    /**
     * Only one Dialog_ variant exists under this prefix, so the swap is a single step:
     * Dark_Dialog_FixedSize 2132082806 then Dark_DialogWhenLarge 2132082807.
     */
    public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 2132082807;
    public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 2132082806;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog = 2132082808;
    public static final int Base_Theme_Material3_Light = 2132082809;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2132082810;
    public static final int Base_Theme_Material3_Light_Dialog = 2132082811;
    /**
     * The Light counterpart repeats the one-step swap: Light_Dialog_FixedSize 2132082812, then
     * Light_DialogWhenLarge 2132082813, then Light_SideSheetDialog 2132082814.
     */
    public static final int Base_Theme_Material3_Light_DialogWhenLarge = 2132082813;
    public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 2132082812;
    public static final int Base_Theme_Material3_Light_SideSheetDialog = 2132082814;
    public static final int Base_Theme_MaterialComponents = 2132082815;
    /**
     * Bridge sorts before CompactMenu and Dialog by its first letter, 'B' (66), so
     * Base_Theme_MaterialComponents_Bridge takes 2132082816, directly after the plain entry at
     * 2132082815.
     */
    public static final int Base_Theme_MaterialComponents_Bridge = 2132082816;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2132082817;
    public static final int Base_Theme_MaterialComponents_Dialog = 2132082818;
    /**
     * Four Dialog_ variants, Alert, Bridge, FixedSize and MinWidth, take 2132082819 to 2132082822,
     * so DialogWhenLarge lands four places past the plain Dialog, at 2132082823.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082823;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132082819;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082820;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082821;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082822;
    public static final int Base_Theme_MaterialComponents_Light = 2132082824;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132082825;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082826;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082827;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132082828;
    /**
     * The Light counterpart shows the same four-step swap: 2132082829 to 2132082832 for the
     * Light_Dialog_ variants, then Light_DialogWhenLarge at 2132082833.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082833;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082829;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082830;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082831;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082832;
    /**
     * The value jumps from 2132082833 to 2132082836, so no field holds 2132082834 or 2132082835.
     * The three SplashScreen entries then take 2132082836 to 2132082838.
     */
    public static final int Base_Theme_SplashScreen = 2132082836;
    public static final int Base_Theme_SplashScreen_DayNight = 2132082837;
    public static final int Base_Theme_SplashScreen_Light = 2132082838;
    /**
     * The versioned blocks repeat the overlay-before-theme listing. The six Base_V14_ThemeOverlay
     * values, 2132082873 to 2132082878, come after the seventeen Base_V14_Theme_ values,
     * 2132082856 to 2132082872, although they are listed first.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082873;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082874;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082875;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082876;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082877;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082878;
    /**
     * Base_V14_Theme_ starts at 2132082856, one past
     * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog at 2132082855. In value order, the
     * versioned blocks pick up where the unversioned overlays stop.
     */
    public static final int Base_V14_Theme_Material3_Dark = 2132082856;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132082857;
    public static final int Base_V14_Theme_Material3_Dark_Dialog = 2132082858;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132082859;
    public static final int Base_V14_Theme_Material3_Light = 2132082860;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132082861;
    public static final int Base_V14_Theme_Material3_Light_Dialog = 2132082862;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132082863;
    public static final int Base_V14_Theme_MaterialComponents = 2132082864;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082865;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082866;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082867;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2132082868;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082869;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082870;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082871;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082872;
    /**
     * Base_V14_Widget_MaterialComponents_AutoCompleteTextView takes 2132082879, one past the last
     * V14 overlay. Widget sorts after both Theme and ThemeOverlay in either order, because 'W' is
     * above 'T'.
     */
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082879;
    /**
     * In the V21 block the four overlay values, 2132082888 to 2132082891, come after the eight
     * theme values, 2132082880 to 2132082887, mirroring the V14 layout.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082888;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132082889;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132082890;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082891;
    public static final int Base_V21_Theme_AppCompat = 2132082880;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132082881;
    public static final int Base_V21_Theme_AppCompat_Light = 2132082882;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082883;
    public static final int Base_V21_Theme_MaterialComponents = 2132082884;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2132082885;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2132082886;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132082887;
    /**
     * Version segments compare as text, not as numbers. The order is V14, V21, V22, V23, V24, V26,
     * V28 and then V7 last, since the character '7' (55) is above '1' (49) and '2' (50). The
     * values follow the same textual order, with Base_V28_Theme_AppCompat_Light at 2132082904 just
     * before the Base_V7 fields.
     */
    public static final int Base_V22_Theme_AppCompat = 2132082892;
    public static final int Base_V22_Theme_AppCompat_Light = 2132082893;
    public static final int Base_V23_Theme_AppCompat = 2132082894;
    public static final int Base_V23_Theme_AppCompat_Light = 2132082895;
    /**
     * The four Base_V24 Material3 entries take 2132082896 to 2132082899, Dark before Light, with
     * each Dialog variant directly after its parent.
     */
    public static final int Base_V24_Theme_Material3_Dark = 2132082896;
    public static final int Base_V24_Theme_Material3_Dark_Dialog = 2132082897;
    public static final int Base_V24_Theme_Material3_Light = 2132082898;
    public static final int Base_V24_Theme_Material3_Light_Dialog = 2132082899;
    public static final int Base_V26_Theme_AppCompat = 2132082900;
    public static final int Base_V26_Theme_AppCompat_Light = 2132082901;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082902;
    public static final int Base_V28_Theme_AppCompat = 2132082903;
    public static final int Base_V28_Theme_AppCompat_Light = 2132082904;
    /**
     * The V7 overlay is listed before the V7 themes but numbered after them: Base_V7_Theme_ runs
     * 2132082905 to 2132082908 and Base_V7_ThemeOverlay_AppCompat_Dialog is 2132082909. The V7
     * widgets then take 2132082910 to 2132082912.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082909;
    public static final int Base_V7_Theme_AppCompat = 2132082905;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132082906;
    public static final int Base_V7_Theme_AppCompat_Light = 2132082907;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082908;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082910;
    public static final int Base_V7_Widget_AppCompat_EditText = 2132082911;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082912;
    /**
     * The Base_Widget fields start at 2132082913, one past the last Base_V7 value, and fill
     * 2132082913 to 2132083005 without a gap: 93 names for 93 values.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2132082913;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082914;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082915;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082916;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082917;
    public static final int Base_Widget_AppCompat_ActionButton = 2132082918;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082919;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082920;
    public static final int Base_Widget_AppCompat_ActionMode = 2132082921;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082922;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082923;
    public static final int Base_Widget_AppCompat_Button = 2132082924;
    /**
     * ButtonBar is listed before Button_Borderless because 'B' (66) precedes '_' (95). The values
     * instead put Button_Borderless through Button_Small, 2132082925 to 2132082929, ahead of
     * ButtonBar at 2132082930 and ButtonBar_AlertDialog at 2132082931.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2132082930;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082931;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2132082925;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082926;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082927;
    public static final int Base_Widget_AppCompat_Button_Colored = 2132082928;
    public static final int Base_Widget_AppCompat_Button_Small = 2132082929;
    /**
     * The CompoundButton styles follow the ButtonBar pair at 2132082932 to 2132082934, because
     * 'C','o' sorts after 'B','u' in both orders.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082932;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082933;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082934;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082935;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082936;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082937;
    public static final int Base_Widget_AppCompat_EditText = 2132082938;
    public static final int Base_Widget_AppCompat_ImageButton = 2132082939;
    /**
     * The Light_ ActionBar and PopupMenu styles run from 2132082940 to 2132082947 between
     * ImageButton at 2132082939 and ListMenuView at 2132082948. 'L','i','g' sorts before
     * 'L','i','s'.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082940;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082941;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082942;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082943;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082944;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082945;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082946;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082947;
    public static final int Base_Widget_AppCompat_ListMenuView = 2132082948;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082949;
    public static final int Base_Widget_AppCompat_ListView = 2132082950;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082951;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2132082952;
    public static final int Base_Widget_AppCompat_PopupMenu = 2132082953;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082954;
    public static final int Base_Widget_AppCompat_PopupWindow = 2132082955;
    public static final int Base_Widget_AppCompat_ProgressBar = 2132082956;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082957;
    public static final int Base_Widget_AppCompat_RatingBar = 2132082958;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082959;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082960;
    public static final int Base_Widget_AppCompat_SearchView = 2132082961;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082962;
    public static final int Base_Widget_AppCompat_SeekBar = 2132082963;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082964;
    public static final int Base_Widget_AppCompat_Spinner = 2132082965;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082966;
    public static final int Base_Widget_AppCompat_TextView = 2132082967;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082968;
    public static final int Base_Widget_AppCompat_Toolbar = 2132082969;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082970;
    /**
     * Base_Widget_Design_TabLayout is 2132082971 and sits between the AppCompat and Material3
     * widget runs, because 'D' sorts before 'M'.
     */
    public static final int Base_Widget_Design_TabLayout = 2132082971;
    public static final int Base_Widget_Material3_ActionBar_Solid = 2132082972;
    public static final int Base_Widget_Material3_ActionMode = 2132082973;
    public static final int Base_Widget_Material3_BottomNavigationView = 2132082974;
    public static final int Base_Widget_Material3_CardView = 2132082975;
    public static final int Base_Widget_Material3_Chip = 2132082976;
    public static final int Base_Widget_Material3_CollapsingToolbar = 2132082977;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2132082978;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2132082979;
    public static final int Base_Widget_Material3_CompoundButton_Switch = 2132082980;
    /**
     * Base_Widget_Material3_ExtendedFloatingActionButton at 2132082981 sorts before the plain
     * FloatingActionButton at 2132082983 because 'E' comes before 'F'. The two groups are
     * therefore not adjacent under a shared root.
     */
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2132082981;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132082982;
    public static final int Base_Widget_Material3_FloatingActionButton = 2132082983;
    public static final int Base_Widget_Material3_FloatingActionButton_Large = 2132082984;
    public static final int Base_Widget_Material3_FloatingActionButton_Small = 2132082985;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2132082986;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082987;
    public static final int Base_Widget_Material3_Snackbar = 2132082988;
    public static final int Base_Widget_Material3_TabLayout = 2132082989;
    public static final int Base_Widget_Material3_TabLayout_OnSurface = 2132082990;
    public static final int Base_Widget_Material3_TabLayout_Secondary = 2132082991;
    /**
     * The Base_Widget_MaterialComponents entries take 2132082992 to 2132083005 and end the
     * uppercase-V portion of the Base_ range.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082992;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132082993;
    public static final int Base_Widget_MaterialComponents_Chip = 2132082994;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132082995;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132082996;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2132082997;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082998;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082999;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132083000;
    public static final int Base_Widget_MaterialComponents_Slider = 2132083001;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2132083002;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132083003;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132083004;
    public static final int Base_Widget_MaterialComponents_TextView = 2132083005;
    /**
     * Lowercase 'v' (118) sorts after every uppercase letter and after '_', so these four names
     * come last among the Base_ fields. Their values, 2132083006 to 2132083009, are also the top
     * of the Base_ range, so here the two orders agree. Base_V21 and Base_v21 are separate entries
     * with different values, 2132082880 and 2132083006; neither order folds case.
     */
    public static final int Base_v21_Theme_SplashScreen = 2132083006;
    public static final int Base_v21_Theme_SplashScreen_Light = 2132083007;
    public static final int Base_v27_Theme_SplashScreen = 2132083008;
    public static final int Base_v27_Theme_SplashScreen_Light = 2132083009;
    /**
     * BottomDialog is 2132083019 and BottomSheetDialogFragment is 2132083021, so no field holds
     * 2132083020 either.
     */
    public static final int BottomDialog = 2132083019;
    public static final int BottomSheetDialogFragment = 2132083021;
    /**
     * Button holds 2132083022. The Button_ fields that appear later in the listing take 2132083023
     * to 2132083032, directly after it in value. ButtonV2 is listed in between because 'V' (86)
     * sorts before '_'.
     */
    public static final int Button = 2132083022;
    /**
     * The ButtonV2 fields occupy 2132083033 to 2132083087 without a gap: 55 values for 55 names,
     * from ButtonV2 through ButtonV2_XS.
     */
    public static final int ButtonV2 = 2132083033;
    /**
     * Size suffixes sort as text, L, M, S, XL, XS, so values follow that order and not a size
     * scale. For BlackWhite, L is 2132083034, M 2132083035, S 2132083036, XL 2132083037 and XS
     * 2132083038. Treating the suffix order as smallest-to-largest would pick the wrong entry.
     */
    public static final int ButtonV2_Base_BlackWhite_L = 2132083034;
    public static final int ButtonV2_Base_BlackWhite_M = 2132083035;
    public static final int ButtonV2_Base_BlackWhite_S = 2132083036;
    public static final int ButtonV2_Base_BlackWhite_XL = 2132083037;
    public static final int ButtonV2_Base_BlackWhite_XS = 2132083038;
    /**
     * Each colour family, Danger, Primary, Secondary and Tonal, repeats the five-value L, M, S,
     * XL, XS pattern. Danger runs 2132083039 to 2132083043 and Tonal ends at 2132083058.
     */
    public static final int ButtonV2_Base_Danger_L = 2132083039;
    public static final int ButtonV2_Base_Danger_M = 2132083040;
    public static final int ButtonV2_Base_Danger_S = 2132083041;
    public static final int ButtonV2_Base_Danger_XL = 2132083042;
    public static final int ButtonV2_Base_Danger_XS = 2132083043;
    public static final int ButtonV2_Base_Primary_L = 2132083044;
    public static final int ButtonV2_Base_Primary_M = 2132083045;
    public static final int ButtonV2_Base_Primary_S = 2132083046;
    public static final int ButtonV2_Base_Primary_XL = 2132083047;
    public static final int ButtonV2_Base_Primary_XS = 2132083048;
    public static final int ButtonV2_Base_Secondary_L = 2132083049;
    public static final int ButtonV2_Base_Secondary_M = 2132083050;
    public static final int ButtonV2_Base_Secondary_S = 2132083051;
    public static final int ButtonV2_Base_Secondary_XL = 2132083052;
    public static final int ButtonV2_Base_Secondary_XS = 2132083053;
    public static final int ButtonV2_Base_Tonal_L = 2132083054;
    public static final int ButtonV2_Base_Tonal_M = 2132083055;
    public static final int ButtonV2_Base_Tonal_S = 2132083056;
    public static final int ButtonV2_Base_Tonal_XL = 2132083057;
    public static final int ButtonV2_Base_Tonal_XS = 2132083058;
    /**
     * The Down and Up families use the same five suffixes, Down at 2132083059 to 2132083063 and Up
     * at 2132083081 to 2132083085. JumboTabs and the bare size entries are numbered between them
     * in letter order.
     */
    public static final int ButtonV2_Down_L = 2132083059;
    public static final int ButtonV2_Down_M = 2132083060;
    public static final int ButtonV2_Down_S = 2132083061;
    public static final int ButtonV2_Down_XL = 2132083062;
    public static final int ButtonV2_Down_XS = 2132083063;
    /**
     * ButtonV2_Ghost_S at 2132083066 is followed by the Ghost_Secondary fields, 2132083067 to
     * 2132083071, before Ghost_XL at 2132083072. A name that is a prefix of a longer one sorts
     * first, and 'S' is below 'X'.
     */
    public static final int ButtonV2_Ghost_L = 2132083064;
    public static final int ButtonV2_Ghost_M = 2132083065;
    public static final int ButtonV2_Ghost_S = 2132083066;
    public static final int ButtonV2_Ghost_Secondary_L = 2132083067;
    public static final int ButtonV2_Ghost_Secondary_M = 2132083068;
    public static final int ButtonV2_Ghost_Secondary_S = 2132083069;
    public static final int ButtonV2_Ghost_Secondary_XL = 2132083070;
    public static final int ButtonV2_Ghost_Secondary_XS = 2132083071;
    public static final int ButtonV2_Ghost_XL = 2132083072;
    public static final int ButtonV2_Ghost_XS = 2132083073;
    /**
     * JumboTabs and its Large, Medium and Small variants take 2132083074 to 2132083077, Large
     * before Medium before Small by letter, not by size.
     */
    public static final int ButtonV2_JumboTabs = 2132083074;
    public static final int ButtonV2_JumboTabs_Large = 2132083075;
    public static final int ButtonV2_JumboTabs_Medium = 2132083076;
    public static final int ButtonV2_JumboTabs_Small = 2132083077;
    /**
     * The bare size entries ButtonV2_L, _M and _S take 2132083078 to 2132083080. XL and XS come
     * later, at 2132083086 and 2132083087, after the Up family, because 'U' sorts before 'X'.
     */
    public static final int ButtonV2_L = 2132083078;
    public static final int ButtonV2_M = 2132083079;
    public static final int ButtonV2_S = 2132083080;
    public static final int ButtonV2_Up_L = 2132083081;
    public static final int ButtonV2_Up_M = 2132083082;
    public static final int ButtonV2_Up_S = 2132083083;
    public static final int ButtonV2_Up_XL = 2132083084;
    public static final int ButtonV2_Up_XS = 2132083085;
    public static final int ButtonV2_XL = 2132083086;
    public static final int ButtonV2_XS = 2132083087;
    /**
     * The first of the Button_ fields, 2132083023, is one above Button at 2132083022. These ten
     * fields are listed after all of ButtonV2 but numbered before it.
     */
    public static final int Button_Base_Secondary_M = 2132083023;
    public static final int Button_Base_Secondary_S = 2132083024;
    public static final int Button_Base_Secondary_XS = 2132083025;
    public static final int Button_M = 2132083026;
    public static final int Button_S = 2132083027;
    /**
     * Button_Search at 2132083028 and its _L and _S variants at 2132083029 and 2132083030 sit
     * between Button_S at 2132083027 and Button_XL at 2132083031. 'S','e' sorts after a lone 'S'
     * and before 'X'.
     */
    public static final int Button_Search = 2132083028;
    public static final int Button_Search_L = 2132083029;
    public static final int Button_Search_S = 2132083030;
    public static final int Button_XL = 2132083031;
    public static final int Button_XS = 2132083032;
    /**
     * CardView and its two variants take 2132083088 to 2132083090, directly after ButtonV2_XS at
     * 2132083087. Dark precedes Light by letter.
     */
    public static final int CardView = 2132083088;
    public static final int CardView_Dark = 2132083089;
    public static final int CardView_Light = 2132083090;
    /**
     * CenterDialog is 2132083091, and the three CheckBoxView entries follow at 2132083092 to
     * 2132083094.
     */
    public static final int CenterDialog = 2132083091;
    public static final int CheckBoxView = 2132083092;
    public static final int CheckBoxView_Small = 2132083093;
    public static final int CheckBoxView_Small_PrimaryColor = 2132083094;
    /**
     * CustomerService_Light is 2132083096, so no field holds 2132083095.
     */
    public static final int CustomerService_Light = 2132083096;
    /**
     * The Down and Up pair takes 2132083097 and 2132083098, Down first because 'D' precedes 'U'.
     * The Divider pair follows at 2132083099 and 2132083100.
     */
    public static final int DepthView_Down = 2132083097;
    public static final int DepthView_Up = 2132083098;
    public static final int Divider = 2132083099;
    public static final int Divider_Secondary = 2132083100;
    /**
     * The EditText fields run 2132083101 to 2132083105, with the base entry first and Base, Green,
     * Main and TradePrice following by letter.
     */
    public static final int EditText = 2132083101;
    public static final int EditText_Base = 2132083102;
    public static final int EditText_Green = 2132083103;
    public static final int EditText_Main = 2132083104;
    public static final int EditText_TradePrice = 2132083105;
    /**
     * After EditText_TradePrice at 2132083105 the next value is 2132083138, a jump of 33, so no
     * field holds any number in 2132083106 to 2132083137.
     */
    public static final int FontEditText_Bold_TradePrice = 2132083138;
    /**
     * The FontText fields fill 2132083139 to 2132083250 without a gap: 112 names for 112 values,
     * in the order listed.
     */
    public static final int FontText = 2132083139;
    public static final int FontText_Badge_OverLine = 2132083140;
    public static final int FontText_Bold = 2132083141;
    /**
     * Within each weight the size segment is compared before the colour segment. All Body1
     * colours, 2132083142 to 2132083147, therefore precede the Body2 entries starting at
     * 2132083148.
     */
    public static final int FontText_Bold_Body1 = 2132083142;
    public static final int FontText_Bold_Body1_MainColor = 2132083143;
    public static final int FontText_Bold_Body1_PrimaryColor = 2132083144;
    public static final int FontText_Bold_Body1_SecondaryColor = 2132083145;
    public static final int FontText_Bold_Body1_TitleColor = 2132083146;
    public static final int FontText_Bold_Body1_White = 2132083147;
    public static final int FontText_Bold_Body2 = 2132083148;
    public static final int FontText_Bold_Body2_DisableColor = 2132083149;
    public static final int FontText_Bold_Body2_LineSpacing = 2132083150;
    public static final int FontText_Bold_Body2_MainColor = 2132083151;
    public static final int FontText_Bold_Body2_PrimaryColor = 2132083152;
    public static final int FontText_Bold_Body2_SecondaryColor = 2132083153;
    public static final int FontText_Bold_Body2_TitleColor = 2132083154;
    /**
     * TitleColor_LineSpacing, 2132083155, follows TitleColor, 2132083154, because the shorter name
     * is a prefix of the longer one. It then precedes White at 2132083156 by letter.
     */
    public static final int FontText_Bold_Body2_TitleColor_LineSpacing = 2132083155;
    public static final int FontText_Bold_Body2_White = 2132083156;
    public static final int FontText_Bold_Caption = 2132083157;
    public static final int FontText_Bold_Caption_MainColor = 2132083158;
    public static final int FontText_Bold_Caption_PrimaryColor = 2132083159;
    public static final int FontText_Bold_Caption_SecondaryColor = 2132083160;
    public static final int FontText_Bold_Caption_TitleColor = 2132083161;
    public static final int FontText_Bold_Caption_White = 2132083162;
    /**
     * The Bold weight has HeadLine_Level1 and HeadLine_Level3 at consecutive values, 2132083163
     * and 2132083164. Consecutive values do not imply consecutive levels. HeadLine_Level2 appears
     * only under the Medium weight, at 2132083214.
     */
    public static final int FontText_Bold_HeadLine_Level1 = 2132083163;
    public static final int FontText_Bold_HeadLine_Level3 = 2132083164;
    public static final int FontText_Bold_HeadLine_Level3_PrimaryColor = 2132083165;
    public static final int FontText_Bold_OverLine = 2132083166;
    public static final int FontText_Bold_SubTitle1 = 2132083167;
    public static final int FontText_Bold_SubTitle1_MainColor = 2132083168;
    public static final int FontText_Bold_SubTitle1_PrimaryColor = 2132083169;
    public static final int FontText_Bold_SubTitle2 = 2132083170;
    public static final int FontText_Bold_SubTitle2_MainColor = 2132083171;
    public static final int FontText_Bold_SubTitle2_PrimaryColor = 2132083172;
    public static final int FontText_Bold_SubTitle2_SecondaryColor = 2132083173;
    public static final int FontText_Drop_Body2 = 2132083174;
    public static final int FontText_Drop_Body2_TextPrimary_IconSecondary = 2132083175;
    public static final int FontText_Filled_UpColor = 2132083176;
    public static final int FontText_Guide = 2132083177;
    public static final int FontText_Guide_Subtitle = 2132083178;
    public static final int FontText_Guide_Title = 2132083179;
    public static final int FontText_HeaderTip = 2132083180;
    /**
     * The Impact weight sits between HeaderTip at 2132083180 and Input_Caption_SecondaryColor at
     * 2132083190. 'I','m' sorts before 'I','n', so Impact takes 2132083181 to 2132083189.
     */
    public static final int FontText_Impact = 2132083181;
    public static final int FontText_Impact_Body1 = 2132083182;
    public static final int FontText_Impact_Body1_White = 2132083183;
    public static final int FontText_Impact_Body2 = 2132083184;
    public static final int FontText_Impact_Body2_White = 2132083185;
    public static final int FontText_Impact_OverLine = 2132083186;
    public static final int FontText_Impact_OverLine_MainColor = 2132083187;
    public static final int FontText_Impact_SubTitle1 = 2132083188;
    public static final int FontText_Impact_SubTitle1_White = 2132083189;
    public static final int FontText_Input_Caption_SecondaryColor = 2132083190;
    /**
     * The Medium weight runs 2132083191 to 2132083222 and the Regular weight 2132083223 to
     * 2132083244. Weights are ordered by letter, so Bold, Medium and Regular do not appear in
     * order of thickness.
     */
    public static final int FontText_Medium = 2132083191;
    public static final int FontText_Medium_Body1 = 2132083192;
    public static final int FontText_Medium_Body1_AppPrimary = 2132083193;
    public static final int FontText_Medium_Body1_PrimaryColor = 2132083194;
    public static final int FontText_Medium_Body1_SecondaryColor = 2132083195;
    public static final int FontText_Medium_Body1_TitleColor = 2132083196;
    public static final int FontText_Medium_Body2 = 2132083197;
    public static final int FontText_Medium_Body2_DisableColor = 2132083198;
    public static final int FontText_Medium_Body2_MainColor = 2132083199;
    public static final int FontText_Medium_Body2_PrimaryColor = 2132083200;
    /**
     * PrimaryColorWithMainColor, 2132083201, follows PrimaryColor, 2132083200, by the prefix rule
     * and precedes SecondaryColor at 2132083202.
     */
    public static final int FontText_Medium_Body2_PrimaryColorWithMainColor = 2132083201;
    public static final int FontText_Medium_Body2_SecondaryColor = 2132083202;
    public static final int FontText_Medium_Body2_SecondaryColor_LineSpacing = 2132083203;
    public static final int FontText_Medium_Body2_TertiaryColor = 2132083204;
    public static final int FontText_Medium_Body2_TitleColor = 2132083205;
    public static final int FontText_Medium_Body2_White = 2132083206;
    public static final int FontText_Medium_Caption = 2132083207;
    public static final int FontText_Medium_Caption_MainColor = 2132083208;
    public static final int FontText_Medium_Caption_PrimaryColor = 2132083209;
    public static final int FontText_Medium_Caption_SecondaryColor = 2132083210;
    public static final int FontText_Medium_Caption_TertiaryColor = 2132083211;
    public static final int FontText_Medium_Caption_TitleColor = 2132083212;
    public static final int FontText_Medium_Caption_White = 2132083213;
    public static final int FontText_Medium_HeadLine_Level2 = 2132083214;
    public static final int FontText_Medium_HeadLine_Level2_MainColor = 2132083215;
    public static final int FontText_Medium_OverLine = 2132083216;
    public static final int FontText_Medium_OverLine_MainColor = 2132083217;
    public static final int FontText_Medium_OverLine_SecondaryColor = 2132083218;
    public static final int FontText_Medium_OverLine_TertiaryColor = 2132083219;
    public static final int FontText_Medium_Subtitle1 = 2132083220;
    public static final int FontText_Medium_Subtitle2 = 2132083221;
    public static final int FontText_Medium_Subtitle2_SecondaryColor = 2132083222;
    public static final int FontText_Regular = 2132083223;
    public static final int FontText_Regular_Body1 = 2132083224;
    public static final int FontText_Regular_Body1_AppPrimary = 2132083225;
    public static final int FontText_Regular_Body1_Primary = 2132083226;
    public static final int FontText_Regular_Body2 = 2132083227;
    public static final int FontText_Regular_Body2_AppPrimary = 2132083228;
    public static final int FontText_Regular_Body2_MainColor = 2132083229;
    public static final int FontText_Regular_Body2_PrimaryColor = 2132083230;
    public static final int FontText_Regular_Body2_SecondaryColor = 2132083231;
    public static final int FontText_Regular_Body2_TertiaryColor = 2132083232;
    public static final int FontText_Regular_Caption = 2132083233;
    public static final int FontText_Regular_Caption_AppPrimary = 2132083234;
    public static final int FontText_Regular_Caption_PrimaryColor = 2132083235;
    public static final int FontText_Regular_Caption_SecondaryColor = 2132083236;
    public static final int FontText_Regular_Caption_TitleColor = 2132083237;
    public static final int FontText_Regular_Caption_Warning = 2132083238;
    public static final int FontText_Regular_OverLine = 2132083239;
    public static final int FontText_Regular_OverLine_ErrorColor = 2132083240;
    public static final int FontText_Regular_OverLine_MainColor = 2132083241;
    public static final int FontText_Regular_OverLine_PrimaryColor = 2132083242;
    public static final int FontText_Regular_OverLine_SecondaryColor = 2132083243;
    public static final int FontText_Regular_OverLine_TertiaryColor = 2132083244;
    /**
     * Segmented's Large, Medium and Small take 2132083246, 2132083247 and 2132083248, ordered
     * alphabetically rather than by size. The bare FontText_Segmented at 2132083245 comes before
     * them.
     */
    public static final int FontText_Segmented = 2132083245;
    public static final int FontText_Segmented_Large = 2132083246;
    public static final int FontText_Segmented_Medium = 2132083247;
    public static final int FontText_Segmented_Small = 2132083248;
    public static final int FontText_Tip = 2132083249;
    public static final int FontText_Tip_Warning = 2132083250;
    /**
     * FullDialog is 2132083251 and GuideDialog 2132083253, so no field holds 2132083252.
     */
    public static final int FullDialog = 2132083251;
    public static final int GuideDialog = 2132083253;
    /**
     * The five ImageButton fields take 2132083254 to 2132083258. The two Base_ variants precede S
     * and XS because 'B' is below 'S'.
     */
    public static final int ImageButton = 2132083254;
    public static final int ImageButton_Base_Primary_XS = 2132083255;
    public static final int ImageButton_Base_Secondary_S = 2132083256;
    public static final int ImageButton_S = 2132083257;
    public static final int ImageButton_XS = 2132083258;
    /**
     * Twenty-one InputText fields take 2132083259 to 2132083279. Their values cover the range
     * completely but not in listing order, because of the UnitWithAction swap below.
     */
    public static final int InputText = 2132083259;
    public static final int InputText_L = 2132083260;
    public static final int InputText_L_Drop = 2132083261;
    public static final int InputText_L_Drop_Body2_TextPrimary_IconSecondary = 2132083262;
    public static final int InputText_L_Unit = 2132083263;
    /**
     * UnitWithAction is listed before Unit_Body1_AppPrimary and Unit_TextPrimary because 'W' (87)
     * sorts before '_'. It is numbered after them: those two are 2132083264 and 2132083265, and
     * UnitWithAction is 2132083266.
     */
    public static final int InputText_L_UnitWithAction = 2132083266;
    public static final int InputText_L_Unit_Body1_AppPrimary = 2132083264;
    public static final int InputText_L_Unit_TextPrimary = 2132083265;
    public static final int InputText_M = 2132083267;
    public static final int InputText_M_Drop = 2132083268;
    public static final int InputText_M_Trade = 2132083269;
    public static final int InputText_M_Trade_EndView = 2132083270;
    public static final int InputText_Password = 2132083271;
    public static final int InputText_S = 2132083272;
    public static final int InputText_Scanner = 2132083273;
    public static final int InputText_Search = 2132083274;
    public static final int InputText_Search_S = 2132083275;
    /**
     * Stepper_floatingTitle, 2132083277, follows Stepper at 2132083276 by the prefix rule. Its
     * lowercase 'f' does not move it elsewhere, since nothing else shares the Stepper_ prefix.
     */
    public static final int InputText_Stepper = 2132083276;
    public static final int InputText_Stepper_floatingTitle = 2132083277;
    public static final int InputText_Text = 2132083278;
    public static final int InputText_XS = 2132083279;
    /**
     * ItemSecurity at 2132083280 is followed by the two LdLtr entries at 2132083281 and
     * 2132083282, then the Loading entries at 2132083283 and 2132083284. 'L','d' sorts before
     * 'L','o'.
     */
    public static final int ItemSecurity = 2132083280;
    public static final int LdLtr = 2132083281;
    public static final int LdLtr_LtrStartGravity = 2132083282;
    public static final int LoadingButton_Ghost_Secondary_XL = 2132083283;
    public static final int LoadingDialog = 2132083284;
    /**
     * Twenty MaterialAlertDialog fields fill 2132083285 to 2132083304 without a gap. Material3
     * precedes MaterialComponents because the digit '3' is below 'C'.
     */
    public static final int MaterialAlertDialog_Material3 = 2132083285;
    public static final int MaterialAlertDialog_Material3_Animation = 2132083286;
    public static final int MaterialAlertDialog_Material3_Body_Text = 2132083287;
    /**
     * Each CenterStacked variant directly follows its plain entry, for example Body_Text at
     * 2132083287 and Body_Text_CenterStacked at 2132083288, because the plain name is a prefix of
     * the variant.
     */
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132083288;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 2132083289;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132083290;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 2132083291;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132083292;
    public static final int MaterialAlertDialog_Material3_Title_Text = 2132083293;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132083294;
    public static final int MaterialAlertDialog_MaterialComponents = 2132083295;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132083296;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083297;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083298;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132083299;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132083300;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132083301;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132083302;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132083303;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132083304;
    /**
     * MessageBox is 2132083307, two above
     * MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked at 2132083304. No field
     * holds 2132083305 or 2132083306.
     */
    public static final int MessageBox = 2132083307;
    public static final int MessageBox_Error = 2132083308;
    public static final int MessageBox_Loading = 2132083309;
    public static final int MessageBox_Notice = 2132083310;
    public static final int MessageBox_Success = 2132083311;
    public static final int MessageBox_Warning = 2132083312;
    /**
     * MyDatePick at 2132083313 precedes MyDatePickDialog and its two button styles, 2132083314 to
     * 2132083316, by the prefix rule. In the button pair, Negative precedes Positive by letter.
     */
    public static final int MyDatePick = 2132083313;
    public static final int MyDatePickDialog = 2132083314;
    public static final int MyDatePickDialog_NegativeButtonStyle = 2132083315;
    public static final int MyDatePickDialog_PositiveButtonStyle = 2132083316;
    /**
     * Twenty NoticeStatus fields fill 2132083317 to 2132083336 without a gap, starting directly
     * after MyDatePickDialog_PositiveButtonStyle.
     */
    public static final int NoticeStatus = 2132083317;
    public static final int NoticeStatus_Error = 2132083318;
    public static final int NoticeStatus_Error_Small = 2132083319;
    public static final int NoticeStatus_Gray_Small = 2132083320;
    public static final int NoticeStatus_Network_Delay = 2132083321;
    public static final int NoticeStatus_Network_Delay_Small = 2132083322;
    public static final int NoticeStatus_Network_Disconnect = 2132083323;
    public static final int NoticeStatus_Small = 2132083324;
    public static final int NoticeStatus_Success = 2132083325;
    public static final int NoticeStatus_Success_Small = 2132083326;
    public static final int NoticeStatus_Success_Text = 2132083327;
    public static final int NoticeStatus_Warning = 2132083328;
    public static final int NoticeStatus_Warning_Mild = 2132083329;
    public static final int NoticeStatus_Warning_Mild_Small = 2132083330;
    public static final int NoticeStatus_Warning_Mild_Text = 2132083331;
    /**
     * Warning_NoCorner, 2132083332, and Warning_NoCorner_Small, 2132083333, come before
     * Warning_Serious, 2132083334, and Warning_Small, 2132083335. 'N' precedes 'S', and within S,
     * 'e' (101) precedes 'm' (109).
     */
    public static final int NoticeStatus_Warning_NoCorner = 2132083332;
    public static final int NoticeStatus_Warning_NoCorner_Small = 2132083333;
    public static final int NoticeStatus_Warning_Serious = 2132083334;
    public static final int NoticeStatus_Warning_Small = 2132083335;
    public static final int NoticeStatus_Warning_Text = 2132083336;
    /**
     * OBTheme is listed before ObSwitchView because 'B' (66) is below 'b' (98). Neither order
     * folds case, and the values 2132083337 and 2132083338 confirm that OBTheme also comes first
     * numerically.
     */
    public static final int OBTheme = 2132083337;
    /**
     * ObSwitchView and its L and S variants take 2132083338 to 2132083340. The plain entry comes
     * first by the prefix rule.
     */
    public static final int ObSwitchView = 2132083338;
    public static final int ObSwitchView_L = 2132083339;
    public static final int ObSwitchView_S = 2132083340;
    /**
     * Fourteen Platform fields fill 2132083341 to 2132083354 without a gap. The versioned V21 and
     * V25 entries sort after ThemeOverlay because 'V' is above 'T', and before Widget because 'V'
     * is below 'W'.
     */
    public static final int Platform_AppCompat = 2132083341;
    public static final int Platform_AppCompat_Light = 2132083342;
    public static final int Platform_MaterialComponents = 2132083343;
    public static final int Platform_MaterialComponents_Dialog = 2132083344;
    public static final int Platform_MaterialComponents_Light = 2132083345;
    public static final int Platform_MaterialComponents_Light_Dialog = 2132083346;
    public static final int Platform_ThemeOverlay_AppCompat = 2132083347;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132083348;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2132083349;
    public static final int Platform_V21_AppCompat = 2132083350;
    public static final int Platform_V21_AppCompat_Light = 2132083351;
    public static final int Platform_V25_AppCompat = 2132083352;
    public static final int Platform_V25_AppCompat_Light = 2132083353;
    public static final int Platform_Widget_AppCompat_Spinner = 2132083354;
    /**
     * The three PopupItem entries take 2132083355 to 2132083357, directly after
     * Platform_Widget_AppCompat_Spinner at 2132083354.
     */
    public static final int PopupItem = 2132083355;
    public static final int PopupItem_Center = 2132083356;
    public static final int PopupItem_StartAndCenterVertical = 2132083357;
    /**
     * Progressbar_WebView is 2132083389, a jump of 32 from PopupItem_StartAndCenterVertical at
     * 2132083357, so no field holds any value in between.
     */
    public static final int Progressbar_WebView = 2132083389;
    /**
     * RadioButtonView is listed before RadioButton_Body2 because 'V' sorts before '_', but
     * numbered after it. RadioButton_Body2 and RadioButton_Body2_FillContainer are 2132083390 and
     * 2132083391, and RadioButtonView and RadioButtonView_Small are 2132083392 and 2132083393.
     */
    public static final int RadioButtonView = 2132083392;
    public static final int RadioButtonView_Small = 2132083393;
    public static final int RadioButton_Body2 = 2132083390;
    public static final int RadioButton_Body2_FillContainer = 2132083391;
    /**
     * Fifteen RtlOverlay fields fill 2132083394 to 2132083408. The SearchView swap below keeps
     * their values out of listing order.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132083394;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083395;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083396;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083397;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083398;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083399;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083400;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083401;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083402;
    /**
     * SearchView_MagIcon is listed before the Search_DropDown entries because 'V' sorts before
     * '_'. It takes the top of the run, 2132083408, while Search_DropDown and its four variants
     * are 2132083403 to 2132083407.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083408;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083403;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083404;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083405;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083406;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083407;
    /**
     * The two RtlUnderlay entries take 2132083409 and 2132083410, directly after the last
     * RtlOverlay value, because 'O' sorts before 'U'.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083409;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083410;
    /**
     * SearchHistoryItemStyle is 2132083415, so no field holds 2132083411 to 2132083414.
     */
    public static final int SearchHistoryItemStyle = 2132083415;
    /**
     * SelectItem and its Button and Modal variants take 2132083416 to 2132083418. The five
     * Selector entries follow at 2132083419 to 2132083423 and SettingItemView at 2132083424, in
     * letter order.
     */
    public static final int SelectItem = 2132083416;
    public static final int SelectItem_Button = 2132083417;
    public static final int SelectItem_Modal = 2132083418;
    public static final int Selector = 2132083419;
    public static final int Selector_L = 2132083420;
    public static final int Selector_M = 2132083421;
    public static final int Selector_S = 2132083422;
    public static final int Selector_XS = 2132083423;
    public static final int SettingItemView = 2132083424;
    /**
     * ShapeAppearance alone is 2132083425. The ShapeAppearanceOverlay fields come next in the
     * listing but hold 2132083483 to 2132083501, above every ShapeAppearance_ value, for the same
     * letter-before-underscore reason seen elsewhere.
     */
    public static final int ShapeAppearance = 2132083425;
    /**
     * Nineteen overlay fields fill 2132083483 to 2132083501 without a gap, one past
     * ShapeAppearance_TopRoundedCorner_4dp at 2132083482.
     */
    public static final int ShapeAppearanceOverlay_Material3_Button = 2132083483;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 2132083484;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132083485;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 2132083486;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 2132083487;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 2132083488;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132083489;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132083490;
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 2132083491;
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 2132083492;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132083493;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083494;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083495;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083496;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083497;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083498;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083499;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083500;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083501;
    /**
     * ShapeAppearance_Circle takes 2132083426, one above the bare ShapeAppearance. The
     * ShapeAppearance_ fields then continue upward to 2132083482.
     */
    public static final int ShapeAppearance_Circle = 2132083426;
    /**
     * The M3_Comp entries, 2132083427 to 2132083444, precede the M3_Sys entries, 2132083445 to
     * 2132083451, because 'C' is below 'S'. Both sort before Material3 because '_' (95) is above
     * '3' (51) but below 'a' (97).
     */
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132083427;
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 2132083428;
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132083429;
    public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2132083430;
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132083431;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132083432;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 2132083433;
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132083434;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132083435;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 2132083436;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132083437;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132083438;
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132083439;
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132083440;
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132083441;
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132083442;
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132083443;
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132083444;
    /**
     * The corner-size suffixes ExtraLarge, ExtraSmall, Full, Large, Medium, None and Small are
     * ordered alphabetically, taking 2132083445 to 2132083451 in that sequence, not by corner
     * radius.
     */
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083445;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083446;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083447;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083448;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083449;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083450;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083451;
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083452;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083453;
    public static final int ShapeAppearance_Material3_Corner_Full = 2132083454;
    public static final int ShapeAppearance_Material3_Corner_Large = 2132083455;
    public static final int ShapeAppearance_Material3_Corner_Medium = 2132083456;
    public static final int ShapeAppearance_Material3_Corner_None = 2132083457;
    public static final int ShapeAppearance_Material3_Corner_Small = 2132083458;
    public static final int ShapeAppearance_Material3_LargeComponent = 2132083459;
    public static final int ShapeAppearance_Material3_MediumComponent = 2132083460;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083461;
    public static final int ShapeAppearance_Material3_SmallComponent = 2132083462;
    public static final int ShapeAppearance_Material3_Tooltip = 2132083463;
    public static final int ShapeAppearance_MaterialComponents = 2132083464;
    public static final int ShapeAppearance_MaterialComponents_Badge = 2132083465;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132083466;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132083467;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132083468;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132083469;
    public static final int ShapeAppearance_RoundedCorner = 2132083470;
    /**
     * Numeric parts compare character by character, so 12dp, 2132083471, and 16dp, 2132083472,
     * come before 2dp, 2132083473, in both orders. The run continues with 4dp, 6dp and 8dp at
     * 2132083474 to 2132083476. Choosing an entry by its position in a size-sorted list would pick
     * the wrong one.
     */
    public static final int ShapeAppearance_RoundedCorner_12dp = 2132083471;
    public static final int ShapeAppearance_RoundedCorner_16dp = 2132083472;
    public static final int ShapeAppearance_RoundedCorner_2dp = 2132083473;
    public static final int ShapeAppearance_RoundedCorner_4dp = 2132083474;
    public static final int ShapeAppearance_RoundedCorner_6dp = 2132083475;
    public static final int ShapeAppearance_RoundedCorner_8dp = 2132083476;
    /**
     * TopRoundedCorner is 2132083481, so no field holds 2132083477 to 2132083480. Its 4dp variant
     * is 2132083482.
     */
    public static final int ShapeAppearance_TopRoundedCorner = 2132083481;
    public static final int ShapeAppearance_TopRoundedCorner_4dp = 2132083482;
    /**
     * ShapeCorner is 2132083504, two above the last overlay at 2132083501, so no field holds
     * 2132083502 or 2132083503. Its seven entries run to 2132083510.
     */
    public static final int ShapeCorner = 2132083504;
    public static final int ShapeCorner_Base = 2132083505;
    public static final int ShapeCorner_BaseWithBorder_Primary = 2132083506;
    public static final int ShapeCorner_Border = 2132083507;
    public static final int ShapeCorner_Border_AppPrimary = 2132083508;
    public static final int ShapeCorner_Border_Primary = 2132083509;
    public static final int ShapeCorner_FillContainer = 2132083510;
    /**
     * Shimmer is 2132083511, one past ShapeCorner_FillContainer. Slider is 2132083513, so no field
     * holds 2132083512.
     */
    public static final int Shimmer = 2132083511;
    public static final int Slider = 2132083513;
    public static final int Slider_Down = 2132083514;
    public static final int Slider_Up = 2132083515;
    /**
     * SnackBar and its ButtonSecondary variant take 2132083516 and 2132083517, and the six Spinner
     * entries follow at 2132083518 to 2132083523. Uppercase 'B' in SnackBar and lowercase 'b' in
     * the library's Snackbar names are distinct.
     */
    public static final int SnackBar = 2132083516;
    public static final int SnackBar_ButtonSecondary = 2132083517;
    public static final int Spinner = 2132083518;
    public static final int Spinner_Body1 = 2132083519;
    public static final int Spinner_Caption = 2132083520;
    public static final int Spinner_Caption_PopupAutoWidth = 2132083521;
    public static final int Spinner_Trade = 2132083522;
    public static final int Spinner_Trade_Introduction = 2132083523;
    /**
     * SplashTheme at 2132083524 and Splitter at 2132083525 sit directly before Tab.
     * 'S','p','l','a' sorts before 'S','p','l','i'.
     */
    public static final int SplashTheme = 2132083524;
    public static final int Splitter = 2132083525;
    /**
     * Tab holds 2132083526, and the Tab_ fields, 2132083527 to 2132083539, follow it in value.
     * They are listed after all the TabLayout fields, 2132083540 to 2132083568, because 'L' sorts
     * before '_'.
     */
    public static final int Tab = 2132083526;
    /**
     * Twenty-nine TabLayout fields fill 2132083540 to 2132083568 without a gap. Level1, Level2 and
     * Level3 come first, then Segmented and Share by letter.
     */
    public static final int TabLayout = 2132083540;
    public static final int TabLayout_Level1 = 2132083541;
    public static final int TabLayout_Level1_Base = 2132083542;
    /**
     * Each _Tag variant directly follows its plain entry by the prefix rule, for example
     * Level1_Base at 2132083542 and Level1_Base_Tag at 2132083543.
     */
    public static final int TabLayout_Level1_Base_Tag = 2132083543;
    public static final int TabLayout_Level1_Body1 = 2132083544;
    public static final int TabLayout_Level1_Body1_Tag = 2132083545;
    public static final int TabLayout_Level1_Body2 = 2132083546;
    public static final int TabLayout_Level1_SubTitle2 = 2132083547;
    public static final int TabLayout_Level1_SubTitle2_Tag = 2132083548;
    public static final int TabLayout_Level2 = 2132083549;
    public static final int TabLayout_Level2_Base = 2132083550;
    public static final int TabLayout_Level2_Body1 = 2132083551;
    public static final int TabLayout_Level2_Body1_Tag = 2132083552;
    public static final int TabLayout_Level2_Body2 = 2132083553;
    public static final int TabLayout_Level2_Body2_Tag = 2132083554;
    public static final int TabLayout_Level2_Caption = 2132083555;
    public static final int TabLayout_Level3 = 2132083556;
    public static final int TabLayout_Level3_Base = 2132083557;
    public static final int TabLayout_Level3_Min = 2132083558;
    public static final int TabLayout_Segmented = 2132083559;
    /**
     * Segmented_Auto_Large, Medium and Small, 2132083560 to 2132083562, precede the plain
     * Segmented sizes, 2132083563 to 2132083565, because 'A' is below 'L', 'M' and 'S'.
     */
    public static final int TabLayout_Segmented_Auto_Large = 2132083560;
    public static final int TabLayout_Segmented_Auto_Medium = 2132083561;
    public static final int TabLayout_Segmented_Auto_Small = 2132083562;
    public static final int TabLayout_Segmented_Large = 2132083563;
    public static final int TabLayout_Segmented_Medium = 2132083564;
    public static final int TabLayout_Segmented_Small = 2132083565;
    /**
     * TradeSegmented and its Normal variant take 2132083566 and 2132083567. Share closes the
     * TabLayout run at 2132083568.
     */
    public static final int TabLayout_Segmented_TradeSegmented = 2132083566;
    public static final int TabLayout_Segmented_TradeSegmented_Normal = 2132083567;
    public static final int TabLayout_Share = 2132083568;
    /**
     * The first Tab_ value, 2132083527, is one above Tab, even though these fields are listed
     * after the whole TabLayout block.
     */
    public static final int Tab_Level1 = 2132083527;
    public static final int Tab_Level1_Body1 = 2132083528;
    public static final int Tab_Level1_Body2 = 2132083529;
    public static final int Tab_Level1_SubTitle2 = 2132083530;
    public static final int Tab_Level2 = 2132083531;
    public static final int Tab_Level2_Body1 = 2132083532;
    public static final int Tab_Level2_Body2 = 2132083533;
    public static final int Tab_Level2_Caption = 2132083534;
    public static final int Tab_Level3 = 2132083535;
    public static final int Tab_Level3_Base = 2132083536;
    public static final int Tab_Tag_Body1_SecondaryColor = 2132083537;
    public static final int Tab_Tag_Body2_Primary = 2132083538;
    public static final int Tab_Tag_OverLine_Primary = 2132083539;
    /**
     * Fifty-one Tag fields fill 2132083569 to 2132083619 without a gap, from the bare Tag through
     * Tag_YellowSmooth_XS.
     */
    public static final int Tag = 2132083569;
    /**
     * Each colour family carries the four suffixes L, M, S and XS in that textual order.
     * BlueSmooth runs 2132083570 to 2132083573, and every family below repeats the same four-step
     * pattern.
     */
    public static final int Tag_BlueSmooth_L = 2132083570;
    public static final int Tag_BlueSmooth_M = 2132083571;
    public static final int Tag_BlueSmooth_S = 2132083572;
    public static final int Tag_BlueSmooth_XS = 2132083573;
    public static final int Tag_CyanSmooth_L = 2132083574;
    public static final int Tag_CyanSmooth_M = 2132083575;
    public static final int Tag_CyanSmooth_S = 2132083576;
    public static final int Tag_CyanSmooth_XS = 2132083577;
    public static final int Tag_Futures_Entrust_Down_M = 2132083578;
    public static final int Tag_Futures_Entrust_Up_M = 2132083579;
    public static final int Tag_GreyBase_L = 2132083580;
    public static final int Tag_GreyBase_M = 2132083581;
    public static final int Tag_GreyBase_S = 2132083582;
    public static final int Tag_GreyBase_XS = 2132083583;
    public static final int Tag_GreySmooth_L = 2132083584;
    public static final int Tag_GreySmooth_M = 2132083585;
    public static final int Tag_GreySmooth_S = 2132083586;
    public static final int Tag_GreySmooth_XS = 2132083587;
    /**
     * The bare sizes Tag_L and Tag_M, 2132083588 and 2132083589, fall between GreySmooth and
     * OrangeSmooth by their single letter. Tag_S and Tag_XS, 2132083614 and 2132083615, fall
     * between RedSmooth and YellowSmooth.
     */
    public static final int Tag_L = 2132083588;
    public static final int Tag_M = 2132083589;
    public static final int Tag_OrangeSmooth_L = 2132083590;
    public static final int Tag_OrangeSmooth_M = 2132083591;
    public static final int Tag_OrangeSmooth_S = 2132083592;
    public static final int Tag_OrangeSmooth_XS = 2132083593;
    public static final int Tag_PinkSmooth_L = 2132083594;
    public static final int Tag_PinkSmooth_M = 2132083595;
    public static final int Tag_PinkSmooth_S = 2132083596;
    public static final int Tag_PinkSmooth_XS = 2132083597;
    public static final int Tag_PrimaryBase_L = 2132083598;
    public static final int Tag_PrimaryBase_M = 2132083599;
    public static final int Tag_PrimaryBase_S = 2132083600;
    public static final int Tag_PrimaryBase_XS = 2132083601;
    public static final int Tag_PrimarySmooth_L = 2132083602;
    public static final int Tag_PrimarySmooth_M = 2132083603;
    public static final int Tag_PrimarySmooth_S = 2132083604;
    public static final int Tag_PrimarySmooth_XS = 2132083605;
    public static final int Tag_PurpleSmooth_L = 2132083606;
    public static final int Tag_PurpleSmooth_M = 2132083607;
    public static final int Tag_PurpleSmooth_S = 2132083608;
    public static final int Tag_PurpleSmooth_XS = 2132083609;
    public static final int Tag_RedSmooth_L = 2132083610;
    public static final int Tag_RedSmooth_M = 2132083611;
    public static final int Tag_RedSmooth_S = 2132083612;
    public static final int Tag_RedSmooth_XS = 2132083613;
    public static final int Tag_S = 2132083614;
    public static final int Tag_XS = 2132083615;
    public static final int Tag_YellowSmooth_L = 2132083616;
    public static final int Tag_YellowSmooth_M = 2132083617;
    public static final int Tag_YellowSmooth_S = 2132083618;
    public static final int Tag_YellowSmooth_XS = 2132083619;
    /**
     * Text is 2132083620. TextAppearance is listed next but numbered 2132083682, and the Text_
     * fields listed much later take 2132083621 to 2132083681, directly after Text in value.
     */
    public static final int Text = 2132083620;
    /**
     * TextAppearance spans 2132083682 to 2132083826: 132 fields over 145 numbers. The only break
     * is after OverLine, noted below.
     */
    public static final int TextAppearance = 2132083682;
    public static final int TextAppearance_AppCompat = 2132083683;
    public static final int TextAppearance_AppCompat_Body1 = 2132083684;
    public static final int TextAppearance_AppCompat_Body2 = 2132083685;
    public static final int TextAppearance_AppCompat_Button = 2132083686;
    public static final int TextAppearance_AppCompat_Caption = 2132083687;
    public static final int TextAppearance_AppCompat_Display1 = 2132083688;
    public static final int TextAppearance_AppCompat_Display2 = 2132083689;
    public static final int TextAppearance_AppCompat_Display3 = 2132083690;
    public static final int TextAppearance_AppCompat_Display4 = 2132083691;
    public static final int TextAppearance_AppCompat_Headline = 2132083692;
    public static final int TextAppearance_AppCompat_Inverse = 2132083693;
    public static final int TextAppearance_AppCompat_Large = 2132083694;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2132083695;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083696;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083697;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083698;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083699;
    public static final int TextAppearance_AppCompat_Medium = 2132083700;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2132083701;
    public static final int TextAppearance_AppCompat_Menu = 2132083702;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083703;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2132083704;
    public static final int TextAppearance_AppCompat_Small = 2132083705;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2132083706;
    public static final int TextAppearance_AppCompat_Subhead = 2132083707;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132083708;
    public static final int TextAppearance_AppCompat_Title = 2132083709;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2132083710;
    public static final int TextAppearance_AppCompat_Tooltip = 2132083711;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083712;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083713;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083714;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083715;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083716;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083717;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083718;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083719;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083720;
    public static final int TextAppearance_AppCompat_Widget_Button = 2132083721;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083722;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132083723;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083724;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132083725;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083726;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083727;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083728;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2132083729;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083730;
    public static final int TextAppearance_Body1 = 2132083731;
    public static final int TextAppearance_Body2 = 2132083732;
    public static final int TextAppearance_Caption = 2132083733;
    /**
     * The Compat_Notification styles, 2132083734 to 2132083743, pair each entry with a _Media
     * variant directly after it by the prefix rule. For example, Info is 2132083735 and Info_Media
     * 2132083736.
     */
    public static final int TextAppearance_Compat_Notification = 2132083734;
    public static final int TextAppearance_Compat_Notification_Info = 2132083735;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2132083736;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083737;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083738;
    public static final int TextAppearance_Compat_Notification_Media = 2132083739;
    public static final int TextAppearance_Compat_Notification_Time = 2132083740;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2132083741;
    public static final int TextAppearance_Compat_Notification_Title = 2132083742;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2132083743;
    /**
     * The Design text appearances take 2132083744 to 2132083754. Counter_Overflow follows Counter
     * by the prefix rule, and the remaining names follow by letter.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083744;
    public static final int TextAppearance_Design_Counter = 2132083745;
    public static final int TextAppearance_Design_Counter_Overflow = 2132083746;
    public static final int TextAppearance_Design_Error = 2132083747;
    public static final int TextAppearance_Design_HelperText = 2132083748;
    public static final int TextAppearance_Design_Hint = 2132083749;
    public static final int TextAppearance_Design_Placeholder = 2132083750;
    public static final int TextAppearance_Design_Prefix = 2132083751;
    public static final int TextAppearance_Design_Snackbar_Message = 2132083752;
    public static final int TextAppearance_Design_Suffix = 2132083753;
    public static final int TextAppearance_Design_Tab = 2132083754;
    /**
     * The fifteen M3_Sys_Typescale entries, 2132083755 to 2132083769, order their size words
     * alphabetically: Large, Medium, Small within each role, and the roles Body, Display,
     * Headline, Label, Title by letter.
     */
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132083755;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132083756;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2132083757;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132083758;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132083759;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132083760;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132083761;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132083762;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132083763;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132083764;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132083765;
    public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132083766;
    public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132083767;
    public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132083768;
    public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132083769;
    public static final int TextAppearance_Material3_ActionBar_Subtitle = 2132083770;
    public static final int TextAppearance_Material3_ActionBar_Title = 2132083771;
    /**
     * The Material3 text appearances repeat the same role-then-size ordering from BodyLarge at
     * 2132083772 to TitleSmall at 2132083790. Three ActionBar entries precede them by letter, and
     * a few named extras are interleaved.
     */
    public static final int TextAppearance_Material3_BodyLarge = 2132083772;
    public static final int TextAppearance_Material3_BodyMedium = 2132083773;
    public static final int TextAppearance_Material3_BodySmall = 2132083774;
    public static final int TextAppearance_Material3_DisplayLarge = 2132083775;
    public static final int TextAppearance_Material3_DisplayMedium = 2132083776;
    public static final int TextAppearance_Material3_DisplaySmall = 2132083777;
    public static final int TextAppearance_Material3_HeadlineLarge = 2132083778;
    public static final int TextAppearance_Material3_HeadlineMedium = 2132083779;
    public static final int TextAppearance_Material3_HeadlineSmall = 2132083780;
    public static final int TextAppearance_Material3_LabelLarge = 2132083781;
    public static final int TextAppearance_Material3_LabelMedium = 2132083782;
    public static final int TextAppearance_Material3_LabelSmall = 2132083783;
    public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2132083784;
    public static final int TextAppearance_Material3_SearchBar = 2132083785;
    public static final int TextAppearance_Material3_SearchView = 2132083786;
    public static final int TextAppearance_Material3_SearchView_Prefix = 2132083787;
    public static final int TextAppearance_Material3_TitleLarge = 2132083788;
    public static final int TextAppearance_Material3_TitleMedium = 2132083789;
    public static final int TextAppearance_Material3_TitleSmall = 2132083790;
    /**
     * The MaterialComponents text appearances run 2132083791 to 2132083807. Headline1 through
     * Headline6, 2132083797 to 2132083802, sort by their final digit because the names are
     * otherwise equal.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2132083791;
    public static final int TextAppearance_MaterialComponents_Body1 = 2132083792;
    public static final int TextAppearance_MaterialComponents_Body2 = 2132083793;
    public static final int TextAppearance_MaterialComponents_Button = 2132083794;
    public static final int TextAppearance_MaterialComponents_Caption = 2132083795;
    public static final int TextAppearance_MaterialComponents_Chip = 2132083796;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2132083797;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2132083798;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2132083799;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2132083800;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2132083801;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2132083802;
    public static final int TextAppearance_MaterialComponents_Overline = 2132083803;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132083804;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132083805;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2132083806;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2132083807;
    /**
     * TextAppearance_OverLine is 2132083808 and TextAppearance_SubTitle1 is 2132083822, so no
     * field holds 2132083809 to 2132083821, a stretch of thirteen numbers.
     */
    public static final int TextAppearance_OverLine = 2132083808;
    public static final int TextAppearance_SubTitle1 = 2132083822;
    public static final int TextAppearance_SubTitle2 = 2132083823;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083824;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083825;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083826;
    /**
     * Sixty-one Text_ fields fill 2132083621 to 2132083681, directly after Text at 2132083620 and
     * directly before TextAppearance at 2132083682.
     */
    public static final int Text_Body1 = 2132083621;
    public static final int Text_Body1_Bold = 2132083622;
    public static final int Text_Body1_Bold_TitleColor = 2132083623;
    public static final int Text_Body1_Default = 2132083624;
    public static final int Text_Body1_MainColor = 2132083625;
    public static final int Text_Body1_PrimaryColor = 2132083626;
    public static final int Text_Body1_SecondaryColor = 2132083627;
    public static final int Text_Body1_TertiaryColor = 2132083628;
    public static final int Text_Body1_TooltipColor = 2132083629;
    public static final int Text_Body2 = 2132083630;
    public static final int Text_Body2_Bold = 2132083631;
    public static final int Text_Body2_Bold_MainColor = 2132083632;
    public static final int Text_Body2_MainColor = 2132083633;
    public static final int Text_Body2_PrimaryColor = 2132083634;
    public static final int Text_Body2_SecondaryColor = 2132083635;
    public static final int Text_Body2_TertiaryColor = 2132083636;
    public static final int Text_Body2_TitleColor = 2132083637;
    public static final int Text_Body2_White = 2132083638;
    public static final int Text_Button = 2132083639;
    public static final int Text_Caption = 2132083640;
    public static final int Text_Caption_Error = 2132083641;
    public static final int Text_Caption_MainColor = 2132083642;
    public static final int Text_Caption_PrimaryColor = 2132083643;
    public static final int Text_Caption_SecondaryColor = 2132083644;
    /**
     * SecondaryColor_KLinePieChartTable, 2132083645, follows SecondaryColor, 2132083644, by the
     * prefix rule. It comes before TertiaryColor at 2132083646.
     */
    public static final int Text_Caption_SecondaryColor_KLinePieChartTable = 2132083645;
    public static final int Text_Caption_TertiaryColor = 2132083646;
    public static final int Text_Caption_TitleColor = 2132083647;
    public static final int Text_Caption_White = 2132083648;
    public static final int Text_Dialog_Title = 2132083649;
    public static final int Text_DropDown = 2132083650;
    public static final int Text_DropDown_Body1 = 2132083651;
    public static final int Text_DropDown_Body2 = 2132083652;
    public static final int Text_DropDown_Body2_DrawablePadding = 2132083653;
    public static final int Text_DropDown_Body2_SecondaryColor = 2132083654;
    public static final int Text_DropDown_Body3 = 2132083655;
    public static final int Text_DropDown_Caption = 2132083656;
    public static final int Text_DropDown_Caption_DrawablePadding = 2132083657;
    public static final int Text_DropDown_Caption_SecondaryColor = 2132083658;
    /**
     * The HeadLine entries, 2132083659 to 2132083668, order Level1, Level2, Level3 by digit.
     * Level3's colour variants follow it, and then SubTitle2, Title and ToolBar follow by letter.
     */
    public static final int Text_HeadLine = 2132083659;
    public static final int Text_HeadLine_Level1 = 2132083660;
    public static final int Text_HeadLine_Level2 = 2132083661;
    public static final int Text_HeadLine_Level3 = 2132083662;
    public static final int Text_HeadLine_Level3_MainColor = 2132083663;
    public static final int Text_HeadLine_Level3_TitleColor = 2132083664;
    public static final int Text_HeadLine_SubTitle2 = 2132083665;
    public static final int Text_HeadLine_SubTitle2_Bold = 2132083666;
    public static final int Text_HeadLine_Title = 2132083667;
    public static final int Text_HeadLine_ToolBar = 2132083668;
    public static final int Text_Max = 2132083669;
    public static final int Text_Next_Body1 = 2132083670;
    public static final int Text_Next_Body2 = 2132083671;
    public static final int Text_OverLine = 2132083672;
    public static final int Text_OverLine_MainColor = 2132083673;
    public static final int Text_OverLine_PrimaryColor = 2132083674;
    public static final int Text_OverLine_SecondaryColor = 2132083675;
    public static final int Text_OverLine_TertiaryColor = 2132083676;
    public static final int Text_OverLine_Tooltip = 2132083677;
    public static final int Text_Red = 2132083678;
    public static final int Text_SubTitle1 = 2132083679;
    public static final int Text_SubTitle2 = 2132083680;
    public static final int Text_Tip_Error = 2132083681;
    /**
     * ThemeOverlay is listed before Theme_ because 'O' (79) precedes '_' (95), but numbered after
     * it. ThemeOverlay_AppCompat is 2132083939 while Theme_AppCompat is 2132083828. The 114
     * ThemeOverlay fields fill 2132083939 to 2132084052 with no gap.
     */
    public static final int ThemeOverlay_AppCompat = 2132083939;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2132083940;
    public static final int ThemeOverlay_AppCompat_Dark = 2132083941;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083942;
    public static final int ThemeOverlay_AppCompat_DayNight = 2132083943;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083944;
    public static final int ThemeOverlay_AppCompat_Dialog = 2132083945;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083946;
    public static final int ThemeOverlay_AppCompat_Light = 2132083947;
    public static final int ThemeOverlay_Design_TextInputEditText = 2132083948;
    public static final int ThemeOverlay_Material3 = 2132083949;
    public static final int ThemeOverlay_Material3_ActionBar = 2132083950;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2132083951;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132083952;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083953;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132083954;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083955;
    public static final int ThemeOverlay_Material3_BottomAppBar = 2132083956;
    public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132083957;
    public static final int ThemeOverlay_Material3_BottomNavigationView = 2132083958;
    public static final int ThemeOverlay_Material3_BottomSheetDialog = 2132083959;
    public static final int ThemeOverlay_Material3_Button = 2132083960;
    public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2132083961;
    public static final int ThemeOverlay_Material3_Button_IconButton = 2132083962;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 2132083963;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132083964;
    public static final int ThemeOverlay_Material3_Button_TextButton = 2132083965;
    public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132083966;
    public static final int ThemeOverlay_Material3_Button_TonalButton = 2132083967;
    public static final int ThemeOverlay_Material3_Chip = 2132083968;
    public static final int ThemeOverlay_Material3_Chip_Assist = 2132083969;
    public static final int ThemeOverlay_Material3_Dark = 2132083970;
    public static final int ThemeOverlay_Material3_Dark_ActionBar = 2132083971;
    /**
     * The DayNight overlays, 2132083972 and 2132083973, sort between Dark_ActionBar at 2132083971
     * and Dialog at 2132083974. 'y' (121) is above 'r' (114) in 'Dark' and below 'i' ... no:
     * 'D','a' precedes 'D','i', placing both DayNight and Dark ahead of Dialog.
     */
    public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132083972;
    public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132083973;
    public static final int ThemeOverlay_Material3_Dialog = 2132083974;
    public static final int ThemeOverlay_Material3_Dialog_Alert = 2132083975;
    public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132083976;
    public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2132083977;
    public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2132083978;
    public static final int ThemeOverlay_Material3_DynamicColors_Light = 2132083979;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132083980;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132083981;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132083982;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132083983;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132083984;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132083985;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132083986;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132083987;
    public static final int ThemeOverlay_Material3_HarmonizedColors = 2132083988;
    public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132083989;
    public static final int ThemeOverlay_Material3_Light = 2132083990;
    public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132083991;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2132083992;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132083993;
    public static final int ThemeOverlay_Material3_MaterialCalendar = 2132083994;
    public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083995;
    public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083996;
    public static final int ThemeOverlay_Material3_MaterialTimePicker = 2132083997;
    public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083998;
    public static final int ThemeOverlay_Material3_NavigationRailView = 2132083999;
    public static final int ThemeOverlay_Material3_NavigationView = 2132084000;
    public static final int ThemeOverlay_Material3_PersonalizedColors = 2132084001;
    public static final int ThemeOverlay_Material3_Search = 2132084002;
    public static final int ThemeOverlay_Material3_SideSheetDialog = 2132084003;
    public static final int ThemeOverlay_Material3_Snackbar = 2132084004;
    public static final int ThemeOverlay_Material3_TabLayout = 2132084005;
    public static final int ThemeOverlay_Material3_TextInputEditText = 2132084006;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132084007;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132084008;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132084009;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132084010;
    public static final int ThemeOverlay_Material3_Toolbar_Surface = 2132084011;
    public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132084012;
    /**
     * The MaterialComponents overlays take 2132084013 to 2132084052 and close the ThemeOverlay
     * run. Their MaterialAlertDialog_Picker_Date entries, 2132084035 to 2132084039, nest by the
     * prefix rule.
     */
    public static final int ThemeOverlay_MaterialComponents = 2132084013;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132084014;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132084015;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132084016;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132084017;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132084018;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132084019;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132084020;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132084021;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132084022;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132084023;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132084024;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2132084025;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132084026;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132084027;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2132084028;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132084029;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132084030;
    public static final int ThemeOverlay_MaterialComponents_Light = 2132084031;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132084032;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132084033;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132084034;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132084035;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132084036;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132084037;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132084038;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132084039;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132084040;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132084041;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132084042;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132084043;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084044;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132084045;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084046;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2132084047;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132084048;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084049;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132084050;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132084051;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132084052;
    /**
     * Theme_AppCompat is 2132083828, two above TextAppearance_Widget_AppCompat_Toolbar_Title at
     * 2132083826, so no field holds 2132083827. Theme_ covers 2132083828 to 2132083938, 108 fields
     * over 111 numbers.
     */
    public static final int Theme_AppCompat = 2132083828;
    public static final int Theme_AppCompat_CompactMenu = 2132083829;
    public static final int Theme_AppCompat_DayNight = 2132083830;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132083831;
    public static final int Theme_AppCompat_DayNight_Dialog = 2132083832;
    /**
     * DayNight_DialogWhenLarge, 2132083835, is listed before Dialog_Alert and Dialog_MinWidth but
     * numbered after them, at 2132083833 and 2132083834.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083835;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132083833;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083834;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2132083836;
    public static final int Theme_AppCompat_Dialog = 2132083837;
    /**
     * The plain AppCompat group repeats the swap: Dialog_Alert 2132083838 and Dialog_MinWidth
     * 2132083839, then DialogWhenLarge 2132083840.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2132083840;
    public static final int Theme_AppCompat_Dialog_Alert = 2132083838;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2132083839;
    public static final int Theme_AppCompat_Empty = 2132083841;
    public static final int Theme_AppCompat_Light = 2132083842;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2132083843;
    public static final int Theme_AppCompat_Light_Dialog = 2132083844;
    /**
     * In the Light group Light_DialogWhenLarge is 2132083847, after Light_Dialog_Alert at
     * 2132083845 and Light_Dialog_MinWidth at 2132083846.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132083847;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083845;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132083846;
    public static final int Theme_AppCompat_Light_NoActionBar = 2132083848;
    public static final int Theme_AppCompat_NoActionBar = 2132083849;
    public static final int Theme_Design = 2132083850;
    public static final int Theme_Design_BottomSheetDialog = 2132083851;
    public static final int Theme_Design_Light = 2132083852;
    public static final int Theme_Design_Light_BottomSheetDialog = 2132083853;
    public static final int Theme_Design_Light_NoActionBar = 2132083854;
    public static final int Theme_Design_NoActionBar = 2132083855;
    /**
     * Theme_Material3_Dark is 2132083857, two above Theme_Design_NoActionBar at 2132083855, so no
     * field holds 2132083856.
     */
    public static final int Theme_Material3_Dark = 2132083857;
    public static final int Theme_Material3_Dark_BottomSheetDialog = 2132083858;
    public static final int Theme_Material3_Dark_Dialog = 2132083859;
    /**
     * Dark_DialogWhenLarge at 2132083862 follows Dark_Dialog_Alert and Dark_Dialog_MinWidth at
     * 2132083860 and 2132083861. The DayNight and Light groups repeat this at 2132083870 and
     * 2132083884.
     */
    public static final int Theme_Material3_Dark_DialogWhenLarge = 2132083862;
    public static final int Theme_Material3_Dark_Dialog_Alert = 2132083860;
    public static final int Theme_Material3_Dark_Dialog_MinWidth = 2132083861;
    public static final int Theme_Material3_Dark_NoActionBar = 2132083863;
    public static final int Theme_Material3_Dark_SideSheetDialog = 2132083864;
    public static final int Theme_Material3_DayNight = 2132083865;
    public static final int Theme_Material3_DayNight_BottomSheetDialog = 2132083866;
    public static final int Theme_Material3_DayNight_Dialog = 2132083867;
    public static final int Theme_Material3_DayNight_DialogWhenLarge = 2132083870;
    public static final int Theme_Material3_DayNight_Dialog_Alert = 2132083868;
    public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2132083869;
    public static final int Theme_Material3_DayNight_NoActionBar = 2132083871;
    public static final int Theme_Material3_DayNight_SideSheetDialog = 2132083872;
    /**
     * The six DynamicColors themes, 2132083873 to 2132083878, pair each of Dark, DayNight and
     * Light with a NoActionBar variant directly after it by the prefix rule.
     */
    public static final int Theme_Material3_DynamicColors_Dark = 2132083873;
    public static final int Theme_Material3_DynamicColors_Dark_NoActionBar = 2132083874;
    public static final int Theme_Material3_DynamicColors_DayNight = 2132083875;
    public static final int Theme_Material3_DynamicColors_DayNight_NoActionBar = 2132083876;
    public static final int Theme_Material3_DynamicColors_Light = 2132083877;
    public static final int Theme_Material3_DynamicColors_Light_NoActionBar = 2132083878;
    public static final int Theme_Material3_Light = 2132083879;
    public static final int Theme_Material3_Light_BottomSheetDialog = 2132083880;
    public static final int Theme_Material3_Light_Dialog = 2132083881;
    public static final int Theme_Material3_Light_DialogWhenLarge = 2132083884;
    public static final int Theme_Material3_Light_Dialog_Alert = 2132083882;
    public static final int Theme_Material3_Light_Dialog_MinWidth = 2132083883;
    public static final int Theme_Material3_Light_NoActionBar = 2132083885;
    public static final int Theme_Material3_Light_SideSheetDialog = 2132083886;
    public static final int Theme_MaterialComponents = 2132083887;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2132083888;
    public static final int Theme_MaterialComponents_Bridge = 2132083889;
    public static final int Theme_MaterialComponents_CompactMenu = 2132083890;
    public static final int Theme_MaterialComponents_DayNight = 2132083891;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083892;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2132083893;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083894;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083895;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2132083896;
    /**
     * With seven Dialog_ variants ahead of it, 2132083897 to 2132083903, DayNight_DialogWhenLarge
     * lands at 2132083904 although it is listed first among them.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083904;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083897;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083898;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083899;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083900;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083901;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083902;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083903;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132083905;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083906;
    public static final int Theme_MaterialComponents_Dialog = 2132083907;
    /**
     * The plain MaterialComponents group repeats the seven-step swap: Dialog_ variants at
     * 2132083908 to 2132083914, then DialogWhenLarge at 2132083915.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083915;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2132083908;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083909;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083910;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083911;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083912;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083913;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083914;
    public static final int Theme_MaterialComponents_Light = 2132083916;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083917;
    public static final int Theme_MaterialComponents_Light_Bridge = 2132083918;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132083919;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083920;
    public static final int Theme_MaterialComponents_Light_Dialog = 2132083921;
    /**
     * The Light group does the same: Light_Dialog_ variants at 2132083922 to 2132083928, then
     * Light_DialogWhenLarge at 2132083929.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083929;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132083922;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083923;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083924;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083925;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083926;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083927;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083928;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2132083930;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083931;
    public static final int Theme_MaterialComponents_NoActionBar = 2132083932;
    /**
     * Each _Bridge variant directly follows its plain entry by the prefix rule. NoActionBar at
     * 2132083932 and NoActionBar_Bridge at 2132083933 close the MaterialComponents themes.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132083933;
    /**
     * Theme_SplashScreen is 2132083936, so no field holds 2132083934 or 2132083935. The three
     * SplashScreen entries end the Theme_ range at 2132083938, one below the first ThemeOverlay
     * value.
     */
    public static final int Theme_SplashScreen = 2132083936;
    public static final int Theme_SplashScreen_Common = 2132083937;
    public static final int Theme_SplashScreen_IconBackground = 2132083938;
    /**
     * Toolbar is 2132084056, so after the last ThemeOverlay value, 2132084052, no field holds
     * 2132084053 to 2132084055. Its four variants follow at 2132084057 to 2132084060.
     */
    public static final int Toolbar = 2132084056;
    public static final int Toolbar_Action_Button = 2132084057;
    public static final int Toolbar_Back = 2132084058;
    public static final int Toolbar_Close = 2132084059;
    public static final int Toolbar_NavigationButton = 2132084060;
    /**
     * TopDialog at 2132084061 precedes the three UpDownIcon entries, 2132084062 to 2132084064, and
     * UserLanguageItemMarginStyle at 2132084065, by letter.
     */
    public static final int TopDialog = 2132084061;
    public static final int UpDownIcon = 2132084062;
    public static final int UpDownIcon_Down = 2132084063;
    public static final int UpDownIcon_Up = 2132084064;
    public static final int UserLanguageItemMarginStyle = 2132084065;
    /**
     * Seventy-three Widget_AppCompat fields fill 2132084066 to 2132084138 without a gap.
     */
    public static final int Widget_AppCompat_ActionBar = 2132084066;
    public static final int Widget_AppCompat_ActionBar_Solid = 2132084067;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2132084068;
    public static final int Widget_AppCompat_ActionBar_TabText = 2132084069;
    public static final int Widget_AppCompat_ActionBar_TabView = 2132084070;
    public static final int Widget_AppCompat_ActionButton = 2132084071;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2132084072;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2132084073;
    public static final int Widget_AppCompat_ActionMode = 2132084074;
    public static final int Widget_AppCompat_ActivityChooserView = 2132084075;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2132084076;
    public static final int Widget_AppCompat_Button = 2132084077;
    /**
     * As in the Base_ block, ButtonBar is listed before Button_Borderless but numbered after it.
     * The Button_ variants are 2132084078 to 2132084082, and ButtonBar and ButtonBar_AlertDialog
     * are 2132084083 and 2132084084.
     */
    public static final int Widget_AppCompat_ButtonBar = 2132084083;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132084084;
    public static final int Widget_AppCompat_Button_Borderless = 2132084078;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2132084079;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132084080;
    public static final int Widget_AppCompat_Button_Colored = 2132084081;
    public static final int Widget_AppCompat_Button_Small = 2132084082;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132084085;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132084086;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2132084087;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2132084088;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2132084089;
    public static final int Widget_AppCompat_EditText = 2132084090;
    public static final int Widget_AppCompat_ImageButton = 2132084091;
    public static final int Widget_AppCompat_Light_ActionBar = 2132084092;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132084093;
    /**
     * The Light_ActionBar group pairs several entries with an _Inverse variant directly after
     * them. Solid is 2132084093 and Solid_Inverse 2132084094, and the same pattern holds for
     * TabBar, TabText and TabView.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132084094;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132084095;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132084096;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132084097;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132084098;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132084099;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132084100;
    public static final int Widget_AppCompat_Light_ActionButton = 2132084101;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132084102;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132084103;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132084104;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2132084105;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132084106;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132084107;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2132084108;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2132084109;
    public static final int Widget_AppCompat_Light_PopupMenu = 2132084110;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132084111;
    public static final int Widget_AppCompat_Light_SearchView = 2132084112;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132084113;
    public static final int Widget_AppCompat_ListMenuView = 2132084114;
    public static final int Widget_AppCompat_ListPopupWindow = 2132084115;
    public static final int Widget_AppCompat_ListView = 2132084116;
    public static final int Widget_AppCompat_ListView_DropDown = 2132084117;
    public static final int Widget_AppCompat_ListView_Menu = 2132084118;
    public static final int Widget_AppCompat_PopupMenu = 2132084119;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2132084120;
    public static final int Widget_AppCompat_PopupWindow = 2132084121;
    public static final int Widget_AppCompat_ProgressBar = 2132084122;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132084123;
    public static final int Widget_AppCompat_RatingBar = 2132084124;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2132084125;
    public static final int Widget_AppCompat_RatingBar_Small = 2132084126;
    public static final int Widget_AppCompat_SearchView = 2132084127;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2132084128;
    public static final int Widget_AppCompat_SeekBar = 2132084129;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2132084130;
    public static final int Widget_AppCompat_Spinner = 2132084131;
    public static final int Widget_AppCompat_Spinner_DropDown = 2132084132;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132084133;
    public static final int Widget_AppCompat_Spinner_Underlined = 2132084134;
    public static final int Widget_AppCompat_TextView = 2132084135;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2132084136;
    public static final int Widget_AppCompat_Toolbar = 2132084137;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132084138;
    /**
     * The two Widget_Compat entries, 2132084139 and 2132084140, sit between Widget_AppCompat and
     * Widget_Design. 'C' is below 'D' and above 'A'.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2132084139;
    public static final int Widget_Compat_NotificationActionText = 2132084140;
    /**
     * Eleven Widget_Design fields fill 2132084141 to 2132084151, one past the Compat pair.
     */
    public static final int Widget_Design_AppBarLayout = 2132084141;
    public static final int Widget_Design_BottomNavigationView = 2132084142;
    public static final int Widget_Design_BottomSheet_Modal = 2132084143;
    public static final int Widget_Design_CollapsingToolbar = 2132084144;
    public static final int Widget_Design_FloatingActionButton = 2132084145;
    public static final int Widget_Design_NavigationView = 2132084146;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2132084147;
    public static final int Widget_Design_Snackbar = 2132084148;
    public static final int Widget_Design_TabLayout = 2132084149;
    public static final int Widget_Design_TextInputEditText = 2132084150;
    public static final int Widget_Design_TextInputLayout = 2132084151;
    /**
     * The Widget_Material3 fields span 2132084152 to 2132084322: 171 names for 171 values. Several
     * sub-blocks are listed out of numeric order, as the next notes show.
     */
    public static final int Widget_Material3_ActionBar_Solid = 2132084152;
    public static final int Widget_Material3_ActionMode = 2132084153;
    public static final int Widget_Material3_AppBarLayout = 2132084154;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2132084155;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132084156;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132084157;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132084158;
    public static final int Widget_Material3_Badge = 2132084159;
    public static final int Widget_Material3_Badge_AdjustToBounds = 2132084160;
    public static final int Widget_Material3_BottomAppBar = 2132084161;
    public static final int Widget_Material3_BottomAppBar_Button_Navigation = 2132084162;
    public static final int Widget_Material3_BottomAppBar_Legacy = 2132084163;
    /**
     * BottomNavigationView is listed before BottomNavigation_Badge because 'V' sorts before '_',
     * but numbered after it: the Badge entry is 2132084164 and BottomNavigationView is 2132084165.
     */
    public static final int Widget_Material3_BottomNavigationView = 2132084165;
    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132084166;
    public static final int Widget_Material3_BottomNavigation_Badge = 2132084164;
    public static final int Widget_Material3_BottomSheet = 2132084167;
    public static final int Widget_Material3_BottomSheet_DragHandle = 2132084168;
    public static final int Widget_Material3_BottomSheet_Modal = 2132084169;
    public static final int Widget_Material3_Button = 2132084170;
    public static final int Widget_Material3_Button_ElevatedButton = 2132084171;
    public static final int Widget_Material3_Button_ElevatedButton_Icon = 2132084172;
    public static final int Widget_Material3_Button_Icon = 2132084173;
    public static final int Widget_Material3_Button_IconButton = 2132084174;
    public static final int Widget_Material3_Button_IconButton_Filled = 2132084175;
    public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 2132084176;
    public static final int Widget_Material3_Button_IconButton_Outlined = 2132084177;
    public static final int Widget_Material3_Button_OutlinedButton = 2132084178;
    public static final int Widget_Material3_Button_OutlinedButton_Icon = 2132084179;
    public static final int Widget_Material3_Button_TextButton = 2132084180;
    public static final int Widget_Material3_Button_TextButton_Dialog = 2132084181;
    public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2132084182;
    public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2132084183;
    public static final int Widget_Material3_Button_TextButton_Icon = 2132084184;
    public static final int Widget_Material3_Button_TextButton_Snackbar = 2132084185;
    public static final int Widget_Material3_Button_TonalButton = 2132084186;
    public static final int Widget_Material3_Button_TonalButton_Icon = 2132084187;
    public static final int Widget_Material3_Button_UnelevatedButton = 2132084188;
    public static final int Widget_Material3_CardView_Elevated = 2132084189;
    public static final int Widget_Material3_CardView_Filled = 2132084190;
    public static final int Widget_Material3_CardView_Outlined = 2132084191;
    public static final int Widget_Material3_CheckedTextView = 2132084192;
    /**
     * ChipGroup is listed before the Chip_ entries but numbered after all ten of them. Chip_Assist
     * through Chip_Suggestion_Elevated are 2132084193 to 2132084202, and ChipGroup is 2132084203.
     */
    public static final int Widget_Material3_ChipGroup = 2132084203;
    public static final int Widget_Material3_Chip_Assist = 2132084193;
    public static final int Widget_Material3_Chip_Assist_Elevated = 2132084194;
    public static final int Widget_Material3_Chip_Filter = 2132084195;
    public static final int Widget_Material3_Chip_Filter_Elevated = 2132084196;
    public static final int Widget_Material3_Chip_Input = 2132084197;
    public static final int Widget_Material3_Chip_Input_Elevated = 2132084198;
    public static final int Widget_Material3_Chip_Input_Icon = 2132084199;
    public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2132084200;
    public static final int Widget_Material3_Chip_Suggestion = 2132084201;
    public static final int Widget_Material3_Chip_Suggestion_Elevated = 2132084202;
    /**
     * The eight CircularProgressIndicator entries take 2132084204 to 2132084211. The Legacy sizes,
     * 2132084206 to 2132084209, fall between ExtraSmall and Medium by letter.
     */
    public static final int Widget_Material3_CircularProgressIndicator = 2132084204;
    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132084205;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy = 2132084206;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 2132084207;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 2132084208;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy_Small = 2132084209;
    public static final int Widget_Material3_CircularProgressIndicator_Medium = 2132084210;
    public static final int Widget_Material3_CircularProgressIndicator_Small = 2132084211;
    public static final int Widget_Material3_CollapsingToolbar = 2132084212;
    public static final int Widget_Material3_CollapsingToolbar_Large = 2132084213;
    public static final int Widget_Material3_CollapsingToolbar_Medium = 2132084214;
    public static final int Widget_Material3_CompoundButton_CheckBox = 2132084215;
    public static final int Widget_Material3_CompoundButton_MaterialSwitch = 2132084216;
    public static final int Widget_Material3_CompoundButton_RadioButton = 2132084217;
    public static final int Widget_Material3_CompoundButton_Switch = 2132084218;
    public static final int Widget_Material3_DrawerLayout = 2132084219;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132084220;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132084221;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132084222;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132084223;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132084224;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132084225;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132084226;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132084227;
    public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2132084228;
    public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2132084229;
    public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2132084230;
    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132084231;
    public static final int Widget_Material3_FloatingActionButton_Primary = 2132084232;
    public static final int Widget_Material3_FloatingActionButton_Secondary = 2132084233;
    public static final int Widget_Material3_FloatingActionButton_Small_Primary = 2132084234;
    public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 2132084235;
    public static final int Widget_Material3_FloatingActionButton_Small_Surface = 2132084236;
    public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132084237;
    public static final int Widget_Material3_FloatingActionButton_Surface = 2132084238;
    public static final int Widget_Material3_FloatingActionButton_Tertiary = 2132084239;
    public static final int Widget_Material3_Light_ActionBar_Solid = 2132084240;
    public static final int Widget_Material3_LinearProgressIndicator = 2132084241;
    public static final int Widget_Material3_LinearProgressIndicator_Legacy = 2132084242;
    public static final int Widget_Material3_MaterialButtonToggleGroup = 2132084243;
    public static final int Widget_Material3_MaterialCalendar = 2132084244;
    public static final int Widget_Material3_MaterialCalendar_Day = 2132084245;
    /**
     * DayOfWeekLabel and DayTextView, 2132084249 and 2132084250, are listed before Day_Invalid,
     * Day_Selected and Day_Today but numbered after them, at 2132084246 to 2132084248.
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132084249;
    public static final int Widget_Material3_MaterialCalendar_DayTextView = 2132084250;
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2132084246;
    public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2132084247;
    public static final int Widget_Material3_MaterialCalendar_Day_Today = 2132084248;
    public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2132084251;
    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132084252;
    public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2132084253;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2132084254;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132084255;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2132084256;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132084257;
    public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2132084258;
    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132084259;
    public static final int Widget_Material3_MaterialCalendar_Item = 2132084260;
    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132084261;
    public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2132084262;
    public static final int Widget_Material3_MaterialCalendar_Year = 2132084263;
    /**
     * YearNavigationButton is listed before Year_Selected and Year_Today, 2132084264 and
     * 2132084265, but takes the higher value, 2132084266.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132084266;
    public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2132084264;
    public static final int Widget_Material3_MaterialCalendar_Year_Today = 2132084265;
    public static final int Widget_Material3_MaterialDivider = 2132084267;
    public static final int Widget_Material3_MaterialDivider_Heavy = 2132084268;
    public static final int Widget_Material3_MaterialTimePicker = 2132084269;
    public static final int Widget_Material3_MaterialTimePicker_Button = 2132084270;
    public static final int Widget_Material3_MaterialTimePicker_Clock = 2132084271;
    public static final int Widget_Material3_MaterialTimePicker_Display = 2132084272;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2132084273;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132084274;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132084275;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132084276;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2132084277;
    public static final int Widget_Material3_NavigationRailView = 2132084278;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2132084279;
    public static final int Widget_Material3_NavigationRailView_Badge = 2132084280;
    public static final int Widget_Material3_NavigationView = 2132084281;
    public static final int Widget_Material3_PopupMenu = 2132084282;
    public static final int Widget_Material3_PopupMenu_ContextMenu = 2132084283;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2132084284;
    public static final int Widget_Material3_PopupMenu_Overflow = 2132084285;
    /**
     * SearchBar and its Outlined variant, 2132084288 and 2132084289, are listed before
     * Search_ActionButton_Overflow and Search_Toolbar_Button_Navigation but numbered after them,
     * at 2132084286 and 2132084287.
     */
    public static final int Widget_Material3_SearchBar = 2132084288;
    public static final int Widget_Material3_SearchBar_Outlined = 2132084289;
    public static final int Widget_Material3_SearchView = 2132084290;
    public static final int Widget_Material3_SearchView_Prefix = 2132084291;
    public static final int Widget_Material3_SearchView_Toolbar = 2132084292;
    public static final int Widget_Material3_Search_ActionButton_Overflow = 2132084286;
    public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 2132084287;
    /**
     * The four SideSheet entries, 2132084293 to 2132084296, nest by the prefix rule: Detached
     * after the plain entry, then Modal and Modal_Detached.
     */
    public static final int Widget_Material3_SideSheet = 2132084293;
    public static final int Widget_Material3_SideSheet_Detached = 2132084294;
    public static final int Widget_Material3_SideSheet_Modal = 2132084295;
    public static final int Widget_Material3_SideSheet_Modal_Detached = 2132084296;
    public static final int Widget_Material3_Slider = 2132084297;
    public static final int Widget_Material3_Slider_Label = 2132084298;
    public static final int Widget_Material3_Slider_Legacy = 2132084299;
    public static final int Widget_Material3_Slider_Legacy_Label = 2132084300;
    public static final int Widget_Material3_Snackbar = 2132084301;
    public static final int Widget_Material3_Snackbar_FullWidth = 2132084302;
    public static final int Widget_Material3_Snackbar_TextView = 2132084303;
    public static final int Widget_Material3_TabLayout = 2132084304;
    public static final int Widget_Material3_TabLayout_OnSurface = 2132084305;
    public static final int Widget_Material3_TabLayout_Secondary = 2132084306;
    /**
     * TextInputEditText and TextInputLayout each pair FilledBox with OutlinedBox and a Dense
     * variant. The ExposedDropdownMenu forms follow each by the prefix rule, ending at 2132084318.
     */
    public static final int Widget_Material3_TextInputEditText_FilledBox = 2132084307;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132084308;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2132084309;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132084310;
    public static final int Widget_Material3_TextInputLayout_FilledBox = 2132084311;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132084312;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084313;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084314;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2132084315;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132084316;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084317;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084318;
    public static final int Widget_Material3_Toolbar = 2132084319;
    public static final int Widget_Material3_Toolbar_OnSurface = 2132084320;
    public static final int Widget_Material3_Toolbar_Surface = 2132084321;
    public static final int Widget_Material3_Tooltip = 2132084322;
    /**
     * The Widget_MaterialComponents fields fill 2132084323 to 2132084448: 126 names for 126
     * values.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2132084323;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132084324;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2132084325;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2132084326;
    public static final int Widget_MaterialComponents_ActionMode = 2132084327;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132084328;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132084329;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132084330;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132084331;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132084332;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132084333;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132084334;
    public static final int Widget_MaterialComponents_Badge = 2132084335;
    public static final int Widget_MaterialComponents_BottomAppBar = 2132084336;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132084337;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132084338;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2132084339;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132084340;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132084341;
    public static final int Widget_MaterialComponents_BottomSheet = 2132084342;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132084343;
    public static final int Widget_MaterialComponents_Button = 2132084344;
    public static final int Widget_MaterialComponents_Button_Icon = 2132084345;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132084346;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132084347;
    public static final int Widget_MaterialComponents_Button_TextButton = 2132084348;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132084349;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132084350;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132084351;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132084352;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132084353;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132084354;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132084355;
    public static final int Widget_MaterialComponents_CardView = 2132084356;
    public static final int Widget_MaterialComponents_CheckedTextView = 2132084357;
    /**
     * ChipGroup at 2132084362 follows the four Chip_ entries, Action, Choice, Entry and Filter, at
     * 2132084358 to 2132084361, although it is listed before them.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2132084362;
    public static final int Widget_MaterialComponents_Chip_Action = 2132084358;
    public static final int Widget_MaterialComponents_Chip_Choice = 2132084359;
    public static final int Widget_MaterialComponents_Chip_Entry = 2132084360;
    public static final int Widget_MaterialComponents_Chip_Filter = 2132084361;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2132084363;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132084364;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132084365;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132084366;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2132084367;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132084368;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132084369;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132084370;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132084371;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132084372;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2132084373;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132084374;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2132084375;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132084376;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2132084377;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132084378;
    /**
     * DayOfWeekLabel at 2132084382 and DayTextView at 2132084383 are numbered after the three Day_
     * entries, 2132084379 to 2132084381, as in the Material3 calendar.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132084382;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132084383;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132084379;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132084380;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132084381;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132084384;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132084385;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132084386;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132084387;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132084388;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132084389;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132084390;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132084391;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132084392;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132084393;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132084394;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132084395;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132084396;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132084397;
    /**
     * YearNavigationButton takes 2132084400, above Year_Selected at 2132084398 and Year_Today at
     * 2132084399.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132084400;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132084398;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132084399;
    public static final int Widget_MaterialComponents_MaterialDivider = 2132084401;
    public static final int Widget_MaterialComponents_NavigationRailView = 2132084402;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2132084403;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132084404;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2132084405;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132084406;
    public static final int Widget_MaterialComponents_NavigationView = 2132084407;
    public static final int Widget_MaterialComponents_PopupMenu = 2132084408;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132084409;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132084410;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132084411;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2132084412;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2132084413;
    public static final int Widget_MaterialComponents_Slider = 2132084414;
    public static final int Widget_MaterialComponents_Snackbar = 2132084415;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132084416;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2132084417;
    public static final int Widget_MaterialComponents_TabLayout = 2132084418;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2132084419;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132084420;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132084421;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084422;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132084423;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084424;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084425;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084426;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084427;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084428;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084429;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084430;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084431;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084432;
    public static final int Widget_MaterialComponents_TextView = 2132084433;
    public static final int Widget_MaterialComponents_TimePicker = 2132084434;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2132084435;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2132084436;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2132084437;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2132084438;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132084439;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084440;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132084441;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2132084442;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132084443;
    public static final int Widget_MaterialComponents_Toolbar = 2132084444;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2132084445;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132084446;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2132084447;
    public static final int Widget_MaterialComponents_Tooltip = 2132084448;
    /**
     * Widget_Support_CoordinatorLayout is 2132084524, a jump of 76 from
     * Widget_MaterialComponents_Tooltip at 2132084448. No field holds any number in between.
     */
    public static final int Widget_Support_CoordinatorLayout = 2132084524;
    /**
     * Names with a lowercase first letter sort after every uppercase letter and after '_', so they
     * close the listing. Their values, 2132084525 to 2132084543, are also the highest. No field
     * holds 2132084527 to 2132084529, 2132084531, or 2132084534 and 2132084535.
     */
    public static final int contractListItemInfoStyle = 2132084525;
    public static final int contractListItemTitleStyle = 2132084526;
    /**
     * etfMarkTextStyle is 2132084530, three past contractListItemTitleStyle at 2132084526.
     */
    public static final int etfMarkTextStyle = 2132084530;
    /**
     * The two kLine entries are 2132084532 and 2132084533, ordered by their fourth character, 'F'
     * (70) before 'H' (72).
     */
    public static final int kLineFaitValueTextStyle = 2132084532;
    public static final int kLineHighTextStyle = 2132084533;
    public static final int tradeAvailableTitleTextStyle = 2132084536;
    /**
     * The six ucrop_ entries take 2132084537 to 2132084542. They precede userCenterDividerStyle
     * because 'c' (99) is below 's' (115).
     */
    public static final int ucrop_ImageViewWidgetIcon = 2132084537;
    public static final int ucrop_TextViewCropAspectRatio = 2132084538;
    public static final int ucrop_TextViewWidget = 2132084539;
    public static final int ucrop_TextViewWidgetText = 2132084540;
    public static final int ucrop_WrapperIconState = 2132084541;
    public static final int ucrop_WrapperRotateButton = 2132084542;
    /**
     * Highest value in the table, 2132084543.
     */
    public static final int userCenterDividerStyle = 2132084543;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * With final on the class, nothing can subclass it either, which suits a type that carries no
     * instance state.
     */
    private R$style() {
    }
}
