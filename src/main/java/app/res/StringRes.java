/*
 * Holds named int constants, one per string key, so callers refer to a key by name rather than by
 * its number.
 */
package app.res;

public final class StringRes {
    /**
     * Each value is a compile-time constant, so code that uses it has the number copied in when
     * compiled. Code built against an older value keeps that old number until it is rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    /**
     * The values from here through abc_toolbar_collapse_description run without gaps, each one
     * more than the one before.
     */
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * The sequence jumps here: app_name is 43 above the previous value. Every value in the class
     * is distinct and rises in declaration order.
     */
    public static final int app_name = 2131886152;
    public static final int appbar_scrolling_view_behavior = 2131886153;
    public static final int bottom_sheet_behavior = 2131886170;
    public static final int character_counter_content_description = 2131886193;
    public static final int character_counter_pattern = 2131886195;
    public static final int fab_transformation_scrim_behavior = 2131886331;
    public static final int fab_transformation_sheet_behavior = 2131886332;
    public static final int file_upto_max = 2131886348;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886383;
    /**
     * These are plain ints with no type checking, so passing one where some other kind of int is
     * expected still compiles.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131886444;
    public static final int password_toggle_content_description = 2131886531;
    public static final int path_password_eye = 2131886533;
    public static final int path_password_eye_mask_strike_through = 2131886534;
    public static final int path_password_eye_mask_visible = 2131886535;
    public static final int path_password_strike_through = 2131886536;
    public static final int rationale_ask = 2131886578;
    public static final int rationale_ask_again = 2131886579;
    public static final int search_menu_title = 2131886603;
    public static final int status_bar_notification_info_overflow = 2131886651;
    public static final int title_settings_dialog = 2131886680;
    /**
     * The last three values, vw_all through vw_rationale_storage, run without gaps again.
     */
    public static final int vw_all = 2131886714;
    public static final int vw_no_photo_app = 2131886715;
    public static final int vw_rationale_storage = 2131886716;
}
