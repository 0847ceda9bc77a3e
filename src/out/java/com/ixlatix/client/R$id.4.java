/*
 * Maps 421 lowercase names to distinct positive int values, so other code can use a name in place
 * of a raw number. The values form one unbroken ascending run from 0x7f0b0cc8 to 0x7f0b0e6c, one
 * step per declaration. The names follow character-code order, so list position, name order and
 * numeric order all agree. There are no methods, no mutable state and no required call order:
 * every member is static and final, and the class declares no constructor, so Java supplies an
 * implicit public no-argument one whose instances hold no data. Each field is a compile-time
 * constant, so readers compile the number itself into their own code.
 */
package com.ixlatix.client;

/**
 * View identifier constants.
 */
public final class R$id {
    /**
     * tv_adjust_limit holds the base of the run. An entry n declarations below it holds 0x7f0b0cc8
     * + n, so subtracting this base from any value gives that entry's position. The value is
     * positive because the leading hex digit 7 leaves the int sign bit clear. The largest value
     * further down, 0x7f0b0e6c, stays below Integer.MAX_VALUE (0x7fffffff), so no initializer
     * overflows.
     */
    public static final int tv_adjust_limit = 0x7f0b0cc8;
    /**
     * A name that is a prefix of another sorts first. That is why tv_adjust_limit precedes
     * tv_adjust_limit_title, and the two take neighbouring values ending in cc8 and cc9.
     */
    public static final int tv_adjust_limit_title = 0x7f0b0cc9;
    public static final int tv_advance_stop_loss = 0x7f0b0cca;
    public static final int tv_aeracode_title = 0x7f0b0ccb;
    public static final int tv_alert = 0x7f0b0ccc;
    /**
     * tv_alert_title comes before tv_alert_type_title because, after the shared "tv_alert_t", 'i'
     * (0x69) is lower than 'y' (0x79).
     */
    public static final int tv_alert_title = 0x7f0b0ccd;
    public static final int tv_alert_type_title = 0x7f0b0cce;
    public static final int tv_all_amount = 0x7f0b0ccf;
    public static final int tv_all_order_cancel = 0x7f0b0cd0;
    public static final int tv_all_pnl_analysis = 0x7f0b0cd1;
    /**
     * The bare tv_all_time_high comes first, then its _date and _value variants, since 'd' (0x64)
     * is below 'v' (0x76). The tv_all_time_low group below repeats the same layout at the next
     * three values.
     */
    public static final int tv_all_time_high = 0x7f0b0cd2;
    public static final int tv_all_time_high_date = 0x7f0b0cd3;
    public static final int tv_all_time_high_value = 0x7f0b0cd4;
    public static final int tv_all_time_low = 0x7f0b0cd5;
    public static final int tv_all_time_low_date = 0x7f0b0cd6;
    public static final int tv_all_time_low_value = 0x7f0b0cd7;
    public static final int tv_amount = 0x7f0b0cd8;
    /**
     * Digits sort before lowercase letters: '2' (0x32) is lower than 'd' (0x64). So tv_amount_24
     * falls between tv_amount and tv_amount_desc and takes 0x7f0b0cd9.
     */
    public static final int tv_amount_24 = 0x7f0b0cd9;
    public static final int tv_amount_desc = 0x7f0b0cda;
    public static final int tv_amount_per_cycle_label = 0x7f0b0cdb;
    public static final int tv_amount_per_cycle_value = 0x7f0b0cdc;
    public static final int tv_amount_rate = 0x7f0b0cdd;
    public static final int tv_amount_tip = 0x7f0b0cde;
    public static final int tv_amount_title = 0x7f0b0cdf;
    public static final int tv_amount_unit = 0x7f0b0ce0;
    public static final int tv_amount_usd = 0x7f0b0ce1;
    public static final int tv_amount_value = 0x7f0b0ce2;
    /**
     * tv_amt follows every tv_amount_ name because its third letter after "tv_a", 't' (0x74), is
     * higher than 'o' (0x6f). Length plays no part once two names differ at some character.
     */
    public static final int tv_amt = 0x7f0b0ce3;
    public static final int tv_amt_limit_warning = 0x7f0b0ce4;
    public static final int tv_amt_value = 0x7f0b0ce5;
    public static final int tv_announcement = 0x7f0b0ce6;
    public static final int tv_announcement_more = 0x7f0b0ce7;
    public static final int tv_anti_code_title = 0x7f0b0ce8;
    public static final int tv_apy = 0x7f0b0ce9;
    public static final int tv_asset_amount = 0x7f0b0cea;
    public static final int tv_asset_value_end = 0x7f0b0ceb;
    public static final int tv_asset_value_start = 0x7f0b0cec;
    public static final int tv_asset_value_title = 0x7f0b0ced;
    /**
     * tv_assets comes after tv_asset_value_title because '_' (0x5f) sorts below 's' (0x73). The
     * underscore therefore keeps every tv_asset_ name ahead of tv_assets and its own tv_assets_
     * extensions.
     */
    public static final int tv_assets = 0x7f0b0cee;
    public static final int tv_assets_earn_current_label = 0x7f0b0cef;
    public static final int tv_assets_earn_current_value = 0x7f0b0cf0;
    public static final int tv_assets_earn_current_value_unit = 0x7f0b0cf1;
    public static final int tv_assets_list = 0x7f0b0cf2;
    public static final int tv_authorize_code = 0x7f0b0cf3;
    public static final int tv_auto_add_deposit = 0x7f0b0cf4;
    public static final int tv_auto_calculated = 0x7f0b0cf5;
    public static final int tv_auto_size_pop_value = 0x7f0b0cf6;
    /**
     * tv_available follows the tv_auto_ group because 'u' (0x75) is below 'v' (0x76). The tv_avg_
     * names that come next sort after tv_available_value because 'g' is above 'a' at the same
     * place.
     */
    public static final int tv_available = 0x7f0b0cf7;
    public static final int tv_available_balance = 0x7f0b0cf8;
    public static final int tv_available_balance_title = 0x7f0b0cf9;
    public static final int tv_available_margin_label = 0x7f0b0cfa;
    public static final int tv_available_margin_value = 0x7f0b0cfb;
    public static final int tv_available_trade_pair_tips = 0x7f0b0cfc;
    public static final int tv_available_value = 0x7f0b0cfd;
    public static final int tv_avg_open_price = 0x7f0b0cfe;
    public static final int tv_avg_open_price_title = 0x7f0b0cff;
    /**
     * tv_avg_price sits 56 declarations below the base: 0xcc8 + 0x38 = 0xd00. The line above ends
     * the low byte at 0xff, so here the third byte rolls from 0x0c to 0x0d and the run continues
     * without a gap.
     */
    public static final int tv_avg_price = 0x7f0b0d00;
    public static final int tv_avg_price_label = 0x7f0b0d01;
    public static final int tv_avg_price_title = 0x7f0b0d02;
    public static final int tv_avg_price_value = 0x7f0b0d03;
    public static final int tv_avl_asset = 0x7f0b0d04;
    public static final int tv_avl_balance = 0x7f0b0d05;
    public static final int tv_avl_futures_title = 0x7f0b0d06;
    public static final int tv_avl_futures_upgrade = 0x7f0b0d07;
    public static final int tv_avl_futures_value = 0x7f0b0d08;
    public static final int tv_avl_title = 0x7f0b0d09;
    public static final int tv_balance_header = 0x7f0b0d0a;
    public static final int tv_balance_price = 0x7f0b0d0b;
    public static final int tv_balance_price_title = 0x7f0b0d0c;
    public static final int tv_base_coin = 0x7f0b0d0d;
    public static final int tv_base_title = 0x7f0b0d0e;
    public static final int tv_basis_filter = 0x7f0b0d0f;
    public static final int tv_biometric_desc = 0x7f0b0d10;
    public static final int tv_biometric_label = 0x7f0b0d11;
    public static final int tv_blockchain = 0x7f0b0d12;
    public static final int tv_bonus_after_deduction = 0x7f0b0d13;
    public static final int tv_bonus_after_deduction_hint = 0x7f0b0d14;
    public static final int tv_bottom_amount_desc = 0x7f0b0d15;
    public static final int tv_bstock_dividend_tip_detail = 0x7f0b0d16;
    public static final int tv_bstock_dividend_tip_title = 0x7f0b0d17;
    public static final int tv_btc_pnl_rate_legend = 0x7f0b0d18;
    public static final int tv_btc_pnl_rate_value = 0x7f0b0d19;
    public static final int tv_btn_buy_title = 0x7f0b0d1a;
    public static final int tv_btn_buy_value = 0x7f0b0d1b;
    public static final int tv_btn_sell_title = 0x7f0b0d1c;
    public static final int tv_btn_sell_value = 0x7f0b0d1d;
    public static final int tv_bubble_text = 0x7f0b0d1e;
    public static final int tv_buy_deposit = 0x7f0b0d1f;
    public static final int tv_buy_deposit_hint = 0x7f0b0d20;
    public static final int tv_buy_est_liq_price = 0x7f0b0d21;
    public static final int tv_buy_est_liq_price_hint = 0x7f0b0d22;
    public static final int tv_buy_price = 0x7f0b0d23;
    public static final int tv_buy_qty = 0x7f0b0d24;
    public static final int tv_buy_quantity_title = 0x7f0b0d25;
    public static final int tv_buy_title = 0x7f0b0d26;
    public static final int tv_buy_value = 0x7f0b0d27;
    public static final int tv_ca_info = 0x7f0b0d28;
    public static final int tv_calculator_result = 0x7f0b0d29;
    public static final int tv_calculator_result_tips = 0x7f0b0d2a;
    public static final int tv_callback_rate_title = 0x7f0b0d2b;
    public static final int tv_callback_title = 0x7f0b0d2c;
    public static final int tv_callback_type = 0x7f0b0d2d;
    public static final int tv_callback_value = 0x7f0b0d2e;
    public static final int tv_camera = 0x7f0b0d2f;
    /**
     * Constant variables such as these can be used as switch case labels. Because no two values
     * here are equal, any set of these names can appear in one switch without causing a
     * duplicate-label compile error.
     */
    public static final int tv_cancel = 0x7f0b0d30;
    public static final int tv_cancel_delete = 0x7f0b0d31;
    public static final int tv_cancel_reason = 0x7f0b0d32;
    public static final int tv_candle_pnl = 0x7f0b0d33;
    public static final int tv_candle_side = 0x7f0b0d34;
    public static final int tv_candle_symbol = 0x7f0b0d35;
    public static final int tv_card_note = 0x7f0b0d36;
    public static final int tv_card_title = 0x7f0b0d37;
    public static final int tv_category = 0x7f0b0d38;
    public static final int tv_change = 0x7f0b0d39;
    public static final int tv_change_rate = 0x7f0b0d3a;
    public static final int tv_chart_display = 0x7f0b0d3b;
    public static final int tv_chart_holding_empty = 0x7f0b0d3c;
    public static final int tv_chart_liquidation_empty = 0x7f0b0d3d;
    public static final int tv_chart_title = 0x7f0b0d3e;
    public static final int tv_chart_top_account_empty = 0x7f0b0d3f;
    public static final int tv_chart_top_holding_empty = 0x7f0b0d40;
    public static final int tv_chinese_name = 0x7f0b0d41;
    public static final int tv_cid = 0x7f0b0d42;
    public static final int tv_circulating_rate = 0x7f0b0d43;
    public static final int tv_circulating_rate_value = 0x7f0b0d44;
    public static final int tv_close = 0x7f0b0d45;
    public static final int tv_close_pnl_label = 0x7f0b0d46;
    public static final int tv_close_pnl_value = 0x7f0b0d47;
    public static final int tv_close_popup_window = 0x7f0b0d48;
    public static final int tv_close_price = 0x7f0b0d49;
    public static final int tv_close_price_label = 0x7f0b0d4a;
    public static final int tv_close_qty = 0x7f0b0d4b;
    public static final int tv_close_qty_title = 0x7f0b0d4c;
    public static final int tv_coin_liquidity = 0x7f0b0d4d;
    public static final int tv_coin_name = 0x7f0b0d4e;
    public static final int tv_color = 0x7f0b0d4f;
    public static final int tv_confirm_password_hint = 0x7f0b0d50;
    public static final int tv_cont_coin = 0x7f0b0d51;
    public static final int tv_contact_customer = 0x7f0b0d52;
    public static final int tv_contact_service = 0x7f0b0d53;
    public static final int tv_content = 0x7f0b0d54;
    /**
     * The numbered names come before tv_content_head because the digits '1' to '3' (0x31 to 0x33)
     * sort below '_' (0x5f). They take values ending in d55 to d57, and tv_content_head takes d58.
     */
    public static final int tv_content1 = 0x7f0b0d55;
    public static final int tv_content2 = 0x7f0b0d56;
    public static final int tv_content3 = 0x7f0b0d57;
    public static final int tv_content_head = 0x7f0b0d58;
    public static final int tv_continue_content = 0x7f0b0d59;
    public static final int tv_continue_title = 0x7f0b0d5a;
    public static final int tv_contract_address = 0x7f0b0d5b;
    public static final int tv_contract_address_tip = 0x7f0b0d5c;
    public static final int tv_contract_address_title = 0x7f0b0d5d;
    public static final int tv_contract_earnings = 0x7f0b0d5e;
    public static final int tv_contract_earnings_title = 0x7f0b0d5f;
    public static final int tv_contract_entry = 0x7f0b0d60;
    public static final int tv_contract_low_liquidity = 0x7f0b0d61;
    public static final int tv_contract_name = 0x7f0b0d62;
    public static final int tv_contract_tpsl = 0x7f0b0d63;
    public static final int tv_contract_tpsl_title = 0x7f0b0d64;
    public static final int tv_contract_transaction_pair = 0x7f0b0d65;
    public static final int tv_contract_type = 0x7f0b0d66;
    public static final int tv_contract_unit = 0x7f0b0d67;
    public static final int tv_conversion_label = 0x7f0b0d68;
    public static final int tv_conversion_rate = 0x7f0b0d69;
    public static final int tv_convert_amount = 0x7f0b0d6a;
    public static final int tv_copy_trade = 0x7f0b0d6b;
    public static final int tv_cost_desc = 0x7f0b0d6c;
    public static final int tv_cost_price = 0x7f0b0d6d;
    public static final int tv_cost_price_label = 0x7f0b0d6e;
    public static final int tv_cost_title = 0x7f0b0d6f;
    public static final int tv_cost_value = 0x7f0b0d70;
    public static final int tv_count = 0x7f0b0d71;
    public static final int tv_countdown = 0x7f0b0d72;
    public static final int tv_countdown_time = 0x7f0b0d73;
    public static final int tv_countdown_tip = 0x7f0b0d74;
    public static final int tv_country_code = 0x7f0b0d75;
    public static final int tv_coupon_activated = 0x7f0b0d76;
    public static final int tv_coupon_status = 0x7f0b0d77;
    /**
     * tv_coupons_limit_holdtime_tips follows tv_coupon_status by the same underscore rule: '_'
     * (0x5f) sorts below 's' (0x73).
     */
    public static final int tv_coupons_limit_holdtime_tips = 0x7f0b0d78;
    public static final int tv_create_label = 0x7f0b0d79;
    public static final int tv_create_time_label = 0x7f0b0d7a;
    public static final int tv_create_time_value = 0x7f0b0d7b;
    public static final int tv_create_value = 0x7f0b0d7c;
    public static final int tv_cross_margin_tip = 0x7f0b0d7d;
    public static final int tv_cross_margin_title = 0x7f0b0d7e;
    public static final int tv_crypto_title = 0x7f0b0d7f;
    public static final int tv_cumulative_earnings_label = 0x7f0b0d80;
    public static final int tv_cumulative_earnings_value = 0x7f0b0d81;
    public static final int tv_cumulative_pnl_end = 0x7f0b0d82;
    public static final int tv_cumulative_pnl_rate_end = 0x7f0b0d83;
    public static final int tv_cumulative_pnl_rate_legend = 0x7f0b0d84;
    public static final int tv_cumulative_pnl_rate_start = 0x7f0b0d85;
    public static final int tv_cumulative_pnl_rate_title = 0x7f0b0d86;
    public static final int tv_cumulative_pnl_rate_value = 0x7f0b0d87;
    public static final int tv_cumulative_pnl_start = 0x7f0b0d88;
    public static final int tv_cumulative_pnl_title = 0x7f0b0d89;
    public static final int tv_cumulative_pnl_value = 0x7f0b0d8a;
    /**
     * All tv_cur_ names precede tv_currency because, after "tv_cur", '_' (0x5f) is lower than 'r'
     * (0x72).
     */
    public static final int tv_cur_price = 0x7f0b0d8b;
    public static final int tv_cur_price_cny = 0x7f0b0d8c;
    public static final int tv_cur_price_title = 0x7f0b0d8d;
    public static final int tv_cur_time = 0x7f0b0d8e;
    public static final int tv_currency = 0x7f0b0d8f;
    public static final int tv_currency_full_name = 0x7f0b0d90;
    public static final int tv_currency_header = 0x7f0b0d91;
    public static final int tv_currency_name = 0x7f0b0d92;
    public static final int tv_currency_title = 0x7f0b0d93;
    public static final int tv_currency_unit = 0x7f0b0d94;
    public static final int tv_current_mail_verfy_title = 0x7f0b0d95;
    public static final int tv_custom_feature_title = 0x7f0b0d96;
    public static final int tv_custom_title = 0x7f0b0d97;
    /**
     * tv_customer_service comes after tv_custom_title because '_' sorts below 'e' at the position
     * following "tv_custom".
     */
    public static final int tv_customer_service = 0x7f0b0d98;
    public static final int tv_daily_pnl_end = 0x7f0b0d99;
    public static final int tv_daily_pnl_start = 0x7f0b0d9a;
    public static final int tv_daily_pnl_title = 0x7f0b0d9b;
    public static final int tv_daily_pnl_value = 0x7f0b0d9c;
    /**
     * Keeping both name order and an unbroken run means that a new name sorting between tv_date
     * and tv_date_range would shift every later value up by one. Classes compiled against the old
     * numbers keep their inlined copies until they are recompiled, so every reader must be rebuilt
     * together with such a change.
     */
    public static final int tv_date = 0x7f0b0d9d;
    public static final int tv_date_range = 0x7f0b0d9e;
    public static final int tv_day_center = 0x7f0b0d9f;
    public static final int tv_day_top = 0x7f0b0da0;
    public static final int tv_deal_qty = 0x7f0b0da1;
    public static final int tv_debt_label = 0x7f0b0da2;
    public static final int tv_debt_value = 0x7f0b0da3;
    public static final int tv_delete = 0x7f0b0da4;
    public static final int tv_delete_account = 0x7f0b0da5;
    public static final int tv_delete_account_tips = 0x7f0b0da6;
    public static final int tv_delete_content = 0x7f0b0da7;
    public static final int tv_delete_tips = 0x7f0b0da8;
    public static final int tv_delete_title = 0x7f0b0da9;
    public static final int tv_demo_trade = 0x7f0b0daa;
    public static final int tv_deposit = 0x7f0b0dab;
    public static final int tv_deposit_record_amount = 0x7f0b0dac;
    public static final int tv_deposit_record_amount_title = 0x7f0b0dad;
    public static final int tv_deposit_record_time = 0x7f0b0dae;
    public static final int tv_deposit_record_time_title = 0x7f0b0daf;
    public static final int tv_deposit_record_type = 0x7f0b0db0;
    public static final int tv_deposit_record_type_title = 0x7f0b0db1;
    public static final int tv_deposit_title = 0x7f0b0db2;
    public static final int tv_depth_amount_title = 0x7f0b0db3;
    public static final int tv_depth_bid_ask_ratio_progress_left = 0x7f0b0db4;
    public static final int tv_depth_bid_ask_ratio_progress_right = 0x7f0b0db5;
    public static final int tv_depth_price_title = 0x7f0b0db6;
    public static final int tv_depth_price_value = 0x7f0b0db7;
    public static final int tv_depth_qty_title = 0x7f0b0db8;
    public static final int tv_depth_qty_value = 0x7f0b0db9;
    /**
     * Worked reverse lookup: 0xdba − 0xcc8 = 3514 − 3272 = 242. So tv_desc sits 242 declarations
     * below tv_adjust_limit and is the 243rd entry.
     */
    public static final int tv_desc = 0x7f0b0dba;
    /**
     * tv_desc_1 precedes tv_description because '_' (0x5f) is lower than 'r' (0x72) after the
     * shared "tv_desc".
     */
    public static final int tv_desc_1 = 0x7f0b0dbb;
    public static final int tv_description = 0x7f0b0dbc;
    public static final int tv_detail = 0x7f0b0dbd;
    public static final int tv_device_content = 0x7f0b0dbe;
    public static final int tv_device_title = 0x7f0b0dbf;
    public static final int tv_device_value = 0x7f0b0dc0;
    public static final int tv_dialog_title = 0x7f0b0dc1;
    public static final int tv_direction_form_tip = 0x7f0b0dc2;
    public static final int tv_direction_label = 0x7f0b0dc3;
    public static final int tv_direction_title = 0x7f0b0dc4;
    public static final int tv_direction_to_tip = 0x7f0b0dc5;
    public static final int tv_direction_value = 0x7f0b0dc6;
    public static final int tv_display_name = 0x7f0b0dc7;
    public static final int tv_display_position_details = 0x7f0b0dc8;
    /**
     * tv_displayed comes after both tv_display_ names because '_' sorts below 'e' after
     * "tv_display".
     */
    public static final int tv_displayed = 0x7f0b0dc9;
    public static final int tv_dividend_desc = 0x7f0b0dca;
    public static final int tv_dividend_status = 0x7f0b0dcb;
    public static final int tv_dividend_title = 0x7f0b0dcc;
    public static final int tv_divider_market = 0x7f0b0dcd;
    public static final int tv_divider_price = 0x7f0b0dce;
    public static final int tv_doc = 0x7f0b0dcf;
    public static final int tv_domain = 0x7f0b0dd0;
    public static final int tv_down_color = 0x7f0b0dd1;
    /**
     * tv_download_complete follows tv_down_color because '_' (0x5f) sorts below 'l' (0x6c) after
     * "tv_down".
     */
    public static final int tv_download_complete = 0x7f0b0dd2;
    public static final int tv_download_url = 0x7f0b0dd3;
    public static final int tv_drag_title = 0x7f0b0dd4;
    public static final int tv_draw_guid = 0x7f0b0dd5;
    public static final int tv_draw_name = 0x7f0b0dd6;
    public static final int tv_drop = 0x7f0b0dd7;
    public static final int tv_earn_accumulate_total_income_label = 0x7f0b0dd8;
    public static final int tv_earn_accumulate_total_income_value = 0x7f0b0dd9;
    public static final int tv_earn_accumulate_total_income_value_unit = 0x7f0b0dda;
    public static final int tv_earn_asset_snap_btn = 0x7f0b0ddb;
    public static final int tv_earn_asset_snap_futures = 0x7f0b0ddc;
    public static final int tv_earn_asset_snap_futures_title = 0x7f0b0ddd;
    public static final int tv_earn_asset_snap_futures_value = 0x7f0b0dde;
    public static final int tv_earn_asset_snap_spot = 0x7f0b0ddf;
    public static final int tv_earn_asset_snap_spot_title = 0x7f0b0de0;
    public static final int tv_earn_asset_snap_spot_value = 0x7f0b0de1;
    public static final int tv_earn_asset_snap_title = 0x7f0b0de2;
    public static final int tv_earn_asset_snap_total_asset = 0x7f0b0de3;
    public static final int tv_earn_flexible_saving_assets_label = 0x7f0b0de4;
    public static final int tv_earn_flexible_saving_assets_value = 0x7f0b0de5;
    public static final int tv_earn_flexible_saving_assets_value_unit = 0x7f0b0de6;
    public static final int tv_earn_label = 0x7f0b0de7;
    public static final int tv_earn_regular_assets_label = 0x7f0b0de8;
    public static final int tv_earn_regular_assets_value = 0x7f0b0de9;
    public static final int tv_earn_regular_assets_value_unit = 0x7f0b0dea;
    public static final int tv_earn_snap_dialog_title = 0x7f0b0deb;
    /**
     * tv_earnings_calendar_title comes after every tv_earn_ name because '_' sorts below 'i' after
     * "tv_earn".
     */
    public static final int tv_earnings_calendar_title = 0x7f0b0dec;
    public static final int tv_edit_title = 0x7f0b0ded;
    public static final int tv_email_error_hint = 0x7f0b0dee;
    public static final int tv_email_title = 0x7f0b0def;
    public static final int tv_empty_tip = 0x7f0b0df0;
    /**
     * tv_empty_tips follows tv_empty_tip by the prefix rule. The two differ by one letter but hold
     * distinct values, ending in df0 and df1, so one cannot stand in for the other.
     */
    public static final int tv_empty_tips = 0x7f0b0df1;
    public static final int tv_entrust_type_content = 0x7f0b0df2;
    public static final int tv_entry_price = 0x7f0b0df3;
    public static final int tv_entry_price_label = 0x7f0b0df4;
    public static final int tv_entry_price_value = 0x7f0b0df5;
    public static final int tv_equity_value = 0x7f0b0df6;
    public static final int tv_error = 0x7f0b0df7;
    public static final int tv_est_apy_label = 0x7f0b0df8;
    public static final int tv_est_apy_max = 0x7f0b0df9;
    public static final int tv_est_apy_value = 0x7f0b0dfa;
    public static final int tv_est_funding_fee_label = 0x7f0b0dfb;
    public static final int tv_est_funding_fee_value = 0x7f0b0dfc;
    public static final int tv_est_lid_price_tips = 0x7f0b0dfd;
    public static final int tv_est_lid_price_warning = 0x7f0b0dfe;
    public static final int tv_est_pnl_info = 0x7f0b0dff;
    /**
     * Position 312: 0xcc8 + 312 = 0xe00. The line above ends at 0xdff, so the third byte rolls
     * from 0x0d to 0x0e and the run continues without a gap.
     */
    public static final int tv_est_pnl_title = 0x7f0b0e00;
    public static final int tv_est_position_value = 0x7f0b0e01;
    public static final int tv_est_position_value_title = 0x7f0b0e02;
    public static final int tv_est_title = 0x7f0b0e03;
    public static final int tv_est_value = 0x7f0b0e04;
    /**
     * The tv_estimate_ and tv_estimated_ names follow all tv_est_ ones because '_' (0x5f) sorts
     * below 'i' (0x69) after "tv_est".
     */
    public static final int tv_estimate_force_close_price = 0x7f0b0e05;
    public static final int tv_estimate_force_close_price_hint = 0x7f0b0e06;
    public static final int tv_estimated_balance_title = 0x7f0b0e07;
    public static final int tv_estimated_balance_title_with_unit = 0x7f0b0e08;
    public static final int tv_estimated_balance_total_currency = 0x7f0b0e09;
    public static final int tv_estimated_balance_total_unit = 0x7f0b0e0a;
    public static final int tv_estimated_balance_value = 0x7f0b0e0b;
    public static final int tv_estimated_funding_rate_annualized_label = 0x7f0b0e0c;
    public static final int tv_estimated_funding_rate_annualized_value = 0x7f0b0e0d;
    public static final int tv_estimated_funding_rate_label = 0x7f0b0e0e;
    public static final int tv_estimated_funding_rate_value = 0x7f0b0e0f;
    public static final int tv_estimated_quantity_label = 0x7f0b0e10;
    public static final int tv_estimated_quantity_value = 0x7f0b0e11;
    public static final int tv_etf_mark = 0x7f0b0e12;
    public static final int tv_etf_tag = 0x7f0b0e13;
    public static final int tv_event_label = 0x7f0b0e14;
    public static final int tv_ex_date_label = 0x7f0b0e15;
    public static final int tv_ex_date_value = 0x7f0b0e16;
    public static final int tv_example = 0x7f0b0e17;
    public static final int tv_exit_price = 0x7f0b0e18;
    public static final int tv_exit_price_label = 0x7f0b0e19;
    public static final int tv_exit_price_value = 0x7f0b0e1a;
    public static final int tv_expand = 0x7f0b0e1b;
    public static final int tv_expired_time_tips = 0x7f0b0e1c;
    public static final int tv_fair_price = 0x7f0b0e1d;
    public static final int tv_fair_price_label = 0x7f0b0e1e;
    public static final int tv_fair_price_title = 0x7f0b0e1f;
    public static final int tv_fast_login = 0x7f0b0e20;
    /**
     * Within the fear_greed group, last_month precedes last_week because 'm' sorts below 'w'.
     * level, title, value and yesterday then follow in letter order.
     */
    public static final int tv_fear_greed_last_month_label = 0x7f0b0e21;
    public static final int tv_fear_greed_last_month_value = 0x7f0b0e22;
    public static final int tv_fear_greed_last_week_label = 0x7f0b0e23;
    public static final int tv_fear_greed_last_week_value = 0x7f0b0e24;
    public static final int tv_fear_greed_level = 0x7f0b0e25;
    public static final int tv_fear_greed_title = 0x7f0b0e26;
    public static final int tv_fear_greed_value = 0x7f0b0e27;
    public static final int tv_fear_greed_yesterday_label = 0x7f0b0e28;
    public static final int tv_fear_greed_yesterday_value = 0x7f0b0e29;
    public static final int tv_feature = 0x7f0b0e2a;
    public static final int tv_features_label = 0x7f0b0e2b;
    public static final int tv_fee_label = 0x7f0b0e2c;
    public static final int tv_fee_rate = 0x7f0b0e2d;
    public static final int tv_fee_value = 0x7f0b0e2e;
    public static final int tv_fiat_value = 0x7f0b0e2f;
    public static final int tv_file_path = 0x7f0b0e30;
    public static final int tv_filled_title = 0x7f0b0e31;
    public static final int tv_filled_value = 0x7f0b0e32;
    public static final int tv_fixed_earnings = 0x7f0b0e33;
    public static final int tv_fixed_earnings_value = 0x7f0b0e34;
    public static final int tv_flexible_savings_earnings = 0x7f0b0e35;
    public static final int tv_flexible_savings_earnings_value = 0x7f0b0e36;
    /**
     * Uppercase letters sort below both '_' and lowercase letters: 'P' is 0x50, 'R' is 0x52 and
     * '_' is 0x5f. That gives the order tv_floatingPL, tv_floatingPLRate, tv_floatingPLRate_title,
     * tv_floatingPL_title, tv_floating_title, with values ending in e37 to e3b.
     */
    public static final int tv_floatingPL = 0x7f0b0e37;
    public static final int tv_floatingPLRate = 0x7f0b0e38;
    public static final int tv_floatingPLRate_title = 0x7f0b0e39;
    public static final int tv_floatingPL_title = 0x7f0b0e3a;
    public static final int tv_floating_title = 0x7f0b0e3b;
    public static final int tv_fok_order = 0x7f0b0e3c;
    public static final int tv_followers = 0x7f0b0e3d;
    public static final int tv_footer = 0x7f0b0e3e;
    public static final int tv_force_close_price = 0x7f0b0e3f;
    public static final int tv_force_close_price_title = 0x7f0b0e40;
    public static final int tv_forget_pwd = 0x7f0b0e41;
    public static final int tv_freeze_account = 0x7f0b0e42;
    public static final int tv_freeze_account_reason_title = 0x7f0b0e43;
    public static final int tv_freeze_account_tips = 0x7f0b0e44;
    public static final int tv_frequency_label = 0x7f0b0e45;
    public static final int tv_frequency_value = 0x7f0b0e46;
    public static final int tv_frozen = 0x7f0b0e47;
    public static final int tv_frozen_amount = 0x7f0b0e48;
    public static final int tv_frozen_label = 0x7f0b0e49;
    public static final int tv_frozen_title = 0x7f0b0e4a;
    public static final int tv_frozen_value = 0x7f0b0e4b;
    public static final int tv_full_name = 0x7f0b0e4c;
    public static final int tv_funding_cap_floor_label = 0x7f0b0e4d;
    public static final int tv_funding_cap_floor_value = 0x7f0b0e4e;
    public static final int tv_funding_countdown = 0x7f0b0e4f;
    public static final int tv_funding_fees = 0x7f0b0e50;
    public static final int tv_funding_fees_result = 0x7f0b0e51;
    public static final int tv_funding_label = 0x7f0b0e52;
    public static final int tv_funding_rate = 0x7f0b0e53;
    public static final int tv_funding_rate_title = 0x7f0b0e54;
    public static final int tv_funding_slash = 0x7f0b0e55;
    public static final int tv_funding_value = 0x7f0b0e56;
    /**
     * Every tv_future_ name comes before the tv_futures_ ones because '_' sorts below 's'. So
     * tv_future_type, ending in e5e, directly precedes tv_futures_liquidity_tip_message, ending in
     * e5f.
     */
    public static final int tv_future_balance = 0x7f0b0e57;
    public static final int tv_future_fee_discount = 0x7f0b0e58;
    public static final int tv_future_maker_taker = 0x7f0b0e59;
    public static final int tv_future_or = 0x7f0b0e5a;
    public static final int tv_future_tip = 0x7f0b0e5b;
    public static final int tv_future_title = 0x7f0b0e5c;
    public static final int tv_future_trade_vol = 0x7f0b0e5d;
    public static final int tv_future_type = 0x7f0b0e5e;
    public static final int tv_futures_liquidity_tip_message = 0x7f0b0e5f;
    public static final int tv_futures_open_unit = 0x7f0b0e60;
    public static final int tv_futures_plan_entrust_type = 0x7f0b0e61;
    public static final int tv_futures_trade = 0x7f0b0e62;
    public static final int tv_futures_trigger_price_type = 0x7f0b0e63;
    public static final int tv_futures_type = 0x7f0b0e64;
    public static final int tv_gain_legend = 0x7f0b0e65;
    public static final int tv_gear_selector = 0x7f0b0e66;
    /**
     * All tv_go_ names come before tv_google_code_title and tv_google_title because '_' (0x5f)
     * sorts below 'o' (0x6f) after "tv_go".
     */
    public static final int tv_go_future = 0x7f0b0e67;
    public static final int tv_go_protection = 0x7f0b0e68;
    public static final int tv_go_rate = 0x7f0b0e69;
    public static final int tv_go_trade = 0x7f0b0e6a;
    public static final int tv_google_code_title = 0x7f0b0e6b;
    /**
     * tv_google_title closes the run: 0xe6c − 0xcc8 = 0x1a4 = 420. Zero-based positions 0 through
     * 420 therefore account for all 421 constants.
     */
    public static final int tv_google_title = 0x7f0b0e6c;
}
