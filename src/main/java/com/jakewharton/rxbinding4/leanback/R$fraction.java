/*
 * Holds ten fraction resource ids, 0x7f090000 to 0x7f090009 with no gaps, for
 * Resources.getFraction(id, base, pbase). That call scales by base or pbase depending on how the
 * fraction is declared. For instance, a 50% fraction with base 200 gives 100.
 */
package com.jakewharton.rxbinding4.leanback;

public final class R$fraction {
  public static final int lb_browse_header_unselect_alpha=0x7f090000;
  public static final int lb_browse_rows_scale=0x7f090001;
  public static final int lb_focus_zoom_factor_large=0x7f090002;
  public static final int lb_focus_zoom_factor_medium=0x7f090003;
  public static final int lb_focus_zoom_factor_small=0x7f090004;
  public static final int lb_focus_zoom_factor_xsmall=0x7f090005;
  public static final int lb_search_bar_speech_orb_max_level_zoom=0x7f090006;
  public static final int lb_search_orb_focused_zoom=0x7f090007;
  public static final int lb_view_active_level=0x7f090008;
  public static final int lb_view_dimmed_level=0x7f090009;

  private R$fraction() {
  }
}
