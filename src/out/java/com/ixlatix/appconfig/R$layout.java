/*
 * Holds the integer identifiers for layout resources, one public static final int per layout name,
 * so that other code can pass a layout to Android resource and inflation calls by constant rather
 * than by name. The class only stores values and runs no logic. All of its values share the upper
 * bits 0x7f0e and are distinct from one another.
 */
package com.ixlatix.appconfig;

public final class R$layout {
  /**
   * These constants go up in steps of one from 0x7f0e0000 to 0x7f0e001b. No identifier may be
   * computed from a neighbour by adding an offset, because the values after this block are not
   * contiguous.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;
  public static final int abc_action_bar_up_container = 0x7f0e0001;
  public static final int abc_action_menu_item_layout = 0x7f0e0002;
  public static final int abc_action_menu_layout = 0x7f0e0003;
  public static final int abc_action_mode_bar = 0x7f0e0004;
  public static final int abc_action_mode_close_item_material = 0x7f0e0005;
  public static final int abc_activity_chooser_view = 0x7f0e0006;
  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;
  public static final int abc_alert_dialog_material = 0x7f0e0009;
  public static final int abc_alert_dialog_title_material = 0x7f0e000a;
  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;
  public static final int abc_dialog_title_material = 0x7f0e000c;
  public static final int abc_expanded_menu_layout = 0x7f0e000d;
  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;
  public static final int abc_list_menu_item_icon = 0x7f0e000f;
  public static final int abc_list_menu_item_layout = 0x7f0e0010;
  public static final int abc_list_menu_item_radio = 0x7f0e0011;
  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;
  public static final int abc_popup_menu_item_layout = 0x7f0e0013;
  public static final int abc_screen_content_include = 0x7f0e0014;
  public static final int abc_screen_simple = 0x7f0e0015;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
  public static final int abc_screen_toolbar = 0x7f0e0017;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
  public static final int abc_search_view = 0x7f0e0019;
  public static final int abc_select_dialog_material = 0x7f0e001a;
  public static final int abc_tooltip = 0x7f0e001b;
  /**
   * The block ends at 0x7f0e001b and this entry jumps to 0x7f0e008f, with further gaps at
   * 0x7f0e038b to 0x7f0e0392 and 0x7f0e0398 to 0x7f0e03ae. Each value must match the resource
   * table it refers to. As static final ints they are compile-time constants that Java copies into
   * the code that uses them, so changing one here needs that code to be recompiled.
   */
  public static final int custom_dialog = 0x7f0e008f;
  public static final int notification_action = 0x7f0e038a;
  public static final int notification_action_tombstone = 0x7f0e038b;
  public static final int notification_template_custom_big = 0x7f0e0392;
  public static final int notification_template_icon_group = 0x7f0e0393;
  public static final int notification_template_part_chronometer = 0x7f0e0397;
  public static final int notification_template_part_time = 0x7f0e0398;
  public static final int select_dialog_item_material = 0x7f0e03ae;
  public static final int select_dialog_multichoice_material = 0x7f0e03af;
  public static final int select_dialog_singlechoice_material = 0x7f0e03b0;
  public static final int support_simple_spinner_dropdown_item = 0x7f0e041b;

  /**
   * The empty private constructor stops the class from being instantiated, so it is used only
   * through its static constants. Because the class is also final, it cannot be subclassed.
   */
  private R$layout() {}
}
