/*
 * Handles taps on the chat media menu: position 0 opens the PictureSelector gallery for a single
 * image, and position 1 starts a one-to-one video call through EaseCallKit. For the gallery it
 * fills a PictureSelectionConfig, installs the shared image loader and launches the matching
 * picker activity from the fragment's host activity. For the call it reads the conversation's
 * ExtUserBean and the target id from the fragment arguments, builds a map of sender and receiver
 * fields, registers the callee's nickname and avatar and starts the call. Any other position does
 * nothing.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.fennovan.symerix.message.VideoCallActivity;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.base.App;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.util.SingletonImageLoader;
import app.common.util.ChatUtils;
import app.common.PickerDialogs;

public final class ChatMenuItemClickListener implements OnItemClickListener {
    /**
     * Each tap uses this fragment's host activity and arguments, so the fragment must be attached
     * when a tap arrives; requireActivity and getArguments are both read from it.
     */
    public final MediaTypeFragment fragment;

    public ChatMenuItemClickListener(MediaTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseRecyclerAdapter,
                        View view, int bottomSheetPosition) {
        Fragment chatFragment = fragment;

        // The position is the index of the tapped item; only 0 and 1 are handled, so any further
        // menu items fall through silently.
        switch (bottomSheetPosition) {
            case 0:
                /*去图库里面选择图片*/
                FragmentActivity activity = chatFragment.requireActivity();
                // Only a weak reference to the activity is kept, and the launch below checks it
                // for null before use.
                WeakReference<Activity> mContext = new WeakReference<>(activity);

                /*由于这里只用到了mContext,所以这里使用fragment为null*/
                WeakReference<Fragment> mFragment = new WeakReference<>(null);

                /*使用pictureselector来设置图库数据的获取*/
                PictureSelectionConfig selectionSpec = PictureSelectionConfig.getCleanInstance();
                // chooseMode is set to 1 here and again at the end of this block.
                selectionSpec.chooseMode = 1;
                selectionSpec.camera = false;
                selectionSpec.themeStyleId = R.style.picture_default_style;
                // MULTIPLE mode is paired with the maxSelectNum of 1 set later, which caps the
                // pick at one item.
                selectionSpec.selectionMode = PictureConfig.MULTIPLE;
                // maxSelectNum is 9 here, but it is set to 1 further down, and that later value is
                // in effect when the picker opens.
                selectionSpec.maxSelectNum = 9;
                selectionSpec.minSelectNum = 0;
                selectionSpec.maxVideoSelectNum = 0;
                selectionSpec.minVideoSelectNum = 0;
                selectionSpec.videoQuality = 1;
                selectionSpec.language = -1;
                selectionSpec.cropCompressQuality = 90;
                selectionSpec.videoMaxSecond = 0;
                selectionSpec.videoMinSecond = 0;
                selectionSpec.filterFileSize = -1.0F;
                selectionSpec.recordVideoSecond = 60;
                selectionSpec.recordVideoMinSecond = 0;
                selectionSpec.compressQuality = 80;
                selectionSpec.minimumCompressSize = 100;
                selectionSpec.imageSpanCount = 4;
                selectionSpec.isCompress = false;
                selectionSpec.isOriginalControl = false;
                selectionSpec.aspect_ratio_x = 0;
                selectionSpec.aspect_ratio_y = 0;
                selectionSpec.cropWidth = 0;
                selectionSpec.cropHeight = 0;
                selectionSpec.requestedOrientation = 4;
                selectionSpec.buttonFeatures = 259;
                selectionSpec.isCameraAroundState = false;
                selectionSpec.isWithVideoImage = false;
                selectionSpec.isAndroidQTransform = true;
                // isCamera true and camera false are separate fields; only camera is read by the
                // launch code below to choose the activity.
                selectionSpec.isCamera = true;
                selectionSpec.isGif = false;
                selectionSpec.focusAlpha = false;
                selectionSpec.isCheckOriginalImage = false;
                selectionSpec.isSingleDirectReturn = false;
                selectionSpec.enablePreview = true;
                selectionSpec.enPreviewVideo = true;
                selectionSpec.enablePreviewAudio = true;
                selectionSpec.checkNumMode = false;
                selectionSpec.isNotPreviewDownload = false;
                selectionSpec.openClickSound = false;
                selectionSpec.isFallbackVersion = false;
                selectionSpec.isFallbackVersion2 = true;
                selectionSpec.isFallbackVersion3 = true;
                selectionSpec.enableCrop = false;
                selectionSpec.isWeChatStyle = false;
                selectionSpec.isUseCustomCamera = false;
                selectionSpec.isMultipleSkipCrop = true;
                selectionSpec.isMultipleRecyclerAnimation = true;
                selectionSpec.freeStyleCropEnabled = false;
                selectionSpec.circleDimmedLayer = false;
                selectionSpec.showCropFrame = true;
                selectionSpec.showCropGrid = true;
                selectionSpec.hideBottomControls = true;
                selectionSpec.rotateEnabled = true;
                selectionSpec.scaleEnabled = true;
                selectionSpec.previewEggs = false;
                selectionSpec.returnEmpty = false;
                selectionSpec.synOrAsy = true;
                selectionSpec.zoomAnim = true;
                selectionSpec.circleDimmedColor = 0;
                selectionSpec.circleDimmedBorderColor = 0;
                selectionSpec.circleStrokeWidth = 1;
                selectionSpec.isDragFrame = true;
                selectionSpec.compressSavePath = "";
                selectionSpec.suffixType = "";
                selectionSpec.cameraFileName = "";
                selectionSpec.specifiedFormat = "";
                selectionSpec.renameCompressFileName = "";
                selectionSpec.renameCropFileName = "";
                // An empty list means no media is preselected when the picker opens.
                selectionSpec.selectionMedias = new ArrayList<>();
                selectionSpec.uCropOptions = null;
                selectionSpec.style = null;
                selectionSpec.cropStyle = null;
                // windowAnimationStyle is null, so the enter animation below always uses the default.
                selectionSpec.windowAnimationStyle = null;
                selectionSpec.titleBarBackgroundColor = 0;
                selectionSpec.pictureStatusBarColor = 0;
                selectionSpec.cropTitleBarBackgroundColor = 0;
                selectionSpec.cropStatusBarColorPrimaryDark = 0;
                selectionSpec.cropTitleColor = 0;
                selectionSpec.upResId = 0;
                selectionSpec.downResId = 0;
                selectionSpec.isChangeStatusBarFontColor = false;
                selectionSpec.isOpenStyleNumComplete = false;
                selectionSpec.isOpenStyleCheckNumMode = false;
                selectionSpec.outPutCameraPath = "";
                selectionSpec.originalPath = "";
                selectionSpec.cameraPath = "";
                selectionSpec.cameraMimeType = -1;
                selectionSpec.pageSize = 60;
                selectionSpec.isPageStrategy = true;
                selectionSpec.isFilterInvalidFile = false;
                selectionSpec.isMaxSelectEnabledMask = false;
                selectionSpec.animationMode = -1;
                selectionSpec.isAutomaticTitleRecyclerTop = true;
                selectionSpec.isCallbackMode = false;
                selectionSpec.isQuickCapture = true;
                selectionSpec.chooseMode = 1;

                // 设置图片加载引擎
                if (SingletonImageLoader.instance == null) {
                    SingletonImageLoader.instance = new SingletonImageLoader();
                }
                SingletonImageLoader imageLoader = SingletonImageLoader.instance;
                if (PictureSelectionConfig.imageEngine != imageLoader) {
                    PictureSelectionConfig.imageEngine = imageLoader;
                }
                selectionSpec.maxSelectNum = 1;
                // isFastClick stops a second quick tap from opening the picker twice; a tap it
                // rejects does nothing at all.
                if (!ChatUtils.isFastClick()) {
                    Activity context = mContext.get();
                    // If the activity has been collected, the tap is dropped without opening
                    // anything.
                    if (context != null) {
                        Intent intent;
                        // camera and isUseCustomCamera are both false above, so this always picks
                        // PictureSelectorActivity.
                        if (selectionSpec.camera && selectionSpec.isUseCustomCamera) {
                            intent = new Intent(context, PictureCustomCameraActivity.class);
                        } else {
                            intent = new Intent(context,
                                    selectionSpec.camera ? PictureSelectorCameraEmptyActivity.class :
                                            (selectionSpec.isWeChatStyle ? PictureSelectorWeChatStyleActivity.class :
                                                    PictureSelectorActivity.class));
                        }
                        selectionSpec.isCallbackMode = false;
                        // mFragment holds null, so the else branch always runs and the result
                        // reaches the host activity's onActivityResult, not the fragment's.
                        Fragment pickerFragment = mFragment.get();
                        if (pickerFragment != null) {
                            pickerFragment.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
                        } else {
                            context.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
                        }
                        PictureWindowAnimationStyle windowAnimationStyle = selectionSpec.windowAnimationStyle;
                        int enterAnim;
                        // The assignment inside the condition reads the custom enter animation; a
                        // zero value, like a null style, falls back to the library's default enter
                        // animation.
                        if (windowAnimationStyle == null || (enterAnim = windowAnimationStyle.activityEnterAnimation) == 0) {
                            enterAnim = R.anim.picture_anim_enter;
                        }
                        // This is called right after startActivityForResult so the transition
                        // applies to the picker's entry; the outgoing screen fades with
                        // picture_anim_fade_in.
                        context.overridePendingTransition(enterAnim, R.anim.picture_anim_fade_in);
                    }
                }
                break;

            case 1:
                // selectedUser is static, so each call replaces it for every MediaTypeFragment.
                MediaTypeFragment.selectedUser = (ExtUserBean) chatFragment.getArguments().getSerializable("param2");
                HashMap<String, Object> ext = new HashMap<>();
                // The current user's chat id is lowercased before it is passed to isFromUser.
                String currentHxId = EMClient.getInstance().getCurrentUser().toLowerCase();
                ExtUserBean data = MediaTypeFragment.selectedUser;
                // Each from* key takes its value from the side isFromUser selects and each to* key
                // from the other side. For a bean where the check is true, fromUserName is the
                // bean's fromUserName and toUserName its toUserName; when it is false the two are
                // swapped. putEntry's return value becomes the currentHxId passed to the next
                // check.
                currentHxId = PickerDialogs.putEntry(ext, "fromUserName",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getFromUserName() : data.getToUserName());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "fromUserHxId",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getFromUserHxId() : data.getToUserHxId());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "fromUserSex",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getFromUserSex() : data.getToUserSex());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "fromUserId",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getFromUserId() : data.getToUserId());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "fromIconUrl",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getFromIconUrl() : data.getToUserIconUrl());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "toUserName",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getToUserName() : data.getFromUserName());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "toUserHxId",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getToUserHxId() : data.getFromUserHxId());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "toUserSex",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getToUserSex() : data.getFromUserSex());

                data = MediaTypeFragment.selectedUser;
                currentHxId = PickerDialogs.putEntry(ext, "toUserId",
                        PickerDialogs.isFromUser(data, currentHxId) ? data.getToUserId() : data.getFromUserId());

                data = MediaTypeFragment.selectedUser;
                // The last key is written with ext.put directly, so currentHxId is not reassigned
                // after it.
                ext.put("toUserIconUrl", PickerDialogs.isFromUser(data, currentHxId) ? data.getToUserIconUrl() : data.getFromIconUrl());

                ext.put("needHidden", "1");
                // The callee's call-screen info uses the bean's to* fields directly, not the
                // swapped values in ext. The avatar URL is the HTTP server address, then
                // app/images/, then the icon name.
                EaseCallUserInfo userInfo = new EaseCallUserInfo();
                userInfo.setNickName(MediaTypeFragment.selectedUser.getToUserName());
                userInfo.setHeadImage(App.bagSend.getHttpServer() + "app/images/" + MediaTypeFragment.selectedUser.getToUserIconUrl());
                // This is registered before startSingleCall and keyed by the bean's toUserHxId.
                EaseCallKit.getInstance().getCallKitConfig().setUserInfo(MediaTypeFragment.selectedUser.getToUserHxId(), userInfo);
                // The call goes to the id in argument "param1", with ext passed along.
                EaseCallKit.getInstance().startSingleCall(EaseCallType.SINGLE_VIDEO_CALL, chatFragment.getArguments().getString("param1"), ext, VideoCallActivity.class);
                break;
        }
    }
}
