/*
 * Registers the nickname and avatar that the EaseCallKit call screen shows for a chat id, and
 * keeps one shared instance of this class, created lazily on the first getInstance call.
 */
package app.chat;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;

import org.json.JSONObject;

import app.social.core.common.notify.NotificationHelper;

public class CallUserInfoManager {
    public JSONObject userInfoJson;
    public EaseCallKitListener callKitListener;
    public NotificationHelper notificationHelper;
    public static CallUserInfoManager instance;

    // 为通话界面登记对方的昵称和头像
    public static void setCallUserInfo(CallUserInfoManager manager, String hxId, String nickName, String headImage) {
        EaseCallUserInfo info = new EaseCallUserInfo();
        info.setNickName(nickName);
        info.setHeadImage(headImage);
        EaseCallKit.getInstance().getCallKitConfig().setUserInfo(hxId, info);
    }

    public static CallUserInfoManager getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if(instance == null){
            synchronized (CallUserInfoManager.class){
                if(instance == null){
                    instance = new CallUserInfoManager();
                }
            }
        }
        return instance;
    }

}
