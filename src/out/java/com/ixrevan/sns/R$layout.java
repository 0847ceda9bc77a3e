/*
 * Maps layout names to fixed int identifiers, with one public static final int field per name, no
 * methods and no state that changes. Callers read a field by name and pass its value on; nothing
 * here computes or checks the numbers. Each field is a compile-time constant set from a literal,
 * so the Java compiler copies its value into every class that reads it, and a changed value
 * reaches only callers that are recompiled. The source order of the fields does not follow their
 * numeric order.
 */
package com.ixrevan.sns;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated; its fields are read statically, as in R$layout.abc_tooltip.
 */
public final class R$layout {
  /**
   * This first block rises in steps of one, from 2131623936 here to 2131623963 at abc_tooltip, 28
   * fields in all. That pattern does not hold across the class, so no code should derive one
   * identifier by adding an offset to another.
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
   * Values jump here from 2131623963 to 2131624079, a gap of 116 with no field of this class in
   * between.
   */
  public static final int custom_dialog = 2131624079;

  /**
   * This block runs without a break from 2131624080 to 2131624094 at design_text_input_start_icon,
   * 15 fields.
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
   * After another jump, from 2131624094 to 2131624363, only two consecutive values appear before
   * the next jump to 2131624790 at m3_alert_dialog.
   */
  public static final int ime_base_split_test_activity = 2131624363;

  public static final int ime_secondary_split_test_activity = 2131624364;

  public static final int m3_alert_dialog = 2131624790;

  public static final int m3_alert_dialog_actions = 2131624791;

  public static final int m3_alert_dialog_title = 2131624792;

  public static final int m3_auto_complete_simple_item = 2131624793;

  public static final int m3_side_sheet_dialog = 2131624794;

  /**
   * Value 2131624795 is skipped between m3_side_sheet_dialog at 2131624794 and this field at
   * 2131624796, so close values do not mean that neighbours are adjacent.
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

  /**
   * This run continues one by one up to mtrl_search_view at 2131624841, and notification_action
   * picks up at 2131624842.
   */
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

  public static final int notification_action = 2131624842;

  public static final int notification_action_tombstone = 2131624843;

  /**
   * Values 2131624844 through 2131624849 are skipped after notification_action_tombstone at
   * 2131624843; no field in this class holds them.
   */
  public static final int notification_template_custom_big = 2131624850;

  public static final int notification_template_icon_group = 2131624851;

  /**
   * This field skips from 2131624851 to 2131624855; no field in this class holds the three values
   * in between.
   */
  public static final int notification_template_part_chronometer = 2131624855;

  public static final int notification_template_part_time = 2131624856;

  /**
   * These three select_dialog fields take 2131624878 to 2131624880. The next value in numeric
   * order, 2131624881, is declared much further down at sns_activity_app.
   */
  public static final int select_dialog_item_material = 2131624878;

  public static final int select_dialog_multichoice_material = 2131624879;

  public static final int select_dialog_singlechoice_material = 2131624880;

  /**
   * From here the source order stops matching numeric order. This value, 2131624884, is higher
   * than those of the three fields that open the second ascending run further down, 2131624881 to
   * 2131624883.
   */
  public static final int sns_countries_list_item = 2131624884;

  public static final int sns_country_bottom_selector = 2131624886;

  /**
   * This value, 2131624923, sits numerically between sns_fragment_terms_and_conditions at
   * 2131624922 and sns_fragment_verification_step at 2131624924, and both of those are declared
   * far below.
   */
  public static final int sns_fragment_verification = 2131624923;

  public static final int sns_icon_text_popup_layout = 2131624928;

  public static final int sns_iddoc_warning_bottom_sheet = 2131624929;

  public static final int sns_layout_country_selector_view = 2131624943;

  public static final int sns_layout_document_picker_helper = 2131624944;

  public static final int sns_layout_instruction_item = 2131624947;

  public static final int sns_layout_intro_item = 2131624948;

  public static final int sns_layout_intro_liveness_item = 2131624949;

  public static final int sns_layout_moderator_comment_view = 2131624952;

  public static final int sns_layout_powered = 2131624955;

  public static final int sns_layout_progress_bar = 2131624956;

  public static final int sns_layout_selector_item = 2131624958;

  public static final int sns_layout_step_view = 2131624964;

  public static final int sns_layout_support_item = 2131624965;

  public static final int sns_layout_toolbar = 2131624966;

  public static final int sns_layout_videoident_document_view = 2131624967;

  public static final int sns_layout_warning_view = 2131624968;

  public static final int sns_list_item = 2131624969;

  public static final int sns_picker_dialog = 2131624970;

  public static final int sns_picker_dialog_no_search = 2131624971;

  public static final int sns_video_ident_bottom_sheet = 2131624983;

  public static final int sns_video_ident_language_item = 2131624984;

  public static final int sns_video_ident_phone_verification_bottom_sheet = 2131624985;

  /**
   * At 2131624987 this is the largest value in the class; the smallest is
   * abc_action_bar_title_item at 2131623936.
   */
  public static final int support_simple_spinner_dropdown_item = 2131624987;

  /**
   * From here to the end, the fields rise in strict ascending order and fill the gaps left by the
   * first part. For example, 2131624885 at sns_countries_list_multiselect_item falls between
   * sns_countries_list_item at 2131624884 and sns_country_bottom_selector at 2131624886.
   */
  public static final int sns_activity_app = 2131624881;

  public static final int sns_bottom_sheet_support = 2131624882;

  public static final int sns_carousel_photo_item = 2131624883;

  public static final int sns_countries_list_multiselect_item = 2131624885;

  public static final int sns_eid_info = 2131624887;

  public static final int sns_eid_pin_bottom_sheet = 2131624888;

  public static final int sns_eid_pin_selector = 2131624889;

  public static final int sns_eid_scanning = 2131624890;

  public static final int sns_eid_status = 2131624891;

  public static final int sns_esign_bottom_sheet = 2131624892;

  public static final int sns_exit_survey_success = 2131624893;

  public static final int sns_finish_result_fragment = 2131624894;

  public static final int sns_form_fragment = 2131624895;

  public static final int sns_fragment_agreement_selector = 2131624896;

  public static final int sns_fragment_applicant_data_document = 2131624897;

  public static final int sns_fragment_applicant_status = 2131624898;

  public static final int sns_fragment_common_error = 2131624899;

  public static final int sns_fragment_document_picker = 2131624900;

  public static final int sns_fragment_document_selector = 2131624901;

  public static final int sns_fragment_eid = 2131624902;

  public static final int sns_fragment_eid_pin = 2131624903;

  public static final int sns_fragment_ekyc = 2131624904;

  public static final int sns_fragment_error = 2131624905;

  public static final int sns_fragment_error_dialog = 2131624906;

  public static final int sns_fragment_esign = 2131624907;

  public static final int sns_fragment_exit_survey = 2131624908;

  public static final int sns_fragment_geo = 2131624909;

  public static final int sns_fragment_init_error = 2131624910;

  public static final int sns_fragment_intro = 2131624911;

  public static final int sns_fragment_liveness_3dface = 2131624912;

  public static final int sns_fragment_mrtd_read = 2131624913;

  public static final int sns_fragment_network_error = 2131624914;

  public static final int sns_fragment_otp_input = 2131624915;

  public static final int sns_fragment_preview_photo_document = 2131624916;

  public static final int sns_fragment_preview_selfie = 2131624917;

  public static final int sns_fragment_questionnarie = 2131624918;

  public static final int sns_fragment_restrictions = 2131624919;

  public static final int sns_fragment_selfie_document_picker = 2131624920;

  public static final int sns_fragment_sumsubid = 2131624921;

  public static final int sns_fragment_terms_and_conditions = 2131624922;

  /**
   * This field follows sns_fragment_terms_and_conditions at 2131624922 with 2131624924. The
   * 2131624923 between them belongs to sns_fragment_verification, declared in the first part.
   */
  public static final int sns_fragment_verification_step = 2131624924;

  public static final int sns_fragment_video_ident = 2131624925;

  public static final int sns_fragment_video_ident_language_selection = 2131624926;

  public static final int sns_fragment_video_selfie = 2131624927;

  /**
   * This field jumps from 2131624927 to 2131624930. The 2131624928 and 2131624929 between them are
   * held by sns_icon_text_popup_layout and sns_iddoc_warning_bottom_sheet, declared earlier.
   */
  public static final int sns_layout_applicant_data_bool_field = 2131624930;

  public static final int sns_layout_applicant_data_country_field = 2131624931;

  public static final int sns_layout_applicant_data_date_field = 2131624932;

  public static final int sns_layout_applicant_data_date_time_field = 2131624933;

  public static final int sns_layout_applicant_data_field = 2131624934;

  public static final int sns_layout_applicant_data_file_field_view = 2131624935;

  public static final int sns_layout_applicant_data_multiselect_view = 2131624936;

  public static final int sns_layout_applicant_data_phone_field = 2131624937;

  public static final int sns_layout_applicant_data_radio_group_view = 2131624938;

  public static final int sns_layout_applicant_data_section = 2131624939;

  public static final int sns_layout_applicant_data_text_area_field = 2131624940;

  public static final int sns_layout_applicant_status_reviewing_content = 2131624941;

  public static final int sns_layout_common_bottom_sheet = 2131624942;

  /**
   * This field jumps from 2131624942 to 2131624945, because sns_layout_country_selector_view and
   * sns_layout_document_picker_helper, declared earlier, hold 2131624943 and 2131624944.
   */
  public static final int sns_layout_error_bottom_sheet = 2131624945;

  public static final int sns_layout_image_viewer = 2131624946;

  /**
   * This field jumps from 2131624946 to 2131624950. Values 2131624947 to 2131624949 belong to the
   * instruction, intro and intro_liveness item layouts declared in the first part.
   */
  public static final int sns_layout_labeled_divider = 2131624950;

  public static final int sns_layout_moderator_comment_item = 2131624951;

  /**
   * This field skips 2131624952, which belongs to sns_layout_moderator_comment_view, declared
   * earlier.
   */
  public static final int sns_layout_mrtd_instructions_id_card = 2131624953;

  public static final int sns_layout_mrtd_instructions_passport = 2131624954;

  /**
   * This field skips 2131624955 and 2131624956, which belong to sns_layout_powered and
   * sns_layout_progress_bar.
   */
  public static final int sns_layout_questionnaire_file = 2131624957;

  /**
   * This field skips 2131624958, which belongs to sns_layout_selector_item in the first part.
   */
  public static final int sns_layout_status_document_item = 2131624959;

  public static final int sns_layout_status_documents_moderator_comment_item = 2131624960;

  public static final int sns_layout_status_image_item = 2131624961;

  public static final int sns_layout_status_text_item = 2131624962;

  public static final int sns_layout_status_title_item = 2131624963;

  /**
   * This field jumps from 2131624963 to 2131624972. Each value from 2131624964 to 2131624971 is
   * held by a field in the first part, from sns_layout_step_view through
   * sns_picker_dialog_no_search.
   */
  public static final int sns_picker_multiselect_dialog = 2131624972;

  public static final int sns_sumsubid_adapter_item_checkbox = 2131624973;

  public static final int sns_sumsubid_adapter_item_radio_button = 2131624974;

  public static final int sns_sumsubid_adapter_item_section = 2131624975;

  public static final int sns_sumsubid_adapter_item_title = 2131624976;

  public static final int sns_sumsubid_banner = 2131624977;

  public static final int sns_sumsubid_state_agreements = 2131624978;

  public static final int sns_sumsubid_state_documents = 2131624979;

  public static final int sns_sumsubid_state_email = 2131624980;

  public static final int sns_sumsubid_state_nodata = 2131624981;

  /**
   * The ascending run ends here at 2131624982. The next values, 2131624983 to 2131624985, belong
   * to the three video ident fields declared earlier.
   */
  public static final int sns_sumsubid_state_webview = 2131624982;

  /**
   * The constructor is empty and private, so no instance can be created from outside. Every member
   * is static, so an instance would have nothing of its own to hold.
   */
  private R$layout() {}
}
