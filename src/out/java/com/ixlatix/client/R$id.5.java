/*
 * Maps 448 names to distinct int constants running from 0x7f0b1026 to 0x7f0b11e5, each value
 * exactly one above the field listed before it. The fields appear, and are numbered, in
 * character-code order of their names. There are no methods and no mutable state, only static
 * final int fields set from literals. Being constant variables, these fields are copied by the
 * Java compiler into every class that reads them, and they can serve as switch case labels.
 * Because no two values are equal, code comparing them can tell apart even near-identical names
 * such as viewPager, view_pager and viewpager.
 */
package com.ixlatix.client;

// View id constants; the private constructor keeps the class from being instantiated.
public final class R$id {
  /**
   * The class is final and this private constructor is its only one, so no outside code can
   * instantiate or subclass it. Every field is therefore read through the class name, as in
   * R$id.tv_title.
   */
  private R$id() {
  }

  /**
   * Lowest value in the class, 0x7f0b1026 (2131431462 in decimal). Each later field adds one, so
   * the last, zoom at 0x7f0b11e5 (2131431909), stays positive and below Integer.MAX_VALUE.
   */
  public static final int tv_share_slogan = 0x7f0b1026;

  public static final int tv_share_time = 0x7f0b1027;

  public static final int tv_share_timestamp = 0x7f0b1028;

  public static final int tv_share_timestamp_label = 0x7f0b1029;

  public static final int tv_short_label = 0x7f0b102a;

  public static final int tv_short_lever = 0x7f0b102b;

  public static final int tv_short_percent = 0x7f0b102c;

  public static final int tv_short_value = 0x7f0b102d;

  /**
   * tv_shortcut_label (0x7f0b102e) comes right after tv_short_value (0x7f0b102d) because '_'
   * (0x5F) sorts before 'c' (0x63) at the first differing character.
   */
  public static final int tv_shortcut_label = 0x7f0b102e;

  public static final int tv_show_realized_pnl = 0x7f0b102f;

  /**
   * The step of one carries across hex digits: tv_show_realized_pnl is 0x7f0b102f, and adding one
   * gives 0x7f0b1030 here with no gap.
   */
  public static final int tv_side = 0x7f0b1030;

  public static final int tv_sign_up_time = 0x7f0b1031;

  public static final int tv_single_asset_desc_1 = 0x7f0b1032;

  public static final int tv_single_asset_title = 0x7f0b1033;

  public static final int tv_single_order_cancel = 0x7f0b1034;

  public static final int tv_size = 0x7f0b1035;

  public static final int tv_size_value = 0x7f0b1036;

  public static final int tv_skip = 0x7f0b1037;

  public static final int tv_sl_quantity = 0x7f0b1038;

  /**
   * A name that is a prefix of another sorts first, so tv_sl_quantity_header is one above
   * tv_sl_quantity. The same rule puts tv_tp_quantity_header (0x7f0b10d1) right after
   * tv_tp_quantity (0x7f0b10d0).
   */
  public static final int tv_sl_quantity_header = 0x7f0b1039;

  public static final int tv_sl_trigger_condition = 0x7f0b103a;

  public static final int tv_sms_code_title = 0x7f0b103b;

  public static final int tv_sms_title = 0x7f0b103c;

  public static final int tv_solid = 0x7f0b103d;

  public static final int tv_source = 0x7f0b103e;

  public static final int tv_spot_asset_value_title = 0x7f0b103f;

  public static final int tv_spot_holding_earnings = 0x7f0b1040;

  public static final int tv_spot_holding_earnings_value = 0x7f0b1041;

  public static final int tv_spot_market_qty_unit = 0x7f0b1042;

  public static final int tv_spot_portfolio_value_title = 0x7f0b1043;

  public static final int tv_spot_trade = 0x7f0b1044;

  public static final int tv_st_tag = 0x7f0b1045;

  public static final int tv_state = 0x7f0b1046;

  public static final int tv_status = 0x7f0b1047;

  public static final int tv_status_duration = 0x7f0b1048;

  public static final int tv_status_tag = 0x7f0b1049;

  /**
   * tv_step1 (0x7f0b104a) precedes tv_step1_tips (0x7f0b104b) by the prefix rule. tv_step2
   * (0x7f0b104c) follows both, since '2' is greater than '1' at the position where the names first
   * differ.
   */
  public static final int tv_step1 = 0x7f0b104a;

  public static final int tv_step1_tips = 0x7f0b104b;

  public static final int tv_step2 = 0x7f0b104c;

  public static final int tv_step2_tips = 0x7f0b104d;

  public static final int tv_step3_tips = 0x7f0b104e;

  public static final int tv_step4_tips = 0x7f0b104f;

  /**
   * The tv_stop_loss names form one unbroken run of fifteen values, 0x7f0b1050 through 0x7f0b105e,
   * because no other name sorts between them.
   */
  public static final int tv_stop_loss = 0x7f0b1050;

  public static final int tv_stop_loss_answer1_tips = 0x7f0b1051;

  public static final int tv_stop_loss_answer2_tips = 0x7f0b1052;

  public static final int tv_stop_loss_answer3_tips = 0x7f0b1053;

  public static final int tv_stop_loss_faq1_tips = 0x7f0b1054;

  public static final int tv_stop_loss_faq2_tips = 0x7f0b1055;

  public static final int tv_stop_loss_faq3_tips = 0x7f0b1056;

  public static final int tv_stop_loss_max_setting_vol = 0x7f0b1057;

  public static final int tv_stop_loss_price = 0x7f0b1058;

  public static final int tv_stop_loss_result_1 = 0x7f0b1059;

  public static final int tv_stop_loss_result_2 = 0x7f0b105a;

  public static final int tv_stop_loss_tip = 0x7f0b105b;

  public static final int tv_stop_loss_tips = 0x7f0b105c;

  public static final int tv_stop_loss_tips_shadow = 0x7f0b105d;

  public static final int tv_stop_loss_title = 0x7f0b105e;

  /**
   * tv_stop_price (0x7f0b105f) comes after the whole tv_stop_loss run, since 'p' sorts after 'l'
   * at the first differing character.
   */
  public static final int tv_stop_price = 0x7f0b105f;

  public static final int tv_stop_price_title = 0x7f0b1060;

  public static final int tv_stop_triggered_label = 0x7f0b1061;

  public static final int tv_stop_triggered_value = 0x7f0b1062;

  public static final int tv_strategy_name = 0x7f0b1063;

  public static final int tv_strategy_type = 0x7f0b1064;

  public static final int tv_sub_account_flag = 0x7f0b1065;

  public static final int tv_sub_name = 0x7f0b1066;

  public static final int tv_sub_title = 0x7f0b1067;

  public static final int tv_sub_value = 0x7f0b1068;

  /**
   * tv_subtitle (0x7f0b1069) sorts after every tv_sub_ name because '_' (0x5F) is below 't'
   * (0x74). It differs by two from tv_sub_title (0x7f0b1067), so code that compares ids treats the
   * two names as unrelated.
   */
  public static final int tv_subtitle = 0x7f0b1069;

  public static final int tv_support_open_direction_tips = 0x7f0b106a;

  public static final int tv_suspended = 0x7f0b106b;

  public static final int tv_swap_holding_earnings = 0x7f0b106c;

  public static final int tv_swap_holding_earnings_value = 0x7f0b106d;

  public static final int tv_switch = 0x7f0b106e;

  public static final int tv_switch_verify_type = 0x7f0b106f;

  public static final int tv_symbol = 0x7f0b1070;

  public static final int tv_symbol_info = 0x7f0b1071;

  public static final int tv_symbol_info_title = 0x7f0b1072;

  public static final int tv_symbol_market = 0x7f0b1073;

  public static final int tv_symbol_name = 0x7f0b1074;

  public static final int tv_symbol_title = 0x7f0b1075;

  public static final int tv_symbol_value = 0x7f0b1076;

  /**
   * tv_symbols_name (0x7f0b1077) follows all the tv_symbol_ names because 's' (0x73) sorts after
   * '_' (0x5F).
   */
  public static final int tv_symbols_name = 0x7f0b1077;

  public static final int tv_tag = 0x7f0b1078;

  public static final int tv_tag_coin = 0x7f0b1079;

  public static final int tv_tag_rate = 0x7f0b107a;

  public static final int tv_take_profit = 0x7f0b107b;

  public static final int tv_take_profit_max_setting_vol = 0x7f0b107c;

  public static final int tv_take_profit_price = 0x7f0b107d;

  public static final int tv_take_profit_result = 0x7f0b107e;

  public static final int tv_take_profit_title = 0x7f0b107f;

  /**
   * tv_taker_label follows the tv_take_profit names because "tv_take_" and "tv_taker" first differ
   * at '_' versus 'r', and '_' (0x5F) is lower.
   */
  public static final int tv_taker_label = 0x7f0b1080;

  public static final int tv_taker_rate = 0x7f0b1081;

  public static final int tv_taker_title = 0x7f0b1082;

  public static final int tv_taker_value = 0x7f0b1083;

  public static final int tv_term_content = 0x7f0b1084;

  /**
   * tv_text is 0x7f0b1085, and tv_text1, tv_text2 and tv_text3 follow as 0x7f0b1086 to 0x7f0b1088.
   * The bare name is a prefix of the numbered ones, so it sorts first.
   */
  public static final int tv_text = 0x7f0b1085;

  public static final int tv_text1 = 0x7f0b1086;

  public static final int tv_text2 = 0x7f0b1087;

  public static final int tv_text3 = 0x7f0b1088;

  public static final int tv_theme = 0x7f0b1089;

  public static final int tv_threshold = 0x7f0b108a;

  public static final int tv_threshold_value = 0x7f0b108b;

  public static final int tv_tick_size = 0x7f0b108c;

  public static final int tv_tick_size_value = 0x7f0b108d;

  public static final int tv_time = 0x7f0b108e;

  public static final int tv_time_content = 0x7f0b108f;

  public static final int tv_time_tips = 0x7f0b1090;

  public static final int tv_time_title = 0x7f0b1091;

  public static final int tv_time_unit = 0x7f0b1092;

  public static final int tv_time_value = 0x7f0b1093;

  /**
   * After tv_tip (0x7f0b1094) come tv_tip2, then the tv_tip_ names, then tv_tips (0x7f0b109f).
   * Digits (0x30–0x39) sort below '_' (0x5F), which sorts below lowercase letters.
   */
  public static final int tv_tip = 0x7f0b1094;

  public static final int tv_tip2 = 0x7f0b1095;

  public static final int tv_tip_desc_1 = 0x7f0b1096;

  public static final int tv_tip_desc_2 = 0x7f0b1097;

  public static final int tv_tip_desc_3 = 0x7f0b1098;

  public static final int tv_tip_email = 0x7f0b1099;

  public static final int tv_tip_google = 0x7f0b109a;

  public static final int tv_tip_label_1 = 0x7f0b109b;

  public static final int tv_tip_label_2 = 0x7f0b109c;

  public static final int tv_tip_label_3 = 0x7f0b109d;

  public static final int tv_tip_sms = 0x7f0b109e;

  /**
   * tv_tips is eleven above tv_tip, and tv_tips_content (0x7f0b10a0) is one above tv_tips by the
   * prefix rule.
   */
  public static final int tv_tips = 0x7f0b109f;

  public static final int tv_tips_content = 0x7f0b10a0;

  /**
   * tv_title is 0x7f0b10a1, and tv_title0 through tv_title5 take 0x7f0b10a2 through 0x7f0b10a7.
   * tv_title_assets (0x7f0b10a8) comes after them because a digit sorts below '_'.
   */
  public static final int tv_title = 0x7f0b10a1;

  public static final int tv_title0 = 0x7f0b10a2;

  public static final int tv_title1 = 0x7f0b10a3;

  public static final int tv_title2 = 0x7f0b10a4;

  public static final int tv_title3 = 0x7f0b10a5;

  public static final int tv_title4 = 0x7f0b10a6;

  public static final int tv_title5 = 0x7f0b10a7;

  public static final int tv_title_assets = 0x7f0b10a8;

  public static final int tv_title_desc = 0x7f0b10a9;

  public static final int tv_title_recent_trade_pair = 0x7f0b10aa;

  public static final int tv_title_search_record = 0x7f0b10ab;

  public static final int tv_to_tips = 0x7f0b10ac;

  /**
   * tv_toady_quote_change sits between tv_to_tips and tv_toast_msg. '_' sorts below 'a', and
   * "toad" sorts below "toas" because 'd' is lower than 's'.
   */
  public static final int tv_toady_quote_change = 0x7f0b10ad;

  public static final int tv_toast_msg = 0x7f0b10ae;

  /**
   * tv_today_amount (0x7f0b10af) follows tv_toast_msg (0x7f0b10ae) since "tv_toa" and "tv_tod"
   * first differ at 'a' versus 'd'.
   */
  public static final int tv_today_amount = 0x7f0b10af;

  public static final int tv_today_amount_unit = 0x7f0b10b0;

  public static final int tv_today_earnings = 0x7f0b10b1;

  public static final int tv_today_earnings_label = 0x7f0b10b2;

  public static final int tv_today_earnings_value = 0x7f0b10b3;

  public static final int tv_today_pnl = 0x7f0b10b4;

  public static final int tv_today_pnl_rate = 0x7f0b10b5;

  public static final int tv_today_pnl_title = 0x7f0b10b6;

  public static final int tv_today_pnl_value = 0x7f0b10b7;

  public static final int tv_toggle_settings_desc = 0x7f0b10b8;

  public static final int tv_toggle_settings_title = 0x7f0b10b9;

  public static final int tv_top_account_title = 0x7f0b10ba;

  public static final int tv_top_holding_title = 0x7f0b10bb;

  public static final int tv_top_popup_window = 0x7f0b10bc;

  public static final int tv_top_title = 0x7f0b10bd;

  public static final int tv_topping = 0x7f0b10be;

  /**
   * The tv_total names form seventeen consecutive values, 0x7f0b10bf through 0x7f0b10cf, starting
   * with this bare prefix.
   */
  public static final int tv_total = 0x7f0b10bf;

  public static final int tv_total_account_equity = 0x7f0b10c0;

  public static final int tv_total_amount = 0x7f0b10c1;

  public static final int tv_total_amount_label = 0x7f0b10c2;

  public static final int tv_total_amount_unit = 0x7f0b10c3;

  public static final int tv_total_amount_value = 0x7f0b10c4;

  public static final int tv_total_contribution_label = 0x7f0b10c5;

  public static final int tv_total_contribution_value = 0x7f0b10c6;

  public static final int tv_total_cumulative_earnings_title = 0x7f0b10c7;

  public static final int tv_total_earnings = 0x7f0b10c8;

  public static final int tv_total_earnings_value = 0x7f0b10c9;

  public static final int tv_total_invest_label = 0x7f0b10ca;

  public static final int tv_total_invest_value = 0x7f0b10cb;

  public static final int tv_total_pnl_title = 0x7f0b10cc;

  public static final int tv_total_pnl_value = 0x7f0b10cd;

  public static final int tv_total_title = 0x7f0b10ce;

  public static final int tv_total_value = 0x7f0b10cf;

  /**
   * tv_tp_quantity follows tv_total_value because "tv_to" sorts below "tv_tp" ('o' is 0x6F, 'p' is
   * 0x70). That places 0x7f0b10d0 right after 0x7f0b10cf.
   */
  public static final int tv_tp_quantity = 0x7f0b10d0;

  public static final int tv_tp_quantity_header = 0x7f0b10d1;

  public static final int tv_tp_trigger_condition = 0x7f0b10d2;

  /**
   * tv_tpsl_tip (0x7f0b10d3) follows tv_tp_trigger_condition (0x7f0b10d2) because "tv_tp_" sorts
   * below "tv_tps".
   */
  public static final int tv_tpsl_tip = 0x7f0b10d3;

  public static final int tv_trade_pair_num = 0x7f0b10d4;

  public static final int tv_trade_top_end_title = 0x7f0b10d5;

  public static final int tv_trade_type_futures = 0x7f0b10d6;

  public static final int tv_trade_type_spot = 0x7f0b10d7;

  public static final int tv_trade_vol_title = 0x7f0b10d8;

  public static final int tv_trade_vol_upgrade = 0x7f0b10d9;

  public static final int tv_trade_vol_value = 0x7f0b10da;

  public static final int tv_trader_name = 0x7f0b10db;

  public static final int tv_trader_role_tag = 0x7f0b10dc;

  /**
   * tv_trailing_take_profit (0x7f0b10dd) follows tv_trader_role_tag (0x7f0b10dc) because "trad"
   * sorts below "trai".
   */
  public static final int tv_trailing_take_profit = 0x7f0b10dd;

  public static final int tv_transaction_pair = 0x7f0b10de;

  public static final int tv_transaction_type = 0x7f0b10df;

  public static final int tv_transaction_type_title = 0x7f0b10e0;

  public static final int tv_transfer = 0x7f0b10e1;

  public static final int tv_trend = 0x7f0b10e2;

  public static final int tv_trend_title = 0x7f0b10e3;

  public static final int tv_trigger_condition = 0x7f0b10e4;

  public static final int tv_trigger_order = 0x7f0b10e5;

  public static final int tv_trigger_price = 0x7f0b10e6;

  public static final int tv_trigger_price_title = 0x7f0b10e7;

  public static final int tv_trigger_price_type_value = 0x7f0b10e8;

  public static final int tv_trigger_price_value = 0x7f0b10e9;

  public static final int tv_type = 0x7f0b10ea;

  public static final int tv_type_title = 0x7f0b10eb;

  /**
   * tv_types (0x7f0b10ec) comes after tv_type_title (0x7f0b10eb), again because '_' sorts below
   * 's'.
   */
  public static final int tv_types = 0x7f0b10ec;

  public static final int tv_uid = 0x7f0b10ed;

  public static final int tv_uid_title = 0x7f0b10ee;

  public static final int tv_uid_value = 0x7f0b10ef;

  public static final int tv_unable_receive_2fa_code = 0x7f0b10f0;

  public static final int tv_under_protection = 0x7f0b10f1;

  public static final int tv_underline_title = 0x7f0b10f2;

  public static final int tv_unfilled_title = 0x7f0b10f3;

  public static final int tv_unfilled_value = 0x7f0b10f4;

  public static final int tv_unit = 0x7f0b10f5;

  public static final int tv_unrealized_pnl_label = 0x7f0b10f6;

  public static final int tv_unrealized_pnl_title = 0x7f0b10f7;

  public static final int tv_unrealized_pnl_value = 0x7f0b10f8;

  public static final int tv_up_color = 0x7f0b10f9;

  public static final int tv_up_down = 0x7f0b10fa;

  public static final int tv_up_down_rate = 0x7f0b10fb;

  public static final int tv_up_down_rate_title = 0x7f0b10fc;

  public static final int tv_updated_time = 0x7f0b10fd;

  public static final int tv_used_record = 0x7f0b10fe;

  public static final int tv_user_name = 0x7f0b10ff;

  public static final int tv_validity_period_label = 0x7f0b1100;

  public static final int tv_validity_period_value = 0x7f0b1101;

  public static final int tv_valuation = 0x7f0b1102;

  /**
   * tv_value is 0x7f0b1103. The numbered variants follow in character order, not numeric order:
   * tv_value0, tv_value1, tv_value10, tv_value11, then tv_value2 at 0x7f0b1108.
   */
  public static final int tv_value = 0x7f0b1103;

  public static final int tv_value0 = 0x7f0b1104;

  public static final int tv_value1 = 0x7f0b1105;

  /**
   * tv_value10 is 0x7f0b1106, between tv_value1 (0x7f0b1105) and tv_value2 (0x7f0b1108).
   * "tv_value10" and "tv_value2" first differ at '1' versus '2'.
   */
  public static final int tv_value10 = 0x7f0b1106;

  public static final int tv_value11 = 0x7f0b1107;

  public static final int tv_value2 = 0x7f0b1108;

  public static final int tv_value3 = 0x7f0b1109;

  public static final int tv_value4 = 0x7f0b110a;

  public static final int tv_value5 = 0x7f0b110b;

  public static final int tv_value6 = 0x7f0b110c;

  public static final int tv_value7 = 0x7f0b110d;

  public static final int tv_value8 = 0x7f0b110e;

  public static final int tv_value9 = 0x7f0b110f;

  /**
   * tv_value_end (0x7f0b1110) comes after tv_value9 (0x7f0b110f) because '9' (0x39) sorts below
   * '_' (0x5F).
   */
  public static final int tv_value_end = 0x7f0b1110;

  public static final int tv_value_title = 0x7f0b1111;

  public static final int tv_value_value = 0x7f0b1112;

  /**
   * tv_vcoin_name follows tv_value_value because "tv_va" sorts below "tv_vc".
   */
  public static final int tv_vcoin_name = 0x7f0b1113;

  public static final int tv_verification_title = 0x7f0b1114;

  public static final int tv_verify_code = 0x7f0b1115;

  public static final int tv_verify_code_title = 0x7f0b1116;

  public static final int tv_verify_desc = 0x7f0b1117;

  public static final int tv_verify_title = 0x7f0b1118;

  public static final int tv_verify_unavailable = 0x7f0b1119;

  public static final int tv_version_code = 0x7f0b111a;

  public static final int tv_view_more = 0x7f0b111b;

  public static final int tv_vip = 0x7f0b111c;

  public static final int tv_vip_benefits = 0x7f0b111d;

  public static final int tv_vol = 0x7f0b111e;

  public static final int tv_vol_title = 0x7f0b111f;

  /**
   * tv_vol_title and tv_vol_value come before tv_volume_24h (0x7f0b1121) because '_' sorts below
   * 'u'.
   */
  public static final int tv_vol_value = 0x7f0b1120;

  public static final int tv_volume_24h = 0x7f0b1121;

  public static final int tv_voucher_title = 0x7f0b1122;

  public static final int tv_wallet_balance = 0x7f0b1123;

  public static final int tv_warning = 0x7f0b1124;

  public static final int tv_warning_tip = 0x7f0b1125;

  public static final int tv_web_url = 0x7f0b1126;

  public static final int tv_welcome = 0x7f0b1127;

  public static final int tv_why_delete_account = 0x7f0b1128;

  public static final int tv_width = 0x7f0b1129;

  public static final int tv_win_rate_label = 0x7f0b112a;

  public static final int tv_win_rate_value = 0x7f0b112b;

  public static final int tv_with_logo_label = 0x7f0b112c;

  public static final int tv_withdrawal_limit_label = 0x7f0b112d;

  public static final int tv_withdrawal_limit_value = 0x7f0b112e;

  public static final int tv_yes = 0x7f0b112f;

  public static final int tv_yield_label = 0x7f0b1130;

  /**
   * Last tv_ name. The tv_ names fill 268 consecutive values, 0x7f0b1026 through 0x7f0b1131.
   */
  public static final int tv_yield_value = 0x7f0b1131;

  /**
   * txid_group (0x7f0b1132) is one above tv_yield_value because "tv" sorts below "tx" ('v' is
   * 0x76, 'x' is 0x78).
   */
  public static final int txid_group = 0x7f0b1132;

  public static final int txid_hint_txt = 0x7f0b1133;

  public static final int txid_txt = 0x7f0b1134;

  public static final int type_hint_txt = 0x7f0b1135;

  public static final int type_txt = 0x7f0b1136;

  public static final int ucrop = 0x7f0b1137;

  public static final int ucrop_frame = 0x7f0b1138;

  public static final int ucrop_photobox = 0x7f0b1139;

  public static final int unchecked = 0x7f0b113a;

  public static final int uniform = 0x7f0b113b;

  public static final int unit_txt = 0x7f0b113c;

  public static final int unlabeled = 0x7f0b113d;

  public static final int unselected = 0x7f0b113e;

  public static final int up = 0x7f0b113f;

  public static final int up_down_rate_value_tv = 0x7f0b1140;

  public static final int update_complete_linear = 0x7f0b1141;

  public static final int upgrade_bg_iv = 0x7f0b1142;

  /**
   * useLogo (0x7f0b1143) precedes use_pwd_tv (0x7f0b1144) because uppercase 'L' (0x4C) sorts below
   * '_' (0x5F). Mixed-case names therefore sort before their underscore neighbours.
   */
  public static final int useLogo = 0x7f0b1143;

  public static final int use_pwd_tv = 0x7f0b1144;

  /**
   * useable_quota_num_hint_txt follows use_pwd_tv since "use_" sorts below "usea". The using_
   * names come next because 'e' sorts below 'i'.
   */
  public static final int useable_quota_num_hint_txt = 0x7f0b1145;

  public static final int useable_quota_num_txt = 0x7f0b1146;

  public static final int using_ob_deduction_tips_iv = 0x7f0b1147;

  public static final int using_ob_deduction_tv = 0x7f0b1148;

  public static final int ut_app_top_fragment_name = 0x7f0b1149;

  /**
   * v_about_version_click (0x7f0b114a) starts the v names because "v_" sorts below "va". The v_
   * names run up to v_with_logo_bg (0x7f0b114f), just before valuation_tv.
   */
  public static final int v_about_version_click = 0x7f0b114a;

  public static final int v_divider = 0x7f0b114b;

  public static final int v_line = 0x7f0b114c;

  public static final int v_no_logo_bg = 0x7f0b114d;

  public static final int v_share_divider = 0x7f0b114e;

  public static final int v_with_logo_bg = 0x7f0b114f;

  public static final int valuation_tv = 0x7f0b1150;

  public static final int value = 0x7f0b1151;

  public static final int value_barrier = 0x7f0b1152;

  public static final int value_layout = 0x7f0b1153;

  public static final int verify_edit_email = 0x7f0b1154;

  public static final int verify_edit_sms = 0x7f0b1155;

  public static final int vertical = 0x7f0b1156;

  public static final int vertical_divider = 0x7f0b1157;

  public static final int vertical_guide1 = 0x7f0b1158;

  /**
   * vertical_guide2 (0x7f0b1159) precedes vertical_guide_line (0x7f0b115a) because the digit '2'
   * sorts below '_'.
   */
  public static final int vertical_guide2 = 0x7f0b1159;

  public static final int vertical_guide_line = 0x7f0b115a;

  public static final int vertical_only = 0x7f0b115b;

  public static final int vertical_switch_iv = 0x7f0b115c;

  public static final int vg_filter = 0x7f0b115d;

  public static final int video_decoder_gl_surface_view = 0x7f0b115e;

  public static final int video_player_preview = 0x7f0b115f;

  /**
   * view is 0x7f0b1160, and view1 and view2 follow. Digits sort below uppercase letters, so
   * viewPager comes after them.
   */
  public static final int view = 0x7f0b1160;

  public static final int view1 = 0x7f0b1161;

  public static final int view2 = 0x7f0b1162;

  /**
   * viewPager (0x7f0b1163) comes before every view_ name because 'P' (0x50) sorts below '_'
   * (0x5F). view_pager (0x7f0b1195) and viewpager (0x7f0b11b4) have their own separate values.
   */
  public static final int viewPager = 0x7f0b1163;

  public static final int view_action_bar_start_area = 0x7f0b1164;

  public static final int view_advance_leverage_top = 0x7f0b1165;

  public static final int view_amount = 0x7f0b1166;

  public static final int view_basis_left_fade = 0x7f0b1167;

  public static final int view_bg = 0x7f0b1168;

  public static final int view_bg_saved = 0x7f0b1169;

  public static final int view_bottom_bar_bg = 0x7f0b116a;

  public static final int view_bottom_decoration = 0x7f0b116b;

  public static final int view_bottom_divider = 0x7f0b116c;

  public static final int view_bottom_mask = 0x7f0b116d;

  public static final int view_button_range = 0x7f0b116e;

  public static final int view_candle_chart = 0x7f0b116f;

  public static final int view_candle_pnl_divider = 0x7f0b1170;

  public static final int view_candle_price_divider = 0x7f0b1171;

  public static final int view_candle_symbol_divider = 0x7f0b1172;

  public static final int view_container = 0x7f0b1173;

  public static final int view_cost = 0x7f0b1174;

  public static final int view_currency = 0x7f0b1175;

  public static final int view_dash_line = 0x7f0b1176;

  public static final int view_deposit = 0x7f0b1177;

  public static final int view_depth_bid_ask_ratio_progress = 0x7f0b1178;

  public static final int view_detail_bg = 0x7f0b1179;

  public static final int view_divider = 0x7f0b117a;

  public static final int view_end = 0x7f0b117b;

  public static final int view_end_mask = 0x7f0b117c;

  public static final int view_fear_greed_last_month_color = 0x7f0b117d;

  public static final int view_fear_greed_last_week_color = 0x7f0b117e;

  public static final int view_fear_greed_loading_1 = 0x7f0b117f;

  public static final int view_fear_greed_loading_2 = 0x7f0b1180;

  public static final int view_fear_greed_loading_3 = 0x7f0b1181;

  public static final int view_fear_greed_yesterday_color = 0x7f0b1182;

  public static final int view_funding_rate = 0x7f0b1183;

  public static final int view_gradient = 0x7f0b1184;

  public static final int view_indicator_fade = 0x7f0b1185;

  public static final int view_info = 0x7f0b1186;

  public static final int view_invite_divider = 0x7f0b1187;

  public static final int view_legend_dot = 0x7f0b1188;

  public static final int view_lever = 0x7f0b1189;

  public static final int view_loading = 0x7f0b118a;

  public static final int view_long_bar = 0x7f0b118b;

  public static final int view_margin_mode = 0x7f0b118c;

  public static final int view_marker_dot = 0x7f0b118d;

  public static final int view_mask = 0x7f0b118e;

  public static final int view_meta_dot = 0x7f0b118f;

  public static final int view_more = 0x7f0b1190;

  public static final int view_news_banner = 0x7f0b1191;

  public static final int view_notification_bg = 0x7f0b1192;

  public static final int view_offset_helper = 0x7f0b1193;

  public static final int view_overlay = 0x7f0b1194;

  /**
   * view_pager (0x7f0b1195) is followed by view_pager2, view_pager2_unit_pricing, then
   * view_pager_news (0x7f0b1198), because '2' sorts below '_'.
   */
  public static final int view_pager = 0x7f0b1195;

  public static final int view_pager2 = 0x7f0b1196;

  public static final int view_pager2_unit_pricing = 0x7f0b1197;

  public static final int view_pager_news = 0x7f0b1198;

  public static final int view_pager_voucher = 0x7f0b1199;

  public static final int view_pnl = 0x7f0b119a;

  public static final int view_poster_footer_divider = 0x7f0b119b;

  public static final int view_saved_label_bg = 0x7f0b119c;

  public static final int view_short_bar = 0x7f0b119d;

  public static final int view_start = 0x7f0b119e;

  public static final int view_start_mask = 0x7f0b119f;

  public static final int view_status_bar_place = 0x7f0b11a0;

  public static final int view_status_dot = 0x7f0b11a1;

  public static final int view_stop_loss_mark = 0x7f0b11a2;

  public static final int view_stop_loss_tips = 0x7f0b11a3;

  public static final int view_switch_settings_mask = 0x7f0b11a4;

  public static final int view_tab_divider = 0x7f0b11a5;

  public static final int view_take_profit_mark = 0x7f0b11a6;

  public static final int view_top_mask = 0x7f0b11a7;

  public static final int view_trade_top_end_gradient = 0x7f0b11a8;

  public static final int view_trader_avatar_border = 0x7f0b11a9;

  public static final int view_trading_rules = 0x7f0b11aa;

  public static final int view_trailing_take_profit = 0x7f0b11ab;

  public static final int view_transfer = 0x7f0b11ac;

  public static final int view_transition = 0x7f0b11ad;

  /**
   * The view_tree_ names take five consecutive values, 0x7f0b11ae through 0x7f0b11b2, in the order
   * disjoint_parent, lifecycle_owner, on_back_pressed_dispatcher_owner,
   * saved_state_registry_owner, view_model_store_owner.
   */
  public static final int view_tree_disjoint_parent = 0x7f0b11ae;

  public static final int view_tree_lifecycle_owner = 0x7f0b11af;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b11b0;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b11b1;

  public static final int view_tree_view_model_store_owner = 0x7f0b11b2;

  public static final int view_user_info = 0x7f0b11b3;

  /**
   * viewpager (0x7f0b11b4) sorts after every view_ name because lowercase 'p' (0x70) is above '_'
   * (0x5F). It sits two above view_user_info.
   */
  public static final int viewpager = 0x7f0b11b4;

  public static final int viewpager_earn_savings = 0x7f0b11b5;

  public static final int viewpump_layout_res = 0x7f0b11b6;

  public static final int viewpump_tag_id = 0x7f0b11b7;

  public static final int visible = 0x7f0b11b8;

  public static final int visible_removing_fragment_view_tag = 0x7f0b11b9;

  public static final int vp2_bottom = 0x7f0b11ba;

  public static final int vp_features = 0x7f0b11bb;

  public static final int vv_content = 0x7f0b11bc;

  public static final int wallet_balance_convert_hint_txt = 0x7f0b11bd;

  public static final int wallet_balance_convert_txt = 0x7f0b11be;

  public static final int wallet_balance_hint_txt = 0x7f0b11bf;

  public static final int wallet_balance_txt = 0x7f0b11c0;

  public static final int web_container_view = 0x7f0b11c1;

  /**
   * web_titleBar (0x7f0b11c2) precedes webview (0x7f0b11c3) because "web_" sorts below "webv".
   */
  public static final int web_titleBar = 0x7f0b11c2;

  public static final int webview = 0x7f0b11c3;

  public static final int west = 0x7f0b11c4;

  public static final int when_playing = 0x7f0b11c5;

  public static final int wide = 0x7f0b11c6;

  public static final int widget_card = 0x7f0b11c7;

  public static final int widget_click = 0x7f0b11c8;

  public static final int widget_expandableitem_contentlayout = 0x7f0b11c9;

  public static final int widget_expandableitem_headerlayout = 0x7f0b11ca;

  public static final int widget_header = 0x7f0b11cb;

  public static final int widget_stub_container = 0x7f0b11cc;

  public static final int width = 0x7f0b11cd;

  /**
   * withText (0x7f0b11ce), with_icon (0x7f0b11cf) and withdraw (0x7f0b11d0) follow one another
   * because 'T' (0x54) sorts below '_' (0x5F), which sorts below 'd' (0x64).
   */
  public static final int withText = 0x7f0b11ce;

  public static final int with_icon = 0x7f0b11cf;

  public static final int withdraw = 0x7f0b11d0;

  public static final int withdraw_request_successful_hint_txt = 0x7f0b11d1;

  public static final int withdrawal_btn = 0x7f0b11d2;

  public static final int withdrawal_instructions_group = 0x7f0b11d3;

  public static final int withdrawal_instructions_hint_txt = 0x7f0b11d4;

  public static final int withdrawal_instructions_txt = 0x7f0b11d5;

  public static final int withdrawal_request_submitted_txt = 0x7f0b11d6;

  /**
   * withinBounds (0x7f0b11d7) follows the withdrawal_ names because "withd" sorts below "withi".
   */
  public static final int withinBounds = 0x7f0b11d7;

  public static final int worm = 0x7f0b11d8;

  public static final int wrap = 0x7f0b11d9;

  public static final int wrap_content = 0x7f0b11da;

  public static final int wrap_content_constrained = 0x7f0b11db;

  public static final int wrap_reverse = 0x7f0b11dc;

  /**
   * The wrapper_ names follow wrap_reverse because "wrap_" sorts below "wrapp". They take
   * 0x7f0b11dd through 0x7f0b11e0.
   */
  public static final int wrapper_controls = 0x7f0b11dd;

  public static final int wrapper_reset_rotate = 0x7f0b11de;

  public static final int wrapper_rotate_by_angle = 0x7f0b11df;

  public static final int wrapper_states = 0x7f0b11e0;

  /**
   * x_left (0x7f0b11e1) and x_right (0x7f0b11e2) are consecutive since 'l' sorts below 'r'.
   */
  public static final int x_left = 0x7f0b11e1;

  public static final int x_right = 0x7f0b11e2;

  public static final int yes = 0x7f0b11e3;

  public static final int yield_hint_txt = 0x7f0b11e4;

  /**
   * Highest and last value, 0x7f0b11e5. It is 447 above the first field (0x11e5 − 0x1026 = 0x1bf),
   * which matches 448 fields numbered without gaps.
   */
  public static final int zoom = 0x7f0b11e5;
}
