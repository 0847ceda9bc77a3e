/*
 * Gives each view identifier name a fixed int so other code can refer to a view by constant
 * instead of by literal; radio_group, for example, is 0x7f0b092a, which prints as 2131429674 in
 * decimal logs. The class holds only public static final int fields, with no methods, no mutable
 * state and no field that reads another, so no call order matters. Names run in ASCII order, where
 * upper-case letters and the underscore rank ahead of lower-case letters, and each value is one
 * more than the value before it, from 0x7f0b092a to 0x7f0b0af5.
 */
package com.ixlatix.client;

/**
 * Declared final with no explicit constructor, so it gets the implicit public no-argument
 * constructor, yet an instance would carry nothing because every member is static; final also
 * stops any subclass from adding members under this type.
 */
public final class R$id {
    /**
     * Each field is a compile-time constant, being static, final and set from a literal, so the
     * Java compiler copies the number into every class that reads it rather than loading this
     * field at run time. A changed value here reaches a caller only when that caller is compiled
     * again, and the constant may serve as a case label in a switch over a view id.
     */
    public static final int radio_group = 0x7f0b092a;
    /**
     * radio_group_view is 0x7f0b092b, one above radio_group, so the two names are separate ids and
     * a lookup with one never returns the view whose id is the other.
     */
    public static final int radio_group_view = 0x7f0b092b;
    public static final int radio_sell = 0x7f0b092c;
    public static final int radio_text = 0x7f0b092d;
    /**
     * rate_tv (0x7f0b092e) and rate_txt (0x7f0b092f) differ by one and are not aliases, so a
     * lookup must use the exact spelling the view was given; using the wrong one still compiles
     * but finds a different view or none.
     */
    public static final int rate_tv = 0x7f0b092e;
    public static final int rate_txt = 0x7f0b092f;
    public static final int rates_set_content = 0x7f0b0930;
    public static final int ratio = 0x7f0b0931;
    public static final int rb_amount = 0x7f0b0932;
    public static final int rb_cost = 0x7f0b0933;
    public static final int rb_maker = 0x7f0b0934;
    public static final int rb_multi_asset = 0x7f0b0935;
    /**
     * Digit suffixes sort as text, not as numbers: '1' ranks below '5', so rb_proportion_10 lands
     * at 0x7f0b0937, between rb_proportion_1 at 0x7f0b0936 and rb_proportion_5 at 0x7f0b0938. Any
     * arithmetic that walks these three values in order would therefore visit 1, 10, 5.
     */
    public static final int rb_proportion_1 = 0x7f0b0936;
    public static final int rb_proportion_10 = 0x7f0b0937;
    public static final int rb_proportion_5 = 0x7f0b0938;
    public static final int rb_selected = 0x7f0b0939;
    public static final int rb_single_asset = 0x7f0b093a;
    public static final int rb_taker = 0x7f0b093b;
    public static final int read_state_icon = 0x7f0b093c;
    public static final int reason_radio_group = 0x7f0b093d;
    public static final int recent_day_pnl_container = 0x7f0b093e;
    public static final int recent_day_pnl_container_futures = 0x7f0b093f;
    public static final int recent_summary_vertical_mid = 0x7f0b0940;
    public static final int recharge = 0x7f0b0941;
    public static final int recharge_btn = 0x7f0b0942;
    public static final int recharge_forced_return_desc = 0x7f0b0943;
    public static final int rectangles = 0x7f0b0944;
    public static final int recycle_view = 0x7f0b0945;
    public static final int recycler = 0x7f0b0946;
    /**
     * Five near-identical recycler names are distinct ids: recycle_view 0x7f0b0945, recycler
     * 0x7f0b0946, recyclerView 0x7f0b0947, recycler_view 0x7f0b094a and recyclerview 0x7f0b094c,
     * with the task entries between them. The camel-case form sorts ahead because 'V' is below
     * '_', which is below 'v'.
     */
    public static final int recyclerView = 0x7f0b0947;
    public static final int recycler_task_coupon = 0x7f0b0948;
    public static final int recycler_tasks = 0x7f0b0949;
    public static final int recycler_view = 0x7f0b094a;
    public static final int recycler_view_notification = 0x7f0b094b;
    public static final int recyclerview = 0x7f0b094c;
    public static final int recyclerview_assets = 0x7f0b094d;
    public static final int recyclerview_coins = 0x7f0b094e;
    public static final int recyclerview_trade_pair_pnl = 0x7f0b094f;
    public static final int refresh = 0x7f0b0950;
    /**
     * refreshLayout (0x7f0b0951) and refresh_layout (0x7f0b0952) are two ids, not one; they differ
     * only in case and an underscore, so mixing them up between the lookup and the view compiles
     * without complaint.
     */
    public static final int refreshLayout = 0x7f0b0951;
    public static final int refresh_layout = 0x7f0b0952;
    public static final int register_layout = 0x7f0b0953;
    public static final int register_verification_layout = 0x7f0b0954;
    public static final int regular = 0x7f0b0955;
    public static final int remark_layout = 0x7f0b0956;
    public static final int reminder_and_marquee_layout = 0x7f0b0957;
    public static final int reminder_icon = 0x7f0b0958;
    public static final int reminder_layout = 0x7f0b0959;
    public static final int remote_video = 0x7f0b095a;
    public static final int remote_video_view = 0x7f0b095b;
    public static final int report_drawn = 0x7f0b095c;
    public static final int reset_btn = 0x7f0b095d;
    public static final int restart = 0x7f0b095e;
    public static final int restart_preview = 0x7f0b095f;
    /**
     * The trailing digits of result_item1 to result_item3 follow their values, 0x7f0b0960 to
     * 0x7f0b0962, because single digits sort the same as text and as numbers; the rb_proportion
     * entries show this stops holding once a suffix reaches two digits.
     */
    public static final int result_item1 = 0x7f0b0960;
    public static final int result_item2 = 0x7f0b0961;
    public static final int result_item3 = 0x7f0b0962;
    public static final int retry_button = 0x7f0b0963;
    public static final int return_scan_result = 0x7f0b0964;
    public static final int reverse = 0x7f0b0965;
    public static final int reverseSawtooth = 0x7f0b0966;
    public static final int rewards_block = 0x7f0b0967;
    public static final int rg_fee_calculate_select = 0x7f0b0968;
    public static final int rg_view = 0x7f0b0969;
    public static final int right = 0x7f0b096a;
    /**
     * rightToLeft at 0x7f0b096b sorts before the right_ entries while right_to_left at 0x7f0b0972
     * sorts after them, because 'T' ranks below '_'; the two are separate ids, seven apart.
     */
    public static final int rightToLeft = 0x7f0b096b;
    public static final int right_arrow_img = 0x7f0b096c;
    public static final int right_arrow_view = 0x7f0b096d;
    public static final int right_depth_linear = 0x7f0b096e;
    public static final int right_icon = 0x7f0b096f;
    public static final int right_side = 0x7f0b0970;
    public static final int right_sort_container = 0x7f0b0971;
    public static final int right_to_left = 0x7f0b0972;
    public static final int root = 0x7f0b0973;
    public static final int rootView = 0x7f0b0974;
    /**
     * root, rootView, root_layout and root_view take 0x7f0b0973 to 0x7f0b0976 in that order;
     * rootView and root_view read alike but are different integers, and the camel-case form again
     * sorts ahead of the underscore form.
     */
    public static final int root_layout = 0x7f0b0975;
    public static final int root_view = 0x7f0b0976;
    public static final int rotate_scroll_wheel = 0x7f0b0977;
    public static final int round_rect = 0x7f0b0978;
    public static final int rounded = 0x7f0b0979;
    public static final int rounded_rectangle = 0x7f0b097a;
    public static final int row = 0x7f0b097b;
    public static final int row_bonus = 0x7f0b097c;
    public static final int row_equity = 0x7f0b097d;
    public static final int row_index_key = 0x7f0b097e;
    public static final int row_last_bonus = 0x7f0b097f;
    /**
     * Every value in the class lies between 0x7f0b092a and 0x7f0b0af5, below the int maximum
     * 0x7fffffff, so each is a positive int and comparing ids as signed ints matches their hex
     * order.
     */
    public static final int row_marker_1 = 0x7f0b0980;
    public static final int row_marker_2 = 0x7f0b0981;
    public static final int row_marker_3 = 0x7f0b0982;
    public static final int row_marker_4 = 0x7f0b0983;
    public static final int row_reverse = 0x7f0b0984;
    public static final int row_wallet_balance = 0x7f0b0985;
    public static final int rtl = 0x7f0b0986;
    public static final int rv_address = 0x7f0b0987;
    public static final int rv_announcement = 0x7f0b0988;
    public static final int rv_contract_address = 0x7f0b0989;
    public static final int rv_country = 0x7f0b098a;
    public static final int rv_feature = 0x7f0b098b;
    public static final int rv_feature_edit = 0x7f0b098c;
    public static final int rv_fixed_earning = 0x7f0b098d;
    public static final int rv_flexible_earning = 0x7f0b098e;
    public static final int rv_gifts = 0x7f0b098f;
    public static final int rv_items = 0x7f0b0990;
    public static final int rv_list = 0x7f0b0991;
    public static final int rv_market_trends = 0x7f0b0992;
    public static final int rv_option_list = 0x7f0b0993;
    public static final int rv_order_book = 0x7f0b0994;
    public static final int rv_shimmer = 0x7f0b0995;
    public static final int rv_tools = 0x7f0b0996;
    public static final int rv_top = 0x7f0b0997;
    public static final int rv_widgets = 0x7f0b0998;
    public static final int sans = 0x7f0b0999;
    public static final int save_non_transition_alpha = 0x7f0b099a;
    public static final int save_overlay_view = 0x7f0b099b;
    public static final int sawtooth = 0x7f0b099c;
    public static final int scale = 0x7f0b099d;
    public static final int scale_scroll_wheel = 0x7f0b099e;
    public static final int screen = 0x7f0b099f;
    public static final int scroll = 0x7f0b09a0;
    public static final int scrollIndicatorDown = 0x7f0b09a1;
    public static final int scrollIndicatorUp = 0x7f0b09a2;
    /**
     * scrollView 0x7f0b09a3, scroll_view 0x7f0b09ab and scrollview 0x7f0b09ad are three separate
     * ids; the first two sit eight apart because every scroll_ name with a letter below 'v' after
     * the underscore sorts between them.
     */
    public static final int scrollView = 0x7f0b09a3;
    public static final int scroll_bottom_mask = 0x7f0b09a4;
    public static final int scroll_container = 0x7f0b09a5;
    public static final int scroll_data = 0x7f0b09a6;
    public static final int scroll_host_rank = 0x7f0b09a7;
    public static final int scroll_tags_layout = 0x7f0b09a8;
    public static final int scroll_top_mask = 0x7f0b09a9;
    public static final int scroll_tpsl_body = 0x7f0b09aa;
    public static final int scroll_view = 0x7f0b09ab;
    public static final int scrollable = 0x7f0b09ac;
    public static final int scrollview = 0x7f0b09ad;
    /**
     * The search_ run covers 0x7f0b09ae to 0x7f0b09bd, sixteen consecutive ids; search_empty and
     * search_empty_view are one apart and neither stands in for the other.
     */
    public static final int search_badge = 0x7f0b09ae;
    public static final int search_bar = 0x7f0b09af;
    public static final int search_button = 0x7f0b09b0;
    public static final int search_close_btn = 0x7f0b09b1;
    public static final int search_edit_frame = 0x7f0b09b2;
    public static final int search_empty = 0x7f0b09b3;
    public static final int search_empty_view = 0x7f0b09b4;
    public static final int search_go_btn = 0x7f0b09b5;
    public static final int search_history = 0x7f0b09b6;
    public static final int search_history_layout = 0x7f0b09b7;
    public static final int search_mag_icon = 0x7f0b09b8;
    public static final int search_number_setting = 0x7f0b09b9;
    public static final int search_plate = 0x7f0b09ba;
    public static final int search_record_view = 0x7f0b09bb;
    public static final int search_src_text = 0x7f0b09bc;
    public static final int search_voice_btn = 0x7f0b09bd;
    public static final int sec_view = 0x7f0b09be;
    public static final int secondTitle = 0x7f0b09bf;
    public static final int sector = 0x7f0b09c0;
    public static final int seekbar = 0x7f0b09c1;
    public static final int seekbar_value = 0x7f0b09c2;
    /**
     * The select_ names run from select_all_future_tv at 0x7f0b09c3 to select_unrealized_pnl_tv at
     * 0x7f0b09d2; selected and selection_type follow only afterwards because 'e' and 'i' both rank
     * above '_'.
     */
    public static final int select_all_future_tv = 0x7f0b09c3;
    public static final int select_before_month = 0x7f0b09c4;
    public static final int select_calender_group = 0x7f0b09c5;
    public static final int select_contract_open_unit = 0x7f0b09c6;
    public static final int select_dialog_listview = 0x7f0b09c7;
    public static final int select_entrust_limit_sub_type_sv = 0x7f0b09c8;
    public static final int select_next_month = 0x7f0b09c9;
    public static final int select_plan_entrust_type = 0x7f0b09ca;
    public static final int select_reminder_type = 0x7f0b09cb;
    public static final int select_tp_input_type = 0x7f0b09cc;
    public static final int select_track_order_type = 0x7f0b09cd;
    public static final int select_track_price_type = 0x7f0b09ce;
    public static final int select_trading_pair_tv = 0x7f0b09cf;
    public static final int select_trigger_price_type = 0x7f0b09d0;
    public static final int select_type = 0x7f0b09d1;
    public static final int select_unrealized_pnl_tv = 0x7f0b09d2;
    public static final int selected = 0x7f0b09d3;
    public static final int selection_type = 0x7f0b09d4;
    public static final int selector_interval = 0x7f0b09d5;
    public static final int selector_top_account = 0x7f0b09d6;
    public static final int selector_top_holding = 0x7f0b09d7;
    public static final int selector_view = 0x7f0b09d8;
    public static final int send_code = 0x7f0b09d9;
    public static final int serif = 0x7f0b09da;
    public static final int set_face_sw = 0x7f0b09db;
    public static final int shape_close_price = 0x7f0b09dc;
    public static final int shape_currency_price = 0x7f0b09dd;
    public static final int shape_recharge = 0x7f0b09de;
    public static final int shape_symbol = 0x7f0b09df;
    /**
     * shareInfoSelectLayout at 0x7f0b09e0 sorts ahead of sharedData at 0x7f0b09e1 because
     * upper-case 'I' is below lower-case 'd'.
     */
    public static final int shareInfoSelectLayout = 0x7f0b09e0;
    public static final int sharedData = 0x7f0b09e1;
    public static final int sharedValueSet = 0x7f0b09e2;
    public static final int sharedValueUnset = 0x7f0b09e3;
    public static final int shimmer_features_label = 0x7f0b09e4;
    public static final int shimmer_features_top_label = 0x7f0b09e5;
    public static final int shimmer_layout = 0x7f0b09e6;
    public static final int short_recycler_view = 0x7f0b09e7;
    public static final int shortcut = 0x7f0b09e8;
    public static final int showCustom = 0x7f0b09e9;
    public static final int showHome = 0x7f0b09ea;
    public static final int showTitle = 0x7f0b09eb;
    public static final int show_all_tv = 0x7f0b09ec;
    public static final int side_bar = 0x7f0b09ed;
    public static final int sign_up_btn = 0x7f0b09ee;
    public static final int sign_up_tip_tv = 0x7f0b09ef;
    public static final int simple_leverage_top_view = 0x7f0b09f0;
    public static final int simple_leverage_tv = 0x7f0b09f1;
    public static final int simple_loading_image = 0x7f0b09f2;
    public static final int simple_margin_mode_progress = 0x7f0b09f3;
    public static final int simple_margin_mode_tv = 0x7f0b09f4;
    public static final int simple_open_type_progress = 0x7f0b09f5;
    public static final int simplified_list_checkbox = 0x7f0b09f6;
    public static final int sin = 0x7f0b09f7;
    public static final int single_asset_margin = 0x7f0b09f8;
    /**
     * The siv_ entries are seven consecutive ids, 0x7f0b09f9 to 0x7f0b09ff, so siv_total_supply
     * holds the last value before the low hex digits roll from 0x9ff to 0xa00.
     */
    public static final int siv_circulating_supply = 0x7f0b09f9;
    public static final int siv_issue_price = 0x7f0b09fa;
    public static final int siv_issue_time = 0x7f0b09fb;
    public static final int siv_market_cap = 0x7f0b09fc;
    public static final int siv_max_supply = 0x7f0b09fd;
    public static final int siv_rank = 0x7f0b09fe;
    public static final int siv_total_supply = 0x7f0b09ff;
    /**
     * size0 is 0x7f0b0a00, exactly one above siv_total_supply; the carry into the next hex digit
     * is ordinary counting and marks no boundary between groups.
     */
    public static final int size0 = 0x7f0b0a00;
    public static final int size1 = 0x7f0b0a01;
    public static final int size2 = 0x7f0b0a02;
    public static final int size3 = 0x7f0b0a03;
    /**
     * The skeleton_ names form the longest run outside the sns_ block, sixty-six ids from
     * 0x7f0b0a04 to 0x7f0b0a45, grouped by the word after the prefix (earn, futures, overview,
     * spot) and sorted within each group.
     */
    public static final int skeleton_assets = 0x7f0b0a04;
    public static final int skeleton_container = 0x7f0b0a05;
    public static final int skeleton_earn_balance = 0x7f0b0a06;
    public static final int skeleton_earn_btn_left = 0x7f0b0a07;
    public static final int skeleton_earn_btn_right = 0x7f0b0a08;
    public static final int skeleton_earn_card = 0x7f0b0a09;
    public static final int skeleton_earn_card_guideline = 0x7f0b0a0a;
    public static final int skeleton_earn_card_left_bottom = 0x7f0b0a0b;
    public static final int skeleton_earn_card_left_top = 0x7f0b0a0c;
    public static final int skeleton_earn_card_right_bottom = 0x7f0b0a0d;
    public static final int skeleton_earn_card_right_top = 0x7f0b0a0e;
    public static final int skeleton_earn_fiat = 0x7f0b0a0f;
    /**
     * The row digit sorts before the side, so row1_left, row1_right, row2_left and onward
     * alternate left and right; skeleton_earn_row1_left is 0x7f0b0a10 and skeleton_earn_row4_right
     * is 0x7f0b0a17, eight ids in all.
     */
    public static final int skeleton_earn_row1_left = 0x7f0b0a10;
    public static final int skeleton_earn_row1_right = 0x7f0b0a11;
    public static final int skeleton_earn_row2_left = 0x7f0b0a12;
    public static final int skeleton_earn_row2_right = 0x7f0b0a13;
    public static final int skeleton_earn_row3_left = 0x7f0b0a14;
    public static final int skeleton_earn_row3_right = 0x7f0b0a15;
    public static final int skeleton_earn_row4_left = 0x7f0b0a16;
    public static final int skeleton_earn_row4_right = 0x7f0b0a17;
    public static final int skeleton_earn_tab_left = 0x7f0b0a18;
    public static final int skeleton_earn_tab_right = 0x7f0b0a19;
    public static final int skeleton_earn_title = 0x7f0b0a1a;
    public static final int skeleton_futures_balance = 0x7f0b0a1b;
    public static final int skeleton_futures_card_guideline = 0x7f0b0a1c;
    /**
     * The futures card names use r1 and r2 rather than row1 and row2, and only r1 has all four
     * corners; r2 has just left_top, at 0x7f0b0a21.
     */
    public static final int skeleton_futures_card_r1_left_bottom = 0x7f0b0a1d;
    public static final int skeleton_futures_card_r1_left_top = 0x7f0b0a1e;
    public static final int skeleton_futures_card_r1_right_bottom = 0x7f0b0a1f;
    public static final int skeleton_futures_card_r1_right_top = 0x7f0b0a20;
    public static final int skeleton_futures_card_r2_left_top = 0x7f0b0a21;
    public static final int skeleton_futures_fiat1 = 0x7f0b0a22;
    public static final int skeleton_futures_header_icon = 0x7f0b0a23;
    public static final int skeleton_futures_line2 = 0x7f0b0a24;
    public static final int skeleton_futures_line3 = 0x7f0b0a25;
    public static final int skeleton_futures_pair_icon = 0x7f0b0a26;
    public static final int skeleton_futures_section_icon = 0x7f0b0a27;
    public static final int skeleton_futures_section_title = 0x7f0b0a28;
    public static final int skeleton_futures_title = 0x7f0b0a29;
    public static final int skeleton_overview_balance = 0x7f0b0a2a;
    public static final int skeleton_overview_chart = 0x7f0b0a2b;
    public static final int skeleton_overview_fiat = 0x7f0b0a2c;
    public static final int skeleton_overview_row1_icon = 0x7f0b0a2d;
    public static final int skeleton_overview_row1_right_top = 0x7f0b0a2e;
    public static final int skeleton_overview_row2_icon = 0x7f0b0a2f;
    public static final int skeleton_overview_row2_right_top = 0x7f0b0a30;
    public static final int skeleton_overview_row3_icon = 0x7f0b0a31;
    public static final int skeleton_overview_row3_left_top = 0x7f0b0a32;
    public static final int skeleton_overview_row3_right_top = 0x7f0b0a33;
    public static final int skeleton_overview_title = 0x7f0b0a34;
    public static final int skeleton_spot_balance = 0x7f0b0a35;
    public static final int skeleton_spot_fiat1 = 0x7f0b0a36;
    public static final int skeleton_spot_header_icon = 0x7f0b0a37;
    public static final int skeleton_spot_line2 = 0x7f0b0a38;
    public static final int skeleton_spot_line3 = 0x7f0b0a39;
    public static final int skeleton_spot_row1_icon = 0x7f0b0a3a;
    public static final int skeleton_spot_row1_left_top = 0x7f0b0a3b;
    public static final int skeleton_spot_row1_right_top = 0x7f0b0a3c;
    public static final int skeleton_spot_row2_icon = 0x7f0b0a3d;
    public static final int skeleton_spot_row2_left_top = 0x7f0b0a3e;
    public static final int skeleton_spot_row2_right_top = 0x7f0b0a3f;
    public static final int skeleton_spot_row3_icon = 0x7f0b0a40;
    public static final int skeleton_spot_row3_left_top = 0x7f0b0a41;
    public static final int skeleton_spot_row3_right_top = 0x7f0b0a42;
    public static final int skeleton_spot_section_icon = 0x7f0b0a43;
    public static final int skeleton_spot_section_title = 0x7f0b0a44;
    public static final int skeleton_spot_title = 0x7f0b0a45;
    /**
     * skip, skipCollapsed and skipped are consecutive ids, 0x7f0b0a46 to 0x7f0b0a48; 'C' ranks
     * below 'p', so the camel-case name sits between the two lower-case ones.
     */
    public static final int skip = 0x7f0b0a46;
    public static final int skipCollapsed = 0x7f0b0a47;
    public static final int skipped = 0x7f0b0a48;
    public static final int sl_bubble = 0x7f0b0a49;
    public static final int sl_trigger_placeholder = 0x7f0b0a4a;
    public static final int slide = 0x7f0b0a4b;
    public static final int slider_bar = 0x7f0b0a4c;
    public static final int slider_quantity = 0x7f0b0a4d;
    public static final int small = 0x7f0b0a4e;
    public static final int small_banner_img = 0x7f0b0a4f;
    public static final int smart = 0x7f0b0a50;
    public static final int smart_refresh_layout = 0x7f0b0a51;
    public static final int smart_tablayout = 0x7f0b0a52;
    public static final int smooth = 0x7f0b0a53;
    public static final int sms_hint_tv = 0x7f0b0a54;
    public static final int sms_verify_view = 0x7f0b0a55;
    /**
     * snackbar_action and snackbar_text are one apart, 0x7f0b0a56 and 0x7f0b0a57, and like every
     * field here they are plain ints with no tie to the kind of view they name.
     */
    public static final int snackbar_action = 0x7f0b0a56;
    public static final int snackbar_text = 0x7f0b0a57;
    public static final int snap = 0x7f0b0a58;
    public static final int snapMargins = 0x7f0b0a59;
    /**
     * The sns_ block starts here and runs to the last field: 156 ids from 0x7f0b0a5a to
     * 0x7f0b0af5, kept contiguous because they share the prefix.
     */
    public static final int sns_auto_manual = 0x7f0b0a5a;
    public static final int sns_auto_manual_switch = 0x7f0b0a5b;
    public static final int sns_autocapture_hint = 0x7f0b0a5c;
    public static final int sns_autocapture_hint_container = 0x7f0b0a5d;
    public static final int sns_autocapture_hint_old = 0x7f0b0a5e;
    public static final int sns_barrier_end = 0x7f0b0a5f;
    public static final int sns_barrier_start = 0x7f0b0a60;
    public static final int sns_barrier_switch = 0x7f0b0a61;
    public static final int sns_below_image_content = 0x7f0b0a62;
    public static final int sns_bg_file_item = 0x7f0b0a63;
    public static final int sns_bottom_sheet = 0x7f0b0a64;
    public static final int sns_bottomsheet_toolbar = 0x7f0b0a65;
    public static final int sns_brief_details = 0x7f0b0a66;
    public static final int sns_button = 0x7f0b0a67;
    /**
     * sns_button and sns_button1 to sns_button3 take 0x7f0b0a67 to 0x7f0b0a6a; the bare name comes
     * first because a string that is a prefix of another ranks ahead of it, and sns_button_close
     * follows the digits because '_' is above '3'.
     */
    public static final int sns_button1 = 0x7f0b0a68;
    public static final int sns_button2 = 0x7f0b0a69;
    public static final int sns_button3 = 0x7f0b0a6a;
    public static final int sns_button_close = 0x7f0b0a6b;
    public static final int sns_button_option = 0x7f0b0a6c;
    public static final int sns_buttons_container = 0x7f0b0a6d;
    public static final int sns_camera = 0x7f0b0a6e;
    public static final int sns_camera_background = 0x7f0b0a6f;
    public static final int sns_camera_preview = 0x7f0b0a70;
    public static final int sns_camera_preview_container = 0x7f0b0a71;
    public static final int sns_center_screen = 0x7f0b0a72;
    public static final int sns_checkbox = 0x7f0b0a73;
    public static final int sns_checkbox_user_consent = 0x7f0b0a74;
    public static final int sns_checkgroup = 0x7f0b0a75;
    public static final int sns_child_content = 0x7f0b0a76;
    public static final int sns_complete_icon = 0x7f0b0a77;
    public static final int sns_confirm = 0x7f0b0a78;
    public static final int sns_container = 0x7f0b0a79;
    public static final int sns_content = 0x7f0b0a7a;
    public static final int sns_content_icon = 0x7f0b0a7b;
    public static final int sns_continue = 0x7f0b0a7c;
    public static final int sns_counter = 0x7f0b0a7d;
    public static final int sns_country_field = 0x7f0b0a7e;
    public static final int sns_country_selector = 0x7f0b0a7f;
    public static final int sns_country_title = 0x7f0b0a80;
    public static final int sns_custom_view = 0x7f0b0a81;
    public static final int sns_dark_overlay = 0x7f0b0a82;
    public static final int sns_data_bool = 0x7f0b0a83;
    /**
     * sns_data_date (0x7f0b0a84) precedes sns_data_datetime (0x7f0b0a85) by the same prefix rule,
     * so the two are adjacent but still separate ids.
     */
    public static final int sns_data_date = 0x7f0b0a84;
    public static final int sns_data_datetime = 0x7f0b0a85;
    public static final int sns_data_file = 0x7f0b0a86;
    public static final int sns_debug = 0x7f0b0a87;
    public static final int sns_debug_info = 0x7f0b0a88;
    public static final int sns_debug_info_right = 0x7f0b0a89;
    public static final int sns_description = 0x7f0b0a8a;
    /**
     * sns_description, sns_description_1 and sns_description_2 are three ids, 0x7f0b0a8a to
     * 0x7f0b0a8c; the unnumbered name shares its value with neither numbered one.
     */
    public static final int sns_description_1 = 0x7f0b0a8b;
    public static final int sns_description_2 = 0x7f0b0a8c;
    public static final int sns_divider = 0x7f0b0a8d;
    public static final int sns_doc_bounds_confidence = 0x7f0b0a8e;
    public static final int sns_doc_detection_result = 0x7f0b0a8f;
    public static final int sns_document = 0x7f0b0a90;
    public static final int sns_documents_empty = 0x7f0b0a91;
    public static final int sns_documents_title = 0x7f0b0a92;
    public static final int sns_done = 0x7f0b0a93;
    public static final int sns_editor = 0x7f0b0a94;
    public static final int sns_editor_layout = 0x7f0b0a95;
    public static final int sns_eid_bottom_sheet = 0x7f0b0a96;
    public static final int sns_email = 0x7f0b0a97;
    public static final int sns_email_id = 0x7f0b0a98;
    public static final int sns_end_container = 0x7f0b0a99;
    public static final int sns_end_icon = 0x7f0b0a9a;
    public static final int sns_error = 0x7f0b0a9b;
    public static final int sns_error_bottom_sheet = 0x7f0b0a9c;
    public static final int sns_error_icon = 0x7f0b0a9d;
    public static final int sns_error_subtitle = 0x7f0b0a9e;
    public static final int sns_error_title = 0x7f0b0a9f;
    public static final int sns_esign_bottom_progress_bar = 0x7f0b0aa0;
    public static final int sns_esign_bottom_sheet = 0x7f0b0aa1;
    public static final int sns_example = 0x7f0b0aa2;
    public static final int sns_face_view = 0x7f0b0aa3;
    public static final int sns_file_error = 0x7f0b0aa4;
    public static final int sns_file_item = 0x7f0b0aa5;
    public static final int sns_flag = 0x7f0b0aa6;
    public static final int sns_footer = 0x7f0b0aa7;
    public static final int sns_form_container = 0x7f0b0aa8;
    public static final int sns_form_placeholder = 0x7f0b0aa9;
    public static final int sns_fragment_content = 0x7f0b0aaa;
    public static final int sns_frame = 0x7f0b0aab;
    public static final int sns_frame_border = 0x7f0b0aac;
    public static final int sns_frame_container = 0x7f0b0aad;
    public static final int sns_frame_mask = 0x7f0b0aae;
    public static final int sns_frame_popup_hint_container = 0x7f0b0aaf;
    public static final int sns_frame_with_background = 0x7f0b0ab0;
    public static final int sns_gallery = 0x7f0b0ab1;
    public static final int sns_good_photo_confidence = 0x7f0b0ab2;
    /**
     * The three sns_guideline_ ids run center, end, start, 0x7f0b0ab3 to 0x7f0b0ab5, which is
     * alphabetical order and says nothing about where each sits on screen.
     */
    public static final int sns_guideline_center = 0x7f0b0ab3;
    public static final int sns_guideline_end = 0x7f0b0ab4;
    public static final int sns_guideline_start = 0x7f0b0ab5;
    public static final int sns_helper = 0x7f0b0ab6;
    public static final int sns_helper_brief = 0x7f0b0ab7;
    public static final int sns_helper_details = 0x7f0b0ab8;
    public static final int sns_helper_details_frame = 0x7f0b0ab9;
    public static final int sns_helper_title = 0x7f0b0aba;
    public static final int sns_hint = 0x7f0b0abb;
    public static final int sns_icon = 0x7f0b0abc;
    public static final int sns_id_flow = 0x7f0b0abd;
    public static final int sns_iddoc = 0x7f0b0abe;
    public static final int sns_image = 0x7f0b0abf;
    public static final int sns_image_view = 0x7f0b0ac0;
    public static final int sns_info = 0x7f0b0ac1;
    public static final int sns_instructions = 0x7f0b0ac2;
    public static final int sns_intro_content = 0x7f0b0ac3;
    public static final int sns_item_end_icon = 0x7f0b0ac4;
    public static final int sns_item_start_icon = 0x7f0b0ac5;
    public static final int sns_item_subtitle = 0x7f0b0ac6;
    public static final int sns_item_title = 0x7f0b0ac7;
    public static final int sns_item_title_placeholder = 0x7f0b0ac8;
    public static final int sns_label = 0x7f0b0ac9;
    public static final int sns_label_container = 0x7f0b0aca;
    public static final int sns_label_icon = 0x7f0b0acb;
    public static final int sns_language_section_title = 0x7f0b0acc;
    public static final int sns_list = 0x7f0b0acd;
    public static final int sns_liveness_status_subtitle = 0x7f0b0ace;
    public static final int sns_liveness_status_title = 0x7f0b0acf;
    public static final int sns_otp_error = 0x7f0b0ad0;
    public static final int sns_overlay = 0x7f0b0ad1;
    public static final int sns_pager = 0x7f0b0ad2;
    public static final int sns_phone = 0x7f0b0ad3;
    public static final int sns_phone_container = 0x7f0b0ad4;
    public static final int sns_phone_id = 0x7f0b0ad5;
    public static final int sns_photo = 0x7f0b0ad6;
    public static final int sns_photo_preview = 0x7f0b0ad7;
    public static final int sns_photos = 0x7f0b0ad8;
    public static final int sns_picker_progress = 0x7f0b0ad9;
    public static final int sns_pin_code = 0x7f0b0ada;
    public static final int sns_pin_error = 0x7f0b0adb;
    public static final int sns_placeholder = 0x7f0b0adc;
    public static final int sns_player = 0x7f0b0add;
    public static final int sns_player_container = 0x7f0b0ade;
    public static final int sns_popup_hint_container_background = 0x7f0b0adf;
    public static final int sns_powered = 0x7f0b0ae0;
    public static final int sns_preview_content = 0x7f0b0ae1;
    public static final int sns_primary_button = 0x7f0b0ae2;
    public static final int sns_primary_button_progress = 0x7f0b0ae3;
    public static final int sns_progress = 0x7f0b0ae4;
    public static final int sns_progress_bar = 0x7f0b0ae5;
    public static final int sns_progress_bg = 0x7f0b0ae6;
    public static final int sns_progress_text = 0x7f0b0ae7;
    public static final int sns_radio_button = 0x7f0b0ae8;
    public static final int sns_radiogroup = 0x7f0b0ae9;
    public static final int sns_reading_progress = 0x7f0b0aea;
    public static final int sns_resend_verification_code = 0x7f0b0aeb;
    /**
     * sns_rotate_ccw is 0x7f0b0aec and sns_rotate_cw is 0x7f0b0aed because 'c' ranks below 'w';
     * sns_rotation_buttons comes next since after "rotat" the 'i' ranks above the 'e'.
     */
    public static final int sns_rotate_ccw = 0x7f0b0aec;
    public static final int sns_rotate_cw = 0x7f0b0aed;
    public static final int sns_rotation_buttons = 0x7f0b0aee;
    public static final int sns_save_frame = 0x7f0b0aef;
    public static final int sns_scroller = 0x7f0b0af0;
    public static final int sns_secondary_button = 0x7f0b0af1;
    public static final int sns_skip = 0x7f0b0af2;
    public static final int sns_start_icon = 0x7f0b0af3;
    public static final int sns_status = 0x7f0b0af4;
    /**
     * sns_status_comment holds the highest value in the class, 0x7f0b0af5, which is 2131430133 in
     * decimal; with radio_group at 0x7f0b092a the whole range spans 460 ids.
     */
    public static final int sns_status_comment = 0x7f0b0af5;
}
