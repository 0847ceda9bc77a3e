/*
 * Holds one public int constant per layout name, so each name maps to a fixed integer identifier.
 * The class carries data only: it is final, its constructor is private and it has no methods, so
 * the fields are read statically as R$layout.name. Names run in alphabetical order and values rise
 * strictly with them, so no two fields share a value, but the values skip numbers in many places,
 * so the set of identifiers is not dense.
 */
package com.ixlatix.uicomponents;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it rather than looking it up at run time. After a number here changes, every class
 * that references it must be recompiled, or it keeps the old value. Because they are constant
 * expressions, the fields can also be used as case labels in a switch over an int.
 */
public final class R$layout {
    /**
     * First run of consecutive values: the 28 abc_ fields from here down to abc_tooltip each step
     * by exactly one, from 2131623936 up to 2131623963, which is 27 steps.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The values jump by 105 here, from 2131623963 to 2131624068, so no field in this class holds
     * any number in between. Code must not derive one identifier by adding an offset to another,
     * because a skipped number would give a value that names nothing here.
     */
    public static final int app_toast_normal = 2131624068;
    public static final int app_toast_with_action_icon = 2131624069;
    public static final int app_toast_with_action_text = 2131624070;
    public static final int app_toast_with_text = 2131624071;
    public static final int app_toast_with_text_icon = 2131624072;
    /**
     * custom_dialog sits 7 above app_toast_with_text_icon, at 2131624079 against 2131624072, so a
     * gap also lies inside a group of nearby names.
     */
    public static final int custom_dialog = 2131624079;
    /**
     * The 15 design_ fields that start here run without gaps, from 2131624080 to 2131624094.
     */
    public static final int design_bottom_navigation_item = 2131624080;
    public static final int design_bottom_sheet_dialog = 2131624081;
    public static final int design_layout_snackbar = 2131624082;
    public static final int design_layout_snackbar_include = 2131624083;
    public static final int design_layout_tab_icon = 2131624084;
    public static final int design_layout_tab_text = 2131624085;
    public static final int design_menu_item_action_area = 2131624086;
    public static final int design_navigation_item = 2131624087;
    public static final int design_navigation_item_header = 2131624088;
    public static final int design_navigation_item_separator = 2131624089;
    public static final int design_navigation_item_subheader = 2131624090;
    public static final int design_navigation_menu = 2131624091;
    public static final int design_navigation_menu_item = 2131624092;
    public static final int design_text_input_end_icon = 2131624093;
    public static final int design_text_input_start_icon = 2131624094;
    /**
     * Only the first three dialog_ values are adjacent, 2131624098 to 2131624100.
     * dialog_bottom_frame then jumps by 6 to 2131624106, and later dialog_ entries skip further,
     * so sharing a name prefix does not mean sharing a block of numbers.
     */
    public static final int dialog_base_bottom_sheet = 2131624098;
    public static final int dialog_base_bottom_v2 = 2131624099;
    public static final int dialog_base_center = 2131624100;
    public static final int dialog_bottom_frame = 2131624106;
    public static final int dialog_bottom_selector_list = 2131624111;
    public static final int dialog_bottom_simple_list = 2131624112;
    public static final int dialog_common_warning_layout = 2131624117;
    /**
     * dialog_loading is 64 above dialog_common_warning_layout, at 2131624181 against 2131624117,
     * the widest skip within the dialog_ names.
     */
    public static final int dialog_loading = 2131624181;
    public static final int dialog_simple_bottom = 2131624203;
    public static final int dialog_simple_center = 2131624204;
    public static final int dialog_simple_confirm = 2131624205;
    public static final int dialog_top_frame = 2131624220;
    /**
     * The two expandable_layout_ fields are adjacent, 2131624243 and 2131624244. The next field,
     * ime_base_split_test_activity, is 119 higher at 2131624363.
     */
    public static final int expandable_layout_child = 2131624243;
    public static final int expandable_layout_frame = 2131624244;
    public static final int ime_base_split_test_activity = 2131624363;
    public static final int ime_secondary_split_test_activity = 2131624364;
    public static final int isb_indicator = 2131624365;
    /**
     * The item_ values are sparse: item_bottom_selector_list at 2131624376 and item_title at
     * 2131624542 are 166 apart, with only 11 item_ fields between and including them.
     */
    public static final int item_bottom_selector_list = 2131624376;
    public static final int item_bottom_simple_list = 2131624377;
    public static final int item_bottom_simple_list_v2 = 2131624378;
    public static final int item_container = 2131624383;
    public static final int item_design_icon = 2131624397;
    public static final int item_features_title_normal = 2131624412;
    public static final int item_header_view = 2131624428;
    public static final int item_recycler_title_with_image = 2131624502;
    public static final int item_security_layout = 2131624519;
    public static final int item_shimmer_view = 2131624522;
    public static final int item_title = 2131624542;
    /**
     * The layout_ fields span 2131624582 to 2131624789. Small adjacent runs such as the four
     * layout_dialog_action_ fields, 2131624602 to 2131624605, alternate with skips such as the 80
     * between layout_dialog_title_text and layout_loading.
     */
    public static final int layout_auto_size_list_popup_item = 2131624582;
    public static final int layout_bottom_list = 2131624586;
    public static final int layout_country_code = 2131624594;
    public static final int layout_dash_text_view = 2131624599;
    public static final int layout_dialog_action_button_horizontal = 2131624602;
    public static final int layout_dialog_action_button_vertical = 2131624603;
    public static final int layout_dialog_action_text_button_horizontal = 2131624604;
    public static final int layout_dialog_action_text_button_vertical = 2131624605;
    public static final int layout_dialog_title_bar = 2131624606;
    public static final int layout_dialog_title_text = 2131624607;
    public static final int layout_loading = 2131624687;
    public static final int layout_loading_content = 2131624688;
    public static final int layout_menu_text = 2131624699;
    public static final int layout_mg_input_textfield = 2131624700;
    public static final int layout_number_input_view4_v2 = 2131624708;
    public static final int layout_number_input_view5 = 2131624709;
    public static final int layout_popup_list = 2131624717;
    public static final int layout_popup_list_item = 2131624718;
    public static final int layout_search_empty = 2131624722;
    public static final int layout_simple_loading_view = 2131624732;
    public static final int layout_simple_text_list_popup_item = 2131624733;
    public static final int layout_spinner_unit = 2131624742;
    public static final int layout_status = 2131624763;
    public static final int layout_status_view = 2131624764;
    public static final int layout_stepper_increase = 2131624765;
    public static final int layout_tab_font_textview = 2131624769;
    public static final int layout_text_unit_with_down = 2131624770;
    public static final int layout_toast = 2131624771;
    public static final int layout_toast_operate = 2131624772;
    public static final int layout_tooltip_container = 2131624773;
    public static final int layout_top_indicator = 2131624774;
    /**
     * layout_unit_with_action at 2131624789 is immediately followed by m3_alert_dialog at
     * 2131624790, so a consecutive run can cross a change of name prefix.
     */
    public static final int layout_unit_with_action = 2131624789;
    public static final int m3_alert_dialog = 2131624790;
    public static final int m3_alert_dialog_actions = 2131624791;
    public static final int m3_alert_dialog_title = 2131624792;
    public static final int m3_auto_complete_simple_item = 2131624793;
    public static final int m3_side_sheet_dialog = 2131624794;
    /**
     * From material_chip_input_combo at 2131624796 down to ob_i18n_input_text at 2131624857, all
     * 62 fields are consecutive, spanning the material_, mtrl_ and notification_ names. The single
     * missing number before it, 2131624795, belongs to no field here.
     */
    public static final int material_chip_input_combo = 2131624796;
    public static final int material_clock_display = 2131624797;
    public static final int material_clock_display_divider = 2131624798;
    public static final int material_clock_period_toggle = 2131624799;
    public static final int material_clock_period_toggle_land = 2131624800;
    public static final int material_clockface_textview = 2131624801;
    public static final int material_clockface_view = 2131624802;
    public static final int material_radial_view_group = 2131624803;
    public static final int material_textinput_timepicker = 2131624804;
    public static final int material_time_chip = 2131624805;
    public static final int material_time_input = 2131624806;
    public static final int material_timepicker = 2131624807;
    public static final int material_timepicker_dialog = 2131624808;
    public static final int material_timepicker_textinput_display = 2131624809;
    public static final int mtrl_alert_dialog = 2131624810;
    public static final int mtrl_alert_dialog_actions = 2131624811;
    public static final int mtrl_alert_dialog_title = 2131624812;
    public static final int mtrl_alert_select_dialog_item = 2131624813;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624814;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624815;
    public static final int mtrl_auto_complete_simple_item = 2131624816;
    public static final int mtrl_calendar_day = 2131624817;
    public static final int mtrl_calendar_day_of_week = 2131624818;
    public static final int mtrl_calendar_days_of_week = 2131624819;
    public static final int mtrl_calendar_horizontal = 2131624820;
    public static final int mtrl_calendar_month = 2131624821;
    public static final int mtrl_calendar_month_labeled = 2131624822;
    public static final int mtrl_calendar_month_navigation = 2131624823;
    public static final int mtrl_calendar_months = 2131624824;
    public static final int mtrl_calendar_vertical = 2131624825;
    public static final int mtrl_calendar_year = 2131624826;
    public static final int mtrl_layout_snackbar = 2131624827;
    public static final int mtrl_layout_snackbar_include = 2131624828;
    public static final int mtrl_navigation_rail_item = 2131624829;
    public static final int mtrl_picker_actions = 2131624830;
    public static final int mtrl_picker_dialog = 2131624831;
    public static final int mtrl_picker_fullscreen = 2131624832;
    public static final int mtrl_picker_header_dialog = 2131624833;
    public static final int mtrl_picker_header_fullscreen = 2131624834;
    public static final int mtrl_picker_header_selection_text = 2131624835;
    public static final int mtrl_picker_header_title_text = 2131624836;
    public static final int mtrl_picker_header_toggle = 2131624837;
    public static final int mtrl_picker_text_input_date = 2131624838;
    public static final int mtrl_picker_text_input_date_range = 2131624839;
    public static final int mtrl_search_bar = 2131624840;
    public static final int mtrl_search_view = 2131624841;
    /**
     * The 15 notification_ fields fill 2131624842 to 2131624856 in order of name, so their
     * relative order follows the alphabetical order of their names.
     */
    public static final int notification_action = 2131624842;
    public static final int notification_action_tombstone = 2131624843;
    public static final int notification_media_action = 2131624844;
    public static final int notification_media_cancel_action = 2131624845;
    public static final int notification_template_big_media = 2131624846;
    public static final int notification_template_big_media_custom = 2131624847;
    public static final int notification_template_big_media_narrow = 2131624848;
    public static final int notification_template_big_media_narrow_custom = 2131624849;
    public static final int notification_template_custom_big = 2131624850;
    public static final int notification_template_icon_group = 2131624851;
    public static final int notification_template_lines_media = 2131624852;
    public static final int notification_template_media = 2131624853;
    public static final int notification_template_media_custom = 2131624854;
    public static final int notification_template_part_chronometer = 2131624855;
    public static final int notification_template_part_time = 2131624856;
    public static final int ob_i18n_input_text = 2131624857;
    /**
     * The three select_dialog_ values, 2131624878 to 2131624880, follow a skip of 21 from
     * ob_i18n_input_text at 2131624857.
     */
    public static final int select_dialog_item_material = 2131624878;
    public static final int select_dialog_multichoice_material = 2131624879;
    public static final int select_dialog_singlechoice_material = 2131624880;
    /**
     * splash_screen_view and support_simple_spinner_dropdown_item are adjacent, 2131624986 and
     * 2131624987. toast_center_ob then skips to 2131624990, and the seven ucrop_ fields run
     * unbroken from 2131624994 to 2131625000.
     */
    public static final int splash_screen_view = 2131624986;
    public static final int support_simple_spinner_dropdown_item = 2131624987;
    public static final int toast_center_ob = 2131624990;
    public static final int ucrop_activity_photobox = 2131624994;
    public static final int ucrop_aspect_ratio = 2131624995;
    public static final int ucrop_controls = 2131624996;
    public static final int ucrop_fragment_photobox = 2131624997;
    public static final int ucrop_layout_rotate_wheel = 2131624998;
    public static final int ucrop_layout_scale_wheel = 2131624999;
    public static final int ucrop_view = 2131625000;
    /**
     * The view_ fields span 2131625002 to 2131625067 with several gaps, such as 19 between
     * view_countdown_picker at 2131625007 and view_input_text at 2131625026.
     */
    public static final int view_auto_play_banner = 2131625002;
    public static final int view_base_message = 2131625003;
    public static final int view_checkbox = 2131625005;
    public static final int view_countdown = 2131625006;
    public static final int view_countdown_picker = 2131625007;
    public static final int view_input_text = 2131625026;
    public static final int view_loading_button = 2131625031;
    public static final int view_loading_kchart_load_more = 2131625032;
    public static final int view_marquee = 2131625041;
    public static final int view_menu_search_action = 2131625042;
    public static final int view_message = 2131625043;
    public static final int view_notic_status = 2131625044;
    public static final int view_notic_status_marquee = 2131625045;
    public static final int view_ob_toolbar = 2131625046;
    public static final int view_radio_button = 2131625048;
    public static final int view_selector = 2131625049;
    public static final int view_setting_item = 2131625050;
    public static final int view_shimmer_container = 2131625051;
    public static final int view_spinner = 2131625054;
    public static final int view_stepper_select_unit = 2131625059;
    public static final int view_symbol = 2131625060;
    public static final int view_symbols_info_item = 2131625061;
    /**
     * This is the largest value in the class. Its distance from the smallest, 2131625067 minus
     * 2131623936, is 1131, so the range holds 1132 numbers, while the class declares only 212
     * fields. Every value is positive and stays below Integer.MAX_VALUE of 2147483647 by 15858580,
     * so none overflows an int.
     */
    public static final int view_underline_checkbox = 2131625067;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance,
     * and because the class is also final it cannot be subclassed. The class therefore serves only
     * as a holder for its static constants.
     */
    private R$layout() {
    }
}
