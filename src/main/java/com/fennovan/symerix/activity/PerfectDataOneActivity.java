/*
 * Collects the first page of profile data (a name capped at 6 characters, a signature capped at
 * 300 with a live count, and an optional head picture) and hands it to PerfectDataTwoActivity.
 * initData binds the views, shows a circular default picture, and wires the next-step tap to
 * SensitiveWordVerifyListener and the picture tap to PictureSelectListener. uploadHeadImage then
 * takes one of two paths, chosen by needUpload. When it is true, it posts the picture as a
 * multipart form and moves on only after the server answers with code 200, passing along the path
 * it returned. When it is false, it moves on at once with the typed text and the literal string
 * "null" as the head.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsatra.base.appbean.bean.UpHeadUrlBean;
import com.calsatra.base.bean.JsonBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.widget.ContainsEmojiEditText;

import app.symerix.callback.PictureSelectListener;
import app.symerix.callback.SensitiveWordVerifyListener;
import com.jakewharton.rxbinding4.view.RxView;
import app.common.util.ChatUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PerfectDataOneActivity extends BaseActivity {
    public ImageView mHeadImg;
    public EditText et_name;
    public ContainsEmojiEditText et_autograph;
    public TextView tv_count;
    //头像是否需要上传
    public boolean needUpload = false;

    /**
     * The upload branch forwards these two fields as they stand, not the current edit-box text.
     */
    public String userName;
    public String userAutograph;
    /**
     * Starts as an empty string, not null; the success branch loads it into mHeadImg just before
     * leaving the screen.
     */
    public String userHeadUrl = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        mHeadImg = (ImageView) findViewById(R.id.iv_head);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_count = (TextView) findViewById(R.id.tv_count);
        et_autograph = (ContainsEmojiEditText) findViewById(R.id.et_autograph);

        //默认头像
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(this).load(R.mipmap.icon_default_head).apply(options).into(mHeadImg);

        // Keeps tv_count in step with the signature length and trims input that goes past 300
        // characters.
        et_autograph.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The reference is kept so that afterTextChanged can measure this sequence's
                // length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_autograph.getSelectionStart();
                selectionEnd = et_autograph.getSelectionEnd();

                tv_count.setText(String.valueOf(temp.length()));

                // Over the limit, deletes from one character before the cursor up to the selection
                // end; for example, one character typed at position 301 removes index 300. It then
                // writes the text back, places the cursor and warns.
                if (temp.length() > 300) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_autograph.setText(s);
                    et_autograph.setSelection(tempSelection);
                    Toast.makeText(PerfectDataOneActivity.this, "你输入的字数已经超过了！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_title.setText("完善资料");

        //限制编辑框字符个数
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        et_autograph.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        //下一步
        addDisposable(RxView.clicks(findViewById(R.id.btn_next_step)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new SensitiveWordVerifyListener(this)));

        //编辑头像
        addDisposable(RxView.clicks(findViewById(R.id.iv_head)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new PictureSelectListener(this)));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_perfect_data_one;
    }

    public void uploadHeadImage(File file) throws IOException {
        OkHttpClient client = new OkHttpClient();
        // A random UUID serves as the multipart boundary, and FORM makes the body
        // multipart/form-data.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(UUID.randomUUID().toString()).setType(MultipartBody.FORM);
        if (file != null) {
            multipartBuilder.addFormDataPart("multipartFile", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        String token = (String) ChatUtils.getValue(this, "token", "");
        // The URL joins App.bagSend's HTTP server base with app/upload/add; the Authorization
        // value is "A" followed by the token.
        Request request = new Request.Builder()
                .url(App.bagSend.getHttpServer() + "app/upload/add")
                .header("companyId", "YOUR_COMPANY_ID")
                .header("Authorization", "A" + token)
                .post(multipartBuilder.build())
                .build();
        if (needUpload) {

            // Derives a client with a 5000 ms connect timeout. enqueue delivers callbacks off the
            // main thread, so every toast, image load and screen change goes through
            // runOnUiThread.
            Call call = client.newBuilder().connectTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(request);
            //加入队列 异步操作
            call.enqueue(new Callback() {
                //请求错误回调方法
                @Override
                public void onFailure(Call call, IOException e) {
                    // The screen does not advance; the user is told and can tap next again.
                    e.getMessage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("头像上传失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is turned into a string here and
                    // parsed into UpHeadUrlBean.
                    UpHeadUrlBean bean = JsonBean.newBean(UpHeadUrlBean.class, response.body().string());
                    // A refused upload (error code) shows the server's message and stays, so no empty
                    // head path goes on to the next step.
                    if (bean == null || !Integer.valueOf(200).equals(bean.getCode())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(bean == null ? "头像上传失败" : bean.getMessage());
                            }
                        });
                        return;
                    }
                    // data, the path the server returned, travels as user_head, while mHeadImg
                    // shows userHeadUrl.
                    String data = bean.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                            Glide.with(PerfectDataOneActivity.this).load(userHeadUrl).apply(options).into(mHeadImg);
                            Intent intent = new Intent(PerfectDataOneActivity.this, PerfectDataTwoActivity.class);
                            intent.putExtra("user_name", userName);
                            intent.putExtra("user_autograph", userAutograph);
                            intent.putExtra("user_head", data);
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // This branch reads the boxes directly and sends the text "null" as user_head, so the
            // next screen always gets a non-null string.
            String name = et_name.getText().toString();
            String autographal = et_autograph.getText().toString();
            Intent intent = new Intent(PerfectDataOneActivity.this, PerfectDataTwoActivity.class);
            intent.putExtra("user_name", name);
            intent.putExtra("user_autograph", autographal);
            intent.putExtra("user_head", "null");
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
