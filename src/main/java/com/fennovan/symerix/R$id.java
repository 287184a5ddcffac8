/*
 * Holds one integer id per name for the app's own id resources, each a fixed literal that begins
 * with 0x7f0a. Values of this form are the ids that Android calls such as View.findViewById,
 * View.setTag(int, Object) and Resources.getResourceEntryName expect, and the installed resource
 * table maps each number back to its name. The class has no state and no method apart from a
 * private constructor, so callers only read fields and need no particular call order. Read from
 * top to bottom, the values rise by exactly one per constant, from 0x7f0a0000 to 0x7f0a04da.
 */
package com.fennovan.symerix;

/**
 * The class is final and has only a private constructor, so it can be neither extended nor
 * instantiated, and its fields are reached statically. Each field is a constant variable under
 * Java rules, being a static final primitive with a literal initializer. javac therefore copies
 * the number into every class that reads it, and those classes keep an old value until they are
 * recompiled. Because the fields are constant expressions, they can also serve as case labels in a
 * switch.
 */
public final class R$id {
  /**
   * Top of the list at 0x7f0a0000, which is 2131361792 in decimal. Every constant below equals
   * 0x7f0a0000 plus its zero-based position in the list. For example, FirstFragment is the
   * fourteenth name, so its position is 13 and its value is 0x7f0a000d. The top byte 0x7f is the
   * package byte that Android gives an app's own resources, and the second byte, 0x0a, is the same
   * for every entry here.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BLOCK = 0x7f0a0001;

  public static final int BOTH = 0x7f0a0002;

  /**
   * Java names are case-sensitive, so BOTTOM and the lowercase bottom further down are two fields
   * with two numbers, 0x7f0a0003 and 0x7f0a00a4. Using one in place of the other compiles without
   * error but names a different id. The same split holds for LEFT/left, RIGHT/right, TOP/top,
   * NONE/none, NORMAL/normal, SINGLE/single, Scale/scale, Title/title, Content/content and
   * TRIANGLE/triangle.
   */
  public static final int BOTTOM = 0x7f0a0003;

  public static final int BOTTOM_END = 0x7f0a0004;

  public static final int BOTTOM_START = 0x7f0a0005;

  /**
   * In this opening stretch, names run in character-code order, not dictionary order.
   * BaseQuickAdapter_databinding_support comes after BOTTOM_START because 'O' (0x4F) is below 'a'
   * (0x61), and it comes before CTRL because 'B' is below 'C'. Mixed-case names therefore land
   * among all-caps ones, and an id's neighbours in the list say nothing about what it belongs
   * with.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0008;

  /**
   * The four BaseQuickAdapter names take consecutive values, 0x7f0a0006 to 0x7f0a0009, only
   * because no other name sorts between them. Code that reaches one of them by adding an offset to
   * another holds only while that ordering holds.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0009;

  public static final int CTRL = 0x7f0a000a;

  public static final int Content = 0x7f0a000b;

  public static final int FUNCTION = 0x7f0a000c;

  /**
   * FirstFragment is 0x7f0a000d, which is position 13. This is the value given by the
   * base-plus-position rule stated at the top.
   */
  public static final int FirstFragment = 0x7f0a000d;

  public static final int FixedBehind = 0x7f0a000e;

  public static final int FixedFront = 0x7f0a000f;

  public static final int IconOnLeft = 0x7f0a0010;

  public static final int IconOnRight = 0x7f0a0011;

  public static final int ImageOnly = 0x7f0a0012;

  public static final int LEFT = 0x7f0a0013;

  public static final int META = 0x7f0a0014;

  public static final int MULTI = 0x7f0a0015;

  public static final int MatchLayout = 0x7f0a0016;

  public static final int NONE = 0x7f0a0017;

  public static final int NORMAL = 0x7f0a0018;

  public static final int NO_DEBUG = 0x7f0a0019;

  public static final int RIGHT = 0x7f0a001a;

  public static final int SELECT = 0x7f0a001b;

  public static final int SHIFT = 0x7f0a001c;

  public static final int SHOW_ALL = 0x7f0a001d;

  public static final int SHOW_PATH = 0x7f0a001e;

  public static final int SHOW_PROGRESS = 0x7f0a001f;

  public static final int SINGLE = 0x7f0a0020;

  public static final int SINGLE_IRREVOCABLY = 0x7f0a0021;

  public static final int SYM = 0x7f0a0022;

  public static final int Scale = 0x7f0a0023;

  /**
   * SecondFragment is 0x7f0a0024, which is position 36. Its number has no arithmetic link to
   * FirstFragment's, 0x7f0a000d. Only their place in the character-code ordering separates them.
   */
  public static final int SecondFragment = 0x7f0a0024;

  public static final int TOP = 0x7f0a0025;

  public static final int TOP_END = 0x7f0a0026;

  public static final int TOP_START = 0x7f0a0027;

  public static final int TRIANGLE = 0x7f0a0028;

  public static final int Title = 0x7f0a0029;

  public static final int Translate = 0x7f0a002a;

  /**
   * At position 43, ac_sysmesage_rv is the first lowercase name. From here on, the all-caps and
   * capitalised names above no longer mix with the rest, because lowercase letters have higher
   * character codes.
   */
  public static final int ac_sysmesage_rv = 0x7f0a002b;

  public static final int accelerate = 0x7f0a002c;

  public static final int accessibility_action_clickable_span = 0x7f0a002d;

  /**
   * The accessibility_custom_action_N names are ordered as text, not as numbers: _0, _1, then _10
   * to _19, then _2, _20 to _29, _3, _30, _31, and finally _4 through _9. The value for action N
   * is therefore not the _0 value plus N. Here _0 is 0x7f0a002e.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a002e;

  public static final int accessibility_custom_action_1 = 0x7f0a002f;

  /**
   * _10 is 0x7f0a0030, two past _0, because only _1 sorts between them. A lookup that computes "_0
   * plus 2" expecting _2 lands here instead.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0030;

  public static final int accessibility_custom_action_11 = 0x7f0a0031;

  public static final int accessibility_custom_action_12 = 0x7f0a0032;

  public static final int accessibility_custom_action_13 = 0x7f0a0033;

  public static final int accessibility_custom_action_14 = 0x7f0a0034;

  public static final int accessibility_custom_action_15 = 0x7f0a0035;

  public static final int accessibility_custom_action_16 = 0x7f0a0036;

  public static final int accessibility_custom_action_17 = 0x7f0a0037;

  public static final int accessibility_custom_action_18 = 0x7f0a0038;

  public static final int accessibility_custom_action_19 = 0x7f0a0039;

  /**
   * _2 is 0x7f0a003a, twelve past _0: _1 and the ten names _10 to _19 all sort ahead of it.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a003a;

  public static final int accessibility_custom_action_20 = 0x7f0a003b;

  public static final int accessibility_custom_action_21 = 0x7f0a003c;

  public static final int accessibility_custom_action_22 = 0x7f0a003d;

  public static final int accessibility_custom_action_23 = 0x7f0a003e;

  public static final int accessibility_custom_action_24 = 0x7f0a003f;

  public static final int accessibility_custom_action_25 = 0x7f0a0040;

  public static final int accessibility_custom_action_26 = 0x7f0a0041;

  public static final int accessibility_custom_action_27 = 0x7f0a0042;

  public static final int accessibility_custom_action_28 = 0x7f0a0043;

  public static final int accessibility_custom_action_29 = 0x7f0a0044;

  /**
   * _3 is 0x7f0a0045. Working from _0 (0x7f0a002e), 23 entries lie between them: _1, _10 to _19,
   * _2 and _20 to _29.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0045;

  public static final int accessibility_custom_action_30 = 0x7f0a0046;

  /**
   * _31 is 0x7f0a0047. It is the last two-digit name in the run but not the last entry: _4 to _9
   * still follow.
   */
  public static final int accessibility_custom_action_31 = 0x7f0a0047;

  public static final int accessibility_custom_action_4 = 0x7f0a0048;

  public static final int accessibility_custom_action_5 = 0x7f0a0049;

  public static final int accessibility_custom_action_6 = 0x7f0a004a;

  public static final int accessibility_custom_action_7 = 0x7f0a004b;

  public static final int accessibility_custom_action_8 = 0x7f0a004c;

  /**
   * _9 closes the accessibility run at 0x7f0a004d. The 32 names _0 to _31 fill 0x7f0a002e through
   * 0x7f0a004d with no gap, since 0x4d minus 0x2e is 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a004d;

  public static final int account_tv = 0x7f0a004e;

  public static final int action = 0x7f0a004f;

  public static final int action0 = 0x7f0a0050;

  public static final int actionIcon = 0x7f0a0051;

  /**
   * This constant is a plain int like every other here. Nothing in this class ties
   * action_FirstFragment_to_SecondFragment (0x7f0a0052) to FirstFragment or SecondFragment beyond
   * the words in its name. The reverse direction, action_SecondFragment_to_FirstFragment, is the
   * next value, 0x7f0a0053.
   */
  public static final int action_FirstFragment_to_SecondFragment = 0x7f0a0052;

  public static final int action_SecondFragment_to_FirstFragment = 0x7f0a0053;

  public static final int action_bar = 0x7f0a0054;

  public static final int action_bar_activity_content = 0x7f0a0055;

  public static final int action_bar_container = 0x7f0a0056;

  public static final int action_bar_root = 0x7f0a0057;

  public static final int action_bar_spinner = 0x7f0a0058;

  public static final int action_bar_subtitle = 0x7f0a0059;

  public static final int action_bar_title = 0x7f0a005a;

  public static final int action_container = 0x7f0a005b;

  public static final int action_context_bar = 0x7f0a005c;

  public static final int action_divider = 0x7f0a005d;

  public static final int action_fragment = 0x7f0a005e;

  public static final int action_fragment_background = 0x7f0a005f;

  public static final int action_fragment_root = 0x7f0a0060;

  public static final int action_image = 0x7f0a0061;

  public static final int action_menu_divider = 0x7f0a0062;

  public static final int action_menu_presenter = 0x7f0a0063;

  public static final int action_mode_bar = 0x7f0a0064;

  public static final int action_mode_bar_stub = 0x7f0a0065;

  public static final int action_mode_close_button = 0x7f0a0066;

  public static final int action_text = 0x7f0a0067;

  public static final int actions = 0x7f0a0068;

  public static final int activated = 0x7f0a0069;

  public static final int activity_chooser_view_content = 0x7f0a006a;

  public static final int add = 0x7f0a006b;

  /**
   * add_report_img_one, _three and _two sit in that order, 0x7f0a006c to 0x7f0a006e, because
   * "three" sorts before "two". The ordinal word in a name does not predict its value. The
   * delete_report_img_* and rel_img_* groups follow the same one, three, two order.
   */
  public static final int add_report_img_one = 0x7f0a006c;

  public static final int add_report_img_three = 0x7f0a006d;

  public static final int add_report_img_two = 0x7f0a006e;

  public static final int agree_checkBox = 0x7f0a006f;

  public static final int alertTitle = 0x7f0a0070;

  public static final int aligned = 0x7f0a0071;

  public static final int all = 0x7f0a0072;

  public static final int allsize_textview = 0x7f0a0073;

  public static final int always = 0x7f0a0074;

  public static final int anf_back = 0x7f0a0075;

  public static final int anf_btn = 0x7f0a0076;

  public static final int anf_tv = 0x7f0a0077;

  public static final int anf_view = 0x7f0a0078;

  public static final int animateToEnd = 0x7f0a0079;

  public static final int animateToStart = 0x7f0a007a;

  public static final int ant_head = 0x7f0a007b;

  public static final int ant_nikename = 0x7f0a007c;

  public static final int appsize_textview = 0x7f0a007d;

  /**
   * arrow1 to arrow7 occupy 0x7f0a007e to 0x7f0a0084 in order, so arrowN equals arrow1 plus N
   * minus 1 here. That relation lasts only as long as no other name sorts inside the run.
   */
  public static final int arrow1 = 0x7f0a007e;

  public static final int arrow2 = 0x7f0a007f;

  public static final int arrow3 = 0x7f0a0080;

  public static final int arrow4 = 0x7f0a0081;

  public static final int arrow5 = 0x7f0a0082;

  public static final int arrow6 = 0x7f0a0083;

  public static final int arrow7 = 0x7f0a0084;

  public static final int asConfigured = 0x7f0a0085;

  public static final int async = 0x7f0a0086;

  public static final int att_view = 0x7f0a0087;

  public static final int attention_rec = 0x7f0a0088;

  public static final int auto = 0x7f0a0089;

  public static final int autoComplete = 0x7f0a008a;

  public static final int autoCompleteToEnd = 0x7f0a008b;

  public static final int autoCompleteToStart = 0x7f0a008c;

  public static final int autograph_count = 0x7f0a008d;

  public static final int autograph_size = 0x7f0a008e;

  public static final int back = 0x7f0a008f;

  public static final int background = 0x7f0a0090;

  public static final int background_container = 0x7f0a0091;

  public static final int background_imagein = 0x7f0a0092;

  public static final int background_imageout = 0x7f0a0093;

  /**
   * An id of this form is a valid key for View.setTag(int, Object), which rejects with
   * IllegalArgumentException any key whose top byte is below 0x02. Here the top byte is 0x7f.
   */
  public static final int banner_data_key = 0x7f0a0094;

  /**
   * banner_pos_key (0x7f0a0095) differs from banner_data_key (0x7f0a0094). A view can therefore
   * hold a separate tag under each key at the same time, and writing one does not overwrite the
   * other.
   */
  public static final int banner_pos_key = 0x7f0a0095;

  public static final int bar1 = 0x7f0a0096;

  public static final int bar2 = 0x7f0a0097;

  public static final int bar3 = 0x7f0a0098;

  public static final int barrier = 0x7f0a0099;

  public static final int baseline = 0x7f0a009a;

  public static final int beginOnFirstDraw = 0x7f0a009b;

  public static final int beginning = 0x7f0a009c;

  public static final int behavior = 0x7f0a009d;

  public static final int birthday_tv = 0x7f0a009e;

  public static final int bj = 0x7f0a009f;

  public static final int bk = 0x7f0a00a0;

  public static final int blocking = 0x7f0a00a1;

  public static final int bnt_video_transe = 0x7f0a00a2;

  public static final int bnt_video_transe_comming = 0x7f0a00a3;

  /**
   * Lowercase bottom is position 164 (0xa4) and is a different constant from the all-caps BOTTOM
   * at position 3.
   */
  public static final int bottom = 0x7f0a00a4;

  /**
   * bottomLine (0x7f0a00a5) and bottom_line (0x7f0a00a6) are two ids. A view declared with one is
   * not found by a findViewById call using the other, and that call returns null rather than
   * failing at compile time.
   */
  public static final int bottomLine = 0x7f0a00a5;

  public static final int bottom_line = 0x7f0a00a6;

  public static final int bottom_spacer = 0x7f0a00a7;

  public static final int bounce = 0x7f0a00a8;

  public static final int browse_container_dock = 0x7f0a00a9;

  public static final int browse_dummy = 0x7f0a00aa;

  public static final int browse_frame = 0x7f0a00ab;

  public static final int browse_grid = 0x7f0a00ac;

  public static final int browse_grid_dock = 0x7f0a00ad;

  public static final int browse_headers = 0x7f0a00ae;

  public static final int browse_headers_dock = 0x7f0a00af;

  public static final int browse_headers_root = 0x7f0a00b0;

  public static final int browse_title_group = 0x7f0a00b1;

  /**
   * btnCancel (0x7f0a00b2), btn_cancel (0x7f0a00b9) and cancel_button (0x7f0a00d0) are three
   * separate ids. The same applies to btnOk and btn_ok. Code and layout must use the same exact
   * spelling for a lookup to succeed.
   */
  public static final int btnCancel = 0x7f0a00b2;

  public static final int btnCheck = 0x7f0a00b3;

  public static final int btnOk = 0x7f0a00b4;

  public static final int btnSubmit = 0x7f0a00b5;

  public static final int btn_answer_call = 0x7f0a00b6;

  public static final int btn_call_float = 0x7f0a00b7;

  public static final int btn_camera_switch = 0x7f0a00b8;

  public static final int btn_cancel = 0x7f0a00b9;

  public static final int btn_change_camera_switch = 0x7f0a00ba;

  public static final int btn_commit = 0x7f0a00bb;

  public static final int btn_float = 0x7f0a00bc;

  public static final int btn_hangup = 0x7f0a00bd;

  public static final int btn_hangup_call = 0x7f0a00be;

  public static final int btn_invite = 0x7f0a00bf;

  public static final int btn_mic_switch = 0x7f0a00c0;

  /**
   * btn_ok is 0x7f0a00c1. btnOk is 0x7f0a00b4, and the capital O puts btnOk earlier in the list.
   */
  public static final int btn_ok = 0x7f0a00c1;

  public static final int btn_pickup = 0x7f0a00c2;

  public static final int btn_record_video = 0x7f0a00c3;

  public static final int btn_refuse_call = 0x7f0a00c4;

  public static final int btn_reject = 0x7f0a00c5;

  public static final int btn_speaker_switch = 0x7f0a00c6;

  public static final int btn_switch_camera = 0x7f0a00c7;

  public static final int btn_voice_trans = 0x7f0a00c8;

  public static final int button = 0x7f0a00c9;

  public static final int buttonPanel = 0x7f0a00ca;

  public static final int button_start = 0x7f0a00cb;

  public static final int cache_measures = 0x7f0a00cc;

  public static final int cameraView = 0x7f0a00cd;

  public static final int cancel_action = 0x7f0a00ce;

  public static final int cancel_bg = 0x7f0a00cf;

  public static final int cancel_button = 0x7f0a00d0;

  public static final int cancel_imageview = 0x7f0a00d1;

  public static final int cancel_queue_online_service_text = 0x7f0a00d2;

  public static final int cancel_queue_problem_details_sms_text = 0x7f0a00d3;

  public static final int cancel_queue_problem_details_text = 0x7f0a00d4;

  public static final int capture_layout = 0x7f0a00d5;

  public static final int card_one = 0x7f0a00d6;

  public static final int cardv_sysuser = 0x7f0a00d7;

  public static final int cb_original = 0x7f0a00d8;

  public static final int center = 0x7f0a00d9;

  public static final int centerCrop = 0x7f0a00da;

  public static final int centerInside = 0x7f0a00db;

  public static final int center_horizontal = 0x7f0a00dc;

  public static final int center_vertical = 0x7f0a00dd;

  public static final int chain = 0x7f0a00de;

  public static final int chains = 0x7f0a00df;

  public static final int chart_face_gv = 0x7f0a00e0;

  public static final int chat_message_input = 0x7f0a00e1;

  public static final int chat_voice_input = 0x7f0a00e2;

  public static final int check = 0x7f0a00e3;

  public static final int checkbox = 0x7f0a00e4;

  public static final int checked = 0x7f0a00e5;

  /**
   * chip1 to chip3 follow chip directly, 0x7f0a00e7 to 0x7f0a00e9, and chip_group comes after them
   * at 0x7f0a00ea. This is because '1' (0x31) sorts below '_' (0x5F).
   */
  public static final int chip = 0x7f0a00e6;

  public static final int chip1 = 0x7f0a00e7;

  public static final int chip2 = 0x7f0a00e8;

  public static final int chip3 = 0x7f0a00e9;

  public static final int chip_group = 0x7f0a00ea;

  public static final int chronometer = 0x7f0a00eb;

  public static final int circle = 0x7f0a00ec;

  public static final int circle_center = 0x7f0a00ed;

  public static final int city_tv = 0x7f0a00ee;

  public static final int clear_text = 0x7f0a00ef;

  public static final int clip_horizontal = 0x7f0a00f0;

  public static final int clip_vertical = 0x7f0a00f1;

  public static final int clockwise = 0x7f0a00f2;

  public static final int close = 0x7f0a00f3;

  public static final int collapseActionView = 0x7f0a00f4;

  public static final int column = 0x7f0a00f5;

  public static final int common_problem_text = 0x7f0a00f6;

  public static final int commontab_layout = 0x7f0a00f7;

  public static final int confirm_button = 0x7f0a00f8;

  public static final int container = 0x7f0a00f9;

  public static final int container_list = 0x7f0a00fa;

  /**
   * Lowercase content (0x7f0a00fb) is distinct from Content (0x7f0a000b). The same goes for
   * contentPanel and content_layout, which are separate ids with separate views.
   */
  public static final int content = 0x7f0a00fb;

  public static final int contentPanel = 0x7f0a00fc;

  public static final int content_container = 0x7f0a00fd;

  public static final int content_fragment = 0x7f0a00fe;

  public static final int content_frame = 0x7f0a00ff;

  public static final int content_layout = 0x7f0a0100;

  public static final int content_text = 0x7f0a0101;

  public static final int content_textview = 0x7f0a0102;

  public static final int contiguous = 0x7f0a0103;

  public static final int control_bar = 0x7f0a0104;

  public static final int controls_card = 0x7f0a0105;

  public static final int controls_card_right_panel = 0x7f0a0106;

  public static final int controls_container = 0x7f0a0107;

  public static final int controls_dock = 0x7f0a0108;

  public static final int controls_shadow = 0x7f0a0109;

  public static final int controls_wrapper = 0x7f0a010a;

  public static final int coordinator = 0x7f0a010b;

  public static final int cos = 0x7f0a010c;

  public static final int counterclockwise = 0x7f0a010d;

  public static final int cropInside = 0x7f0a010e;

  public static final int cropOutside = 0x7f0a010f;

  public static final int current_time = 0x7f0a0110;

  public static final int custom = 0x7f0a0111;

  public static final int customPanel = 0x7f0a0112;

  public static final int cut = 0x7f0a0113;

  public static final int date_picker_actions = 0x7f0a0114;

  public static final int day = 0x7f0a0115;

  public static final int db = 0x7f0a0116;

  public static final int decelerate = 0x7f0a0117;

  public static final int decelerateAndComplete = 0x7f0a0118;

  public static final int decor_content_parent = 0x7f0a0119;

  public static final int default_activity_button = 0x7f0a011a;

  public static final int delete_report_img_one = 0x7f0a011b;

  public static final int delete_report_img_three = 0x7f0a011c;

  public static final int delete_report_img_two = 0x7f0a011d;

  public static final int deltaRelative = 0x7f0a011e;

  public static final int dependency_ordering = 0x7f0a011f;

  public static final int description = 0x7f0a0120;

  public static final int description_dock = 0x7f0a0121;

  public static final int design_bottom_sheet = 0x7f0a0122;

  public static final int design_menu_item_action_area = 0x7f0a0123;

  public static final int design_menu_item_action_area_stub = 0x7f0a0124;

  public static final int design_menu_item_text = 0x7f0a0125;

  public static final int design_navigation_view = 0x7f0a0126;

  public static final int details_background_view = 0x7f0a0127;

  public static final int details_fragment_root = 0x7f0a0128;

  public static final int details_frame = 0x7f0a0129;

  public static final int details_overview = 0x7f0a012a;

  public static final int details_overview_actions = 0x7f0a012b;

  public static final int details_overview_actions_background = 0x7f0a012c;

  public static final int details_overview_description = 0x7f0a012d;

  public static final int details_overview_image = 0x7f0a012e;

  public static final int details_overview_right_panel = 0x7f0a012f;

  public static final int details_root = 0x7f0a0130;

  public static final int details_rows_dock = 0x7f0a0131;

  public static final int dialog_button = 0x7f0a0132;

  public static final int dimensions = 0x7f0a0133;

  public static final int direct = 0x7f0a0134;

  public static final int disableHome = 0x7f0a0135;

  public static final int disablePostScroll = 0x7f0a0136;

  public static final int disableScroll = 0x7f0a0137;

  public static final int disjoint = 0x7f0a0138;

  public static final int divider = 0x7f0a0139;

  public static final int download_info_progress = 0x7f0a013a;

  public static final int dragDown = 0x7f0a013b;

  public static final int dragEnd = 0x7f0a013c;

  public static final int dragLeft = 0x7f0a013d;

  public static final int dragRight = 0x7f0a013e;

  public static final int dragStart = 0x7f0a013f;

  public static final int dragUp = 0x7f0a0140;

  public static final int dropdown_menu = 0x7f0a0141;

  public static final int dummy = 0x7f0a0142;

  public static final int dynamic_detail_comment = 0x7f0a0143;

  public static final int dynamic_detail_comment_icon = 0x7f0a0144;

  public static final int dynamic_detail_commit = 0x7f0a0145;

  public static final int dynamic_detail_content = 0x7f0a0146;

  public static final int dynamic_detail_head = 0x7f0a0147;

  public static final int dynamic_detail_item_rec = 0x7f0a0148;

  public static final int dynamic_detail_name = 0x7f0a0149;

  public static final int dynamic_detail_rec = 0x7f0a014a;

  public static final int dynamic_detail_replies_centent = 0x7f0a014b;

  public static final int dynamic_detail_replies_head = 0x7f0a014c;

  public static final int dynamic_detail_replies_name = 0x7f0a014d;

  public static final int dynamic_detail_replies_time = 0x7f0a014e;

  public static final int dynamic_detail_repliesedt = 0x7f0a014f;

  public static final int dynamic_detail_smart = 0x7f0a0150;

  public static final int dynamic_detail_time = 0x7f0a0151;

  public static final int dynamic_fb = 0x7f0a0152;

  public static final int dynamic_img_item = 0x7f0a0153;

  public static final int dynamic_item_comment = 0x7f0a0154;

  public static final int dynamic_item_comment_icon = 0x7f0a0155;

  public static final int dynamic_item_comment_num = 0x7f0a0156;

  public static final int dynamic_item_content = 0x7f0a0157;

  public static final int dynamic_item_head = 0x7f0a0158;

  public static final int dynamic_item_name = 0x7f0a0159;

  public static final int dynamic_item_nice = 0x7f0a015a;

  public static final int dynamic_item_nice_icon = 0x7f0a015b;

  public static final int dynamic_item_nice_num = 0x7f0a015c;

  public static final int dynamic_item_rec = 0x7f0a015d;

  public static final int dynamic_item_time = 0x7f0a015e;

  public static final int dynamic_my_rec = 0x7f0a015f;

  public static final int dynamic_recommend_rec = 0x7f0a0160;

  public static final int dynamic_tab = 0x7f0a0161;

  public static final int dynamic_vp = 0x7f0a0162;

  public static final int easeIn = 0x7f0a0163;

  public static final int easeInOut = 0x7f0a0164;

  public static final int easeOut = 0x7f0a0165;

  public static final int edit_query = 0x7f0a0166;

  public static final int edu_tv = 0x7f0a0167;

  public static final int elastic = 0x7f0a0168;

  public static final int em_bigview_TextView = 0x7f0a0169;

  public static final int em_bigview_imageView = 0x7f0a016a;

  public static final int em_notification_content = 0x7f0a016b;

  public static final int em_notification_date = 0x7f0a016c;

  public static final int em_notification_icon = 0x7f0a016d;

  public static final int em_notification_style = 0x7f0a016e;

  public static final int em_notification_title = 0x7f0a016f;

  public static final int enable_service_text = 0x7f0a0170;

  public static final int end = 0x7f0a0171;

  public static final int endToStart = 0x7f0a0172;

  public static final int end_padder = 0x7f0a0173;

  public static final int enterAlways = 0x7f0a0174;

  public static final int enterAlwaysCollapsed = 0x7f0a0175;

  public static final int enter_online_service_bottom_text = 0x7f0a0176;

  public static final int enter_online_service_text = 0x7f0a0177;

  public static final int error_frame = 0x7f0a0178;

  public static final int error_mydynamic = 0x7f0a0179;

  public static final int error_mydynamic_tv = 0x7f0a017a;

  public static final int exitUntilCollapsed = 0x7f0a017b;

  public static final int expand_activities_button = 0x7f0a017c;

  public static final int expanded_menu = 0x7f0a017d;

  public static final int extra = 0x7f0a017e;

  public static final int extra_badge = 0x7f0a017f;

  public static final int face_btn = 0x7f0a0180;

  public static final int face_first_set = 0x7f0a0181;

  public static final int face_group_tab_icon = 0x7f0a0182;

  public static final int face_image = 0x7f0a0183;

  public static final int face_indicator = 0x7f0a0184;

  public static final int face_viewPager = 0x7f0a0185;

  public static final int face_view_group = 0x7f0a0186;

  public static final int fade = 0x7f0a0187;

  public static final int fade_out_edge = 0x7f0a0188;

  public static final int fans_view = 0x7f0a0189;

  public static final int fill = 0x7f0a018a;

  public static final int fill_horizontal = 0x7f0a018b;

  public static final int fill_vertical = 0x7f0a018c;

  public static final int filled = 0x7f0a018d;

  public static final int first_image = 0x7f0a018e;

  public static final int fitToContents = 0x7f0a018f;

  public static final int five_second = 0x7f0a0190;

  public static final int fixed = 0x7f0a0191;

  public static final int flingContainer = 0x7f0a0192;

  public static final int flip = 0x7f0a0193;

  public static final int floating = 0x7f0a0194;

  /**
   * symerix_yhxy (0x7f0a0195) and symerix_yszc (0x7f0a0196) are distinct from yhxy (0x7f0a04d3)
   * and yszc (0x7f0a04d6) near the end. A lookup with the short name finds only a view declared
   * with the short name.
   */
  public static final int symerix_yhxy = 0x7f0a0195;

  public static final int symerix_yszc = 0x7f0a0196;

  public static final int folder_list = 0x7f0a0197;

  public static final int follow_me = 0x7f0a0198;

  public static final int follow_me_lin = 0x7f0a0199;

  public static final int foreground_container = 0x7f0a019a;

  public static final int forever = 0x7f0a019b;

  /**
   * Names ending in _tag, such as this one and glide_custom_view_target_tag, are ordinary ids in
   * this class. The top byte 0x7f means each one passes setTag's key check. Each one also differs
   * from every view id in the list, so it can be used as a tag key without reading a view id's
   * slot.
   */
  public static final int fragment_container_view_tag = 0x7f0a019c;

  public static final int front = 0x7f0a019d;

  public static final int gender_man = 0x7f0a019e;

  public static final int gender_woman = 0x7f0a019f;

  public static final int ghost_view = 0x7f0a01a0;

  public static final int ghost_view_holder = 0x7f0a01a1;

  public static final int gif_img = 0x7f0a01a2;

  public static final int glide_custom_view_target_tag = 0x7f0a01a3;

  public static final int go = 0x7f0a01a4;

  public static final int gone = 0x7f0a01a5;

  public static final int graph = 0x7f0a01a6;

  public static final int graph_wrap = 0x7f0a01a7;

  public static final int grid_frame = 0x7f0a01a8;

  public static final int group_divider = 0x7f0a01a9;

  public static final int group_hang_up = 0x7f0a01aa;

  public static final int group_ongoing_settings = 0x7f0a01ab;

  public static final int group_use_info = 0x7f0a01ac;

  public static final int grouping = 0x7f0a01ad;

  public static final int groups = 0x7f0a01ae;

  public static final int guidance_breadcrumb = 0x7f0a01af;

  public static final int guidance_container = 0x7f0a01b0;

  public static final int guidance_description = 0x7f0a01b1;

  public static final int guidance_icon = 0x7f0a01b2;

  public static final int guidance_title = 0x7f0a01b3;

  public static final int guidedactions_activator_item = 0x7f0a01b4;

  public static final int guidedactions_content = 0x7f0a01b5;

  public static final int guidedactions_content2 = 0x7f0a01b6;

  public static final int guidedactions_item_checkmark = 0x7f0a01b7;

  public static final int guidedactions_item_chevron = 0x7f0a01b8;

  public static final int guidedactions_item_content = 0x7f0a01b9;

  public static final int guidedactions_item_description = 0x7f0a01ba;

  public static final int guidedactions_item_icon = 0x7f0a01bb;

  public static final int guidedactions_item_title = 0x7f0a01bc;

  public static final int guidedactions_list = 0x7f0a01bd;

  public static final int guidedactions_list2 = 0x7f0a01be;

  public static final int guidedactions_list_background = 0x7f0a01bf;

  public static final int guidedactions_list_background2 = 0x7f0a01c0;

  public static final int guidedactions_root = 0x7f0a01c1;

  public static final int guidedactions_root2 = 0x7f0a01c2;

  public static final int guidedactions_sub_list = 0x7f0a01c3;

  public static final int guidedactions_sub_list_background = 0x7f0a01c4;

  public static final int guidedstep_background = 0x7f0a01c5;

  public static final int guidedstep_background_view_root = 0x7f0a01c6;

  public static final int guidedstep_root = 0x7f0a01c7;

  public static final int guideline = 0x7f0a01c8;

  public static final int header_title = 0x7f0a01c9;

  /**
   * height_tv (0x7f0a01ca) and heights_tv (0x7f0a01cb) are separate ids. So are weight_tv and
   * weights_tv further down. The trailing s makes them different names.
   */
  public static final int height_tv = 0x7f0a01ca;

  public static final int heights_tv = 0x7f0a01cb;

  public static final int hideable = 0x7f0a01cc;

  public static final int hms_message_text = 0x7f0a01cd;

  public static final int hms_progress_bar = 0x7f0a01ce;

  public static final int hms_progress_text = 0x7f0a01cf;

  public static final int hoem_screen = 0x7f0a01d0;

  public static final int home = 0x7f0a01d1;

  public static final int homeAsUp = 0x7f0a01d2;

  public static final int home_item_startmsg = 0x7f0a01d3;

  public static final int home_rel = 0x7f0a01d4;

  public static final int home_search = 0x7f0a01d5;

  public static final int home_toolbar = 0x7f0a01d6;

  public static final int home_v = 0x7f0a01d7;

  public static final int home_x = 0x7f0a01d8;

  public static final int honorRequest = 0x7f0a01d9;

  public static final int horizontal = 0x7f0a01da;

  public static final int hour = 0x7f0a01db;

  public static final int hovercard_panel = 0x7f0a01dc;

  public static final int hyzk = 0x7f0a01dd;

  public static final int iViUser = 0x7f0a01de;

  public static final int ib_delete = 0x7f0a01df;

  public static final int icon = 0x7f0a01e0;

  public static final int icon_group = 0x7f0a01e1;

  public static final int icon_mesage = 0x7f0a01e2;

  public static final int icon_mute = 0x7f0a01e3;

  public static final int icon_talking = 0x7f0a01e4;

  public static final int id_recycler = 0x7f0a01e5;

  public static final int ifRoom = 0x7f0a01e6;

  public static final int ignore = 0x7f0a01e7;

  public static final int ignoreRequest = 0x7f0a01e8;

  /**
   * image is 0x7f0a01e9, which is position 489. Its decimal value is 2131361792 + 489 =
   * 2131362281.
   */
  public static final int image = 0x7f0a01e9;

  public static final int image_flash = 0x7f0a01ea;

  public static final int image_preview = 0x7f0a01eb;

  public static final int image_rv_layout = 0x7f0a01ec;

  public static final int image_switch = 0x7f0a01ed;

  public static final int image_view_crop = 0x7f0a01ee;

  public static final int image_view_logo = 0x7f0a01ef;

  public static final int image_view_state_aspect_ratio = 0x7f0a01f0;

  public static final int image_view_state_rotate = 0x7f0a01f1;

  public static final int image_view_state_scale = 0x7f0a01f2;

  public static final int img_call_avatar = 0x7f0a01f3;

  public static final int img_null = 0x7f0a01f4;

  public static final int img_rec = 0x7f0a01f5;

  public static final int img_viewpager = 0x7f0a01f6;

  public static final int immersion_navigation_bar_view = 0x7f0a01f7;

  public static final int immersion_status_bar_view = 0x7f0a01f8;

  public static final int income_tv = 0x7f0a01f9;

  public static final int incoming_call_view = 0x7f0a01fa;

  public static final int info = 0x7f0a01fb;

  public static final int infoOver = 0x7f0a01fc;

  public static final int infoUnder = 0x7f0a01fd;

  public static final int infoUnderWithExtra = 0x7f0a01fe;

  public static final int info_field = 0x7f0a01ff;

  public static final int info_view = 0x7f0a0200;

  public static final int initial = 0x7f0a0201;

  public static final int input_layout = 0x7f0a0202;

  public static final int intorduce_size = 0x7f0a0203;

  public static final int invisible = 0x7f0a0204;

  public static final int invite_friend = 0x7f0a0205;

  public static final int inward = 0x7f0a0206;

  public static final int italic = 0x7f0a0207;

  public static final int item_message = 0x7f0a0208;

  public static final int item_message_head = 0x7f0a0209;

  public static final int item_message_msg = 0x7f0a020a;

  public static final int item_message_name = 0x7f0a020b;

  public static final int item_message_number = 0x7f0a020c;

  public static final int item_message_time = 0x7f0a020d;

  public static final int item_surface_layout = 0x7f0a020e;

  public static final int item_sys_date_tv = 0x7f0a020f;

  public static final int item_sys_messages_tv = 0x7f0a0210;

  public static final int item_sys_usericon = 0x7f0a0211;

  public static final int item_sys_username_tv = 0x7f0a0212;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0213;

  public static final int item_two_banner = 0x7f0a0214;

  public static final int ivArrow = 0x7f0a0215;

  public static final int ivImage = 0x7f0a0216;

  public static final int ivPicture = 0x7f0a0217;

  public static final int ivPlay = 0x7f0a0218;

  public static final int iv_avatar = 0x7f0a0219;

  public static final int iv_avatar_voice = 0x7f0a021a;

  public static final int iv_card = 0x7f0a021b;

  public static final int iv_dot = 0x7f0a021c;

  public static final int iv_handsfree = 0x7f0a021d;

  public static final int iv_mute = 0x7f0a021e;

  public static final int iv_photo = 0x7f0a021f;

  public static final int iv_play = 0x7f0a0220;

  public static final int iv_right_go = 0x7f0a0221;

  public static final int iv_tab_icon = 0x7f0a0222;

  /**
   * Every value here is positive, because the top byte 0x7f has its high bit clear. None can equal
   * View.NO_ID, which is -1, so a comparison with NO_ID reliably tells a real id from "no id".
   */
  public static final int iv_video = 0x7f0a0223;

  public static final int iviAudio = 0x7f0a0224;

  public static final int iviBg = 0x7f0a0225;

  public static final int iviDelete = 0x7f0a0226;

  public static final int iviLove = 0x7f0a0227;

  public static final int iviPic = 0x7f0a0228;

  public static final int iviPicture = 0x7f0a0229;

  public static final int iviUnread = 0x7f0a022a;

  public static final int iviVideo = 0x7f0a022b;

  public static final int ivi_extend_icon = 0x7f0a022c;

  public static final int jianyi_delete = 0x7f0a022d;

  public static final int jumpToEnd = 0x7f0a022e;

  public static final int jumpToStart = 0x7f0a022f;

  public static final int lLayout_content = 0x7f0a0230;

  public static final int label = 0x7f0a0231;

  public static final int labelGroup = 0x7f0a0232;

  public static final int labeled = 0x7f0a0233;

  public static final int largeLabel = 0x7f0a0234;

  public static final int layout = 0x7f0a0235;

  public static final int layout_aspect_ratio = 0x7f0a0236;

  public static final int layout_call_video = 0x7f0a0237;

  public static final int layout_call_voice = 0x7f0a0238;

  public static final int layout_root = 0x7f0a0239;

  public static final int layout_rotate_wheel = 0x7f0a023a;

  public static final int layout_scale_wheel = 0x7f0a023b;

  public static final int lb_action_button = 0x7f0a023c;

  public static final int lb_control_closed_captioning = 0x7f0a023d;

  public static final int lb_control_fast_forward = 0x7f0a023e;

  public static final int lb_control_fast_rewind = 0x7f0a023f;

  public static final int lb_control_high_quality = 0x7f0a0240;

  public static final int lb_control_more_actions = 0x7f0a0241;

  public static final int lb_control_picture_in_picture = 0x7f0a0242;

  public static final int lb_control_play_pause = 0x7f0a0243;

  public static final int lb_control_repeat = 0x7f0a0244;

  public static final int lb_control_shuffle = 0x7f0a0245;

  public static final int lb_control_skip_next = 0x7f0a0246;

  public static final int lb_control_skip_previous = 0x7f0a0247;

  public static final int lb_control_thumbs_down = 0x7f0a0248;

  public static final int lb_control_thumbs_up = 0x7f0a0249;

  public static final int lb_details_description_body = 0x7f0a024a;

  public static final int lb_details_description_subtitle = 0x7f0a024b;

  public static final int lb_details_description_title = 0x7f0a024c;

  public static final int lb_focus_animator = 0x7f0a024d;

  public static final int lb_guidedstep_background = 0x7f0a024e;

  public static final int lb_parallax_source = 0x7f0a024f;

  public static final int lb_results_frame = 0x7f0a0250;

  public static final int lb_row_container_header_dock = 0x7f0a0251;

  public static final int lb_search_bar = 0x7f0a0252;

  public static final int lb_search_bar_badge = 0x7f0a0253;

  public static final int lb_search_bar_items = 0x7f0a0254;

  public static final int lb_search_bar_speech_orb = 0x7f0a0255;

  public static final int lb_search_frame = 0x7f0a0256;

  public static final int lb_search_text_editor = 0x7f0a0257;

  public static final int lb_shadow_focused = 0x7f0a0258;

  public static final int lb_shadow_impl = 0x7f0a0259;

  public static final int lb_shadow_normal = 0x7f0a025a;

  public static final int lb_slide_transition_value = 0x7f0a025b;

  /**
   * Lowercase left (0x7f0a025c) differs from LEFT (0x7f0a0013), and left_back and left_tv are
   * separate ids again.
   */
  public static final int left = 0x7f0a025c;

  public static final int leftToRight = 0x7f0a025d;

  public static final int left_back = 0x7f0a025e;

  public static final int left_tv = 0x7f0a025f;

  public static final int line1 = 0x7f0a0260;

  public static final int line3 = 0x7f0a0261;

  public static final int linear = 0x7f0a0262;

  public static final int listMode = 0x7f0a0263;

  public static final int list_item = 0x7f0a0264;

  public static final int ll_bottom_container = 0x7f0a0265;

  public static final int ll_coming_call = 0x7f0a0266;

  public static final int ll_tap = 0x7f0a0267;

  public static final int ll_video_called = 0x7f0a0268;

  public static final int ll_video_calling = 0x7f0a0269;

  public static final int ll_voice_calling = 0x7f0a026a;

  public static final int ll_voice_control = 0x7f0a026b;

  public static final int load_more_load_complete_view = 0x7f0a026c;

  public static final int load_more_load_end_view = 0x7f0a026d;

  public static final int load_more_load_fail_view = 0x7f0a026e;

  public static final int load_more_loading_view = 0x7f0a026f;

  public static final int loading = 0x7f0a0270;

  public static final int loadingStateProgressBar = 0x7f0a0271;

  public static final int loading_progress = 0x7f0a0272;

  public static final int loading_progress_rl = 0x7f0a0273;

  public static final int loading_text = 0x7f0a0274;

  public static final int loading_tv_message = 0x7f0a0275;

  /**
   * loading_view (0x7f0a0276) and loding_view (0x7f0a0278) are separate constants two apart, with
   * loading_view's neighbour entries between them. Code and layout must agree on the spelling that
   * is used.
   */
  public static final int loading_view = 0x7f0a0276;

  public static final int local_surface_layout = 0x7f0a0277;

  public static final int loding_view = 0x7f0a0278;

  public static final int login_login_rel = 0x7f0a0279;

  public static final int login_logo = 0x7f0a027a;

  public static final int login_obtainsms = 0x7f0a027b;

  public static final int login_phone = 0x7f0a027c;

  public static final int login_phonesms_lin = 0x7f0a027d;

  public static final int login_sms = 0x7f0a027e;

  public static final int login_tv = 0x7f0a027f;

  public static final int logo = 0x7f0a0280;

  public static final int longImg = 0x7f0a0281;

  /**
   * main sits at 0x7f0a0282, position 642, about halfway through the 1243 entries. mainOnly,
   * main_icon, main_image and main_vp follow it directly.
   */
  public static final int main = 0x7f0a0282;

  public static final int mainOnly = 0x7f0a0283;

  public static final int main_icon = 0x7f0a0284;

  public static final int main_image = 0x7f0a0285;

  public static final int main_vp = 0x7f0a0286;

  public static final int marriage_tv = 0x7f0a0287;

  public static final int masked = 0x7f0a0288;

  public static final int material_clock_display = 0x7f0a0289;

  public static final int material_clock_face = 0x7f0a028a;

  public static final int material_clock_hand = 0x7f0a028b;

  public static final int material_clock_period_am_button = 0x7f0a028c;

  public static final int material_clock_period_pm_button = 0x7f0a028d;

  public static final int material_clock_period_toggle = 0x7f0a028e;

  public static final int material_hour_text_input = 0x7f0a028f;

  public static final int material_hour_tv = 0x7f0a0290;

  public static final int material_label = 0x7f0a0291;

  public static final int material_minute_text_input = 0x7f0a0292;

  public static final int material_minute_tv = 0x7f0a0293;

  public static final int material_textinput_timepicker = 0x7f0a0294;

  public static final int material_timepicker_cancel_button = 0x7f0a0295;

  public static final int material_timepicker_container = 0x7f0a0296;

  public static final int material_timepicker_edit_text = 0x7f0a0297;

  public static final int material_timepicker_mode_button = 0x7f0a0298;

  public static final int material_timepicker_ok_button = 0x7f0a0299;

  public static final int material_timepicker_view = 0x7f0a029a;

  public static final int material_value_index = 0x7f0a029b;

  public static final int maxLines = 0x7f0a029c;

  public static final int meber_view_back = 0x7f0a029d;

  public static final int mediaItemActionsContainer = 0x7f0a029e;

  public static final int mediaItemDetails = 0x7f0a029f;

  public static final int mediaItemDuration = 0x7f0a02a0;

  public static final int mediaItemName = 0x7f0a02a1;

  public static final int mediaItemNumberViewFlipper = 0x7f0a02a2;

  public static final int mediaItemRow = 0x7f0a02a3;

  public static final int mediaListHeader = 0x7f0a02a4;

  public static final int mediaRowSelector = 0x7f0a02a5;

  public static final int mediaRowSeparator = 0x7f0a02a6;

  public static final int media_actions = 0x7f0a02a7;

  public static final int member_loading = 0x7f0a02a8;

  public static final int menu_crop = 0x7f0a02a9;

  public static final int menu_loader = 0x7f0a02aa;

  public static final int message = 0x7f0a02ab;

  public static final int message_title = 0x7f0a02ac;

  public static final int message_view = 0x7f0a02ad;

  public static final int middle = 0x7f0a02ae;

  public static final int min = 0x7f0a02af;

  public static final int mine_my_dynamic = 0x7f0a02b0;

  public static final int mine_my_dynamic_rec = 0x7f0a02b1;

  public static final int mini = 0x7f0a02b2;

  public static final int mixed = 0x7f0a02b3;

  public static final int month = 0x7f0a02b4;

  public static final int month_grid = 0x7f0a02b5;

  public static final int month_navigation_bar = 0x7f0a02b6;

  public static final int month_navigation_fragment_toggle = 0x7f0a02b7;

  public static final int month_navigation_next = 0x7f0a02b8;

  public static final int month_navigation_previous = 0x7f0a02b9;

  public static final int month_title = 0x7f0a02ba;

  public static final int more_actions_dock = 0x7f0a02bb;

  public static final int more_btn = 0x7f0a02bc;

  public static final int more_groups = 0x7f0a02bd;

  public static final int motion_base = 0x7f0a02be;

  public static final int msg_fm = 0x7f0a02bf;

  public static final int mtrl_anchor_parent = 0x7f0a02c0;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02c1;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02c2;

  public static final int mtrl_calendar_frame = 0x7f0a02c3;

  public static final int mtrl_calendar_main_pane = 0x7f0a02c4;

  public static final int mtrl_calendar_months = 0x7f0a02c5;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02c6;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02c7;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02c8;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02c9;

  public static final int mtrl_child_content_container = 0x7f0a02ca;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02cb;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02cc;

  public static final int mtrl_picker_fullscreen = 0x7f0a02cd;

  public static final int mtrl_picker_header = 0x7f0a02ce;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02cf;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a02d0;

  public static final int mtrl_picker_header_toggle = 0x7f0a02d1;

  public static final int mtrl_picker_text_input_date = 0x7f0a02d2;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a02d3;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02d4;

  public static final int mtrl_picker_title_text = 0x7f0a02d5;

  /**
   * Like the _tag names, this id's value is valid for View.setTag(int, Object). Where that is
   * relevant, an int tag stored under it is read back with View.getTag using the same constant.
   */
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a02d6;

  public static final int multiply = 0x7f0a02d7;

  public static final int musicSeekBar = 0x7f0a02d8;

  public static final int my_black_recycler_view = 0x7f0a02d9;

  public static final int my_fans = 0x7f0a02da;

  public static final int my_follow = 0x7f0a02db;

  public static final int my_head = 0x7f0a02dc;

  public static final int my_head_camera = 0x7f0a02dd;

  public static final int my_head_rel = 0x7f0a02de;

  public static final int my_iv = 0x7f0a02df;

  public static final int my_iv2 = 0x7f0a02e0;

  public static final int my_iv3 = 0x7f0a02e1;

  public static final int my_iv4 = 0x7f0a02e2;

  public static final int my_name = 0x7f0a02e3;

  public static final int my_order = 0x7f0a02e4;

  public static final int my_seting = 0x7f0a02e5;

  public static final int my_user_head = 0x7f0a02e6;

  public static final int my_user_info = 0x7f0a02e7;

  public static final int my_view = 0x7f0a02e8;

  public static final int name_layout = 0x7f0a02e9;

  public static final int name_textview = 0x7f0a02ea;

  public static final int nav_controller_view_tag = 0x7f0a02eb;

  public static final int nav_graph = 0x7f0a02ec;

  public static final int nav_host_fragment_container = 0x7f0a02ed;

  public static final int navigation_header_container = 0x7f0a02ee;

  public static final int navigator_container = 0x7f0a02ef;

  public static final int network_connect = 0x7f0a02f0;

  public static final int network_disconnect = 0x7f0a02f1;

  public static final int never = 0x7f0a02f2;

  public static final int nianling_tv = 0x7f0a02f3;

  public static final int noScroll = 0x7f0a02f4;

  public static final int none = 0x7f0a02f5;

  public static final int normal = 0x7f0a02f6;

  public static final int nosearch_lin = 0x7f0a02f7;

  public static final int notification_background = 0x7f0a02f8;

  public static final int notification_main_column = 0x7f0a02f9;

  public static final int notification_main_column_container = 0x7f0a02fa;

  public static final int number = 0x7f0a02fb;

  public static final int off = 0x7f0a02fc;

  public static final int on = 0x7f0a02fd;

  public static final int onboarding_fragment_root = 0x7f0a02fe;

  public static final int online_service_head_img = 0x7f0a02ff;

  public static final int open = 0x7f0a0300;

  public static final int opposite_surface_layout = 0x7f0a0301;

  /**
   * options1, options2 and options3 are consecutive at 0x7f0a0302 to 0x7f0a0304, and optionspicker
   * follows at 0x7f0a0305. This is because digits sort below letters.
   */
  public static final int options1 = 0x7f0a0302;

  public static final int options2 = 0x7f0a0303;

  public static final int options3 = 0x7f0a0304;

  public static final int optionspicker = 0x7f0a0305;

  public static final int other = 0x7f0a0306;

  public static final int outline = 0x7f0a0307;

  public static final int outmost_container = 0x7f0a0308;

  public static final int outward = 0x7f0a0309;

  public static final int packed = 0x7f0a030a;

  public static final int page_container = 0x7f0a030b;

  public static final int page_indicator = 0x7f0a030c;

  public static final int parallax = 0x7f0a030d;

  public static final int parent = 0x7f0a030e;

  public static final int parentPanel = 0x7f0a030f;

  public static final int parentRelative = 0x7f0a0310;

  public static final int parent_matrix = 0x7f0a0311;

  public static final int password_toggle = 0x7f0a0312;

  public static final int path = 0x7f0a0313;

  public static final int pathRelative = 0x7f0a0314;

  public static final int paused = 0x7f0a0315;

  public static final int pb_load_more = 0x7f0a0316;

  public static final int peekHeight = 0x7f0a0317;

  public static final int percent = 0x7f0a0318;

  public static final int perfect_next = 0x7f0a0319;

  public static final int perfect_opencamera = 0x7f0a031a;

  public static final int perfect_rel = 0x7f0a031b;

  public static final int perfect_rel1 = 0x7f0a031c;

  public static final int perfect_start = 0x7f0a031d;

  public static final int perfect_two_play = 0x7f0a031e;

  public static final int perfect_two_play1 = 0x7f0a031f;

  public static final int perfect_two_play3 = 0x7f0a0320;

  public static final int perfect_two_play_area = 0x7f0a0321;

  public static final int perfect_two_play_edu = 0x7f0a0322;

  public static final int perfect_two_play_height = 0x7f0a0323;

  public static final int perfect_two_play_income = 0x7f0a0324;

  public static final int perfect_two_play_marriage = 0x7f0a0325;

  public static final int perfect_two_play_weight = 0x7f0a0326;

  /**
   * perfect_two_rel at 0x7f0a0327 is followed by perfect_two_rel2 to perfect_two_rel8 at
   * 0x7f0a0328 to 0x7f0a032e. No perfect_two_rel1 exists, so the suffix does not equal the offset
   * from the base: rel2 is one past it, not two.
   */
  public static final int perfect_two_rel = 0x7f0a0327;

  public static final int perfect_two_rel2 = 0x7f0a0328;

  public static final int perfect_two_rel3 = 0x7f0a0329;

  public static final int perfect_two_rel4 = 0x7f0a032a;

  public static final int perfect_two_rel5 = 0x7f0a032b;

  public static final int perfect_two_rel6 = 0x7f0a032c;

  public static final int perfect_two_rel7 = 0x7f0a032d;

  public static final int perfect_two_rel8 = 0x7f0a032e;

  public static final int perfect_view = 0x7f0a032f;

  public static final int photoview = 0x7f0a0330;

  public static final int picker = 0x7f0a0331;

  public static final int pictureLeftBack = 0x7f0a0332;

  public static final int picture_id_preview = 0x7f0a0333;

  public static final int picture_recycler = 0x7f0a0334;

  public static final int picture_right = 0x7f0a0335;

  public static final int picture_send = 0x7f0a0336;

  public static final int picture_title = 0x7f0a0337;

  public static final int picture_tvMediaNum = 0x7f0a0338;

  public static final int picture_tv_cancel = 0x7f0a0339;

  public static final int picture_tv_ok = 0x7f0a033a;

  public static final int picture_tv_photo = 0x7f0a033b;

  public static final int picture_tv_video = 0x7f0a033c;

  public static final int pin = 0x7f0a033d;

  public static final int playback_controls_dock = 0x7f0a033e;

  public static final int playback_fragment_background = 0x7f0a033f;

  public static final int playback_fragment_root = 0x7f0a0340;

  public static final int playback_progress = 0x7f0a0341;

  public static final int playing = 0x7f0a0342;

  public static final int position = 0x7f0a0343;

  public static final int postLayout = 0x7f0a0344;

  public static final int preview_image = 0x7f0a0345;

  public static final int preview_pager = 0x7f0a0346;

  public static final int problem_account_freeze = 0x7f0a0347;

  public static final int problem_content = 0x7f0a0348;

  public static final int problem_how_logout = 0x7f0a0349;

  public static final int problem_not_get_sms = 0x7f0a034a;

  public static final int problem_replace_phone = 0x7f0a034b;

  public static final int problem_title = 0x7f0a034c;

  public static final int progress_circular = 0x7f0a034d;

  public static final int progress_horizontal = 0x7f0a034e;

  public static final int pyq = 0x7f0a034f;

  public static final int qr_img = 0x7f0a0350;

  public static final int queuing_tips_online_service_text = 0x7f0a0351;

  public static final int queuing_tips_problem_details_sms_text = 0x7f0a0352;

  public static final int queuing_tips_problem_details_text = 0x7f0a0353;

  public static final int radio = 0x7f0a0354;

  public static final int range = 0x7f0a0355;

  public static final int ratio = 0x7f0a0356;

  public static final int recording_icon = 0x7f0a0357;

  public static final int recording_tips = 0x7f0a0358;

  public static final int rectangle = 0x7f0a0359;

  public static final int rectangles = 0x7f0a035a;

  public static final int recycle_more_group = 0x7f0a035b;

  public static final int rel_img_one = 0x7f0a035c;

  public static final int rel_img_three = 0x7f0a035d;

  public static final int rel_img_two = 0x7f0a035e;

  public static final int release_edt = 0x7f0a035f;

  public static final int release_edt1 = 0x7f0a0360;

  public static final int release_item_img = 0x7f0a0361;

  public static final int release_rec = 0x7f0a0362;

  public static final int release_rel = 0x7f0a0363;

  public static final int release_tv = 0x7f0a0364;

  public static final int release_tv1 = 0x7f0a0365;

  public static final int releasephone_rule = 0x7f0a0366;

  public static final int remove_dynamic = 0x7f0a0367;

  public static final int remove_dynamic_detail = 0x7f0a0368;

  public static final int render = 0x7f0a0369;

  public static final int replacephone_edt = 0x7f0a036a;

  public static final int replacephone_sms = 0x7f0a036b;

  public static final int report_commit = 0x7f0a036c;

  public static final int report_content = 0x7f0a036d;

  public static final int report_describe = 0x7f0a036e;

  public static final int report_evidence_screenshot = 0x7f0a036f;

  public static final int report_reason = 0x7f0a0370;

  public static final int report_reason_rv_layout = 0x7f0a0371;

  public static final int report_reason_select = 0x7f0a0372;

  public static final int report_type = 0x7f0a0373;

  public static final int report_user = 0x7f0a0374;

  public static final int reverseSawtooth = 0x7f0a0375;

  public static final int right = 0x7f0a0376;

  public static final int rightToLeft = 0x7f0a0377;

  public static final int right_clear_ly = 0x7f0a0378;

  public static final int right_icon = 0x7f0a0379;

  public static final int right_side = 0x7f0a037a;

  public static final int right_tv = 0x7f0a037b;

  public static final int rlAlbum = 0x7f0a037c;

  public static final int rlSeekBar = 0x7f0a037d;

  public static final int rl_bottom = 0x7f0a037e;

  public static final int rootView = 0x7f0a037f;

  public static final int rootViewBg = 0x7f0a0380;

  public static final int root_layout = 0x7f0a0381;

  public static final int rotate_scroll_wheel = 0x7f0a0382;

  public static final int round = 0x7f0a0383;

  public static final int rounded = 0x7f0a0384;

  public static final int rounded_rect = 0x7f0a0385;

  public static final int row_content = 0x7f0a0386;

  public static final int row_header = 0x7f0a0387;

  public static final int row_header_description = 0x7f0a0388;

  /**
   * row_index_key is another plain id that passes setTag's key check with top byte 0x7f. Its
   * value, 0x7f0a0389, has no connection to any row count or index.
   */
  public static final int row_index_key = 0x7f0a0389;

  public static final int rtv_msg_tip = 0x7f0a038a;

  public static final int rvConversation = 0x7f0a038b;

  public static final int rv_gallery = 0x7f0a038c;

  public static final int rv_topbar = 0x7f0a038d;

  public static final int sLayout_content = 0x7f0a038e;

  public static final int safety_account_text = 0x7f0a038f;

  public static final int safety_cancel_logout_text = 0x7f0a0390;

  public static final int safety_edittext = 0x7f0a0391;

  public static final int safety_get_sms_text = 0x7f0a0392;

  public static final int safety_verify_text = 0x7f0a0393;

  public static final int save_non_transition_alpha = 0x7f0a0394;

  public static final int save_overlay_view = 0x7f0a0395;

  public static final int sawtooth = 0x7f0a0396;

  public static final int scale = 0x7f0a0397;

  public static final int scale_frame = 0x7f0a0398;

  public static final int scale_scroll_wheel = 0x7f0a0399;

  public static final int screen = 0x7f0a039a;

  public static final int scroll = 0x7f0a039b;

  public static final int scrollIndicatorDown = 0x7f0a039c;

  public static final int scrollIndicatorUp = 0x7f0a039d;

  public static final int scrollView = 0x7f0a039e;

  public static final int scroll_layout = 0x7f0a039f;

  public static final int scrollable = 0x7f0a03a0;

  public static final int search_back = 0x7f0a03a1;

  public static final int search_badge = 0x7f0a03a2;

  public static final int search_bar = 0x7f0a03a3;

  public static final int search_button = 0x7f0a03a4;

  public static final int search_close_btn = 0x7f0a03a5;

  public static final int search_edit_frame = 0x7f0a03a6;

  public static final int search_edt = 0x7f0a03a7;

  public static final int search_go_btn = 0x7f0a03a8;

  public static final int search_head = 0x7f0a03a9;

  public static final int search_img = 0x7f0a03aa;

  public static final int search_mag_icon = 0x7f0a03ab;

  public static final int search_orb = 0x7f0a03ac;

  public static final int search_plate = 0x7f0a03ad;

  public static final int search_rec = 0x7f0a03ae;

  public static final int search_src_text = 0x7f0a03af;

  public static final int search_tv = 0x7f0a03b0;

  public static final int search_voice_btn = 0x7f0a03b1;

  public static final int second = 0x7f0a03b2;

  public static final int secondary_controls_dock = 0x7f0a03b3;

  /**
   * seekbar1 to seekbar3 are consecutive at 0x7f0a03b4 to 0x7f0a03b6. bar1 to bar3 earlier are
   * likewise consecutive at 0x7f0a0096 to 0x7f0a0098.
   */
  public static final int seekbar1 = 0x7f0a03b4;

  public static final int seekbar2 = 0x7f0a03b5;

  public static final int seekbar3 = 0x7f0a03b6;

  public static final int select_bar_layout = 0x7f0a03b7;

  public static final int select_dialog_listview = 0x7f0a03b8;

  public static final int select_userlab = 0x7f0a03b9;

  public static final int selected = 0x7f0a03ba;

  public static final int selection_type = 0x7f0a03bb;

  public static final int send_btn = 0x7f0a03bc;

  public static final int separate_time = 0x7f0a03bd;

  public static final int separator = 0x7f0a03be;

  public static final int setting_blacklist_rv_layout = 0x7f0a03bf;

  public static final int setting_logout = 0x7f0a03c0;

  public static final int setting_logout_rv_layout = 0x7f0a03c1;

  public static final int setting_my_blacklist = 0x7f0a03c2;

  public static final int setting_online_service = 0x7f0a03c3;

  public static final int setting_online_service_rv_layout = 0x7f0a03c4;

  public static final int setting_switch = 0x7f0a03c5;

  public static final int sex_tv = 0x7f0a03c6;

  public static final int shortcut = 0x7f0a03c7;

  public static final int showCustom = 0x7f0a03c8;

  public static final int showHome = 0x7f0a03c9;

  public static final int showTitle = 0x7f0a03ca;

  public static final int sin = 0x7f0a03cb;

  public static final int single = 0x7f0a03cc;

  public static final int size_layout = 0x7f0a03cd;

  public static final int skipCollapsed = 0x7f0a03ce;

  public static final int slide = 0x7f0a03cf;

  public static final int smallLabel = 0x7f0a03d0;

  public static final int smart_att = 0x7f0a03d1;

  public static final int smart_fans = 0x7f0a03d2;

  public static final int smart_mydy = 0x7f0a03d3;

  public static final int smart_redy = 0x7f0a03d4;

  public static final int sms_tv = 0x7f0a03d5;

  public static final int snackbar_action = 0x7f0a03d6;

  public static final int snackbar_text = 0x7f0a03d7;

  public static final int snap = 0x7f0a03d8;

  public static final int snapMargins = 0x7f0a03d9;

  public static final int spacer = 0x7f0a03da;

  public static final int spline = 0x7f0a03db;

  public static final int split_action_bar = 0x7f0a03dc;

  public static final int spread = 0x7f0a03dd;

  public static final int spread_inside = 0x7f0a03de;

  public static final int square = 0x7f0a03df;

  public static final int src_atop = 0x7f0a03e0;

  public static final int src_in = 0x7f0a03e1;

  public static final int src_over = 0x7f0a03e2;

  public static final int standard = 0x7f0a03e3;

  public static final int start = 0x7f0a03e4;

  public static final int startHorizontal = 0x7f0a03e5;

  public static final int startToEnd = 0x7f0a03e6;

  public static final int startVertical = 0x7f0a03e7;

  public static final int start_logout_text = 0x7f0a03e8;

  public static final int start_message = 0x7f0a03e9;

  public static final int state_aspect_ratio = 0x7f0a03ea;

  public static final int state_rotate = 0x7f0a03eb;

  public static final int state_scale = 0x7f0a03ec;

  public static final int staticLayout = 0x7f0a03ed;

  public static final int staticPostLayout = 0x7f0a03ee;

  public static final int status_bar_latest_event_content = 0x7f0a03ef;

  public static final int stop = 0x7f0a03f0;

  public static final int stretch = 0x7f0a03f1;

  public static final int submenuarrow = 0x7f0a03f2;

  public static final int submit_area = 0x7f0a03f3;

  public static final int surfaceView = 0x7f0a03f4;

  public static final int surface_view_group = 0x7f0a03f5;

  public static final int swipe_content = 0x7f0a03f6;

  public static final int swipe_left = 0x7f0a03f7;

  public static final int swipe_right = 0x7f0a03f8;

  public static final int tabMode = 0x7f0a03f9;

  public static final int tag_accessibility_actions = 0x7f0a03fa;

  public static final int tag_accessibility_clickable_spans = 0x7f0a03fb;

  public static final int tag_accessibility_heading = 0x7f0a03fc;

  public static final int tag_accessibility_pane_title = 0x7f0a03fd;

  public static final int tag_screen_reader_focusable = 0x7f0a03fe;

  public static final int tag_transition_group = 0x7f0a03ff;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0400;

  public static final int tag_unhandled_key_listeners = 0x7f0a0401;

  public static final int test_checkbox_android_button_tint = 0x7f0a0402;

  public static final int test_checkbox_app_button_tint = 0x7f0a0403;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0404;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0405;

  /**
   * text (0x7f0a0406) and text2 (0x7f0a0407) are adjacent, but text_name and textinput_counter
   * come later. Every name beginning "textE", "textS" or "textT" sorts ahead of them, because
   * uppercase letters are below '_'.
   */
  public static final int text = 0x7f0a0406;

  public static final int text2 = 0x7f0a0407;

  public static final int textEnd = 0x7f0a0408;

  public static final int textSpacerNoButtons = 0x7f0a0409;

  public static final int textSpacerNoTitle = 0x7f0a040a;

  public static final int textStart = 0x7f0a040b;

  public static final int textTop = 0x7f0a040c;

  public static final int text_input_end_icon = 0x7f0a040d;

  public static final int text_input_error_icon = 0x7f0a040e;

  public static final int text_input_start_icon = 0x7f0a040f;

  public static final int text_name = 0x7f0a0410;

  public static final int text_qm = 0x7f0a0411;

  public static final int text_view_crop = 0x7f0a0412;

  public static final int text_view_rotate = 0x7f0a0413;

  public static final int text_view_scale = 0x7f0a0414;

  public static final int textinput_counter = 0x7f0a0415;

  public static final int textinput_error = 0x7f0a0416;

  public static final int textinput_helper_text = 0x7f0a0417;

  public static final int textinput_placeholder = 0x7f0a0418;

  public static final int textinput_prefix_text = 0x7f0a0419;

  public static final int textinput_suffix_text = 0x7f0a041a;

  public static final int textureView = 0x7f0a041b;

  public static final int third_app_dl_progress_text = 0x7f0a041c;

  public static final int third_app_dl_progressbar = 0x7f0a041d;

  public static final int third_app_warn_text = 0x7f0a041e;

  public static final int thumbs_row = 0x7f0a041f;

  public static final int tiaozhuan = 0x7f0a0420;

  public static final int time = 0x7f0a0421;

  public static final int timepicker = 0x7f0a0422;

  /**
   * Lowercase title is 0x7f0a0423, separate from Title at 0x7f0a0029. The names title_text,
   * titleLayout and toolbar_title are further distinct ids.
   */
  public static final int title = 0x7f0a0423;

  public static final int titleDividerNoCustom = 0x7f0a0424;

  public static final int titleLayout = 0x7f0a0425;

  public static final int titleViewBg = 0x7f0a0426;

  public static final int title_badge = 0x7f0a0427;

  public static final int title_orb = 0x7f0a0428;

  public static final int title_template = 0x7f0a0429;

  public static final int title_text = 0x7f0a042a;

  public static final int to_all = 0x7f0a042b;

  public static final int to_symerix = 0x7f0a042c;

  public static final int to_search = 0x7f0a042d;

  public static final int to_user_head = 0x7f0a042e;

  public static final int toast_icon = 0x7f0a042f;

  public static final int toast_root = 0x7f0a0430;

  public static final int toast_text = 0x7f0a0431;

  public static final int toggle = 0x7f0a0432;

  public static final int toolbar = 0x7f0a0433;

  public static final int toolbar_image_left = 0x7f0a0434;

  public static final int toolbar_image_right = 0x7f0a0435;

  public static final int toolbar_lin_left = 0x7f0a0436;

  public static final int toolbar_title = 0x7f0a0437;

  public static final int toolbar_tv_left = 0x7f0a0438;

  public static final int toolbar_tv_right = 0x7f0a0439;

  public static final int top = 0x7f0a043a;

  public static final int topPanel = 0x7f0a043b;

  public static final int top_line = 0x7f0a043c;

  public static final int total_time = 0x7f0a043d;

  public static final int touch_outside = 0x7f0a043e;

  public static final int transitionPosition = 0x7f0a043f;

  public static final int transitionToEnd = 0x7f0a0440;

  public static final int transitionToStart = 0x7f0a0441;

  public static final int transition_current_scene = 0x7f0a0442;

  public static final int transition_layout_save = 0x7f0a0443;

  public static final int transition_position = 0x7f0a0444;

  public static final int transition_scene_layoutid_cache = 0x7f0a0445;

  public static final int transition_transform = 0x7f0a0446;

  public static final int transport_row = 0x7f0a0447;

  public static final int triangle = 0x7f0a0448;

  /**
   * tv1 and tv2 are 0x7f0a0449 and 0x7f0a044a. They are unrelated to user_detail_tv1 or
   * user_details_tv1 to tv5, which have their own values.
   */
  public static final int tv1 = 0x7f0a0449;

  public static final int tv2 = 0x7f0a044a;

  public static final int tvCamera = 0x7f0a044b;

  public static final int tvCheck = 0x7f0a044c;

  public static final int tvContent = 0x7f0a044d;

  public static final int tvMediaNum = 0x7f0a044e;

  public static final int tvMiddle = 0x7f0a044f;

  public static final int tvMy = 0x7f0a0450;

  public static final int tvName = 0x7f0a0451;

  public static final int tvReadStatus = 0x7f0a0452;

  public static final int tvSelect = 0x7f0a0453;

  public static final int tvTime = 0x7f0a0454;

  public static final int tvTitle = 0x7f0a0455;

  public static final int tvUnRead = 0x7f0a0456;

  public static final int tv_PlayPause = 0x7f0a0457;

  public static final int tv_Quit = 0x7f0a0458;

  public static final int tv_Stop = 0x7f0a0459;

  public static final int tv_agree = 0x7f0a045a;

  public static final int tv_answer = 0x7f0a045b;

  public static final int tv_bt_sys_tips = 0x7f0a045c;

  public static final int tv_call_monitor = 0x7f0a045d;

  public static final int tv_call_state = 0x7f0a045e;

  public static final int tv_call_state_voice = 0x7f0a045f;

  public static final int tv_call_time = 0x7f0a0460;

  public static final int tv_camera = 0x7f0a0461;

  public static final int tv_camera_change = 0x7f0a0462;

  public static final int tv_cancel = 0x7f0a0463;

  public static final int tv_confirm = 0x7f0a0464;

  public static final int tv_content = 0x7f0a0465;

  public static final int tv_duration = 0x7f0a0466;

  public static final int tv_empty = 0x7f0a0467;

  public static final int tv_folder_name = 0x7f0a0468;

  public static final int tv_gif = 0x7f0a0469;

  public static final int tv_handsfree = 0x7f0a046a;

  public static final int tv_hangup = 0x7f0a046b;

  public static final int tv_isGif = 0x7f0a046c;

  public static final int tv_lab_select_key = 0x7f0a046d;

  public static final int tv_lab_select_value = 0x7f0a046e;

  public static final int tv_load_more_message = 0x7f0a046f;

  public static final int tv_long_chart = 0x7f0a0470;

  public static final int tv_mic = 0x7f0a0471;

  public static final int tv_musicStatus = 0x7f0a0472;

  public static final int tv_musicTime = 0x7f0a0473;

  public static final int tv_musicTotal = 0x7f0a0474;

  public static final int tv_mute = 0x7f0a0475;

  public static final int tv_network_status = 0x7f0a0476;

  public static final int tv_nick = 0x7f0a0477;

  public static final int tv_nick_voice = 0x7f0a0478;

  public static final int tv_ok = 0x7f0a0479;

  public static final int tv_pickup = 0x7f0a047a;

  public static final int tv_prompt = 0x7f0a047b;

  public static final int tv_refuse = 0x7f0a047c;

  public static final int tv_selected = 0x7f0a047d;

  public static final int tv_sign = 0x7f0a047e;

  public static final int tv_speaker = 0x7f0a047f;

  public static final int tv_switch_camera = 0x7f0a0480;

  public static final int tv_tab_title = 0x7f0a0481;

  public static final int tv_title = 0x7f0a0482;

  public static final int tv_voice_trans = 0x7f0a0483;

  public static final int txt_cancel = 0x7f0a0484;

  public static final int txt_extend_name = 0x7f0a0485;

  public static final int txt_title = 0x7f0a0486;

  public static final int ucrop = 0x7f0a0487;

  public static final int ucrop_frame = 0x7f0a0488;

  public static final int ucrop_photobox = 0x7f0a0489;

  public static final int unchecked = 0x7f0a048a;

  public static final int uniform = 0x7f0a048b;

  public static final int unlabeled = 0x7f0a048c;

  public static final int unlogin_rel = 0x7f0a048d;

  public static final int up = 0x7f0a048e;

  public static final int useLogo = 0x7f0a048f;

  public static final int user_autograph = 0x7f0a0490;

  public static final int user_detail_back = 0x7f0a0491;

  public static final int user_detail_more = 0x7f0a0492;

  public static final int user_detail_start = 0x7f0a0493;

  public static final int user_detail_tv = 0x7f0a0494;

  public static final int user_detail_tv1 = 0x7f0a0495;

  public static final int user_detail_view = 0x7f0a0496;

  public static final int user_details_img = 0x7f0a0497;

  public static final int user_details_img_item = 0x7f0a0498;

  public static final int user_details_rec = 0x7f0a0499;

  /**
   * user_details_tv1 to user_details_tv5 occupy 0x7f0a049a to 0x7f0a049e in order. By contrast,
   * user_detail_tv1 (no s) is 0x7f0a0495.
   */
  public static final int user_details_tv1 = 0x7f0a049a;

  public static final int user_details_tv2 = 0x7f0a049b;

  public static final int user_details_tv3 = 0x7f0a049c;

  public static final int user_details_tv4 = 0x7f0a049d;

  public static final int user_details_tv5 = 0x7f0a049e;

  public static final int user_introduce = 0x7f0a049f;

  public static final int user_message = 0x7f0a04a0;

  public static final int user_name = 0x7f0a04a1;

  public static final int user_name_tv = 0x7f0a04a2;

  public static final int user_nikename = 0x7f0a04a3;

  public static final int user_select_labtext1 = 0x7f0a04a4;

  public static final int user_select_labtext2 = 0x7f0a04a5;

  public static final int userdetail_dynamic_rec = 0x7f0a04a6;

  public static final int version_layout = 0x7f0a04a7;

  public static final int version_textview = 0x7f0a04a8;

  public static final int vertical = 0x7f0a04a9;

  public static final int video = 0x7f0a04aa;

  public static final int video_line = 0x7f0a04ab;

  public static final int video_play_preview = 0x7f0a04ac;

  public static final int video_surface = 0x7f0a04ad;

  public static final int video_surface_container = 0x7f0a04ae;

  public static final int video_view = 0x7f0a04af;

  /**
   * vieTop (0x7f0a04b0) and viewTop (0x7f0a04b3) are two ids, with viewBorder and viewGroupLayout
   * between them. A lookup using one does not find a view declared with the other.
   */
  public static final int vieTop = 0x7f0a04b0;

  public static final int viewBorder = 0x7f0a04b1;

  public static final int viewGroupLayout = 0x7f0a04b2;

  public static final int viewTop = 0x7f0a04b3;

  public static final int view_1 = 0x7f0a04b4;

  public static final int view_2 = 0x7f0a04b5;

  /**
   * view_count_tag and view_index_tag are separate keys, 0x7f0a04b6 and 0x7f0a04b8, with
   * view_group between them. Each can hold its own tag on the same view.
   */
  public static final int view_count_tag = 0x7f0a04b6;

  public static final int view_group = 0x7f0a04b7;

  public static final int view_index_tag = 0x7f0a04b8;

  public static final int view_line = 0x7f0a04b9;

  public static final int view_offset_helper = 0x7f0a04ba;

  public static final int view_overlay = 0x7f0a04bb;

  public static final int view_ring = 0x7f0a04bc;

  public static final int view_tag = 0x7f0a04bd;

  public static final int visible = 0x7f0a04be;

  public static final int visible_removing_fragment_view_tag = 0x7f0a04bf;

  public static final int voice_input_switch = 0x7f0a04c0;

  public static final int voice_recording_view = 0x7f0a04c1;

  public static final int wait_recive = 0x7f0a04c2;

  public static final int web_web = 0x7f0a04c3;

  public static final int weight_tv = 0x7f0a04c4;

  public static final int weights_tv = 0x7f0a04c5;

  public static final int withText = 0x7f0a04c6;

  public static final int withinBounds = 0x7f0a04c7;

  public static final int wrap = 0x7f0a04c8;

  public static final int wrap_content = 0x7f0a04c9;

  public static final int wrapper_controls = 0x7f0a04ca;

  public static final int wrapper_reset_rotate = 0x7f0a04cb;

  public static final int wrapper_rotate_by_angle = 0x7f0a04cc;

  public static final int wrapper_states = 0x7f0a04cd;

  public static final int wx = 0x7f0a04ce;

  public static final int xc = 0x7f0a04cf;

  public static final int xl = 0x7f0a04d0;

  public static final int xz = 0x7f0a04d1;

  public static final int year = 0x7f0a04d2;

  /**
   * yhxy is 0x7f0a04d3 and yszc is 0x7f0a04d6. Both are distinct from symerix_yhxy and
   * symerix_yszc earlier in the list.
   */
  public static final int yhxy = 0x7f0a04d3;

  public static final int ysr = 0x7f0a04d4;

  public static final int ysrt = 0x7f0a04d5;

  public static final int yszc = 0x7f0a04d6;

  public static final int zero_corner_chip = 0x7f0a04d7;

  public static final int zhanghaoyuanquan = 0x7f0a04d8;

  public static final int zhanghaoyuanquan1 = 0x7f0a04d9;

  /**
   * zl is the final entry, 0x7f0a04da, which is position 1242, so the class holds 1243 ids. In
   * decimal it is 2131363034, well below Integer.MAX_VALUE (2147483647), so no value overflows an
   * int.
   */
  public static final int zl = 0x7f0a04da;

  /**
   * The empty private constructor blocks instantiation, so the static constants are the class's
   * only use.
   */
  private R$id() {}
}
