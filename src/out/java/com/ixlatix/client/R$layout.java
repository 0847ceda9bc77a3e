/*
 * Gives each layout name a fixed int ID, one public static final constant per name, with no
 * methods and no changing state, so there is no call order to keep. In Android's resource ID
 * scheme the top byte 0x7f marks the app's own package, the next byte the resource type and the
 * low 16 bits the entry, and every value here shares the upper half 0x7f0e. The fields appear in
 * character order of their names, and the entry rises by one per declaration from 0x0000 to
 * 0x046d, giving 1134 distinct IDs. Callers read the values directly; nothing here looks a name up
 * at run time.
 */
package com.ixlatix.client;

/**
 * Declared final and holding only static members, so there is nothing to subclass or override.
 * Each field is a compile-time constant, which lets a caller use it as a switch case label or an
 * annotation element value, and Java copies the value into every class that reads it: a class
 * compiled against an older value keeps that value until it is compiled again.
 */
public final class R$layout {
  /**
   * Entry 0, the base of the count: the full value is 0x7f * 16777216 + 0x0e * 65536 = 2130706432
   * + 917504 = 2131623936. That fits in a Java int and stays positive because 0x7f leaves the sign
   * bit clear, and every later field is this base plus its own entry.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  /**
   * Entry 1. Throughout the class a field's entry equals the number of fields declared above it,
   * here one; a field added with any other value would break that rule and could collide with an
   * existing ID.
   */
  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  /**
   * Because all values differ, any of them can stand side by side as case labels in one switch;
   * two fields sharing a value would make such a switch fail to compile, since Java rejects
   * duplicate case constants.
   */
  public static final int abc_action_menu_layout = 0x7f0e0003;

  /**
   * Entry 4. This name follows abc_action_menu_layout because the two first differ at 'e' in menu
   * against 'o' in mode, and 'e' sorts first.
   */
  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  /**
   * Entry 0x0b, which is 11. The name sorts after abc_alert_dialog_title_material because the
   * fifth characters differ, 'a' against 'c', before anything later in the names is compared.
   */
  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  /**
   * Entries 14 to 17 run through abc_list_menu_item_checkbox, _icon, _layout and _radio; the
   * shared stem ties, so the order comes from the first letters after it, 'c', 'i', 'l', 'r'.
   */
  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  /**
   * Entry 0x14, 20. The shorter name abc_screen_simple comes after it at 21 and its longer form
   * abc_screen_simple_overlay_action_mode at 22, because a name that is a full prefix of another
   * sorts first; abc_screen_toolbar ends the set at 23.
   */
  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  /**
   * Entry 0x18, 24. This name precedes abc_search_view at 25 because the names part at 'd' against
   * 'v'; the digit later in the name never gets compared.
   */
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  /**
   * Last of the abc_ names at entry 0x1b, 27. Those 28 names fill entries 0 to 27, so the
   * activity_ names that sort next begin at 0x1c.
   */
  public static final int abc_tooltip = 0x7f0e001b;

  /**
   * First activity_ name, entry 0x1c, 28. The activity_ names run to 0x82 and number 0x82 - 0x1c +
   * 1 = 103, the sixth-largest prefix group here.
   */
  public static final int activity_account_pnl_analysis = 0x7f0e001c;

  public static final int activity_account_security = 0x7f0e001d;

  public static final int activity_announcement = 0x7f0e001e;

  public static final int activity_backup_secret_key = 0x7f0e001f;

  /**
   * Entry 0x20, 32, which matches the count above it: 28 abc_ names plus the four activity_ names
   * from account_pnl_analysis to backup_secret_key.
   */
  public static final int activity_base_state = 0x7f0e0020;

  public static final int activity_bind_mobile = 0x7f0e0021;

  public static final int activity_bind_modify_mail = 0x7f0e0022;

  public static final int activity_boll_setting = 0x7f0e0023;

  public static final int activity_candle_style = 0x7f0e0024;

  public static final int activity_chart_settings = 0x7f0e0025;

  public static final int activity_choice_country = 0x7f0e0026;

  public static final int activity_common_web = 0x7f0e0027;

  public static final int activity_compat_status_bar = 0x7f0e0028;

  public static final int activity_coverage = 0x7f0e0029;

  public static final int activity_create_passkey = 0x7f0e002a;

  /**
   * Entry 0x2b, 43. This full name is a prefix of the two names after it, so it comes first;
   * activity_del_account_status takes 44 and activity_del_account_success 45, since 'st' sorts
   * before 'su'.
   */
  public static final int activity_del_account = 0x7f0e002b;

  public static final int activity_del_account_status = 0x7f0e002c;

  public static final int activity_del_account_success = 0x7f0e002d;

  public static final int activity_del_institution_account = 0x7f0e002e;

  public static final int activity_earn_detail = 0x7f0e002f;

  public static final int activity_edit_anti_phishing_code = 0x7f0e0030;

  public static final int activity_favorite_edit = 0x7f0e0031;

  public static final int activity_fiat_transfer_record = 0x7f0e0032;

  public static final int activity_freeze_account = 0x7f0e0033;

  public static final int activity_freeze_account_success = 0x7f0e0034;

  public static final int activity_futures_asset_detail = 0x7f0e0035;

  public static final int activity_futures_demo_trading_bonus = 0x7f0e0036;

  public static final int activity_futures_demo_trading_web = 0x7f0e0037;

  public static final int activity_futures_pnl_analysis = 0x7f0e0038;

  public static final int activity_futures_transaction_details = 0x7f0e0039;

  public static final int activity_gesture_guide = 0x7f0e003a;

  public static final int activity_gesture_password = 0x7f0e003b;

  /**
   * Entry 0x3c, 60. It precedes activity_google_certification at 61 because at the first
   * difference the underscore (code 95) sorts before 't' (code 116).
   */
  public static final int activity_google_cer_verify = 0x7f0e003c;

  public static final int activity_google_certification = 0x7f0e003d;

  public static final int activity_horizontal_chart = 0x7f0e003e;

  public static final int activity_http_forbidden_server_err = 0x7f0e003f;

  public static final int activity_indicators_list = 0x7f0e0040;

  public static final int activity_init = 0x7f0e0041;

  public static final int activity_internal_messaging = 0x7f0e0042;

  public static final int activity_internal_messaging_detail = 0x7f0e0043;

  public static final int activity_join_community = 0x7f0e0044;

  public static final int activity_kchart_interval_setting = 0x7f0e0045;

  public static final int activity_kchart_setting = 0x7f0e0046;

  public static final int activity_login_security_verification = 0x7f0e0047;

  /**
   * Entry 0x48, 72; the name ends in _v2 and still sorts purely by its characters, so no other
   * login name with a different suffix is moved by it.
   */
  public static final int activity_login_v2 = 0x7f0e0048;

  public static final int activity_ma_setting = 0x7f0e0049;

  /**
   * Entry 0x4a, 74; the full value is 2131623936 + 74 = 2131624010.
   */
  public static final int activity_main = 0x7f0e004a;

  public static final int activity_manage_account = 0x7f0e004b;

  public static final int activity_market_price_warning = 0x7f0e004c;

  public static final int activity_more_function = 0x7f0e004d;

  public static final int activity_mvvm_demo = 0x7f0e004e;

  public static final int activity_mvvm_no_state_page = 0x7f0e004f;

  public static final int activity_mvvm_state_page = 0x7f0e0050;

  public static final int activity_pass_guide_biometric = 0x7f0e0051;

  public static final int activity_pass_guide_combined = 0x7f0e0052;

  public static final int activity_pass_guide_passkey = 0x7f0e0053;

  public static final int activity_passkeys_list = 0x7f0e0054;

  public static final int activity_pop_video = 0x7f0e0055;

  public static final int activity_price_alert = 0x7f0e0056;

  public static final int activity_price_alert_add = 0x7f0e0057;

  public static final int activity_rank = 0x7f0e0058;

  /**
   * Entry 0x59, 89, the shortest of four register names; _group at 90, _or_login at 91 and
   * _verification at 92 follow it, ordered by the character after the shared stem.
   */
  public static final int activity_register = 0x7f0e0059;

  public static final int activity_register_group = 0x7f0e005a;

  public static final int activity_register_or_login = 0x7f0e005b;

  public static final int activity_register_verification = 0x7f0e005c;

  /**
   * Entry 0x5d, 93. activity_reset_password_check_account follows at 94, then
   * activity_reset_pwd_next_step at 95, because 'password' and 'pwd' part at 'a' against 'w'.
   */
  public static final int activity_reset_password = 0x7f0e005d;

  public static final int activity_reset_password_check_account = 0x7f0e005e;

  public static final int activity_reset_pwd_next_step = 0x7f0e005f;

  public static final int activity_reset_security_question_list = 0x7f0e0060;

  public static final int activity_reset_security_symbol = 0x7f0e0061;

  public static final int activity_reset_security_verification_success = 0x7f0e0062;

  public static final int activity_reset_verification = 0x7f0e0063;

  public static final int activity_sar_setting = 0x7f0e0064;

  /**
   * Entry 0x65, 101. It comes before activity_scancode at 102 because the underscore sorts ahead
   * of 'c' where the names part.
   */
  public static final int activity_scan_qr_login_authorize = 0x7f0e0065;

  public static final int activity_scancode = 0x7f0e0066;

  public static final int activity_server_err = 0x7f0e0067;

  public static final int activity_set_gesture = 0x7f0e0068;

  public static final int activity_share = 0x7f0e0069;

  public static final int activity_show_content_detail = 0x7f0e006a;

  public static final int activity_single_sign_on = 0x7f0e006b;

  public static final int activity_spot_order_confirmation = 0x7f0e006c;

  public static final int activity_spot_pnl_analysis = 0x7f0e006d;

  public static final int activity_symbol_search = 0x7f0e006e;

  /**
   * Entry 0x6f, 6 * 16 + 15 = 111, so 111 fields sit above it.
   */
  public static final int activity_test = 0x7f0e006f;

  public static final int activity_total_accumulated_earnings = 0x7f0e0070;

  public static final int activity_touch_id = 0x7f0e0071;

  public static final int activity_tpsl_order_list = 0x7f0e0072;

  public static final int activity_transfer_currency_chose = 0x7f0e0073;

  public static final int activity_transfer_record_common = 0x7f0e0074;

  public static final int activity_update_pwd = 0x7f0e0075;

  public static final int activity_user_account_bind = 0x7f0e0076;

  public static final int activity_user_center_home = 0x7f0e0077;

  public static final int activity_user_device_manage = 0x7f0e0078;

  public static final int activity_user_recent_login_records = 0x7f0e0079;

  public static final int activity_user_switch = 0x7f0e007a;

  public static final int activity_user_third_login_result = 0x7f0e007b;

  public static final int activity_verification_submit = 0x7f0e007c;

  public static final int activity_verify = 0x7f0e007d;

  public static final int activity_verify_passkey = 0x7f0e007e;

  public static final int activity_video = 0x7f0e007f;

  public static final int activity_web_big_customer = 0x7f0e0080;

  public static final int activity_web_customer_service = 0x7f0e0081;

  /**
   * Last activity_ name at entry 0x82, 130; the app_ names that follow start at 131.
   */
  public static final int activity_web_security = 0x7f0e0082;

  /**
   * First app_ name, entry 0x83, 131. The six app_ names fill 131 to 136, ending with
   * app_toast_with_text_icon.
   */
  public static final int app_maintenance_view = 0x7f0e0083;

  public static final int app_toast_normal = 0x7f0e0084;

  public static final int app_toast_with_action_icon = 0x7f0e0085;

  public static final int app_toast_with_action_text = 0x7f0e0086;

  public static final int app_toast_with_text = 0x7f0e0087;

  public static final int app_toast_with_text_icon = 0x7f0e0088;

  /**
   * Entry 0x89, 137. The two browser_ names take 137 and 138, and brvah_quick_view_load_more
   * follows at 139 because 'o' sorts before 'v' at the third character.
   */
  public static final int browser_actions_context_menu_page = 0x7f0e0089;

  public static final int browser_actions_context_menu_row = 0x7f0e008a;

  public static final int brvah_quick_view_load_more = 0x7f0e008b;

  /**
   * Entry 0x8c, 140. The three cmp_ names fill 140 to 142.
   */
  public static final int cmp_base_activity = 0x7f0e008c;

  public static final int cmp_base_def_vb = 0x7f0e008d;

  public static final int cmp_base_fragment_container_activity = 0x7f0e008e;

  /**
   * Entry 0x8f, 143, a lone name between the cmp_ names and the design_ names.
   */
  public static final int custom_dialog = 0x7f0e008f;

  /**
   * First design_ name, entry 0x90, 144. The design_ names fill 144 to 0x9e, 158, fifteen in all.
   */
  public static final int design_bottom_navigation_item = 0x7f0e0090;

  public static final int design_bottom_sheet_dialog = 0x7f0e0091;

  public static final int design_layout_snackbar = 0x7f0e0092;

  public static final int design_layout_snackbar_include = 0x7f0e0093;

  public static final int design_layout_tab_icon = 0x7f0e0094;

  public static final int design_layout_tab_text = 0x7f0e0095;

  public static final int design_menu_item_action_area = 0x7f0e0096;

  public static final int design_navigation_item = 0x7f0e0097;

  public static final int design_navigation_item_header = 0x7f0e0098;

  public static final int design_navigation_item_separator = 0x7f0e0099;

  public static final int design_navigation_item_subheader = 0x7f0e009a;

  public static final int design_navigation_menu = 0x7f0e009b;

  public static final int design_navigation_menu_item = 0x7f0e009c;

  /**
   * Entry 0x9d, 157. It precedes design_text_input_start_icon at 158 since 'e' sorts before 's'.
   */
  public static final int design_text_input_end_icon = 0x7f0e009d;

  public static final int design_text_input_start_icon = 0x7f0e009e;

  /**
   * First dialog_ name, entry 0x9f, 159. The dialog_ names run to 0x126, 294, which makes 0x126 -
   * 0x9f + 1 = 136, the third-largest prefix group after layout_ and item_.
   */
  public static final int dialog_area_code = 0x7f0e009f;

  public static final int dialog_assets_distribution = 0x7f0e00a0;

  public static final int dialog_assets_pnl_share = 0x7f0e00a1;

  public static final int dialog_base_bottom_sheet = 0x7f0e00a2;

  public static final int dialog_base_bottom_v2 = 0x7f0e00a3;

  public static final int dialog_base_center = 0x7f0e00a4;

  public static final int dialog_base_share = 0x7f0e00a5;

  public static final int dialog_bottom_adjust_advance_leverage = 0x7f0e00a6;

  public static final int dialog_bottom_adjust_margin_mode = 0x7f0e00a7;

  public static final int dialog_bottom_adjust_simple_leverage = 0x7f0e00a8;

  public static final int dialog_bottom_contract_addresss = 0x7f0e00a9;

  public static final int dialog_bottom_frame = 0x7f0e00aa;

  public static final int dialog_bottom_futures_transfer = 0x7f0e00ab;

  /**
   * Entry 0xad, 173. dialog_bottom_search_list_bar follows at 174 as its longer form, then
   * dialog_bottom_selector_list at 175 and dialog_bottom_simple_list at 176.
   */
  public static final int dialog_bottom_move_to_group = 0x7f0e00ac;

  public static final int dialog_bottom_search_list = 0x7f0e00ad;

  public static final int dialog_bottom_search_list_bar = 0x7f0e00ae;

  public static final int dialog_bottom_selector_list = 0x7f0e00af;

  public static final int dialog_bottom_simple_list = 0x7f0e00b0;

  public static final int dialog_break_even_price_tips = 0x7f0e00b1;

  public static final int dialog_cancel_order_warning = 0x7f0e00b2;

  public static final int dialog_clear_zg_user = 0x7f0e00b3;

  public static final int dialog_close_all_position = 0x7f0e00b4;

  public static final int dialog_common_warning_layout = 0x7f0e00b5;

  public static final int dialog_contain_menu_with_favorite = 0x7f0e00b6;

  public static final int dialog_content_txt_green = 0x7f0e00b7;

  public static final int dialog_contract_deposit_record = 0x7f0e00b8;

  public static final int dialog_contract_fee_deduction_tips = 0x7f0e00b9;

  public static final int dialog_contract_limit_order_edit = 0x7f0e00ba;

  public static final int dialog_contract_plan_order_edit = 0x7f0e00bb;

  public static final int dialog_contract_position_sort = 0x7f0e00bc;

  public static final int dialog_contract_track_order_edit = 0x7f0e00bd;

  public static final int dialog_dealy_discover = 0x7f0e00be;

  public static final int dialog_earn_asset_snap = 0x7f0e00bf;

  public static final int dialog_entrust_method = 0x7f0e00c0;

  public static final int dialog_eu_compliance = 0x7f0e00c1;

  public static final int dialog_exchange_notification = 0x7f0e00c2;

  public static final int dialog_favorite_group = 0x7f0e00c3;

  public static final int dialog_funding_rate_detail = 0x7f0e00c4;

  public static final int dialog_future_tpsl_type_select = 0x7f0e00c5;

  public static final int dialog_futures_account_asset_mode = 0x7f0e00c6;

  public static final int dialog_futures_account_risk_detail = 0x7f0e00c7;

  public static final int dialog_futures_auto_deposit_tips = 0x7f0e00c8;

  public static final int dialog_futures_available_description = 0x7f0e00c9;

  /**
   * Entry 0xca, 202, inside the long dialog_futures_ run, whose members sort by the words after
   * that stem.
   */
  public static final int dialog_futures_cancel_all_fail = 0x7f0e00ca;

  public static final int dialog_futures_entrust_intro = 0x7f0e00cb;

  public static final int dialog_futures_est_liq_pirce_tips = 0x7f0e00cc;

  public static final int dialog_futures_expire_time_position_vouchers = 0x7f0e00cd;

  public static final int dialog_futures_fast_close_confirm = 0x7f0e00ce;

  public static final int dialog_futures_liquidity_notice = 0x7f0e00cf;

  public static final int dialog_futures_margin_mode_debt_notice = 0x7f0e00d0;

  public static final int dialog_futures_margin_mode_switch_confirm = 0x7f0e00d1;

  public static final int dialog_futures_mtl_detail = 0x7f0e00d2;

  public static final int dialog_futures_multi_asset_margin_desc = 0x7f0e00d3;

  public static final int dialog_futures_pnl_analysis_filter = 0x7f0e00d4;

  public static final int dialog_futures_position_available_vouchers = 0x7f0e00d5;

  public static final int dialog_futures_quick_order = 0x7f0e00d6;

  public static final int dialog_futures_realised_pnl_detail = 0x7f0e00d7;

  public static final int dialog_futures_repay_confirm = 0x7f0e00d8;

  public static final int dialog_futures_repay_currency_select = 0x7f0e00d9;

  public static final int dialog_futures_risk_based_sizing_guide = 0x7f0e00da;

  public static final int dialog_futures_saved = 0x7f0e00db;

  public static final int dialog_futures_select_unit = 0x7f0e00dc;

  public static final int dialog_futures_share_image_preview = 0x7f0e00dd;

  public static final int dialog_futures_switch_unit = 0x7f0e00de;

  public static final int dialog_futures_trade_date_time = 0x7f0e00df;

  public static final int dialog_futures_trade_order_book = 0x7f0e00e0;

  public static final int dialog_futures_trading_hours = 0x7f0e00e1;

  public static final int dialog_futures_transaction_confirm = 0x7f0e00e2;

  public static final int dialog_futures_unrealized_pnl = 0x7f0e00e3;

  public static final int dialog_futures_voucher_available_position = 0x7f0e00e4;

  public static final int dialog_futures_voucher_trade_pairs = 0x7f0e00e5;

  public static final int dialog_futures_voucher_transaction_confirm = 0x7f0e00e6;

  public static final int dialog_futures_voucher_type_intro = 0x7f0e00e7;

  public static final int dialog_guide_agreement = 0x7f0e00e8;

  public static final int dialog_home_add_edit_widget = 0x7f0e00e9;

  public static final int dialog_home_features_info = 0x7f0e00ea;

  public static final int dialog_home_widget_description = 0x7f0e00eb;

  public static final int dialog_important = 0x7f0e00ec;

  public static final int dialog_insufficient_balance_tips = 0x7f0e00ed;

  /**
   * Entry 0xee, 238. dialog_kchart_interval at 239 and dialog_kline_chart_yaxis_settings at 240
   * come after it, since after "k" the underscore sorts before 'c' and 'c' before 'l'.
   */
  public static final int dialog_k_line_settings = 0x7f0e00ee;

  public static final int dialog_kchart_interval = 0x7f0e00ef;

  public static final int dialog_kline_chart_yaxis_settings = 0x7f0e00f0;

  public static final int dialog_kline_indicator_select = 0x7f0e00f1;

  public static final int dialog_kline_order_history = 0x7f0e00f2;

  public static final int dialog_language_notification = 0x7f0e00f3;

  public static final int dialog_liquidation_displayed_rules = 0x7f0e00f4;

  /**
   * Entry 0xf5, 15 * 16 + 5 = 245.
   */
  public static final int dialog_loading = 0x7f0e00f5;

  public static final int dialog_logo_settings_bottom = 0x7f0e00f6;

  public static final int dialog_margin_mode_tip = 0x7f0e00f7;

  public static final int dialog_market_order_canceled = 0x7f0e00f8;

  public static final int dialog_market_order_partially_deal = 0x7f0e00f9;

  public static final int dialog_market_slippage_settings = 0x7f0e00fa;

  public static final int dialog_mini_kline_settings = 0x7f0e00fb;

  public static final int dialog_more_recent_pnl_data_layout = 0x7f0e00fc;

  public static final int dialog_notification_permission_alert = 0x7f0e00fd;

  public static final int dialog_order_edit_fail = 0x7f0e00fe;

  public static final int dialog_order_type_list = 0x7f0e00ff;

  public static final int dialog_passkeys_tip = 0x7f0e0100;

  public static final int dialog_pending_material = 0x7f0e0101;

  public static final int dialog_pnl_formula_content = 0x7f0e0102;

  public static final int dialog_reminder_type_list = 0x7f0e0103;

  public static final int dialog_request_authorize_tgbot = 0x7f0e0104;

  public static final int dialog_reverse_position = 0x7f0e0105;

  public static final int dialog_screenshot_share = 0x7f0e0106;

  public static final int dialog_select_withdraw_method = 0x7f0e0107;

  public static final int dialog_share_assets_image_preview = 0x7f0e0108;

  public static final int dialog_share_image_preview = 0x7f0e0109;

  public static final int dialog_share_poster_bottom = 0x7f0e010a;

  /**
   * Entry 0x10b, 267. dialog_simple_center at 268 and dialog_simple_confirm at 269 follow, then
   * dialog_simplified_list at 270, since 'simple' and 'simpli' part at 'e' against 'i'.
   */
  public static final int dialog_simple_bottom = 0x7f0e010b;

  public static final int dialog_simple_center = 0x7f0e010c;

  public static final int dialog_simple_confirm = 0x7f0e010d;

  public static final int dialog_simplified_list = 0x7f0e010e;

  public static final int dialog_spot_bstock_dividend = 0x7f0e010f;

  public static final int dialog_spot_cancel_order_confirm_dialog = 0x7f0e0110;

  public static final int dialog_spot_increased_reminder = 0x7f0e0111;

  public static final int dialog_spot_large_order_threshold = 0x7f0e0112;

  public static final int dialog_spot_order_edit = 0x7f0e0113;

  public static final int dialog_spot_order_edit_confirm = 0x7f0e0114;

  public static final int dialog_spot_position_avg_price_edit = 0x7f0e0115;

  public static final int dialog_spot_position_display_settings = 0x7f0e0116;

  public static final int dialog_spot_risk_warning_bottom = 0x7f0e0117;

  public static final int dialog_switch_trade_pairs = 0x7f0e0118;

  public static final int dialog_switch_verify_bottom = 0x7f0e0119;

  public static final int dialog_task_coupon_detail = 0x7f0e011a;

  public static final int dialog_task_coupon_reward = 0x7f0e011b;

  public static final int dialog_top_frame = 0x7f0e011c;

  public static final int dialog_trade_assets = 0x7f0e011d;

  public static final int dialog_trading_slot_close_confirm = 0x7f0e011e;

  public static final int dialog_unable_receive_email_code = 0x7f0e011f;

  public static final int dialog_unit_and_pricing_coin = 0x7f0e0120;

  public static final int dialog_update_version_fragment = 0x7f0e0121;

  public static final int dialog_upgrade_version_progress = 0x7f0e0122;

  public static final int dialog_us_tips = 0x7f0e0123;

  public static final int dialog_user_liveness = 0x7f0e0124;

  public static final int dialog_user_removal = 0x7f0e0125;

  /**
   * Last dialog_ name at entry 0x126, 294; the exo_ names begin at 295.
   */
  public static final int dialog_withdraw_bind = 0x7f0e0126;

  /**
   * First exo_ name, entry 0x127, 295. The exo_ names run to 0x131, 305, eleven in all.
   */
  public static final int exo_list_divider = 0x7f0e0127;

  public static final int exo_player_control_view = 0x7f0e0128;

  public static final int exo_player_view = 0x7f0e0129;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0e012a;

  public static final int exo_styled_player_control_rewind_button = 0x7f0e012b;

  public static final int exo_styled_player_control_view = 0x7f0e012c;

  public static final int exo_styled_player_view = 0x7f0e012d;

  public static final int exo_styled_settings_list = 0x7f0e012e;

  public static final int exo_styled_settings_list_item = 0x7f0e012f;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e0130;

  public static final int exo_track_selection_dialog = 0x7f0e0131;

  /**
   * Entry 0x132, 306. It sorts before expandable_layout_child at 307 and expandable_layout_frame
   * at 308 because the underscore (95) is lower than 'a' (97).
   */
  public static final int expand_button = 0x7f0e0132;

  public static final int expandable_layout_child = 0x7f0e0133;

  public static final int expandable_layout_frame = 0x7f0e0134;

  /**
   * Entry 0x135, 309; the second fingerprint_ name takes 310, the last entry before the fragment_
   * names.
   */
  public static final int fingerprint_dialog_container = 0x7f0e0135;

  public static final int fingerprint_dialog_layout = 0x7f0e0136;

  /**
   * First fragment_ name, entry 0x137, 311. The fragment_ names end at 0x1a9, 425, which is 115
   * names.
   */
  public static final int fragment_account_overview_assets = 0x7f0e0137;

  public static final int fragment_app_guide = 0x7f0e0138;

  public static final int fragment_app_guide_dialog = 0x7f0e0139;

  public static final int fragment_assets = 0x7f0e013a;

  public static final int fragment_assets_currency_details = 0x7f0e013b;

  public static final int fragment_assets_earn = 0x7f0e013c;

  public static final int fragment_base_share = 0x7f0e013d;

  public static final int fragment_base_state_fragment = 0x7f0e013e;

  public static final int fragment_base_titlebar_fragment = 0x7f0e013f;

  /**
   * Entry 0x140, 320.
   */
  public static final int fragment_container = 0x7f0e0140;

  public static final int fragment_dex_share = 0x7f0e0141;

  public static final int fragment_editable_home = 0x7f0e0142;

  public static final int fragment_entrust_simple_tips = 0x7f0e0143;

  public static final int fragment_entrust_tips = 0x7f0e0144;

  public static final int fragment_favorite_edit_children = 0x7f0e0145;

  public static final int fragment_favorite_edit_container = 0x7f0e0146;

  public static final int fragment_favorite_edit_group_list = 0x7f0e0147;

  public static final int fragment_favorite_edit_symbols_list = 0x7f0e0148;

  public static final int fragment_fear_greed_index_card = 0x7f0e0149;

  public static final int fragment_fear_greed_index_card_small = 0x7f0e014a;

  public static final int fragment_fixed_earning = 0x7f0e014b;

  public static final int fragment_flexible_earning = 0x7f0e014c;

  public static final int fragment_future_candle_share = 0x7f0e014d;

  public static final int fragment_future_share = 0x7f0e014e;

  public static final int fragment_futures = 0x7f0e014f;

  public static final int fragment_futures_asset_flow_list = 0x7f0e0150;

  public static final int fragment_futures_calculate = 0x7f0e0151;

  public static final int fragment_futures_entrust_list = 0x7f0e0152;

  /**
   * Entry 0x153, 339, among the fragment_futures_ names, which sort by the words after that stem.
   */
  public static final int fragment_futures_k_line = 0x7f0e0153;

  public static final int fragment_futures_liquidation_data = 0x7f0e0154;

  public static final int fragment_futures_liquidation_map = 0x7f0e0155;

  public static final int fragment_futures_list = 0x7f0e0156;

  public static final int fragment_futures_long_short_ratio = 0x7f0e0157;

  public static final int fragment_futures_open_interest = 0x7f0e0158;

  public static final int fragment_futures_pairs = 0x7f0e0159;

  public static final int fragment_futures_position_list = 0x7f0e015a;

  public static final int fragment_futures_rates = 0x7f0e015b;

  public static final int fragment_futures_stop_loss_list = 0x7f0e015c;

  public static final int fragment_futures_trade_assets = 0x7f0e015d;

  public static final int fragment_futures_trading_data = 0x7f0e015e;

  public static final int fragment_futures_voucher_list = 0x7f0e015f;

  public static final int fragment_futures_voucher_type_intro = 0x7f0e0160;

  public static final int fragment_futures_voucher_with_tabs = 0x7f0e0161;

  public static final int fragment_home = 0x7f0e0162;

  public static final int fragment_home_add_widget_item = 0x7f0e0163;

  public static final int fragment_home_announcement = 0x7f0e0164;

  public static final int fragment_home_assets_block = 0x7f0e0165;

  public static final int fragment_home_big_banner = 0x7f0e0166;

  public static final int fragment_home_bubble_a = 0x7f0e0167;

  public static final int fragment_home_bubble_b = 0x7f0e0168;

  public static final int fragment_home_features = 0x7f0e0169;

  public static final int fragment_home_features_info = 0x7f0e016a;

  public static final int fragment_home_market_trends = 0x7f0e016b;

  public static final int fragment_home_rank = 0x7f0e016c;

  public static final int fragment_home_rank_trade_pair = 0x7f0e016d;

  public static final int fragment_home_rewards_block = 0x7f0e016e;

  public static final int fragment_home_widget_added_text = 0x7f0e016f;

  public static final int fragment_hot_category = 0x7f0e0170;

  public static final int fragment_hot_search = 0x7f0e0171;

  public static final int fragment_indicators_tips = 0x7f0e0172;

  public static final int fragment_internal_messaging = 0x7f0e0173;

  /**
   * Entry 0x174, 372. fragment_k_line_content takes 373, then fragment_kline_news at 374 and
   * fragment_kline_news_list at 375, since the underscore after "k" sorts before 'l'.
   */
  public static final int fragment_k_line = 0x7f0e0174;

  public static final int fragment_k_line_content = 0x7f0e0175;

  public static final int fragment_kline_news = 0x7f0e0176;

  public static final int fragment_kline_news_list = 0x7f0e0177;

  public static final int fragment_limit_tips = 0x7f0e0178;

  public static final int fragment_list = 0x7f0e0179;

  public static final int fragment_market_coin_lever = 0x7f0e017a;

  public static final int fragment_market_crypto = 0x7f0e017b;

  public static final int fragment_market_crypto_spot = 0x7f0e017c;

  public static final int fragment_market_favorite = 0x7f0e017d;

  public static final int fragment_market_favorite_container = 0x7f0e017e;

  public static final int fragment_market_favorite_list = 0x7f0e017f;

  public static final int fragment_market_futures = 0x7f0e0180;

  public static final int fragment_market_futures_list = 0x7f0e0181;

  public static final int fragment_market_list = 0x7f0e0182;

  public static final int fragment_market_recommend = 0x7f0e0183;

  public static final int fragment_market_stock_market = 0x7f0e0184;

  public static final int fragment_market_tips = 0x7f0e0185;

  /**
   * Entry 0x186, 390, one after fragment_market_tips at 389: the names match up to "market" and
   * the underscore in the other sorts before 'x'.
   */
  public static final int fragment_marketx = 0x7f0e0186;

  public static final int fragment_merchant_my_advertise_child = 0x7f0e0187;

  public static final int fragment_mvvm_demo = 0x7f0e0188;

  public static final int fragment_mvvm_no_state_page = 0x7f0e0189;

  public static final int fragment_mvvm_state_page = 0x7f0e018a;

  public static final int fragment_pop_event_container_dialog = 0x7f0e018b;

  public static final int fragment_pricing_coin_list = 0x7f0e018c;

  public static final int fragment_rank_subtab = 0x7f0e018d;

  public static final int fragment_search_event_layout = 0x7f0e018e;

  public static final int fragment_search_recommend_dex = 0x7f0e018f;

  public static final int fragment_share_copy_trade_current_lead = 0x7f0e0190;

  public static final int fragment_share_copy_trade_history_lead = 0x7f0e0191;

  public static final int fragment_share_copy_trade_trader = 0x7f0e0192;

  public static final int fragment_share_earn = 0x7f0e0193;

  public static final int fragment_simple_list = 0x7f0e0194;

  public static final int fragment_spot = 0x7f0e0195;

  public static final int fragment_spot_current_entrust = 0x7f0e0196;

  public static final int fragment_spot_limit_order_confirm = 0x7f0e0197;

  public static final int fragment_spot_market_order_confirm = 0x7f0e0198;

  public static final int fragment_spot_position = 0x7f0e0199;

  public static final int fragment_spot_preferences = 0x7f0e019a;

  public static final int fragment_spot_recurring_share = 0x7f0e019b;

  public static final int fragment_spot_recurring_strategy = 0x7f0e019c;

  public static final int fragment_spot_share = 0x7f0e019d;

  public static final int fragment_spot_stop_limit_order_confirm = 0x7f0e019e;

  public static final int fragment_switch_account = 0x7f0e019f;

  public static final int fragment_switch_account_sub = 0x7f0e01a0;

  public static final int fragment_switch_module = 0x7f0e01a1;

  public static final int fragment_symbol_info = 0x7f0e01a2;

  public static final int fragment_symbol_info_detail = 0x7f0e01a3;

  public static final int fragment_symbol_search_recommend = 0x7f0e01a4;

  public static final int fragment_symbol_search_result = 0x7f0e01a5;

  public static final int fragment_symbol_switch = 0x7f0e01a6;

  public static final int fragment_task_coupon_list = 0x7f0e01a7;

  public static final int fragment_trigger_tips = 0x7f0e01a8;

  /**
   * Last fragment_ name at entry 0x1a9, 425.
   */
  public static final int fragment_unit_coin_list = 0x7f0e01a9;

  /**
   * Entry 0x1aa, 426. The two ime_ names follow at 427 and 428 and isb_indicator at 429, since
   * "ima" sorts before "ime" and "ime" before "isb".
   */
  public static final int image_frame = 0x7f0e01aa;

  public static final int ime_base_split_test_activity = 0x7f0e01ab;

  public static final int ime_secondary_split_test_activity = 0x7f0e01ac;

  public static final int isb_indicator = 0x7f0e01ad;

  /**
   * First item_ name, entry 0x1ae, 430. The item_ names run to 0x269, 617, which is 0x269 - 0x1ae
   * + 1 = 188, the second-largest prefix group.
   */
  public static final int item_adjust_leverage_dialog_header = 0x7f0e01ae;

  public static final int item_announcement = 0x7f0e01af;

  public static final int item_announcement_title = 0x7f0e01b0;

  public static final int item_announcements = 0x7f0e01b1;

  public static final int item_assets = 0x7f0e01b2;

  public static final int item_assets_deposit_withdraw_recode = 0x7f0e01b3;

  public static final int item_assets_distribution = 0x7f0e01b4;

  public static final int item_boll_params_setting = 0x7f0e01b5;

  public static final int item_boll_style_setting = 0x7f0e01b6;

  public static final int item_bottom_search_list = 0x7f0e01b7;

  public static final int item_bottom_selector_list = 0x7f0e01b8;

  public static final int item_bottom_simple_list = 0x7f0e01b9;

  /**
   * Entry 0x1ba, 442, directly after item_bottom_simple_list at 441, its shorter form and a full
   * prefix of it.
   */
  public static final int item_bottom_simple_list_v2 = 0x7f0e01ba;

  public static final int item_bottom_switch_verify = 0x7f0e01bb;

  public static final int item_card_type = 0x7f0e01bc;

  public static final int item_close_all_position_pnl = 0x7f0e01bd;

  public static final int item_community = 0x7f0e01be;

  public static final int item_container = 0x7f0e01bf;

  public static final int item_contract_address = 0x7f0e01c0;

  public static final int item_contract_deposit_record = 0x7f0e01c1;

  public static final int item_contract_deposit_record_empty = 0x7f0e01c2;

  public static final int item_country = 0x7f0e01c3;

  public static final int item_country_index = 0x7f0e01c4;

  public static final int item_currency_chose_history = 0x7f0e01c5;

  public static final int item_currency_content = 0x7f0e01c6;

  public static final int item_currency_price_info = 0x7f0e01c7;

  public static final int item_currency_select = 0x7f0e01c8;

  public static final int item_currency_title = 0x7f0e01c9;

  public static final int item_day_of_month = 0x7f0e01ca;

  public static final int item_del_account_error = 0x7f0e01cb;

  public static final int item_del_account_success = 0x7f0e01cc;

  public static final int item_design_icon = 0x7f0e01cd;

  public static final int item_draw_type = 0x7f0e01ce;

  public static final int item_earn_empty = 0x7f0e01cf;

  public static final int item_earn_month = 0x7f0e01d0;

  public static final int item_earn_monthly_pnl_layout = 0x7f0e01d1;

  public static final int item_earn_recommend = 0x7f0e01d2;

  public static final int item_earn_savings = 0x7f0e01d3;

  public static final int item_email_account_associate = 0x7f0e01d4;

  public static final int item_entrust_type_select = 0x7f0e01d5;

  public static final int item_favorite_edit = 0x7f0e01d6;

  public static final int item_favorite_edit_group = 0x7f0e01d7;

  public static final int item_favorite_move_to_group = 0x7f0e01d8;

  public static final int item_favorite_move_to_group_all = 0x7f0e01d9;

  public static final int item_feature_icon_with_text = 0x7f0e01da;

  public static final int item_feature_image_with_name = 0x7f0e01db;

  public static final int item_features_title_normal = 0x7f0e01dc;

  public static final int item_future_tpsl_type_select_option = 0x7f0e01dd;

  public static final int item_futures_calculate_result = 0x7f0e01de;

  public static final int item_futures_empty_mode_1 = 0x7f0e01df;

  public static final int item_futures_empty_mode_2 = 0x7f0e01e0;

  public static final int item_futures_old_assets_flow = 0x7f0e01e1;

  public static final int item_futures_order_info = 0x7f0e01e2;

  public static final int item_futures_pair_list = 0x7f0e01e3;

  public static final int item_futures_rates_layout = 0x7f0e01e4;

  public static final int item_futures_repay_currency = 0x7f0e01e5;

  public static final int item_futures_trade_asset = 0x7f0e01e6;

  public static final int item_futures_trade_date_time = 0x7f0e01e7;

  public static final int item_futures_trading_hours_schedule_row = 0x7f0e01e8;

  public static final int item_futures_voucher = 0x7f0e01e9;

  public static final int item_futures_voucher_bind_position = 0x7f0e01ea;

  public static final int item_futures_voucher_tips = 0x7f0e01eb;

  public static final int item_header_view = 0x7f0e01ec;

  public static final int item_home_add_favorite = 0x7f0e01ed;

  public static final int item_home_add_widget_list = 0x7f0e01ee;

  public static final int item_home_countdown = 0x7f0e01ef;

  public static final int item_home_features = 0x7f0e01f0;

  public static final int item_home_futures = 0x7f0e01f1;

  public static final int item_home_futures_countdown = 0x7f0e01f2;

  public static final int item_home_hot_futures = 0x7f0e01f3;

  public static final int item_home_market_trends = 0x7f0e01f4;

  public static final int item_home_module_host = 0x7f0e01f5;

  public static final int item_home_page_function = 0x7f0e01f6;

  public static final int item_home_star_coin = 0x7f0e01f7;

  public static final int item_home_view_more = 0x7f0e01f8;

  public static final int item_hot_event = 0x7f0e01f9;

  public static final int item_hot_search = 0x7f0e01fa;

  public static final int item_indicator_color = 0x7f0e01fb;

  public static final int item_indicators_indicators = 0x7f0e01fc;

  public static final int item_indicators_title = 0x7f0e01fd;

  public static final int item_internal_messaging_list = 0x7f0e01fe;

  public static final int item_invitation_poster = 0x7f0e01ff;

  /**
   * Entry 0x200, 512; the full value is 2131623936 + 512 = 2131624448.
   */
  public static final int item_k_line = 0x7f0e0200;

  public static final int item_k_line_action_bar = 0x7f0e0201;

  public static final int item_k_line_interval_group_title = 0x7f0e0202;

  public static final int item_k_line_interval_setting = 0x7f0e0203;

  /**
   * Entry 0x204, 516. It follows the item_k_line names at 512 to 515 since 'l' sorts before 't',
   * and item_kchart comes next at 517 because after "k" the underscore sorts before 'c'.
   */
  public static final int item_k_tab = 0x7f0e0204;

  public static final int item_kchart = 0x7f0e0205;

  public static final int item_kline_news = 0x7f0e0206;

  public static final int item_kline_news_group_title = 0x7f0e0207;

  public static final int item_kline_news_tag = 0x7f0e0208;

  public static final int item_kline_order_book = 0x7f0e0209;

  public static final int item_link_list = 0x7f0e020a;

  public static final int item_list_futures_sort = 0x7f0e020b;

  public static final int item_list_red_envelope_select_currency = 0x7f0e020c;

  public static final int item_list_select_withdraw_method = 0x7f0e020d;

  public static final int item_loading = 0x7f0e020e;

  public static final int item_ma_indicator_setting = 0x7f0e020f;

  public static final int item_ma_indicator_setting_title = 0x7f0e0210;

  public static final int item_market = 0x7f0e0211;

  public static final int item_market_add_collect = 0x7f0e0212;

  public static final int item_market_price_warning = 0x7f0e0213;

  public static final int item_market_recommend_symbols = 0x7f0e0214;

  public static final int item_method_content = 0x7f0e0215;

  public static final int item_more_custom_feature = 0x7f0e0216;

  public static final int item_more_custom_feature_edit = 0x7f0e0217;

  public static final int item_more_feature_edit_empty = 0x7f0e0218;

  public static final int item_more_feature_edit_footer = 0x7f0e0219;

  public static final int item_more_feature_edit_label = 0x7f0e021a;

  public static final int item_more_features_normal_title = 0x7f0e021b;

  public static final int item_more_functions_grid = 0x7f0e021c;

  public static final int item_more_recent_pnl_data = 0x7f0e021d;

  /**
   * Entry 0x21e, 542, right after item_more_recent_pnl_data at 541; the names part at the third
   * letter after "item_m", 'r' against 't'.
   */
  public static final int item_mothly_pnl_layout = 0x7f0e021e;

  public static final int item_order_switch_layout = 0x7f0e021f;

  public static final int item_order_title = 0x7f0e0220;

  public static final int item_order_type_popup = 0x7f0e0221;

  public static final int item_passkeys = 0x7f0e0222;

  public static final int item_pnl_analysis_contract_daily = 0x7f0e0223;

  public static final int item_pnl_analysis_contract_equity_trend = 0x7f0e0224;

  public static final int item_pnl_analysis_cumulative = 0x7f0e0225;

  public static final int item_pnl_analysis_cumulative_ratio = 0x7f0e0226;

  public static final int item_pnl_analysis_daily = 0x7f0e0227;

  public static final int item_pnl_analysis_equity_trend = 0x7f0e0228;

  public static final int item_pnl_analysis_futures_cumulative = 0x7f0e0229;

  public static final int item_pnl_analysis_portfolio = 0x7f0e022a;

  public static final int item_pop_event_card = 0x7f0e022b;

  public static final int item_pop_event_image = 0x7f0e022c;

  public static final int item_pop_window = 0x7f0e022d;

  public static final int item_pop_window_select_card_type = 0x7f0e022e;

  public static final int item_pos_recharge_withdraw = 0x7f0e022f;

  public static final int item_price_notification_info = 0x7f0e0230;

  public static final int item_price_notification_symbol = 0x7f0e0231;

  public static final int item_price_notification_tips = 0x7f0e0232;

  public static final int item_pricing_coin = 0x7f0e0233;

  public static final int item_recharge_network_select = 0x7f0e0234;

  /**
   * Entry 0x235, 2 * 256 + 3 * 16 + 5 = 565.
   */
  public static final int item_recycler_no_data = 0x7f0e0235;

  public static final int item_recycler_title_with_image = 0x7f0e0236;

  public static final int item_reset_security = 0x7f0e0237;

  public static final int item_reset_security_symbol = 0x7f0e0238;

  public static final int item_rw_record_detail_common_head = 0x7f0e0239;

  public static final int item_rw_record_detail_forced_recharge_expanded = 0x7f0e023a;

  public static final int item_rw_record_detail_forced_recharge_not_expanded = 0x7f0e023b;

  public static final int item_rw_record_detail_recharge_content = 0x7f0e023c;

  public static final int item_rw_record_detail_recharge_default = 0x7f0e023d;

  public static final int item_rw_record_detail_recharge_processing = 0x7f0e023e;

  public static final int item_rw_record_detail_recharge_return = 0x7f0e023f;

  public static final int item_rw_record_detail_withdraw_content = 0x7f0e0240;

  public static final int item_rw_record_detail_withdraw_need_help = 0x7f0e0241;

  public static final int item_rw_record_detail_withdraw_state_view = 0x7f0e0242;

  public static final int item_screenshot_share_tool = 0x7f0e0243;

  public static final int item_search_assets_feature = 0x7f0e0244;

  public static final int item_search_cex_no_data = 0x7f0e0245;

  public static final int item_search_dex = 0x7f0e0246;

  public static final int item_security_layout = 0x7f0e0247;

  public static final int item_share_pnl_tab = 0x7f0e0248;

  public static final int item_share_tools = 0x7f0e0249;

  public static final int item_shimmer_view = 0x7f0e024a;

  public static final int item_simple_menu = 0x7f0e024b;

  public static final int item_skeleton_features = 0x7f0e024c;

  public static final int item_skeleton_features_group_label = 0x7f0e024d;

  public static final int item_skeleton_home_announcements = 0x7f0e024e;

  public static final int item_skeleton_home_market_trends = 0x7f0e024f;

  public static final int item_skeleton_home_rank = 0x7f0e0250;

  public static final int item_skeleton_kline_news = 0x7f0e0251;

  public static final int item_spot_assets = 0x7f0e0252;

  public static final int item_spot_info = 0x7f0e0253;

  public static final int item_spot_pnl_legend = 0x7f0e0254;

  public static final int item_spot_position_section_header = 0x7f0e0255;

  public static final int item_spot_position_usdt = 0x7f0e0256;

  public static final int item_spot_position_zero_current_pair = 0x7f0e0257;

  public static final int item_sub_account_category = 0x7f0e0258;

  public static final int item_sub_account_state = 0x7f0e0259;

  public static final int item_switch_account = 0x7f0e025a;

  public static final int item_symbol_switch = 0x7f0e025b;

  public static final int item_task_coupon = 0x7f0e025c;

  public static final int item_task_item = 0x7f0e025d;

  public static final int item_title = 0x7f0e025e;

  public static final int item_title_and_input_layout_v2 = 0x7f0e025f;

  public static final int item_tpsl_order = 0x7f0e0260;

  public static final int item_trailing_tp_order = 0x7f0e0261;

  public static final int item_transfer_history = 0x7f0e0262;

  public static final int item_transfer_record_common = 0x7f0e0263;

  public static final int item_unit_coin = 0x7f0e0264;

  public static final int item_user_login_device_list = 0x7f0e0265;

  public static final int item_user_login_record = 0x7f0e0266;

  public static final int item_user_third_party = 0x7f0e0267;

  public static final int item_window_display = 0x7f0e0268;

  /**
   * Last item_ name at entry 0x269, 617.
   */
  public static final int item_window_display_selected = 0x7f0e0269;

  /**
   * Entry 0x26a, 618. The three jpush_ names fill 618 to 620.
   */
  public static final int jpush_banner = 0x7f0e026a;

  public static final int jpush_full = 0x7f0e026b;

  public static final int jpush_interstitial = 0x7f0e026c;

  /**
   * First layout_ name, entry 0x26d, 621. The layout_ names run to 0x355, 853, which is 233 names,
   * the largest prefix group and about a fifth of all 1134.
   */
  public static final int layout_advanced_stop_loss = 0x7f0e026d;

  public static final int layout_alter_leverage_info_item = 0x7f0e026e;

  public static final int layout_assets_btc = 0x7f0e026f;

  public static final int layout_assets_btc_contain_in_process = 0x7f0e0270;

  public static final int layout_assets_btc_contain_in_process_coin = 0x7f0e0271;

  public static final int layout_assets_countdown_view = 0x7f0e0272;

  public static final int layout_assets_countdown_view_v2 = 0x7f0e0273;

  public static final int layout_assets_currency_detail_head = 0x7f0e0274;

  public static final int layout_assets_currency_detail_transaction = 0x7f0e0275;

  public static final int layout_assets_detail_item_head = 0x7f0e0276;

  public static final int layout_assets_detail_item_title = 0x7f0e0277;

  /**
   * Entry 0x278, 632. It precedes layout_assets_futures_head at 633 because 'five' and 'futures'
   * part at 'i' against 'u'.
   */
  public static final int layout_assets_five = 0x7f0e0278;

  public static final int layout_assets_futures_head = 0x7f0e0279;

  public static final int layout_assets_futures_item = 0x7f0e027a;

  public static final int layout_assets_futures_multi_asset_margin = 0x7f0e027b;

  public static final int layout_assets_futures_multi_asset_margin_item = 0x7f0e027c;

  public static final int layout_assets_futures_single_asset_margin = 0x7f0e027d;

  public static final int layout_assets_item_account_overview = 0x7f0e027e;

  public static final int layout_assets_item_fiat = 0x7f0e027f;

  public static final int layout_assets_item_place_hold_view = 0x7f0e0280;

  public static final int layout_assets_normal_item_title = 0x7f0e0281;

  public static final int layout_assets_overview_portfolio = 0x7f0e0282;

  public static final int layout_assets_pause_prompt = 0x7f0e0283;

  public static final int layout_assets_search_item = 0x7f0e0284;

  public static final int layout_auto_size_depth_item = 0x7f0e0285;

  public static final int layout_auto_size_list_popup_item = 0x7f0e0286;

  public static final int layout_big_banner_view = 0x7f0e0287;

  /**
   * Entry 0x288, 648.
   */
  public static final int layout_bottom_alter_stop_loss = 0x7f0e0288;

  public static final int layout_bottom_delete_account = 0x7f0e0289;

  public static final int layout_bottom_list = 0x7f0e028a;

  public static final int layout_bottom_select_contain_title = 0x7f0e028b;

  public static final int layout_bottom_select_dialog_item = 0x7f0e028c;

  public static final int layout_center_adjust_contract_deposit = 0x7f0e028d;

  public static final int layout_center_fast_close = 0x7f0e028e;

  public static final int layout_common_list = 0x7f0e028f;

  public static final int layout_common_refresh = 0x7f0e0290;

  public static final int layout_count_down = 0x7f0e0291;

  public static final int layout_country_code = 0x7f0e0292;

  public static final int layout_cry_detail_trading_pair_item_new = 0x7f0e0293;

  public static final int layout_currency_detail_title = 0x7f0e0294;

  public static final int layout_currency_search_bar_title = 0x7f0e0295;

  public static final int layout_customer_img = 0x7f0e0296;

  public static final int layout_dash_text_view = 0x7f0e0297;

  public static final int layout_deposit_transfer = 0x7f0e0298;

  public static final int layout_depth_view = 0x7f0e0299;

  public static final int layout_dialog_action_button_horizontal = 0x7f0e029a;

  public static final int layout_dialog_action_button_vertical = 0x7f0e029b;

  public static final int layout_dialog_action_text_button_horizontal = 0x7f0e029c;

  public static final int layout_dialog_action_text_button_vertical = 0x7f0e029d;

  public static final int layout_dialog_title_bar = 0x7f0e029e;

  public static final int layout_dialog_title_text = 0x7f0e029f;

  public static final int layout_draw_guid = 0x7f0e02a0;

  public static final int layout_draw_point_color_select = 0x7f0e02a1;

  public static final int layout_draw_point_size_select = 0x7f0e02a2;

  public static final int layout_draw_point_style_select = 0x7f0e02a3;

  public static final int layout_draw_point_tools = 0x7f0e02a4;

  public static final int layout_earn_calendar_view = 0x7f0e02a5;

  /**
   * Entry 0x2a6, 678.
   */
  public static final int layout_empty_data = 0x7f0e02a6;

  public static final int layout_entrust_select_dialog = 0x7f0e02a7;

  public static final int layout_entrust_tips_helpful = 0x7f0e02a8;

  public static final int layout_fast_login_for_register_login = 0x7f0e02a9;

  public static final int layout_favorite_login_synchronize = 0x7f0e02aa;

  public static final int layout_fund_flow_analysis_pie_chart = 0x7f0e02ab;

  public static final int layout_fund_flow_analysis_table = 0x7f0e02ac;

  public static final int layout_futures_action_bar = 0x7f0e02ad;

  public static final int layout_futures_calculate_entry_price = 0x7f0e02ae;

  public static final int layout_futures_calculate_entry_price_item = 0x7f0e02af;

  public static final int layout_futures_calculate_max_open = 0x7f0e02b0;

  public static final int layout_futures_calculator_funding_rate = 0x7f0e02b1;

  public static final int layout_futures_content = 0x7f0e02b2;

  public static final int layout_futures_content_left = 0x7f0e02b3;

  public static final int layout_futures_content_left_one_way = 0x7f0e02b4;

  public static final int layout_futures_content_one_way = 0x7f0e02b5;

  public static final int layout_futures_content_right = 0x7f0e02b6;

  public static final int layout_futures_content_right_depth = 0x7f0e02b7;

  public static final int layout_futures_cur_limit_entrust_list_item = 0x7f0e02b8;

  public static final int layout_futures_cur_plan_entrust_list_item = 0x7f0e02b9;

  public static final int layout_futures_cur_track_entrust_list_item = 0x7f0e02ba;

  public static final int layout_futures_currency_price_info_item = 0x7f0e02bb;

  public static final int layout_futures_entrust_intro = 0x7f0e02bc;

  public static final int layout_futures_entrust_tab = 0x7f0e02bd;

  public static final int layout_futures_hold_list_item = 0x7f0e02be;

  public static final int layout_futures_hold_list_item_one_way = 0x7f0e02bf;

  public static final int layout_futures_hold_position_history_item = 0x7f0e02c0;

  public static final int layout_futures_k_line_trans_content = 0x7f0e02c1;

  public static final int layout_futures_kchart_price_info_item = 0x7f0e02c2;

  public static final int layout_futures_list_footer = 0x7f0e02c3;

  public static final int layout_futures_position_tab = 0x7f0e02c4;

  public static final int layout_futures_price_sub_landscape = 0x7f0e02c5;

  public static final int layout_futures_stop_loss_list_item = 0x7f0e02c6;

  public static final int layout_futures_trade_asset_metric_row = 0x7f0e02c7;

  public static final int layout_futures_trading_rules = 0x7f0e02c8;

  public static final int layout_futures_trailing_take_profit = 0x7f0e02c9;

  public static final int layout_futures_trans_empty_order = 0x7f0e02ca;

  public static final int layout_futures_transaction_entrust_item = 0x7f0e02cb;

  /**
   * Entry 0x2cc, 716; layout_guide_bubble_bg_2 follows at 717 because this name is a full prefix
   * of it.
   */
  public static final int layout_guide_bubble_bg = 0x7f0e02cc;

  public static final int layout_guide_bubble_bg_2 = 0x7f0e02cd;

  public static final int layout_head_loading = 0x7f0e02ce;

  public static final int layout_history_order_limit_tips = 0x7f0e02cf;

  public static final int layout_history_symbol = 0x7f0e02d0;

  public static final int layout_history_tag = 0x7f0e02d1;

  public static final int layout_home_countdown_header = 0x7f0e02d2;

  public static final int layout_home_newbie_rewards = 0x7f0e02d3;

  public static final int layout_home_rewards = 0x7f0e02d4;

  public static final int layout_home_star_coin_header = 0x7f0e02d5;

  public static final int layout_horizontal_chart_top_info = 0x7f0e02d6;

  public static final int layout_hot_search_title = 0x7f0e02d7;

  public static final int layout_item_register_guide = 0x7f0e02d8;

  /**
   * Entry 0x2d9, 729. The layout_k_line_ names take 729 to 741, thirteen in all, and
   * layout_kchart_draw_view follows at 742.
   */
  public static final int layout_k_line_content = 0x7f0e02d9;

  public static final int layout_k_line_countdown_timer_tips = 0x7f0e02da;

  public static final int layout_k_line_interval_more = 0x7f0e02db;

  public static final int layout_k_line_price_info_24vol = 0x7f0e02dc;

  public static final int layout_k_line_quote_change = 0x7f0e02dd;

  public static final int layout_k_line_selector_popup_window = 0x7f0e02de;

  public static final int layout_k_line_setting_toggle = 0x7f0e02df;

  public static final int layout_k_line_settings_checkbox = 0x7f0e02e0;

  public static final int layout_k_line_settings_spot_orders = 0x7f0e02e1;

  public static final int layout_k_line_settings_spot_orders_open_orders = 0x7f0e02e2;

  public static final int layout_k_line_settings_theme_radio_button = 0x7f0e02e3;

  public static final int layout_k_line_tab = 0x7f0e02e4;

  public static final int layout_k_line_trading_chart_share = 0x7f0e02e5;

  public static final int layout_kchart_draw_view = 0x7f0e02e6;

  public static final int layout_kchart_drawing_selector = 0x7f0e02e7;

  public static final int layout_kchart_index_setting = 0x7f0e02e8;

  public static final int layout_kchart_index_setting_land = 0x7f0e02e9;

  public static final int layout_kchart_price_info_item = 0x7f0e02ea;

  public static final int layout_kchart_tab_layout = 0x7f0e02eb;

  public static final int layout_large_inflow_bar_chart = 0x7f0e02ec;

  public static final int layout_letter_notice = 0x7f0e02ed;

  public static final int layout_liquidation_overview_card = 0x7f0e02ee;

  public static final int layout_loading = 0x7f0e02ef;

  public static final int layout_loading_content = 0x7f0e02f0;

  public static final int layout_long_short_ratio_card = 0x7f0e02f1;

  public static final int layout_marker_view_futures_pnl = 0x7f0e02f2;

  public static final int layout_marker_view_futures_pnl_rate = 0x7f0e02f3;

  public static final int layout_marker_view_futures_value_rate_pnl = 0x7f0e02f4;

  public static final int layout_market_price_warning_setting = 0x7f0e02f5;

  public static final int layout_market_search_result = 0x7f0e02f6;

  public static final int layout_market_search_result_module = 0x7f0e02f7;

  public static final int layout_market_tab_view = 0x7f0e02f8;

  public static final int layout_market_title_sort = 0x7f0e02f9;

  public static final int layout_market_title_sort_center = 0x7f0e02fa;

  public static final int layout_menu_text = 0x7f0e02fb;

  public static final int layout_mg_input_textfield = 0x7f0e02fc;

  /**
   * Entry 0x2fd, 765. layout_net_fund_infow_line_chart_marker_view follows at 766 ('o' before
   * 'u'), then layout_new_indicator_popup at 767 ('t' before 'w') and
   * layout_news_spot_countdown_content at 768 (underscore before 's').
   */
  public static final int layout_net_found_inflow_line_chart = 0x7f0e02fd;

  public static final int layout_net_fund_infow_line_chart_marker_view = 0x7f0e02fe;

  public static final int layout_new_indicator_popup = 0x7f0e02ff;

  public static final int layout_news_spot_countdown_content = 0x7f0e0300;

  public static final int layout_news_spot_countdown_split = 0x7f0e0301;

  public static final int layout_news_spot_countdown_view = 0x7f0e0302;

  /**
   * Entry 0x303, 771. layout_number_input_view4_v2 and layout_number_input_view5 follow at 772 and
   * 773, ordered by 'd' before 'p' and then by the digit '4' before '5'.
   */
  public static final int layout_number_indent_0_setting = 0x7f0e0303;

  public static final int layout_number_input_view4_v2 = 0x7f0e0304;

  public static final int layout_number_input_view5 = 0x7f0e0305;

  public static final int layout_order_book = 0x7f0e0306;

  public static final int layout_order_book_futures = 0x7f0e0307;

  public static final int layout_pending_payment = 0x7f0e0308;

  public static final int layout_photo_popup = 0x7f0e0309;

  public static final int layout_platform_share_info = 0x7f0e030a;

  public static final int layout_platform_share_info_v2 = 0x7f0e030b;

  public static final int layout_pnl_share_guide_pop = 0x7f0e030c;

  public static final int layout_popup_list = 0x7f0e030d;

  public static final int layout_popup_list_item = 0x7f0e030e;

  public static final int layout_risk_limit_change_content = 0x7f0e030f;

  public static final int layout_search = 0x7f0e0310;

  public static final int layout_search_banner_view = 0x7f0e0311;

  public static final int layout_search_empty = 0x7f0e0312;

  public static final int layout_search_history = 0x7f0e0313;

  public static final int layout_search_history_block = 0x7f0e0314;

  public static final int layout_search_hot_event_chip = 0x7f0e0315;

  public static final int layout_search_hot_events = 0x7f0e0316;

  public static final int layout_share_image_bg = 0x7f0e0317;

  public static final int layout_share_pnl_item_checkbox = 0x7f0e0318;

  public static final int layout_share_pnl_item_tag = 0x7f0e0319;

  public static final int layout_share_tab = 0x7f0e031a;

  public static final int layout_sidebar = 0x7f0e031b;

  public static final int layout_simple_loading_view = 0x7f0e031c;

  /**
   * Entry 0x31d, 797. layout_skeleton_assets_earn follows at 798 because 'i' sorts before 'k' at
   * the second letter after "layout_s".
   */
  public static final int layout_simple_text_list_popup_item = 0x7f0e031d;

  public static final int layout_skeleton_assets_earn = 0x7f0e031e;

  public static final int layout_skeleton_assets_futures = 0x7f0e031f;

  public static final int layout_skeleton_assets_overview = 0x7f0e0320;

  public static final int layout_skeleton_assets_spot = 0x7f0e0321;

  public static final int layout_skeleton_home_announcement = 0x7f0e0322;

  public static final int layout_skeleton_home_assets = 0x7f0e0323;

  public static final int layout_small_banner_view = 0x7f0e0324;

  public static final int layout_sort_view = 0x7f0e0325;

  public static final int layout_spinner_unit = 0x7f0e0326;

  public static final int layout_spot_current_entrust_holder = 0x7f0e0327;

  public static final int layout_spot_deal_amount = 0x7f0e0328;

  public static final int layout_spot_exchange_actionbar = 0x7f0e0329;

  public static final int layout_spot_exchange_coin_risk_warning = 0x7f0e032a;

  public static final int layout_spot_exchange_content = 0x7f0e032b;

  public static final int layout_spot_exchange_content_depth = 0x7f0e032c;

  public static final int layout_spot_exchange_content_depth_lever = 0x7f0e032d;

  public static final int layout_spot_exchange_content_left_balance = 0x7f0e032e;

  public static final int layout_spot_exchange_content_lever_balance = 0x7f0e032f;

  public static final int layout_spot_exchange_content_trade = 0x7f0e0330;

  public static final int layout_spot_exchange_position = 0x7f0e0331;

  public static final int layout_spot_exchange_position_filter = 0x7f0e0332;

  public static final int layout_spot_exchange_position_total_list = 0x7f0e0333;

  public static final int layout_spot_exchange_price_item = 0x7f0e0334;

  public static final int layout_spot_exchange_trade_operate_lever = 0x7f0e0335;

  public static final int layout_spot_page_padding = 0x7f0e0336;

  public static final int layout_spot_position_total_holder = 0x7f0e0337;

  public static final int layout_spot_recurring_strategy_item = 0x7f0e0338;

  public static final int layout_spot_trade_empty = 0x7f0e0339;

  public static final int layout_spot_trading_data_chart = 0x7f0e033a;

  public static final int layout_status = 0x7f0e033b;

  public static final int layout_status_view = 0x7f0e033c;

  public static final int layout_stepper_increase = 0x7f0e033d;

  public static final int layout_stop_loss_copy_window = 0x7f0e033e;

  public static final int layout_sub_chart_select = 0x7f0e033f;

  public static final int layout_sub_chart_select_vertical = 0x7f0e0340;

  public static final int layout_tab_font_textview = 0x7f0e0341;

  public static final int layout_text_unit_with_down = 0x7f0e0342;

  /**
   * Entry 0x343, 835; layout_toast_operate, with this name as its prefix, takes 836.
   */
  public static final int layout_toast = 0x7f0e0343;

  public static final int layout_toast_operate = 0x7f0e0344;

  public static final int layout_tooltip_container = 0x7f0e0345;

  public static final int layout_top_indicator = 0x7f0e0346;

  public static final int layout_top_pop_window = 0x7f0e0347;

  public static final int layout_tpsl_bubble = 0x7f0e0348;

  public static final int layout_trade_depth_position = 0x7f0e0349;

  public static final int layout_trade_kchart_close_view = 0x7f0e034a;

  public static final int layout_trade_kchart_view = 0x7f0e034b;

  public static final int layout_trade_marquee = 0x7f0e034c;

  public static final int layout_trading_data_change_card = 0x7f0e034d;

  public static final int layout_trading_data_chart_marker = 0x7f0e034e;

  public static final int layout_trading_data_chart_marker_row = 0x7f0e034f;

  public static final int layout_trading_data_chart_title = 0x7f0e0350;

  public static final int layout_trading_data_interval = 0x7f0e0351;

  public static final int layout_trading_data_item = 0x7f0e0352;

  public static final int layout_trading_data_legend_item = 0x7f0e0353;

  public static final int layout_trans_item = 0x7f0e0354;

  /**
   * Last layout_ name at entry 0x355, 853.
   */
  public static final int layout_unit_with_action = 0x7f0e0355;

  /**
   * Entry 0x356, 854. The five m3_ names fill 854 to 858 and sort ahead of market_ and material_
   * because a digit is lower than any letter.
   */
  public static final int m3_alert_dialog = 0x7f0e0356;

  public static final int m3_alert_dialog_actions = 0x7f0e0357;

  public static final int m3_alert_dialog_title = 0x7f0e0358;

  public static final int m3_auto_complete_simple_item = 0x7f0e0359;

  public static final int m3_side_sheet_dialog = 0x7f0e035a;

  /**
   * Entry 0x35b, 859, a lone name between the m3_ names and the material_ names; 'r' sorts before
   * 't' at the third character.
   */
  public static final int market_plate_tab_and_basis_layout = 0x7f0e035b;

  /**
   * First material_ name, entry 0x35c, 860. The material_ names run to 0x369, 873, fourteen in
   * all.
   */
  public static final int material_chip_input_combo = 0x7f0e035c;

  public static final int material_clock_display = 0x7f0e035d;

  public static final int material_clock_display_divider = 0x7f0e035e;

  public static final int material_clock_period_toggle = 0x7f0e035f;

  public static final int material_clock_period_toggle_land = 0x7f0e0360;

  public static final int material_clockface_textview = 0x7f0e0361;

  public static final int material_clockface_view = 0x7f0e0362;

  public static final int material_radial_view_group = 0x7f0e0363;

  public static final int material_textinput_timepicker = 0x7f0e0364;

  public static final int material_time_chip = 0x7f0e0365;

  public static final int material_time_input = 0x7f0e0366;

  public static final int material_timepicker = 0x7f0e0367;

  public static final int material_timepicker_dialog = 0x7f0e0368;

  public static final int material_timepicker_textinput_display = 0x7f0e0369;

  /**
   * First mtrl_ name, entry 0x36a, 874. The mtrl_ names end at 0x389, 905, so there are 32.
   */
  public static final int mtrl_alert_dialog = 0x7f0e036a;

  public static final int mtrl_alert_dialog_actions = 0x7f0e036b;

  public static final int mtrl_alert_dialog_title = 0x7f0e036c;

  public static final int mtrl_alert_select_dialog_item = 0x7f0e036d;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e036e;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e036f;

  public static final int mtrl_auto_complete_simple_item = 0x7f0e0370;

  public static final int mtrl_calendar_day = 0x7f0e0371;

  public static final int mtrl_calendar_day_of_week = 0x7f0e0372;

  public static final int mtrl_calendar_days_of_week = 0x7f0e0373;

  public static final int mtrl_calendar_horizontal = 0x7f0e0374;

  public static final int mtrl_calendar_month = 0x7f0e0375;

  public static final int mtrl_calendar_month_labeled = 0x7f0e0376;

  public static final int mtrl_calendar_month_navigation = 0x7f0e0377;

  public static final int mtrl_calendar_months = 0x7f0e0378;

  public static final int mtrl_calendar_vertical = 0x7f0e0379;

  public static final int mtrl_calendar_year = 0x7f0e037a;

  public static final int mtrl_layout_snackbar = 0x7f0e037b;

  public static final int mtrl_layout_snackbar_include = 0x7f0e037c;

  public static final int mtrl_navigation_rail_item = 0x7f0e037d;

  public static final int mtrl_picker_actions = 0x7f0e037e;

  public static final int mtrl_picker_dialog = 0x7f0e037f;

  public static final int mtrl_picker_fullscreen = 0x7f0e0380;

  public static final int mtrl_picker_header_dialog = 0x7f0e0381;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e0382;

  public static final int mtrl_picker_header_selection_text = 0x7f0e0383;

  public static final int mtrl_picker_header_title_text = 0x7f0e0384;

  public static final int mtrl_picker_header_toggle = 0x7f0e0385;

  public static final int mtrl_picker_text_input_date = 0x7f0e0386;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e0387;

  public static final int mtrl_search_bar = 0x7f0e0388;

  public static final int mtrl_search_view = 0x7f0e0389;

  /**
   * First notification_ name, entry 0x38a, 906. The notification_ names run to 0x398, 920, fifteen
   * in all.
   */
  public static final int notification_action = 0x7f0e038a;

  public static final int notification_action_tombstone = 0x7f0e038b;

  public static final int notification_media_action = 0x7f0e038c;

  public static final int notification_media_cancel_action = 0x7f0e038d;

  public static final int notification_template_big_media = 0x7f0e038e;

  public static final int notification_template_big_media_custom = 0x7f0e038f;

  public static final int notification_template_big_media_narrow = 0x7f0e0390;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e0391;

  public static final int notification_template_custom_big = 0x7f0e0392;

  public static final int notification_template_icon_group = 0x7f0e0393;

  public static final int notification_template_lines_media = 0x7f0e0394;

  public static final int notification_template_media = 0x7f0e0395;

  public static final int notification_template_media_custom = 0x7f0e0396;

  public static final int notification_template_part_chronometer = 0x7f0e0397;

  public static final int notification_template_part_time = 0x7f0e0398;

  /**
   * Entry 0x399, 921, a lone name between the notification_ and popup_ names.
   */
  public static final int ob_i18n_input_text = 0x7f0e0399;

  /**
   * Entry 0x39a, 922; the two popup_ names take 922 and 923.
   */
  public static final int popup_indicator_color_select = 0x7f0e039a;

  public static final int popup_indicator_width_select = 0x7f0e039b;

  /**
   * Entry 0x39c, 924. This bare name is a prefix of the fifteen preference_ names after it, so it
   * comes first, and they fill 925 to 939.
   */
  public static final int preference = 0x7f0e039c;

  public static final int preference_category = 0x7f0e039d;

  public static final int preference_category_material = 0x7f0e039e;

  public static final int preference_dialog_edittext = 0x7f0e039f;

  public static final int preference_dropdown = 0x7f0e03a0;

  public static final int preference_dropdown_material = 0x7f0e03a1;

  public static final int preference_information = 0x7f0e03a2;

  public static final int preference_information_material = 0x7f0e03a3;

  public static final int preference_list_fragment = 0x7f0e03a4;

  public static final int preference_material = 0x7f0e03a5;

  public static final int preference_recyclerview = 0x7f0e03a6;

  public static final int preference_widget_checkbox = 0x7f0e03a7;

  public static final int preference_widget_seekbar = 0x7f0e03a8;

  public static final int preference_widget_seekbar_material = 0x7f0e03a9;

  public static final int preference_widget_switch = 0x7f0e03aa;

  public static final int preference_widget_switch_compat = 0x7f0e03ab;

  /**
   * Entry 0x3ac, 940. The two proxy_board_ names take 940 and 941, after the preference names
   * since "pre" sorts before "pro".
   */
  public static final int proxy_board_fragment = 0x7f0e03ac;

  public static final int proxy_board_indicator_layout = 0x7f0e03ad;

  /**
   * Entry 0x3ae, 942. The three select_dialog_ names fill 942 to 944.
   */
  public static final int select_dialog_item_material = 0x7f0e03ae;

  public static final int select_dialog_multichoice_material = 0x7f0e03af;

  public static final int select_dialog_singlechoice_material = 0x7f0e03b0;

  /**
   * First sns_ name, entry 0x3b1, 945. The sns_ names run to 0x419, 1049, which is 105 names.
   */
  public static final int sns_activity_app = 0x7f0e03b1;

  public static final int sns_bottom_sheet_support = 0x7f0e03b2;

  public static final int sns_carousel_photo_item = 0x7f0e03b3;

  public static final int sns_countries_list_item = 0x7f0e03b4;

  public static final int sns_countries_list_multiselect_item = 0x7f0e03b5;

  public static final int sns_country_bottom_selector = 0x7f0e03b6;

  public static final int sns_eid_info = 0x7f0e03b7;

  public static final int sns_eid_pin_bottom_sheet = 0x7f0e03b8;

  public static final int sns_eid_pin_selector = 0x7f0e03b9;

  public static final int sns_eid_scanning = 0x7f0e03ba;

  public static final int sns_eid_status = 0x7f0e03bb;

  public static final int sns_esign_bottom_sheet = 0x7f0e03bc;

  public static final int sns_exit_survey_success = 0x7f0e03bd;

  public static final int sns_finish_result_fragment = 0x7f0e03be;

  public static final int sns_form_fragment = 0x7f0e03bf;

  public static final int sns_fragment_agreement_selector = 0x7f0e03c0;

  public static final int sns_fragment_applicant_data_document = 0x7f0e03c1;

  public static final int sns_fragment_applicant_status = 0x7f0e03c2;

  public static final int sns_fragment_common_error = 0x7f0e03c3;

  public static final int sns_fragment_document_picker = 0x7f0e03c4;

  public static final int sns_fragment_document_selector = 0x7f0e03c5;

  public static final int sns_fragment_eid = 0x7f0e03c6;

  public static final int sns_fragment_eid_pin = 0x7f0e03c7;

  public static final int sns_fragment_ekyc = 0x7f0e03c8;

  public static final int sns_fragment_error = 0x7f0e03c9;

  public static final int sns_fragment_error_dialog = 0x7f0e03ca;

  public static final int sns_fragment_esign = 0x7f0e03cb;

  public static final int sns_fragment_exit_survey = 0x7f0e03cc;

  public static final int sns_fragment_geo = 0x7f0e03cd;

  public static final int sns_fragment_init_error = 0x7f0e03ce;

  public static final int sns_fragment_intro = 0x7f0e03cf;

  public static final int sns_fragment_liveness_3dface = 0x7f0e03d0;

  public static final int sns_fragment_mrtd_read = 0x7f0e03d1;

  public static final int sns_fragment_network_error = 0x7f0e03d2;

  public static final int sns_fragment_otp_input = 0x7f0e03d3;

  public static final int sns_fragment_preview_photo_document = 0x7f0e03d4;

  public static final int sns_fragment_preview_selfie = 0x7f0e03d5;

  public static final int sns_fragment_questionnarie = 0x7f0e03d6;

  public static final int sns_fragment_restrictions = 0x7f0e03d7;

  public static final int sns_fragment_selfie_document_picker = 0x7f0e03d8;

  public static final int sns_fragment_sumsubid = 0x7f0e03d9;

  public static final int sns_fragment_terms_and_conditions = 0x7f0e03da;

  public static final int sns_fragment_verification = 0x7f0e03db;

  public static final int sns_fragment_verification_step = 0x7f0e03dc;

  public static final int sns_fragment_video_ident = 0x7f0e03dd;

  public static final int sns_fragment_video_ident_language_selection = 0x7f0e03de;

  public static final int sns_fragment_video_selfie = 0x7f0e03df;

  public static final int sns_icon_text_popup_layout = 0x7f0e03e0;

  public static final int sns_iddoc_warning_bottom_sheet = 0x7f0e03e1;

  public static final int sns_layout_applicant_data_bool_field = 0x7f0e03e2;

  public static final int sns_layout_applicant_data_country_field = 0x7f0e03e3;

  public static final int sns_layout_applicant_data_date_field = 0x7f0e03e4;

  public static final int sns_layout_applicant_data_date_time_field = 0x7f0e03e5;

  /**
   * Entry 0x3e6, 998. It follows the _date_time_field name at 997 ('d' before 'f') and precedes
   * _file_field_view at 999, since "fie" sorts before "fil".
   */
  public static final int sns_layout_applicant_data_field = 0x7f0e03e6;

  public static final int sns_layout_applicant_data_file_field_view = 0x7f0e03e7;

  public static final int sns_layout_applicant_data_multiselect_view = 0x7f0e03e8;

  public static final int sns_layout_applicant_data_phone_field = 0x7f0e03e9;

  public static final int sns_layout_applicant_data_radio_group_view = 0x7f0e03ea;

  public static final int sns_layout_applicant_data_section = 0x7f0e03eb;

  public static final int sns_layout_applicant_data_text_area_field = 0x7f0e03ec;

  public static final int sns_layout_applicant_status_reviewing_content = 0x7f0e03ed;

  public static final int sns_layout_common_bottom_sheet = 0x7f0e03ee;

  public static final int sns_layout_country_selector_view = 0x7f0e03ef;

  public static final int sns_layout_document_picker_helper = 0x7f0e03f0;

  public static final int sns_layout_error_bottom_sheet = 0x7f0e03f1;

  public static final int sns_layout_image_viewer = 0x7f0e03f2;

  public static final int sns_layout_instruction_item = 0x7f0e03f3;

  public static final int sns_layout_intro_item = 0x7f0e03f4;

  public static final int sns_layout_intro_liveness_item = 0x7f0e03f5;

  public static final int sns_layout_labeled_divider = 0x7f0e03f6;

  public static final int sns_layout_moderator_comment_item = 0x7f0e03f7;

  public static final int sns_layout_moderator_comment_view = 0x7f0e03f8;

  public static final int sns_layout_mrtd_instructions_id_card = 0x7f0e03f9;

  public static final int sns_layout_mrtd_instructions_passport = 0x7f0e03fa;

  public static final int sns_layout_powered = 0x7f0e03fb;

  public static final int sns_layout_progress_bar = 0x7f0e03fc;

  public static final int sns_layout_questionnaire_file = 0x7f0e03fd;

  public static final int sns_layout_selector_item = 0x7f0e03fe;

  public static final int sns_layout_status_document_item = 0x7f0e03ff;

  public static final int sns_layout_status_documents_moderator_comment_item = 0x7f0e0400;

  public static final int sns_layout_status_image_item = 0x7f0e0401;

  public static final int sns_layout_status_text_item = 0x7f0e0402;

  public static final int sns_layout_status_title_item = 0x7f0e0403;

  public static final int sns_layout_step_view = 0x7f0e0404;

  public static final int sns_layout_support_item = 0x7f0e0405;

  public static final int sns_layout_toolbar = 0x7f0e0406;

  public static final int sns_layout_videoident_document_view = 0x7f0e0407;

  public static final int sns_layout_warning_view = 0x7f0e0408;

  public static final int sns_list_item = 0x7f0e0409;

  public static final int sns_picker_dialog = 0x7f0e040a;

  public static final int sns_picker_dialog_no_search = 0x7f0e040b;

  public static final int sns_picker_multiselect_dialog = 0x7f0e040c;

  public static final int sns_sumsubid_adapter_item_checkbox = 0x7f0e040d;

  public static final int sns_sumsubid_adapter_item_radio_button = 0x7f0e040e;

  public static final int sns_sumsubid_adapter_item_section = 0x7f0e040f;

  public static final int sns_sumsubid_adapter_item_title = 0x7f0e0410;

  public static final int sns_sumsubid_banner = 0x7f0e0411;

  public static final int sns_sumsubid_state_agreements = 0x7f0e0412;

  public static final int sns_sumsubid_state_documents = 0x7f0e0413;

  public static final int sns_sumsubid_state_email = 0x7f0e0414;

  public static final int sns_sumsubid_state_nodata = 0x7f0e0415;

  public static final int sns_sumsubid_state_webview = 0x7f0e0416;

  public static final int sns_video_ident_bottom_sheet = 0x7f0e0417;

  public static final int sns_video_ident_language_item = 0x7f0e0418;

  /**
   * Last sns_ name at entry 0x419, 1049.
   */
  public static final int sns_video_ident_phone_verification_bottom_sheet = 0x7f0e0419;

  /**
   * Entry 0x41a, 1050. support_simple_spinner_dropdown_item follows at 1051, since 'p' sorts
   * before 'u'.
   */
  public static final int splash_screen_view = 0x7f0e041a;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e041b;

  /**
   * Entry 0x41c, 1052; test_fragment follows at 1053.
   */
  public static final int test_adapter = 0x7f0e041c;

  public static final int test_fragment = 0x7f0e041d;

  /**
   * Entry 0x41e, 1054. Order goes by the whole name, so this sits under 't', far from layout_toast
   * at 835.
   */
  public static final int toast_center_ob = 0x7f0e041e;

  /**
   * Entry 0x41f, 1055. track_order_non_trigger_edit follows at 1056, then trade_kchart_view_layout
   * at 1057, since "trac" sorts before "trad".
   */
  public static final int track_order_non_active_edit = 0x7f0e041f;

  public static final int track_order_non_trigger_edit = 0x7f0e0420;

  public static final int trade_kchart_view_layout = 0x7f0e0421;

  /**
   * First ucrop_ name, entry 0x422, 1058. The ucrop_ names fill 1058 to 1064, seven in all.
   */
  public static final int ucrop_activity_photobox = 0x7f0e0422;

  public static final int ucrop_aspect_ratio = 0x7f0e0423;

  public static final int ucrop_controls = 0x7f0e0424;

  public static final int ucrop_fragment_photobox = 0x7f0e0425;

  public static final int ucrop_layout_rotate_wheel = 0x7f0e0426;

  public static final int ucrop_layout_scale_wheel = 0x7f0e0427;

  public static final int ucrop_view = 0x7f0e0428;

  /**
   * First view_ name, entry 0x429, 1065. The view_ names run to 0x46c, 1132, which is 0x46c -
   * 0x429 + 1 = 68 names.
   */
  public static final int view_advance_leverage_top = 0x7f0e0429;

  public static final int view_auto_play_banner = 0x7f0e042a;

  public static final int view_base_message = 0x7f0e042b;

  public static final int view_binding_build_check_test = 0x7f0e042c;

  public static final int view_checkbox = 0x7f0e042d;

  public static final int view_countdown = 0x7f0e042e;

  public static final int view_countdown_picker = 0x7f0e042f;

  public static final int view_currency_official_link = 0x7f0e0430;

  public static final int view_depth_bid_ask_ratio_progress = 0x7f0e0431;

  public static final int view_futures_amount_type_drop = 0x7f0e0432;

  public static final int view_futures_entrust_share = 0x7f0e0433;

  public static final int view_futures_liquidity_tip_bar = 0x7f0e0434;

  public static final int view_futures_order_template = 0x7f0e0435;

  public static final int view_futures_plan_entrust_price_type_drop = 0x7f0e0436;

  public static final int view_futures_pnl_analysis_share = 0x7f0e0437;

  public static final int view_futures_position_share = 0x7f0e0438;

  public static final int view_futures_stop_loss_drop = 0x7f0e0439;

  public static final int view_futures_trading_rules = 0x7f0e043a;

  public static final int view_futures_trigger_price_type_drop = 0x7f0e043b;

  public static final int view_home_edit_bar = 0x7f0e043c;

  public static final int view_home_edit_quick_menu = 0x7f0e043d;

  public static final int view_home_rank_header = 0x7f0e043e;

  public static final int view_home_rewards_step_progress = 0x7f0e043f;

  public static final int view_hot_sector_bubble = 0x7f0e0440;

  public static final int view_info_item = 0x7f0e0441;

  public static final int view_input_text = 0x7f0e0442;

  /**
   * Entry 0x443, 1091. view_kline_news_banner at 1092 and view_kline_order_book at 1093 follow,
   * ordered 'f', 'n', 'o' after the shared stem.
   */
  public static final int view_kline_futures_order_book = 0x7f0e0443;

  public static final int view_kline_news_banner = 0x7f0e0444;

  public static final int view_kline_order_book = 0x7f0e0445;

  public static final int view_list_transfer_currency_divider = 0x7f0e0446;

  public static final int view_loading_button = 0x7f0e0447;

  public static final int view_loading_kchart_load_more = 0x7f0e0448;

  public static final int view_main_chart_select_vertical_view = 0x7f0e0449;

  public static final int view_main_chart_select_view = 0x7f0e044a;

  public static final int view_margin_mode_switch = 0x7f0e044b;

  public static final int view_marker_asset_override = 0x7f0e044c;

  public static final int view_market_bottom_slot = 0x7f0e044d;

  public static final int view_market_category_slot = 0x7f0e044e;

  public static final int view_market_second_tab = 0x7f0e044f;

  public static final int view_market_third_tab = 0x7f0e0450;

  public static final int view_marquee = 0x7f0e0451;

  public static final int view_menu_search_action = 0x7f0e0452;

  public static final int view_message = 0x7f0e0453;

  public static final int view_notic_status = 0x7f0e0454;

  public static final int view_notic_status_marquee = 0x7f0e0455;

  public static final int view_ob_toolbar = 0x7f0e0456;

  public static final int view_pnl_day = 0x7f0e0457;

  /**
   * Entry 0x458, 4 * 256 + 5 * 16 + 8 = 1112.
   */
  public static final int view_radio_button = 0x7f0e0458;

  public static final int view_selector = 0x7f0e0459;

  public static final int view_setting_item = 0x7f0e045a;

  public static final int view_shimmer_container = 0x7f0e045b;

  public static final int view_simple_leverage_top = 0x7f0e045c;

  public static final int view_simple_list_pop_window = 0x7f0e045d;

  public static final int view_spinner = 0x7f0e045e;

  public static final int view_spot_market_qty_unit = 0x7f0e045f;

  public static final int view_spot_pnl_pie_chart = 0x7f0e0460;

  public static final int view_spot_pnl_share = 0x7f0e0461;

  public static final int view_spot_position_share = 0x7f0e0462;

  public static final int view_stepper_select_unit = 0x7f0e0463;

  public static final int view_symbol = 0x7f0e0464;

  public static final int view_symbols_info_item = 0x7f0e0465;

  public static final int view_tab_icon_and_text = 0x7f0e0466;

  /**
   * Entry 0x467, 1127. It comes one after view_tab_icon_and_text at 1126, because 'i' sorts before
   * 't' after the shared "view_tab_".
   */
  public static final int view_tab_text = 0x7f0e0467;

  public static final int view_toggle_settings = 0x7f0e0468;

  public static final int view_trade_top_end = 0x7f0e0469;

  public static final int view_trading_slot = 0x7f0e046a;

  public static final int view_underline_checkbox = 0x7f0e046b;

  /**
   * Last view_ name at entry 0x46c, 1132.
   */
  public static final int view_vip_card = 0x7f0e046c;

  /**
   * Final field at entry 0x46d, 1133, so the full value is 2131623936 + 1133 = 2131625069. With
   * 1134 of the 65536 possible low-half entries in use, every value still begins 0x7f0e.
   */
  public static final int widget_expandableitem = 0x7f0e046d;

  /**
   * Private and empty, so no code outside the class can make an instance; no code inside does, and
   * every field is reached through the class name alone.
   */
  private R$layout() {}
}
