package com.fennovan.symerix.message;

import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;

/**
 * 一对一视频通话界面（EaseCallKit 的通话页）
 */
public class VideoCallActivity extends EaseVideoCallActivity {
}
