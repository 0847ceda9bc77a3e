/*
 * Gives each layout resource a fixed integer identifier, one public static final int per layout
 * name, so other code can refer to a layout by a constant instead of by a file. The class holds no
 * state and no behavior beyond these constants: callers read a field directly and pass the int to
 * whatever API loads the layout.
 */
package com.altenor.oden.gesturelock;

public final class R$layout {
    /**
     * The constructor is private and empty, so the class cannot be instantiated from outside and
     * serves only as a holder for the constants.
     */
    private R$layout() {
    }

    /**
     * From here through abc_tooltip, each value is exactly one greater than the one before it, for
     * example 2131623936 followed by 2131623937. The fields after that block jump ahead, so no
     * identifier in this class should be worked out from a neighbor by adding an offset.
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
     * Every field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies the value into any class that uses it. Changing a value here therefore
     * takes effect in other classes only after they are recompiled too.
     */
    public static final int custom_dialog = 2131624079;
    public static final int notification_action = 2131624842;
    public static final int notification_action_tombstone = 2131624843;
    public static final int notification_template_custom_big = 2131624850;
    public static final int notification_template_icon_group = 2131624851;
    public static final int notification_template_part_chronometer = 2131624855;
    public static final int notification_template_part_time = 2131624856;
    public static final int select_dialog_item_material = 2131624878;
    public static final int select_dialog_multichoice_material = 2131624879;
    public static final int select_dialog_singlechoice_material = 2131624880;
    public static final int support_simple_spinner_dropdown_item = 2131624987;
}
