// Stand-in for EaseCallKit's com.hyphenate.easecallkit.base.EaseCallEndReason (EaseCallKit is not served).
// Declaration order as in the kit: callers switch on the ordinal.
package com.hyphenate.easecallkit.base;

public enum EaseCallEndReason {
    EaseCallEndReasonHangup,
    EaseCallEndReasonCancel,
    EaseCallEndReasonRemoteCancel,
    EaseCallEndReasonRefuse,
    EaseCallEndReasonBusy,
    EaseCallEndReasonNoResponse,
    EaseCallEndReasonRemoteNoResponse,
    EaseCallEndReasonHandleOnOtherDevice
}
