/*
 * Runs the compose screen for a new post: text capped at 500 characters and a five-column photo
 * grid, with clicks, text changes and the user-info load handed to callback classes. The now list
 * seeds the grid with one placeholder entry. onActivityResult appends the local paths of picked
 * photos to selectedImages, and updatePublishState greys out the publish icon while the text is
 * empty and the list holds a single entry. publishDynamic receives image strings, checks text-only
 * posts, adds the user's ids when userInfoBean is set, and posts everything to
 * flDynamic/saveCircle, with ReleaseCallback taking the answer.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.calsatra.base.appbean.bean.ImgUrlBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.chat.ui.ImageGridAdapter;
import app.symerix.callback.PhotoPickerListener;
import app.symerix.callback.ReleaseCallback;
import app.symerix.callback.ReleaseDynamicsSubmitListener;
import app.symerix.callback.ReleasePhotoClickListener;
import app.symerix.callback.ReleaseTextWatcher;
import app.symerix.callback.UserInfoLoadCall;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReleaseDynamicsActivity extends BaseActivity implements View.OnClickListener {


    public TextView wordCountText;
    public RecyclerView myRecyclerView;
    public TextView textView;
    public EditText contentText;
    /**
     * Gets one add-image entry at the end of initData.
     */
    public List<ImgUrlBean> isOk = new ArrayList<>();

    public List<ImgUrlBean> isC = new ArrayList<>();
    public ImageGridAdapter gridImageAdapter;
    /**
     * Starts with one hidden placeholder whose url is empty.
     */
    public List<ImgUrlBean> now = new ArrayList<>();
    /**
     * publishDynamic adds hxId and userId to the request only when this is non-null.
     */
    public UserInfoBean userInfoBean;

    public CharSequence len;
    public AVLoadingIndicatorView progressView;
    public ImageView publishButton;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_release_dynamics_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        wordCountText = (TextView) findViewById(R.id.bt_r);
        myRecyclerView = (RecyclerView) findViewById(R.id.photo_list_recycler);
        textView = (TextView) findViewById(R.id.online_service_label);
        contentText = (EditText) findViewById(R.id.report_details_input_field);
        progressView = (AVLoadingIndicatorView) findViewById(R.id.progress_spinner);
        textView.setText("发布动态");
        //发布动态
        publishButton = (ImageView) findViewById(R.id.right_action_icon);
        TextView right_text = (TextView) findViewById(R.id.right_submit_text);
        right_text.setVisibility(View.VISIBLE);

        publishButton.setImageResource(R.mipmap.release_post_success);
        right_text.setText("");
        publishButton.setOnClickListener(new ReleaseDynamicsSubmitListener(this));

        // This is the same view as contentText, found again by the same id.
        EditText editText = (EditText) findViewById(R.id.report_details_input_field);
        editText.addTextChangedListener(new ReleaseTextWatcher(this,editText));
        // LengthFilter caps the field at 500 characters, whether they are typed or pasted.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        now.add(new ImgUrlBean().setUrl("").setVisi(false));

        // The adapter keeps its own copy: a photo's delete rebuilds now from it (ReleasePhotoClickListener).
        gridImageAdapter = new ImageGridAdapter(new ArrayList<>(now));
        // The delete button inside each cell is registered for child clicks, while a click on the
        // cell itself goes to PhotoPickerListener.
        myRecyclerView.setLayoutManager(new GridLayoutManager(this,5));
        myRecyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.addChildClickViewIds(R.id.delete_action_button);

        gridImageAdapter.setOnItemChildClickListener(new ReleasePhotoClickListener(this));
        gridImageAdapter.setOnItemClickListener(new PhotoPickerListener(this));

        JSONObject params = new JSONObject();
        // The info request has an empty body, and its answer goes to UserInfoLoadCall.
        App.bagSend.postData("user/getUserInfo", params).main( new UserInfoLoadCall(this));

        this.isOk.add(new ImgUrlBean().setMipmap(R.mipmap.ic_add_image).setVisi(false));

    }

    /**
     * Undoes the loading state by making the window fully opaque and hiding the spinner;
     * publishDynamic calls it on each refusal.
     */
    public void hideLoading() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1f;
        getWindow().setAttributes(layoutParams);
        this.progressView.setVisibility(View.GONE);
        this.progressView.hide();
    }

    /**
     * Example: empty text and a list of size 1, such as only the placeholder, give the grey
     * disabled icon; one typed character or a second entry enables it. The len parameter hides the
     * field of the same name.
     */
    public void updatePublishState(String len, List<ImgUrlBean> images) {
        if (len.length() == 0 && images.size() == 1) {
            this.publishButton.setImageResource(R.mipmap.ic_publish_gray);
            this.publishButton.setEnabled(false);
            return;
        }
        this.publishButton.setImageResource(R.mipmap.ic_publish);
        this.publishButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick changes nothing.
        switch (resultCode) {
            case RESULT_OK:

                // An OK result that carries no media shows an error and adds nothing.
                if ( PictureSelector.obtainMultipleResult(data).size()== 0) {
                    showError("图片获取失败");
                    return;
                }

                List<LocalMedia> mediaList=PictureSelector.obtainMultipleResult(data);
                if (mediaList.size() > 0) {
                    for (LocalMedia imgUrl : mediaList) {
                        // Uses getCompressPath when isCompressed, otherwise getAndroidQToPath when
                        // it is non-null, otherwise getRealPath.
                        String prv = imgUrl.isCompressed() ? imgUrl.getCompressPath() : imgUrl.getAndroidQToPath() != null ? imgUrl.getAndroidQToPath() : imgUrl.getRealPath();
                        // Each picked file becomes a visible entry that also carries the add-image
                        // icon.
                        this.selectedImages.add(new ImgUrlBean().setUrl(prv).setVisi(true).setMipmap(R.mipmap.ic_add_image));
                    }

                }
                break;
        }
    }
    public List<ImgUrlBean> selectedImages = new ArrayList<>();

    /**
     * The selectedImages parameter is a list of strings, separate from the field of the same name,
     * and goes into the request unchanged as "images".
     */
    public static void publishDynamic(ReleaseDynamicsActivity activity, List<String> selectedImages) {
        String[] words=activity.getSensitiveWords();
        String str=activity.contentText.getText().toString();

            // Text alone is only allowed when it is not empty and has no sensitive word; a refusal
            // hides the loading the submit listener showed
            if (selectedImages.size()==0) {
                // isNotEmpty is false only for null or "", so text made only of spaces passes this
                // check.
                if (!StringUtils.isNotEmpty(str)) {
                    activity.hideLoading();
                    activity.showToast("请输入动态内容");
                    return;
                }

                // Matching is a plain, case-sensitive substring test: with the word "ab", the text
                // "xaby" is refused.
                for (int i = 0; i < words.length; i++) {
                    if (str.contains(words[i])) {
                        activity.hideLoading();
                        activity.showToast("违规");
                        return;
                    }
                }

            }

            // When images are present, the empty-text and word checks are skipped and the text is
            // sent as it is.
            JSONObject param=new JSONObject();
            CharSequence len = activity.contentText.getText().toString();
            param.put("content", len);
            param.put("images", selectedImages);
            // Without user info, userHxId and userId are left out of the request.
            if (activity.userInfoBean != null) {
                String hxId = activity.userInfoBean.getData().getHxId();
                param.put("userHxId", hxId);
                String userId = activity.userInfoBean.getData().getUserId();
                param.put("userId", userId);
            }
            // The loading is not hidden here on the success path; the answer is left to
            // ReleaseCallback.
            App.bagSend.postData("flDynamic/saveCircle", param).main(new ReleaseCallback(activity));

        }
}
