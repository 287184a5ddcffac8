package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.fennovan.symerix.message.VideoCallActivity;
import com.fennovan.symerix.message.dto.ExtUserBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import e.r.a.support.SingletonImageLoader;
import app.common.util.ChatUtils;
import app.common.PickerDialogs;

/**
 * Bottom-sheet actions in the chat screen. Position 0 opens the image picker and 1 starts a
 * one-to-one video call; other positions do nothing.
 */
public final class ChatMenuItemClickListener implements e.e.a.a.a.f.c_2 {
    public final ChatFragment fragment;

    public ChatMenuItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(e.e.a.a.a.c_2 baseRecyclerAdapter,
                        View view, int bottomSheetPosition) {
        Fragment chatFragment = fragment;

        switch (bottomSheetPosition) {
            case 0:
                /*去图库里面选择图片*/
                FragmentActivity activity = chatFragment.l0();
                WeakReference<Activity> mContext = new WeakReference<>(activity);

                /*由于这里只用到了mContext,所以这里使用fragment为null*/
                WeakReference<Fragment> mFragment = new WeakReference<>(null);

                /*使用pictureselector来设置图库数据的获取*/
                PictureSelectionConfig selectionSpec = PictureSelectionConfig.b.a;
                // c is set to 1 here and again at the end of this block.
                selectionSpec.c = 1;
                selectionSpec.d = false;
                selectionSpec.t = R.style.picture_default_style;
                selectionSpec.u = 2;
                // v is 9 here, but it is set to 1 further down, and that later value is in effect
                // when the picker opens.
                selectionSpec.v = 9;
                selectionSpec.w = 0;
                selectionSpec.x = 0;
                selectionSpec.y = 0;
                selectionSpec.z = 1;
                selectionSpec.N = -1;
                selectionSpec.A = 90;
                selectionSpec.B = 0;
                selectionSpec.C = 0;
                selectionSpec.M = -1.0F;
                selectionSpec.D = 60;
                selectionSpec.E = 0;
                selectionSpec.L = 80;
                selectionSpec.F = 100;
                selectionSpec.G = 4;
                selectionSpec.T = false;
                selectionSpec.U = false;
                selectionSpec.H = 0;
                selectionSpec.I = 0;
                selectionSpec.J = 0;
                selectionSpec.K = 0;
                selectionSpec.o = 4;
                selectionSpec.p = 259;
                selectionSpec.q = false;
                selectionSpec.s0 = false;
                selectionSpec.r = true;
                selectionSpec.V = true;
                selectionSpec.W = false;
                selectionSpec.k = false;
                selectionSpec.w0 = false;
                selectionSpec.e = false;
                selectionSpec.X = true;
                selectionSpec.Y = true;
                selectionSpec.Z = true;
                selectionSpec.a0 = false;
                selectionSpec.r0 = false;
                selectionSpec.b0 = false;
                selectionSpec.Y0 = false;
                selectionSpec.Z0 = true;
                selectionSpec.a1 = true;
                selectionSpec.c0 = false;
                selectionSpec.Q = false;
                selectionSpec.R = false;
                selectionSpec.P = true;
                selectionSpec.O = true;
                selectionSpec.d0 = false;
                selectionSpec.e0 = false;
                selectionSpec.i0 = true;
                selectionSpec.j0 = true;
                selectionSpec.k0 = true;
                selectionSpec.l0 = true;
                selectionSpec.m0 = true;
                selectionSpec.n0 = false;
                selectionSpec.p0 = false;
                selectionSpec.o0 = true;
                selectionSpec.S = true;
                selectionSpec.f0 = 0;
                selectionSpec.g0 = 0;
                selectionSpec.h0 = 1;
                selectionSpec.q0 = true;
                selectionSpec.i = "";
                selectionSpec.j = "";
                selectionSpec.v0 = "";
                selectionSpec.n = "";
                selectionSpec.l = "";
                selectionSpec.m = "";
                selectionSpec.u0 = new ArrayList<>();
                selectionSpec.t0 = null;
                selectionSpec.f = null;
                selectionSpec.g = null;
                // h is null, so the enter animation below always falls back to the default.
                selectionSpec.h = null;
                selectionSpec.D0 = 0;
                selectionSpec.E0 = 0;
                selectionSpec.F0 = 0;
                selectionSpec.G0 = 0;
                selectionSpec.H0 = 0;
                selectionSpec.I0 = 0;
                selectionSpec.J0 = 0;
                selectionSpec.A0 = false;
                selectionSpec.B0 = false;
                selectionSpec.C0 = false;
                selectionSpec.K0 = "";
                selectionSpec.z0 = 0.5F;
                selectionSpec.x0 = 0;
                selectionSpec.y0 = 0;
                selectionSpec.L0 = "";
                selectionSpec.M0 = "";
                selectionSpec.N0 = -1;
                selectionSpec.O0 = 60;
                selectionSpec.P0 = true;
                selectionSpec.Q0 = false;
                selectionSpec.R0 = false;
                selectionSpec.S0 = -1;
                selectionSpec.T0 = true;
                selectionSpec.U0 = false;
                selectionSpec.V0 = true;
                selectionSpec.W0 = false;
                selectionSpec.X0 = true;
                selectionSpec.c = 1;

                // 设置图片加载引擎
                if (SingletonImageLoader.instance == null) {
                    SingletonImageLoader.instance = new SingletonImageLoader();
                }
                SingletonImageLoader imageLoader = SingletonImageLoader.instance;
                if (PictureSelectionConfig.a != imageLoader) {
                    PictureSelectionConfig.a = imageLoader;
                }
                // Overrides the 9 set above before the picker is launched.
                selectionSpec.v = 1;
                // The picker is launched only when isFastClick returns false and the activity is
                // still referenced.
                if (!ChatUtils.isFastClick()) {
                    Activity context = mContext.get();
                    if (context != null) {
                        Intent intent;
                        // d and Q are both false above, so this always picks
                        // PictureSelectorActivity.
                        if (selectionSpec.d && selectionSpec.R) {
                            intent = new Intent(context, PictureCustomCameraActivity.class);
                        } else {
                            intent = new Intent(context,
                                    selectionSpec.d ? PictureSelectorCameraEmptyActivity.class :
                                            (selectionSpec.Q ? PictureSelectorWeChatStyleActivity.class :
                                                    PictureSelectorActivity.class));
                        }
                        selectionSpec.U0 = false;
                        Fragment pickerFragment = mFragment.get();
                        // mFragment holds null, so the activity starts the picker. The result
                        // comes back with request code 188, and the result handler has to check
                        // for that value.
                        if (pickerFragment != null) {
                            pickerFragment.x0(intent, 188);
                        } else {
                            context.startActivityForResult(intent, 188);
                        }
                        PictureWindowAnimationStyle windowAnimationStyle = selectionSpec.h;
                        int enterAnim;
                        // The style's enter animation is used only when a style is set and its
                        // value is nonzero.
                        if (windowAnimationStyle == null || (enterAnim = windowAnimationStyle.a) == 0) {
                            enterAnim = R.anim.picture_anim_enter;
                        }
                        context.overridePendingTransition(enterAnim, R.anim.picture_anim_fade_in);
                    }
                }
                break;

            case 1:
                // selectedUser is static, so each call replaces it for every ChatFragment.
                ChatFragment.selectedUser = (ExtUserBean) chatFragment.g.getSerializable("param2");
                HashMap<String, Object> v = new HashMap<>();
                // The lowercased current id is the first value compared by isFromUser.
                String currentHxId = EMClient.getInstance().getCurrentUser().toLowerCase();
                ExtUserBean data = ChatFragment.selectedUser;
                // Order matters here. Each isFromUser check compares against the value returned by
                // the previous putEntry, so moving or removing a line changes every later choice.
                String fromUserHxId = PickerDialogs.putEntry(v, "fromUserName",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getFromUserName() : data.getToUserName());

                data = ChatFragment.selectedUser;
                String fromUserHxId2 = PickerDialogs.putEntry(v, "fromUserHxId",
                        PickerDialogs.isFromUser(data, fromUserHxId) ? data.getFromUserHxId() : data.getToUserHxId());

                data = ChatFragment.selectedUser;
                String fromUserHxId3 = PickerDialogs.putEntry(v, "fromUserSex",
                        PickerDialogs.isFromUser(data, fromUserHxId2) ? data.getFromUserSex() : data.getToUserSex());

                data = ChatFragment.selectedUser;
                String fromUserHxId4 = PickerDialogs.putEntry(v, "fromUserId",
                        PickerDialogs.isFromUser(data, fromUserHxId3) ? data.getFromUserId() : data.getToUserId());

                data = ChatFragment.selectedUser;
                String fromUserHxId5 = PickerDialogs.putEntry(v, "fromIconUrl",
                        PickerDialogs.isFromUser(data, fromUserHxId4) ? data.getFromIconUrl() : data.getToUserIconUrl());

                data = ChatFragment.selectedUser;
                String toUserName = PickerDialogs.putEntry(v, "toUserName",
                        PickerDialogs.isFromUser(data, fromUserHxId5) ? data.getToUserName() : data.getFromUserName());

                data = ChatFragment.selectedUser;
                String toUserName2 = PickerDialogs.putEntry(v, "toUserHxId",
                        PickerDialogs.isFromUser(data, toUserName) ? data.getToUserHxId() : data.getFromUserHxId());

                data = ChatFragment.selectedUser;
                String toUserSex = PickerDialogs.putEntry(v, "toUserSex",
                        PickerDialogs.isFromUser(data, toUserName2) ? data.getToUserSex() : data.getFromUserSex());

                data = ChatFragment.selectedUser;
                String toUserId = PickerDialogs.putEntry(v, "toUserId",
                        PickerDialogs.isFromUser(data, toUserSex) ? data.getToUserId() : data.getFromUserId());

                data = ChatFragment.selectedUser;
                v.put("toUserIconUrl", PickerDialogs.isFromUser(data, toUserId) ? data.getToUserIconUrl() : data.getFromIconUrl());

                // needHidden is sent as the string "1".
                v.put("needHidden", "1");
                // Callee info is registered under toUserHxId before startSingleCall so the call
                // screen can look it up. The head image is a fixed base address plus the icon
                // value.
                EaseCallUserInfo userInfo = new EaseCallUserInfo();
                userInfo.setNickName(ChatFragment.selectedUser.getToUserName());
                userInfo.setHeadImage("https://media.example/app/images/" + ChatFragment.selectedUser.getToUserIconUrl());
                EaseCallKit.getInstance().getCallKitConfig().setUserInfo(ChatFragment.selectedUser.getToUserHxId(), userInfo);
                // The call goes to the id in argument "param1", with v passed along.
                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, chatFragment.g.getString("param1"), v, VideoCallActivity.class);
                break;
        }
    }
}
