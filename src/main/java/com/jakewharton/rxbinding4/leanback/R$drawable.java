/*
 * Holds int identifiers for drawable resources as compile-time constants, which callers pass to
 * Resources.getDrawable or ContextCompat.getDrawable to obtain a Drawable. Every value shares the
 * 0x7f08 prefix and rises with the names in alphabetical order, so no value here can equal one
 * from the dimension table. As with any constant field, code compiled against these numbers keeps
 * them inlined until it is recompiled.
 */
package com.jakewharton.rxbinding4.leanback;

public final class R$drawable {
  /**
   * The first fifty values, 0x7f080206 to 0x7f080237, are unbroken: 0x237 - 0x206 + 1 = 0x32 = 50,
   * one per name through lb_text_dot_two_small.
   */
  public static final int lb_action_bg=0x7f080206;
  public static final int lb_action_bg_focused=0x7f080207;
  public static final int lb_background=0x7f080208;
  public static final int lb_card_foreground=0x7f080209;
  public static final int lb_card_shadow_focused=0x7f08020a;
  public static final int lb_card_shadow_normal=0x7f08020b;
  public static final int lb_control_button_primary=0x7f08020c;
  public static final int lb_control_button_secondary=0x7f08020d;
  public static final int lb_headers_right_fading=0x7f08020e;
  public static final int lb_ic_actions_right_arrow=0x7f08020f;
  public static final int lb_ic_cc=0x7f080210;
  public static final int lb_ic_fast_forward=0x7f080211;
  public static final int lb_ic_fast_rewind=0x7f080212;
  public static final int lb_ic_guidedactions_item_chevron=0x7f080213;
  public static final int lb_ic_hq=0x7f080214;
  public static final int lb_ic_in_app_search=0x7f080215;
  public static final int lb_ic_loop=0x7f080216;
  public static final int lb_ic_loop_one=0x7f080217;
  public static final int lb_ic_more=0x7f080218;
  public static final int lb_ic_nav_arrow=0x7f080219;
  public static final int lb_ic_pause=0x7f08021a;
  public static final int lb_ic_pip=0x7f08021b;
  public static final int lb_ic_play=0x7f08021c;
  public static final int lb_ic_play_fit=0x7f08021d;
  public static final int lb_ic_playback_loop=0x7f08021e;
  public static final int lb_ic_replay=0x7f08021f;
  public static final int lb_ic_sad_cloud=0x7f080220;
  public static final int lb_ic_search_mic=0x7f080221;
  public static final int lb_ic_search_mic_out=0x7f080222;
  public static final int lb_ic_shuffle=0x7f080223;
  public static final int lb_ic_skip_next=0x7f080224;
  public static final int lb_ic_skip_previous=0x7f080225;
  public static final int lb_ic_stop=0x7f080226;
  public static final int lb_ic_thumb_down=0x7f080227;
  public static final int lb_ic_thumb_down_outline=0x7f080228;
  public static final int lb_ic_thumb_up=0x7f080229;
  public static final int lb_ic_thumb_up_outline=0x7f08022a;
  public static final int lb_in_app_search_bg=0x7f08022b;
  public static final int lb_in_app_search_shadow_focused=0x7f08022c;
  public static final int lb_in_app_search_shadow_normal=0x7f08022d;
  public static final int lb_onboarding_start_button_background=0x7f08022e;
  public static final int lb_playback_now_playing_bar=0x7f08022f;
  public static final int lb_playback_progress_bar=0x7f080230;
  public static final int lb_search_orb=0x7f080231;
  public static final int lb_selectable_item_rounded_rect=0x7f080232;
  public static final int lb_speech_orb=0x7f080233;
  public static final int lb_text_dot_one=0x7f080234;
  public static final int lb_text_dot_one_small=0x7f080235;
  public static final int lb_text_dot_two=0x7f080236;
  public static final int lb_text_dot_two_small=0x7f080237;
  /**
   * After a gap from 0x7f080237, twelve consecutive values follow: 0x264 - 0x259 + 1 = 12, ending
   * at notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background=0x7f080259;
  public static final int notification_bg=0x7f08025a;
  public static final int notification_bg_low=0x7f08025b;
  public static final int notification_bg_low_normal=0x7f08025c;
  public static final int notification_bg_low_pressed=0x7f08025d;
  public static final int notification_bg_normal=0x7f08025e;
  public static final int notification_bg_normal_pressed=0x7f08025f;
  public static final int notification_icon_background=0x7f080260;
  public static final int notification_template_icon_bg=0x7f080261;
  public static final int notification_template_icon_low_bg=0x7f080262;
  public static final int notification_tile_bg=0x7f080263;
  public static final int notify_panel_notification_icon_bg=0x7f080264;

  /**
   * A private constructor, so the class is only a holder of static constants.
   */
  private R$drawable() {
  }
}
