/*
 * Maps drawable names to fixed int ids, held as public static final int constants in a final class
 * that cannot be instantiated. The values rise from 0x7f08007b to 0x7f0808e9 in declaration order.
 * They mostly rise in steps of one, and some ranges inside that span are assigned to no field.
 * Each field is a compile-time constant, so Java copies its value into any class that reads it,
 * and that class sees a changed number only after it is recompiled. Nothing here is mutable and no
 * call order applies; reading a field does not even initialize this class.
 */
package com.bravirel.utolibs;

/**
 * Holds 1661 constants. The span from 0x7f08007b to 0x7f0808e9 covers 0x8e9 - 0x7b + 1 = 2159
 * values, so 498 values inside it belong to no field here. The '$' is an ordinary Java identifier
 * character, so this is a top-level class whose name is exactly R$drawable.
 */
public final class R$drawable {
  /**
   * The smallest value is 0x7f08007b. In decimal that is 0x7f080000 (2131230720) plus 0x7b (123),
   * which gives 2131230843. That is below Integer.MAX_VALUE (2147483647), and since no value here
   * exceeds 0x7f0808e9, every id stays positive as a signed int. A log that prints an id in
   * decimal shows it in this ten-digit form.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08007b;

  /**
   * The abc_ fields run from 0x7f08007b to 0x7f0800c9, each one above the last. That gives 0xc9 -
   * 0x7b + 1 = 79 ids with no value skipped between them.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08007c;

  public static final int abc_btn_borderless_material = 0x7f08007d;

  public static final int abc_btn_check_material = 0x7f08007e;

  public static final int abc_btn_check_material_anim = 0x7f08007f;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080080;

  /**
   * This value is exactly one above the _000 field before it. The trailing digits are only part of
   * the name; nothing in this class relates them to the value.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080081;

  public static final int abc_btn_colored_material = 0x7f080082;

  /**
   * Like every field here, this is a constant variable. A class compiled against it stores
   * 0x7f080083 itself rather than a reference to this field. Renumbering the field without
   * recompiling that class leaves the old number in use there.
   */
  public static final int abc_btn_default_mtrl_shape = 0x7f080083;

  public static final int abc_btn_radio_material = 0x7f080084;

  public static final int abc_btn_radio_material_anim = 0x7f080085;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080086;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080087;

  /**
   * Because the value is a compile-time constant, it can serve as a case label in a switch. Two
   * labels with equal values in one switch would not compile; the strictly rising values in this
   * class keep any two of its fields distinct.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080088;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080089;

  public static final int abc_cab_background_internal_bg = 0x7f08008a;

  public static final int abc_cab_background_top_material = 0x7f08008b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08008c;

  public static final int abc_control_background_material = 0x7f08008d;

  public static final int abc_dialog_material_background = 0x7f08008e;

  public static final int abc_edit_text_material = 0x7f08008f;

  public static final int abc_ic_ab_back_material = 0x7f080090;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080091;

  public static final int abc_ic_clear_material = 0x7f080092;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080093;

  public static final int abc_ic_go_search_api_material = 0x7f080094;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080095;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080096;

  public static final int abc_ic_menu_overflow_material = 0x7f080097;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080098;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080099;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08009a;

  public static final int abc_ic_search_api_material = 0x7f08009b;

  public static final int abc_ic_voice_search_api_material = 0x7f08009c;

  /**
   * The holo_dark and holo_light pairs here take adjacent values, dark first. Each name gets its
   * own id, and no arithmetic link between a pair is guaranteed beyond these current numbers.
   */
  public static final int abc_item_background_holo_dark = 0x7f08009d;

  public static final int abc_item_background_holo_light = 0x7f08009e;

  public static final int abc_list_divider_material = 0x7f08009f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800a0;

  public static final int abc_list_focused_holo = 0x7f0800a1;

  public static final int abc_list_longpressed_holo = 0x7f0800a2;

  public static final int abc_list_pressed_holo_dark = 0x7f0800a3;

  public static final int abc_list_pressed_holo_light = 0x7f0800a4;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a5;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a6;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a7;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800a8;

  public static final int abc_list_selector_holo_dark = 0x7f0800a9;

  public static final int abc_list_selector_holo_light = 0x7f0800aa;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ab;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800ac;

  public static final int abc_ratingbar_indicator_material = 0x7f0800ad;

  public static final int abc_ratingbar_material = 0x7f0800ae;

  public static final int abc_ratingbar_small_material = 0x7f0800af;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b0;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b1;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b2;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b3;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b4;

  public static final int abc_seekbar_thumb_material = 0x7f0800b5;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800b6;

  public static final int abc_seekbar_track_material = 0x7f0800b7;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b8;

  public static final int abc_spinner_textfield_background_material = 0x7f0800b9;

  public static final int abc_star_black_48dp = 0x7f0800ba;

  public static final int abc_star_half_black_48dp = 0x7f0800bb;

  public static final int abc_switch_thumb_material = 0x7f0800bc;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800bd;

  public static final int abc_tab_indicator_material = 0x7f0800be;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bf;

  public static final int abc_text_cursor_material = 0x7f0800c0;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800c1;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800c2;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800c3;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c4;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c5;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c6;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c7;

  public static final int abc_textfield_search_material = 0x7f0800c8;

  /**
   * Last of the abc_ run at 0x7f0800c9. The next field starts the all_ run at 0x7f0800ca with no
   * value skipped.
   */
  public static final int abc_vector_test = 0x7f0800c9;

  /**
   * The all_ fields run from 0x7f0800ca to 0x7f0801c6 in steps of one: 0x1c6 - 0xca + 1 = 253 ids.
   * The first nine, ending at 0x7f0800d2, carry the all_bg_ prefix.
   */
  public static final int all_bg_border_primary_4dp = 0x7f0800ca;

  public static final int all_bg_mask = 0x7f0800cb;

  public static final int all_bg_modal_corner_8dp = 0x7f0800cc;

  public static final int all_bg_popup_conner_4dp = 0x7f0800cd;

  public static final int all_bg_primary_corner_4dp = 0x7f0800ce;

  public static final int all_bg_secondary_corner_4dp = 0x7f0800cf;

  public static final int all_bg_secondary_corner_top_16dp = 0x7f0800d0;

  public static final int all_bg_secondary_corner_top_8dp = 0x7f0800d1;

  public static final int all_bg_tertiary_corner_2dp = 0x7f0800d2;

  /**
   * all_dot_6dp takes 0x7f0800d3 and sits alone between the all_bg_ and all_fill_ fields.
   */
  public static final int all_dot_6dp = 0x7f0800d3;

  /**
   * The all_fill_ fields run from 0x7f0800d4 to 0x7f080101: 0x101 - 0xd4 + 1 = 46 consecutive ids.
   */
  public static final int all_fill_calendar = 0x7f0800d4;

  public static final int all_fill_caret_down = 0x7f0800d5;

  /**
   * The caret_down size variants _10dp, _12dp, _24dp and _8dp take 0x7f0800d6 through 0x7f0800d9
   * in that order. The names stand in character order, so '2' ahead of '8' puts _24dp before _8dp.
   * Value order follows this listing, not the number inside the name.
   */
  public static final int all_fill_caret_down_10dp = 0x7f0800d6;

  public static final int all_fill_caret_down_12dp = 0x7f0800d7;

  public static final int all_fill_caret_down_24dp = 0x7f0800d8;

  public static final int all_fill_caret_down_8dp = 0x7f0800d9;

  public static final int all_fill_caret_left = 0x7f0800da;

  public static final int all_fill_caret_right = 0x7f0800db;

  public static final int all_fill_caret_right_10dp = 0x7f0800dc;

  public static final int all_fill_caret_right_8dp_secondary = 0x7f0800dd;

  public static final int all_fill_caret_up = 0x7f0800de;

  public static final int all_fill_caret_up_12dp = 0x7f0800df;

  public static final int all_fill_check = 0x7f0800e0;

  public static final int all_fill_check_12dp = 0x7f0800e1;

  public static final int all_fill_check_20dp = 0x7f0800e2;

  public static final int all_fill_clock = 0x7f0800e3;

  public static final int all_fill_close = 0x7f0800e4;

  public static final int all_fill_collect = 0x7f0800e5;

  public static final int all_fill_contact = 0x7f0800e6;

  public static final int all_fill_edit = 0x7f0800e7;

  public static final int all_fill_future = 0x7f0800e8;

  public static final int all_fill_heat = 0x7f0800e9;

  public static final int all_fill_hide = 0x7f0800ea;

  public static final int all_fill_info_12dp = 0x7f0800eb;

  public static final int all_fill_info_16dp = 0x7f0800ec;

  public static final int all_fill_info_24dp = 0x7f0800ed;

  public static final int all_fill_lightning = 0x7f0800ee;

  public static final int all_fill_market = 0x7f0800ef;

  public static final int all_fill_minus = 0x7f0800f0;

  public static final int all_fill_more = 0x7f0800f1;

  public static final int all_fill_piechart = 0x7f0800f2;

  public static final int all_fill_plus = 0x7f0800f3;

  public static final int all_fill_profitloss = 0x7f0800f4;

  public static final int all_fill_raise = 0x7f0800f5;

  public static final int all_fill_remove_18dp = 0x7f0800f6;

  public static final int all_fill_security = 0x7f0800f7;

  public static final int all_fill_show = 0x7f0800f8;

  public static final int all_fill_sort = 0x7f0800f9;

  public static final int all_fill_sort_down = 0x7f0800fa;

  public static final int all_fill_sort_up = 0x7f0800fb;

  public static final int all_fill_spinner_down = 0x7f0800fc;

  public static final int all_fill_star_primary_18dp = 0x7f0800fd;

  public static final int all_fill_star_secondary_18dp = 0x7f0800fe;

  public static final int all_fill_strong_reminder = 0x7f0800ff;

  public static final int all_fill_wallet = 0x7f080100;

  public static final int all_fill_warning = 0x7f080101;

  /**
   * The two all_history_ fields take 0x7f080102 and 0x7f080103, between the last all_fill_ value
   * (0x7f080101) and the first all_line_ value (0x7f080104).
   */
  public static final int all_history_export = 0x7f080102;

  public static final int all_history_filter = 0x7f080103;

  /**
   * The all_line_ fields run from 0x7f080104 to 0x7f0801ad: 0x1ad - 0x104 + 1 = 170 consecutive
   * ids. This is the largest all_ subgroup.
   */
  public static final int all_line_add = 0x7f080104;

  public static final int all_line_add_14dp = 0x7f080105;

  public static final int all_line_add_16dp = 0x7f080106;

  public static final int all_line_add_with_border = 0x7f080107;

  public static final int all_line_address = 0x7f080108;

  public static final int all_line_alert = 0x7f080109;

  public static final int all_line_alert_16dp = 0x7f08010a;

  public static final int all_line_alert_20dp = 0x7f08010b;

  public static final int all_line_alert_dot = 0x7f08010c;

  public static final int all_line_alert_dot_20dp = 0x7f08010d;

  public static final int all_line_align_bottom = 0x7f08010e;

  public static final int all_line_align_top = 0x7f08010f;

  public static final int all_line_align_top_16dp = 0x7f080110;

  public static final int all_line_analysis_pnl = 0x7f080111;

  public static final int all_line_analysis_pnl_alpha30 = 0x7f080112;

  public static final int all_line_announcement = 0x7f080113;

  public static final int all_line_announcement_20dp = 0x7f080114;

  public static final int all_line_api = 0x7f080115;

  public static final int all_line_arrow_down = 0x7f080116;

  public static final int all_line_arrow_left = 0x7f080117;

  public static final int all_line_arrow_right = 0x7f080118;

  /**
   * The three arrow_right variants take 0x7f080118, 0x7f080119 and 0x7f08011a. Each size or color
   * variant is a separate id, so choosing one by name is the only link between them.
   */
  public static final int all_line_arrow_right_8dp = 0x7f080119;

  public static final int all_line_arrow_right_primary_10dp = 0x7f08011a;

  public static final int all_line_arrow_up = 0x7f08011b;

  public static final int all_line_authentication = 0x7f08011c;

  public static final int all_line_back = 0x7f08011d;

  public static final int all_line_back_20dp = 0x7f08011e;

  public static final int all_line_back_white_20dp = 0x7f08011f;

  public static final int all_line_bullbear = 0x7f080120;

  public static final int all_line_buy_crypto = 0x7f080121;

  public static final int all_line_ca = 0x7f080122;

  public static final int all_line_certification = 0x7f080123;

  public static final int all_line_chart = 0x7f080124;

  public static final int all_line_check = 0x7f080125;

  public static final int all_line_clean = 0x7f080126;

  public static final int all_line_clean_20dp = 0x7f080127;

  public static final int all_line_close = 0x7f080128;

  public static final int all_line_close_20dp = 0x7f080129;

  public static final int all_line_close_with_border = 0x7f08012a;

  public static final int all_line_coin = 0x7f08012b;

  public static final int all_line_collapsing = 0x7f08012c;

  public static final int all_line_collapsing_12dp = 0x7f08012d;

  public static final int all_line_collapsing_16dp = 0x7f08012e;

  public static final int all_line_comment = 0x7f08012f;

  public static final int all_line_community = 0x7f080130;

  public static final int all_line_copy = 0x7f080131;

  public static final int all_line_copy_16dp = 0x7f080132;

  public static final int all_line_copy_18dp = 0x7f080133;

  public static final int all_line_copy_20dp = 0x7f080134;

  public static final int all_line_copy_trade = 0x7f080135;

  public static final int all_line_dashboard = 0x7f080136;

  public static final int all_line_delete = 0x7f080137;

  /**
   * The delete, delete_14dp and delete_20dp fields take three adjacent values starting at
   * 0x7f080137. The unsuffixed name comes first because it is a prefix of the others.
   */
  public static final int all_line_delete_14dp = 0x7f080138;

  public static final int all_line_delete_20dp = 0x7f080139;

  public static final int all_line_demo_trade = 0x7f08013a;

  public static final int all_line_deposit = 0x7f08013b;

  public static final int all_line_details = 0x7f08013c;

  public static final int all_line_direction_down = 0x7f08013d;

  public static final int all_line_direction_left = 0x7f08013e;

  public static final int all_line_direction_left_primary_12dp = 0x7f08013f;

  public static final int all_line_direction_right = 0x7f080140;

  public static final int all_line_direction_right_16dp = 0x7f080141;

  public static final int all_line_direction_right_20dp = 0x7f080142;

  public static final int all_line_direction_right_alpha30_16dp = 0x7f080143;

  public static final int all_line_direction_right_primary_12dp = 0x7f080144;

  public static final int all_line_direction_right_secondary_12dp = 0x7f080145;

  public static final int all_line_direction_up = 0x7f080146;

  public static final int all_line_download = 0x7f080147;

  public static final int all_line_drag = 0x7f080148;

  public static final int all_line_drag_16dp = 0x7f080149;

  public static final int all_line_dragin = 0x7f08014a;

  public static final int all_line_edit = 0x7f08014b;

  public static final int all_line_edit_14dp = 0x7f08014c;

  public static final int all_line_edit_16dp = 0x7f08014d;

  public static final int all_line_exit = 0x7f08014e;

  public static final int all_line_expanded = 0x7f08014f;

  public static final int all_line_expanded_12dp = 0x7f080150;

  public static final int all_line_expanded_16dp = 0x7f080151;

  public static final int all_line_fee = 0x7f080152;

  public static final int all_line_fee_setting = 0x7f080153;

  public static final int all_line_fiat = 0x7f080154;

  public static final int all_line_file_20dp = 0x7f080155;

  public static final int all_line_filedown = 0x7f080156;

  public static final int all_line_fileup = 0x7f080157;

  public static final int all_line_filter = 0x7f080158;

  public static final int all_line_floating_window = 0x7f080159;

  public static final int all_line_form = 0x7f08015a;

  public static final int all_line_future = 0x7f08015b;

  public static final int all_line_futures = 0x7f08015c;

  public static final int all_line_help_20dp = 0x7f08015d;

  public static final int all_line_info = 0x7f08015e;

  public static final int all_line_info_12dp = 0x7f08015f;

  public static final int all_line_k_line = 0x7f080160;

  public static final int all_line_like = 0x7f080161;

  public static final int all_line_list = 0x7f080162;

  public static final int all_line_list_16dp = 0x7f080163;

  public static final int all_line_list_18dp = 0x7f080164;

  public static final int all_line_list_20dp = 0x7f080165;

  public static final int all_line_loading = 0x7f080166;

  public static final int all_line_location_primary_18dp = 0x7f080167;

  public static final int all_line_lock = 0x7f080168;

  public static final int all_line_manual = 0x7f080169;

  public static final int all_line_menu_entrust = 0x7f08016a;

  public static final int all_line_menu_order = 0x7f08016b;

  public static final int all_line_message = 0x7f08016c;

  public static final int all_line_minimize = 0x7f08016d;

  public static final int all_line_minus = 0x7f08016e;

  public static final int all_line_more = 0x7f08016f;

  public static final int all_line_more_20dp = 0x7f080170;

  public static final int all_line_move = 0x7f080171;

  public static final int all_line_news = 0x7f080172;

  public static final int all_line_order = 0x7f080173;

  public static final int all_line_order_18dp = 0x7f080174;

  public static final int all_line_pause = 0x7f080175;

  public static final int all_line_phone = 0x7f080176;

  public static final int all_line_play = 0x7f080177;

  public static final int all_line_plus = 0x7f080178;

  public static final int all_line_plus_20dp = 0x7f080179;

  public static final int all_line_preferences = 0x7f08017a;

  public static final int all_line_quantify = 0x7f08017b;

  public static final int all_line_question = 0x7f08017c;

  public static final int all_line_question_10dp = 0x7f08017d;

  public static final int all_line_question_20dp = 0x7f08017e;

  /**
   * The question_tertiary group holds three fields at 0x7f08017f, 0x7f080180 and 0x7f080181. The
   * bare name precedes _14dp and _16dp, and the value order matches.
   */
  public static final int all_line_question_tertiary = 0x7f08017f;

  public static final int all_line_question_tertiary_14dp = 0x7f080180;

  public static final int all_line_question_tertiary_16dp = 0x7f080181;

  public static final int all_line_recurring_buy = 0x7f080182;

  public static final int all_line_redo = 0x7f080183;

  public static final int all_line_restart = 0x7f080184;

  public static final int all_line_risk_limit = 0x7f080185;

  public static final int all_line_scan = 0x7f080186;

  public static final int all_line_scan_20dp = 0x7f080187;

  public static final int all_line_search = 0x7f080188;

  public static final int all_line_search_16dp = 0x7f080189;

  public static final int all_line_security = 0x7f08018a;

  public static final int all_line_service = 0x7f08018b;

  public static final int all_line_service_20dp = 0x7f08018c;

  public static final int all_line_setting = 0x7f08018d;

  public static final int all_line_setting_20dp = 0x7f08018e;

  public static final int all_line_share = 0x7f08018f;

  public static final int all_line_share_16dp = 0x7f080190;

  public static final int all_line_share_20dp = 0x7f080191;

  public static final int all_line_show = 0x7f080192;

  public static final int all_line_sort = 0x7f080193;

  public static final int all_line_spot = 0x7f080194;

  public static final int all_line_star = 0x7f080195;

  public static final int all_line_step_forward = 0x7f080196;

  public static final int all_line_stop = 0x7f080197;

  public static final int all_line_swap = 0x7f080198;

  public static final int all_line_swap_12dp = 0x7f080199;

  public static final int all_line_tag = 0x7f08019a;

  public static final int all_line_tip_16dp = 0x7f08019b;

  public static final int all_line_tips_14dp = 0x7f08019c;

  public static final int all_line_trading_fee = 0x7f08019d;

  public static final int all_line_transfer = 0x7f08019e;

  public static final int all_line_trend = 0x7f08019f;

  public static final int all_line_tutorial = 0x7f0801a0;

  public static final int all_line_uncollect = 0x7f0801a1;

  public static final int all_line_undo = 0x7f0801a2;

  public static final int all_line_unlock = 0x7f0801a3;

  public static final int all_line_upload = 0x7f0801a4;

  public static final int all_line_user = 0x7f0801a5;

  public static final int all_line_user_add = 0x7f0801a6;

  public static final int all_line_user_switch = 0x7f0801a7;

  public static final int all_line_user_switch_20dp = 0x7f0801a8;

  public static final int all_line_voice = 0x7f0801a9;

  public static final int all_line_voucher = 0x7f0801aa;

  public static final int all_line_voucher_18dp = 0x7f0801ab;

  public static final int all_line_wallet = 0x7f0801ac;

  public static final int all_line_wallet_20dp = 0x7f0801ad;

  /**
   * all_list_back_top takes 0x7f0801ae, the value just after the last all_line_ field.
   */
  public static final int all_list_back_top = 0x7f0801ae;

  /**
   * The all_logo_ fields take 0x7f0801af through 0x7f0801b6, eight consecutive ids.
   */
  public static final int all_logo_24dp = 0x7f0801af;

  public static final int all_logo_share_top_with_text = 0x7f0801b0;

  public static final int all_logo_text = 0x7f0801b1;

  public static final int all_logo_watermark_32 = 0x7f0801b2;

  public static final int all_logo_watermark_dark_32 = 0x7f0801b3;

  public static final int all_logo_watermark_with_text = 0x7f0801b4;

  public static final int all_logo_with_text = 0x7f0801b5;

  public static final int all_logo_with_text_white = 0x7f0801b6;

  /**
   * The six all_order_type_ fields take 0x7f0801b7 through 0x7f0801bc.
   */
  public static final int all_order_type_limit = 0x7f0801b7;

  public static final int all_order_type_market = 0x7f0801b8;

  public static final int all_order_type_post_only = 0x7f0801b9;

  public static final int all_order_type_size_by_loss = 0x7f0801ba;

  public static final int all_order_type_trailing_stop = 0x7f0801bb;

  public static final int all_order_type_trigger = 0x7f0801bc;

  public static final int all_outlined_direction_right = 0x7f0801bd;

  public static final int all_outlined_direction_right_12dp = 0x7f0801be;

  public static final int all_outlined_transfer = 0x7f0801bf;

  public static final int all_outlined_withdraw = 0x7f0801c0;

  public static final int all_segmented_item_selected_buy = 0x7f0801c1;

  public static final int all_segmented_item_selected_sell = 0x7f0801c2;

  public static final int all_sort_18dp = 0x7f0801c3;

  public static final int all_sort_20dp = 0x7f0801c4;

  public static final int all_star = 0x7f0801c5;

  /**
   * Last field of the all_ run at 0x7f0801c6, which makes 253 fields counted from 0x7f0800ca.
   */
  public static final int all_video_play_60dp = 0x7f0801c6;

  /**
   * The analysis_ and analyze_ fields run from 0x7f0801c7 to 0x7f0801d9: fifteen analysis_ ids,
   * then four analyze_ ids, 19 in all with no value skipped.
   */
  public static final int analysis_equity_trend_normal = 0x7f0801c7;

  /**
   * The normal and selected fields take adjacent values, with _normal one below _selected. The
   * same holds for the today_pnl and cumulative_pnl pairs below, but only as these numbers now
   * stand.
   */
  public static final int analysis_equity_trend_selected = 0x7f0801c8;

  public static final int analysis_pnl_barchart_selected_state = 0x7f0801c9;

  public static final int analysis_pnl_bg_future = 0x7f0801ca;

  public static final int analysis_pnl_bg_future_rate = 0x7f0801cb;

  public static final int analysis_pnl_future_lump_blue = 0x7f0801cc;

  public static final int analysis_pnl_future_lump_blue2 = 0x7f0801cd;

  public static final int analysis_pnl_future_lump_down = 0x7f0801ce;

  public static final int analysis_pnl_future_lump_up = 0x7f0801cf;

  public static final int analysis_pnl_future_lump_yellow = 0x7f0801d0;

  public static final int analysis_pnl_future_lump_yellow2 = 0x7f0801d1;

  public static final int analysis_pnl_guide_arrow_top = 0x7f0801d2;

  public static final int analysis_pnl_share_pop_close = 0x7f0801d3;

  public static final int analysis_today_pnl_normal = 0x7f0801d4;

  public static final int analysis_today_pnl_selected = 0x7f0801d5;

  public static final int analyze_arrow_left = 0x7f0801d6;

  public static final int analyze_arrow_right = 0x7f0801d7;

  public static final int analyze_cumulative_pnl_normal = 0x7f0801d8;

  public static final int analyze_cumulative_pnl_selected = 0x7f0801d9;

  /**
   * The asset_ and assets_ fields run from 0x7f0801da to 0x7f0801f2: 0x1f2 - 0x1da + 1 = 25
   * consecutive ids.
   */
  public static final int asset_little_exchange = 0x7f0801da;

  public static final int asset_little_exchange_16 = 0x7f0801db;

  public static final int assets_analysis_pnl = 0x7f0801dc;

  public static final int assets_analysis_pnl_alpha30 = 0x7f0801dd;

  public static final int assets_blockchain_paused = 0x7f0801de;

  public static final int assets_chart_bg = 0x7f0801df;

  public static final int assets_distribute_disable_18dp = 0x7f0801e0;

  public static final int assets_distribute_enable_18dp = 0x7f0801e1;

  public static final int assets_distribution_24dp = 0x7f0801e2;

  /**
   * point1 through point8 take 0x7f0801e3 through 0x7f0801ea, so pointN equals 0x7f0801e2 + N; for
   * point5 that is 0x7f0801e7. 0x7f0801e2 itself belongs to assets_distribution_24dp. Nothing in
   * this class enforces that relation beyond the current values.
   */
  public static final int assets_distribution_point1 = 0x7f0801e3;

  public static final int assets_distribution_point2 = 0x7f0801e4;

  public static final int assets_distribution_point3 = 0x7f0801e5;

  public static final int assets_distribution_point4 = 0x7f0801e6;

  public static final int assets_distribution_point5 = 0x7f0801e7;

  public static final int assets_distribution_point6 = 0x7f0801e8;

  public static final int assets_distribution_point7 = 0x7f0801e9;

  public static final int assets_distribution_point8 = 0x7f0801ea;

  public static final int assets_distribution_share = 0x7f0801eb;

  public static final int assets_earn_record = 0x7f0801ec;

  public static final int assets_fait = 0x7f0801ed;

  public static final int assets_futures = 0x7f0801ee;

  public static final int assets_record_complete_16dp = 0x7f0801ef;

  public static final int assets_record_processing_18dp = 0x7f0801f0;

  public static final int assets_reward_center = 0x7f0801f1;

  public static final int assets_spot = 0x7f0801f2;

  /**
   * From audit_failure at 0x7f0801f3 to bg_gray_toast_corners_shape at 0x7f0801fa, the values rise
   * by one per field.
   */
  public static final int audit_failure = 0x7f0801f3;

  public static final int auth_pic_google_160_dark = 0x7f0801f4;

  public static final int auth_pic_google_160_light = 0x7f0801f5;

  public static final int authorize_logo = 0x7f0801f6;

  public static final int avd_hide_password = 0x7f0801f7;

  public static final int avd_show_password = 0x7f0801f8;

  public static final int barchart_selected_state = 0x7f0801f9;

  public static final int bg_gray_toast_corners_shape = 0x7f0801fa;

  /**
   * The value jumps from 0x7f0801fa to 0x7f0801fe here. The three values 0x7f0801fb, 0x7f0801fc
   * and 0x7f0801fd are assigned to no field in this class.
   */
  public static final int bg_ring_app_switch_container = 0x7f0801fe;

  /**
   * From this field to divider_flexbox_contract_order, the values run from 0x7f0801ff to
   * 0x7f08023c: 0x23c - 0x1ff + 1 = 62 ids with no value skipped.
   */
  public static final int brvah_sample_footer_loading = 0x7f0801ff;

  public static final int brvah_sample_footer_loading_progress = 0x7f080200;

  public static final int btn_checkbox_checked_mtrl = 0x7f080201;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080202;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080203;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080204;

  public static final int btn_radio_off_mtrl = 0x7f080205;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080206;

  public static final int btn_radio_on_mtrl = 0x7f080207;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080208;

  public static final int button_bg_default_corner_4dp = 0x7f080209;

  public static final int calendar_selected_state = 0x7f08020a;

  /**
   * The checkbox_ fields take eight consecutive values, 0x7f08020b through 0x7f080212. Small and
   * disabled variants each get their own id rather than a derived one.
   */
  public static final int checkbox_checked = 0x7f08020b;

  public static final int checkbox_checked_small = 0x7f08020c;

  public static final int checkbox_default = 0x7f08020d;

  public static final int checkbox_default_small = 0x7f08020e;

  public static final int checkbox_disable = 0x7f08020f;

  public static final int checkbox_disable_checked = 0x7f080210;

  public static final int checkbox_disable_checked_small = 0x7f080211;

  public static final int checkbox_disable_small = 0x7f080212;

  public static final int clear_editic_text_clear_12dp = 0x7f080213;

  public static final int common_full_open_on_phone = 0x7f080214;

  /**
   * The common_google_signin_btn_ fields take 0x7f080215 through 0x7f080226: 0x226 - 0x215 + 1 =
   * 18 consecutive ids, nine for icon names followed by nine for text names.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080215;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080216;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080217;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080218;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080219;

  public static final int common_google_signin_btn_icon_light = 0x7f08021a;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08021b;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08021c;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08021d;

  public static final int common_google_signin_btn_text_dark = 0x7f08021e;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08021f;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080220;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080221;

  public static final int common_google_signin_btn_text_disabled = 0x7f080222;

  public static final int common_google_signin_btn_text_light = 0x7f080223;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080224;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080225;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080226;

  public static final int compat_splash_screen = 0x7f080227;

  public static final int compat_splash_screen_no_icon_background = 0x7f080228;

  public static final int contract_coupons_icon = 0x7f080229;

  public static final int currency_official_blockchain = 0x7f08022a;

  public static final int currency_official_simple_doc = 0x7f08022b;

  public static final int currency_official_website = 0x7f08022c;

  public static final int custom_service_close = 0x7f08022d;

  public static final int customer_service_zoom_in = 0x7f08022e;

  /**
   * The six depth_trade_area_ fields take 0x7f08022f to 0x7f080234. The left_ trio is buy,
   * buy_sell, sell, and each right_ field is its left_ counterpart plus 3; for example,
   * left_type_sell 0x7f080231 plus 3 gives right_type_sell 0x7f080234.
   */
  public static final int depth_trade_area_position_left_type_buy = 0x7f08022f;

  public static final int depth_trade_area_position_left_type_buy_sell = 0x7f080230;

  public static final int depth_trade_area_position_left_type_sell = 0x7f080231;

  public static final int depth_trade_area_position_right_type_buy = 0x7f080232;

  public static final int depth_trade_area_position_right_type_buy_sell = 0x7f080233;

  public static final int depth_trade_area_position_right_type_sell = 0x7f080234;

  public static final int design_fab_background = 0x7f080235;

  public static final int design_ic_visibility = 0x7f080236;

  public static final int design_ic_visibility_off = 0x7f080237;

  public static final int design_password_eye = 0x7f080238;

  public static final int design_snackbar_background = 0x7f080239;

  /**
   * The dex_ fields take 0x7f08023a and 0x7f08023b, just before the last field of this consecutive
   * run.
   */
  public static final int dex_placeholder_symbols = 0x7f08023a;

  public static final int dex_pump_fun = 0x7f08023b;

  public static final int divider_flexbox_contract_order = 0x7f08023c;

  /**
   * The value jumps from 0x7f08023c to 0x7f08028c, a difference of 0x50 = 80, so 79 values in
   * between are assigned to no field here. The features_menu_ fields then run to 0x7f08029e, 19
   * consecutive ids.
   */
  public static final int features_menu_beginner_benefits = 0x7f08028c;

  public static final int features_menu_calculator = 0x7f08028d;

  public static final int features_menu_contract_alert = 0x7f08028e;

  public static final int features_menu_contract_demo_trading = 0x7f08028f;

  public static final int features_menu_contract_reward_center = 0x7f080290;

  public static final int features_menu_contract_tutorial = 0x7f080291;

  public static final int features_menu_copy_trade = 0x7f080292;

  public static final int features_menu_deposit = 0x7f080293;

  public static final int features_menu_feature_fee = 0x7f080294;

  public static final int features_menu_futures_calm = 0x7f080295;

  public static final int features_menu_guide = 0x7f080296;

  public static final int features_menu_info = 0x7f080297;

  public static final int features_menu_preferences = 0x7f080298;

  public static final int features_menu_tap_trading = 0x7f080299;

  public static final int features_menu_trade_analysis = 0x7f08029a;

  public static final int features_menu_trade_record = 0x7f08029b;

  public static final int features_menu_transaction_tutorial = 0x7f08029c;

  public static final int features_menu_transfer = 0x7f08029d;

  public static final int features_menu_voucher_center = 0x7f08029e;

  /**
   * The two values 0x7f08029f and 0x7f0802a0 are skipped here. The futures_ fields then run from
   * 0x7f0802a1 to 0x7f0802b8: 0x2b8 - 0x2a1 + 1 = 24 ids.
   */
  public static final int futures_calculate_vertical_switch = 0x7f0802a1;

  public static final int futures_coupons_safety = 0x7f0802a2;

  public static final int futures_filter_16dp = 0x7f0802a3;

  public static final int futures_kline_price_switch = 0x7f0802a4;

  /**
   * The five futures_liquidity_ fields take 0x7f0802a5 through 0x7f0802a9 in character order of
   * their suffixes, which differs from any order the suffix words might suggest.
   */
  public static final int futures_liquidity_mkt_open = 0x7f0802a5;

  public static final int futures_liquidity_offhour = 0x7f0802a6;

  public static final int futures_liquidity_overnight = 0x7f0802a7;

  public static final int futures_liquidity_post_mkt = 0x7f0802a8;

  public static final int futures_liquidity_pre_market = 0x7f0802a9;

  public static final int futures_list_12dp = 0x7f0802aa;

  public static final int futures_maintenance_margin_rate = 0x7f0802ab;

  public static final int futures_pic_demo_trading_bonus_scale = 0x7f0802ac;

  public static final int futures_position_mode_guide = 0x7f0802ad;

  public static final int futures_reverse_connect_arrow_16dp = 0x7f0802ae;

  public static final int futures_stop_loss_reverse = 0x7f0802af;

  /**
   * The stop_loss_reverse trio takes 0x7f0802af, 0x7f0802b0 and 0x7f0802b1; the bare name comes
   * first because it is a prefix of _fail and _success.
   */
  public static final int futures_stop_loss_reverse_fail = 0x7f0802b0;

  public static final int futures_stop_loss_reverse_success = 0x7f0802b1;

  public static final int futures_tip_entrust_limit_buy = 0x7f0802b2;

  public static final int futures_tip_entrust_market = 0x7f0802b3;

  public static final int futures_tip_entrust_post_only_buy = 0x7f0802b4;

  public static final int futures_tip_entrust_size_by_loss = 0x7f0802b5;

  public static final int futures_tip_entrust_trarailing_stop_buy = 0x7f0802b6;

  public static final int futures_tip_entrust_trigger = 0x7f0802b7;

  public static final int futures_transfer_arrow_right = 0x7f0802b8;

  /**
   * From gesture_guidance at 0x7f0802b9 to ic_arrow_back_black_24 at 0x7f0802d6, the values run
   * without a skip: 0x2d6 - 0x2b9 + 1 = 30 ids.
   */
  public static final int gesture_guidance = 0x7f0802b9;

  public static final int googleg_disabled_color_18 = 0x7f0802ba;

  public static final int googleg_standard_color_18 = 0x7f0802bb;

  public static final int green_increase_buyandsell_handle_right = 0x7f0802bc;

  public static final int home_announcement_menu_list_20dp = 0x7f0802bd;

  public static final int home_bg_card = 0x7f0802be;

  public static final int home_bottom_edit_bar_bg = 0x7f0802bf;

  public static final int home_bubble_arrow_right = 0x7f0802c0;

  public static final int home_bubble_tail = 0x7f0802c1;

  public static final int home_edit_item_del_icon = 0x7f0802c2;

  public static final int home_feature_dot = 0x7f0802c3;

  /**
   * The two 30_percent tag fields take adjacent values 0x7f0802c4 and 0x7f0802c5; the longer name
   * follows the shorter name it begins with.
   */
  public static final int home_feature_tag_30_percent = 0x7f0802c4;

  public static final int home_feature_tag_30_percent_turkey = 0x7f0802c5;

  public static final int home_feature_tag_hot = 0x7f0802c6;

  public static final int home_feature_tag_new = 0x7f0802c7;

  public static final int home_features_edit = 0x7f0802c8;

  public static final int home_features_more = 0x7f0802c9;

  public static final int home_quick_menu_card_big_coinlist = 0x7f0802ca;

  public static final int home_quick_menu_card_large = 0x7f0802cb;

  public static final int home_quick_menu_card_small = 0x7f0802cc;

  public static final int home_quick_menu_card_small_coinlist = 0x7f0802cd;

  public static final int home_quick_menu_edit = 0x7f0802ce;

  public static final int home_quick_menu_remove = 0x7f0802cf;

  public static final int home_selector_quick_menu_size = 0x7f0802d0;

  public static final int home_toolbar_new_internal_dot = 0x7f0802d1;

  public static final int home_toolbar_new_internal_dot_collapse = 0x7f0802d2;

  public static final int home_toolbar_news_internal = 0x7f0802d3;

  public static final int home_toolbar_search = 0x7f0802d4;

  public static final int home_user_center = 0x7f0802d5;

  public static final int ic_arrow_back_black_24 = 0x7f0802d6;

  /**
   * 0x7f0802d7 is skipped. The six ic_call_ fields and the two that follow run consecutively from
   * 0x7f0802d8 to 0x7f0802df.
   */
  public static final int ic_call_answer = 0x7f0802d8;

  public static final int ic_call_answer_low = 0x7f0802d9;

  public static final int ic_call_answer_video = 0x7f0802da;

  public static final int ic_call_answer_video_low = 0x7f0802db;

  public static final int ic_call_decline = 0x7f0802dc;

  public static final int ic_call_decline_low = 0x7f0802dd;

  public static final int ic_clear_black_24 = 0x7f0802de;

  public static final int ic_clock_black_24dp = 0x7f0802df;

  /**
   * Four values, 0x7f0802e0 through 0x7f0802e3, are assigned to no field here, so this field takes
   * 0x7f0802e4.
   */
  public static final int ic_keyboard_black_24dp = 0x7f0802e4;

  /**
   * Three values, 0x7f0802e5 through 0x7f0802e7, are skipped. The ic_m3_ and ic_mtrl_ fields then
   * take seven consecutive ids, 0x7f0802e8 to 0x7f0802ee.
   */
  public static final int ic_m3_chip_check = 0x7f0802e8;

  public static final int ic_m3_chip_checked_circle = 0x7f0802e9;

  public static final int ic_m3_chip_close = 0x7f0802ea;

  public static final int ic_mtrl_checked_circle = 0x7f0802eb;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802ec;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802ed;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802ee;

  /**
   * Four values, 0x7f0802ef through 0x7f0802f2, are skipped. From here to
   * isb_indicator_rounded_corners the values run 0x7f0802f3 to 0x7f0802fe, 12 consecutive ids.
   */
  public static final int ic_search_black_24 = 0x7f0802f3;

  public static final int ic_vector_zoom_customer_light = 0x7f0802f4;

  public static final int ic_withdraw_dot = 0x7f0802f5;

  public static final int icon_background = 0x7f0802f6;

  public static final int indeterminate_static = 0x7f0802f7;

  public static final int input_address_list = 0x7f0802f8;

  /**
   * The input_clean_ sizes 12dp, 14dp and 16dp take 0x7f0802f9, 0x7f0802fa and 0x7f0802fb. Here
   * numeric and character order agree because each size has two digits.
   */
  public static final int input_clean_12dp = 0x7f0802f9;

  public static final int input_clean_14dp = 0x7f0802fa;

  public static final int input_clean_16dp = 0x7f0802fb;

  public static final int input_text_add = 0x7f0802fc;

  public static final int input_text_minus = 0x7f0802fd;

  public static final int isb_indicator_rounded_corners = 0x7f0802fe;

  /**
   * Five values, 0x7f0802ff through 0x7f080303, are skipped. The kcahrt_ and kchart_ fields then
   * run from 0x7f080304 to 0x7f080329: 0x329 - 0x304 + 1 = 38 consecutive ids.
   */
  public static final int kcahrt_draw_tools_delete = 0x7f080304;

  public static final int kcahrt_draw_tools_move = 0x7f080305;

  public static final int kcahrt_draw_tools_unlock = 0x7f080306;

  public static final int kcahrt_draw_tools_view_more = 0x7f080307;

  public static final int kchart_arrow_small_down = 0x7f080308;

  public static final int kchart_arrow_small_up = 0x7f080309;

  public static final int kchart_bg_load_more = 0x7f08030a;

  public static final int kchart_continuous_draw = 0x7f08030b;

  public static final int kchart_countdown_preview = 0x7f08030c;

  public static final int kchart_draw_clean = 0x7f08030d;

  public static final int kchart_draw_exit = 0x7f08030e;

  public static final int kchart_draw_five_waves = 0x7f08030f;

  public static final int kchart_draw_hide = 0x7f080310;

  public static final int kchart_draw_horizontal_line = 0x7f080311;

  public static final int kchart_draw_magnet = 0x7f080312;

  public static final int kchart_draw_open = 0x7f080313;

  public static final int kchart_draw_parallel = 0x7f080314;

  public static final int kchart_draw_parallelogram = 0x7f080315;

  public static final int kchart_draw_point_color_preview = 0x7f080316;

  public static final int kchart_draw_point_prevew_use_magnet = 0x7f080317;

  public static final int kchart_draw_price_line = 0x7f080318;

  public static final int kchart_draw_ray_line = 0x7f080319;

  public static final int kchart_draw_rectangle = 0x7f08031a;

  public static final int kchart_draw_show = 0x7f08031b;

  public static final int kchart_draw_tools_locked = 0x7f08031c;

  public static final int kchart_draw_type_view_more = 0x7f08031d;

  public static final int kchart_draw_vertical_line = 0x7f08031e;

  public static final int kchart_draw_waves = 0x7f08031f;

  public static final int kchart_fibonacci = 0x7f080320;

  /**
   * The hide and show fields take adjacent values 0x7f080321 and 0x7f080322. Switching between
   * them means choosing a different constant; neither can be computed from the other except by
   * these current numbers.
   */
  public static final int kchart_order_sign_hide_18dp = 0x7f080321;

  public static final int kchart_order_sign_show_18dp = 0x7f080322;

  public static final int kchart_place_order = 0x7f080323;

  public static final int kchart_preview_kline = 0x7f080324;

  public static final int kchart_preview_popup = 0x7f080325;

  public static final int kchart_preview_popup_top = 0x7f080326;

  public static final int kchart_trend_line = 0x7f080327;

  public static final int kchart_view_more = 0x7f080328;

  public static final int kchart_yaxis_auto = 0x7f080329;

  /**
   * The kline_ fields run from 0x7f08032a to 0x7f080353: 0x353 - 0x32a + 1 = 42 consecutive ids.
   */
  public static final int kline_bg_chart_guid_popup = 0x7f08032a;

  public static final int kline_bg_chart_guid_popup_dark = 0x7f08032b;

  public static final int kline_button_selected = 0x7f08032c;

  public static final int kline_candle_style_hollow_fall_preview = 0x7f08032d;

  public static final int kline_candle_style_hollow_preview = 0x7f08032e;

  public static final int kline_candle_style_hollow_rise_preview = 0x7f08032f;

  public static final int kline_candle_style_line_preview = 0x7f080330;

  public static final int kline_candle_style_solid_preview = 0x7f080331;

  public static final int kline_chart_yaxis_scale_always_show = 0x7f080332;

  public static final int kline_chart_yaxis_scale_auto_hide = 0x7f080333;

  public static final int kline_edit_tpsl = 0x7f080334;

  public static final int kline_entrance = 0x7f080335;

  public static final int kline_fast_trade_contract = 0x7f080336;

  public static final int kline_fast_trade_spot = 0x7f080337;

  public static final int kline_fullscreen = 0x7f080338;

  public static final int kline_fullscreen_close = 0x7f080339;

  public static final int kline_liquidate_preview = 0x7f08033a;

  /**
   * The four kline_mini_position_ fields take 0x7f08033b to 0x7f08033e in the order bottom_left,
   * bottom_right, top_left, top_right, which is character order of the suffixes.
   */
  public static final int kline_mini_position_bottom_left = 0x7f08033b;

  public static final int kline_mini_position_bottom_right = 0x7f08033c;

  public static final int kline_mini_position_top_left = 0x7f08033d;

  public static final int kline_mini_position_top_right = 0x7f08033e;

  public static final int kline_notice_20dp = 0x7f08033f;

  public static final int kline_reverse = 0x7f080340;

  public static final int kline_setting_bg_indicator_color_select_popup_dark = 0x7f080341;

  public static final int kline_setting_bg_indicator_color_select_popup_light = 0x7f080342;

  public static final int kline_setting_bg_indicator_width_select_popup_dark = 0x7f080343;

  public static final int kline_setting_bg_indicator_width_select_popup_light = 0x7f080344;

  public static final int kline_setting_indicators_info = 0x7f080345;

  public static final int kline_setting_item_selected = 0x7f080346;

  /**
   * ma_width_preview1 through preview3 take 0x7f080347 through 0x7f080349, so previewN equals
   * 0x7f080346 + N, and 0x7f080346 is kline_setting_item_selected. This holds only for the numbers
   * as written here.
   */
  public static final int kline_setting_ma_width_preview1 = 0x7f080347;

  public static final int kline_setting_ma_width_preview2 = 0x7f080348;

  public static final int kline_setting_ma_width_preview3 = 0x7f080349;

  public static final int kline_settings_auto_scale = 0x7f08034a;

  public static final int kline_settings_drawing = 0x7f08034b;

  public static final int kline_settings_indicators = 0x7f08034c;

  public static final int kline_settings_pop_up_tips = 0x7f08034d;

  public static final int kline_settings_popup_tip = 0x7f08034e;

  /**
   * The three kline_settings_theme_ fields take 0x7f08034f, 0x7f080350 and 0x7f080351, in the
   * order dark, follow_app, light.
   */
  public static final int kline_settings_theme_dark = 0x7f08034f;

  public static final int kline_settings_theme_follow_app = 0x7f080350;

  public static final int kline_settings_theme_light = 0x7f080351;

  public static final int kline_spot_open_order_indicator_up = 0x7f080352;

  public static final int kline_view_more = 0x7f080353;

  /**
   * From kyc_photo_add at 0x7f080354 to more_pnl_data_arrow_icon at 0x7f080382, the values rise by
   * one each: 0x382 - 0x354 + 1 = 47 ids.
   */
  public static final int kyc_photo_add = 0x7f080354;

  public static final int kyc_tips_item_dot_8dp = 0x7f080355;

  public static final int letter_notice = 0x7f080356;

  public static final int letter_notice_close_icon = 0x7f080357;

  public static final int letter_push_notice_bg_dark = 0x7f080358;

  public static final int letter_push_notice_bg_light = 0x7f080359;

  public static final int letter_unread = 0x7f08035a;

  public static final int loading_layer = 0x7f08035b;

  public static final int loading_toast = 0x7f08035c;

  /**
   * The m3_ fields take 0x7f08035d through 0x7f080367, eleven consecutive ids separate from the
   * mtrl_ fields further down.
   */
  public static final int m3_avd_hide_password = 0x7f08035d;

  public static final int m3_avd_show_password = 0x7f08035e;

  public static final int m3_bottom_sheet_drag_handle = 0x7f08035f;

  public static final int m3_password_eye = 0x7f080360;

  public static final int m3_popupmenu_background_overlay = 0x7f080361;

  public static final int m3_radiobutton_ripple = 0x7f080362;

  public static final int m3_selection_control_ripple = 0x7f080363;

  public static final int m3_tabs_background = 0x7f080364;

  public static final int m3_tabs_line_indicator = 0x7f080365;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080366;

  public static final int m3_tabs_transparent_background = 0x7f080367;

  public static final int main_progressbar_background = 0x7f080368;

  public static final int marker_bg_tooltip_corner_6dp = 0x7f080369;

  public static final int market_add_to_favorites = 0x7f08036a;

  public static final int market_alert_rate_down = 0x7f08036b;

  public static final int market_alert_rate_up = 0x7f08036c;

  public static final int market_collected_batch_move = 0x7f08036d;

  public static final int market_plate_expand_menu = 0x7f08036e;

  public static final int market_star_checked = 0x7f08036f;

  public static final int marktet_star_unchecked = 0x7f080370;

  public static final int marquee_bg_left_shadow = 0x7f080371;

  public static final int marquee_bg_right_shadow = 0x7f080372;

  public static final int material_cursor_drawable = 0x7f080373;

  public static final int material_ic_calendar_black_24dp = 0x7f080374;

  public static final int material_ic_clear_black_24dp = 0x7f080375;

  public static final int material_ic_edit_black_24dp = 0x7f080376;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080377;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080378;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080379;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08037a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08037b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08037c;

  /**
   * The five more_feature_ fields take 0x7f08037d through 0x7f080381; add and add_disable are
   * separate ids one apart.
   */
  public static final int more_feature_add = 0x7f08037d;

  public static final int more_feature_add_disable = 0x7f08037e;

  public static final int more_feature_empty_item = 0x7f08037f;

  public static final int more_feature_reset = 0x7f080380;

  public static final int more_feature_sub = 0x7f080381;

  public static final int more_pnl_data_arrow_icon = 0x7f080382;

  /**
   * 0x7f080383 is skipped. From this field to novice_play the values run 0x7f080384 to 0x7f0803ba:
   * 0x3ba - 0x384 + 1 = 55 consecutive ids.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080384;

  public static final int mtrl_checkbox_button = 0x7f080385;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080386;

  public static final int mtrl_checkbox_button_icon = 0x7f080387;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080388;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080389;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08038a;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08038b;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08038c;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08038d;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08038e;

  public static final int mtrl_dialog_background = 0x7f08038f;

  public static final int mtrl_dropdown_arrow = 0x7f080390;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080391;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080392;

  public static final int mtrl_ic_cancel = 0x7f080393;

  public static final int mtrl_ic_check_mark = 0x7f080394;

  public static final int mtrl_ic_checkbox_checked = 0x7f080395;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080396;

  public static final int mtrl_ic_error = 0x7f080397;

  public static final int mtrl_ic_indeterminate = 0x7f080398;

  public static final int mtrl_navigation_bar_item_background = 0x7f080399;

  public static final int mtrl_popupmenu_background = 0x7f08039a;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08039b;

  /**
   * The ten mtrl_switch_thumb fields take 0x7f08039c through 0x7f0803a5, one id per name including
   * each two-state combination.
   */
  public static final int mtrl_switch_thumb = 0x7f08039c;

  public static final int mtrl_switch_thumb_checked = 0x7f08039d;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08039e;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08039f;

  public static final int mtrl_switch_thumb_pressed = 0x7f0803a0;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803a1;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803a2;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0803a3;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803a4;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803a5;

  public static final int mtrl_switch_track = 0x7f0803a6;

  public static final int mtrl_switch_track_decoration = 0x7f0803a7;

  public static final int mtrl_tabs_default_indicator = 0x7f0803a8;

  public static final int navigation_empty_icon = 0x7f0803a9;

  public static final int network_state_arrow = 0x7f0803aa;

  /**
   * The notification_ fields take 0x7f0803ab through 0x7f0803b8, fourteen consecutive ids,
   * followed by notify_panel_notification_icon_bg at 0x7f0803b9.
   */
  public static final int notification_action_background = 0x7f0803ab;

  public static final int notification_alert_bg = 0x7f0803ac;

  public static final int notification_bg = 0x7f0803ad;

  public static final int notification_bg_low = 0x7f0803ae;

  public static final int notification_bg_low_normal = 0x7f0803af;

  public static final int notification_bg_low_pressed = 0x7f0803b0;

  public static final int notification_bg_normal = 0x7f0803b1;

  public static final int notification_bg_normal_pressed = 0x7f0803b2;

  public static final int notification_icon_background = 0x7f0803b3;

  public static final int notification_logo = 0x7f0803b4;

  public static final int notification_oversize_large_icon_bg = 0x7f0803b5;

  public static final int notification_template_icon_bg = 0x7f0803b6;

  public static final int notification_template_icon_low_bg = 0x7f0803b7;

  public static final int notification_tile_bg = 0x7f0803b8;

  public static final int notify_panel_notification_icon_bg = 0x7f0803b9;

  public static final int novice_play = 0x7f0803ba;

  /**
   * The ob_ fields run from 0x7f0803bb to 0x7f0804b6: 0x4b6 - 0x3bb + 1 = 252 consecutive ids.
   * That is 251 fields with a two-letter suffix plus ob_other.
   */
  public static final int ob_ad = 0x7f0803bb;

  public static final int ob_ae = 0x7f0803bc;

  public static final int ob_af = 0x7f0803bd;

  public static final int ob_ag = 0x7f0803be;

  public static final int ob_ai = 0x7f0803bf;

  public static final int ob_al = 0x7f0803c0;

  public static final int ob_am = 0x7f0803c1;

  public static final int ob_ao = 0x7f0803c2;

  public static final int ob_aq = 0x7f0803c3;

  public static final int ob_ar = 0x7f0803c4;

  public static final int ob_as = 0x7f0803c5;

  public static final int ob_at = 0x7f0803c6;

  public static final int ob_au = 0x7f0803c7;

  public static final int ob_aw = 0x7f0803c8;

  public static final int ob_ax = 0x7f0803c9;

  public static final int ob_az = 0x7f0803ca;

  public static final int ob_ba = 0x7f0803cb;

  public static final int ob_bb = 0x7f0803cc;

  public static final int ob_bd = 0x7f0803cd;

  public static final int ob_be = 0x7f0803ce;

  public static final int ob_bf = 0x7f0803cf;

  public static final int ob_bg = 0x7f0803d0;

  public static final int ob_bh = 0x7f0803d1;

  public static final int ob_bi = 0x7f0803d2;

  public static final int ob_bj = 0x7f0803d3;

  public static final int ob_bl = 0x7f0803d4;

  public static final int ob_bm = 0x7f0803d5;

  public static final int ob_bn = 0x7f0803d6;

  public static final int ob_bo = 0x7f0803d7;

  public static final int ob_bq = 0x7f0803d8;

  public static final int ob_br = 0x7f0803d9;

  public static final int ob_bs = 0x7f0803da;

  public static final int ob_bt = 0x7f0803db;

  public static final int ob_bv = 0x7f0803dc;

  public static final int ob_bw = 0x7f0803dd;

  public static final int ob_by = 0x7f0803de;

  public static final int ob_bz = 0x7f0803df;

  public static final int ob_ca = 0x7f0803e0;

  public static final int ob_cc = 0x7f0803e1;

  public static final int ob_cd = 0x7f0803e2;

  public static final int ob_cf = 0x7f0803e3;

  public static final int ob_cg = 0x7f0803e4;

  public static final int ob_ch = 0x7f0803e5;

  public static final int ob_ci = 0x7f0803e6;

  public static final int ob_ck = 0x7f0803e7;

  public static final int ob_cl = 0x7f0803e8;

  public static final int ob_cm = 0x7f0803e9;

  public static final int ob_cn = 0x7f0803ea;

  public static final int ob_co = 0x7f0803eb;

  public static final int ob_cr = 0x7f0803ec;

  public static final int ob_cu = 0x7f0803ed;

  public static final int ob_cv = 0x7f0803ee;

  public static final int ob_cw = 0x7f0803ef;

  public static final int ob_cx = 0x7f0803f0;

  public static final int ob_cy = 0x7f0803f1;

  public static final int ob_cz = 0x7f0803f2;

  public static final int ob_de = 0x7f0803f3;

  public static final int ob_dj = 0x7f0803f4;

  public static final int ob_dk = 0x7f0803f5;

  public static final int ob_dm = 0x7f0803f6;

  public static final int ob_do = 0x7f0803f7;

  public static final int ob_dz = 0x7f0803f8;

  public static final int ob_ec = 0x7f0803f9;

  public static final int ob_ee = 0x7f0803fa;

  public static final int ob_eg = 0x7f0803fb;

  public static final int ob_eh = 0x7f0803fc;

  public static final int ob_er = 0x7f0803fd;

  public static final int ob_es = 0x7f0803fe;

  public static final int ob_et = 0x7f0803ff;

  public static final int ob_fi = 0x7f080400;

  public static final int ob_fj = 0x7f080401;

  public static final int ob_fk = 0x7f080402;

  public static final int ob_fm = 0x7f080403;

  public static final int ob_fo = 0x7f080404;

  public static final int ob_fr = 0x7f080405;

  public static final int ob_ga = 0x7f080406;

  public static final int ob_gb = 0x7f080407;

  public static final int ob_gd = 0x7f080408;

  public static final int ob_ge = 0x7f080409;

  public static final int ob_gf = 0x7f08040a;

  public static final int ob_gg = 0x7f08040b;

  public static final int ob_gh = 0x7f08040c;

  public static final int ob_gi = 0x7f08040d;

  public static final int ob_gl = 0x7f08040e;

  public static final int ob_gm = 0x7f08040f;

  public static final int ob_gn = 0x7f080410;

  public static final int ob_gp = 0x7f080411;

  public static final int ob_gq = 0x7f080412;

  public static final int ob_gr = 0x7f080413;

  public static final int ob_gs = 0x7f080414;

  public static final int ob_gt = 0x7f080415;

  public static final int ob_gu = 0x7f080416;

  public static final int ob_gw = 0x7f080417;

  public static final int ob_gy = 0x7f080418;

  public static final int ob_hk = 0x7f080419;

  public static final int ob_hm = 0x7f08041a;

  public static final int ob_hn = 0x7f08041b;

  public static final int ob_hr = 0x7f08041c;

  public static final int ob_ht = 0x7f08041d;

  public static final int ob_hu = 0x7f08041e;

  public static final int ob_id = 0x7f08041f;

  public static final int ob_ie = 0x7f080420;

  public static final int ob_il = 0x7f080421;

  public static final int ob_im = 0x7f080422;

  public static final int ob_in = 0x7f080423;

  public static final int ob_io = 0x7f080424;

  public static final int ob_iq = 0x7f080425;

  public static final int ob_ir = 0x7f080426;

  public static final int ob_is = 0x7f080427;

  public static final int ob_it = 0x7f080428;

  public static final int ob_je = 0x7f080429;

  public static final int ob_jm = 0x7f08042a;

  public static final int ob_jo = 0x7f08042b;

  public static final int ob_jp = 0x7f08042c;

  public static final int ob_ke = 0x7f08042d;

  public static final int ob_kg = 0x7f08042e;

  public static final int ob_kh = 0x7f08042f;

  public static final int ob_ki = 0x7f080430;

  public static final int ob_km = 0x7f080431;

  public static final int ob_kn = 0x7f080432;

  public static final int ob_kp = 0x7f080433;

  public static final int ob_kr = 0x7f080434;

  public static final int ob_kw = 0x7f080435;

  public static final int ob_ky = 0x7f080436;

  public static final int ob_kz = 0x7f080437;

  public static final int ob_la = 0x7f080438;

  public static final int ob_lb = 0x7f080439;

  public static final int ob_lc = 0x7f08043a;

  public static final int ob_li = 0x7f08043b;

  public static final int ob_lk = 0x7f08043c;

  public static final int ob_lr = 0x7f08043d;

  public static final int ob_ls = 0x7f08043e;

  public static final int ob_lt = 0x7f08043f;

  public static final int ob_lu = 0x7f080440;

  public static final int ob_lv = 0x7f080441;

  public static final int ob_ly = 0x7f080442;

  public static final int ob_ma = 0x7f080443;

  public static final int ob_mc = 0x7f080444;

  public static final int ob_md = 0x7f080445;

  public static final int ob_me = 0x7f080446;

  public static final int ob_mf = 0x7f080447;

  public static final int ob_mg = 0x7f080448;

  public static final int ob_mh = 0x7f080449;

  public static final int ob_mk = 0x7f08044a;

  public static final int ob_ml = 0x7f08044b;

  public static final int ob_mm = 0x7f08044c;

  public static final int ob_mn = 0x7f08044d;

  public static final int ob_mo = 0x7f08044e;

  public static final int ob_mp = 0x7f08044f;

  public static final int ob_mq = 0x7f080450;

  public static final int ob_mr = 0x7f080451;

  public static final int ob_ms = 0x7f080452;

  public static final int ob_mt = 0x7f080453;

  public static final int ob_mu = 0x7f080454;

  public static final int ob_mv = 0x7f080455;

  public static final int ob_mw = 0x7f080456;

  public static final int ob_mx = 0x7f080457;

  public static final int ob_my = 0x7f080458;

  public static final int ob_mz = 0x7f080459;

  public static final int ob_na = 0x7f08045a;

  public static final int ob_nc = 0x7f08045b;

  public static final int ob_ne = 0x7f08045c;

  public static final int ob_nf = 0x7f08045d;

  public static final int ob_ng = 0x7f08045e;

  public static final int ob_ni = 0x7f08045f;

  public static final int ob_nl = 0x7f080460;

  public static final int ob_no = 0x7f080461;

  public static final int ob_np = 0x7f080462;

  public static final int ob_nr = 0x7f080463;

  public static final int ob_nu = 0x7f080464;

  public static final int ob_nz = 0x7f080465;

  public static final int ob_om = 0x7f080466;

  /**
   * ob_other takes 0x7f080467 between ob_om (0x7f080466) and ob_pa (0x7f080468). Its place follows
   * character order of the names, so it has no special value at either end of the group.
   */
  public static final int ob_other = 0x7f080467;

  public static final int ob_pa = 0x7f080468;

  public static final int ob_pe = 0x7f080469;

  public static final int ob_pf = 0x7f08046a;

  public static final int ob_pg = 0x7f08046b;

  public static final int ob_ph = 0x7f08046c;

  public static final int ob_pk = 0x7f08046d;

  public static final int ob_pl = 0x7f08046e;

  public static final int ob_pm = 0x7f08046f;

  public static final int ob_pn = 0x7f080470;

  public static final int ob_pr = 0x7f080471;

  public static final int ob_ps = 0x7f080472;

  public static final int ob_pt = 0x7f080473;

  public static final int ob_pw = 0x7f080474;

  public static final int ob_py = 0x7f080475;

  public static final int ob_qa = 0x7f080476;

  public static final int ob_re = 0x7f080477;

  public static final int ob_ro = 0x7f080478;

  public static final int ob_rs = 0x7f080479;

  public static final int ob_ru = 0x7f08047a;

  public static final int ob_rw = 0x7f08047b;

  public static final int ob_sa = 0x7f08047c;

  public static final int ob_sb = 0x7f08047d;

  public static final int ob_sc = 0x7f08047e;

  public static final int ob_sd = 0x7f08047f;

  public static final int ob_se = 0x7f080480;

  public static final int ob_sg = 0x7f080481;

  public static final int ob_sh = 0x7f080482;

  public static final int ob_si = 0x7f080483;

  public static final int ob_sj = 0x7f080484;

  public static final int ob_sk = 0x7f080485;

  public static final int ob_sl = 0x7f080486;

  public static final int ob_sm = 0x7f080487;

  public static final int ob_sn = 0x7f080488;

  public static final int ob_so = 0x7f080489;

  public static final int ob_sr = 0x7f08048a;

  public static final int ob_ss = 0x7f08048b;

  public static final int ob_st = 0x7f08048c;

  public static final int ob_sv = 0x7f08048d;

  public static final int ob_sx = 0x7f08048e;

  public static final int ob_sy = 0x7f08048f;

  public static final int ob_sz = 0x7f080490;

  public static final int ob_tc = 0x7f080491;

  public static final int ob_td = 0x7f080492;

  public static final int ob_tf = 0x7f080493;

  public static final int ob_tg = 0x7f080494;

  public static final int ob_th = 0x7f080495;

  public static final int ob_tj = 0x7f080496;

  public static final int ob_tk = 0x7f080497;

  public static final int ob_tl = 0x7f080498;

  public static final int ob_tm = 0x7f080499;

  public static final int ob_tn = 0x7f08049a;

  public static final int ob_to = 0x7f08049b;

  public static final int ob_tr = 0x7f08049c;

  public static final int ob_tt = 0x7f08049d;

  public static final int ob_tv = 0x7f08049e;

  public static final int ob_tw = 0x7f08049f;

  public static final int ob_tz = 0x7f0804a0;

  public static final int ob_ua = 0x7f0804a1;

  public static final int ob_ug = 0x7f0804a2;

  public static final int ob_um = 0x7f0804a3;

  public static final int ob_us = 0x7f0804a4;

  public static final int ob_uy = 0x7f0804a5;

  public static final int ob_uz = 0x7f0804a6;

  public static final int ob_va = 0x7f0804a7;

  public static final int ob_vc = 0x7f0804a8;

  public static final int ob_ve = 0x7f0804a9;

  public static final int ob_vg = 0x7f0804aa;

  public static final int ob_vi = 0x7f0804ab;

  public static final int ob_vn = 0x7f0804ac;

  public static final int ob_vu = 0x7f0804ad;

  public static final int ob_wf = 0x7f0804ae;

  public static final int ob_ws = 0x7f0804af;

  public static final int ob_xk = 0x7f0804b0;

  public static final int ob_ye = 0x7f0804b1;

  public static final int ob_yt = 0x7f0804b2;

  public static final int ob_za = 0x7f0804b3;

  public static final int ob_zm = 0x7f0804b4;

  public static final int ob_zs = 0x7f0804b5;

  /**
   * Last ob_ field at 0x7f0804b6. The oic_fill_ run starts at the very next value.
   */
  public static final int ob_zw = 0x7f0804b6;

  /**
   * The oic_fill_ fields run from 0x7f0804b7 to 0x7f080550: 0x550 - 0x4b7 + 1 = 154 consecutive
   * ids.
   */
  public static final int oic_fill_add = 0x7f0804b7;

  public static final int oic_fill_address_book = 0x7f0804b8;

  public static final int oic_fill_alerts = 0x7f0804b9;

  public static final int oic_fill_analyze = 0x7f0804ba;

  public static final int oic_fill_api = 0x7f0804bb;

  public static final int oic_fill_arrow_down = 0x7f0804bc;

  public static final int oic_fill_arrow_left = 0x7f0804bd;

  public static final int oic_fill_arrow_right = 0x7f0804be;

  public static final int oic_fill_arrow_up = 0x7f0804bf;

  public static final int oic_fill_ascending = 0x7f0804c0;

  public static final int oic_fill_authentication = 0x7f0804c1;

  public static final int oic_fill_blockchain = 0x7f0804c2;

  public static final int oic_fill_bonus = 0x7f0804c3;

  public static final int oic_fill_brrr = 0x7f0804c4;

  public static final int oic_fill_buy_low = 0x7f0804c5;

  public static final int oic_fill_calculator = 0x7f0804c6;

  public static final int oic_fill_calendar = 0x7f0804c7;

  public static final int oic_fill_camera = 0x7f0804c8;

  public static final int oic_fill_check = 0x7f0804c9;

  public static final int oic_fill_close = 0x7f0804ca;

  public static final int oic_fill_collect = 0x7f0804cb;

  public static final int oic_fill_commission = 0x7f0804cc;

  public static final int oic_fill_competition = 0x7f0804cd;

  public static final int oic_fill_convenient = 0x7f0804ce;

  public static final int oic_fill_cooling_off_period = 0x7f0804cf;

  public static final int oic_fill_copy = 0x7f0804d0;

  public static final int oic_fill_copy_trade = 0x7f0804d1;

  public static final int oic_fill_cosmic_wheel = 0x7f0804d2;

  public static final int oic_fill_coupons = 0x7f0804d3;

  public static final int oic_fill_crude_oil = 0x7f0804d4;

  public static final int oic_fill_cycle_one = 0x7f0804d5;

  public static final int oic_fill_dashboard = 0x7f0804d6;

  public static final int oic_fill_data = 0x7f0804d7;

  public static final int oic_fill_data_lock = 0x7f0804d8;

  public static final int oic_fill_data_switching = 0x7f0804d9;

  public static final int oic_fill_delete = 0x7f0804da;

  public static final int oic_fill_descending_order = 0x7f0804db;

  public static final int oic_fill_dex = 0x7f0804dc;

  public static final int oic_fill_direction_down = 0x7f0804dd;

  public static final int oic_fill_direction_left = 0x7f0804de;

  public static final int oic_fill_direction_right = 0x7f0804df;

  public static final int oic_fill_direction_up = 0x7f0804e0;

  public static final int oic_fill_disable = 0x7f0804e1;

  public static final int oic_fill_dividend = 0x7f0804e2;

  public static final int oic_fill_dollar = 0x7f0804e3;

  public static final int oic_fill_download = 0x7f0804e4;

  /**
   * The drag_2 and drag_3 fields take 0x7f0804e5 and 0x7f0804e6. The digits are part of the names
   * and carry no relation to the values beyond their order.
   */
  public static final int oic_fill_drag_2 = 0x7f0804e5;

  public static final int oic_fill_drag_3 = 0x7f0804e6;

  public static final int oic_fill_drawing = 0x7f0804e7;

  public static final int oic_fill_earn = 0x7f0804e8;

  public static final int oic_fill_edit = 0x7f0804e9;

  public static final int oic_fill_email_off = 0x7f0804ea;

  public static final int oic_fill_email_on = 0x7f0804eb;

  public static final int oic_fill_enter = 0x7f0804ec;

  public static final int oic_fill_entrust = 0x7f0804ed;

  public static final int oic_fill_equal = 0x7f0804ee;

  public static final int oic_fill_error = 0x7f0804ef;

  public static final int oic_fill_event_center = 0x7f0804f0;

  public static final int oic_fill_exchange = 0x7f0804f1;

  public static final int oic_fill_expand = 0x7f0804f2;

  public static final int oic_fill_fee = 0x7f0804f3;

  public static final int oic_fill_filtered = 0x7f0804f4;

  public static final int oic_fill_fortune_wheel = 0x7f0804f5;

  public static final int oic_fill_futures = 0x7f0804f6;

  public static final int oic_fill_futures_info = 0x7f0804f7;

  public static final int oic_fill_grid_view = 0x7f0804f8;

  public static final int oic_fill_guide = 0x7f0804f9;

  public static final int oic_fill_hexagon_one = 0x7f0804fa;

  public static final int oic_fill_hide = 0x7f0804fb;

  public static final int oic_fill_high_selling = 0x7f0804fc;

  public static final int oic_fill_illustrate = 0x7f0804fd;

  public static final int oic_fill_indicators = 0x7f0804fe;

  public static final int oic_fill_info = 0x7f0804ff;

  public static final int oic_fill_k_line = 0x7f080500;

  public static final int oic_fill_key = 0x7f080501;

  public static final int oic_fill_language = 0x7f080502;

  public static final int oic_fill_limit = 0x7f080503;

  public static final int oic_fill_line = 0x7f080504;

  public static final int oic_fill_link = 0x7f080505;

  public static final int oic_fill_list_details = 0x7f080506;

  public static final int oic_fill_list_view = 0x7f080507;

  public static final int oic_fill_live = 0x7f080508;

  public static final int oic_fill_local_settings = 0x7f080509;

  public static final int oic_fill_location = 0x7f08050a;

  public static final int oic_fill_lock = 0x7f08050b;

  public static final int oic_fill_log_out = 0x7f08050c;

  public static final int oic_fill_manager = 0x7f08050d;

  public static final int oic_fill_market = 0x7f08050e;

  public static final int oic_fill_maximize = 0x7f08050f;

  public static final int oic_fill_menu = 0x7f080510;

  public static final int oic_fill_merge = 0x7f080511;

  public static final int oic_fill_message_2 = 0x7f080512;

  public static final int oic_fill_mine = 0x7f080513;

  public static final int oic_fill_minimize = 0x7f080514;

  public static final int oic_fill_minus = 0x7f080515;

  public static final int oic_fill_more = 0x7f080516;

  public static final int oic_fill_news = 0x7f080517;

  public static final int oic_fill_night = 0x7f080518;

  public static final int oic_fill_notice = 0x7f080519;

  public static final int oic_fill_official_website = 0x7f08051a;

  public static final int oic_fill_order = 0x7f08051b;

  public static final int oic_fill_otc = 0x7f08051c;

  public static final int oic_fill_ixlatix_blog = 0x7f08051d;

  public static final int oic_fill_paper_trading = 0x7f08051e;

  public static final int oic_fill_person = 0x7f08051f;

  public static final int oic_fill_phone = 0x7f080520;

  public static final int oic_fill_pinned = 0x7f080521;

  public static final int oic_fill_plus = 0x7f080522;

  public static final int oic_fill_post_only = 0x7f080523;

  public static final int oic_fill_query = 0x7f080524;

  public static final int oic_fill_question = 0x7f080525;

  public static final int oic_fill_recurring_buy = 0x7f080526;

  public static final int oic_fill_reduce = 0x7f080527;

  public static final int oic_fill_refresh = 0x7f080528;

  public static final int oic_fill_reverse = 0x7f080529;

  public static final int oic_fill_safe = 0x7f08052a;

  public static final int oic_fill_scan = 0x7f08052b;

  public static final int oic_fill_search = 0x7f08052c;

  public static final int oic_fill_settings = 0x7f08052d;

  public static final int oic_fill_share = 0x7f08052e;

  public static final int oic_fill_show = 0x7f08052f;

  public static final int oic_fill_sort = 0x7f080530;

  public static final int oic_fill_sorting = 0x7f080531;

  public static final int oic_fill_spot = 0x7f080532;

  public static final int oic_fill_stop = 0x7f080533;

  public static final int oic_fill_stop_limit_trigger = 0x7f080534;

  public static final int oic_fill_success = 0x7f080535;

  public static final int oic_fill_sun = 0x7f080536;

  public static final int oic_fill_switch = 0x7f080537;

  public static final int oic_fill_switch_account = 0x7f080538;

  public static final int oic_fill_time = 0x7f080539;

  public static final int oic_fill_trade_records = 0x7f08053a;

  public static final int oic_fill_tradfi = 0x7f08053b;

  public static final int oic_fill_trailing_stop = 0x7f08053c;

  public static final int oic_fill_transfer = 0x7f08053d;

  public static final int oic_fill_transform = 0x7f08053e;

  public static final int oic_fill_tutorial = 0x7f08053f;

  public static final int oic_fill_unfiltered = 0x7f080540;

  public static final int oic_fill_unlock = 0x7f080541;

  public static final int oic_fill_upload = 0x7f080542;

  public static final int oic_fill_user_guide_white_paper = 0x7f080543;

  public static final int oic_fill_video = 0x7f080544;

  /**
   * view_0 through view_8 take 0x7f080545 through 0x7f08054d, so view_N equals 0x7f080545 + N;
   * view_5 gives 0x7f08054a. Nothing here keeps that relation if values change, so an index-to-id
   * mapping built by arithmetic holds only for these numbers.
   */
  public static final int oic_fill_view_0 = 0x7f080545;

  public static final int oic_fill_view_1 = 0x7f080546;

  public static final int oic_fill_view_2 = 0x7f080547;

  public static final int oic_fill_view_3 = 0x7f080548;

  public static final int oic_fill_view_4 = 0x7f080549;

  public static final int oic_fill_view_5 = 0x7f08054a;

  public static final int oic_fill_view_6 = 0x7f08054b;

  public static final int oic_fill_view_7 = 0x7f08054c;

  public static final int oic_fill_view_8 = 0x7f08054d;

  public static final int oic_fill_vip = 0x7f08054e;

  public static final int oic_fill_warning = 0x7f08054f;

  /**
   * Last oic_fill_ field at 0x7f080550. oic_stroke_ begins at 0x7f080551.
   */
  public static final int oic_fill_widget = 0x7f080550;

  /**
   * The oic_stroke_ fields run from 0x7f080551 to 0x7f0805ea, also 154 ids. For matching suffixes
   * the stroke value is the fill value plus 0x9a (154). For example, add 0x7f0804b7 becomes
   * 0x7f080551, k_line 0x7f080500 becomes 0x7f08059a, and widget 0x7f080550 becomes 0x7f0805ea.
   */
  public static final int oic_stroke_add = 0x7f080551;

  public static final int oic_stroke_address_book = 0x7f080552;

  public static final int oic_stroke_alerts = 0x7f080553;

  public static final int oic_stroke_analyze = 0x7f080554;

  public static final int oic_stroke_api = 0x7f080555;

  public static final int oic_stroke_arrow_down = 0x7f080556;

  public static final int oic_stroke_arrow_left = 0x7f080557;

  public static final int oic_stroke_arrow_right = 0x7f080558;

  public static final int oic_stroke_arrow_up = 0x7f080559;

  public static final int oic_stroke_ascending = 0x7f08055a;

  public static final int oic_stroke_authentication = 0x7f08055b;

  public static final int oic_stroke_blockchain = 0x7f08055c;

  public static final int oic_stroke_bonus = 0x7f08055d;

  public static final int oic_stroke_brrr = 0x7f08055e;

  public static final int oic_stroke_buy_low = 0x7f08055f;

  public static final int oic_stroke_calculator = 0x7f080560;

  public static final int oic_stroke_calendar = 0x7f080561;

  public static final int oic_stroke_camera = 0x7f080562;

  public static final int oic_stroke_check = 0x7f080563;

  public static final int oic_stroke_close = 0x7f080564;

  public static final int oic_stroke_collect = 0x7f080565;

  public static final int oic_stroke_commission = 0x7f080566;

  public static final int oic_stroke_competition = 0x7f080567;

  public static final int oic_stroke_convenient = 0x7f080568;

  public static final int oic_stroke_cooling_off_period = 0x7f080569;

  public static final int oic_stroke_copy = 0x7f08056a;

  public static final int oic_stroke_copy_trade = 0x7f08056b;

  public static final int oic_stroke_cosmic_wheel = 0x7f08056c;

  public static final int oic_stroke_coupons = 0x7f08056d;

  public static final int oic_stroke_crude_oil = 0x7f08056e;

  public static final int oic_stroke_cycle_one = 0x7f08056f;

  public static final int oic_stroke_dashboard = 0x7f080570;

  public static final int oic_stroke_data = 0x7f080571;

  public static final int oic_stroke_data_lock = 0x7f080572;

  public static final int oic_stroke_data_switching = 0x7f080573;

  public static final int oic_stroke_delete = 0x7f080574;

  public static final int oic_stroke_descending_order = 0x7f080575;

  public static final int oic_stroke_dex = 0x7f080576;

  public static final int oic_stroke_direction_down = 0x7f080577;

  public static final int oic_stroke_direction_left = 0x7f080578;

  public static final int oic_stroke_direction_right = 0x7f080579;

  public static final int oic_stroke_direction_up = 0x7f08057a;

  public static final int oic_stroke_disable = 0x7f08057b;

  public static final int oic_stroke_dividend = 0x7f08057c;

  public static final int oic_stroke_dollar = 0x7f08057d;

  public static final int oic_stroke_download = 0x7f08057e;

  public static final int oic_stroke_drag_2 = 0x7f08057f;

  public static final int oic_stroke_drag_3 = 0x7f080580;

  public static final int oic_stroke_drawing = 0x7f080581;

  public static final int oic_stroke_earn = 0x7f080582;

  public static final int oic_stroke_edit = 0x7f080583;

  public static final int oic_stroke_email_off = 0x7f080584;

  public static final int oic_stroke_email_on = 0x7f080585;

  public static final int oic_stroke_enter = 0x7f080586;

  public static final int oic_stroke_entrust = 0x7f080587;

  public static final int oic_stroke_equal = 0x7f080588;

  public static final int oic_stroke_error = 0x7f080589;

  public static final int oic_stroke_event_center = 0x7f08058a;

  public static final int oic_stroke_exchange = 0x7f08058b;

  public static final int oic_stroke_expand = 0x7f08058c;

  public static final int oic_stroke_fee = 0x7f08058d;

  public static final int oic_stroke_filtered = 0x7f08058e;

  public static final int oic_stroke_fortune_wheel = 0x7f08058f;

  public static final int oic_stroke_futures = 0x7f080590;

  public static final int oic_stroke_futures_info = 0x7f080591;

  public static final int oic_stroke_grid_view = 0x7f080592;

  public static final int oic_stroke_guide = 0x7f080593;

  public static final int oic_stroke_hexagon_one = 0x7f080594;

  public static final int oic_stroke_hide = 0x7f080595;

  public static final int oic_stroke_high_selling = 0x7f080596;

  public static final int oic_stroke_illustrate = 0x7f080597;

  public static final int oic_stroke_indicators = 0x7f080598;

  public static final int oic_stroke_info = 0x7f080599;

  public static final int oic_stroke_k_line = 0x7f08059a;

  public static final int oic_stroke_key = 0x7f08059b;

  public static final int oic_stroke_language = 0x7f08059c;

  public static final int oic_stroke_limit = 0x7f08059d;

  public static final int oic_stroke_line = 0x7f08059e;

  public static final int oic_stroke_link = 0x7f08059f;

  public static final int oic_stroke_list_details = 0x7f0805a0;

  public static final int oic_stroke_list_view = 0x7f0805a1;

  public static final int oic_stroke_live = 0x7f0805a2;

  public static final int oic_stroke_local_settings = 0x7f0805a3;

  public static final int oic_stroke_location = 0x7f0805a4;

  public static final int oic_stroke_lock = 0x7f0805a5;

  public static final int oic_stroke_log_out = 0x7f0805a6;

  public static final int oic_stroke_manager = 0x7f0805a7;

  public static final int oic_stroke_market = 0x7f0805a8;

  public static final int oic_stroke_maximize = 0x7f0805a9;

  public static final int oic_stroke_menu = 0x7f0805aa;

  public static final int oic_stroke_merge = 0x7f0805ab;

  public static final int oic_stroke_message_2 = 0x7f0805ac;

  public static final int oic_stroke_mine = 0x7f0805ad;

  public static final int oic_stroke_minimize = 0x7f0805ae;

  public static final int oic_stroke_minus = 0x7f0805af;

  public static final int oic_stroke_more = 0x7f0805b0;

  public static final int oic_stroke_news = 0x7f0805b1;

  public static final int oic_stroke_night = 0x7f0805b2;

  public static final int oic_stroke_notice = 0x7f0805b3;

  public static final int oic_stroke_official_website = 0x7f0805b4;

  public static final int oic_stroke_order = 0x7f0805b5;

  public static final int oic_stroke_otc = 0x7f0805b6;

  public static final int oic_stroke_ixlatix_blog = 0x7f0805b7;

  public static final int oic_stroke_paper_trading = 0x7f0805b8;

  public static final int oic_stroke_person = 0x7f0805b9;

  public static final int oic_stroke_phone = 0x7f0805ba;

  public static final int oic_stroke_pinned = 0x7f0805bb;

  public static final int oic_stroke_plus = 0x7f0805bc;

  public static final int oic_stroke_post_only = 0x7f0805bd;

  public static final int oic_stroke_query = 0x7f0805be;

  public static final int oic_stroke_question = 0x7f0805bf;

  public static final int oic_stroke_recurring_buy = 0x7f0805c0;

  public static final int oic_stroke_reduce = 0x7f0805c1;

  public static final int oic_stroke_refresh = 0x7f0805c2;

  public static final int oic_stroke_reverse = 0x7f0805c3;

  public static final int oic_stroke_safe = 0x7f0805c4;

  public static final int oic_stroke_scan = 0x7f0805c5;

  public static final int oic_stroke_search = 0x7f0805c6;

  public static final int oic_stroke_settings = 0x7f0805c7;

  public static final int oic_stroke_share = 0x7f0805c8;

  public static final int oic_stroke_show = 0x7f0805c9;

  public static final int oic_stroke_sort = 0x7f0805ca;

  public static final int oic_stroke_sorting = 0x7f0805cb;

  public static final int oic_stroke_spot = 0x7f0805cc;

  public static final int oic_stroke_stop = 0x7f0805cd;

  public static final int oic_stroke_stop_limit_trigger = 0x7f0805ce;

  public static final int oic_stroke_success = 0x7f0805cf;

  public static final int oic_stroke_sun = 0x7f0805d0;

  public static final int oic_stroke_switch = 0x7f0805d1;

  public static final int oic_stroke_switch_account = 0x7f0805d2;

  public static final int oic_stroke_time = 0x7f0805d3;

  public static final int oic_stroke_trade_records = 0x7f0805d4;

  public static final int oic_stroke_tradfi = 0x7f0805d5;

  public static final int oic_stroke_trailing_stop = 0x7f0805d6;

  public static final int oic_stroke_transfer = 0x7f0805d7;

  public static final int oic_stroke_transform = 0x7f0805d8;

  public static final int oic_stroke_tutorial = 0x7f0805d9;

  public static final int oic_stroke_unfiltered = 0x7f0805da;

  public static final int oic_stroke_unlock = 0x7f0805db;

  public static final int oic_stroke_upload = 0x7f0805dc;

  public static final int oic_stroke_user_guide_white_paper = 0x7f0805dd;

  public static final int oic_stroke_video = 0x7f0805de;

  /**
   * stroke view_0 through view_8 take 0x7f0805df through 0x7f0805e7, so view_N equals 0x7f0805df +
   * N. That also equals the fill view_N value plus 0x9a; for view_0, 0x545 + 0x9a = 0x5df.
   */
  public static final int oic_stroke_view_0 = 0x7f0805df;

  public static final int oic_stroke_view_1 = 0x7f0805e0;

  public static final int oic_stroke_view_2 = 0x7f0805e1;

  public static final int oic_stroke_view_3 = 0x7f0805e2;

  public static final int oic_stroke_view_4 = 0x7f0805e3;

  public static final int oic_stroke_view_5 = 0x7f0805e4;

  public static final int oic_stroke_view_6 = 0x7f0805e5;

  public static final int oic_stroke_view_7 = 0x7f0805e6;

  public static final int oic_stroke_view_8 = 0x7f0805e7;

  public static final int oic_stroke_vip = 0x7f0805e8;

  public static final int oic_stroke_warning = 0x7f0805e9;

  /**
   * Last oic_stroke_ field at 0x7f0805ea.
   */
  public static final int oic_stroke_widget = 0x7f0805ea;

  /**
   * This field takes 0x7f0805eb, right after the oic_stroke_ run. The next field jumps to
   * 0x7f0805f4, so the eight values 0x7f0805ec through 0x7f0805f3 are assigned to no field here.
   */
  public static final int order_hository_add_export = 0x7f0805eb;

  /**
   * From the passkeys_ fields to popup_indicator_up, the values run 0x7f0805f4 to 0x7f080606:
   * 0x606 - 0x5f4 + 1 = 19 consecutive ids.
   */
  public static final int passkeys_icon_convenient = 0x7f0805f4;

  public static final int passkeys_icon_security = 0x7f0805f5;

  public static final int passkeys_icon_unlock = 0x7f0805f6;

  public static final int passkeys_logo = 0x7f0805f7;

  /**
   * The placeholder_circle_item_ sizes 20dp, 24dp, 30dp and 48dp take 0x7f0805f9 through
   * 0x7f0805fc. Each size has two digits, so character order and numeric order agree here.
   */
  public static final int placeholder_big_banner_corner_8dp = 0x7f0805f8;

  public static final int placeholder_circle_item_20dp = 0x7f0805f9;

  public static final int placeholder_circle_item_24dp = 0x7f0805fa;

  public static final int placeholder_circle_item_30dp = 0x7f0805fb;

  public static final int placeholder_circle_item_48dp = 0x7f0805fc;

  public static final int placeholder_community_banner = 0x7f0805fd;

  public static final int placeholder_features_info = 0x7f0805fe;

  public static final int placeholder_header_64dp = 0x7f0805ff;

  public static final int placeholder_logo_tertiary = 0x7f080600;

  public static final int placeholder_pop = 0x7f080601;

  public static final int placeholder_search_banner = 0x7f080602;

  public static final int placeholder_user_head = 0x7f080603;

  public static final int popup_indicator_down = 0x7f080604;

  public static final int popup_indicator_right = 0x7f080605;

  public static final int popup_indicator_up = 0x7f080606;

  /**
   * 0x7f080607 is skipped. The eight radio_button_ fields take 0x7f080608 to 0x7f08060f, and the
   * run continues without a skip to 0x7f080617, 16 ids in total.
   */
  public static final int radio_button_checked_default = 0x7f080608;

  public static final int radio_button_checked_disabled_default = 0x7f080609;

  public static final int radio_button_checked_disabled_small = 0x7f08060a;

  public static final int radio_button_checked_small = 0x7f08060b;

  public static final int radio_button_unchecked_default = 0x7f08060c;

  public static final int radio_button_unchecked_disabled_default = 0x7f08060d;

  public static final int radio_button_unchecked_disabled_small = 0x7f08060e;

  public static final int radio_button_unchecked_small = 0x7f08060f;

  public static final int radio_item_default = 0x7f080610;

  public static final int recharge_security_verify = 0x7f080611;

  public static final int scanning_center_line = 0x7f080612;

  public static final int scanning_frame = 0x7f080613;

  public static final int scroll_gradient_bottom_mask = 0x7f080614;

  public static final int scroll_gradient_top_mask = 0x7f080615;

  public static final int search_coin_hot_14dp = 0x7f080616;

  public static final int search_coin_hot_18dp = 0x7f080617;

  /**
   * 0x7f080618 is skipped. From here to selector_favorites_star_22dp the values run 0x7f080619 to
   * 0x7f080632: 0x632 - 0x619 + 1 = 26 ids.
   */
  public static final int security_certification_email = 0x7f080619;

  public static final int security_certification_google = 0x7f08061a;

  public static final int security_certification_mobile = 0x7f08061b;

  public static final int security_certification_passkeys = 0x7f08061c;

  public static final int security_id_card_dark = 0x7f08061d;

  public static final int security_id_card_light = 0x7f08061e;

  public static final int selector_all_line_direction_right_16dp = 0x7f08061f;

  public static final int selector_all_line_expanded_collapsing = 0x7f080620;

  public static final int selector_all_line_expanded_collapsing_12dp = 0x7f080621;

  public static final int selector_all_line_expanded_collapsing_16dp = 0x7f080622;

  public static final int selector_assets_analysis_pnl = 0x7f080623;

  public static final int selector_assets_analysis_pnl_16dp = 0x7f080624;

  public static final int selector_button_base_primary = 0x7f080625;

  public static final int selector_button_base_secondary = 0x7f080626;

  public static final int selector_button_base_tonal_corner_2dp = 0x7f080627;

  public static final int selector_button_ghost_secondary = 0x7f080628;

  public static final int selector_button_tertiary_corner_2dp = 0x7f080629;

  public static final int selector_checkbox_toggle = 0x7f08062a;

  public static final int selector_checkbox_toggle_small = 0x7f08062b;

  public static final int selector_contract_fast_close_bg_radius4 = 0x7f08062c;

  public static final int selector_depth_down_color = 0x7f08062d;

  public static final int selector_depth_up_color = 0x7f08062e;

  public static final int selector_down_color_radius_2dp = 0x7f08062f;

  public static final int selector_down_color_right_radius_2dp = 0x7f080630;

  public static final int selector_favorites_star_20dp = 0x7f080631;

  public static final int selector_favorites_star_22dp = 0x7f080632;

  /**
   * 0x7f080633 is skipped. The input_box sizes 2dp, 4dp, 60dp and 8dp take 0x7f080634 through
   * 0x7f080637 in that order, since character order puts "60" before "8".
   */
  public static final int selector_input_box_bg_corner_2dp = 0x7f080634;

  public static final int selector_input_box_bg_corner_4dp = 0x7f080635;

  public static final int selector_input_box_bg_corner_60dp = 0x7f080636;

  public static final int selector_input_box_bg_corner_8dp = 0x7f080637;

  public static final int selector_item_container = 0x7f080638;

  public static final int selector_market_menu_favorites = 0x7f080639;

  public static final int selector_more_add = 0x7f08063a;

  /**
   * 0x7f08063b is skipped. The next ten fields run consecutively from 0x7f08063c to 0x7f080645.
   */
  public static final int selector_poster_state = 0x7f08063c;

  public static final int selector_radio_default = 0x7f08063d;

  public static final int selector_radio_item = 0x7f08063e;

  public static final int selector_radio_small = 0x7f08063f;

  public static final int selector_seekbar_tick = 0x7f080640;

  public static final int selector_seekbar_tick_down = 0x7f080641;

  public static final int selector_seekbar_tick_primary = 0x7f080642;

  public static final int selector_seekbar_tick_up = 0x7f080643;

  public static final int selector_share_cumulative_pnl = 0x7f080644;

  public static final int selector_share_equity_trend = 0x7f080645;

  /**
   * The two values 0x7f080646 and 0x7f080647 are skipped. From here the values run 0x7f080648 to
   * 0x7f080684: 0x684 - 0x648 + 1 = 61 consecutive ids.
   */
  public static final int selector_share_portfolio = 0x7f080648;

  public static final int selector_share_tab_level3_item_radius_4dp = 0x7f080649;

  public static final int selector_share_today_pnl = 0x7f08064a;

  public static final int selector_show_or_hide = 0x7f08064b;

  public static final int selector_spinner_arrow_14dp = 0x7f08064c;

  public static final int selector_spot_history_filter_18dp = 0x7f08064d;

  public static final int selector_tab_level_3_bg = 0x7f08064e;

  public static final int selector_tab_v2_level_3_bg = 0x7f08064f;

  public static final int selector_tag_default_secondary = 0x7f080650;

  public static final int selector_tag_normal_selected_primary = 0x7f080651;

  public static final int selector_up_color_left_radius_2dp = 0x7f080652;

  public static final int selector_up_color_radius_2dp = 0x7f080653;

  public static final int selector_widget_selector_caret_10dp = 0x7f080654;

  public static final int selector_widget_selector_caret_12dp = 0x7f080655;

  public static final int selector_widget_selector_caret_14dp = 0x7f080656;

  public static final int setting_dark_18dp = 0x7f080657;

  public static final int setting_fingerprint = 0x7f080658;

  public static final int setting_light_20dp = 0x7f080659;

  public static final int setting_notification_pic_multi_language = 0x7f08065a;

  public static final int setting_security_touch = 0x7f08065b;

  public static final int shape_asset_withdraw_selected_address_bg = 0x7f08065c;

  public static final int shape_bg_popup_content = 0x7f08065d;

  public static final int shape_bg_primary_to_primary_gray = 0x7f08065e;

  public static final int shape_bg_primary_to_transparent = 0x7f08065f;

  public static final int shape_bg_warning_container_corner_4dp = 0x7f080660;

  public static final int shape_black_transparent30_radius20 = 0x7f080661;

  public static final int shape_border_circle = 0x7f080662;

  /**
   * The shape_border_corner_ sizes 12dp, 16dp, 2dp, 4dp, 6dp, 80dp and 8dp take rising values in
   * that order. It is character order, so 12dp precedes 2dp and 80dp precedes 8dp.
   */
  public static final int shape_border_circle_2dp = 0x7f080663;

  public static final int shape_border_corner_12dp = 0x7f080664;

  public static final int shape_border_corner_16dp = 0x7f080665;

  public static final int shape_border_corner_2dp = 0x7f080666;

  public static final int shape_border_corner_4dp = 0x7f080667;

  public static final int shape_border_corner_6dp = 0x7f080668;

  public static final int shape_border_corner_80dp = 0x7f080669;

  public static final int shape_border_corner_8dp = 0x7f08066a;

  public static final int shape_border_secondary_corner_2dp = 0x7f08066b;

  public static final int shape_border_secondary_corner_4dp = 0x7f08066c;

  public static final int shape_border_secondary_white_8_corner_4dp = 0x7f08066d;

  public static final int shape_bottom_bar = 0x7f08066e;

  public static final int shape_bottom_decoration = 0x7f08066f;

  public static final int shape_bottom_dialog_bg = 0x7f080670;

  public static final int shape_bottom_dialog_bg_corner_20 = 0x7f080671;

  public static final int shape_button_bg_fast_close = 0x7f080672;

  public static final int shape_button_disable = 0x7f080673;

  public static final int shape_button_disable_2dp = 0x7f080674;

  public static final int shape_button_stroke_disable = 0x7f080675;

  public static final int shape_circle = 0x7f080676;

  public static final int shape_corner_10dp = 0x7f080677;

  public static final int shape_corner_12dp = 0x7f080678;

  public static final int shape_corner_2dp = 0x7f080679;

  public static final int shape_corner_4dp = 0x7f08067a;

  public static final int shape_corner_6dp = 0x7f08067b;

  public static final int shape_corner_80dp = 0x7f08067c;

  public static final int shape_corner_8dp = 0x7f08067d;

  public static final int shape_corner_start_4dp = 0x7f08067e;

  public static final int shape_corners_16dp = 0x7f08067f;

  public static final int shape_dash_line_horizontal = 0x7f080680;

  public static final int shape_dialog_bg_corner_8dp = 0x7f080681;

  public static final int shape_divider_horizontal = 0x7f080682;

  public static final int shape_divider_vertical = 0x7f080683;

  public static final int shape_divilder_transapant_10dp = 0x7f080684;

  /**
   * 0x7f080685 is skipped. Five consecutive ids, 0x7f080686 to 0x7f08068a, follow.
   */
  public static final int shape_fill_container3rd_corner_4dp = 0x7f080686;

  public static final int shape_fill_container_corners_8dp = 0x7f080687;

  public static final int shape_fill_dot_6dp = 0x7f080688;

  public static final int shape_fill_input_container_corners_2dp = 0x7f080689;

  public static final int shape_fill_page_container_corners_4dp = 0x7f08068a;

  /**
   * Four values, 0x7f08068b through 0x7f08068e, are skipped. Six consecutive ids, 0x7f08068f to
   * 0x7f080694, follow.
   */
  public static final int shape_home_tab_layout_end_gradient = 0x7f08068f;

  public static final int shape_input_disable_corner_8dp = 0x7f080690;

  public static final int shape_item_selected = 0x7f080691;

  public static final int shape_item_selected_background = 0x7f080692;

  public static final int shape_item_unselected = 0x7f080693;

  public static final int shape_lever_tag = 0x7f080694;

  /**
   * 0x7f080695 is skipped. Nine consecutive ids, 0x7f080696 to 0x7f08069e, follow.
   */
  public static final int shape_line_dot_6dp = 0x7f080696;

  public static final int shape_message_box_bg = 0x7f080697;

  public static final int shape_no_pay_oval_bg = 0x7f080698;

  public static final int shape_order_filter_bg = 0x7f080699;

  public static final int shape_order_list_item_bg = 0x7f08069a;

  public static final int shape_oval = 0x7f08069b;

  public static final int shape_oval_container_primary = 0x7f08069c;

  public static final int shape_oval_fill_segment = 0x7f08069d;

  public static final int shape_placeholder_14dp = 0x7f08069e;

  /**
   * 0x7f08069f is skipped. This field takes 0x7f0806a0 and the next takes 0x7f0806a1.
   */
  public static final int shape_scroll_vertical_thumb = 0x7f0806a0;

  public static final int shape_search_box = 0x7f0806a1;

  /**
   * The two values 0x7f0806a2 and 0x7f0806a3 are skipped. Four consecutive ids, 0x7f0806a4 to
   * 0x7f0806a7, follow.
   */
  public static final int shape_security_line = 0x7f0806a4;

  public static final int shape_seekbar_tick_default = 0x7f0806a5;

  public static final int shape_seekbar_tick_default_primary = 0x7f0806a6;

  public static final int shape_setting_dot = 0x7f0806a7;

  /**
   * Three values, 0x7f0806a8 through 0x7f0806aa, are skipped. From here to slider_thumb_up the
   * values run 0x7f0806ab to 0x7f0806fa: 0x6fa - 0x6ab + 1 = 80 consecutive ids.
   */
  public static final int shape_solid_container_primary_left_corner_13dp = 0x7f0806ab;

  public static final int shape_solid_fill_modal_button_default_corner_2dp = 0x7f0806ac;

  public static final int shape_solid_main_color_corner_100dp = 0x7f0806ad;

  public static final int shape_solid_trade_tab_color_corner_4 = 0x7f0806ae;

  public static final int shape_solid_white_30dp_with_start_conner_15dp = 0x7f0806af;

  public static final int shape_solid_with_start_conner_15dp = 0x7f0806b0;

  public static final int shape_stroke_divider_primary = 0x7f0806b1;

  public static final int shape_stroke_divider_primary_corner_2dp = 0x7f0806b2;

  public static final int shape_stroke_divider_primary_corner_8dp = 0x7f0806b3;

  public static final int shape_stroke_font_tab_tag_corner_2dp = 0x7f0806b4;

  public static final int shape_stroke_primary_corner_2dp = 0x7f0806b5;

  public static final int shape_stroke_tins_error_2dp = 0x7f0806b6;

  public static final int shape_stroke_tins_error_60dp = 0x7f0806b7;

  public static final int shape_stroke_tins_error_8dp = 0x7f0806b8;

  /**
   * The shape_switch_ fields take 0x7f0806b9 through 0x7f0806c8, 16 ids. Each on, off, disabled
   * and small combination is a separate constant.
   */
  public static final int shape_switch_thumb = 0x7f0806b9;

  public static final int shape_switch_thumb_off = 0x7f0806ba;

  public static final int shape_switch_thumb_off_small = 0x7f0806bb;

  public static final int shape_switch_thumb_on = 0x7f0806bc;

  public static final int shape_switch_thumb_on_small = 0x7f0806bd;

  public static final int shape_switch_thumb_small = 0x7f0806be;

  public static final int shape_switch_track = 0x7f0806bf;

  public static final int shape_switch_track_checked_disable = 0x7f0806c0;

  public static final int shape_switch_track_checked_disable_small = 0x7f0806c1;

  public static final int shape_switch_track_disable = 0x7f0806c2;

  public static final int shape_switch_track_disable_small = 0x7f0806c3;

  public static final int shape_switch_track_off = 0x7f0806c4;

  public static final int shape_switch_track_off_small = 0x7f0806c5;

  public static final int shape_switch_track_on = 0x7f0806c6;

  public static final int shape_switch_track_on_small = 0x7f0806c7;

  public static final int shape_switch_track_small = 0x7f0806c8;

  public static final int shape_tab_badge_with_number = 0x7f0806c9;

  public static final int shape_tab_indicator = 0x7f0806ca;

  public static final int shape_tab_layout_bg_segmented = 0x7f0806cb;

  public static final int shape_tab_tertiary_radius_4dp = 0x7f0806cc;

  public static final int shape_toast_bg = 0x7f0806cd;

  public static final int shape_toast_bg_corner_4dp = 0x7f0806ce;

  public static final int shape_top_dialog_bg = 0x7f0806cf;

  public static final int shape_trading_data_ratio_divider = 0x7f0806d0;

  public static final int shape_up_down_tag_down_bg_radius_2dp = 0x7f0806d1;

  public static final int shape_up_down_tag_up_bg_radius_2dp = 0x7f0806d2;

  public static final int shape_update_version_bg = 0x7f0806d3;

  /**
   * The share_defaut_down_1 to _3 fields take 0x7f0806d4 to 0x7f0806d6, and up_1 to up_3 take
   * 0x7f0806d7 to 0x7f0806d9. So up_N equals down_N plus 3 for these values; for N = 2, 0x6d5 + 3
   * = 0x6d8.
   */
  public static final int share_defaut_down_1 = 0x7f0806d4;

  public static final int share_defaut_down_2 = 0x7f0806d5;

  public static final int share_defaut_down_3 = 0x7f0806d6;

  public static final int share_defaut_up_1 = 0x7f0806d7;

  public static final int share_defaut_up_2 = 0x7f0806d8;

  public static final int share_defaut_up_3 = 0x7f0806d9;

  public static final int share_gallery_next = 0x7f0806da;

  public static final int share_gallery_previous = 0x7f0806db;

  public static final int share_ic_header_badge = 0x7f0806dc;

  public static final int share_image_download = 0x7f0806dd;

  public static final int share_image_instagram = 0x7f0806de;

  public static final int share_image_more = 0x7f0806df;

  public static final int share_image_refresh = 0x7f0806e0;

  public static final int share_image_telegram = 0x7f0806e1;

  public static final int share_image_x = 0x7f0806e2;

  public static final int share_info_mask = 0x7f0806e3;

  public static final int share_info_top_banner_bg = 0x7f0806e4;

  public static final int share_info_top_banner_logo = 0x7f0806e5;

  public static final int share_info_trend_mask = 0x7f0806e6;

  public static final int share_logo_with_text = 0x7f0806e7;

  public static final int share_placeholder = 0x7f0806e8;

  public static final int share_portfolio_normal = 0x7f0806e9;

  public static final int share_portfolio_selected = 0x7f0806ea;

  public static final int share_poster_fore_blur = 0x7f0806eb;

  public static final int share_poster_selected = 0x7f0806ec;

  public static final int shortcut_background = 0x7f0806ed;

  /**
   * The shortcut_ fields form three triples (base, _foreground, _icon): entrust at 0x7f0806ee,
   * order at 0x7f0806f1 and scan at 0x7f0806f4. Each triple starts three above the previous one.
   */
  public static final int shortcut_entrust = 0x7f0806ee;

  public static final int shortcut_entrust_foreground = 0x7f0806ef;

  public static final int shortcut_entrust_icon = 0x7f0806f0;

  public static final int shortcut_order = 0x7f0806f1;

  public static final int shortcut_order_foreground = 0x7f0806f2;

  public static final int shortcut_order_icon = 0x7f0806f3;

  public static final int shortcut_scan = 0x7f0806f4;

  public static final int shortcut_scan_foreground = 0x7f0806f5;

  public static final int shortcut_scan_icon = 0x7f0806f6;

  /**
   * The four slider_thumb fields end at 0x7f0806fa, the last value before the largest jump in this
   * class.
   */
  public static final int slider_thumb = 0x7f0806f7;

  public static final int slider_thumb_disable = 0x7f0806f8;

  public static final int slider_thumb_down = 0x7f0806f9;

  public static final int slider_thumb_up = 0x7f0806fa;

  /**
   * The value jumps from 0x7f0806fa to 0x7f08086b, a difference of 0x171 = 369, so 368 values in
   * between are assigned to no field here. That is most of the 498 values inside the span that no
   * field takes.
   */
  public static final int spinner_arrow_down_14dp = 0x7f08086b;

  /**
   * 0x7f08086c is skipped. From here to trade_open the values run 0x7f08086d to 0x7f0808b6: 0x8b6
   * - 0x86d + 1 = 74 consecutive ids.
   */
  public static final int spinner_arrow_up_14dp = 0x7f08086d;

  public static final int spinner_down_arrow_20 = 0x7f08086e;

  public static final int splash_bg = 0x7f08086f;

  public static final int splash_logo = 0x7f080870;

  public static final int spot_bstock_dividend = 0x7f080871;

  public static final int spot_deal_arrow_down = 0x7f080872;

  public static final int spot_deal_arrow_up = 0x7f080873;

  public static final int spot_history_filter_18dp = 0x7f080874;

  public static final int spot_history_filter_selected_18dp = 0x7f080875;

  public static final int spot_open_order_edit = 0x7f080876;

  public static final int spot_position_edit_16dp = 0x7f080877;

  public static final int spot_tip_entrust_limit_buy = 0x7f080878;

  public static final int spot_tip_entrust_limit_sell = 0x7f080879;

  public static final int spot_tip_entrust_market = 0x7f08087a;

  public static final int spot_tip_entrust_trigger = 0x7f08087b;

  /**
   * The status_ fields take 0x7f08087c through 0x7f08088f: 0x88f - 0x87c + 1 = 20 consecutive ids.
   */
  public static final int status_error_80dp = 0x7f08087c;

  public static final int status_item_empty = 0x7f08087d;

  public static final int status_item_empty_night = 0x7f08087e;

  public static final int status_maintenance = 0x7f08087f;

  public static final int status_not_logged = 0x7f080880;

  public static final int status_notification_no_remind = 0x7f080881;

  public static final int status_safe_warning = 0x7f080882;

  public static final int status_search_not_found = 0x7f080883;

  public static final int status_success_80dp = 0x7f080884;

  public static final int status_system_busy = 0x7f080885;

  /**
   * The eight status_tip_ fields take 0x7f080886 through 0x7f08088d in character order of their
   * suffixes.
   */
  public static final int status_tip_clock = 0x7f080886;

  public static final int status_tip_disable = 0x7f080887;

  public static final int status_tip_done = 0x7f080888;

  public static final int status_tip_error = 0x7f080889;

  public static final int status_tip_loading = 0x7f08088a;

  public static final int status_tip_notice = 0x7f08088b;

  public static final int status_tip_success = 0x7f08088c;

  public static final int status_tip_warning = 0x7f08088d;

  public static final int status_warning_80dp = 0x7f08088e;

  public static final int status_warning_yellow_80dp = 0x7f08088f;

  public static final int step_done = 0x7f080890;

  public static final int switch_account_selected = 0x7f080891;

  public static final int tab_indicator2_medium = 0x7f080892;

  public static final int tab_indicator2_small = 0x7f080893;

  public static final int tab_indicator_segmented_corner_full = 0x7f080894;

  public static final int tag_default_secondary_bg = 0x7f080895;

  public static final int tag_delete = 0x7f080896;

  public static final int tag_disable_secondary_bg = 0x7f080897;

  public static final int test_level_drawable = 0x7f080898;

  public static final int third_party_login_google = 0x7f080899;

  public static final int third_party_login_telegram = 0x7f08089a;

  public static final int toast_bg = 0x7f08089b;

  public static final int toast_close_16dp = 0x7f08089c;

  /**
   * The three toast_state_ fields take 0x7f08089d, 0x7f08089e and 0x7f08089f for error, loading
   * and success.
   */
  public static final int toast_state_error = 0x7f08089d;

  public static final int toast_state_loading = 0x7f08089e;

  public static final int toast_state_success = 0x7f08089f;

  /**
   * The toggle_ fields take 0x7f0808a0 through 0x7f0808a7, eight ids. Each checkbox or radio
   * transition has a normal and a _small id one apart.
   */
  public static final int toggle_checkbox_check_to_unchecked = 0x7f0808a0;

  public static final int toggle_checkbox_check_to_unchecked_small = 0x7f0808a1;

  public static final int toggle_checkbox_uncheck_to_checked = 0x7f0808a2;

  public static final int toggle_checkbox_uncheck_to_checked_small = 0x7f0808a3;

  public static final int toggle_radio_selected_to_unselected = 0x7f0808a4;

  public static final int toggle_radio_selected_to_unselected_small = 0x7f0808a5;

  public static final int toggle_radio_unselected_to_selected = 0x7f0808a6;

  public static final int toggle_radio_unselected_to_selected_small = 0x7f0808a7;

  public static final int tools_bg_draw_point = 0x7f0808a8;

  public static final int tools_bg_draw_point_dark = 0x7f0808a9;

  public static final int tools_bg_draw_point_popup = 0x7f0808aa;

  public static final int tools_bg_draw_point_popup_dark = 0x7f0808ab;

  public static final int tooltip_container_bg = 0x7f0808ac;

  public static final int tooltip_frame_dark = 0x7f0808ad;

  public static final int tooltip_frame_light = 0x7f0808ae;

  /**
   * The four tooltip_indicator_ fields take 0x7f0808af through 0x7f0808b2 in the order bottom,
   * end, start, top.
   */
  public static final int tooltip_indicator_bottom = 0x7f0808af;

  public static final int tooltip_indicator_end = 0x7f0808b0;

  public static final int tooltip_indicator_start = 0x7f0808b1;

  public static final int tooltip_indicator_top = 0x7f0808b2;

  public static final int trade_close = 0x7f0808b3;

  public static final int trade_kchart_close = 0x7f0808b4;

  public static final int trade_kchart_open = 0x7f0808b5;

  public static final int trade_open = 0x7f0808b6;

  /**
   * 0x7f0808b7 is skipped. From here to the last field the values run 0x7f0808b8 to 0x7f0808e9:
   * 0x8e9 - 0x8b8 + 1 = 50 consecutive ids.
   */
  public static final int transaction_registration_guide = 0x7f0808b8;

  public static final int transfer_icon_c2c_14dp = 0x7f0808b9;

  public static final int transfer_icon_future_14dp = 0x7f0808ba;

  public static final int transfer_icon_margin_14dp = 0x7f0808bb;

  public static final int transfer_icon_spot_14dp = 0x7f0808bc;

  public static final int trigger_tip_empty_square = 0x7f0808bd;

  /**
   * The ucrop_ fields take 0x7f0808be through 0x7f0808d0: 0x8d0 - 0x8be + 1 = 19 consecutive ids.
   */
  public static final int ucrop_crop = 0x7f0808be;

  public static final int ucrop_ic_angle = 0x7f0808bf;

  public static final int ucrop_ic_crop = 0x7f0808c0;

  public static final int ucrop_ic_crop_unselected = 0x7f0808c1;

  public static final int ucrop_ic_cross = 0x7f0808c2;

  public static final int ucrop_ic_done = 0x7f0808c3;

  public static final int ucrop_ic_next = 0x7f0808c4;

  public static final int ucrop_ic_reset = 0x7f0808c5;

  public static final int ucrop_ic_rotate = 0x7f0808c6;

  public static final int ucrop_ic_rotate_unselected = 0x7f0808c7;

  public static final int ucrop_ic_scale = 0x7f0808c8;

  public static final int ucrop_ic_scale_unselected = 0x7f0808c9;

  public static final int ucrop_rotate = 0x7f0808ca;

  public static final int ucrop_scale = 0x7f0808cb;

  public static final int ucrop_shadow_upside = 0x7f0808cc;

  public static final int ucrop_vector_ic_crop = 0x7f0808cd;

  public static final int ucrop_vector_loader = 0x7f0808ce;

  public static final int ucrop_vector_loader_animated = 0x7f0808cf;

  public static final int ucrop_wrapper_controls_shape = 0x7f0808d0;

  public static final int update_logo = 0x7f0808d1;

  public static final int user_clear_zg = 0x7f0808d2;

  public static final int vertical_dotted_line = 0x7f0808d3;

  /**
   * vip_card_bg_level_0 to _4 take 0x7f0808d4 to 0x7f0808d8, so level_k equals 0x7f0808d4 + k.
   * vip_logo_level_0 to _4 continue at 0x7f0808d9 to 0x7f0808dd, giving 0x7f0808d9 + k.
   */
  public static final int vip_card_bg_level_0 = 0x7f0808d4;

  public static final int vip_card_bg_level_1 = 0x7f0808d5;

  public static final int vip_card_bg_level_2 = 0x7f0808d6;

  public static final int vip_card_bg_level_3 = 0x7f0808d7;

  public static final int vip_card_bg_level_4 = 0x7f0808d8;

  public static final int vip_logo_level_0 = 0x7f0808d9;

  public static final int vip_logo_level_1 = 0x7f0808da;

  public static final int vip_logo_level_2 = 0x7f0808db;

  public static final int vip_logo_level_3 = 0x7f0808dc;

  public static final int vip_logo_level_4 = 0x7f0808dd;

  /**
   * The pnl set has only levels 1 to 4, at 0x7f0808de to 0x7f0808e1, so level_k equals 0x7f0808dd
   * + k. No pnl field exists for level 0, so a lookup from a level number must handle 0
   * separately.
   */
  public static final int vip_logo_pnl_level_1 = 0x7f0808de;

  public static final int vip_logo_pnl_level_2 = 0x7f0808df;

  public static final int vip_logo_pnl_level_3 = 0x7f0808e0;

  public static final int vip_logo_pnl_level_4 = 0x7f0808e1;

  public static final int vip_watermark = 0x7f0808e2;

  public static final int voucher_watermark_fixed = 0x7f0808e3;

  public static final int voucher_watermark_normal = 0x7f0808e4;

  public static final int webview_big_customer_back_white_20dp = 0x7f0808e5;

  public static final int window_scrollbar_thumb = 0x7f0808e6;

  public static final int withdraw_general_address = 0x7f0808e7;

  public static final int withdraw_return_20dp = 0x7f0808e8;

  /**
   * The largest value in the class is 0x7f0808e9, which is 2131230720 + 2281 = 2131233001 in
   * decimal. Any value above it, or between the listed values where the sequence jumps, matches no
   * field in this class.
   */
  public static final int withdraw_text_dot = 0x7f0808e9;

  /**
   * The private, empty constructor stops code outside this class from creating instances. With the
   * class also final, nothing can subclass it, and the constants are reached only through the
   * class name.
   */
  private R$drawable() {}
}
