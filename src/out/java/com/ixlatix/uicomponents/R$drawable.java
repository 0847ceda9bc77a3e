/*
 * Holds drawable resource identifiers in the form the Android resource system uses: one public
 * static final int per named drawable, so other code can name a drawable by field instead of by a
 * raw number. There are no methods and no mutable state. The private constructor means the fields
 * are only ever read statically, for example R$drawable.all_line_close. A caller usually passes
 * the int to a platform resource API, which resolves it to the drawable at run time.
 */
package com.ixlatix.uicomponents;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every member a caller can reach is one of the int constants below. Reading one of
 * them does not run any class initialisation that a caller could observe, because a constant
 * variable's value is already fixed at compile time.
 */
public final class R$drawable {
  /**
   * Each field is a static final int initialised with a literal, which makes it a constant
   * variable. The compiler therefore copies the number, here 2131230843, into every class that
   * reads it. If a value in this listing changes, classes compiled against the old listing keep
   * the old number until they are recompiled. The smallest value in the listing is this one and
   * the largest is 2131233001, so every identifier is positive. A caller can therefore use 0 to
   * mean no drawable without clashing with any field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230843;
  
  public static final int abc_action_bar_item_background_material = 2131230844;
  
  public static final int abc_btn_borderless_material = 2131230845;
  
  /**
   * This field and abc_btn_check_material_anim below are separate identifiers, 2131230846 and
   * 2131230847. Choosing between the plain and the _anim form means naming the other field. Adding
   * 1 to this field happens to give the _anim value in this listing, but only the names tie a
   * number to a drawable.
   */
  public static final int abc_btn_check_material = 2131230846;
  
  public static final int abc_btn_check_material_anim = 2131230847;
  
  /**
   * The numeric suffix in a name is part of the name and has no link to the value.
   * abc_btn_check_to_on_mtrl_000 is 2131230848 and abc_btn_check_to_on_mtrl_015 is 2131230849, so
   * the suffixes differ by 15 while the values differ by 1.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230848;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230849;
  
  /**
   * The values climb down the listing one field after another, so the position of a field says
   * roughly where its number lies. Neighbouring fields usually differ by 1, but some steps are
   * larger, so a field's value cannot be worked out from how many fields come before it.
   */
  public static final int abc_btn_colored_material = 2131230850;
  
  public static final int abc_btn_default_mtrl_shape = 2131230851;
  
  public static final int abc_btn_radio_material = 2131230852;
  
  public static final int abc_btn_radio_material_anim = 2131230853;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230854;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230855;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230856;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230857;
  
  public static final int abc_cab_background_internal_bg = 2131230858;
  
  public static final int abc_cab_background_top_material = 2131230859;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230860;
  
  public static final int abc_control_background_material = 2131230861;
  
  public static final int abc_dialog_material_background = 2131230862;
  
  public static final int abc_edit_text_material = 2131230863;
  
  public static final int abc_ic_ab_back_material = 2131230864;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230865;
  
  public static final int abc_ic_clear_material = 2131230866;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230867;
  
  public static final int abc_ic_go_search_api_material = 2131230868;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230869;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230870;
  
  public static final int abc_ic_menu_overflow_material = 2131230871;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230872;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230873;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230874;
  
  public static final int abc_ic_search_api_material = 2131230875;
  
  public static final int abc_ic_voice_search_api_material = 2131230876;
  
  public static final int abc_item_background_holo_dark = 2131230877;
  
  public static final int abc_item_background_holo_light = 2131230878;
  
  public static final int abc_list_divider_material = 2131230879;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230880;
  
  public static final int abc_list_focused_holo = 2131230881;
  
  public static final int abc_list_longpressed_holo = 2131230882;
  
  public static final int abc_list_pressed_holo_dark = 2131230883;
  
  public static final int abc_list_pressed_holo_light = 2131230884;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230885;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230886;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230887;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230888;
  
  public static final int abc_list_selector_holo_dark = 2131230889;
  
  public static final int abc_list_selector_holo_light = 2131230890;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;
  
  public static final int abc_popup_background_mtrl_mult = 2131230892;
  
  public static final int abc_ratingbar_indicator_material = 2131230893;
  
  public static final int abc_ratingbar_material = 2131230894;
  
  public static final int abc_ratingbar_small_material = 2131230895;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230900;
  
  public static final int abc_seekbar_thumb_material = 2131230901;
  
  public static final int abc_seekbar_tick_mark_material = 2131230902;
  
  public static final int abc_seekbar_track_material = 2131230903;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230904;
  
  public static final int abc_spinner_textfield_background_material = 2131230905;
  
  public static final int abc_star_black_48dp = 2131230906;
  
  public static final int abc_star_half_black_48dp = 2131230907;
  
  public static final int abc_switch_thumb_material = 2131230908;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230909;
  
  public static final int abc_tab_indicator_material = 2131230910;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230911;
  
  public static final int abc_text_cursor_material = 2131230912;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230913;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230914;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230915;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230916;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230917;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230918;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230919;
  
  public static final int abc_textfield_search_material = 2131230920;
  
  /**
   * abc_vector_test holds 2131230921 and all_bg_border_primary_4dp on the next field holds
   * 2131230922. A new name prefix does not start a new range: the numbering runs straight on
   * across prefixes. A range check such as "is this an all_ drawable" cannot be written as a
   * comparison of values against a prefix-specific bound.
   */
  public static final int abc_vector_test = 2131230921;
  
  public static final int all_bg_border_primary_4dp = 2131230922;
  
  public static final int all_bg_mask = 2131230923;
  
  public static final int all_bg_modal_corner_8dp = 2131230924;
  
  public static final int all_bg_popup_conner_4dp = 2131230925;
  
  public static final int all_bg_primary_corner_4dp = 2131230926;
  
  public static final int all_bg_secondary_corner_4dp = 2131230927;
  
  public static final int all_bg_secondary_corner_top_16dp = 2131230928;
  
  public static final int all_bg_secondary_corner_top_8dp = 2131230929;
  
  public static final int all_bg_tertiary_corner_2dp = 2131230930;
  
  public static final int all_dot_6dp = 2131230931;
  
  public static final int all_fill_calendar = 2131230932;
  
  public static final int all_fill_caret_down = 2131230933;
  
  /**
   * The caret_down size variants are four unrelated constants. Their values follow the listing,
   * not the size: all_fill_caret_down_24dp is 2131230936 and all_fill_caret_down_8dp is
   * 2131230937. So the 8dp variant has the larger value even though it names the smaller size.
   * Code that picks a size must map each size to its field explicitly, for example in a switch,
   * rather than sort or compare identifiers.
   */
  public static final int all_fill_caret_down_10dp = 2131230934;
  
  public static final int all_fill_caret_down_12dp = 2131230935;
  
  public static final int all_fill_caret_down_24dp = 2131230936;
  
  public static final int all_fill_caret_down_8dp = 2131230937;
  
  public static final int all_fill_caret_left = 2131230938;
  
  public static final int all_fill_caret_right = 2131230939;
  
  public static final int all_fill_caret_right_10dp = 2131230940;
  
  public static final int all_fill_caret_right_8dp_secondary = 2131230941;
  
  public static final int all_fill_caret_up = 2131230942;
  
  public static final int all_fill_caret_up_12dp = 2131230943;
  
  public static final int all_fill_check = 2131230944;
  
  public static final int all_fill_check_12dp = 2131230945;
  
  public static final int all_fill_check_20dp = 2131230946;
  
  public static final int all_fill_clock = 2131230947;
  
  public static final int all_fill_close = 2131230948;
  
  public static final int all_fill_collect = 2131230949;
  
  public static final int all_fill_contact = 2131230950;
  
  public static final int all_fill_edit = 2131230951;
  
  public static final int all_fill_future = 2131230952;
  
  public static final int all_fill_heat = 2131230953;
  
  public static final int all_fill_hide = 2131230954;
  
  /**
   * Here the three info sizes, 12dp, 16dp and 24dp, hold 2131230955, 2131230956 and 2131230957.
   * Their values rise with the size only because the listing places them in that order; the
   * caret_down group above shows the same pattern does not hold in general.
   */
  public static final int all_fill_info_12dp = 2131230955;
  
  public static final int all_fill_info_16dp = 2131230956;
  
  public static final int all_fill_info_24dp = 2131230957;
  
  public static final int all_fill_lightning = 2131230958;
  
  public static final int all_fill_market = 2131230959;
  
  public static final int all_fill_minus = 2131230960;
  
  public static final int all_fill_more = 2131230961;
  
  public static final int all_fill_piechart = 2131230962;
  
  public static final int all_fill_plus = 2131230963;
  
  public static final int all_fill_profitloss = 2131230964;
  
  public static final int all_fill_raise = 2131230965;
  
  public static final int all_fill_remove_18dp = 2131230966;
  
  public static final int all_fill_security = 2131230967;
  
  public static final int all_fill_show = 2131230968;
  
  public static final int all_fill_sort = 2131230969;
  
  public static final int all_fill_sort_down = 2131230970;
  
  public static final int all_fill_sort_up = 2131230971;
  
  public static final int all_fill_spinner_down = 2131230972;
  
  public static final int all_fill_star_primary_18dp = 2131230973;
  
  public static final int all_fill_star_secondary_18dp = 2131230974;
  
  public static final int all_fill_strong_reminder = 2131230975;
  
  public static final int all_fill_wallet = 2131230976;
  
  public static final int all_fill_warning = 2131230977;
  
  public static final int all_history_export = 2131230978;
  
  public static final int all_history_filter = 2131230979;
  
  /**
   * all_line_add and its variants _14dp, _16dp and _with_border take 2131230980 through
   * 2131230983. The unsuffixed name is its own identifier, not a default that the platform swaps
   * for a sized variant. Code that wants the 14dp form must name all_line_add_14dp.
   */
  public static final int all_line_add = 2131230980;
  
  public static final int all_line_add_14dp = 2131230981;
  
  public static final int all_line_add_16dp = 2131230982;
  
  public static final int all_line_add_with_border = 2131230983;
  
  public static final int all_line_address = 2131230984;
  
  public static final int all_line_alert = 2131230985;
  
  public static final int all_line_alert_16dp = 2131230986;
  
  public static final int all_line_alert_20dp = 2131230987;
  
  public static final int all_line_alert_dot = 2131230988;
  
  public static final int all_line_alert_dot_20dp = 2131230989;
  
  public static final int all_line_align_bottom = 2131230990;
  
  public static final int all_line_align_top = 2131230991;
  
  public static final int all_line_align_top_16dp = 2131230992;
  
  public static final int all_line_analysis_pnl = 2131230993;
  
  public static final int all_line_analysis_pnl_alpha30 = 2131230994;
  
  public static final int all_line_announcement = 2131230995;
  
  public static final int all_line_announcement_20dp = 2131230996;
  
  public static final int all_line_api = 2131230997;
  
  /**
   * The four all_line_arrow_ directions are not in clockwise or any geometric order by value. Down
   * is 2131230998, left 2131230999, right 2131231000 and up 2131231003, with other fields between
   * right and up. Mapping a direction to an icon has to go through the names.
   */
  public static final int all_line_arrow_down = 2131230998;
  
  public static final int all_line_arrow_left = 2131230999;
  
  public static final int all_line_arrow_right = 2131231000;
  
  public static final int all_line_arrow_right_8dp = 2131231001;
  
  public static final int all_line_arrow_right_primary_10dp = 2131231002;
  
  public static final int all_line_arrow_up = 2131231003;
  
  public static final int all_line_authentication = 2131231004;
  
  public static final int all_line_back = 2131231005;
  
  public static final int all_line_back_20dp = 2131231006;
  
  public static final int all_line_back_white_20dp = 2131231007;
  
  public static final int all_line_bullbear = 2131231008;
  
  public static final int all_line_buy_crypto = 2131231009;
  
  public static final int all_line_ca = 2131231010;
  
  public static final int all_line_certification = 2131231011;
  
  public static final int all_line_chart = 2131231012;
  
  public static final int all_line_check = 2131231013;
  
  public static final int all_line_clean = 2131231014;
  
  public static final int all_line_clean_20dp = 2131231015;
  
  public static final int all_line_close = 2131231016;
  
  public static final int all_line_close_20dp = 2131231017;
  
  public static final int all_line_close_with_border = 2131231018;
  
  public static final int all_line_coin = 2131231019;
  
  public static final int all_line_collapsing = 2131231020;
  
  public static final int all_line_collapsing_12dp = 2131231021;
  
  public static final int all_line_collapsing_16dp = 2131231022;
  
  public static final int all_line_comment = 2131231023;
  
  public static final int all_line_community = 2131231024;
  
  public static final int all_line_copy = 2131231025;
  
  public static final int all_line_copy_16dp = 2131231026;
  
  public static final int all_line_copy_18dp = 2131231027;
  
  public static final int all_line_copy_20dp = 2131231028;
  
  public static final int all_line_copy_trade = 2131231029;
  
  public static final int all_line_dashboard = 2131231030;
  
  public static final int all_line_delete = 2131231031;
  
  public static final int all_line_delete_14dp = 2131231032;
  
  public static final int all_line_delete_20dp = 2131231033;
  
  public static final int all_line_demo_trade = 2131231034;
  
  public static final int all_line_deposit = 2131231035;
  
  public static final int all_line_details = 2131231036;
  
  public static final int all_line_direction_down = 2131231037;
  
  public static final int all_line_direction_left = 2131231038;
  
  public static final int all_line_direction_left_primary_12dp = 2131231039;
  
  public static final int all_line_direction_right = 2131231040;
  
  public static final int all_line_direction_right_16dp = 2131231041;
  
  public static final int all_line_direction_right_20dp = 2131231042;
  
  public static final int all_line_direction_right_alpha30_16dp = 2131231043;
  
  public static final int all_line_direction_right_primary_12dp = 2131231044;
  
  public static final int all_line_direction_right_secondary_12dp = 2131231045;
  
  public static final int all_line_direction_up = 2131231046;
  
  public static final int all_line_download = 2131231047;
  
  public static final int all_line_drag = 2131231048;
  
  public static final int all_line_drag_16dp = 2131231049;
  
  public static final int all_line_dragin = 2131231050;
  
  public static final int all_line_edit = 2131231051;
  
  public static final int all_line_edit_14dp = 2131231052;
  
  public static final int all_line_edit_16dp = 2131231053;
  
  public static final int all_line_exit = 2131231054;
  
  public static final int all_line_expanded = 2131231055;
  
  public static final int all_line_expanded_12dp = 2131231056;
  
  public static final int all_line_expanded_16dp = 2131231057;
  
  public static final int all_line_fee = 2131231058;
  
  public static final int all_line_fee_setting = 2131231059;
  
  public static final int all_line_fiat = 2131231060;
  
  public static final int all_line_file_20dp = 2131231061;
  
  public static final int all_line_filedown = 2131231062;
  
  public static final int all_line_fileup = 2131231063;
  
  public static final int all_line_filter = 2131231064;
  
  public static final int all_line_floating_window = 2131231065;
  
  public static final int all_line_form = 2131231066;
  
  public static final int all_line_future = 2131231067;
  
  public static final int all_line_futures = 2131231068;
  
  public static final int all_line_help_20dp = 2131231069;
  
  public static final int all_line_info = 2131231070;
  
  public static final int all_line_info_12dp = 2131231071;
  
  public static final int all_line_k_line = 2131231072;
  
  public static final int all_line_like = 2131231073;
  
  public static final int all_line_list = 2131231074;
  
  public static final int all_line_list_16dp = 2131231075;
  
  public static final int all_line_list_18dp = 2131231076;
  
  public static final int all_line_list_20dp = 2131231077;
  
  public static final int all_line_loading = 2131231078;
  
  public static final int all_line_location_primary_18dp = 2131231079;
  
  public static final int all_line_lock = 2131231080;
  
  public static final int all_line_manual = 2131231081;
  
  public static final int all_line_menu_entrust = 2131231082;
  
  public static final int all_line_menu_order = 2131231083;
  
  public static final int all_line_message = 2131231084;
  
  public static final int all_line_minimize = 2131231085;
  
  public static final int all_line_minus = 2131231086;
  
  public static final int all_line_more = 2131231087;
  
  public static final int all_line_more_20dp = 2131231088;
  
  public static final int all_line_move = 2131231089;
  
  public static final int all_line_news = 2131231090;
  
  public static final int all_line_order = 2131231091;
  
  public static final int all_line_order_18dp = 2131231092;
  
  public static final int all_line_pause = 2131231093;
  
  public static final int all_line_phone = 2131231094;
  
  public static final int all_line_play = 2131231095;
  
  public static final int all_line_plus = 2131231096;
  
  public static final int all_line_plus_20dp = 2131231097;
  
  public static final int all_line_preferences = 2131231098;
  
  public static final int all_line_quantify = 2131231099;
  
  public static final int all_line_question = 2131231100;
  
  public static final int all_line_question_10dp = 2131231101;
  
  public static final int all_line_question_20dp = 2131231102;
  
  /**
   * all_line_question_tertiary, _14dp and _16dp are 2131231103, 2131231104 and 2131231105. They
   * are separate from all_line_question, _10dp and _20dp just above, which hold 2131231100 to
   * 2131231102. Both groups begin with all_line_question, so a lookup keyed by size alone is
   * ambiguous unless it also keys on the tertiary part of the name.
   */
  public static final int all_line_question_tertiary = 2131231103;
  
  public static final int all_line_question_tertiary_14dp = 2131231104;
  
  public static final int all_line_question_tertiary_16dp = 2131231105;
  
  public static final int all_line_recurring_buy = 2131231106;
  
  public static final int all_line_redo = 2131231107;
  
  public static final int all_line_restart = 2131231108;
  
  public static final int all_line_risk_limit = 2131231109;
  
  public static final int all_line_scan = 2131231110;
  
  public static final int all_line_scan_20dp = 2131231111;
  
  public static final int all_line_search = 2131231112;
  
  public static final int all_line_search_16dp = 2131231113;
  
  public static final int all_line_security = 2131231114;
  
  public static final int all_line_service = 2131231115;
  
  public static final int all_line_service_20dp = 2131231116;
  
  public static final int all_line_setting = 2131231117;
  
  public static final int all_line_setting_20dp = 2131231118;
  
  public static final int all_line_share = 2131231119;
  
  public static final int all_line_share_16dp = 2131231120;
  
  public static final int all_line_share_20dp = 2131231121;
  
  public static final int all_line_show = 2131231122;
  
  public static final int all_line_sort = 2131231123;
  
  public static final int all_line_spot = 2131231124;
  
  public static final int all_line_star = 2131231125;
  
  public static final int all_line_step_forward = 2131231126;
  
  public static final int all_line_stop = 2131231127;
  
  public static final int all_line_swap = 2131231128;
  
  public static final int all_line_swap_12dp = 2131231129;
  
  public static final int all_line_tag = 2131231130;
  
  public static final int all_line_tip_16dp = 2131231131;
  
  public static final int all_line_tips_14dp = 2131231132;
  
  public static final int all_line_trading_fee = 2131231133;
  
  public static final int all_line_transfer = 2131231134;
  
  public static final int all_line_trend = 2131231135;
  
  public static final int all_line_tutorial = 2131231136;
  
  public static final int all_line_uncollect = 2131231137;
  
  public static final int all_line_undo = 2131231138;
  
  public static final int all_line_unlock = 2131231139;
  
  public static final int all_line_upload = 2131231140;
  
  public static final int all_line_user = 2131231141;
  
  public static final int all_line_user_add = 2131231142;
  
  public static final int all_line_user_switch = 2131231143;
  
  public static final int all_line_user_switch_20dp = 2131231144;
  
  public static final int all_line_voice = 2131231145;
  
  public static final int all_line_voucher = 2131231146;
  
  public static final int all_line_voucher_18dp = 2131231147;
  
  public static final int all_line_wallet = 2131231148;
  
  public static final int all_line_wallet_20dp = 2131231149;
  
  public static final int all_list_back_top = 2131231150;
  
  public static final int all_logo_24dp = 2131231151;
  
  public static final int all_logo_share_top_with_text = 2131231152;
  
  public static final int all_logo_text = 2131231153;
  
  public static final int all_logo_watermark_32 = 2131231154;
  
  public static final int all_logo_watermark_dark_32 = 2131231155;
  
  public static final int all_logo_watermark_with_text = 2131231156;
  
  public static final int all_logo_with_text = 2131231157;
  
  public static final int all_logo_with_text_white = 2131231158;
  
  /**
   * The six all_order_type_ fields hold 2131231159 to 2131231164. Because they are constant
   * variables, they can serve as case labels in a Java switch over an int identifier. For example,
   * a case for all_order_type_trigger matches 2131231164. The same switch cannot use a computed
   * value such as all_order_type_limit + 5 as a label unless that expression is itself constant,
   * which it is in Java, though it only names the same drawable by accident of the numbering.
   */
  public static final int all_order_type_limit = 2131231159;
  
  public static final int all_order_type_market = 2131231160;
  
  public static final int all_order_type_post_only = 2131231161;
  
  public static final int all_order_type_size_by_loss = 2131231162;
  
  public static final int all_order_type_trailing_stop = 2131231163;
  
  public static final int all_order_type_trigger = 2131231164;
  
  /**
   * all_outlined_direction_right and its 12dp form hold 2131231165 and 2131231166. They are
   * distinct from all_line_direction_right and all_fill_caret_right earlier, so swapping the
   * drawing style means naming a field from a different prefix, not adjusting a number.
   */
  public static final int all_outlined_direction_right = 2131231165;
  
  public static final int all_outlined_direction_right_12dp = 2131231166;
  
  public static final int all_outlined_transfer = 2131231167;
  
  public static final int all_outlined_withdraw = 2131231168;
  
  public static final int all_segmented_item_selected_buy = 2131231169;
  
  public static final int all_segmented_item_selected_sell = 2131231170;
  
  public static final int all_sort_18dp = 2131231171;
  
  public static final int all_sort_20dp = 2131231172;
  
  public static final int all_star = 2131231173;
  
  public static final int all_video_play_60dp = 2131231174;
  
  /**
   * The analysis_ and analyze_ prefixes are spelled differently and sort apart.
   * analysis_today_pnl_selected ends at 2131231189 and analyze_arrow_left starts at 2131231190, so
   * a text search on one spelling will not find fields of the other.
   */
  public static final int analysis_equity_trend_normal = 2131231175;
  
  public static final int analysis_equity_trend_selected = 2131231176;
  
  public static final int analysis_pnl_barchart_selected_state = 2131231177;
  
  public static final int analysis_pnl_bg_future = 2131231178;
  
  public static final int analysis_pnl_bg_future_rate = 2131231179;
  
  public static final int analysis_pnl_future_lump_blue = 2131231180;
  
  public static final int analysis_pnl_future_lump_blue2 = 2131231181;
  
  public static final int analysis_pnl_future_lump_down = 2131231182;
  
  public static final int analysis_pnl_future_lump_up = 2131231183;
  
  public static final int analysis_pnl_future_lump_yellow = 2131231184;
  
  public static final int analysis_pnl_future_lump_yellow2 = 2131231185;
  
  public static final int analysis_pnl_guide_arrow_top = 2131231186;
  
  public static final int analysis_pnl_share_pop_close = 2131231187;
  
  public static final int analysis_today_pnl_normal = 2131231188;
  
  public static final int analysis_today_pnl_selected = 2131231189;
  
  public static final int analyze_arrow_left = 2131231190;
  
  public static final int analyze_arrow_right = 2131231191;
  
  public static final int analyze_cumulative_pnl_normal = 2131231192;
  
  public static final int analyze_cumulative_pnl_selected = 2131231193;
  
  public static final int asset_little_exchange = 2131231194;
  
  public static final int asset_little_exchange_16 = 2131231195;
  
  public static final int assets_analysis_pnl = 2131231196;
  
  public static final int assets_analysis_pnl_alpha30 = 2131231197;
  
  public static final int assets_blockchain_paused = 2131231198;
  
  public static final int assets_chart_bg = 2131231199;
  
  public static final int assets_distribute_disable_18dp = 2131231200;
  
  public static final int assets_distribute_enable_18dp = 2131231201;
  
  public static final int assets_distribution_24dp = 2131231202;
  
  /**
   * The eight assets_distribution_point fields run from 2131231203 for point1 to 2131231210 for
   * point8, one apart. So in this listing point1 + (n - 1) gives pointn for n from 1 to 8, and n =
   * 9 would land on assets_distribution_share at 2131231211. An array indexed by n from the eight
   * named fields avoids that overrun and keeps working if the numbering shifts.
   */
  public static final int assets_distribution_point1 = 2131231203;
  
  public static final int assets_distribution_point2 = 2131231204;
  
  public static final int assets_distribution_point3 = 2131231205;
  
  public static final int assets_distribution_point4 = 2131231206;
  
  public static final int assets_distribution_point5 = 2131231207;
  
  public static final int assets_distribution_point6 = 2131231208;
  
  public static final int assets_distribution_point7 = 2131231209;
  
  public static final int assets_distribution_point8 = 2131231210;
  
  public static final int assets_distribution_share = 2131231211;
  
  public static final int assets_earn_record = 2131231212;
  
  public static final int assets_fait = 2131231213;
  
  public static final int assets_futures = 2131231214;
  
  public static final int assets_record_complete_16dp = 2131231215;
  
  public static final int assets_record_processing_18dp = 2131231216;
  
  public static final int assets_reward_center = 2131231217;
  
  public static final int assets_spot = 2131231218;
  
  public static final int audit_failure = 2131231219;
  
  public static final int auth_pic_google_160_dark = 2131231220;
  
  public static final int auth_pic_google_160_light = 2131231221;
  
  public static final int authorize_logo = 2131231222;
  
  public static final int avd_hide_password = 2131231223;
  
  public static final int avd_show_password = 2131231224;
  
  public static final int barchart_selected_state = 2131231225;
  
  /**
   * The numbering can jump: bg_gray_toast_corners_shape holds 2131231226 and the next field,
   * bg_ring_app_switch_container, holds 2131231230. This is why no field's value can be derived by
   * counting fields from the top of the listing.
   */
  public static final int bg_gray_toast_corners_shape = 2131231226;
  
  public static final int bg_ring_app_switch_container = 2131231230;
  
  public static final int btn_checkbox_checked_mtrl = 2131231233;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231234;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231235;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231236;
  
  public static final int btn_radio_off_mtrl = 2131231237;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231238;
  
  public static final int btn_radio_on_mtrl = 2131231239;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231240;
  
  public static final int button_bg_default_corner_4dp = 2131231241;
  
  public static final int calendar_selected_state = 2131231242;
  
  public static final int checkbox_checked = 2131231243;
  
  public static final int checkbox_checked_small = 2131231244;
  
  public static final int checkbox_default = 2131231245;
  
  public static final int checkbox_default_small = 2131231246;
  
  public static final int checkbox_disable = 2131231247;
  
  public static final int checkbox_disable_checked = 2131231248;
  
  public static final int checkbox_disable_checked_small = 2131231249;
  
  public static final int checkbox_disable_small = 2131231250;
  
  /**
   * clear_editic_text_clear_12dp holds 2131231251 and compat_splash_screen on the next field holds
   * 2131231271, a step of 20. Any table that maps an identifier back to its name needs the
   * explicit pairs from this listing, not an offset from the first field.
   */
  public static final int clear_editic_text_clear_12dp = 2131231251;
  
  public static final int compat_splash_screen = 2131231271;
  
  public static final int compat_splash_screen_no_icon_background = 2131231272;
  
  public static final int contract_coupons_icon = 2131231273;
  
  public static final int currency_official_blockchain = 2131231274;
  
  public static final int currency_official_simple_doc = 2131231275;
  
  public static final int currency_official_website = 2131231276;
  
  public static final int custom_service_close = 2131231277;
  
  public static final int customer_service_zoom_in = 2131231278;
  
  /**
   * The six depth_trade_area_position_ fields cover left and right, each with buy, buy_sell and
   * sell, and take 2131231279 through 2131231284 in that order. A two-key choice such as side and
   * type has to be spelled out as six cases, because the value order puts all three left fields
   * before any right field.
   */
  public static final int depth_trade_area_position_left_type_buy = 2131231279;
  
  public static final int depth_trade_area_position_left_type_buy_sell = 2131231280;
  
  public static final int depth_trade_area_position_left_type_sell = 2131231281;
  
  public static final int depth_trade_area_position_right_type_buy = 2131231282;
  
  public static final int depth_trade_area_position_right_type_buy_sell = 2131231283;
  
  public static final int depth_trade_area_position_right_type_sell = 2131231284;
  
  public static final int design_fab_background = 2131231285;
  
  public static final int design_ic_visibility = 2131231286;
  
  public static final int design_ic_visibility_off = 2131231287;
  
  public static final int design_password_eye = 2131231288;
  
  public static final int design_snackbar_background = 2131231289;
  
  public static final int dex_placeholder_symbols = 2131231290;
  
  public static final int dex_pump_fun = 2131231291;
  
  /**
   * divider_flexbox_contract_order is 2131231292 and features_menu_beginner_benefits on the next
   * field is 2131231372, a step of 80. This is the largest jump so far in the listing and rules
   * out treating the range of values as dense.
   */
  public static final int divider_flexbox_contract_order = 2131231292;
  
  public static final int features_menu_beginner_benefits = 2131231372;
  
  public static final int features_menu_calculator = 2131231373;
  
  public static final int features_menu_contract_alert = 2131231374;
  
  public static final int features_menu_contract_demo_trading = 2131231375;
  
  public static final int features_menu_contract_reward_center = 2131231376;
  
  public static final int features_menu_contract_tutorial = 2131231377;
  
  public static final int features_menu_copy_trade = 2131231378;
  
  public static final int features_menu_deposit = 2131231379;
  
  public static final int features_menu_feature_fee = 2131231380;
  
  public static final int features_menu_futures_calm = 2131231381;
  
  public static final int features_menu_guide = 2131231382;
  
  public static final int features_menu_info = 2131231383;
  
  public static final int features_menu_preferences = 2131231384;
  
  public static final int features_menu_tap_trading = 2131231385;
  
  public static final int features_menu_trade_analysis = 2131231386;
  
  public static final int features_menu_trade_record = 2131231387;
  
  public static final int features_menu_transaction_tutorial = 2131231388;
  
  public static final int features_menu_transfer = 2131231389;
  
  public static final int features_menu_voucher_center = 2131231390;
  
  public static final int futures_calculate_vertical_switch = 2131231393;
  
  public static final int futures_coupons_safety = 2131231394;
  
  public static final int futures_filter_16dp = 2131231395;
  
  public static final int futures_kline_price_switch = 2131231396;
  
  public static final int futures_liquidity_mkt_open = 2131231397;
  
  public static final int futures_liquidity_offhour = 2131231398;
  
  public static final int futures_liquidity_overnight = 2131231399;
  
  public static final int futures_liquidity_post_mkt = 2131231400;
  
  public static final int futures_liquidity_pre_market = 2131231401;
  
  public static final int futures_list_12dp = 2131231402;
  
  public static final int futures_maintenance_margin_rate = 2131231403;
  
  public static final int futures_pic_demo_trading_bonus_scale = 2131231404;
  
  public static final int futures_position_mode_guide = 2131231405;
  
  public static final int futures_reverse_connect_arrow_16dp = 2131231406;
  
  public static final int futures_stop_loss_reverse = 2131231407;
  
  public static final int futures_stop_loss_reverse_fail = 2131231408;
  
  public static final int futures_stop_loss_reverse_success = 2131231409;
  
  /**
   * The futures_tip_entrust_ names do not follow the all_order_type_ names one for one: there are
   * _limit_buy, _market, _post_only_buy, _size_by_loss, _trarailing_stop_buy and _trigger. Code
   * that maps an order type to a tip must spell each field exactly as it stands here, including
   * trarailing.
   */
  public static final int futures_tip_entrust_limit_buy = 2131231410;
  
  public static final int futures_tip_entrust_market = 2131231411;
  
  public static final int futures_tip_entrust_post_only_buy = 2131231412;
  
  public static final int futures_tip_entrust_size_by_loss = 2131231413;
  
  public static final int futures_tip_entrust_trarailing_stop_buy = 2131231414;
  
  public static final int futures_tip_entrust_trigger = 2131231415;
  
  public static final int futures_transfer_arrow_right = 2131231416;
  
  public static final int gesture_guidance = 2131231417;
  
  /**
   * green_increase_buyandsell_handle_right is 2131231420 while gesture_guidance just above is
   * 2131231417, another jump in the numbering inside an otherwise one-step run.
   */
  public static final int green_increase_buyandsell_handle_right = 2131231420;
  
  public static final int home_announcement_menu_list_20dp = 2131231421;
  
  public static final int home_bg_card = 2131231422;
  
  public static final int home_bottom_edit_bar_bg = 2131231423;
  
  public static final int home_bubble_arrow_right = 2131231424;
  
  public static final int home_bubble_tail = 2131231425;
  
  public static final int home_edit_item_del_icon = 2131231426;
  
  public static final int home_feature_dot = 2131231427;
  
  /**
   * The two home_feature_tag_30_percent fields, plain and _turkey, are 2131231428 and 2131231429.
   * Choosing between them is a matter of naming one field or the other; nothing in this class
   * selects a variant automatically.
   */
  public static final int home_feature_tag_30_percent = 2131231428;
  
  public static final int home_feature_tag_30_percent_turkey = 2131231429;
  
  public static final int home_feature_tag_hot = 2131231430;
  
  public static final int home_feature_tag_new = 2131231431;
  
  public static final int home_features_edit = 2131231432;
  
  public static final int home_features_more = 2131231433;
  
  public static final int home_quick_menu_card_big_coinlist = 2131231434;
  
  public static final int home_quick_menu_card_large = 2131231435;
  
  public static final int home_quick_menu_card_small = 2131231436;
  
  public static final int home_quick_menu_card_small_coinlist = 2131231437;
  
  public static final int home_quick_menu_edit = 2131231438;
  
  public static final int home_quick_menu_remove = 2131231439;
  
  public static final int home_selector_quick_menu_size = 2131231440;
  
  public static final int home_toolbar_new_internal_dot = 2131231441;
  
  public static final int home_toolbar_new_internal_dot_collapse = 2131231442;
  
  public static final int home_toolbar_news_internal = 2131231443;
  
  public static final int home_toolbar_search = 2131231444;
  
  public static final int home_user_center = 2131231445;
  
  public static final int ic_arrow_back_black_24 = 2131231446;
  
  public static final int ic_call_answer = 2131231448;
  
  public static final int ic_call_answer_low = 2131231449;
  
  public static final int ic_call_answer_video = 2131231450;
  
  public static final int ic_call_answer_video_low = 2131231451;
  
  public static final int ic_call_decline = 2131231452;
  
  public static final int ic_call_decline_low = 2131231453;
  
  public static final int ic_clear_black_24 = 2131231454;
  
  public static final int ic_clock_black_24dp = 2131231455;
  
  public static final int ic_keyboard_black_24dp = 2131231460;
  
  public static final int ic_m3_chip_check = 2131231464;
  
  public static final int ic_m3_chip_checked_circle = 2131231465;
  
  public static final int ic_m3_chip_close = 2131231466;
  
  public static final int ic_mtrl_checked_circle = 2131231467;
  
  public static final int ic_mtrl_chip_checked_black = 2131231468;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231469;
  
  public static final int ic_mtrl_chip_close_circle = 2131231470;
  
  public static final int ic_search_black_24 = 2131231475;
  
  public static final int ic_withdraw_dot = 2131231477;
  
  public static final int icon_background = 2131231478;
  
  public static final int indeterminate_static = 2131231479;
  
  public static final int input_address_list = 2131231480;
  
  public static final int input_clean_12dp = 2131231481;
  
  public static final int input_clean_14dp = 2131231482;
  
  public static final int input_clean_16dp = 2131231483;
  
  public static final int input_text_add = 2131231484;
  
  public static final int input_text_minus = 2131231485;
  
  public static final int isb_indicator_rounded_corners = 2131231486;
  
  /**
   * The kcahrt_draw_tools_ fields from here to 2131231495 and the kchart_ fields that follow are
   * separate prefixes as spelled. kchart_draw_tools_locked at 2131231516 sits apart from
   * kcahrt_draw_tools_unlock at 2131231494, so a pair of lock and unlock icons spans both
   * spellings and both must be referenced by their exact names.
   */
  public static final int kcahrt_draw_tools_delete = 2131231492;
  
  public static final int kcahrt_draw_tools_move = 2131231493;
  
  public static final int kcahrt_draw_tools_unlock = 2131231494;
  
  public static final int kcahrt_draw_tools_view_more = 2131231495;
  
  public static final int kchart_arrow_small_down = 2131231496;
  
  public static final int kchart_arrow_small_up = 2131231497;
  
  public static final int kchart_bg_load_more = 2131231498;
  
  public static final int kchart_continuous_draw = 2131231499;
  
  public static final int kchart_countdown_preview = 2131231500;
  
  public static final int kchart_draw_clean = 2131231501;
  
  public static final int kchart_draw_exit = 2131231502;
  
  public static final int kchart_draw_five_waves = 2131231503;
  
  public static final int kchart_draw_hide = 2131231504;
  
  public static final int kchart_draw_horizontal_line = 2131231505;
  
  public static final int kchart_draw_magnet = 2131231506;
  
  public static final int kchart_draw_open = 2131231507;
  
  public static final int kchart_draw_parallel = 2131231508;
  
  public static final int kchart_draw_parallelogram = 2131231509;
  
  public static final int kchart_draw_point_color_preview = 2131231510;
  
  public static final int kchart_draw_point_prevew_use_magnet = 2131231511;
  
  public static final int kchart_draw_price_line = 2131231512;
  
  public static final int kchart_draw_ray_line = 2131231513;
  
  public static final int kchart_draw_rectangle = 2131231514;
  
  public static final int kchart_draw_show = 2131231515;
  
  public static final int kchart_draw_tools_locked = 2131231516;
  
  public static final int kchart_draw_type_view_more = 2131231517;
  
  public static final int kchart_draw_vertical_line = 2131231518;
  
  public static final int kchart_draw_waves = 2131231519;
  
  public static final int kchart_fibonacci = 2131231520;
  
  public static final int kchart_order_sign_hide_18dp = 2131231521;
  
  public static final int kchart_order_sign_show_18dp = 2131231522;
  
  public static final int kchart_place_order = 2131231523;
  
  public static final int kchart_preview_kline = 2131231524;
  
  public static final int kchart_preview_popup = 2131231525;
  
  public static final int kchart_preview_popup_top = 2131231526;
  
  public static final int kchart_trend_line = 2131231527;
  
  public static final int kchart_view_more = 2131231528;
  
  public static final int kchart_yaxis_auto = 2131231529;
  
  public static final int kline_bg_chart_guid_popup = 2131231530;
  
  public static final int kline_bg_chart_guid_popup_dark = 2131231531;
  
  public static final int kline_button_selected = 2131231532;
  
  public static final int kline_candle_style_hollow_fall_preview = 2131231533;
  
  public static final int kline_candle_style_hollow_preview = 2131231534;
  
  public static final int kline_candle_style_hollow_rise_preview = 2131231535;
  
  public static final int kline_candle_style_line_preview = 2131231536;
  
  public static final int kline_candle_style_solid_preview = 2131231537;
  
  public static final int kline_chart_yaxis_scale_always_show = 2131231538;
  
  public static final int kline_chart_yaxis_scale_auto_hide = 2131231539;
  
  public static final int kline_edit_tpsl = 2131231540;
  
  public static final int kline_entrance = 2131231541;
  
  public static final int kline_fast_trade_contract = 2131231542;
  
  public static final int kline_fast_trade_spot = 2131231543;
  
  public static final int kline_fullscreen = 2131231544;
  
  public static final int kline_fullscreen_close = 2131231545;
  
  public static final int kline_liquidate_preview = 2131231546;
  
  /**
   * The four kline_mini_position_ corners are 2131231547 for bottom_left, 2131231548 for
   * bottom_right, 2131231549 for top_left and 2131231550 for top_right. The order is by name,
   * bottom before top, so a corner index in any other order needs an explicit mapping.
   */
  public static final int kline_mini_position_bottom_left = 2131231547;
  
  public static final int kline_mini_position_bottom_right = 2131231548;
  
  public static final int kline_mini_position_top_left = 2131231549;
  
  public static final int kline_mini_position_top_right = 2131231550;
  
  public static final int kline_notice_20dp = 2131231551;
  
  public static final int kline_reverse = 2131231552;
  
  public static final int kline_setting_bg_indicator_color_select_popup_dark = 2131231553;
  
  public static final int kline_setting_bg_indicator_color_select_popup_light = 2131231554;
  
  public static final int kline_setting_bg_indicator_width_select_popup_dark = 2131231555;
  
  public static final int kline_setting_bg_indicator_width_select_popup_light = 2131231556;
  
  public static final int kline_setting_indicators_info = 2131231557;
  
  public static final int kline_setting_item_selected = 2131231558;
  
  /**
   * kline_setting_ma_width_preview1 to 3 hold 2131231559 to 2131231561. The suffix 1, 2 or 3 is
   * part of the name and does not equal an offset from any base value; preview1 minus 1 is
   * 2131231558, which is kline_setting_item_selected.
   */
  public static final int kline_setting_ma_width_preview1 = 2131231559;
  
  public static final int kline_setting_ma_width_preview2 = 2131231560;
  
  public static final int kline_setting_ma_width_preview3 = 2131231561;
  
  public static final int kline_settings_auto_scale = 2131231562;
  
  public static final int kline_settings_drawing = 2131231563;
  
  public static final int kline_settings_indicators = 2131231564;
  
  public static final int kline_settings_pop_up_tips = 2131231565;
  
  public static final int kline_settings_popup_tip = 2131231566;
  
  public static final int kline_settings_theme_dark = 2131231567;
  
  public static final int kline_settings_theme_follow_app = 2131231568;
  
  public static final int kline_settings_theme_light = 2131231569;
  
  public static final int kline_spot_open_order_indicator_up = 2131231570;
  
  public static final int kline_view_more = 2131231571;
  
  public static final int kyc_photo_add = 2131231572;
  
  public static final int kyc_tips_item_dot_8dp = 2131231573;
  
  public static final int letter_notice = 2131231574;
  
  public static final int letter_notice_close_icon = 2131231575;
  
  public static final int letter_push_notice_bg_dark = 2131231576;
  
  public static final int letter_push_notice_bg_light = 2131231577;
  
  public static final int letter_unread = 2131231578;
  
  public static final int loading_layer = 2131231579;
  
  public static final int loading_toast = 2131231580;
  
  public static final int m3_avd_hide_password = 2131231581;
  
  public static final int m3_avd_show_password = 2131231582;
  
  public static final int m3_bottom_sheet_drag_handle = 2131231583;
  
  public static final int m3_password_eye = 2131231584;
  
  public static final int m3_popupmenu_background_overlay = 2131231585;
  
  public static final int m3_radiobutton_ripple = 2131231586;
  
  public static final int m3_selection_control_ripple = 2131231587;
  
  public static final int m3_tabs_background = 2131231588;
  
  public static final int m3_tabs_line_indicator = 2131231589;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231590;
  
  public static final int m3_tabs_transparent_background = 2131231591;
  
  public static final int main_progressbar_background = 2131231592;
  
  public static final int marker_bg_tooltip_corner_6dp = 2131231593;
  
  public static final int market_add_to_favorites = 2131231594;
  
  public static final int market_alert_rate_down = 2131231595;
  
  public static final int market_alert_rate_up = 2131231596;
  
  public static final int market_collected_batch_move = 2131231597;
  
  public static final int market_plate_expand_menu = 2131231598;
  
  /**
   * market_star_checked at 2131231599 and marktet_star_unchecked at 2131231600 are spelled with
   * different prefixes. Code that toggles a star between checked and unchecked has to reference
   * both exact names.
   */
  public static final int market_star_checked = 2131231599;
  
  public static final int marktet_star_unchecked = 2131231600;
  
  public static final int marquee_bg_left_shadow = 2131231601;
  
  public static final int marquee_bg_right_shadow = 2131231602;
  
  public static final int material_cursor_drawable = 2131231603;
  
  public static final int material_ic_calendar_black_24dp = 2131231604;
  
  public static final int material_ic_clear_black_24dp = 2131231605;
  
  public static final int material_ic_edit_black_24dp = 2131231606;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231607;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231608;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231609;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231610;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231611;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231612;
  
  public static final int more_feature_add = 2131231613;
  
  public static final int more_feature_add_disable = 2131231614;
  
  public static final int more_feature_empty_item = 2131231615;
  
  public static final int more_feature_reset = 2131231616;
  
  public static final int more_feature_sub = 2131231617;
  
  public static final int more_pnl_data_arrow_icon = 2131231618;
  
  public static final int mtrl_bottomsheet_drag_handle = 2131231620;
  
  public static final int mtrl_checkbox_button = 2131231621;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231622;
  
  public static final int mtrl_checkbox_button_icon = 2131231623;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231624;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231625;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231626;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231627;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231628;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231629;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231630;
  
  public static final int mtrl_dialog_background = 2131231631;
  
  public static final int mtrl_dropdown_arrow = 2131231632;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231633;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231634;
  
  public static final int mtrl_ic_cancel = 2131231635;
  
  public static final int mtrl_ic_check_mark = 2131231636;
  
  public static final int mtrl_ic_checkbox_checked = 2131231637;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231638;
  
  public static final int mtrl_ic_error = 2131231639;
  
  public static final int mtrl_ic_indeterminate = 2131231640;
  
  public static final int mtrl_navigation_bar_item_background = 2131231641;
  
  public static final int mtrl_popupmenu_background = 2131231642;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231643;
  
  /**
   * The mtrl_switch_thumb_ family has ten fields, 2131231644 to 2131231653, named by state or by a
   * pair of states such as checked_unchecked and unchecked_checked. Each pair in both orders is
   * its own identifier, so the from and to states of a transition pick different fields.
   */
  public static final int mtrl_switch_thumb = 2131231644;
  
  public static final int mtrl_switch_thumb_checked = 2131231645;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231646;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231647;
  
  public static final int mtrl_switch_thumb_pressed = 2131231648;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231649;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231650;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231651;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231652;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231653;
  
  public static final int mtrl_switch_track = 2131231654;
  
  public static final int mtrl_switch_track_decoration = 2131231655;
  
  public static final int mtrl_tabs_default_indicator = 2131231656;
  
  public static final int navigation_empty_icon = 2131231657;
  
  public static final int network_state_arrow = 2131231658;
  
  public static final int notification_action_background = 2131231659;
  
  public static final int notification_alert_bg = 2131231660;
  
  public static final int notification_bg = 2131231661;
  
  public static final int notification_bg_low = 2131231662;
  
  public static final int notification_bg_low_normal = 2131231663;
  
  public static final int notification_bg_low_pressed = 2131231664;
  
  public static final int notification_bg_normal = 2131231665;
  
  public static final int notification_bg_normal_pressed = 2131231666;
  
  public static final int notification_icon_background = 2131231667;
  
  public static final int notification_logo = 2131231668;
  
  public static final int notification_oversize_large_icon_bg = 2131231669;
  
  public static final int notification_template_icon_bg = 2131231670;
  
  public static final int notification_template_icon_low_bg = 2131231671;
  
  public static final int notification_tile_bg = 2131231672;
  
  public static final int notify_panel_notification_icon_bg = 2131231673;
  
  public static final int novice_play = 2131231674;
  
  /**
   * The ob_ fields from here to ob_zw each pair the prefix with a two-letter suffix. The values
   * run without a break from 2131231675 for ob_ad to 2131231926 for ob_zw, 252 fields and 252
   * consecutive numbers. A lookup from a suffix string to an identifier still needs the field
   * names, because the suffixes do not form a continuous sequence and cannot be turned into an
   * offset.
   */
  public static final int ob_ad = 2131231675;
  
  public static final int ob_ae = 2131231676;
  
  public static final int ob_af = 2131231677;
  
  public static final int ob_ag = 2131231678;
  
  public static final int ob_ai = 2131231679;
  
  public static final int ob_al = 2131231680;
  
  public static final int ob_am = 2131231681;
  
  public static final int ob_ao = 2131231682;
  
  public static final int ob_aq = 2131231683;
  
  public static final int ob_ar = 2131231684;
  
  public static final int ob_as = 2131231685;
  
  public static final int ob_at = 2131231686;
  
  public static final int ob_au = 2131231687;
  
  public static final int ob_aw = 2131231688;
  
  public static final int ob_ax = 2131231689;
  
  public static final int ob_az = 2131231690;
  
  public static final int ob_ba = 2131231691;
  
  public static final int ob_bb = 2131231692;
  
  public static final int ob_bd = 2131231693;
  
  public static final int ob_be = 2131231694;
  
  public static final int ob_bf = 2131231695;
  
  public static final int ob_bg = 2131231696;
  
  public static final int ob_bh = 2131231697;
  
  public static final int ob_bi = 2131231698;
  
  public static final int ob_bj = 2131231699;
  
  public static final int ob_bl = 2131231700;
  
  public static final int ob_bm = 2131231701;
  
  public static final int ob_bn = 2131231702;
  
  public static final int ob_bo = 2131231703;
  
  public static final int ob_bq = 2131231704;
  
  public static final int ob_br = 2131231705;
  
  public static final int ob_bs = 2131231706;
  
  public static final int ob_bt = 2131231707;
  
  public static final int ob_bv = 2131231708;
  
  public static final int ob_bw = 2131231709;
  
  public static final int ob_by = 2131231710;
  
  public static final int ob_bz = 2131231711;
  
  public static final int ob_ca = 2131231712;
  
  public static final int ob_cc = 2131231713;
  
  public static final int ob_cd = 2131231714;
  
  public static final int ob_cf = 2131231715;
  
  public static final int ob_cg = 2131231716;
  
  public static final int ob_ch = 2131231717;
  
  public static final int ob_ci = 2131231718;
  
  public static final int ob_ck = 2131231719;
  
  public static final int ob_cl = 2131231720;
  
  public static final int ob_cm = 2131231721;
  
  public static final int ob_cn = 2131231722;
  
  public static final int ob_co = 2131231723;
  
  public static final int ob_cr = 2131231724;
  
  public static final int ob_cu = 2131231725;
  
  public static final int ob_cv = 2131231726;
  
  public static final int ob_cw = 2131231727;
  
  public static final int ob_cx = 2131231728;
  
  public static final int ob_cy = 2131231729;
  
  public static final int ob_cz = 2131231730;
  
  public static final int ob_de = 2131231731;
  
  public static final int ob_dj = 2131231732;
  
  public static final int ob_dk = 2131231733;
  
  public static final int ob_dm = 2131231734;
  
  public static final int ob_do = 2131231735;
  
  public static final int ob_dz = 2131231736;
  
  public static final int ob_ec = 2131231737;
  
  public static final int ob_ee = 2131231738;
  
  public static final int ob_eg = 2131231739;
  
  public static final int ob_eh = 2131231740;
  
  public static final int ob_er = 2131231741;
  
  public static final int ob_es = 2131231742;
  
  public static final int ob_et = 2131231743;
  
  public static final int ob_fi = 2131231744;
  
  public static final int ob_fj = 2131231745;
  
  public static final int ob_fk = 2131231746;
  
  public static final int ob_fm = 2131231747;
  
  public static final int ob_fo = 2131231748;
  
  public static final int ob_fr = 2131231749;
  
  public static final int ob_ga = 2131231750;
  
  public static final int ob_gb = 2131231751;
  
  public static final int ob_gd = 2131231752;
  
  public static final int ob_ge = 2131231753;
  
  public static final int ob_gf = 2131231754;
  
  public static final int ob_gg = 2131231755;
  
  public static final int ob_gh = 2131231756;
  
  public static final int ob_gi = 2131231757;
  
  public static final int ob_gl = 2131231758;
  
  public static final int ob_gm = 2131231759;
  
  public static final int ob_gn = 2131231760;
  
  public static final int ob_gp = 2131231761;
  
  public static final int ob_gq = 2131231762;
  
  public static final int ob_gr = 2131231763;
  
  public static final int ob_gs = 2131231764;
  
  public static final int ob_gt = 2131231765;
  
  public static final int ob_gu = 2131231766;
  
  public static final int ob_gw = 2131231767;
  
  public static final int ob_gy = 2131231768;
  
  public static final int ob_hk = 2131231769;
  
  public static final int ob_hm = 2131231770;
  
  public static final int ob_hn = 2131231771;
  
  public static final int ob_hr = 2131231772;
  
  public static final int ob_ht = 2131231773;
  
  public static final int ob_hu = 2131231774;
  
  public static final int ob_id = 2131231775;
  
  public static final int ob_ie = 2131231776;
  
  public static final int ob_il = 2131231777;
  
  public static final int ob_im = 2131231778;
  
  public static final int ob_in = 2131231779;
  
  public static final int ob_io = 2131231780;
  
  public static final int ob_iq = 2131231781;
  
  public static final int ob_ir = 2131231782;
  
  public static final int ob_is = 2131231783;
  
  public static final int ob_it = 2131231784;
  
  public static final int ob_je = 2131231785;
  
  public static final int ob_jm = 2131231786;
  
  public static final int ob_jo = 2131231787;
  
  public static final int ob_jp = 2131231788;
  
  public static final int ob_ke = 2131231789;
  
  public static final int ob_kg = 2131231790;
  
  public static final int ob_kh = 2131231791;
  
  public static final int ob_ki = 2131231792;
  
  public static final int ob_km = 2131231793;
  
  public static final int ob_kn = 2131231794;
  
  public static final int ob_kp = 2131231795;
  
  public static final int ob_kr = 2131231796;
  
  public static final int ob_kw = 2131231797;
  
  public static final int ob_ky = 2131231798;
  
  public static final int ob_kz = 2131231799;
  
  public static final int ob_la = 2131231800;
  
  public static final int ob_lb = 2131231801;
  
  public static final int ob_lc = 2131231802;
  
  public static final int ob_li = 2131231803;
  
  public static final int ob_lk = 2131231804;
  
  public static final int ob_lr = 2131231805;
  
  public static final int ob_ls = 2131231806;
  
  public static final int ob_lt = 2131231807;
  
  public static final int ob_lu = 2131231808;
  
  public static final int ob_lv = 2131231809;
  
  public static final int ob_ly = 2131231810;
  
  public static final int ob_ma = 2131231811;
  
  public static final int ob_mc = 2131231812;
  
  public static final int ob_md = 2131231813;
  
  public static final int ob_me = 2131231814;
  
  public static final int ob_mf = 2131231815;
  
  public static final int ob_mg = 2131231816;
  
  public static final int ob_mh = 2131231817;
  
  public static final int ob_mk = 2131231818;
  
  public static final int ob_ml = 2131231819;
  
  public static final int ob_mm = 2131231820;
  
  public static final int ob_mn = 2131231821;
  
  public static final int ob_mo = 2131231822;
  
  public static final int ob_mp = 2131231823;
  
  public static final int ob_mq = 2131231824;
  
  public static final int ob_mr = 2131231825;
  
  public static final int ob_ms = 2131231826;
  
  public static final int ob_mt = 2131231827;
  
  public static final int ob_mu = 2131231828;
  
  public static final int ob_mv = 2131231829;
  
  public static final int ob_mw = 2131231830;
  
  public static final int ob_mx = 2131231831;
  
  public static final int ob_my = 2131231832;
  
  public static final int ob_mz = 2131231833;
  
  public static final int ob_na = 2131231834;
  
  public static final int ob_nc = 2131231835;
  
  public static final int ob_ne = 2131231836;
  
  public static final int ob_nf = 2131231837;
  
  public static final int ob_ng = 2131231838;
  
  public static final int ob_ni = 2131231839;
  
  public static final int ob_nl = 2131231840;
  
  public static final int ob_no = 2131231841;
  
  public static final int ob_np = 2131231842;
  
  public static final int ob_nr = 2131231843;
  
  public static final int ob_nu = 2131231844;
  
  public static final int ob_nz = 2131231845;
  
  public static final int ob_om = 2131231846;
  
  /**
   * ob_other is not placed at either end of the ob_ range. Its value 2131231847 lies between ob_om
   * at 2131231846 and ob_pa at 2131231848. A fallback that wants this field must name it; taking
   * the first or last ob_ value gives ob_ad or ob_zw instead.
   */
  public static final int ob_other = 2131231847;
  
  public static final int ob_pa = 2131231848;
  
  public static final int ob_pe = 2131231849;
  
  public static final int ob_pf = 2131231850;
  
  public static final int ob_pg = 2131231851;
  
  public static final int ob_ph = 2131231852;
  
  public static final int ob_pk = 2131231853;
  
  public static final int ob_pl = 2131231854;
  
  public static final int ob_pm = 2131231855;
  
  public static final int ob_pn = 2131231856;
  
  public static final int ob_pr = 2131231857;
  
  public static final int ob_ps = 2131231858;
  
  public static final int ob_pt = 2131231859;
  
  public static final int ob_pw = 2131231860;
  
  public static final int ob_py = 2131231861;
  
  public static final int ob_qa = 2131231862;
  
  public static final int ob_re = 2131231863;
  
  public static final int ob_ro = 2131231864;
  
  public static final int ob_rs = 2131231865;
  
  public static final int ob_ru = 2131231866;
  
  public static final int ob_rw = 2131231867;
  
  public static final int ob_sa = 2131231868;
  
  public static final int ob_sb = 2131231869;
  
  public static final int ob_sc = 2131231870;
  
  public static final int ob_sd = 2131231871;
  
  public static final int ob_se = 2131231872;
  
  public static final int ob_sg = 2131231873;
  
  public static final int ob_sh = 2131231874;
  
  public static final int ob_si = 2131231875;
  
  public static final int ob_sj = 2131231876;
  
  public static final int ob_sk = 2131231877;
  
  public static final int ob_sl = 2131231878;
  
  public static final int ob_sm = 2131231879;
  
  public static final int ob_sn = 2131231880;
  
  public static final int ob_so = 2131231881;
  
  public static final int ob_sr = 2131231882;
  
  public static final int ob_ss = 2131231883;
  
  public static final int ob_st = 2131231884;
  
  public static final int ob_sv = 2131231885;
  
  public static final int ob_sx = 2131231886;
  
  public static final int ob_sy = 2131231887;
  
  public static final int ob_sz = 2131231888;
  
  public static final int ob_tc = 2131231889;
  
  public static final int ob_td = 2131231890;
  
  public static final int ob_tf = 2131231891;
  
  public static final int ob_tg = 2131231892;
  
  public static final int ob_th = 2131231893;
  
  public static final int ob_tj = 2131231894;
  
  public static final int ob_tk = 2131231895;
  
  public static final int ob_tl = 2131231896;
  
  public static final int ob_tm = 2131231897;
  
  public static final int ob_tn = 2131231898;
  
  public static final int ob_to = 2131231899;
  
  public static final int ob_tr = 2131231900;
  
  public static final int ob_tt = 2131231901;
  
  public static final int ob_tv = 2131231902;
  
  public static final int ob_tw = 2131231903;
  
  public static final int ob_tz = 2131231904;
  
  public static final int ob_ua = 2131231905;
  
  public static final int ob_ug = 2131231906;
  
  public static final int ob_um = 2131231907;
  
  public static final int ob_us = 2131231908;
  
  public static final int ob_uy = 2131231909;
  
  public static final int ob_uz = 2131231910;
  
  public static final int ob_va = 2131231911;
  
  public static final int ob_vc = 2131231912;
  
  public static final int ob_ve = 2131231913;
  
  public static final int ob_vg = 2131231914;
  
  public static final int ob_vi = 2131231915;
  
  public static final int ob_vn = 2131231916;
  
  public static final int ob_vu = 2131231917;
  
  public static final int ob_wf = 2131231918;
  
  public static final int ob_ws = 2131231919;
  
  public static final int ob_xk = 2131231920;
  
  public static final int ob_ye = 2131231921;
  
  public static final int ob_yt = 2131231922;
  
  public static final int ob_za = 2131231923;
  
  public static final int ob_zm = 2131231924;
  
  public static final int ob_zs = 2131231925;
  
  public static final int ob_zw = 2131231926;
  
  /**
   * The oic_fill_ fields run from 2131231927 for oic_fill_add to 2131232080 for oic_fill_widget.
   * Each oic_stroke_ field below repeats one of these names in the same order. For example,
   * oic_stroke_add is 2131232081, which is oic_fill_add plus 154, and oic_stroke_widget is
   * 2131232234, oic_fill_widget plus 154. Switching style by adding 154 works only for this
   * listing; a name-to-name map keeps working if the numbering moves.
   */
  public static final int oic_fill_add = 2131231927;
  
  public static final int oic_fill_address_book = 2131231928;
  
  public static final int oic_fill_alerts = 2131231929;
  
  public static final int oic_fill_analyze = 2131231930;
  
  public static final int oic_fill_api = 2131231931;
  
  public static final int oic_fill_arrow_down = 2131231932;
  
  public static final int oic_fill_arrow_left = 2131231933;
  
  public static final int oic_fill_arrow_right = 2131231934;
  
  public static final int oic_fill_arrow_up = 2131231935;
  
  public static final int oic_fill_ascending = 2131231936;
  
  public static final int oic_fill_authentication = 2131231937;
  
  public static final int oic_fill_blockchain = 2131231938;
  
  public static final int oic_fill_bonus = 2131231939;
  
  public static final int oic_fill_brrr = 2131231940;
  
  public static final int oic_fill_buy_low = 2131231941;
  
  public static final int oic_fill_calculator = 2131231942;
  
  public static final int oic_fill_calendar = 2131231943;
  
  public static final int oic_fill_camera = 2131231944;
  
  public static final int oic_fill_check = 2131231945;
  
  public static final int oic_fill_close = 2131231946;
  
  public static final int oic_fill_collect = 2131231947;
  
  public static final int oic_fill_commission = 2131231948;
  
  public static final int oic_fill_competition = 2131231949;
  
  public static final int oic_fill_convenient = 2131231950;
  
  public static final int oic_fill_cooling_off_period = 2131231951;
  
  public static final int oic_fill_copy = 2131231952;
  
  public static final int oic_fill_copy_trade = 2131231953;
  
  public static final int oic_fill_cosmic_wheel = 2131231954;
  
  public static final int oic_fill_coupons = 2131231955;
  
  public static final int oic_fill_crude_oil = 2131231956;
  
  public static final int oic_fill_cycle_one = 2131231957;
  
  public static final int oic_fill_dashboard = 2131231958;
  
  public static final int oic_fill_data = 2131231959;
  
  public static final int oic_fill_data_lock = 2131231960;
  
  public static final int oic_fill_data_switching = 2131231961;
  
  public static final int oic_fill_delete = 2131231962;
  
  public static final int oic_fill_descending_order = 2131231963;
  
  public static final int oic_fill_dex = 2131231964;
  
  public static final int oic_fill_direction_down = 2131231965;
  
  public static final int oic_fill_direction_left = 2131231966;
  
  public static final int oic_fill_direction_right = 2131231967;
  
  public static final int oic_fill_direction_up = 2131231968;
  
  public static final int oic_fill_disable = 2131231969;
  
  public static final int oic_fill_dividend = 2131231970;
  
  public static final int oic_fill_dollar = 2131231971;
  
  public static final int oic_fill_download = 2131231972;
  
  public static final int oic_fill_drag_2 = 2131231973;
  
  public static final int oic_fill_drag_3 = 2131231974;
  
  public static final int oic_fill_drawing = 2131231975;
  
  public static final int oic_fill_earn = 2131231976;
  
  public static final int oic_fill_edit = 2131231977;
  
  public static final int oic_fill_email_off = 2131231978;
  
  public static final int oic_fill_email_on = 2131231979;
  
  public static final int oic_fill_enter = 2131231980;
  
  public static final int oic_fill_entrust = 2131231981;
  
  public static final int oic_fill_equal = 2131231982;
  
  public static final int oic_fill_error = 2131231983;
  
  public static final int oic_fill_event_center = 2131231984;
  
  public static final int oic_fill_exchange = 2131231985;
  
  public static final int oic_fill_expand = 2131231986;
  
  public static final int oic_fill_fee = 2131231987;
  
  public static final int oic_fill_filtered = 2131231988;
  
  public static final int oic_fill_fortune_wheel = 2131231989;
  
  public static final int oic_fill_futures = 2131231990;
  
  public static final int oic_fill_futures_info = 2131231991;
  
  public static final int oic_fill_grid_view = 2131231992;
  
  public static final int oic_fill_guide = 2131231993;
  
  public static final int oic_fill_hexagon_one = 2131231994;
  
  public static final int oic_fill_hide = 2131231995;
  
  public static final int oic_fill_high_selling = 2131231996;
  
  public static final int oic_fill_illustrate = 2131231997;
  
  public static final int oic_fill_indicators = 2131231998;
  
  public static final int oic_fill_info = 2131231999;
  
  public static final int oic_fill_k_line = 2131232000;
  
  public static final int oic_fill_key = 2131232001;
  
  public static final int oic_fill_language = 2131232002;
  
  public static final int oic_fill_limit = 2131232003;
  
  public static final int oic_fill_line = 2131232004;
  
  public static final int oic_fill_link = 2131232005;
  
  public static final int oic_fill_list_details = 2131232006;
  
  public static final int oic_fill_list_view = 2131232007;
  
  public static final int oic_fill_live = 2131232008;
  
  public static final int oic_fill_local_settings = 2131232009;
  
  public static final int oic_fill_location = 2131232010;
  
  public static final int oic_fill_lock = 2131232011;
  
  public static final int oic_fill_log_out = 2131232012;
  
  public static final int oic_fill_manager = 2131232013;
  
  public static final int oic_fill_market = 2131232014;
  
  public static final int oic_fill_maximize = 2131232015;
  
  public static final int oic_fill_menu = 2131232016;
  
  public static final int oic_fill_merge = 2131232017;
  
  public static final int oic_fill_message_2 = 2131232018;
  
  public static final int oic_fill_mine = 2131232019;
  
  public static final int oic_fill_minimize = 2131232020;
  
  public static final int oic_fill_minus = 2131232021;
  
  public static final int oic_fill_more = 2131232022;
  
  public static final int oic_fill_news = 2131232023;
  
  public static final int oic_fill_night = 2131232024;
  
  public static final int oic_fill_notice = 2131232025;
  
  public static final int oic_fill_official_website = 2131232026;
  
  public static final int oic_fill_order = 2131232027;
  
  public static final int oic_fill_otc = 2131232028;
  
  /**
   * oic_fill_otc at 2131232028 is followed by this name and then oic_fill_paper_trading at
   * 2131232030. The values follow the listing order here, so a field's place among its neighbours
   * by value is not a guide to its spelling.
   */
  public static final int oic_fill_ixlatix_blog = 2131232029;
  
  public static final int oic_fill_paper_trading = 2131232030;
  
  public static final int oic_fill_person = 2131232031;
  
  public static final int oic_fill_phone = 2131232032;
  
  public static final int oic_fill_pinned = 2131232033;
  
  public static final int oic_fill_plus = 2131232034;
  
  public static final int oic_fill_post_only = 2131232035;
  
  public static final int oic_fill_query = 2131232036;
  
  public static final int oic_fill_question = 2131232037;
  
  public static final int oic_fill_recurring_buy = 2131232038;
  
  public static final int oic_fill_reduce = 2131232039;
  
  public static final int oic_fill_refresh = 2131232040;
  
  public static final int oic_fill_reverse = 2131232041;
  
  public static final int oic_fill_safe = 2131232042;
  
  public static final int oic_fill_scan = 2131232043;
  
  public static final int oic_fill_search = 2131232044;
  
  public static final int oic_fill_settings = 2131232045;
  
  public static final int oic_fill_share = 2131232046;
  
  public static final int oic_fill_show = 2131232047;
  
  public static final int oic_fill_sort = 2131232048;
  
  public static final int oic_fill_sorting = 2131232049;
  
  public static final int oic_fill_spot = 2131232050;
  
  public static final int oic_fill_stop = 2131232051;
  
  public static final int oic_fill_stop_limit_trigger = 2131232052;
  
  public static final int oic_fill_success = 2131232053;
  
  public static final int oic_fill_sun = 2131232054;
  
  public static final int oic_fill_switch = 2131232055;
  
  public static final int oic_fill_switch_account = 2131232056;
  
  public static final int oic_fill_time = 2131232057;
  
  public static final int oic_fill_trade_records = 2131232058;
  
  public static final int oic_fill_tradfi = 2131232059;
  
  public static final int oic_fill_trailing_stop = 2131232060;
  
  public static final int oic_fill_transfer = 2131232061;
  
  public static final int oic_fill_transform = 2131232062;
  
  public static final int oic_fill_tutorial = 2131232063;
  
  public static final int oic_fill_unfiltered = 2131232064;
  
  public static final int oic_fill_unlock = 2131232065;
  
  public static final int oic_fill_upload = 2131232066;
  
  public static final int oic_fill_user_guide_white_paper = 2131232067;
  
  public static final int oic_fill_video = 2131232068;
  
  /**
   * oic_fill_view_0 through oic_fill_view_8 hold 2131232069 through 2131232077. So in this listing
   * view_n equals view_0 + n for n from 0 to 8, and n = 9 would give oic_fill_vip at 2131232078.
   * An index past 8 must be rejected before any arithmetic of this kind.
   */
  public static final int oic_fill_view_0 = 2131232069;
  
  public static final int oic_fill_view_1 = 2131232070;
  
  public static final int oic_fill_view_2 = 2131232071;
  
  public static final int oic_fill_view_3 = 2131232072;
  
  public static final int oic_fill_view_4 = 2131232073;
  
  public static final int oic_fill_view_5 = 2131232074;
  
  public static final int oic_fill_view_6 = 2131232075;
  
  public static final int oic_fill_view_7 = 2131232076;
  
  public static final int oic_fill_view_8 = 2131232077;
  
  public static final int oic_fill_vip = 2131232078;
  
  public static final int oic_fill_warning = 2131232079;
  
  public static final int oic_fill_widget = 2131232080;
  
  /**
   * oic_stroke_add opens the stroke half. It follows oic_fill_widget at 2131232080 with no step,
   * so the two halves form one unbroken run of 308 values from 2131231927 to 2131232234. A test
   * for whether an identifier is a stroke icon by range would be 2131232081 to 2131232234
   * inclusive, and only for this listing.
   */
  public static final int oic_stroke_add = 2131232081;
  
  public static final int oic_stroke_address_book = 2131232082;
  
  public static final int oic_stroke_alerts = 2131232083;
  
  public static final int oic_stroke_analyze = 2131232084;
  
  public static final int oic_stroke_api = 2131232085;
  
  public static final int oic_stroke_arrow_down = 2131232086;
  
  public static final int oic_stroke_arrow_left = 2131232087;
  
  public static final int oic_stroke_arrow_right = 2131232088;
  
  public static final int oic_stroke_arrow_up = 2131232089;
  
  public static final int oic_stroke_ascending = 2131232090;
  
  public static final int oic_stroke_authentication = 2131232091;
  
  public static final int oic_stroke_blockchain = 2131232092;
  
  public static final int oic_stroke_bonus = 2131232093;
  
  public static final int oic_stroke_brrr = 2131232094;
  
  public static final int oic_stroke_buy_low = 2131232095;
  
  public static final int oic_stroke_calculator = 2131232096;
  
  public static final int oic_stroke_calendar = 2131232097;
  
  public static final int oic_stroke_camera = 2131232098;
  
  public static final int oic_stroke_check = 2131232099;
  
  public static final int oic_stroke_close = 2131232100;
  
  public static final int oic_stroke_collect = 2131232101;
  
  public static final int oic_stroke_commission = 2131232102;
  
  public static final int oic_stroke_competition = 2131232103;
  
  public static final int oic_stroke_convenient = 2131232104;
  
  public static final int oic_stroke_cooling_off_period = 2131232105;
  
  public static final int oic_stroke_copy = 2131232106;
  
  public static final int oic_stroke_copy_trade = 2131232107;
  
  public static final int oic_stroke_cosmic_wheel = 2131232108;
  
  public static final int oic_stroke_coupons = 2131232109;
  
  public static final int oic_stroke_crude_oil = 2131232110;
  
  public static final int oic_stroke_cycle_one = 2131232111;
  
  public static final int oic_stroke_dashboard = 2131232112;
  
  public static final int oic_stroke_data = 2131232113;
  
  public static final int oic_stroke_data_lock = 2131232114;
  
  public static final int oic_stroke_data_switching = 2131232115;
  
  public static final int oic_stroke_delete = 2131232116;
  
  public static final int oic_stroke_descending_order = 2131232117;
  
  public static final int oic_stroke_dex = 2131232118;
  
  public static final int oic_stroke_direction_down = 2131232119;
  
  public static final int oic_stroke_direction_left = 2131232120;
  
  public static final int oic_stroke_direction_right = 2131232121;
  
  public static final int oic_stroke_direction_up = 2131232122;
  
  public static final int oic_stroke_disable = 2131232123;
  
  public static final int oic_stroke_dividend = 2131232124;
  
  public static final int oic_stroke_dollar = 2131232125;
  
  public static final int oic_stroke_download = 2131232126;
  
  public static final int oic_stroke_drag_2 = 2131232127;
  
  public static final int oic_stroke_drag_3 = 2131232128;
  
  public static final int oic_stroke_drawing = 2131232129;
  
  public static final int oic_stroke_earn = 2131232130;
  
  public static final int oic_stroke_edit = 2131232131;
  
  public static final int oic_stroke_email_off = 2131232132;
  
  public static final int oic_stroke_email_on = 2131232133;
  
  public static final int oic_stroke_enter = 2131232134;
  
  public static final int oic_stroke_entrust = 2131232135;
  
  public static final int oic_stroke_equal = 2131232136;
  
  public static final int oic_stroke_error = 2131232137;
  
  public static final int oic_stroke_event_center = 2131232138;
  
  public static final int oic_stroke_exchange = 2131232139;
  
  public static final int oic_stroke_expand = 2131232140;
  
  public static final int oic_stroke_fee = 2131232141;
  
  public static final int oic_stroke_filtered = 2131232142;
  
  public static final int oic_stroke_fortune_wheel = 2131232143;
  
  public static final int oic_stroke_futures = 2131232144;
  
  public static final int oic_stroke_futures_info = 2131232145;
  
  public static final int oic_stroke_grid_view = 2131232146;
  
  public static final int oic_stroke_guide = 2131232147;
  
  public static final int oic_stroke_hexagon_one = 2131232148;
  
  public static final int oic_stroke_hide = 2131232149;
  
  public static final int oic_stroke_high_selling = 2131232150;
  
  public static final int oic_stroke_illustrate = 2131232151;
  
  public static final int oic_stroke_indicators = 2131232152;
  
  public static final int oic_stroke_info = 2131232153;
  
  public static final int oic_stroke_k_line = 2131232154;
  
  public static final int oic_stroke_key = 2131232155;
  
  public static final int oic_stroke_language = 2131232156;
  
  public static final int oic_stroke_limit = 2131232157;
  
  public static final int oic_stroke_line = 2131232158;
  
  public static final int oic_stroke_link = 2131232159;
  
  public static final int oic_stroke_list_details = 2131232160;
  
  public static final int oic_stroke_list_view = 2131232161;
  
  public static final int oic_stroke_live = 2131232162;
  
  public static final int oic_stroke_local_settings = 2131232163;
  
  public static final int oic_stroke_location = 2131232164;
  
  public static final int oic_stroke_lock = 2131232165;
  
  public static final int oic_stroke_log_out = 2131232166;
  
  public static final int oic_stroke_manager = 2131232167;
  
  public static final int oic_stroke_market = 2131232168;
  
  public static final int oic_stroke_maximize = 2131232169;
  
  public static final int oic_stroke_menu = 2131232170;
  
  public static final int oic_stroke_merge = 2131232171;
  
  public static final int oic_stroke_message_2 = 2131232172;
  
  public static final int oic_stroke_mine = 2131232173;
  
  public static final int oic_stroke_minimize = 2131232174;
  
  public static final int oic_stroke_minus = 2131232175;
  
  public static final int oic_stroke_more = 2131232176;
  
  public static final int oic_stroke_news = 2131232177;
  
  public static final int oic_stroke_night = 2131232178;
  
  public static final int oic_stroke_notice = 2131232179;
  
  public static final int oic_stroke_official_website = 2131232180;
  
  public static final int oic_stroke_order = 2131232181;
  
  public static final int oic_stroke_otc = 2131232182;
  
  public static final int oic_stroke_ixlatix_blog = 2131232183;
  
  public static final int oic_stroke_paper_trading = 2131232184;
  
  public static final int oic_stroke_person = 2131232185;
  
  public static final int oic_stroke_phone = 2131232186;
  
  public static final int oic_stroke_pinned = 2131232187;
  
  public static final int oic_stroke_plus = 2131232188;
  
  public static final int oic_stroke_post_only = 2131232189;
  
  public static final int oic_stroke_query = 2131232190;
  
  public static final int oic_stroke_question = 2131232191;
  
  public static final int oic_stroke_recurring_buy = 2131232192;
  
  public static final int oic_stroke_reduce = 2131232193;
  
  public static final int oic_stroke_refresh = 2131232194;
  
  public static final int oic_stroke_reverse = 2131232195;
  
  public static final int oic_stroke_safe = 2131232196;
  
  public static final int oic_stroke_scan = 2131232197;
  
  public static final int oic_stroke_search = 2131232198;
  
  public static final int oic_stroke_settings = 2131232199;
  
  public static final int oic_stroke_share = 2131232200;
  
  public static final int oic_stroke_show = 2131232201;
  
  public static final int oic_stroke_sort = 2131232202;
  
  public static final int oic_stroke_sorting = 2131232203;
  
  public static final int oic_stroke_spot = 2131232204;
  
  public static final int oic_stroke_stop = 2131232205;
  
  public static final int oic_stroke_stop_limit_trigger = 2131232206;
  
  public static final int oic_stroke_success = 2131232207;
  
  public static final int oic_stroke_sun = 2131232208;
  
  public static final int oic_stroke_switch = 2131232209;
  
  public static final int oic_stroke_switch_account = 2131232210;
  
  public static final int oic_stroke_time = 2131232211;
  
  public static final int oic_stroke_trade_records = 2131232212;
  
  public static final int oic_stroke_tradfi = 2131232213;
  
  public static final int oic_stroke_trailing_stop = 2131232214;
  
  public static final int oic_stroke_transfer = 2131232215;
  
  public static final int oic_stroke_transform = 2131232216;
  
  public static final int oic_stroke_tutorial = 2131232217;
  
  public static final int oic_stroke_unfiltered = 2131232218;
  
  public static final int oic_stroke_unlock = 2131232219;
  
  public static final int oic_stroke_upload = 2131232220;
  
  public static final int oic_stroke_user_guide_white_paper = 2131232221;
  
  public static final int oic_stroke_video = 2131232222;
  
  /**
   * The stroke view_0 to view_8 fields hold 2131232223 to 2131232231. Each is its fill counterpart
   * plus 154; for example, oic_fill_view_4 is 2131232073 and oic_stroke_view_4 is 2131232227.
   */
  public static final int oic_stroke_view_0 = 2131232223;
  
  public static final int oic_stroke_view_1 = 2131232224;
  
  public static final int oic_stroke_view_2 = 2131232225;
  
  public static final int oic_stroke_view_3 = 2131232226;
  
  public static final int oic_stroke_view_4 = 2131232227;
  
  public static final int oic_stroke_view_5 = 2131232228;
  
  public static final int oic_stroke_view_6 = 2131232229;
  
  public static final int oic_stroke_view_7 = 2131232230;
  
  public static final int oic_stroke_view_8 = 2131232231;
  
  public static final int oic_stroke_vip = 2131232232;
  
  public static final int oic_stroke_warning = 2131232233;
  
  public static final int oic_stroke_widget = 2131232234;
  
  /**
   * order_hository_add_export is 2131232235 and passkeys_icon_convenient on the next field is
   * 2131232244, a step of 9. The name is spelled hository and must be referenced that way.
   */
  public static final int order_hository_add_export = 2131232235;
  
  public static final int passkeys_icon_convenient = 2131232244;
  
  public static final int passkeys_icon_security = 2131232245;
  
  public static final int passkeys_icon_unlock = 2131232246;
  
  public static final int passkeys_logo = 2131232247;
  
  public static final int placeholder_big_banner_corner_8dp = 2131232248;
  
  /**
   * The four placeholder_circle_item_ sizes 20dp, 24dp, 30dp and 48dp hold 2131232249 to
   * 2131232252. Here the values rise with the size only because the names happen to sort that way;
   * compare selector_input_box_bg_corner_ and shape_corner_ below, where they do not.
   */
  public static final int placeholder_circle_item_20dp = 2131232249;
  
  public static final int placeholder_circle_item_24dp = 2131232250;
  
  public static final int placeholder_circle_item_30dp = 2131232251;
  
  public static final int placeholder_circle_item_48dp = 2131232252;
  
  public static final int placeholder_community_banner = 2131232253;
  
  public static final int placeholder_features_info = 2131232254;
  
  public static final int placeholder_header_64dp = 2131232255;
  
  public static final int placeholder_logo_tertiary = 2131232256;
  
  public static final int placeholder_pop = 2131232257;
  
  public static final int placeholder_search_banner = 2131232258;
  
  public static final int placeholder_user_head = 2131232259;
  
  public static final int popup_indicator_down = 2131232260;
  
  public static final int popup_indicator_right = 2131232261;
  
  public static final int popup_indicator_up = 2131232262;
  
  /**
   * radio_button_checked_default is 2131232264, two above popup_indicator_up at 2131232262. The
   * eight radio_button_ fields that follow cover checked or unchecked, disabled or not, and
   * default or small. Each combination is a single constant, so a state-to-drawable choice needs
   * all three flags to reach one field.
   */
  public static final int radio_button_checked_default = 2131232264;
  
  public static final int radio_button_checked_disabled_default = 2131232265;
  
  public static final int radio_button_checked_disabled_small = 2131232266;
  
  public static final int radio_button_checked_small = 2131232267;
  
  public static final int radio_button_unchecked_default = 2131232268;
  
  public static final int radio_button_unchecked_disabled_default = 2131232269;
  
  public static final int radio_button_unchecked_disabled_small = 2131232270;
  
  public static final int radio_button_unchecked_small = 2131232271;
  
  public static final int radio_item_default = 2131232272;
  
  public static final int recharge_security_verify = 2131232273;
  
  public static final int scanning_center_line = 2131232274;
  
  public static final int scanning_frame = 2131232275;
  
  public static final int scroll_gradient_bottom_mask = 2131232276;
  
  public static final int scroll_gradient_top_mask = 2131232277;
  
  public static final int search_coin_hot_14dp = 2131232278;
  
  public static final int search_coin_hot_18dp = 2131232279;
  
  public static final int security_certification_email = 2131232281;
  
  public static final int security_certification_google = 2131232282;
  
  public static final int security_certification_mobile = 2131232283;
  
  public static final int security_certification_passkeys = 2131232284;
  
  public static final int security_id_card_dark = 2131232285;
  
  public static final int security_id_card_light = 2131232286;
  
  public static final int selector_all_line_direction_right_16dp = 2131232287;
  
  public static final int selector_all_line_expanded_collapsing = 2131232288;
  
  public static final int selector_all_line_expanded_collapsing_12dp = 2131232289;
  
  public static final int selector_all_line_expanded_collapsing_16dp = 2131232290;
  
  public static final int selector_assets_analysis_pnl = 2131232291;
  
  public static final int selector_assets_analysis_pnl_16dp = 2131232292;
  
  public static final int selector_button_base_primary = 2131232293;
  
  public static final int selector_button_base_secondary = 2131232294;
  
  public static final int selector_button_base_tonal_corner_2dp = 2131232295;
  
  public static final int selector_button_ghost_secondary = 2131232296;
  
  public static final int selector_button_tertiary_corner_2dp = 2131232297;
  
  public static final int selector_checkbox_toggle = 2131232298;
  
  public static final int selector_checkbox_toggle_small = 2131232299;
  
  public static final int selector_contract_fast_close_bg_radius4 = 2131232300;
  
  public static final int selector_depth_down_color = 2131232301;
  
  public static final int selector_depth_up_color = 2131232302;
  
  public static final int selector_down_color_radius_2dp = 2131232303;
  
  public static final int selector_down_color_right_radius_2dp = 2131232304;
  
  public static final int selector_favorites_star_20dp = 2131232305;
  
  public static final int selector_favorites_star_22dp = 2131232306;
  
  /**
   * selector_input_box_bg_corner_2dp is 2131232308, two above selector_favorites_star_22dp at
   * 2131232306. In the four corner fields the 60dp one, 2131232310, comes before the 8dp one,
   * 2131232311, so the values do not rise with the corner size.
   */
  public static final int selector_input_box_bg_corner_2dp = 2131232308;
  
  public static final int selector_input_box_bg_corner_4dp = 2131232309;
  
  public static final int selector_input_box_bg_corner_60dp = 2131232310;
  
  public static final int selector_input_box_bg_corner_8dp = 2131232311;
  
  public static final int selector_item_container = 2131232312;
  
  public static final int selector_market_menu_favorites = 2131232313;
  
  public static final int selector_more_add = 2131232314;
  
  public static final int selector_poster_state = 2131232316;
  
  public static final int selector_radio_default = 2131232317;
  
  public static final int selector_radio_item = 2131232318;
  
  public static final int selector_radio_small = 2131232319;
  
  public static final int selector_seekbar_tick = 2131232320;
  
  public static final int selector_seekbar_tick_down = 2131232321;
  
  public static final int selector_seekbar_tick_primary = 2131232322;
  
  public static final int selector_seekbar_tick_up = 2131232323;
  
  public static final int selector_share_cumulative_pnl = 2131232324;
  
  public static final int selector_share_equity_trend = 2131232325;
  
  /**
   * selector_share_portfolio is 2131232328 and the field before it, selector_share_equity_trend,
   * is 2131232325. The share selectors cumulative_pnl, equity_trend, portfolio and today_pnl are
   * therefore not one step apart and cannot be reached from each other by a fixed offset.
   */
  public static final int selector_share_portfolio = 2131232328;
  
  public static final int selector_share_tab_level3_item_radius_4dp = 2131232329;
  
  public static final int selector_share_today_pnl = 2131232330;
  
  public static final int selector_show_or_hide = 2131232331;
  
  public static final int selector_spinner_arrow_14dp = 2131232332;
  
  public static final int selector_spot_history_filter_18dp = 2131232333;
  
  public static final int selector_tab_level_3_bg = 2131232334;
  
  public static final int selector_tab_v2_level_3_bg = 2131232335;
  
  public static final int selector_tag_default_secondary = 2131232336;
  
  public static final int selector_tag_normal_selected_primary = 2131232337;
  
  public static final int selector_up_color_left_radius_2dp = 2131232338;
  
  public static final int selector_up_color_radius_2dp = 2131232339;
  
  public static final int selector_widget_selector_caret_10dp = 2131232340;
  
  public static final int selector_widget_selector_caret_12dp = 2131232341;
  
  public static final int selector_widget_selector_caret_14dp = 2131232342;
  
  public static final int setting_dark_18dp = 2131232343;
  
  public static final int setting_fingerprint = 2131232344;
  
  public static final int setting_light_20dp = 2131232345;
  
  public static final int setting_notification_pic_multi_language = 2131232346;
  
  public static final int setting_security_touch = 2131232347;
  
  public static final int shape_asset_withdraw_selected_address_bg = 2131232348;
  
  public static final int shape_bg_popup_content = 2131232349;
  
  public static final int shape_bg_primary_to_primary_gray = 2131232350;
  
  public static final int shape_bg_primary_to_transparent = 2131232351;
  
  public static final int shape_bg_warning_container_corner_4dp = 2131232352;
  
  public static final int shape_black_transparent30_radius20 = 2131232353;
  
  public static final int shape_border_circle = 2131232354;
  
  public static final int shape_border_circle_2dp = 2131232355;
  
  public static final int shape_border_corner_12dp = 2131232356;
  
  public static final int shape_border_corner_16dp = 2131232357;
  
  public static final int shape_border_corner_2dp = 2131232358;
  
  public static final int shape_border_corner_4dp = 2131232359;
  
  public static final int shape_border_corner_6dp = 2131232360;
  
  public static final int shape_border_corner_80dp = 2131232361;
  
  public static final int shape_border_corner_8dp = 2131232362;
  
  public static final int shape_border_secondary_corner_2dp = 2131232363;
  
  public static final int shape_border_secondary_corner_4dp = 2131232364;
  
  public static final int shape_border_secondary_white_8_corner_4dp = 2131232365;
  
  public static final int shape_bottom_bar = 2131232366;
  
  public static final int shape_bottom_decoration = 2131232367;
  
  public static final int shape_bottom_dialog_bg = 2131232368;
  
  public static final int shape_bottom_dialog_bg_corner_20 = 2131232369;
  
  public static final int shape_button_bg_fast_close = 2131232370;
  
  public static final int shape_button_disable = 2131232371;
  
  public static final int shape_button_disable_2dp = 2131232372;
  
  public static final int shape_button_stroke_disable = 2131232373;
  
  public static final int shape_circle = 2131232374;
  
  /**
   * The shape_corner_ sizes are ordered by their names as text, not by size: 10dp is 2131232375,
   * 12dp 2131232376, 2dp 2131232377, 4dp 2131232378, 6dp 2131232379, 80dp 2131232380 and 8dp
   * 2131232381. So the 2dp shape has a larger identifier than the 12dp shape, and sorting by
   * identifier does not sort by radius.
   */
  public static final int shape_corner_10dp = 2131232375;
  
  public static final int shape_corner_12dp = 2131232376;
  
  public static final int shape_corner_2dp = 2131232377;
  
  public static final int shape_corner_4dp = 2131232378;
  
  public static final int shape_corner_6dp = 2131232379;
  
  public static final int shape_corner_80dp = 2131232380;
  
  public static final int shape_corner_8dp = 2131232381;
  
  public static final int shape_corner_start_4dp = 2131232382;
  
  public static final int shape_corners_16dp = 2131232383;
  
  public static final int shape_dash_line_horizontal = 2131232384;
  
  public static final int shape_dialog_bg_corner_8dp = 2131232385;
  
  public static final int shape_divider_horizontal = 2131232386;
  
  public static final int shape_divider_vertical = 2131232387;
  
  /**
   * shape_fill_container3rd_corner_4dp at 2131232390 follows shape_divider_vertical at 2131232387,
   * and shape_home_tab_layout_end_gradient at 2131232399 follows
   * shape_fill_page_container_corners_4dp at 2131232394. The shape_ block is broken by several
   * such steps between neighbours.
   */
  public static final int shape_fill_container3rd_corner_4dp = 2131232390;
  
  public static final int shape_fill_container_corners_8dp = 2131232391;
  
  public static final int shape_fill_dot_6dp = 2131232392;
  
  public static final int shape_fill_input_container_corners_2dp = 2131232393;
  
  public static final int shape_fill_page_container_corners_4dp = 2131232394;
  
  public static final int shape_home_tab_layout_end_gradient = 2131232399;
  
  public static final int shape_input_disable_corner_8dp = 2131232400;
  
  public static final int shape_item_selected = 2131232401;
  
  public static final int shape_item_selected_background = 2131232402;
  
  public static final int shape_item_unselected = 2131232403;
  
  public static final int shape_lever_tag = 2131232404;
  
  public static final int shape_line_dot_6dp = 2131232406;
  
  public static final int shape_message_box_bg = 2131232407;
  
  public static final int shape_order_filter_bg = 2131232409;
  
  public static final int shape_order_list_item_bg = 2131232410;
  
  public static final int shape_oval = 2131232411;
  
  public static final int shape_oval_container_primary = 2131232412;
  
  public static final int shape_oval_fill_segment = 2131232413;
  
  public static final int shape_placeholder_14dp = 2131232414;
  
  public static final int shape_scroll_vertical_thumb = 2131232416;
  
  public static final int shape_search_box = 2131232417;
  
  public static final int shape_security_line = 2131232420;
  
  public static final int shape_seekbar_tick_default = 2131232421;
  
  public static final int shape_seekbar_tick_default_primary = 2131232422;
  
  public static final int shape_setting_dot = 2131232423;
  
  public static final int shape_solid_container_primary_left_corner_13dp = 2131232427;
  
  public static final int shape_solid_fill_modal_button_default_corner_2dp = 2131232428;
  
  public static final int shape_solid_trade_tab_color_corner_4 = 2131232430;
  
  public static final int shape_solid_white_30dp_with_start_conner_15dp = 2131232431;
  
  public static final int shape_solid_with_start_conner_15dp = 2131232432;
  
  public static final int shape_stroke_divider_primary = 2131232433;
  
  public static final int shape_stroke_divider_primary_corner_2dp = 2131232434;
  
  public static final int shape_stroke_divider_primary_corner_8dp = 2131232435;
  
  public static final int shape_stroke_font_tab_tag_corner_2dp = 2131232436;
  
  public static final int shape_stroke_primary_corner_2dp = 2131232437;
  
  public static final int shape_stroke_tins_error_2dp = 2131232438;
  
  public static final int shape_stroke_tins_error_60dp = 2131232439;
  
  public static final int shape_stroke_tins_error_8dp = 2131232440;
  
  /**
   * The shape_switch_thumb_ and shape_switch_track_ fields each come in a plain and a _small form,
   * 2131232441 to 2131232456. A widget that switches between sizes needs a separate field for
   * every state it draws, for example shape_switch_track_on and shape_switch_track_on_small,
   * 2131232454 and 2131232455.
   */
  public static final int shape_switch_thumb = 2131232441;
  
  public static final int shape_switch_thumb_off = 2131232442;
  
  public static final int shape_switch_thumb_off_small = 2131232443;
  
  public static final int shape_switch_thumb_on = 2131232444;
  
  public static final int shape_switch_thumb_on_small = 2131232445;
  
  public static final int shape_switch_thumb_small = 2131232446;
  
  public static final int shape_switch_track = 2131232447;
  
  public static final int shape_switch_track_checked_disable = 2131232448;
  
  public static final int shape_switch_track_checked_disable_small = 2131232449;
  
  public static final int shape_switch_track_disable = 2131232450;
  
  public static final int shape_switch_track_disable_small = 2131232451;
  
  public static final int shape_switch_track_off = 2131232452;
  
  public static final int shape_switch_track_off_small = 2131232453;
  
  public static final int shape_switch_track_on = 2131232454;
  
  public static final int shape_switch_track_on_small = 2131232455;
  
  public static final int shape_switch_track_small = 2131232456;
  
  public static final int shape_tab_badge_with_number = 2131232457;
  
  public static final int shape_tab_indicator = 2131232458;
  
  public static final int shape_tab_layout_bg_segmented = 2131232459;
  
  public static final int shape_tab_tertiary_radius_4dp = 2131232460;
  
  public static final int shape_toast_bg = 2131232461;
  
  public static final int shape_toast_bg_corner_4dp = 2131232462;
  
  public static final int shape_top_dialog_bg = 2131232463;
  
  public static final int shape_trading_data_ratio_divider = 2131232464;
  
  public static final int shape_up_down_tag_down_bg_radius_2dp = 2131232465;
  
  public static final int shape_up_down_tag_up_bg_radius_2dp = 2131232466;
  
  public static final int shape_update_version_bg = 2131232467;
  
  /**
   * share_defaut_down_1 to 3 hold 2131232468 to 2131232470 and share_defaut_up_1 to 3 hold
   * 2131232471 to 2131232473. An index from 1 to 3 for one direction needs its own base field;
   * using down_1 + 3 lands on up_1.
   */
  public static final int share_defaut_down_1 = 2131232468;
  
  public static final int share_defaut_down_2 = 2131232469;
  
  public static final int share_defaut_down_3 = 2131232470;
  
  public static final int share_defaut_up_1 = 2131232471;
  
  public static final int share_defaut_up_2 = 2131232472;
  
  public static final int share_defaut_up_3 = 2131232473;
  
  public static final int share_gallery_next = 2131232474;
  
  public static final int share_gallery_previous = 2131232475;
  
  public static final int share_ic_header_badge = 2131232476;
  
  public static final int share_image_download = 2131232477;
  
  public static final int share_image_instagram = 2131232478;
  
  public static final int share_image_more = 2131232479;
  
  public static final int share_image_refresh = 2131232480;
  
  public static final int share_image_telegram = 2131232481;
  
  public static final int share_image_x = 2131232482;
  
  public static final int share_info_mask = 2131232483;
  
  public static final int share_info_top_banner_bg = 2131232484;
  
  public static final int share_info_top_banner_logo = 2131232485;
  
  public static final int share_info_trend_mask = 2131232486;
  
  public static final int share_logo_with_text = 2131232487;
  
  public static final int share_placeholder = 2131232488;
  
  public static final int share_portfolio_normal = 2131232489;
  
  public static final int share_portfolio_selected = 2131232490;
  
  public static final int share_poster_fore_blur = 2131232491;
  
  public static final int share_poster_selected = 2131232492;
  
  public static final int shortcut_background = 2131232493;
  
  /**
   * The shortcut_ fields come in triples of a plain name, _foreground and _icon: entrust at
   * 2131232494 to 2131232496, order at 2131232497 to 2131232499 and scan at 2131232500 to
   * 2131232502. Each member of a triple is a separate identifier, so the right one must be named
   * for each use.
   */
  public static final int shortcut_entrust = 2131232494;
  
  public static final int shortcut_entrust_foreground = 2131232495;
  
  public static final int shortcut_entrust_icon = 2131232496;
  
  public static final int shortcut_order = 2131232497;
  
  public static final int shortcut_order_foreground = 2131232498;
  
  public static final int shortcut_order_icon = 2131232499;
  
  public static final int shortcut_scan = 2131232500;
  
  public static final int shortcut_scan_foreground = 2131232501;
  
  public static final int shortcut_scan_icon = 2131232502;
  
  /**
   * slider_thumb, _disable, _down and _up hold 2131232503 to 2131232506. A slider that picks a
   * thumb by state needs a mapping to these four names, since the state order in the names is
   * alphabetical.
   */
  public static final int slider_thumb = 2131232503;
  
  public static final int slider_thumb_disable = 2131232504;
  
  public static final int slider_thumb_down = 2131232505;
  
  public static final int slider_thumb_up = 2131232506;
  
  /**
   * spinner_arrow_down_14dp is 2131232875, 369 above slider_thumb_up at 2131232506 on the field
   * before. This is the largest jump in the listing, so a table sized from the first to the last
   * value would be mostly empty.
   */
  public static final int spinner_arrow_down_14dp = 2131232875;
  
  /**
   * spinner_arrow_up_14dp is 2131232877, two above its down partner at 2131232875. The up and down
   * arrows of the same size are therefore not adjacent numbers.
   */
  public static final int spinner_arrow_up_14dp = 2131232877;
  
  public static final int spinner_down_arrow_20 = 2131232878;
  
  public static final int splash_bg = 2131232879;
  
  public static final int splash_logo = 2131232880;
  
  public static final int spot_bstock_dividend = 2131232881;
  
  public static final int spot_deal_arrow_down = 2131232882;
  
  public static final int spot_deal_arrow_up = 2131232883;
  
  public static final int spot_history_filter_18dp = 2131232884;
  
  public static final int spot_history_filter_selected_18dp = 2131232885;
  
  public static final int spot_open_order_edit = 2131232886;
  
  public static final int spot_position_edit_16dp = 2131232887;
  
  public static final int spot_tip_entrust_limit_buy = 2131232888;
  
  public static final int spot_tip_entrust_limit_sell = 2131232889;
  
  public static final int spot_tip_entrust_market = 2131232890;
  
  public static final int spot_tip_entrust_trigger = 2131232891;
  
  public static final int status_error_80dp = 2131232892;
  
  public static final int status_item_empty = 2131232893;
  
  public static final int status_item_empty_night = 2131232894;
  
  public static final int status_maintenance = 2131232895;
  
  public static final int status_not_logged = 2131232896;
  
  public static final int status_notification_no_remind = 2131232897;
  
  public static final int status_safe_warning = 2131232898;
  
  public static final int status_search_not_found = 2131232899;
  
  public static final int status_success_80dp = 2131232900;
  
  public static final int status_system_busy = 2131232901;
  
  public static final int status_tip_clock = 2131232902;
  
  public static final int status_tip_disable = 2131232903;
  
  public static final int status_tip_done = 2131232904;
  
  public static final int status_tip_error = 2131232905;
  
  public static final int status_tip_loading = 2131232906;
  
  public static final int status_tip_notice = 2131232907;
  
  public static final int status_tip_success = 2131232908;
  
  public static final int status_tip_warning = 2131232909;
  
  public static final int status_warning_80dp = 2131232910;
  
  public static final int status_warning_yellow_80dp = 2131232911;
  
  public static final int step_done = 2131232912;
  
  public static final int switch_account_selected = 2131232913;
  
  public static final int tab_indicator2_medium = 2131232914;
  
  public static final int tab_indicator2_small = 2131232915;
  
  public static final int tab_indicator_segmented_corner_full = 2131232916;
  
  public static final int tag_default_secondary_bg = 2131232917;
  
  public static final int tag_delete = 2131232918;
  
  public static final int tag_disable_secondary_bg = 2131232919;
  
  public static final int test_level_drawable = 2131232920;
  
  public static final int third_party_login_google = 2131232921;
  
  public static final int third_party_login_telegram = 2131232922;
  
  public static final int toast_bg = 2131232923;
  
  public static final int toast_close_16dp = 2131232924;
  
  public static final int toast_state_error = 2131232925;
  
  public static final int toast_state_loading = 2131232926;
  
  public static final int toast_state_success = 2131232927;
  
  /**
   * The eight toggle_ fields, 2131232928 to 2131232935, cover checkbox and radio transitions in
   * both directions, each with a _small form. A checkbox that animates from unchecked to checked
   * uses toggle_checkbox_uncheck_to_checked, 2131232930, not the check_to_unchecked field at
   * 2131232928.
   */
  public static final int toggle_checkbox_check_to_unchecked = 2131232928;
  
  public static final int toggle_checkbox_check_to_unchecked_small = 2131232929;
  
  public static final int toggle_checkbox_uncheck_to_checked = 2131232930;
  
  public static final int toggle_checkbox_uncheck_to_checked_small = 2131232931;
  
  public static final int toggle_radio_selected_to_unselected = 2131232932;
  
  public static final int toggle_radio_selected_to_unselected_small = 2131232933;
  
  public static final int toggle_radio_unselected_to_selected = 2131232934;
  
  public static final int toggle_radio_unselected_to_selected_small = 2131232935;
  
  public static final int tools_bg_draw_point = 2131232936;
  
  public static final int tools_bg_draw_point_dark = 2131232937;
  
  public static final int tools_bg_draw_point_popup = 2131232938;
  
  public static final int tools_bg_draw_point_popup_dark = 2131232939;
  
  public static final int tooltip_container_bg = 2131232940;
  
  public static final int tooltip_frame_dark = 2131232941;
  
  public static final int tooltip_frame_light = 2131232942;
  
  /**
   * tooltip_indicator_bottom, _end, _start and _top hold 2131232943 to 2131232946 in alphabetical
   * order of their last word. A tooltip placing its pointer by side needs an explicit
   * side-to-field mapping.
   */
  public static final int tooltip_indicator_bottom = 2131232943;
  
  public static final int tooltip_indicator_end = 2131232944;
  
  public static final int tooltip_indicator_start = 2131232945;
  
  public static final int tooltip_indicator_top = 2131232946;
  
  public static final int trade_close = 2131232947;
  
  public static final int trade_kchart_close = 2131232948;
  
  public static final int trade_kchart_open = 2131232949;
  
  /**
   * trade_open is 2131232950 and transaction_registration_guide on the next field is 2131232952,
   * another step of 2 in the numbering.
   */
  public static final int trade_open = 2131232950;
  
  public static final int transaction_registration_guide = 2131232952;
  
  public static final int transfer_icon_c2c_14dp = 2131232953;
  
  public static final int transfer_icon_future_14dp = 2131232954;
  
  public static final int transfer_icon_margin_14dp = 2131232955;
  
  public static final int transfer_icon_spot_14dp = 2131232956;
  
  public static final int trigger_tip_empty_square = 2131232957;
  
  public static final int ucrop_crop = 2131232958;
  
  public static final int ucrop_ic_angle = 2131232959;
  
  public static final int ucrop_ic_crop = 2131232960;
  
  public static final int ucrop_ic_crop_unselected = 2131232961;
  
  public static final int ucrop_ic_cross = 2131232962;
  
  public static final int ucrop_ic_done = 2131232963;
  
  public static final int ucrop_ic_next = 2131232964;
  
  public static final int ucrop_ic_reset = 2131232965;
  
  public static final int ucrop_ic_rotate = 2131232966;
  
  public static final int ucrop_ic_rotate_unselected = 2131232967;
  
  public static final int ucrop_ic_scale = 2131232968;
  
  public static final int ucrop_ic_scale_unselected = 2131232969;
  
  public static final int ucrop_rotate = 2131232970;
  
  public static final int ucrop_scale = 2131232971;
  
  public static final int ucrop_shadow_upside = 2131232972;
  
  public static final int ucrop_vector_ic_crop = 2131232973;
  
  public static final int ucrop_vector_loader = 2131232974;
  
  public static final int ucrop_vector_loader_animated = 2131232975;
  
  public static final int ucrop_wrapper_controls_shape = 2131232976;
  
  public static final int update_logo = 2131232977;
  
  public static final int user_clear_zg = 2131232978;
  
  public static final int vertical_dotted_line = 2131232979;
  
  /**
   * vip_card_bg_level_0 to 4 hold 2131232980 to 2131232984, and vip_logo_level_0 to 4 hold
   * 2131232985 to 2131232989. So in this listing the level n card is level_0 + n for n from 0 to
   * 4, and n = 5 would give vip_logo_level_0.
   */
  public static final int vip_card_bg_level_0 = 2131232980;
  
  public static final int vip_card_bg_level_1 = 2131232981;
  
  public static final int vip_card_bg_level_2 = 2131232982;
  
  public static final int vip_card_bg_level_3 = 2131232983;
  
  public static final int vip_card_bg_level_4 = 2131232984;
  
  public static final int vip_logo_level_0 = 2131232985;
  
  public static final int vip_logo_level_1 = 2131232986;
  
  public static final int vip_logo_level_2 = 2131232987;
  
  public static final int vip_logo_level_3 = 2131232988;
  
  public static final int vip_logo_level_4 = 2131232989;
  
  /**
   * The vip_logo_pnl_level_ fields start at level_1, 2131232990, and end at level_4, 2131232993;
   * there is no level_0. A level lookup that covers 0 to 4 for the card and logo fields needs its
   * own handling for level 0 here.
   */
  public static final int vip_logo_pnl_level_1 = 2131232990;
  
  public static final int vip_logo_pnl_level_2 = 2131232991;
  
  public static final int vip_logo_pnl_level_3 = 2131232992;
  
  public static final int vip_logo_pnl_level_4 = 2131232993;
  
  public static final int vip_watermark = 2131232994;
  
  public static final int voucher_watermark_fixed = 2131232995;
  
  public static final int voucher_watermark_normal = 2131232996;
  
  public static final int webview_big_customer_back_white_20dp = 2131232997;
  
  public static final int window_scrollbar_thumb = 2131232998;
  
  public static final int withdraw_general_address = 2131232999;
  
  public static final int withdraw_return_20dp = 2131233000;
  
  /**
   * withdraw_text_dot holds 2131233001, the largest value in the listing. With the smallest at
   * 2131230843, every identifier lies between those two bounds, all well inside the positive int
   * range.
   */
  public static final int withdraw_text_dot = 2131233001;
  
  /**
   * The private constructor takes no arguments and does nothing. It exists only so that no code
   * outside the class can create an instance; every use goes through the static fields.
   */
  private R$drawable() {}
}
