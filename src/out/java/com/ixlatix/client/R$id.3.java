/*
 * Defines Android view-id constants, one public static final int per name, with no methods, no
 * instances and no state to share. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it; after any value changes here, every class that reads it
 * must be recompiled too. Fields appear in ASCII order of their names, and each value is exactly
 * one more than the value before it. Together they cover 0x7f0b0af6 through 0x7f0b0cc7, 466 values
 * with no gap. No code runs here, so there is no call order to keep.
 */
package com.ixlatix.client;

/**
 * The class is final and has only static fields, so it acts purely as a namespace for the ids. Its
 * only stable contract is the field names. Because callers hold inlined copies of the numbers,
 * code must refer to a field by name rather than store or compare against a literal hex value.
 */
public final class R$id {
  /**
   * First value in the run is 0x7f0b0af6. Any field's value equals 0x7f0b0af6 plus the number of
   * fields declared above it. For example, sns_status_title, one field later, is 0x7f0b0af7, and
   * sns_stop, two later, is 0x7f0b0af8.
   */
  public static final int sns_status_icon = 0x7f0b0af6;
  public static final int sns_status_title = 0x7f0b0af7;
  public static final int sns_stop = 0x7f0b0af8;
  public static final int sns_subtitle = 0x7f0b0af9;
  public static final int sns_success_icon = 0x7f0b0afa;
  public static final int sns_success_title = 0x7f0b0afb;
  public static final int sns_sumsubid_banner_checkbox = 0x7f0b0afc;
  public static final int sns_sumsubid_banner_icon = 0x7f0b0afd;
  public static final int sns_sumsubid_banner_subtitle = 0x7f0b0afe;
  public static final int sns_sumsubid_banner_title = 0x7f0b0aff;
  /**
   * The words icon_ and title_ are compared before instantly, optionally and securely. So all
   * three icons come first (0x7f0b0b00 to 0x7f0b0b02), then all three titles (0x7f0b0b03 to
   * 0x7f0b0b05). The ids are grouped by kind, not paired by benefit.
   */
  public static final int sns_sumsubid_benefit_icon_instantly = 0x7f0b0b00;
  public static final int sns_sumsubid_benefit_icon_optionally = 0x7f0b0b01;
  public static final int sns_sumsubid_benefit_icon_securely = 0x7f0b0b02;
  public static final int sns_sumsubid_benefit_title_instantly = 0x7f0b0b03;
  public static final int sns_sumsubid_benefit_title_optionally = 0x7f0b0b04;
  public static final int sns_sumsubid_benefit_title_securely = 0x7f0b0b05;
  public static final int sns_text = 0x7f0b0b06;
  /**
   * A name that extends another sorts right after it, so sns_text_user_consent, at 0x7f0b0b07,
   * directly follows sns_text at 0x7f0b0b06.
   */
  public static final int sns_text_user_consent = 0x7f0b0b07;
  public static final int sns_time = 0x7f0b0b08;
  public static final int sns_title = 0x7f0b0b09;
  public static final int sns_toolbar = 0x7f0b0b0a;
  public static final int sns_toolbar_title = 0x7f0b0b0b;
  public static final int sns_upload_progress = 0x7f0b0b0c;
  /**
   * Underscore (0x5f) is below 'd' (0x64), so sns_vi_bottom_progress_bar comes before
   * sns_video_circle_progress even though it looks shorter, giving 0x7f0b0b0d and 0x7f0b0b0e.
   */
  public static final int sns_vi_bottom_progress_bar = 0x7f0b0b0d;
  public static final int sns_video_circle_progress = 0x7f0b0b0e;
  public static final int sns_view_stub = 0x7f0b0b0f;
  public static final int sns_warning = 0x7f0b0b10;
  public static final int sns_warning_icon = 0x7f0b0b11;
  public static final int sns_warning_message = 0x7f0b0b12;
  public static final int sns_warning_primary_button = 0x7f0b0b13;
  public static final int sns_warning_secondary_button = 0x7f0b0b14;
  public static final int sns_warning_title = 0x7f0b0b15;
  public static final int sns_web_content = 0x7f0b0b16;
  /**
   * sns_web_view_bottom_sheet (0x7f0b0b17) and sns_webview (0x7f0b0b19) are separate constants.
   * The first sorts earlier because '_' is below 'v', and a view looked up with one id is not
   * found under the other.
   */
  public static final int sns_web_view_bottom_sheet = 0x7f0b0b17;
  public static final int sns_web_view_bottom_sheet_container = 0x7f0b0b18;
  public static final int sns_webview = 0x7f0b0b19;
  /**
   * Order follows the name alone, not the screen or feature, so ids for related views can be far
   * apart in value. Nothing should rely on two ids being near each other.
   */
  public static final int software = 0x7f0b0b1a;
  /**
   * Uppercase 'V' (0x56) sorts below '_' (0x5f), so the three sortView_ fields take 0x7f0b0b1b
   * through 0x7f0b0b1d before sort_layout at 0x7f0b0b1e.
   */
  public static final int sortView_cost = 0x7f0b0b1b;
  public static final int sortView_pnl = 0x7f0b0b1c;
  public static final int sortView_rate = 0x7f0b0b1d;
  public static final int sort_layout = 0x7f0b0b1e;
  public static final int sort_title_divider = 0x7f0b0b1f;
  public static final int sort_tv = 0x7f0b0b20;
  public static final int south = 0x7f0b0b21;
  /**
   * The bare name sorts first, then digit suffixes, then '_' suffixes: space is 0x7f0b0b22, space1
   * 0x7f0b0b23 and space2 0x7f0b0b24, and space_around starts at 0x7f0b0b25.
   */
  public static final int space = 0x7f0b0b22;
  public static final int space1 = 0x7f0b0b23;
  public static final int space2 = 0x7f0b0b24;
  public static final int space_around = 0x7f0b0b25;
  public static final int space_between = 0x7f0b0b26;
  public static final int space_bottom = 0x7f0b0b27;
  public static final int space_detail_bottom = 0x7f0b0b28;
  public static final int space_evenly = 0x7f0b0b29;
  public static final int space_google = 0x7f0b0b2a;
  public static final int space_menu_third_col = 0x7f0b0b2b;
  public static final int space_user_info_top = 0x7f0b0b2c;
  /**
   * spacer comes after every space_ field because '_' (0x5f) is below 'r' (0x72) at the sixth
   * character. It takes 0x7f0b0b2d, right after space_user_info_top at 0x7f0b0b2c.
   */
  public static final int spacer = 0x7f0b0b2d;
  public static final int spacer1 = 0x7f0b0b2e;
  public static final int spacer2 = 0x7f0b0b2f;
  public static final int spacer3 = 0x7f0b0b30;
  public static final int spacer_seek_bar_view = 0x7f0b0b31;
  public static final int spacer_view = 0x7f0b0b32;
  public static final int special_effects_controller_view_tag = 0x7f0b0b33;
  public static final int spherical_gl_surface_view = 0x7f0b0b34;
  public static final int spinner = 0x7f0b0b35;
  public static final int spinner_view = 0x7f0b0b36;
  public static final int splashscreen_icon_view = 0x7f0b0b37;
  public static final int spline = 0x7f0b0b38;
  public static final int split_action_bar = 0x7f0b0b39;
  public static final int spot_bstock_dividend_tip = 0x7f0b0b3a;
  public static final int spot_delist_countdown_view = 0x7f0b0b3b;
  public static final int spot_orders = 0x7f0b0b3c;
  public static final int spot_plate_basis_view = 0x7f0b0b3d;
  public static final int spread = 0x7f0b0b3e;
  public static final int spread_inside = 0x7f0b0b3f;
  public static final int spring = 0x7f0b0b40;
  public static final int square = 0x7f0b0b41;
  public static final int src_atop = 0x7f0b0b42;
  public static final int src_in = 0x7f0b0b43;
  public static final int src_over = 0x7f0b0b44;
  public static final int standard = 0x7f0b0b45;
  public static final int start = 0x7f0b0b46;
  public static final int startHorizontal = 0x7f0b0b47;
  public static final int startToEnd = 0x7f0b0b48;
  public static final int startVertical = 0x7f0b0b49;
  public static final int start_calculate_btn = 0x7f0b0b4a;
  public static final int start_divider = 0x7f0b0b4b;
  public static final int start_new_page = 0x7f0b0b4c;
  public static final int state_aspect_ratio = 0x7f0b0b4d;
  public static final int state_img = 0x7f0b0b4e;
  public static final int state_rotate = 0x7f0b0b4f;
  public static final int state_scale = 0x7f0b0b50;
  public static final int state_txt = 0x7f0b0b51;
  /**
   * At the fifth character, 'i' is above 'e', so staticLayout (0x7f0b0b52) sorts after the whole
   * state_ group, which ends with state_txt at 0x7f0b0b51.
   */
  public static final int staticLayout = 0x7f0b0b52;
  public static final int staticPostLayout = 0x7f0b0b53;
  public static final int status_bar_latest_event_content = 0x7f0b0b54;
  public static final int status_view = 0x7f0b0b55;
  /**
   * The step digit decides the order before circle or text is compared, so each step's pair stays
   * together. The values are step1_circle 0x7f0b0b56, step1_text 0x7f0b0b57 and step2_circle
   * 0x7f0b0b58, with the same pattern for step 3.
   */
  public static final int step1_circle = 0x7f0b0b56;
  public static final int step1_text = 0x7f0b0b57;
  public static final int step2_circle = 0x7f0b0b58;
  public static final int step2_text = 0x7f0b0b59;
  public static final int step3_circle = 0x7f0b0b5a;
  public static final int step3_text = 0x7f0b0b5b;
  public static final int step_fee_rate_group = 0x7f0b0b5c;
  public static final int sticky_header_view = 0x7f0b0b5d;
  public static final int stop = 0x7f0b0b5e;
  public static final int stop_loss_seek_bar = 0x7f0b0b5f;
  public static final int stretch = 0x7f0b0b60;
  public static final int stub_trade_chart_top_view = 0x7f0b0b61;
  public static final int stub_trade_chart_view = 0x7f0b0b62;
  /**
   * style0 through style3 take four consecutive values, 0x7f0b0b63 to 0x7f0b0b66. Digits sort
   * below '_', so style_recycler_view follows them at 0x7f0b0b67.
   */
  public static final int style0 = 0x7f0b0b63;
  public static final int style1 = 0x7f0b0b64;
  public static final int style2 = 0x7f0b0b65;
  public static final int style3 = 0x7f0b0b66;
  public static final int style_recycler_view = 0x7f0b0b67;
  public static final int sub_container = 0x7f0b0b68;
  public static final int sub_title_position_tv = 0x7f0b0b69;
  public static final int submenuarrow = 0x7f0b0b6a;
  public static final int submit_area = 0x7f0b0b6b;
  public static final int submit_btn = 0x7f0b0b6c;
  public static final int subtitle_view = 0x7f0b0b6d;
  public static final int supportScrollUp = 0x7f0b0b6e;
  public static final int surface_view = 0x7f0b0b6f;
  public static final int sv_anti_phishing_code = 0x7f0b0b70;
  public static final int sv_change_gesture = 0x7f0b0b71;
  public static final int sv_coin_coin_address_manager = 0x7f0b0b72;
  public static final int sv_content = 0x7f0b0b73;
  public static final int sv_device_manage = 0x7f0b0b74;
  /**
   * sv_gesture (0x7f0b0b75) and sv_gusture (0x7f0b0b76) are two distinct constants. Code reading
   * one will not match a view declared under the other, so the spelling must match exactly where
   * the id is used.
   */
  public static final int sv_gesture = 0x7f0b0b75;
  public static final int sv_gusture = 0x7f0b0b76;
  public static final int sv_item1 = 0x7f0b0b77;
  public static final int sv_item2 = 0x7f0b0b78;
  public static final int sv_item3 = 0x7f0b0b79;
  public static final int sv_line_color = 0x7f0b0b7a;
  public static final int sv_line_width = 0x7f0b0b7b;
  public static final int sv_liquidation_data = 0x7f0b0b7c;
  public static final int sv_login_password_item = 0x7f0b0b7d;
  public static final int sv_long_short = 0x7f0b0b7e;
  public static final int sv_manage_account = 0x7f0b0b7f;
  public static final int sv_open_interest = 0x7f0b0b80;
  public static final int sv_recent_login_records = 0x7f0b0b81;
  public static final int sv_selected_position = 0x7f0b0b82;
  public static final int sv_share_content = 0x7f0b0b83;
  public static final int sv_third_party_account = 0x7f0b0b84;
  public static final int sv_touch_id = 0x7f0b0b85;
  /**
   * sw_set_gusture sorts after every sv_ field because 'w' is above 'v' at the second character.
   * It sits at 0x7f0b0b86, right after sv_touch_id at 0x7f0b0b85.
   */
  public static final int sw_set_gusture = 0x7f0b0b86;
  public static final int swipe_menu_layout = 0x7f0b0b87;
  /**
   * Uppercase letters sort below '_', so switchCamera (0x7f0b0b88) and switchWidget (0x7f0b0b89)
   * come before all of the switch_ fields, which start at 0x7f0b0b8a.
   */
  public static final int switchCamera = 0x7f0b0b88;
  public static final int switchWidget = 0x7f0b0b89;
  public static final int switch_all_order_cancel = 0x7f0b0b8a;
  public static final int switch_auto_add_deposit = 0x7f0b0b8b;
  public static final int switch_display_position_details = 0x7f0b0b8c;
  public static final int switch_fok_order = 0x7f0b0b8d;
  public static final int switch_hide_other_pairs = 0x7f0b0b8e;
  public static final int switch_hide_small_balances = 0x7f0b0b8f;
  public static final int switch_ioc_order = 0x7f0b0b90;
  public static final int switch_large_order = 0x7f0b0b91;
  public static final int switch_limit_order = 0x7f0b0b92;
  public static final int switch_market_order = 0x7f0b0b93;
  public static final int switch_market_partially_deal = 0x7f0b0b94;
  public static final int switch_order_edit = 0x7f0b0b95;
  public static final int switch_post_only_order = 0x7f0b0b96;
  public static final int switch_settings = 0x7f0b0b97;
  public static final int switch_show_all = 0x7f0b0b98;
  public static final int switch_show_realized_pnl = 0x7f0b0b99;
  public static final int switch_single_order_cancel = 0x7f0b0b9a;
  public static final int switch_trigger_order = 0x7f0b0b9b;
  /**
   * switcher_search_hint comes after every switch_ field because 'e' (0x65) is above '_' (0x5f) at
   * the seventh character.
   */
  public static final int switcher_search_hint = 0x7f0b0b9c;
  public static final int symbol_barrier = 0x7f0b0b9d;
  public static final int symbol_preview_no = 0x7f0b0b9e;
  public static final int symbol_preview_no_group = 0x7f0b0b9f;
  public static final int symbol_preview_no_quote = 0x7f0b0ba0;
  public static final int symbol_preview_with = 0x7f0b0ba1;
  public static final int symbol_preview_with_group = 0x7f0b0ba2;
  public static final int symbol_preview_with_quote = 0x7f0b0ba3;
  public static final int symbol_text = 0x7f0b0ba4;
  public static final int symbol_tv = 0x7f0b0ba5;
  public static final int symbol_view = 0x7f0b0ba6;
  public static final int system_busy = 0x7f0b0ba7;
  public static final int system_processing_txt = 0x7f0b0ba8;
  public static final int system_under_maintenance_txt = 0x7f0b0ba9;
  /**
   * t_bold sorts before tab0 because '_' (0x5f) is below 'a' (0x61) at the second character. The
   * three t_ fields take 0x7f0b0baa to 0x7f0b0bac.
   */
  public static final int t_bold = 0x7f0b0baa;
  public static final int t_italic = 0x7f0b0bab;
  public static final int t_normal = 0x7f0b0bac;
  /**
   * The order is digits (0x30 to 0x39), then uppercase (from 0x41), then '_' (0x5f). So tab0
   * through tab5 take 0x7f0b0bad to 0x7f0b0bb2, tabAndList and tabMode come next, and tab_bar
   * follows at 0x7f0b0bb5.
   */
  public static final int tab0 = 0x7f0b0bad;
  public static final int tab1 = 0x7f0b0bae;
  public static final int tab2 = 0x7f0b0baf;
  public static final int tab3 = 0x7f0b0bb0;
  public static final int tab4 = 0x7f0b0bb1;
  public static final int tab5 = 0x7f0b0bb2;
  public static final int tabAndList = 0x7f0b0bb3;
  public static final int tabMode = 0x7f0b0bb4;
  public static final int tab_bar = 0x7f0b0bb5;
  public static final int tab_cumulative = 0x7f0b0bb6;
  public static final int tab_daily_monthly_select = 0x7f0b0bb7;
  public static final int tab_earn_savings = 0x7f0b0bb8;
  public static final int tab_fade_end = 0x7f0b0bb9;
  public static final int tab_fade_start = 0x7f0b0bba;
  public static final int tab_frameLayout = 0x7f0b0bbb;
  public static final int tab_full_position = 0x7f0b0bbc;
  public static final int tab_func_group = 0x7f0b0bbd;
  public static final int tab_icon = 0x7f0b0bbe;
  public static final int tab_image = 0x7f0b0bbf;
  public static final int tab_layout = 0x7f0b0bc0;
  public static final int tab_layout_badge = 0x7f0b0bc1;
  public static final int tab_layout_container = 0x7f0b0bc2;
  public static final int tab_layout_group = 0x7f0b0bc3;
  public static final int tab_layout_markets = 0x7f0b0bc4;
  public static final int tab_layout_news = 0x7f0b0bc5;
  public static final int tab_layout_plate = 0x7f0b0bc6;
  public static final int tab_layout_plate_container = 0x7f0b0bc7;
  public static final int tab_layout_second_level = 0x7f0b0bc8;
  public static final int tab_layout_trading_data = 0x7f0b0bc9;
  public static final int tab_more = 0x7f0b0bca;
  public static final int tab_period_select = 0x7f0b0bcb;
  public static final int tab_pnl = 0x7f0b0bcc;
  public static final int tab_pnl_group = 0x7f0b0bcd;
  public static final int tab_poster_style = 0x7f0b0bce;
  public static final int tab_second_letter = 0x7f0b0bcf;
  public static final int tab_text = 0x7f0b0bd0;
  public static final int tab_top_filter = 0x7f0b0bd1;
  public static final int tab_voucher_type = 0x7f0b0bd2;
  /**
   * When one of these values is passed as the key to View.setTag(int, Object), the framework
   * requires a resource id and throws IllegalArgumentException for a small plain integer. Every
   * value here is in the 0x7f range, so it meets that rule.
   */
  public static final int tag_accessibility_actions = 0x7f0b0bd3;
  public static final int tag_accessibility_clickable_spans = 0x7f0b0bd4;
  public static final int tag_accessibility_heading = 0x7f0b0bd5;
  public static final int tag_accessibility_pane_title = 0x7f0b0bd6;
  public static final int tag_btc_fnl_rate_dateset_index = 0x7f0b0bd7;
  public static final int tag_contract_depth_item_price = 0x7f0b0bd8;
  public static final int tag_contract_depth_item_quantity = 0x7f0b0bd9;
  public static final int tag_coordinator_scrollview_no_scroll = 0x7f0b0bda;
  public static final int tag_fnl_marker_view_currency = 0x7f0b0bdb;
  public static final int tag_fnl_marker_view_scale = 0x7f0b0bdc;
  public static final int tag_fnl_rate_dateset_index = 0x7f0b0bdd;
  public static final int tag_fnl_value_dateset_index = 0x7f0b0bde;
  public static final int tag_futures = 0x7f0b0bdf;
  public static final int tag_home_editable_wiggle = 0x7f0b0be0;
  public static final int tag_key_max_openable = 0x7f0b0be1;
  public static final int tag_key_max_openable_cont = 0x7f0b0be2;
  public static final int tag_on_apply_window_listener = 0x7f0b0be3;
  public static final int tag_on_receive_content_listener = 0x7f0b0be4;
  public static final int tag_on_receive_content_mime_types = 0x7f0b0be5;
  public static final int tag_screen_reader_focusable = 0x7f0b0be6;
  public static final int tag_state_description = 0x7f0b0be7;
  public static final int tag_transition_group = 0x7f0b0be8;
  public static final int tag_unhandled_key_event_manager = 0x7f0b0be9;
  public static final int tag_unhandled_key_listeners = 0x7f0b0bea;
  public static final int tag_view_expand_full_height = 0x7f0b0beb;
  public static final int tag_view_prep = 0x7f0b0bec;
  public static final int tag_window_insets_animation_callback = 0x7f0b0bed;
  /**
   * tags, at 0x7f0b0bee, follows every tag_ field because '_' is below 's' at the fourth
   * character.
   */
  public static final int tags = 0x7f0b0bee;
  public static final int tags_layout = 0x7f0b0bef;
  public static final int take_profit_seek_bar = 0x7f0b0bf0;
  public static final int tb_layout_parent = 0x7f0b0bf1;
  /**
   * text comes first, then text1 to text3, then the camelCase names from textEnd to textTop, then
   * text_content. After the underscore names come textinput_, texture_view and textview, since
   * 'i', 'u' and 'v' all sit above '_'.
   */
  public static final int text = 0x7f0b0bf2;
  public static final int text1 = 0x7f0b0bf3;
  public static final int text2 = 0x7f0b0bf4;
  public static final int text3 = 0x7f0b0bf5;
  public static final int textEnd = 0x7f0b0bf6;
  public static final int textSize = 0x7f0b0bf7;
  public static final int textSpacerNoButtons = 0x7f0b0bf8;
  public static final int textSpacerNoTitle = 0x7f0b0bf9;
  public static final int textStart = 0x7f0b0bfa;
  public static final int textTop = 0x7f0b0bfb;
  public static final int text_content = 0x7f0b0bfc;
  public static final int text_input_end_icon = 0x7f0b0bfd;
  public static final int text_input_error_icon = 0x7f0b0bfe;
  public static final int text_input_start_icon = 0x7f0b0bff;
  /**
   * 0x7f0b0c00 directly follows text_input_start_icon at 0x7f0b0bff. Like 0x7f0b0b00 earlier, the
   * boundary is only the next number in the run.
   */
  public static final int text_title = 0x7f0b0c00;
  public static final int text_view_crop = 0x7f0b0c01;
  public static final int text_view_rotate = 0x7f0b0c02;
  public static final int text_view_scale = 0x7f0b0c03;
  public static final int textinput_counter = 0x7f0b0c04;
  public static final int textinput_error = 0x7f0b0c05;
  public static final int textinput_helper_text = 0x7f0b0c06;
  public static final int textinput_placeholder = 0x7f0b0c07;
  public static final int textinput_prefix_text = 0x7f0b0c08;
  public static final int textinput_suffix_text = 0x7f0b0c09;
  public static final int texture_view = 0x7f0b0c0a;
  public static final int textview = 0x7f0b0c0b;
  public static final int time = 0x7f0b0c0c;
  public static final int time_day = 0x7f0b0c0d;
  public static final int time_filter_iv = 0x7f0b0c0e;
  public static final int time_hint_txt = 0x7f0b0c0f;
  public static final int time_hour = 0x7f0b0c10;
  public static final int time_minutes = 0x7f0b0c11;
  public static final int time_second = 0x7f0b0c12;
  public static final int time_txt = 0x7f0b0c13;
  public static final int time_value = 0x7f0b0c14;
  /**
   * timer (0x7f0b0c15) follows every time_ field because 'r' is above '_' at the fifth character.
   * It is not grouped with time.
   */
  public static final int timer = 0x7f0b0c15;
  public static final int tip_barrier = 0x7f0b0c16;
  /**
   * title comes first, then titleBar and titleDividerNoCustom with uppercase after the prefix,
   * then the title_ names from title_barrier at 0x7f0b0c1a onward.
   */
  public static final int title = 0x7f0b0c17;
  public static final int titleBar = 0x7f0b0c18;
  public static final int titleDividerNoCustom = 0x7f0b0c19;
  public static final int title_barrier = 0x7f0b0c1a;
  public static final int title_barrier2 = 0x7f0b0c1b;
  public static final int title_fee_tv = 0x7f0b0c1c;
  public static final int title_layout = 0x7f0b0c1d;
  public static final int title_right_icon = 0x7f0b0c1e;
  public static final int title_template = 0x7f0b0c1f;
  public static final int title_tv = 0x7f0b0c20;
  public static final int title_view = 0x7f0b0c21;
  public static final int today_amount_container = 0x7f0b0c22;
  public static final int toggle = 0x7f0b0c23;
  public static final int toggle_settings_title_container = 0x7f0b0c24;
  public static final int toggle_view = 0x7f0b0c25;
  public static final int toolbar = 0x7f0b0c26;
  public static final int toolbar_kline = 0x7f0b0c27;
  public static final int toolbar_layout = 0x7f0b0c28;
  public static final int toolbar_title = 0x7f0b0c29;
  public static final int tooltip_container = 0x7f0b0c2a;
  public static final int top = 0x7f0b0c2b;
  public static final int topPanel = 0x7f0b0c2c;
  /**
   * topToBottom (0x7f0b0c2d) and top_to_bottom (0x7f0b0c32) are different constants five values
   * apart. Case and underscores are part of the name, so the two cannot be swapped.
   */
  public static final int topToBottom = 0x7f0b0c2d;
  public static final int top_actionbar = 0x7f0b0c2e;
  public static final int top_barrier = 0x7f0b0c2f;
  public static final int top_divider = 0x7f0b0c30;
  public static final int top_scroll_view = 0x7f0b0c31;
  public static final int top_to_bottom = 0x7f0b0c32;
  public static final int total_amount_hint_txt = 0x7f0b0c33;
  public static final int total_amount_tv = 0x7f0b0c34;
  public static final int total_amount_txt = 0x7f0b0c35;
  public static final int total_assets_cny_tv = 0x7f0b0c36;
  public static final int total_assets_title_tv = 0x7f0b0c37;
  public static final int total_assets_tv = 0x7f0b0c38;
  public static final int total_barrier = 0x7f0b0c39;
  public static final int total_equity_hint_txt = 0x7f0b0c3a;
  public static final int total_equity_txt = 0x7f0b0c3b;
  public static final int total_layout = 0x7f0b0c3c;
  public static final int touch_id_iv = 0x7f0b0c3d;
  public static final int touch_note_tv = 0x7f0b0c3e;
  public static final int touch_outside = 0x7f0b0c3f;
  public static final int tp_bubble = 0x7f0b0c40;
  public static final int tp_trigger_placeholder = 0x7f0b0c41;
  public static final int trade_chart_close_top_view = 0x7f0b0c42;
  public static final int trade_chart_close_view = 0x7f0b0c43;
  public static final int trade_chart_top_view = 0x7f0b0c44;
  public static final int trade_chart_view = 0x7f0b0c45;
  public static final int trade_marquee_close = 0x7f0b0c46;
  public static final int trade_marquee_view = 0x7f0b0c47;
  public static final int trade_order_area = 0x7f0b0c48;
  public static final int trade_segmented = 0x7f0b0c49;
  public static final int trade_symbol_sticky_header = 0x7f0b0c4a;
  public static final int trade_tab_layout = 0x7f0b0c4b;
  public static final int trade_top_tab_container = 0x7f0b0c4c;
  public static final int trading_chart_view = 0x7f0b0c4d;
  public static final int trading_slot_view = 0x7f0b0c4e;
  public static final int tran_pair_tv = 0x7f0b0c4f;
  /**
   * Names sort as strings, not as numbers, so trans_item10 through trans_item19 sit between
   * trans_item1 and trans_item2. An item number cannot be added to this base: 0x7f0b0c50 + 2 =
   * 0x7f0b0c52, which is trans_item10, not trans_item2.
   */
  public static final int trans_item0 = 0x7f0b0c50;
  public static final int trans_item1 = 0x7f0b0c51;
  public static final int trans_item10 = 0x7f0b0c52;
  public static final int trans_item11 = 0x7f0b0c53;
  public static final int trans_item12 = 0x7f0b0c54;
  public static final int trans_item13 = 0x7f0b0c55;
  public static final int trans_item14 = 0x7f0b0c56;
  public static final int trans_item15 = 0x7f0b0c57;
  public static final int trans_item16 = 0x7f0b0c58;
  public static final int trans_item17 = 0x7f0b0c59;
  public static final int trans_item18 = 0x7f0b0c5a;
  public static final int trans_item19 = 0x7f0b0c5b;
  /**
   * trans_item2 comes after the ten names that start with 1: 0x7f0b0c51 for trans_item1, plus 11,
   * gives 0x7f0b0c5c. The same skip repeats for trans_item20 to trans_item25 before trans_item3.
   */
  public static final int trans_item2 = 0x7f0b0c5c;
  public static final int trans_item20 = 0x7f0b0c5d;
  public static final int trans_item21 = 0x7f0b0c5e;
  public static final int trans_item22 = 0x7f0b0c5f;
  public static final int trans_item23 = 0x7f0b0c60;
  public static final int trans_item24 = 0x7f0b0c61;
  public static final int trans_item25 = 0x7f0b0c62;
  /**
   * trans_item3 reaches 0x7f0b0c63 only after trans_item20 through trans_item25. From here
   * trans_item4 to trans_item9 run one apart up to 0x7f0b0c69.
   */
  public static final int trans_item3 = 0x7f0b0c63;
  public static final int trans_item4 = 0x7f0b0c64;
  public static final int trans_item5 = 0x7f0b0c65;
  public static final int trans_item6 = 0x7f0b0c66;
  public static final int trans_item7 = 0x7f0b0c67;
  public static final int trans_item8 = 0x7f0b0c68;
  public static final int trans_item9 = 0x7f0b0c69;
  /**
   * trans_root_view follows trans_item9 because 'r' is above 'i' after the trans_ prefix. It takes
   * 0x7f0b0c6a, one past the last item id.
   */
  public static final int trans_root_view = 0x7f0b0c6a;
  public static final int transaction_marquee = 0x7f0b0c6b;
  public static final int transfer_contract_tv = 0x7f0b0c6c;
  public static final int transfer_from_tv = 0x7f0b0c6d;
  public static final int transfer_method_txt = 0x7f0b0c6e;
  public static final int transfer_num_hint_txt = 0x7f0b0c6f;
  public static final int transfer_num_txt = 0x7f0b0c70;
  public static final int transfer_spot_tv = 0x7f0b0c71;
  public static final int transfer_time_hint_txt = 0x7f0b0c72;
  public static final int transfer_time_txt = 0x7f0b0c73;
  public static final int transfer_to_contract_btn = 0x7f0b0c74;
  public static final int transfer_to_tv = 0x7f0b0c75;
  public static final int transfer_type_hint_txt = 0x7f0b0c76;
  public static final int transfer_type_txt = 0x7f0b0c77;
  public static final int transfer_view = 0x7f0b0c78;
  /**
   * Uppercase 'T' sorts below '_', so transitionToEnd (0x7f0b0c79) and transitionToStart
   * (0x7f0b0c7a) come before transition_clip at 0x7f0b0c7b.
   */
  public static final int transitionToEnd = 0x7f0b0c79;
  public static final int transitionToStart = 0x7f0b0c7a;
  public static final int transition_clip = 0x7f0b0c7b;
  public static final int transition_current_scene = 0x7f0b0c7c;
  public static final int transition_image_transform = 0x7f0b0c7d;
  public static final int transition_layout_save = 0x7f0b0c7e;
  public static final int transition_pause_alpha = 0x7f0b0c7f;
  public static final int transition_position = 0x7f0b0c80;
  public static final int transition_scene_layoutid_cache = 0x7f0b0c81;
  public static final int transition_transform = 0x7f0b0c82;
  public static final int triangle = 0x7f0b0c83;
  public static final int trigger_info = 0x7f0b0c84;
  public static final int trigger_price_barrier = 0x7f0b0c85;
  /**
   * Every camelCase tv name comes before every tv_ name, since any uppercase letter sorts below
   * '_'. The block runs from 0x7f0b0c86 to tvTitle at 0x7f0b0ca6.
   */
  public static final int tvActionText = 0x7f0b0c86;
  public static final int tvCancel = 0x7f0b0c87;
  public static final int tvCheckText = 0x7f0b0c88;
  public static final int tvClosePositionPnl = 0x7f0b0c89;
  public static final int tvClosePositionPnlLabel = 0x7f0b0c8a;
  public static final int tvContent = 0x7f0b0c8b;
  public static final int tvContractName = 0x7f0b0c8c;
  public static final int tvContractType = 0x7f0b0c8d;
  public static final int tvCurrencyName = 0x7f0b0c8e;
  public static final int tvDesc = 0x7f0b0c8f;
  public static final int tvFee = 0x7f0b0c90;
  public static final int tvFeeLabel = 0x7f0b0c91;
  public static final int tvFeeSaved = 0x7f0b0c92;
  public static final int tvFeeSavedLabel = 0x7f0b0c93;
  public static final int tvFeeSavedTip = 0x7f0b0c94;
  public static final int tvFundingRate = 0x7f0b0c95;
  public static final int tvFundingRateLabel = 0x7f0b0c96;
  public static final int tvLeverage = 0x7f0b0c97;
  public static final int tvMarginMode = 0x7f0b0c98;
  public static final int tvMsg = 0x7f0b0c99;
  public static final int tvOrderDetails = 0x7f0b0c9a;
  public static final int tvOrderState = 0x7f0b0c9b;
  public static final int tvOuterUrl = 0x7f0b0c9c;
  public static final int tvPositionType = 0x7f0b0c9d;
  public static final int tvPositionValue = 0x7f0b0c9e;
  public static final int tvRealizedPnl = 0x7f0b0c9f;
  public static final int tvRealizedPnlLabel = 0x7f0b0ca0;
  public static final int tvSide = 0x7f0b0ca1;
  public static final int tvSubTitle = 0x7f0b0ca2;
  public static final int tvSymbolName = 0x7f0b0ca3;
  public static final int tvTime = 0x7f0b0ca4;
  public static final int tvTips = 0x7f0b0ca5;
  public static final int tvTitle = 0x7f0b0ca6;
  /**
   * Numbers in names sort character by character: tv_180 comes before tv_30, which comes before
   * tv_7, because '1' < '3' < '7'. The size of the number plays no part in the order.
   */
  public static final int tv_180_amount = 0x7f0b0ca7;
  public static final int tv_180_amount_unit = 0x7f0b0ca8;
  public static final int tv_180_pnl = 0x7f0b0ca9;
  public static final int tv_180_quote_change = 0x7f0b0caa;
  public static final int tv_30_day_rate = 0x7f0b0cab;
  public static final int tv_30_day_title = 0x7f0b0cac;
  public static final int tv_30_day_value = 0x7f0b0cad;
  public static final int tv_7_day_amount = 0x7f0b0cae;
  public static final int tv_7_day_amount_unit = 0x7f0b0caf;
  public static final int tv_7_day_quote_change = 0x7f0b0cb0;
  public static final int tv_7_day_rate = 0x7f0b0cb1;
  public static final int tv_7_day_title = 0x7f0b0cb2;
  public static final int tv_7_day_value = 0x7f0b0cb3;
  /**
   * tv_7_today_pnl (0x7f0b0cb4) follows the tv_7_day_ group because 'd' is below 't' at the sixth
   * character, so it sits apart from tv_180_pnl.
   */
  public static final int tv_7_today_pnl = 0x7f0b0cb4;
  /**
   * Digits sort below lowercase letters, so the first lettered tv_ name, tv_about_label, starts at
   * 0x7f0b0cb5, right after the last digit-led name.
   */
  public static final int tv_about_label = 0x7f0b0cb5;
  public static final int tv_about_version = 0x7f0b0cb6;
  public static final int tv_account = 0x7f0b0cb7;
  public static final int tv_account_equity_title = 0x7f0b0cb8;
  public static final int tv_account_equity_value = 0x7f0b0cb9;
  public static final int tv_account_equity_value_fiat = 0x7f0b0cba;
  public static final int tv_account_hint_left = 0x7f0b0cbb;
  public static final int tv_account_hint_right = 0x7f0b0cbc;
  public static final int tv_account_title = 0x7f0b0cbd;
  public static final int tv_action = 0x7f0b0cbe;
  public static final int tv_activation_price = 0x7f0b0cbf;
  public static final int tv_activity_price = 0x7f0b0cc0;
  public static final int tv_activity_price_tip = 0x7f0b0cc1;
  public static final int tv_add_photo = 0x7f0b0cc2;
  public static final int tv_add_position = 0x7f0b0cc3;
  public static final int tv_add_tips = 0x7f0b0cc4;
  public static final int tv_address = 0x7f0b0cc5;
  public static final int tv_address_content = 0x7f0b0cc6;
  /**
   * This last value is 0x7f0b0cc7 = 0x7f0b0af6 + 465, which matches its place as the 466th field.
   * The run has no gaps and no repeated values.
   */
  public static final int tv_address_title = 0x7f0b0cc7;
}
