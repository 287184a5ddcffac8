/*
 * Handles the reply after a comment is posted from DynamicDetailActivity on the record dto. On
 * success it reloads that record's replies, raises the shown reply count, clears the input, hides
 * the soft keyboard, posts refresh events and caches the returned user data. Errors with code 4012
 * or 4013 call logout2 with false and true respectively, and other errors are dropped silently.
 */
package app.symerix.callback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshDynamicInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;

import java.math.BigDecimal;

import app.chat.MmkvStore;
import org.greenrobot.eventbus.EventBus;

public class DynamicCommentCall implements NetCall.Call {
    public final DynamicDetailActivity activity;
    public final RandomCircleBean.DataDTO.RecordsDTO dto;

    public DynamicCommentCall(DynamicDetailActivity activity, RandomCircleBean.DataDTO.RecordsDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean loginData = JsonBean.newBean(PostDataBean.class, msg.getDate());
        if (loginData.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
        } else if (loginData.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message msg) {
        // The response body is parsed as UserInfoBean. A code other than 200 shows its message and
        // leaves the replies, the count and the input as they are.
        UserInfoBean userInfoData = JsonBean.newBean(UserInfoBean.class, msg.getDate());
        if (userInfoData.getCode().intValue() != 200) {
            this.activity.showToast(userInfoData.getMessage());
            return Message.ok();
        }
        DynamicDetailActivity dynamicDetailActivity = this.activity;
        // Replies reload and the count goes up once the code is 200.
        dynamicDetailActivity.loadReplies(this.dto);
        String replyCount = this.activity.replyCountText.getText().toString();
        // The count is parsed from the label as a decimal, so "12" becomes "13". toPlainString
        // keeps large counts out of exponent form, and label text that is not a number makes
        // BigDecimal throw NumberFormatException.
        String newReplyCount = new BigDecimal(replyCount).add(new BigDecimal("1")).toPlainString();
        this.activity.replyCountText.setText(newReplyCount);
        this.activity.commentInput.setText("");
        DynamicDetailActivity detailActivity = this.activity;
        InputMethodManager inputMethodManager = (InputMethodManager) detailActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if the input method is active and a focused view with a
        // window token exists, because hideSoftInputFromWindow needs that token.
        if (inputMethodManager.isActive() && detailActivity.getCurrentFocus() != null && detailActivity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(detailActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // One event of each type is posted, so subscribers of either kind are notified of the new
        // comment.
        EventBus.getDefault().post(new EventBusRefreshDynamicInfo());
        EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        // On code 200 the response data replaces the cached "userInfo".
        UserInfoBean.DataDTO userData = userInfoData.getData();
        MmkvStore.store.encode("userInfo", userData);
        return Message.ok();
    }
}
