/*
 * Detail screen for one dynamic post passed as the Serializable "bean" extra: it shows the author,
 * text, like count and image grid, loads the first page of replies, and lets the user like, unlike
 * or comment. Network calls go through App.bagSend. Their results are handled by the callback
 * classes or by the inline reply callback, which fills commentAdapter and replyCountText. Every
 * listener and callback is given this activity, whose public fields hold the views and the current
 * dynamicBean.
 */
package com.fennovan.symerix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.appbean.bean.RepliesBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.symerix.callback.DynamicCommentCall;
import app.symerix.callback.DynamicDetailAdapterListener;
import app.symerix.callback.DynamicDetailListener;
import app.symerix.callback.DynamicDetailRefreshListener;
import app.symerix.callback.DynamicDetailUserInfoCall;
import app.symerix.callback.DynamicLikeCall;
import app.symerix.callback.DynamicUnlikeCall;
import app.symerix.callback.NonScrollLinearLayoutManager;
import app.chat.ui.CommentAdapter;
import app.chat.ui.PictureAdapter;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView commentList;
    public CommentAdapter commentAdapter;
    /**
     * Set from each response delivered to ok, whatever its code.
     */
    public RepliesBean repliesData;
    /**
     * The dynamic being shown; null when the intent has no "bean" extra, in which case the page
     * stays empty and onClick ignores clicks.
     */
    public RandomCircleBean.DataDTO.RecordsDTO dynamicBean;
    public ImageView avatarView;
    public TextView nicknameText;
    public TextView timeText;
    public TextView contentText;
    public TextView likeCountText;
    public TextView replyCountText;
    public RecyclerView imageList;
    public ImageView likeButton;
    public ImageView sendButton;
    public EditText commentInput;
    public PictureAdapter imageAdapter;
    /**
     * Equals RESULT_CANCELED; the result actually set in initData is 2.
     */
    public static final int DEFAULT_RESULT = RESULT_CANCELED;
    public SmartRefreshLayout refreshLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonUtils.setLightStatusBar(this);
        // Status bar with dark text on white and navigation bar icons not dark; init applies the
        // settings.
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarDarkFont(true, 0.0f);
        statusBarConfig.statusBarColor(R.color.white);
        statusBarConfig.navigationBarDarkIcon(false, 0.0f);
        statusBarConfig.init();
        TextView titleView = findViewById(R.id.AppCommonTopLabelTextView);
        commentList = findViewById(R.id.commentList);
        NonScrollLinearLayoutManager layoutManager = new NonScrollLinearLayoutManager(this, this);
        commentList.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(this, new ArrayList<>());
        commentList.setAdapter(commentAdapter);
        titleView.setText("动态详情");
        commentAdapter.deleteListener = new DynamicDetailListener(this);
        commentAdapter.userClickListener = new DynamicDetailAdapterListener(this);
        avatarView = findViewById(R.id.avatarView);
        nicknameText = findViewById(R.id.nicknameText);
        timeText = findViewById(R.id.timeText);
        contentText = findViewById(R.id.contentText);
        likeCountText = findViewById(R.id.likeCountText);
        replyCountText = findViewById(R.id.replyCountText);
        imageList = findViewById(R.id.imageList);
        likeButton = findViewById(R.id.likeButton);
        sendButton = findViewById(R.id.sendButton);
        commentInput = findViewById(R.id.commentInput);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new DynamicDetailRefreshListener(this));
        // Nested scrolling is off, so the grid does not take part in nested scrolling with its
        // parent; fixed size lets RecyclerView skip re-measuring itself on adapter changes.
        imageList.setHasFixedSize(true);
        imageList.setNestedScrollingEnabled(false);
        likeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // 关闭时返回 2（须在 finish 之前设置，调用方才能收到）
        this.setResult(2);
        // The dynamic and its replies load from the intent before the user-info request is sent
        // with empty parameters.
        loadDynamic();
        JSONObject params = new JSONObject();
        App.bagSend.postData("user/getUserInfo", params).main(new DynamicDetailUserInfoCall(this));
    }

    public final void loadDynamic() {
        dynamicBean = (RandomCircleBean.DataDTO.RecordsDTO) getIntent().getSerializableExtra("bean");
        if (dynamicBean != null) {
            nicknameText.setText(dynamicBean.getNickname());
            likeCountText.setText(dynamicBean.getFabulousNum() + "");
            contentText.setText(dynamicBean.getContent());
            timeText.setText(dynamicBean.getCreateTime());
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            if (StringUtils.isNotEmpty(dynamicBean.getIcon())) {
                // Avatar choice: a non-empty icon name is loaded from the server's app/images/
                // path; otherwise sex 0 shows icon_head and any other value icon_headboy. All
                // three are cropped to a circle.
                Glide.with(this).load(App.bagSend.getHttpServer() + "app/images/"+dynamicBean.getIcon()).apply(requestOptions).into(avatarView);
            } else if (dynamicBean.getSex() == 0) {
                Glide.with(this).load(R.drawable.icon_head).apply(requestOptions).into(avatarView);
            } else {
                Glide.with(this).load(R.drawable.icon_headboy).apply(requestOptions).into(avatarView);
            }
            imageAdapter = new PictureAdapter(this, dynamicBean.getFlImageList());
            // Exactly four images form a 2 x 2 grid; any other count uses three columns, so five
            // images fill one row of three and one of two.
            if (dynamicBean.getFlImageList().size() == 4) {
                imageList.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                imageList.setLayoutManager(new GridLayoutManager(this, 3));
            }
            imageList.setAdapter(imageAdapter);
            imageAdapter.previewListener = new PicturePreviewListener(this);
            // 0 shows the unliked icon and any other value the liked one; onClick uses the same
            // test to choose between liking and cancelling.
            if (dynamicBean.getUpFabulous() == 0) {
                likeButton.setImageResource(R.drawable.icon_like_off);
            } else {
                likeButton.setImageResource(R.drawable.icon_like_on);
            }
            loadReplies(dynamicBean);
        }
    }

    public final void loadReplies(RandomCircleBean.DataDTO.RecordsDTO dynamic) {
        JSONObject requestParams = new JSONObject();
        requestParams.put("dynamicId", dynamic.getDynamicId());
        // Only page 1 with up to 50 replies is requested, so replyCountText shows at most 50 even
        // when the post has more.
        requestParams.put("pageNum", 1);
        requestParams.put("pageSize", 50);
        App.bagSend.postData("flReplies/getReplies", requestParams).main(new NetCall.Call() {
            @Override
            public Message err(Message message) {
                PostDataBean dataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
                // Code 4012 logs out with false and 4013 with true; any other error is dropped
                // without a message, and both branches return Message.ok().
                if (dataBean.getCode()==4012){
                    App.instance.logout2(DynamicDetailActivity.this,false);
                }else if (dataBean.getCode()==4013){
                    App.instance.logout2(DynamicDetailActivity.this,true);
                }
                return Message.ok();
            }

            @Override
            public Message ok(Message message) {
                repliesData = JsonBean.newBean(RepliesBean.class, message.getDate());
                if (repliesData.getCode() == 200) {
                    // The adapter's list is replaced, not appended to, and the count shown is the
                    // size of this page.
                    commentAdapter.replies = repliesData.getData().getRecords();
                    commentAdapter.notifyDataSetChanged();
                    replyCountText.setText(repliesData.getData().getRecords().size()+"");
                } else {
                    showToast(repliesData.getMessage());
                }
                return Message.ok();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 没有 bean 时页面为空，点赞和评论都无从发送
        if (dynamicBean == null) {
            return;
        }
        if (id == R.id.likeButton) {
            // The request sent depends on the current like state; the callbacks receive
            // dynamicBean and handle the response.
            if (dynamicBean.getUpFabulous() == 0) {
                JSONObject requestParams = new JSONObject();
                requestParams.put("dynamicId", dynamicBean.getDynamicId());
                App.bagSend.postData("flFabulous/upFabulous", requestParams).main(new DynamicLikeCall(this, dynamicBean));
            } else {
                JSONObject requestParams = new JSONObject();
                requestParams.put("dynamicId", dynamicBean.getDynamicId());
                App.bagSend.postData("flFabulous/cancelFabulous", requestParams).main(new DynamicUnlikeCall(this, dynamicBean));
            }
        } else if (id == R.id.sendButton) {
            String[] strArrE = getSensitiveWords();
            // This local contentText shadows the TextView field of the same name and holds the
            // typed comment.
            String contentText = commentInput.getText().toString();
            if (StringUtils.isNotEmpty(contentText)) {
                // Any sensitive word appearing as a substring rejects the whole comment with a
                // toast and sends nothing; for example, a word "ab" blocks "cab".
                for (int i = 0; i < strArrE.length; i++) {
                    boolean contains = contentText.contains(strArrE[i]);
                    if (contains) {
                        showToast("违规");
                        return;
                    }
                }
                JSONObject params = new JSONObject();
                params.put("content", commentInput.getText().toString());
                params.put("dynamicId", dynamicBean.getDynamicId());
                // Posted with the dynamic's id; DynamicCommentCall receives dynamicBean along with
                // this activity to handle the reply.
                App.bagSend.postData("flReplies/saveReplies", params).main(new DynamicCommentCall(this, dynamicBean));
            } else {
                showToast("请填写评论之后再发布");
            }
        }
    }
    @Override
    public void onDestroy() {
        // Adds nothing to the base class's teardown.
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_detail;
    }

    // 图片预览（PictureAdapter 读取 activity）
    public static class PicturePreviewListener implements PictureAdapter.OnPreviewListener {
        /**
         * Set once in the constructor to the activity that created the grid.
         */
        public final Activity activity;

        public PicturePreviewListener(Activity activity) {
            this.activity = activity;
        }
    }
}
