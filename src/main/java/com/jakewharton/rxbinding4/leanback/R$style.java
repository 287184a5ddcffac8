/*
 * Holds int identifiers for Android style resources, one public static final field per style, so
 * code can hand a text appearance, theme or widget style to Android APIs that take a style
 * resource id. The class has no methods and no mutable state, and callers only read its constants.
 * Each field is a compile-time constant, so Java copies its value into every class that reads it,
 * and a changed value reaches those classes only after they are recompiled as well.
 */
package com.jakewharton.rxbinding4.leanback;

/**
 * Underscores in the field names stand where the style names use dots, as Android resource naming
 * does: TextAppearance_Compat_Notification_Info refers to the style
 * TextAppearance.Compat.Notification.Info. Java code must use the underscore form.
 */
public final class R$style {
  /**
   * The ten notification text-appearance constants that start here take consecutive values,
   * 0x7f140179 through 0x7f140182, in the same order they are listed. Even so, code should pass
   * them by name and not compute one from another.
   */
  public static final int TextAppearance_Compat_Notification = 0x7f140179;

  public static final int TextAppearance_Compat_Notification_Info = 0x7f14017a;

  public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f14017b;

  public static final int TextAppearance_Compat_Notification_Line2 = 0x7f14017c;

  public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f14017d;

  public static final int TextAppearance_Compat_Notification_Media = 0x7f14017e;

  public static final int TextAppearance_Compat_Notification_Time = 0x7f14017f;

  public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f140180;

  public static final int TextAppearance_Compat_Notification_Title = 0x7f140181;

  public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f140182;

  /**
   * Listing order does not follow value order. TextAppearance_Leanback is 0x7f14018e, but
   * TextAppearance_LeanbackBase just below it is 0x7f1401a5, higher than each Leanback text
   * appearance listed after it (0x7f14018f to 0x7f1401a4). So no id can be found from a neighbour
   * by adding or subtracting.
   */
  public static final int TextAppearance_Leanback = 0x7f14018e;

  public static final int TextAppearance_LeanbackBase = 0x7f1401a5;

  public static final int TextAppearance_Leanback_DetailsActionButton = 0x7f14018f;

  public static final int TextAppearance_Leanback_DetailsDescriptionBody = 0x7f140190;

  public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 0x7f140191;

  public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 0x7f140192;

  public static final int TextAppearance_Leanback_ErrorMessage = 0x7f140193;

  public static final int TextAppearance_Leanback_Header = 0x7f140194;

  public static final int TextAppearance_Leanback_Header_Section = 0x7f140195;

  public static final int TextAppearance_Leanback_ImageCardView = 0x7f140196;

  public static final int TextAppearance_Leanback_ImageCardView_Content = 0x7f140197;

  public static final int TextAppearance_Leanback_ImageCardView_Title = 0x7f140198;

  public static final int TextAppearance_Leanback_PlaybackControlLabel = 0x7f140199;

  public static final int TextAppearance_Leanback_PlaybackControlsTime = 0x7f14019a;

  public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 0x7f14019b;

  public static final int TextAppearance_Leanback_PlaybackMediaItemName = 0x7f14019c;

  public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 0x7f14019d;

  public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 0x7f14019e;

  public static final int TextAppearance_Leanback_Row_Header = 0x7f14019f;

  public static final int TextAppearance_Leanback_Row_Header_Description = 0x7f1401a0;

  public static final int TextAppearance_Leanback_Row_HoverCardDescription = 0x7f1401a1;

  public static final int TextAppearance_Leanback_Row_HoverCardTitle = 0x7f1401a2;

  public static final int TextAppearance_Leanback_SearchTextEdit = 0x7f1401a3;

  public static final int TextAppearance_Leanback_Title = 0x7f1401a4;

  /**
   * The theme constants span 0x7f1401d9 to 0x7f1401e3 and sit apart from the text-appearance
   * values. Only the name says whether a value is a theme or a text appearance, because all of
   * them are plain ints of the same type.
   */
  public static final int Theme_Leanback = 0x7f1401d9;

  public static final int Theme_Leanback_Browse = 0x7f1401da;

  public static final int Theme_Leanback_Details = 0x7f1401db;

  public static final int Theme_Leanback_Details_NoSharedElementTransition = 0x7f1401dc;

  public static final int Theme_Leanback_GuidedStep = 0x7f1401dd;

  /**
   * Another case where order and value differ: Theme_Leanback_GuidedStepBase is 0x7f1401e0, yet it
   * is listed before Theme_Leanback_GuidedStep_Half (0x7f1401de) and
   * Theme_Leanback_GuidedStep_HalfBase (0x7f1401df).
   */
  public static final int Theme_Leanback_GuidedStepBase = 0x7f1401e0;

  public static final int Theme_Leanback_GuidedStep_Half = 0x7f1401de;

  public static final int Theme_Leanback_GuidedStep_HalfBase = 0x7f1401df;

  public static final int Theme_Leanback_Onboarding = 0x7f1401e1;

  public static final int Theme_Leanback_VerticalGrid = 0x7f1401e2;

  public static final int Theme_LeanbackBase = 0x7f1401e3;

  /**
   * These two widget constants take the consecutive values 0x7f140291 and 0x7f140292. They are the
   * only Widget_Compat entries here.
   */
  public static final int Widget_Compat_NotificationActionContainer = 0x7f140291;

  public static final int Widget_Compat_NotificationActionText = 0x7f140292;

  /**
   * The Widget_Leanback constants run from this value, 0x7f14029e, up to Widget_LeanbackBase at
   * 0x7f1402e9. Any check that a value is one of them must compare against the named fields,
   * because the block is not in value order.
   */
  public static final int Widget_Leanback = 0x7f14029e;

  public static final int Widget_Leanback_BaseCardViewStyle = 0x7f14029f;

  public static final int Widget_Leanback_DetailsActionButtonStyle = 0x7f1402a0;

  public static final int Widget_Leanback_DetailsActionButtonStyleBase = 0x7f1402a1;

  public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 0x7f1402a2;

  public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 0x7f1402a3;

  public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 0x7f1402a4;

  public static final int Widget_Leanback_ErrorMessageStyle = 0x7f1402a5;

  public static final int Widget_Leanback_GridItems = 0x7f1402a6;

  public static final int Widget_Leanback_GridItems_VerticalGridView = 0x7f1402a7;

  public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 0x7f1402a8;

  public static final int Widget_Leanback_GuidanceContainerStyle = 0x7f1402a9;

  public static final int Widget_Leanback_GuidanceDescriptionStyle = 0x7f1402aa;

  public static final int Widget_Leanback_GuidanceIconStyle = 0x7f1402ab;

  public static final int Widget_Leanback_GuidanceTitleStyle = 0x7f1402ac;

  public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 0x7f1402ad;

  public static final int Widget_Leanback_GuidedActionItemChevronStyle = 0x7f1402ae;

  public static final int Widget_Leanback_GuidedActionItemContainerStyle = 0x7f1402af;

  public static final int Widget_Leanback_GuidedActionItemContentStyle = 0x7f1402b0;

  public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 0x7f1402b1;

  public static final int Widget_Leanback_GuidedActionItemIconStyle = 0x7f1402b2;

  public static final int Widget_Leanback_GuidedActionItemTitleStyle = 0x7f1402b3;

  public static final int Widget_Leanback_GuidedActionsContainerStyle = 0x7f1402b4;

  public static final int Widget_Leanback_GuidedActionsListStyle = 0x7f1402b5;

  public static final int Widget_Leanback_GuidedActionsSelectorStyle = 0x7f1402b6;

  public static final int Widget_Leanback_GuidedButtonActionsListStyle = 0x7f1402b7;

  public static final int Widget_Leanback_GuidedSubActionsListStyle = 0x7f1402b8;

  public static final int Widget_Leanback_Header = 0x7f1402b9;

  public static final int Widget_Leanback_Header_Section = 0x7f1402ba;

  public static final int Widget_Leanback_Headers = 0x7f1402bb;

  public static final int Widget_Leanback_Headers_VerticalGridView = 0x7f1402bc;

  public static final int Widget_Leanback_ImageCardView = 0x7f1402bd;

  /**
   * Widget_Leanback_ImageCardViewStyle is 0x7f1402c3. It is listed before the five ImageCardView_
   * sub-styles below, even though their values, 0x7f1402be to 0x7f1402c2, are all lower.
   */
  public static final int Widget_Leanback_ImageCardViewStyle = 0x7f1402c3;

  public static final int Widget_Leanback_ImageCardView_BadgeStyle = 0x7f1402be;

  public static final int Widget_Leanback_ImageCardView_ContentStyle = 0x7f1402bf;

  public static final int Widget_Leanback_ImageCardView_ImageStyle = 0x7f1402c0;

  public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 0x7f1402c1;

  public static final int Widget_Leanback_ImageCardView_TitleStyle = 0x7f1402c2;

  public static final int Widget_Leanback_OnboardingDescriptionStyle = 0x7f1402c4;

  public static final int Widget_Leanback_OnboardingHeaderStyle = 0x7f1402c5;

  public static final int Widget_Leanback_OnboardingLogoStyle = 0x7f1402c6;

  public static final int Widget_Leanback_OnboardingMainIconStyle = 0x7f1402c7;

  public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 0x7f1402c8;

  public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 0x7f1402c9;

  public static final int Widget_Leanback_OnboardingStartButtonStyle = 0x7f1402ca;

  public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 0x7f1402cb;

  public static final int Widget_Leanback_OnboardingTitleStyle = 0x7f1402cc;

  public static final int Widget_Leanback_PlaybackControlLabelStyle = 0x7f1402cd;

  public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 0x7f1402ce;

  public static final int Widget_Leanback_PlaybackControlsButtonStyle = 0x7f1402cf;

  public static final int Widget_Leanback_PlaybackControlsTimeStyle = 0x7f1402d0;

  public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 0x7f1402d1;

  public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 0x7f1402d2;

  public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 0x7f1402d3;

  public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 0x7f1402d4;

  public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 0x7f1402d5;

  public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 0x7f1402d6;

  public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 0x7f1402d7;

  public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 0x7f1402d8;

  public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 0x7f1402d9;

  public static final int Widget_Leanback_PlaybackRow = 0x7f1402da;

  public static final int Widget_Leanback_Row = 0x7f1402db;

  public static final int Widget_Leanback_Row_Header = 0x7f1402dc;

  /**
   * Widget_Leanback_Row_HeaderDock is 0x7f1402de but is listed ahead of
   * Widget_Leanback_Row_Header_Description at 0x7f1402dd. So a loop over these fields in source
   * order does not visit ids in ascending order.
   */
  public static final int Widget_Leanback_Row_HeaderDock = 0x7f1402de;

  public static final int Widget_Leanback_Row_Header_Description = 0x7f1402dd;

  public static final int Widget_Leanback_Row_HorizontalGridView = 0x7f1402df;

  public static final int Widget_Leanback_Row_HoverCardDescription = 0x7f1402e0;

  public static final int Widget_Leanback_Row_HoverCardTitle = 0x7f1402e1;

  public static final int Widget_Leanback_Rows = 0x7f1402e2;

  public static final int Widget_Leanback_Rows_VerticalGridView = 0x7f1402e3;

  public static final int Widget_Leanback_SearchOrbViewStyle = 0x7f1402e4;

  public static final int Widget_Leanback_Title = 0x7f1402e5;

  public static final int Widget_Leanback_Title_Icon = 0x7f1402e6;

  public static final int Widget_Leanback_Title_Text = 0x7f1402e7;

  /**
   * Widget_Leanback_TitleView at 0x7f1402e8 comes after Title_Icon (0x7f1402e6) and Title_Text
   * (0x7f1402e7). That breaks the pattern above, where a name with a suffix glued on sat before
   * the names with an underscore suffix.
   */
  public static final int Widget_Leanback_TitleView = 0x7f1402e8;

  public static final int Widget_LeanbackBase = 0x7f1402e9;

  /**
   * This value, 0x7f14035c, lies far above the Leanback widget block, which ends at 0x7f1402e9.
   * The constants therefore do not fill one dense range, and a range check between the smallest
   * and largest field would accept ids that no field here names.
   */
  public static final int Widget_Support_CoordinatorLayout = 0x7f14035c;

  /**
   * A private empty constructor is the only one the class declares, so no code outside it can
   * create an instance. All use goes through the static fields.
   */
  private R$style() {
  }
}
