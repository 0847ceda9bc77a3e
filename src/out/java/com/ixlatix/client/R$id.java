/*
 * Defines 472 named int constants, one per identifier, that other code can pass wherever an int
 * identifier is expected and then compare by value. Each value shares the upper half 0x7f0b, and
 * the lower half runs without gaps from 0x0752 to 0x0929, rising by one per field in declaration
 * order. Fields are declared in ascending byte order of their names, so the order of the names and
 * the numeric order of the values always agree. The class has no methods and no mutable state, so
 * no call order applies and nothing is shared beyond the fixed values.
 */
package com.ixlatix.client;

/**
 * The class is final and declares no constructor, so it has only the implicit public no-argument
 * constructor, and an instance would hold nothing because every member is static; callers read the
 * fields through the class name. Each field is static, final, primitive and set from a literal,
 * which makes it a constant variable usable as a switch case label. The values strictly increase,
 * so no two are equal, and a switch that lists several of these fields never has duplicate labels.
 */
public final class R$id {
  /**
   * This is the lowest value in the class: 0x7f0b0752 is 2131429202 in decimal, and its top byte
   * 0x7f leaves the int sign bit clear. Every value up to 0x7f0b0929 (2131429673) is therefore
   * positive, so signed and unsigned comparisons of these ids give the same order. Each later
   * field equals this value plus its zero-based position, so radio_buy at position 471 is
   * 0x7f0b0752 + 0x1d7 = 0x7f0b0929.
   */
  public static final int level_3_tab_layout = 0x7f0b0752;

  public static final int lever_seek_bar = 0x7f0b0753;

  public static final int leverage_mode_progress = 0x7f0b0754;

  public static final int leverage_tv = 0x7f0b0755;

  public static final int life_cycle_util_tag = 0x7f0b0756;

  public static final int light = 0x7f0b0757;

  public static final int limit_commission = 0x7f0b0758;

  public static final int lin_bottom = 0x7f0b0759;

  public static final int line = 0x7f0b075a;

  /**
   * line1 sorts ahead of line_1_2 because the digit '1' (0x31) is lower than '_' (0x5f) at the
   * fifth character. Digits therefore precede underscores at the same position, which is why line1
   * and line3 take 0x7f0b075b and 0x7f0b075c before line_1_2 takes 0x7f0b075d. The bare name line,
   * at 0x7f0b075a, comes first of all because it is a prefix of the others.
   */
  public static final int line1 = 0x7f0b075b;

  public static final int line3 = 0x7f0b075c;

  public static final int line_1_2 = 0x7f0b075d;

  public static final int line_2_3 = 0x7f0b075e;

  public static final int line_7_180_pnl = 0x7f0b075f;

  public static final int line_chart = 0x7f0b0760;

  public static final int line_chart_large = 0x7f0b0761;

  public static final int line_chart_small = 0x7f0b0762;

  public static final int line_size_item = 0x7f0b0763;

  public static final int line_size_preview = 0x7f0b0764;

  public static final int line_size_preview_more = 0x7f0b0765;

  public static final int line_style_item = 0x7f0b0766;

  public static final int line_style_preview = 0x7f0b0767;

  public static final int line_style_preview_more = 0x7f0b0768;

  public static final int line_today_7_day_pnl = 0x7f0b0769;

  public static final int linear = 0x7f0b076a;

  public static final int linear_no_data = 0x7f0b076b;

  public static final int linear_price_sort_down = 0x7f0b076c;

  public static final int linear_rate_sort_up = 0x7f0b076d;

  public static final int linear_search = 0x7f0b076e;

  public static final int linear_status = 0x7f0b076f;

  /**
   * listMode follows linear_status because "lin" and "lis" first differ at the third character,
   * and 'n' is lower than 's'. Mixed-case names are not kept apart from the snake-case ones; both
   * kinds are merged into one byte-ordered run.
   */
  public static final int listMode = 0x7f0b0770;

  public static final int list_empty = 0x7f0b0771;

  public static final int list_item = 0x7f0b0772;

  public static final int list_item_assets_contract = 0x7f0b0773;

  public static final int list_item_assets_contract_multi = 0x7f0b0774;

  /**
   * ll_alter_leverage follows list_item_assets_contract_multi because 'l' (0x6c) is higher than
   * 'i' (0x69) at the second character. The seven ll_ fields then fill 0x7f0b0775 through
   * 0x7f0b077b as a single block.
   */
  public static final int ll_alter_leverage = 0x7f0b0775;

  public static final int ll_bottom = 0x7f0b0776;

  public static final int ll_bubble_container = 0x7f0b0777;

  public static final int ll_desc_1 = 0x7f0b0778;

  public static final int ll_desc_2 = 0x7f0b0779;

  public static final int ll_interval = 0x7f0b077a;

  public static final int ll_rank_root = 0x7f0b077b;

  public static final int load_more_load_end_view = 0x7f0b077c;

  public static final int load_more_load_fail_view = 0x7f0b077d;

  public static final int load_more_loading_view = 0x7f0b077e;

  public static final int loading = 0x7f0b077f;

  public static final int loading_anim_view = 0x7f0b0780;

  public static final int loading_empty_root_view = 0x7f0b0781;

  public static final int loading_progress = 0x7f0b0782;

  public static final int loading_text = 0x7f0b0783;

  public static final int loading_view = 0x7f0b0784;

  public static final int local_video_section = 0x7f0b0785;

  public static final int local_video_view = 0x7f0b0786;

  public static final int locale = 0x7f0b0787;

  public static final int lock_sys_placard_tv = 0x7f0b0788;

  public static final int login_pwd_edt = 0x7f0b0789;

  public static final int login_synchronize_tip_txt = 0x7f0b078a;

  public static final int lottie = 0x7f0b078b;

  public static final int lottie_earn = 0x7f0b078c;

  public static final int lottie_layer_name = 0x7f0b078d;

  public static final int lottie_share = 0x7f0b078e;

  public static final int ltr = 0x7f0b078f;

  public static final int m3_side_sheet = 0x7f0b0790;

  public static final int maf_base_content = 0x7f0b0791;

  public static final int maf_base_tips = 0x7f0b0792;

  public static final int mail_hint_tv = 0x7f0b0793;

  public static final int mail_verify_view = 0x7f0b0794;

  public static final int main = 0x7f0b0795;

  public static final int main_content = 0x7f0b0796;

  public static final int main_layout = 0x7f0b0797;

  public static final int main_view = 0x7f0b0798;

  public static final int maintenance = 0x7f0b0799;

  public static final int margeview = 0x7f0b079a;

  public static final int margin = 0x7f0b079b;

  /**
   * marginBottom through marginTop (0x7f0b079c to 0x7f0b079f) come before margin_mode_progress at
   * 0x7f0b07a0. This happens because uppercase letters (0x41 to 0x5a) are all lower than '_'
   * (0x5f). The same rule puts maxHeight and maxWidth ahead of max_open_view further down.
   */
  public static final int marginBottom = 0x7f0b079c;

  public static final int marginLeft = 0x7f0b079d;

  public static final int marginRight = 0x7f0b079e;

  public static final int marginTop = 0x7f0b079f;

  public static final int margin_mode_progress = 0x7f0b07a0;

  public static final int margin_mode_switch_view = 0x7f0b07a1;

  public static final int margin_mode_tip = 0x7f0b07a2;

  public static final int margin_mode_tv = 0x7f0b07a3;

  public static final int market_price_commission_txt = 0x7f0b07a4;

  public static final int market_price_max_openable_tv = 0x7f0b07a5;

  public static final int market_sort_view = 0x7f0b07a6;

  public static final int market_tab_view = 0x7f0b07a7;

  public static final int markwon_drawables_scheduler = 0x7f0b07a8;

  /**
   * This name has markwon_drawables_scheduler as a prefix, so it sorts directly after it, and the
   * two values differ by one: 0x7f0b07a8 and 0x7f0b07a9. A shorter name that is a prefix of a
   * longer one always takes the lower value here.
   */
  public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0b07a9;

  public static final int marquee = 0x7f0b07aa;

  public static final int marquee_layout = 0x7f0b07ab;

  public static final int marquee_news = 0x7f0b07ac;

  public static final int marquee_view_more = 0x7f0b07ad;

  public static final int marquee_view_text = 0x7f0b07ae;

  public static final int marquee_view_text_parent = 0x7f0b07af;

  public static final int maskView = 0x7f0b07b0;

  public static final int masked = 0x7f0b07b1;

  public static final int match_constraint = 0x7f0b07b2;

  public static final int match_parent = 0x7f0b07b3;

  public static final int material_clock_display = 0x7f0b07b4;

  public static final int material_clock_display_and_toggle = 0x7f0b07b5;

  public static final int material_clock_face = 0x7f0b07b6;

  public static final int material_clock_hand = 0x7f0b07b7;

  public static final int material_clock_level = 0x7f0b07b8;

  public static final int material_clock_period_am_button = 0x7f0b07b9;

  public static final int material_clock_period_pm_button = 0x7f0b07ba;

  public static final int material_clock_period_toggle = 0x7f0b07bb;

  public static final int material_hour_text_input = 0x7f0b07bc;

  public static final int material_hour_tv = 0x7f0b07bd;

  public static final int material_label = 0x7f0b07be;

  public static final int material_minute_text_input = 0x7f0b07bf;

  public static final int material_minute_tv = 0x7f0b07c0;

  public static final int material_textinput_timepicker = 0x7f0b07c1;

  public static final int material_timepicker_cancel_button = 0x7f0b07c2;

  public static final int material_timepicker_container = 0x7f0b07c3;

  public static final int material_timepicker_mode_button = 0x7f0b07c4;

  public static final int material_timepicker_ok_button = 0x7f0b07c5;

  public static final int material_timepicker_view = 0x7f0b07c6;

  public static final int material_value_index = 0x7f0b07c7;

  public static final int matrix = 0x7f0b07c8;

  public static final int maxHeight = 0x7f0b07c9;

  public static final int maxWidth = 0x7f0b07ca;

  public static final int max_open_view = 0x7f0b07cb;

  public static final int mcv_pager = 0x7f0b07cc;

  public static final int media_actions = 0x7f0b07cd;

  public static final int media_controller_compat_view_tag = 0x7f0b07ce;

  public static final int medium = 0x7f0b07cf;

  public static final int memo_group = 0x7f0b07d0;

  public static final int memo_hint_txt = 0x7f0b07d1;

  public static final int memo_txt = 0x7f0b07d2;

  public static final int menu_action = 0x7f0b07d3;

  public static final int menu_add = 0x7f0b07d4;

  public static final int menu_cancel = 0x7f0b07d5;

  public static final int menu_close = 0x7f0b07d6;

  public static final int menu_confirm = 0x7f0b07d7;

  public static final int menu_crop = 0x7f0b07d8;

  public static final int menu_filter = 0x7f0b07d9;

  public static final int menu_help = 0x7f0b07da;

  public static final int menu_history = 0x7f0b07db;

  public static final int menu_info = 0x7f0b07dc;

  public static final int menu_internal_clean = 0x7f0b07dd;

  public static final int menu_loader = 0x7f0b07de;

  public static final int menu_order_history = 0x7f0b07df;

  public static final int menu_picture = 0x7f0b07e0;

  public static final int menu_service = 0x7f0b07e1;

  /**
   * menu_setting is at position 144 counting from zero, and 0x7f0b0752 + 144 (0x90) gives the
   * 0x7f0b07e2 written here. The same sum recovers any field's value from its position and the
   * reverse, which is useful when matching a raw number seen at run time back to a name.
   */
  public static final int menu_setting = 0x7f0b07e2;

  public static final int menu_setting_letter = 0x7f0b07e3;

  public static final int menu_share = 0x7f0b07e4;

  public static final int menu_transfer = 0x7f0b07e5;

  public static final int menu_user_switch = 0x7f0b07e6;

  public static final int message = 0x7f0b07e7;

  public static final int message_close_icon = 0x7f0b07e8;

  public static final int message_content = 0x7f0b07e9;

  public static final int message_start_icon = 0x7f0b07ea;

  public static final int message_title = 0x7f0b07eb;

  /**
   * metricsDelegator precedes metricsStateHolder because 'D' (0x44) is lower than 'S' (0x53) at
   * the eighth character. Uppercase letters are compared by their own codes, the same as every
   * other character.
   */
  public static final int metricsDelegator = 0x7f0b07ec;

  public static final int metricsStateHolder = 0x7f0b07ed;

  public static final int middle = 0x7f0b07ee;

  public static final int middle_guide_line = 0x7f0b07ef;

  public static final int middle_line = 0x7f0b07f0;

  public static final int middle_space = 0x7f0b07f1;

  /**
   * minHeight follows middle_space because "mid" and "min" first differ at the third character,
   * and 'd' is lower than 'n'. Once a differing character is found, the remaining length of either
   * name does not affect the order.
   */
  public static final int minHeight = 0x7f0b07f2;

  public static final int minWidth = 0x7f0b07f3;

  public static final int mini = 0x7f0b07f4;

  public static final int mobile_edit = 0x7f0b07f5;

  public static final int module = 0x7f0b07f6;

  public static final int module_item1 = 0x7f0b07f7;

  public static final int module_item2 = 0x7f0b07f8;

  public static final int module_item3 = 0x7f0b07f9;

  public static final int monospace = 0x7f0b07fa;

  public static final int month_grid = 0x7f0b07fb;

  public static final int month_navigation_bar = 0x7f0b07fc;

  public static final int month_navigation_fragment_toggle = 0x7f0b07fd;

  public static final int month_navigation_next = 0x7f0b07fe;

  public static final int month_navigation_previous = 0x7f0b07ff;

  /**
   * month_title at 0x7f0b0800 directly follows month_navigation_previous at 0x7f0b07ff. The step
   * of one carries across the hexadecimal digit boundary like ordinary addition, so no value is
   * skipped there.
   */
  public static final int month_title = 0x7f0b0800;

  public static final int month_title_tv = 0x7f0b0801;

  public static final int monthly_recyclerview = 0x7f0b0802;

  public static final int more_pnl_data_fl = 0x7f0b0803;

  public static final int more_pnl_data_tv = 0x7f0b0804;

  public static final int motion_base = 0x7f0b0805;

  /**
   * All mtrl_ names follow motion_base because 't' is higher than 'o' at the second character.
   * They fill 0x7f0b0806 through 0x7f0b081c without interruption, and multi_asset_margin resumes
   * right after them at 0x7f0b081d.
   */
  public static final int mtrl_anchor_parent = 0x7f0b0806;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0b0807;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0808;

  public static final int mtrl_calendar_frame = 0x7f0b0809;

  public static final int mtrl_calendar_main_pane = 0x7f0b080a;

  public static final int mtrl_calendar_months = 0x7f0b080b;

  public static final int mtrl_calendar_selection_frame = 0x7f0b080c;

  public static final int mtrl_calendar_text_input_frame = 0x7f0b080d;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0b080e;

  public static final int mtrl_card_checked_layer_id = 0x7f0b080f;

  public static final int mtrl_child_content_container = 0x7f0b0810;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0b0811;

  public static final int mtrl_motion_snapshot_view = 0x7f0b0812;

  public static final int mtrl_picker_fullscreen = 0x7f0b0813;

  public static final int mtrl_picker_header = 0x7f0b0814;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0815;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0b0816;

  public static final int mtrl_picker_header_toggle = 0x7f0b0817;

  public static final int mtrl_picker_text_input_date = 0x7f0b0818;

  public static final int mtrl_picker_text_input_range_end = 0x7f0b0819;

  public static final int mtrl_picker_text_input_range_start = 0x7f0b081a;

  public static final int mtrl_picker_title_text = 0x7f0b081b;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0b081c;

  public static final int multi_asset_margin = 0x7f0b081d;

  public static final int multi_available_label = 0x7f0b081e;

  public static final int multi_available_value = 0x7f0b081f;

  public static final int multi_debt_label = 0x7f0b0820;

  public static final int multi_debt_value = 0x7f0b0821;

  public static final int multi_imr_label = 0x7f0b0822;

  public static final int multi_imr_value = 0x7f0b0823;

  public static final int multi_mmr_icon = 0x7f0b0824;

  public static final int multi_mmr_label = 0x7f0b0825;

  public static final int multi_mmr_value = 0x7f0b0826;

  public static final int multi_unrealized_label = 0x7f0b0827;

  public static final int multi_unrealized_value = 0x7f0b0828;

  public static final int multi_wallet_label = 0x7f0b0829;

  public static final int multi_wallet_value = 0x7f0b082a;

  public static final int multiply = 0x7f0b082b;

  /**
   * myProgressBar follows multiply because 'y' is higher than 'u' at the second character. It is
   * the last 'm' name, and name_tv then opens the 'n' block at the next value, 0x7f0b082d.
   */
  public static final int myProgressBar = 0x7f0b082c;

  public static final int name_tv = 0x7f0b082d;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0b082e;

  public static final int navigation_bar_item_icon_container = 0x7f0b082f;

  public static final int navigation_bar_item_icon_view = 0x7f0b0830;

  public static final int navigation_bar_item_labels_group = 0x7f0b0831;

  public static final int navigation_bar_item_large_label_view = 0x7f0b0832;

  public static final int navigation_bar_item_small_label_view = 0x7f0b0833;

  public static final int navigation_header_container = 0x7f0b0834;

  public static final int need_help_faq_txt = 0x7f0b0835;

  public static final int negative_tv = 0x7f0b0836;

  public static final int nested_scroll_content = 0x7f0b0837;

  public static final int net_fund_inflow_line_chart = 0x7f0b0838;

  public static final int net_request_with_common_observer = 0x7f0b0839;

  public static final int net_request_with_consumer = 0x7f0b083a;

  public static final int net_request_with_consumer_extra = 0x7f0b083b;

  public static final int net_request_with_state_observer = 0x7f0b083c;

  public static final int net_request_with_state_observer_success = 0x7f0b083d;

  public static final int network_fee_hint_txt = 0x7f0b083e;

  public static final int network_fee_txt = 0x7f0b083f;

  public static final int network_hint_txt = 0x7f0b0840;

  public static final int network_txt = 0x7f0b0841;

  public static final int never = 0x7f0b0842;

  /**
   * neverCompleteToEnd and neverCompleteToStart both come after never, which is their prefix.
   * Between the two, 'E' (0x45) is lower than 'S' (0x53), so ToEnd takes 0x7f0b0843 and ToStart
   * takes 0x7f0b0844.
   */
  public static final int neverCompleteToEnd = 0x7f0b0843;

  public static final int neverCompleteToStart = 0x7f0b0844;

  public static final int newbie_rewards_block = 0x7f0b0845;

  public static final int next_iv = 0x7f0b0846;

  public static final int next_step = 0x7f0b0847;

  public static final int next_step_btn = 0x7f0b0848;

  public static final int nit_stop_loss = 0x7f0b0849;

  public static final int nit_take_profit = 0x7f0b084a;

  public static final int no = 0x7f0b084b;

  /**
   * noScroll and noState come before no_data_iv even though a lowercase comparison would reverse
   * them. Ignoring case, "nos" against "no_" would put the underscore first (0x5f against 0x73).
   * Compared as stored, 'S' (0x53) is lower than '_' (0x5f), so the values are 0x7f0b084c and
   * 0x7f0b084d against 0x7f0b084e.
   */
  public static final int noScroll = 0x7f0b084c;

  public static final int noState = 0x7f0b084d;

  public static final int no_data_iv = 0x7f0b084e;

  public static final int no_data_layout = 0x7f0b084f;

  /**
   * none follows no_data_layout because at the third character '_' (0x5f) is lower than 'n'
   * (0x6e). none therefore lands at 0x7f0b0850, after the whole no_ group.
   */
  public static final int none = 0x7f0b0850;

  public static final int normal = 0x7f0b0851;

  public static final int normal_container_page = 0x7f0b0852;

  public static final int normal_no_state_page = 0x7f0b0853;

  public static final int normal_state_page = 0x7f0b0854;

  public static final int north = 0x7f0b0855;

  public static final int not_logged = 0x7f0b0856;

  public static final int notice_auto_add_margin = 0x7f0b0857;

  public static final int notice_ftv = 0x7f0b0858;

  public static final int notice_quote_expired = 0x7f0b0859;

  public static final int notice_status = 0x7f0b085a;

  public static final int notice_status_marquee = 0x7f0b085b;

  public static final int notice_status_network = 0x7f0b085c;

  public static final int notice_status_risk = 0x7f0b085d;

  public static final int notice_tip = 0x7f0b085e;

  public static final int notice_view = 0x7f0b085f;

  public static final int notification_background = 0x7f0b0860;

  public static final int notification_empty = 0x7f0b0861;

  public static final int notification_main_column = 0x7f0b0862;

  public static final int notification_main_column_container = 0x7f0b0863;

  public static final int nowrap = 0x7f0b0864;

  public static final int ns_tips = 0x7f0b0865;

  public static final int num_txt = 0x7f0b0866;

  public static final int numberInput = 0x7f0b0867;

  public static final int number_input_active_price = 0x7f0b0868;

  public static final int number_input_back_value = 0x7f0b0869;

  public static final int number_input_margin = 0x7f0b086a;

  public static final int number_leverage_input = 0x7f0b086b;

  public static final int number_price_edit = 0x7f0b086c;

  public static final int number_qty_edit = 0x7f0b086d;

  public static final int number_quantity_input = 0x7f0b086e;

  public static final int number_title = 0x7f0b086f;

  public static final int number_trigger_price = 0x7f0b0870;

  /**
   * number_trigger_price_edit sits right after number_trigger_price, its prefix, at the next
   * value, 0x7f0b0871. Any name that extends another by a suffix follows it immediately unless
   * some third name falls between them in byte order.
   */
  public static final int number_trigger_price_edit = 0x7f0b0871;

  public static final int number_underline = 0x7f0b0872;

  public static final int number_uneditable_callback_layout = 0x7f0b0873;

  public static final int number_value = 0x7f0b0874;

  public static final int numerical_margin_ratio = 0x7f0b0875;

  public static final int ob_deduction_group = 0x7f0b0876;

  public static final int ob_deduction_view = 0x7f0b0877;

  public static final int ob_toolbar = 0x7f0b0878;

  public static final int ob_toolbar_divider = 0x7f0b0879;

  public static final int ob_user_maintence_description_txt = 0x7f0b087a;

  public static final int off = 0x7f0b087b;

  public static final int official_link = 0x7f0b087c;

  public static final int on = 0x7f0b087d;

  /**
   * onInterceptTouchReturnSwipe and onboarding_progress both fall between on and one. At the third
   * character, 'I' (0x49) is lower than 'b' (0x62), which is lower than 'e' (0x65). That gives the
   * order on 0x7f0b087d, onInterceptTouchReturnSwipe 0x7f0b087e, onboarding_progress 0x7f0b087f,
   * and one 0x7f0b0880.
   */
  public static final int onInterceptTouchReturnSwipe = 0x7f0b087e;

  public static final int onboarding_progress = 0x7f0b087f;

  public static final int one = 0x7f0b0880;

  public static final int open_order = 0x7f0b0881;

  public static final int open_order_space = 0x7f0b0882;

  public static final int open_price_radio_group = 0x7f0b0883;

  public static final int open_search_bar_text_view = 0x7f0b0884;

  public static final int open_search_view_background = 0x7f0b0885;

  public static final int open_search_view_clear_button = 0x7f0b0886;

  public static final int open_search_view_content_container = 0x7f0b0887;

  public static final int open_search_view_divider = 0x7f0b0888;

  public static final int open_search_view_dummy_toolbar = 0x7f0b0889;

  public static final int open_search_view_edit_text = 0x7f0b088a;

  public static final int open_search_view_header_container = 0x7f0b088b;

  public static final int open_search_view_root = 0x7f0b088c;

  public static final int open_search_view_scrim = 0x7f0b088d;

  public static final int open_search_view_search_prefix = 0x7f0b088e;

  public static final int open_search_view_status_bar_spacer = 0x7f0b088f;

  public static final int open_search_view_toolbar = 0x7f0b0890;

  public static final int open_search_view_toolbar_container = 0x7f0b0891;

  public static final int operate_constraint = 0x7f0b0892;

  public static final int operate_space = 0x7f0b0893;

  public static final int operating_hint_txt = 0x7f0b0894;

  public static final int order_book_view = 0x7f0b0895;

  public static final int order_history_space = 0x7f0b0896;

  public static final int outline = 0x7f0b0897;

  public static final int outward = 0x7f0b0898;

  public static final int oval = 0x7f0b0899;

  public static final int overshoot = 0x7f0b089a;

  public static final int overview_container_fr = 0x7f0b089b;

  public static final int packed = 0x7f0b089c;

  public static final int padding = 0x7f0b089d;

  /**
   * paddingBottom through paddingTop come right after padding because they extend it and begin
   * with an uppercase letter. page_indicator follows all of them because "padd" and "page" first
   * differ at the third character, and 'd' is lower than 'g'.
   */
  public static final int paddingBottom = 0x7f0b089e;

  public static final int paddingLeft = 0x7f0b089f;

  public static final int paddingRight = 0x7f0b08a0;

  public static final int paddingTop = 0x7f0b08a1;

  public static final int page_indicator = 0x7f0b08a2;

  public static final int parallax = 0x7f0b08a3;

  public static final int params_divider = 0x7f0b08a4;

  public static final int params_recycler_view = 0x7f0b08a5;

  public static final int parent = 0x7f0b08a6;

  /**
   * parentPanel and parentRelative come before parent_linear because 'P' (0x50) and 'R' (0x52) are
   * both lower than '_' (0x5f). parent_matrix and parent_root_view then follow parent_linear,
   * ordered by the letter after the underscore.
   */
  public static final int parentPanel = 0x7f0b08a7;

  public static final int parentRelative = 0x7f0b08a8;

  public static final int parent_linear = 0x7f0b08a9;

  public static final int parent_matrix = 0x7f0b08aa;

  public static final int parent_root_view = 0x7f0b08ab;

  public static final int password = 0x7f0b08ac;

  public static final int password_toggle = 0x7f0b08ad;

  public static final int path = 0x7f0b08ae;

  public static final int pathRelative = 0x7f0b08af;

  public static final int pause_prompt_content_txt = 0x7f0b08b0;

  public static final int pause_prompt_img = 0x7f0b08b1;

  public static final int pause_prompt_title_txt = 0x7f0b08b2;

  public static final int pause_txt = 0x7f0b08b3;

  public static final int peekHeight = 0x7f0b08b4;

  public static final int pending_payment_constraint = 0x7f0b08b5;

  public static final int percent = 0x7f0b08b6;

  public static final int percent_seek_bar = 0x7f0b08b7;

  public static final int performance = 0x7f0b08b8;

  public static final int phone_verification_bottom_sheet = 0x7f0b08b9;

  public static final int phone_verification_fragment = 0x7f0b08ba;

  public static final int photo_frame = 0x7f0b08bb;

  public static final int photo_made_indicator = 0x7f0b08bc;

  public static final int pie_chart = 0x7f0b08bd;

  public static final int pie_chart_earn_asset_snap = 0x7f0b08be;

  public static final int pin = 0x7f0b08bf;

  public static final int place_order_market_best_price_tv = 0x7f0b08c0;

  public static final int placeholder_view = 0x7f0b08c1;

  public static final int plan_commission_txt = 0x7f0b08c2;

  public static final int plan_entrust_effective_time_tv = 0x7f0b08c3;

  public static final int plat_tab_barrier = 0x7f0b08c4;

  public static final int plate_tab_layout_futures = 0x7f0b08c5;

  public static final int player_view = 0x7f0b08c6;

  public static final int pnl_amount_container = 0x7f0b08c7;

  public static final int pnl_barrier = 0x7f0b08c8;

  public static final int pnl_calender_view = 0x7f0b08c9;

  public static final int pnl_divider_view = 0x7f0b08ca;

  public static final int pnl_group = 0x7f0b08cb;

  public static final int pnl_value_tv = 0x7f0b08cc;

  public static final int pooling_container_listener_holder_tag = 0x7f0b08cd;

  /**
   * popBackground takes 0x7f0b08ce before pop_content_tv at 0x7f0b08cf because 'B' (0x42) is lower
   * than '_' (0x5f) at the fourth character. pop_event_image_tag and the other pop_ names continue
   * the run.
   */
  public static final int popBackground = 0x7f0b08ce;

  public static final int pop_content_tv = 0x7f0b08cf;

  public static final int pop_event_image_tag = 0x7f0b08d0;

  public static final int pop_mail_list = 0x7f0b08d1;

  public static final int pop_window_linear = 0x7f0b08d2;

  public static final int popup_content = 0x7f0b08d3;

  public static final int popup_max_divider = 0x7f0b08d4;

  public static final int popup_root = 0x7f0b08d5;

  public static final int portfolio_txt = 0x7f0b08d6;

  public static final int pos_currency_constraint = 0x7f0b08d7;

  public static final int pos_recycler_view = 0x7f0b08d8;

  public static final int pos_type_hint_txt = 0x7f0b08d9;

  public static final int pos_type_txt = 0x7f0b08da;

  public static final int position = 0x7f0b08db;

  public static final int position_divider = 0x7f0b08dc;

  public static final int position_divider_bottom = 0x7f0b08dd;

  public static final int position_margin_hint_txt = 0x7f0b08de;

  public static final int position_margin_txt = 0x7f0b08df;

  /**
   * positions_type_item follows position_margin_txt because at the ninth character '_' (0x5f) is
   * lower than 's' (0x73). Every position_ name therefore comes before both positions_ names.
   */
  public static final int positions_type_item = 0x7f0b08e0;

  public static final int positions_type_view = 0x7f0b08e1;

  public static final int positive_tv = 0x7f0b08e2;

  /**
   * postLayout follows positive_tv because "posi" and "post" first differ at the fourth character,
   * and 'i' is lower than 't'. This keeps postLayout at 0x7f0b08e3, between positive_tv and
   * poster_root.
   */
  public static final int postLayout = 0x7f0b08e3;

  public static final int poster_root = 0x7f0b08e4;

  public static final int preferences_detail = 0x7f0b08e5;

  public static final int preferences_header = 0x7f0b08e6;

  public static final int preferences_sliding_pane_layout = 0x7f0b08e7;

  public static final int pressed = 0x7f0b08e8;

  public static final int preview_border = 0x7f0b08e9;

  public static final int preview_view = 0x7f0b08ea;

  public static final int price_and_num_linear = 0x7f0b08eb;

  public static final int price_barrier = 0x7f0b08ec;

  public static final int price_container = 0x7f0b08ed;

  public static final int price_edit = 0x7f0b08ee;

  public static final int price_info = 0x7f0b08ef;

  public static final int price_layout = 0x7f0b08f0;

  public static final int price_sort_icon_ll = 0x7f0b08f1;

  public static final int price_tv = 0x7f0b08f2;

  public static final int price_view = 0x7f0b08f3;

  public static final int processing_group = 0x7f0b08f4;

  public static final int processing_img = 0x7f0b08f5;

  public static final int processing_one_txt = 0x7f0b08f6;

  public static final int processing_state_txt = 0x7f0b08f7;

  public static final int processing_three_txt = 0x7f0b08f8;

  public static final int processing_two_txt = 0x7f0b08f9;

  public static final int progress = 0x7f0b08fa;

  public static final int progress_bar = 0x7f0b08fb;

  public static final int progress_buy = 0x7f0b08fc;

  public static final int progress_circular = 0x7f0b08fd;

  public static final int progress_horizontal = 0x7f0b08fe;

  public static final int progress_linear = 0x7f0b08ff;

  /**
   * progress_long at 0x7f0b0900 follows progress_linear at 0x7f0b08ff and crosses another
   * hexadecimal digit boundary. As at 0x7f0b0800, the run goes on with no gap.
   */
  public static final int progress_long = 0x7f0b0900;

  public static final int progress_sell = 0x7f0b0901;

  public static final int progress_short = 0x7f0b0902;

  public static final int progress_task = 0x7f0b0903;

  public static final int progress_txt = 0x7f0b0904;

  public static final int progress_view = 0x7f0b0905;

  public static final int pure_assets_balance_hint_txt = 0x7f0b0906;

  public static final int pure_assets_balance_txt = 0x7f0b0907;

  public static final int pwd_login_txt = 0x7f0b0908;

  /**
   * qm_divider_bottom opens the 'q' block at 0x7f0b0909, right after pwd_login_txt, because 'p' is
   * lower than 'q' at the first character. The 'q' names then fill 0x7f0b0909 through quit at
   * 0x7f0b0921.
   */
  public static final int qm_divider_bottom = 0x7f0b0909;

  public static final int qm_edit_icon = 0x7f0b090a;

  public static final int qm_edit_layout = 0x7f0b090b;

  public static final int qm_edit_list_divider = 0x7f0b090c;

  public static final int qm_edit_list_icon = 0x7f0b090d;

  public static final int qm_edit_list_layout = 0x7f0b090e;

  public static final int qm_edit_list_text = 0x7f0b090f;

  public static final int qm_edit_text = 0x7f0b0910;

  public static final int qm_remove_icon = 0x7f0b0911;

  public static final int qm_remove_layout = 0x7f0b0912;

  public static final int qm_remove_text = 0x7f0b0913;

  public static final int qm_size_divider = 0x7f0b0914;

  public static final int qm_size_guideline = 0x7f0b0915;

  public static final int qm_size_large = 0x7f0b0916;

  public static final int qm_size_layout = 0x7f0b0917;

  public static final int qm_size_small = 0x7f0b0918;

  public static final int qr_code_img = 0x7f0b0919;

  public static final int qty_info = 0x7f0b091a;

  public static final int qty_or_margin_sub_title_tv = 0x7f0b091b;

  public static final int query_block_chain_hint_txt = 0x7f0b091c;

  public static final int query_block_chain_txt = 0x7f0b091d;

  /**
   * query_blockchain_hint_txt follows query_block_chain_txt because at the twelfth character '_'
   * (0x5f) is lower than 'c' (0x63). The two spellings therefore form two separate adjacent pairs,
   * not one interleaved group.
   */
  public static final int query_blockchain_hint_txt = 0x7f0b091e;

  public static final int query_blockchain_txt = 0x7f0b091f;

  public static final int quick_menu_root = 0x7f0b0920;

  public static final int quit = 0x7f0b0921;

  /**
   * radial opens the 'r' block at 0x7f0b0922, right after quit. The radio names follow it because
   * "rad" gives 'i' against 'o' at the fourth character.
   */
  public static final int radial = 0x7f0b0922;

  public static final int radio = 0x7f0b0923;

  public static final int radio_button = 0x7f0b0924;

  public static final int radio_button_always_show = 0x7f0b0925;

  public static final int radio_button_auto_hide = 0x7f0b0926;

  public static final int radio_button_bottom = 0x7f0b0927;

  public static final int radio_button_top = 0x7f0b0928;

  /**
   * radio_buy is the highest value, 0x7f0b0929. It comes after every radio_button name because at
   * the ninth character 't' is lower than 'y'. Since the run has no gaps, a new name placed
   * anywhere in this byte order has no free value; keeping both the order and the density would
   * mean giving each later field a value one higher.
   */
  public static final int radio_buy = 0x7f0b0929;
}
