/*
 * Bridges call-kit events to the app's chat state. On an incoming call, the caller's JSON ext is
 * stored in host.userInfoJson, and the caller's id, name and avatar URL are registered with
 * CallUserInfoManager. When a remote user joins and no such JSON exists, the peer details come
 * from MediaTypeFragment.selectedUser instead. Token requests build a query URL and hand it to
 * TokenFetchTask, which answers the kit's callback. When a call ends, the outcome is written onto
 * selectedUser and sent as a call-record message, and then both selectedUser and host.userInfoJson
 * are cleared so the next call starts from empty shared state.
 */
package app.chat;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseGetUserAccountCallback;
import com.hyphenate.easecallkit.base.EaseUserAccount;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.base.App;

import app.common.PickerDialogs;
import app.common.util.ChatUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CallKitListener implements EaseCallKitListener {
    /**
     * Shared with TokenFetchTask; its userInfoJson field decides which branch
     * onRemoteUserJoinChannel takes.
     */
    public final CallUserInfoManager host;

    public CallKitListener(CallUserInfoManager manager) {
        this.host = manager;
    }

    @Override
    public void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime) {
        // 挂断电话
        ExtUserBean selectedUser = MediaTypeFragment.selectedUser;

        // With no selected user there is no peer to record, so nothing is sent and the shared
        // state is left untouched.
        if (null == selectedUser) {
            return;
        }
        // True when the lowercased current user is the sender in selectedUser; the record then
        // goes to the to-user's id, otherwise to the from-user's id.
        boolean isFromUser = PickerDialogs.isFromUser(selectedUser, EMClient.getInstance().getCurrentUser().toLowerCase());
        // Maps the end reason by ordinal. Ordinal 0 sends the duration in whole seconds with
        // status 1, so a callTime of 65400 ms sends "65". Ordinal 1 sends cancel with status 2, 3
        // sends reject with status 3, and 4 sends busy with status 5. Ordinals 5 and 6 both send
        // no response with status 4. Ordinal 2 and any other value send nothing but still clear
        // the state below.
        switch (reason.ordinal()) {
            case 0:
                selectedUser.setVideoChatStatus("1");
                ChatUtils.sendCallRecordMessage(isFromUser ? selectedUser.getToUserHxId() : selectedUser.getFromUserHxId(), String.valueOf(callTime / 1000L), true, selectedUser);
                break;
            case 1:
                selectedUser.setVideoChatStatus("2");
                ChatUtils.sendCallRecordMessage(isFromUser ? selectedUser.getToUserHxId() : selectedUser.getFromUserHxId(), "取消", true, selectedUser);
                break;
            case 3:
                selectedUser.setVideoChatStatus("3");
                ChatUtils.sendCallRecordMessage(isFromUser ? selectedUser.getToUserHxId() : selectedUser.getFromUserHxId(), "拒绝", true, selectedUser);
                break;
            case 4:
                selectedUser.setVideoChatStatus("5");
                ChatUtils.sendCallRecordMessage(isFromUser ? selectedUser.getToUserHxId() : selectedUser.getFromUserHxId(), "忙线中", true, selectedUser);
                break;
            case 5:
            case 6:
                selectedUser.setVideoChatStatus("4");
                ChatUtils.sendCallRecordMessage(isFromUser ? selectedUser.getToUserHxId() : selectedUser.getFromUserHxId(), "无响应", true, selectedUser);
                break;
        }
        // Cleared after every end that reaches the switch, so the next call's join and record
        // steps can't reuse this peer or this caller JSON.
        MediaTypeFragment.selectedUser = null;
        host.userInfoJson = null;
    }

    @Override
    public void onInViteCallMessageSent() {

    }

    @Override
    public void onInviteUsers(Context context, String[] userIds, JSONObject ext) {

    }

    @Override
    public void onRemoteUserJoinChannel(String channelName, String userName, int uid, EaseGetUserAccountCallback callback) {
        // No incoming-call JSON means this device placed the call, so the peer's name and avatar
        // come from selectedUser. The avatar URL is the server base plus "images/" plus the peer's
        // icon file name.
        if (null == host.userInfoJson) {
            ExtUserBean user = MediaTypeFragment.selectedUser;
            String nickname = PickerDialogs.isFromUser(user, EMClient.getInstance().getCurrentUser().toLowerCase()) ? user.getToUserName() : user.getFromUserName();
            CallUserInfoManager.setCallUserInfo(host, userName, nickname, PickerDialogs.isFromUser(user, EMClient.getInstance().getCurrentUser().toLowerCase()) ? PickerDialogs.builderOf(App.bagSend.getHttpServer() + "images/").append(user.getToUserIconUrl()).toString() : PickerDialogs.builderOf(App.bagSend.getHttpServer() + "images/").append(user.getFromIconUrl()).toString());
            // The kit receives the uid-to-account pair as a one-element list.
            EaseUserAccount easeUserAccount = new EaseUserAccount(uid, userName);
            ArrayList<EaseUserAccount> easeUserAccounts = new ArrayList<>();
            easeUserAccounts.add(easeUserAccount);
            callback.onUserAccount(easeUserAccounts);
        } else {
            // Incoming calls already registered the caller in onReceivedCall, so only the account
            // mapping is reported.
            EaseUserAccount easeUserAccount = new EaseUserAccount(uid, userName);
            ArrayList<EaseUserAccount> easeUserAccounts = new ArrayList<>();
            easeUserAccounts.add(easeUserAccount);
            callback.onUserAccount(easeUserAccounts);
        }
    }

    @Override
    public void onGenerateToken(String userAccount, String channelName, String appKey, EaseCallKitTokenCallback callback) {
        // The query string joins userAccount, channelName and appKey exactly as given, without URL
        // encoding.
        String url = PickerDialogs.concat(PickerDialogs.concat(PickerDialogs.concat(PickerDialogs.concat(PickerDialogs.concat(
                new StringBuilder().append("https://a1.easemob.com/token/rtcToken/v1?").append("userAccount=").toString(),
                userAccount), "&channelName="), channelName), "&appkey="), appKey);
        // The request runs off the main thread, and TokenFetchTask later answers the callback with
        // either a token or an error.
        new TokenFetchTask(host, url, callback).execute(new String[]{url});
    }

    @Override
    public void onReceivedCall(EaseCallType callType, String fromUserId, JSONObject jSONObject) {
        // A null ext fails here with NullPointerException before any shared state changes.
        Objects.requireNonNull(jSONObject);
        // 来电
        host.userInfoJson = jSONObject;
        try {
            // Registers the caller from the keys fromUserHxId, fromUserName and fromIconUrl. A
            // missing key throws JSONException, which is only printed, so the caller stays
            // unregistered while userInfoJson remains set.
            CallUserInfoManager.setCallUserInfo(host,
                    host.userInfoJson.getString("fromUserHxId")
                    , host.userInfoJson.getString("fromUserName")
                    , App.bagSend.getHttpServer() + "images/" + host.userInfoJson.getString("fromIconUrl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallError(EaseCallKit.EaseCallError errorType, int errorCode, String description) {

    }
}
