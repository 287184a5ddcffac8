/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable name,
 * so code can pass a named id to Android resource lookups such as Resources.getDrawable instead of
 * a literal. Most fields are initialized with constant expressions, which makes them compile-time
 * constants that javac copies into every class that references them. Seven are blank finals that
 * get their values in the static initializer, so reads of those go through this class at run time
 * and trigger its initialization. Every id shares the prefix 0x7f08, and the values rise in
 * declaration order. The class holds no instances and no mutable state.
 */
package com.google.android.material;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace of
 * constants that nothing can extend or instantiate.
 */
public final class R$drawable {
    /**
     * The initializer is a constant expression, so the field is inlined. A referencing class keeps
     * this literal in its own bytecode, so changing the value here does not affect already
     * compiled callers until they are recompiled. The field can also serve as a switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The value jumps here from 0x7f08005c to 0x7f0800b0. The ids are not contiguous, so code must
     * refer to each drawable through its own field rather than by adding an offset to a
     * neighbouring id.
     */
    public static final int avd_hide_password = 0x7f0800b0;
    public static final int avd_show_password = 0x7f0800b1;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800b4;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b5;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b6;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b7;
    public static final int btn_radio_off_mtrl = 0x7f0800b8;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b9;
    public static final int btn_radio_on_mtrl = 0x7f0800ba;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800bb;
    /**
     * With no initializer, this is a blank final that Java requires the static initializer to
     * assign exactly once. Unlike the inlined fields, it is not a constant expression, so it
     * cannot be used as a case label, and each read loads it from this class.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 0x7f0800f2;
    public static final int design_ic_visibility = 0x7f0800f3;
    public static final int design_ic_visibility_off = 0x7f0800f4;
    /**
     * This is another blank final. The static block gives it 0x7f0800f5, which sits between
     * design_ic_visibility_off at 0x7f0800f4 and design_snackbar_background at 0x7f0800f6, so the
     * ascending order is kept.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f0800f6;
    public static final int ic_clock_black_24dp = 0x7f0801bf;
    public static final int ic_keyboard_black_24dp = 0x7f0801c3;
    public static final int ic_mtrl_checked_circle = 0x7f0801d4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801d5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801d6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801d7;
    /**
     * From 0x7f08023d to 0x7f080246 the ids are consecutive across both kinds of field, with
     * inlined and static-block values interleaved.
     */
    public static final int material_cursor_drawable = 0x7f08023d;
    /**
     * This blank final and material_ic_edit_black_24dp receive 0x7f08023e and 0x7f080240. Those
     * values fill the slots on either side of material_ic_clear_black_24dp at 0x7f08023f.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f08023f;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080241;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080242;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080243;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080244;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080245;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080246;
    public static final int mtrl_dialog_background = 0x7f08024d;
    /**
     * The static block assigns 0x7f08024e, between mtrl_dialog_background at 0x7f08024d and
     * mtrl_ic_arrow_drop_down at 0x7f08024f.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08024f;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080250;
    /**
     * The static block assigns 0x7f080251, between mtrl_ic_arrow_drop_up at 0x7f080250 and
     * mtrl_ic_error at 0x7f080252.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f080252;
    public static final int mtrl_popupmenu_background = 0x7f080253;
    public static final int mtrl_popupmenu_background_dark = 0x7f080254;
    public static final int mtrl_tabs_default_indicator = 0x7f080255;
    /**
     * The static block assigns 0x7f080258, which falls after mtrl_tabs_default_indicator at
     * 0x7f080255 and just before notification_action_background at 0x7f080259, leaving another gap
     * in the sequence.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f080259;
    public static final int notification_bg = 0x7f08025a;
    public static final int notification_bg_low = 0x7f08025b;
    public static final int notification_bg_low_normal = 0x7f08025c;
    public static final int notification_bg_low_pressed = 0x7f08025d;
    public static final int notification_bg_normal = 0x7f08025e;
    public static final int notification_bg_normal_pressed = 0x7f08025f;
    public static final int notification_icon_background = 0x7f080260;
    public static final int notification_template_icon_bg = 0x7f080261;
    public static final int notification_template_icon_low_bg = 0x7f080262;
    public static final int notification_tile_bg = 0x7f080263;
    public static final int notify_panel_notification_icon_bg = 0x7f080264;
    /**
     * The ids skip again, from 0x7f080264 to 0x7f0802c2. Throughout the class, the names appear in
     * ASCII order and the ids ascend with them.
     */
    public static final int test_custom_background = 0x7f0802c2;
    public static final int tooltip_frame_dark = 0x7f0802c4;
    public static final int tooltip_frame_light = 0x7f0802c5;

    static {
        // Assigns the seven blank finals declared above. Each must be set exactly once here before
        // class initialization completes, and the first read of any of them runs this block.
        // Removing an assignment or adding a second one is a compile error.
        design_bottom_navigation_item_background = 0x7f0800f1;
        design_password_eye = 0x7f0800f5;
        material_ic_calendar_black_24dp = 0x7f08023e;
        material_ic_edit_black_24dp = 0x7f080240;
        mtrl_dropdown_arrow = 0x7f08024e;
        mtrl_ic_cancel = 0x7f080251;
        navigation_empty_icon = 0x7f080258;
    }

    /**
     * The constructor is private and empty, so no instance can be created and callers can only
     * read the static fields.
     */
    private R$drawable() {}
}
