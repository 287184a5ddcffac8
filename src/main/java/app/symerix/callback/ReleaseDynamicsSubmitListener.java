/*
 * Publishes a new post from the release screen. It first dims the window and shows a progress
 * view. Then it either publishes at once with no images, or uploads the selected image files in
 * one multipart request to upload/addImagesBatch and publishes with the URLs the server returns.
 * OkHttp runs the callbacks on a background thread. The error paths switch to the UI thread before
 * touching views, while the success path calls publishDynamic directly from that thread. Only an
 * explicit false from the connectivity check stops the flow with a toast.
 */
package app.symerix.callback;

import android.view.View;
import android.view.WindowManager;

import com.calsatra.base.appbean.bean.FilesImgBean;
import com.calsatra.base.appbean.bean.ImgUrlBean;
import com.calsatra.base.bean.JsonBean;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;
import com.fennovan.symerix.base.App;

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
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

public class ReleaseDynamicsSubmitListener implements View.OnClickListener {
    public final ReleaseDynamicsActivity activity;
    public ReleaseDynamicsSubmitListener(ReleaseDynamicsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // 网络状态未知时也继续发布
        Boolean connected = CommonUtils.isNetworkConnected(activity);
        if (connected == null || connected) {
            // 设置背景遮罩
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // An alpha of 0.7 leaves the window 70 percent opaque while the work runs.
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);
            // 显示 loading
            activity.progressView.setVisibility(View.VISIBLE);
            activity.progressView.show();

            ArrayList<String> postImageUrls = new ArrayList<>();
            // A size above 1 is required, so a list with a single entry publishes with no images.
            // With 3 entries, all 3 paths are collected and empty ones are dropped below.
            if (activity.now != null && activity.now.size() > 1) {
                for (ImgUrlBean urlBean : activity.now) {
                    postImageUrls.add(urlBean.getUrl());
                }
                // The callback is built before the request because enqueue needs it; both of its
                // methods run off the main thread.
                Callback callback = new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read as a string exactly once. Publishing happens only when
                        // the code is 200; otherwise the loading is hidden and the message shown.
                        FilesImgBean imgBean = JsonBean.newBean(FilesImgBean.class, response.body().string());
                        if (imgBean.getCode() == 200) {
                            List<String> uploadImgs = imgBean.getData();
                            ReleaseDynamicsActivity.publishDynamic(activity, uploadImgs);
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideLoading();
                                    activity.showToast(imgBean.getMessage());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.hideLoading();
                            }
                        });
                    }
                };
                // 去掉空路径
                Iterator<String> iterator = postImageUrls.iterator();
                while (iterator.hasNext()) {
                    if (StringUtils.isEmpty(iterator.next())) {
                        iterator.remove();
                    }
                }
                OkHttpClient client = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                // The token is read from preferences and sent, with a prefix, in the Authorization
                // header.
                String token = (String) CommonUtils.getValue(activity, "token", "");
                requestBuilder.url(App.bagSend.getHttpServer() + "symerix/upload/addImagesBatch");
                requestBuilder.addHeader("companyId", "YOUR_COMPANY_ID");
                requestBuilder.addHeader("Authorization", "A" + token);
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < postImageUrls.size(); i++) {
                    if (StringUtils.isNotEmpty(postImageUrls.get(i))) {
                        File file = new File(postImageUrls.get(i));
                        URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                        bodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("image/*")));
                    }
                }
                requestBuilder.post(bodyBuilder.build());
                // enqueue returns at once; the progress view stays up until one of the callback
                // paths runs.
                client.newCall(requestBuilder.build()).enqueue(callback);

            } else {
                // With no images to upload, publishing starts directly on the main thread with an
                // empty URL list.
                ReleaseDynamicsActivity.publishDynamic(activity, new ArrayList<>());
            }
        } else {
            activity.showToast("请检查网络");
        }
    }
}
