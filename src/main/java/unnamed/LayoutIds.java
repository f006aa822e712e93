package unnamed;

/**
 * Holder of ids to certain layouts.
 */
public final class LayoutIds {

    /** Resource layout ID */
    public static final int abc_action_bar_title_item;
    /** Resource layout ID */
    public static final int abc_action_bar_up_container = 2131492865;
    /** Resource layout ID */
    public static final int abc_action_menu_item_layout;
    /** Resource layout ID */
    public static final int abc_action_menu_layout;
    /** Resource layout ID */
    public static final int abc_action_mode_bar = 2131492868;
    /** Resource layout ID */
    public static final int abc_action_mode_close_item_material;
    /** Resource layout ID */
    public static final int abc_activity_chooser_view = 2131492870;
    /** Resource layout ID */
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    /** Resource layout ID */
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    /** Resource layout ID */
    public static final int abc_alert_dialog_material = 2131492873;
    /** Resource layout ID */
    public static final int abc_alert_dialog_title_material = 2131492874;
    /** Resource layout ID */
    public static final int abc_cascading_menu_item_layout;
    /** Resource layout ID */
    public static final int abc_dialog_title_material;
    /** Resource layout ID */
    public static final int abc_expanded_menu_layout;
    /** Resource layout ID */
    public static final int abc_list_menu_item_checkbox;
    /** Resource layout ID */
    public static final int abc_list_menu_item_icon;
    /** Resource layout ID */
    public static final int abc_list_menu_item_layout;
    /** Resource layout ID */
    public static final int abc_list_menu_item_radio;
    /** Resource layout ID */
    public static final int abc_popup_menu_header_item_layout;
    /** Resource layout ID */
    public static final int abc_popup_menu_item_layout;
    /** Resource layout ID */
    public static final int abc_screen_content_include = 2131492884;
    /** Resource layout ID */
    public static final int abc_screen_simple;
    /** Resource layout ID */
    public static final int abc_screen_simple_overlay_action_mode;
    /** Resource layout ID */
    public static final int abc_screen_toolbar;
    /** Resource layout ID */
    public static final int abc_search_dropdown_item_icons_2line;
    /** Resource layout ID */
    public static final int abc_search_view;
    /** Resource layout ID */
    public static final int abc_select_dialog_material = 2131492890;
    /** Resource layout ID */
    public static final int abc_tooltip;
    /** Resource layout ID */
    public static final int custom_dialog = 2131492902;
    /** Resource layout ID */
    public static final int notification_action = 2131492952;
    /** Resource layout ID */
    public static final int notification_action_tombstone = 2131492953;
    /** Resource layout ID */
    public static final int notification_template_custom_big = 2131492954;
    /** Resource layout ID */
    public static final int notification_template_icon_group = 2131492955;
    /** Resource layout ID */
    public static final int notification_template_part_chronometer = 2131492956;
    /** Resource layout ID */
    public static final int notification_template_part_time = 2131492957;
    /** Resource layout ID */
    public static final int select_dialog_item_material = 2131492960;
    /** Resource layout ID */
    public static final int select_dialog_multichoice_material = 2131492961;
    /** Resource layout ID */
    public static final int select_dialog_singlechoice_material = 2131492962;
    /** Resource layout ID */
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Fields assigned here rather than at their declaration are not constant variables. Other
        // classes therefore read them when this class loads instead of having the value copied in
        // at compile time, and they cannot serve as switch case labels. The fields initialized
        // inline above are copied into callers, so changing one of those takes effect only after
        // callers are recompiled.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        // Together with the inline values, the abc_ fields run without a gap from 2131492864 to
        // 2131492891, each one more than the field declared before it. For example,
        // abc_action_mode_bar is 2131492868 and abc_action_mode_close_item_material is 2131492869.
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        support_simple_spinner_dropdown_item = 2131492967;
    }
}
