/*
 * Option listener that, on any selection, posts the record's user id as subId to
 * user/saveSubscription and lets a FollowCallback built for the owner's FollowersFragment handle
 * the reply.
 */
package app.community;

import com.alibaba.fastjson.JSONObject;
import com.calsatra.base.appbean.bean.AntBean;
import com.fennovan.symerix.base.App;

import app.ui.kit.widget.OptionsDialog;

import java.util.Objects;

/**
 * 订阅
 */
public class SubscribeCallback implements OptionsDialog.OptionListener {
    public final FollowerItemListener owner;
    public final AntBean.DataDTO.RecordsDTO record;

    // 订阅回调类的构造函数
    public SubscribeCallback(FollowerItemListener owner, AntBean.DataDTO.RecordsDTO record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onItemSelected(int i) {
        // 订阅
        FollowersFragment fragment = this.owner.fragment;
        // 获取记录项中的用户ID
        String userId = this.record.getUserId();
        // The index i is not read, so every option leads to the same request; a null fragment
        // throws here before anything is sent.
        Objects.requireNonNull(fragment);
        // 创建一个请求参数
        JSONObject requestParams = new JSONObject();
        // 将请求参数中的 subId 字段设置为 userId
        requestParams.put("subId", userId);
        App.bagSend.postData("user/saveSubscription", requestParams).main(new FollowCallback(fragment));
    }
}
