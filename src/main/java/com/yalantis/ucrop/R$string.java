/*
 * Maps string resource names to the int identifiers that Android resource lookups such as
 * Context.getString accept, so callers can refer to each string by a field name. The class holds
 * only static final constants and cannot be instantiated.
 */
package com.yalantis.ucrop;

/**
 * Declared final with a private constructor, so the class is only a namespace for constants and
 * cannot be subclassed or instantiated.
 */
public final class R$string
{
    /**
     * These values are compile-time constants, so Java copies them into any class that reads them;
     * changing one here has no effect on those classes until they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131951622;
    public static final int abc_action_bar_up_description = 2131951623;
    public static final int abc_action_menu_overflow_description = 2131951624;
    public static final int abc_action_mode_done = 2131951625;
    public static final int abc_activity_chooser_view_see_all = 2131951626;
    public static final int abc_activitychooserview_choose_application = 2131951627;
    public static final int abc_capital_off = 2131951628;
    public static final int abc_capital_on = 2131951629;
    public static final int abc_menu_alt_shortcut_label = 2131951630;
    public static final int abc_menu_ctrl_shortcut_label = 2131951631;
    public static final int abc_menu_delete_shortcut_label = 2131951632;
    public static final int abc_menu_enter_shortcut_label = 2131951633;
    public static final int abc_menu_function_shortcut_label = 2131951634;
    public static final int abc_menu_meta_shortcut_label = 2131951635;
    public static final int abc_menu_shift_shortcut_label = 2131951636;
    public static final int abc_menu_space_shortcut_label = 2131951637;
    public static final int abc_menu_sym_shortcut_label = 2131951638;
    public static final int abc_prepend_shortcut_label = 2131951639;
    public static final int abc_search_hint = 2131951640;
    public static final int abc_searchview_description_clear = 2131951641;
    public static final int abc_searchview_description_query = 2131951642;
    public static final int abc_searchview_description_search = 2131951643;
    public static final int abc_searchview_description_submit = 2131951644;
    public static final int abc_searchview_description_voice = 2131951645;
    public static final int abc_shareactionprovider_share_with = 2131951646;
    public static final int abc_shareactionprovider_share_with_application = 2131951647;
    public static final int abc_toolbar_collapse_description = 2131951648;
    /**
     * The identifiers are distinct and rise in the same alphabetical order as the names, but they
     * are not consecutive: this one jumps from the value above.
     */
    public static final int search_menu_title = 2131951975;
    public static final int status_bar_notification_info_overflow = 2131952000;
    /**
     * The ucrop_ entries form a consecutive run, from this value through ucrop_scale.
     */
    public static final int ucrop_crop = 2131952011;
    public static final int ucrop_error_input_data_is_absent = 2131952012;
    public static final int ucrop_gif_tag = 2131952013;
    public static final int ucrop_label_edit_photo = 2131952014;
    public static final int ucrop_label_original = 2131952015;
    public static final int ucrop_menu_crop = 2131952016;
    public static final int ucrop_mutate_exception_hint = 2131952017;
    public static final int ucrop_rotate = 2131952018;
    public static final int ucrop_scale = 2131952019;

    /**
     * Private, so no instance can be made from outside the class.
     */
    private R$string() {}
}
