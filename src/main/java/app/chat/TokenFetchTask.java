/*
 * Fetches an RTC token for the call kit off the main thread and reports it through the kit's token
 * callback. doInBackground sends an authenticated GET to the URL built by CallKitListener and
 * returns the status-and-body pair. onPostExecute runs on the main thread and reads accessToken
 * and agoraUserId from a 200 reply. It then registers the current user's name and icon, taken from
 * the stored userInfo profile, with CallUserInfoManager, and finally hands the token on.
 */
package app.chat;

import android.os.AsyncTask;
import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.cloud.EMHttpClient;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.exceptions.HyphenateException;
import com.calsatra.base.appbean.bean.UserInfoBean;

import org.json.JSONObject;

public class TokenFetchTask extends AsyncTask {
    public final EaseCallKitTokenCallback callback;
    public final String url;
    public final CallUserInfoManager host;

    public TokenFetchTask(CallUserInfoManager host, String url, EaseCallKitTokenCallback callback) {
        this.host = host;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        Pair<Integer, String> response = null;
        try {
            // Returns a status code and body pair; an SDK exception is printed and becomes a null
            // result.
            response = EMHttpClient.getInstance().sendRequestWithToken(url, null, EMHttpClient.GET);
        } catch (HyphenateException e) {
            e.printStackTrace();
            return response;
        }
        return response;
    }

    @Override
    public void onPostExecute(Object obj) {
        Pair<Integer, String> result = (Pair<Integer, String>) obj;
        if (null != result) {
            try {
                // Any status other than 200, or an empty body, is passed to onGetTokenError along
                // with the status and body.
                if (result.first == 200) {
                    String body = result.second;
                    if (null != body && body.length() > 0) {
                        try {
                            JSONObject jSONObject = new JSONObject(body);
                            String token = jSONObject.getString("accessToken");
                            int agoraUid = jSONObject.getInt("agoraUserId");

                            // The current user's profile is read from the MMKV key userInfo. A
                            // failure here, or in the JSON reads above, is caught below and
                            // reported as a token error.
                            UserInfoBean.DataDTO userInfoBean = ((UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class));
                            CallUserInfoManager.setCallUserInfo(host, EMClient.getInstance().getCurrentUser(), userInfoBean.getNickname(), userInfoBean.getIcon());
                            // The current user's info is registered before the token is delivered.
                            callback.onSetToken(token, agoraUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onGetTokenError(result.first, result.second);
                            return;
                        }
                    } else {
                        callback.onGetTokenError(result.first, result.second);
                    }
                } else {
                    callback.onGetTokenError(result.first, result.second);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // Reached when the request threw; the callback receives a null token and a uid of 0.
            callback.onSetToken(null, 0);
        }
    }
}
