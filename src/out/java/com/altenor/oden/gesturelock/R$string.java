/*
 * Gives each string resource a fixed integer identifier as a compile-time constant, so callers
 * look up text by passing the int rather than holding the text here. There is no state or logic
 * beyond the constants, and the class cannot be instantiated.
 */
package com.altenor.oden.gesturelock;

public final class R$string {
    /**
     * Because this empty constructor is private, nothing outside the class can create an instance.
     */
    private R$string() {
    }

    /**
     * The abc_ values rise by exactly one per field, from 2132017156 up to 2132017182 for
     * abc_toolbar_collapse_description. Those 27 consecutive values match the 27 fields in this
     * block.
     */
    public static final int abc_action_bar_home_description = 2132017156;
    public static final int abc_action_bar_up_description = 2132017157;
    public static final int abc_action_menu_overflow_description = 2132017158;
    public static final int abc_action_mode_done = 2132017159;
    public static final int abc_activity_chooser_view_see_all = 2132017160;
    public static final int abc_activitychooserview_choose_application = 2132017161;
    public static final int abc_capital_off = 2132017162;
    public static final int abc_capital_on = 2132017163;
    public static final int abc_menu_alt_shortcut_label = 2132017164;
    public static final int abc_menu_ctrl_shortcut_label = 2132017165;
    public static final int abc_menu_delete_shortcut_label = 2132017166;
    public static final int abc_menu_enter_shortcut_label = 2132017167;
    public static final int abc_menu_function_shortcut_label = 2132017168;
    public static final int abc_menu_meta_shortcut_label = 2132017169;
    public static final int abc_menu_shift_shortcut_label = 2132017170;
    public static final int abc_menu_space_shortcut_label = 2132017171;
    public static final int abc_menu_sym_shortcut_label = 2132017172;
    public static final int abc_prepend_shortcut_label = 2132017173;
    public static final int abc_search_hint = 2132017174;
    public static final int abc_searchview_description_clear = 2132017175;
    public static final int abc_searchview_description_query = 2132017176;
    public static final int abc_searchview_description_search = 2132017177;
    public static final int abc_searchview_description_submit = 2132017178;
    public static final int abc_searchview_description_voice = 2132017179;
    public static final int abc_shareactionprovider_share_with = 2132017180;
    public static final int abc_shareactionprovider_share_with_application = 2132017181;
    public static final int abc_toolbar_collapse_description = 2132017182;
    /**
     * These last two fields lie far past the abc_ block and are not adjacent to each other either,
     * since 2132023781 jumps to 2132023810. Each identifier must therefore be read from its own
     * field rather than derived from another.
     */
    public static final int search_menu_title = 2132023781;
    public static final int status_bar_notification_info_overflow = 2132023810;
}
