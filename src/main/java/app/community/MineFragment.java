package app.community;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsatra.base.appbean.bean.FollowsBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpDateUserInfoBean;
import com.calsatra.base.appbean.bean.UpHeadUrlBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshUnreadInfo;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseFragment;
import app.chat.MmkvStore;
import com.jakewharton.rxbinding4.view.RxView;
import app.common.util.CommonUtils;

public class MineFragment extends BaseFragment {
    public static final int defaultCode = 0;
    public String uploadedIconUrl = "";
    public ImageView avatarView;
    public ImageView changeAvatarIcon;
    public TextView followCountText;
    public TextView fansCountText;
    public TextView nicknameText;
    public TextView infoText;
    public RelativeLayout myDynamicLayout;
    public RelativeLayout editProfileLayout;
    public RelativeLayout settingsLayout;
    public RelativeLayout inviteFriendsLayout;
    public TextView unreadBadgeText;
    public UserInfoBean userInfo;
    public boolean unreadLoading = false;
    public boolean avatarUploaded = false;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                FollowsBean followsBean = (FollowsBean) msg.obj;
                fansCountText.setText(followsBean.getData().getSubMeNumber() + "");
                followCountText.setText(followsBean.getData().getSubNumber() + "");
            } else if (msg.what == 2) {
                String iconUrl = (String) msg.obj;
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(context)
                        .load(App.bagSend.getHttpServer() + "app/images/" + iconUrl)
                        .apply(requestOptions)
                        .into(avatarView);
            }
        }
    };
    public String pickedPath = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadUserInfo();
        JSONObject requestParams = new JSONObject();
        NetCall call = App.bagSend.postData("user/getFollows", requestParams);
        call.main(new FollowsCallback(this));
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        avatarView = root.findViewById(R.id.ivAvatar);
        changeAvatarIcon = root.findViewById(R.id.ivSettings);
        myDynamicLayout = root.findViewById(R.id.rlRecommendedFollowing);
        editProfileLayout = root.findViewById(R.id.rlRecommendedMoments);
        settingsLayout = root.findViewById(R.id.rlUserMoments);
        inviteFriendsLayout = root.findViewById(R.id.rlSettings);
        followCountText = root.findViewById(R.id.tvFollowCount);
        fansCountText = root.findViewById(R.id.tvFanCount);
        nicknameText = root.findViewById(R.id.tvNickname);
        infoText = root.findViewById(R.id.tvPersonalInfo);
        unreadBadgeText = root.findViewById(R.id.tvUnreadTips);
        LinearLayout followLayout = root.findViewById(R.id.flFollow);
        LinearLayout followCountLayout = root.findViewById(R.id.flFan);
        LinearLayout fansCountLayout = root.findViewById(R.id.llMember);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(R.mipmap.default_avatar_man)
                .apply(options)
                .into(avatarView);

        addDisposable(RxView.clicks(followCountLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new AttentionClickListener(this)));
        addDisposable(RxView.clicks(fansCountLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new FansClickListener(this)));
        // this subscription is only bound to the lifecycle, it is not kept
        RxView.clicks(this.myDynamicLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new MyDynamicClickListener(this));
        addDisposable(RxView.clicks(this.editProfileLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new UserInfoClickListener(this)));
        addDisposable(RxView.clicks(inviteFriendsLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new InviteFriendsClickListener(this)));
        addDisposable(RxView.clicks(settingsLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new SettingClickListener(this)));
        addDisposable(RxView.clicks(avatarView).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new PreviewPictureClickListener(this)));
        addDisposable(RxView.clicks(changeAvatarIcon).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new PictureSelectClickListener(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 303) {
            loadUserInfo();
        }
    }

    public void uploadAvatar(File file) throws IOException {
        System.out.println("===========File===========" + file.length());
        if (file.length() < 1024 * 100) {
            CommonUtils.showToast("图片质量过低,请选择更高清的图片");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        String boundary = UUID.randomUUID().toString();
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        "multipartFile",
                        file.getName(),
                        RequestBody.create(MediaType.get("image/*"), file)
                )
                .build();
        String tokenStr = (String) CommonUtils.getValue(getContext(), "token", "");
        Request request = new Request.Builder()
                .url(App.bagSend.getHttpServer() + "app/upload/add")
                .addHeader("companyId", "YOUR_COMPANY_ID")
                .addHeader("Authorization", "A" + tokenStr)
                .post(requestBody)
                .build();
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        clientBuilder.connectTimeout(5000, TimeUnit.MILLISECONDS);
        OkHttpClient clientNew = new OkHttpClient(clientBuilder);
        Call call = clientNew.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 处理请求成功的响应
                UpHeadUrlBean upheadUrlBean = JsonBean.newBean(UpHeadUrlBean.class, response.body().string());
                // 上传被拒（错误状态或错误码）时不改资料，头像不被空值覆盖；在主线程提示
                if (upheadUrlBean == null || !Integer.valueOf(200).equals(upheadUrlBean.getCode())) {
                    handler.post(() -> showToast(upheadUrlBean == null ? "服务器出错了" : upheadUrlBean.getMessage()));
                    return;
                }
                // 资料没加载到时拼不出完整资料，不改资料
                if (userInfo == null || userInfo.getData() == null) {
                    handler.post(() -> showToast("请检查网络"));
                    return;
                }
                uploadedIconUrl = upheadUrlBean.getData();
                avatarUploaded = true;
                System.out.println("===========dataurl===========" + uploadedIconUrl);
                // send the profile again with the new icon
                JSONObject requestParams = new JSONObject();
                UserInfoBean.DataDTO data = userInfo.getData();
                String birthdayTime = DateFormatUtils.format(new Date(Long.valueOf(data.getBirthday())), "yyyy-MM-dd");
                requestParams.put("birthday", birthdayTime);
                requestParams.put("cityName", data.getCityName());
                requestParams.put("education", data.getEducation());
                requestParams.put("height", data.getHeight());
                requestParams.put("icon", uploadedIconUrl);
                requestParams.put("income", data.getIncome());
                requestParams.put("introduce", data.getIntroduce());
                requestParams.put("marriage", data.getMarriage());
                requestParams.put("nickname", data.getNickname());
                requestParams.put("provinceName", data.getProvinceName());
                requestParams.put("sex", data.getSex());
                requestParams.put("user_id", data.getUserId());
                requestParams.put("weight", data.getWeight());
                App.bagSend.postData("user/updateUserInfo", requestParams).main(new UserInfoCallback(MineFragment.this));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // 处理请求失败的异常
                e.getMessage();
                handler.post(() -> showToast("请检查网络"));
            }
        };
        call.enqueue(callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnreadInfo(EventBusRefreshUnreadInfo eventInfo) {
        if (!unreadLoading) {
            loadUnreadCount();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            loadUserInfo();
            JSONObject requestParams = new JSONObject();
            NetCall call = App.bagSend.postData("user/getFollows", requestParams);
            call.main(new FollowsCallback(this));
        }
    }

    public final void loadUnreadCount() {
        unreadLoading = true;
        JSONObject requestParams = new JSONObject();
        NetCall call = App.bagSend.postData("flDynamic/getUnreadMesNum", requestParams);
        call.main(new NetCall.Call() {
            @Override
            public com.calsatra.base.client.net.bean.Message err(com.calsatra.base.client.net.bean.Message err) {
                PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, err.getDate());
                if (postDataBean.getCode() == 4012) {
                    App.instance.logout2(context, false);
                } else if (postDataBean.getCode() == 4013) {
                    App.instance.logout2(context, true);
                } else {
                    unreadLoading = false;
                }
                return null;
            }

            @Override
            public com.calsatra.base.client.net.bean.Message ok(com.calsatra.base.client.net.bean.Message date) {
                UpDateUserInfoBean unreadBean = JsonBean.newBean(UpDateUserInfoBean.class, date.getDate());
                if (unreadBean.getCode() == 200) {
                    int count = Integer.parseInt(unreadBean.getData());
                    if (count > 0) {
                        unreadBadgeText.setText(unreadBean.getData());
                        unreadBadgeText.setVisibility(View.VISIBLE);
                    } else {
                        unreadBadgeText.setVisibility(View.GONE);
                    }
                    if (getActivity() != null) {
                        if (((HomeActivity) getActivity()).tabLayout != null) {
                            if (count <= 0) {
                                ((HomeActivity) getActivity()).tabLayout.hideMsg(3);
                            } else {
                                ((HomeActivity) getActivity()).tabLayout.showMsg(3, 0);
                            }
                        }
                    }
                }
                unreadLoading = false;
                return com.calsatra.base.client.net.bean.Message.ok();
            }
        });
    }

    public final void loadUserInfo() {
        JSONObject requestParams = new JSONObject();
        NetCall call = App.bagSend.postData("user/getUserInfo", requestParams);
        call.main(new NetCall.Call() {
            @Override
            public com.calsatra.base.client.net.bean.Message err(com.calsatra.base.client.net.bean.Message err) {
                PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, err.getDate());
                if (postDataBean.getCode() == 4012) {
                    App.instance.logout2(context, false);
                } else if (postDataBean.getCode() == 4013) {
                    App.instance.logout2(context, true);
                }
                return com.calsatra.base.client.net.bean.Message.ok();
            }

            @Override
            public com.calsatra.base.client.net.bean.Message ok(com.calsatra.base.client.net.bean.Message date) {
                userInfo = JsonBean.newBean(UserInfoBean.class, date.getDate());
                // 先看返回码：非 200 的回复可能没有 data
                if (userInfo.getCode() == 200) {
                    UserInfoBean.DataDTO dataDTO = userInfo.getData();
                    MmkvStore.store.encode("userInfo", dataDTO);
                    nicknameText.setText(userInfo.getData().getNickname());
                    UserInfoBean.DataDTO dto = userInfo.getData();
                    MmkvStore.store.encode("userInfo", dto);
                    CommonUtils.putValue(getContext(), "myUserId", userInfo.getData().getUserId());
                } else {
                    showToast(userInfo.getMessage());
                    return com.calsatra.base.client.net.bean.Message.ok();
                }
                // age as the difference of the current year and the birth year
                String age = DateFormatUtils.format(new Date(), "yyyy");
                String birthYear = DateFormatUtils.format(new Date(Long.valueOf(userInfo.getData().getBirthday())), "yyyy");
                BigDecimal bigDecimal1 = new BigDecimal(age);
                BigDecimal bigDecimal2 = new BigDecimal(birthYear);
                BigDecimal bigDecimal3 = bigDecimal1.subtract(bigDecimal2);
                BigDecimal truncatedValue = bigDecimal3.stripTrailingZeros();
                String truncatedString = truncatedValue.toPlainString();
                String s = new StringBuilder().append(truncatedString).append("岁  ").append(userInfo.getData().getWeight()).append("kg  ").append(userInfo.getData().getHeight()).append("cm ").toString();
                infoText.setText(s);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                if (StringUtils.isNotEmpty(userInfo.getData().getIcon())) {
                    Glide.with(context)
                            .load(App.bagSend.getHttpServer() + "app/images/" + userInfo.getData().getIcon())
                            .apply(requestOptions)
                            .into(avatarView);
                } else {
                    if (userInfo.getData().getSex() == 0) {
                        Glide.with(context)
                                .load(R.mipmap.default_avatar_man)
                                .apply(requestOptions)
                                .into(avatarView);
                    } else {
                        Glide.with(context)
                                .load(R.mipmap.default_avatar_woman)
                                .apply(requestOptions)
                                .into(avatarView);
                    }
                }
                return com.calsatra.base.client.net.bean.Message.ok();
            }
        });
    }
}
