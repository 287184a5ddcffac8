// Stand-in for EaseCallKit's com.hyphenate.easecallkit.ui.EaseVideoCallActivity (EaseCallKit and the Agora
// camera/RTC engine are not served): the one-to-one call screen. It shows the callee's nickname in
// place of the video and a hang-up button; the stand-in RTC channel is joined at once and the callee's
// joining is reported to the listener (onRemoteUserJoinChannel, after onGenerateToken when RTC tokens
// are on). Hang-up (or back) ends the call: reason Hangup with the connected time in ms, or Cancel
// before the callee joined; no join within the config's call timeout ends it with NoResponse.
package com.hyphenate.easecallkit.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.hyphenate.easecallkit.base.EaseGetUserAccountCallback;
import com.hyphenate.easecallkit.base.EaseUserAccount;

import java.util.List;
import java.util.Random;

public class EaseVideoCallActivity extends AppCompatActivity {
    protected String username;
    protected String channelName;
    protected EaseCallType callType;
    protected TextView nameView;
    protected Button hangupButton;
    /** When the callee joined (elapsed ms), 0 before. */
    protected long joinTime;
    private boolean ended;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        if (joinTime == 0) {
            endCall(EaseCallEndReason.EaseCallEndReasonNoResponse);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra(EaseCallKit.EXTRA_USERNAME);
        channelName = getIntent().getStringExtra(EaseCallKit.EXTRA_CHANNEL_NAME);
        callType = EaseCallType.getfrom(getIntent().getIntExtra(EaseCallKit.EXTRA_TYPE, EaseCallType.SINGLE_VIDEO_CALL.code));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        nameView = new TextView(this);
        nameView.setGravity(Gravity.CENTER);
        root.addView(nameView);
        hangupButton = new Button(this);
        hangupButton.setText("挂断");
        hangupButton.setOnClickListener(v -> endCall(joinTime == 0 ? EaseCallEndReason.EaseCallEndReasonCancel : EaseCallEndReason.EaseCallEndReasonHangup));
        root.addView(hangupButton);
        setContentView(root);
        showUser();

        handler.postDelayed(timeout, EaseCallKit.getInstance().getCallKitConfig().getCallTimeOut());
        final int uid = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        EaseCallKitListener listener = EaseCallKit.getInstance().getCallListener();
        if (listener != null && EaseCallKit.getInstance().getCallKitConfig().isEnableRTCToken()) {
            listener.onGenerateToken(EMClient.getInstance().getCurrentUser(), channelName, EMClient.getInstance().getOptions().getAppKey(), new EaseCallKitTokenCallback() {
                @Override
                public void onSetToken(String token, int uId) {
                    remoteJoin(uid);
                }

                @Override
                public void onGetTokenError(int error, String errorMsg) {
                    endCall(EaseCallEndReason.EaseCallEndReasonCancel);
                }
            });
        } else {
            remoteJoin(uid);
        }
    }

    /** The callee joins the channel; the listener names the account of its uid. */
    private void remoteJoin(int uid) {
        EaseCallKitListener listener = EaseCallKit.getInstance().getCallListener();
        if (listener == null) {
            joined();
            return;
        }
        listener.onRemoteUserJoinChannel(channelName, username, uid, new EaseGetUserAccountCallback() {
            @Override
            public void onUserAccount(List<EaseUserAccount> userAccounts) {
                joined();
            }

            @Override
            public void onSetUserAccountError(int error, String errorMsg) {
                joined();
            }
        });
    }

    private void joined() {
        if (!ended && joinTime == 0) {
            joinTime = android.os.SystemClock.elapsedRealtime();
            handler.removeCallbacks(timeout);
            showUser();
        }
    }

    private void showUser() {
        EaseCallUserInfo info = EaseCallKit.getInstance().getCallKitConfig().getUserInfo(username);
        String name = info != null && info.getNickName() != null ? info.getNickName() : username;
        nameView.setText(joinTime == 0 ? name + " …" : name);
    }

    @Override
    public void onBackPressed() {
        endCall(joinTime == 0 ? EaseCallEndReason.EaseCallEndReasonCancel : EaseCallEndReason.EaseCallEndReasonHangup);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeout);
        if (!ended) {
            endCall(joinTime == 0 ? EaseCallEndReason.EaseCallEndReasonCancel : EaseCallEndReason.EaseCallEndReasonHangup);
        }
        super.onDestroy();
    }

    protected void endCall(EaseCallEndReason reason) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(timeout);
        long callTime = joinTime == 0 ? 0 : android.os.SystemClock.elapsedRealtime() - joinTime;
        EaseCallKit.getInstance().endCall(callType, channelName, reason, callTime);
        if (!isFinishing()) {
            finish();
        }
    }
}
