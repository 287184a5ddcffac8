/*
 * Shows a swipeable stack of random users fetched from the server, with optional age, height and
 * weight filters. initViews binds the views and asks for camera and vibrate permissions when
 * targetSdkVersion is 23 or higher. It then wires click streams that end at ON_DESTROY and posts a
 * user-info request, the first random-user request and a sensitive-word download. Each successful
 * random-user reply appends to the shared records list, and setupCards builds the card stack over
 * that list. Ids already held in records are collected in excludedUserIds and sent under the key
 * "unused" with each request.
 */
package app.community;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.chat.ui.UserCardAdapter;
import app.util.Singleton;
import card.swipe.SwipeBackConfig;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.lin.cardlib.CardLayoutManager;
import card.swipe.CardItemTouchCallback;
import card.swipe.action.CardSwipeHelper;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomUserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.util.ArrayList;
import java.util.List;
import app.common.util.CommonUtils;

public class RandomUserFragment  extends BaseFragment implements View.OnClickListener{
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public ImageView passButton;
    public ImageView likeButton;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public CardLayoutManager cardManager;
    public CardSwipeHelper swipeHelper;
    public CardItemTouchCallback touchCallback;
    public ImageView searchButton;
    public ImageView filterButton;
    public RelativeLayout actionLayout;

    /**
     * The bounds start as empty strings and are sent unchanged in every random-user request.
     * onActivityResult replaces them with the filter screen's extras, and getStringExtra returns
     * null for any extra that is absent.
     */
    public String maxAge = "";
    public String minAge = "";

    public String maxHeight = "";
    public String minHeight= "";

    public String maxWeight= "";
    public String minWeight= "";
    /**
     * Set to the size of the whole accumulated list after each 200 reply, not to the size of the
     * latest page.
     */
    public int totalCount;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_random_user, container, false);
    }

    @Override
    public void initViews(View parentView, Bundle savedInstanceState) {
        // Resets the stored "max" value each time the views are built.
        CommonUtils.putValue(this.context,"max","");
        searchButton = parentView.findViewById(R.id.random_back_button);
        RelativeLayout mineButtonLayout = parentView.findViewById(R.id.random_user_mine_button);
        recyclerView = parentView.findViewById(R.id.random_user_recyclerview);
        filterButton = parentView.findViewById(R.id.random_close_button);
        likeButton = parentView.findViewById(R.id.random_like_button);
        passButton = parentView.findViewById(R.id.random_pass_button);
        contentLayout = parentView.findViewById(R.id.random_user_content_layout);
        emptyLayout = parentView.findViewById(R.id.loading_user_empty_layout);
        emptyImage =parentView.findViewById(R.id.user_status_empty_image);
         actionLayout = parentView.findViewById(R.id.searchAction);
        // 申请摄像头权限
        // 获取应用的 targetSdkVersion
        int sysVersion = 0;
        try {
            sysVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (sysVersion >= 23) {
            // The loop stops at the first permission not granted. Both permissions are then
            // requested together under request code 1.
            boolean hasAllGranted = true;
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
            for (String p : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, p)) {
                    hasAllGranted = false;
                    break;
                }
            }
            if (!hasAllGranted) {
                // 请求权限
                ActivityCompat.requestPermissions(getActivity(), permissions, 1);
            }
        }
        // Each click stream is ended at ON_DESTROY by the lifecycle binding and is also registered
        // through addDisposable.
        addDisposable(RxView.clicks(searchButton)
                .compose(((AndroidLifecycle)super.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new SearchClickListener(this))
        );
        // filterButton and actionLayout both open the filter screen with request code 404.
        addDisposable(RxView.clicks(filterButton)
                .compose(((AndroidLifecycle)super.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new  ScreenLaunchOnceListener(this))
        );
        // likeButton is wired to SwipeLeftClickListener, and passButton below is wired to
        // SwipeRightClickListener.
        addDisposable(RxView.clicks(likeButton)
                .compose(((AndroidLifecycle)super.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new  SwipeLeftClickListener(this))
        );
        addDisposable(RxView.clicks(passButton)
                .compose(((AndroidLifecycle)super.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new  SwipeRightClickListener(this))
        );

        addDisposable(RxView.clicks(actionLayout)
                .compose(((AndroidLifecycle)super.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new ScreenLaunchListener(this))
        );



        // The user-info, random-user and sensitive-word requests are posted one after another, and
        // none of them waits for another's reply.
        JSONObject requestParams = new JSONObject();
        App.bagSend.postData("user/getUserInfo", requestParams)
                .main(new UserInfoCall(this));
        // 异步获取数据
        loadRandomUsers();
        JSONObject params = new JSONObject();
        App.bagSend.postData("sensitiveWord/download", params).main(new SensitiveWordCall(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked, so any screen started for a result that returns 505
        // triggers a reload; data is read without a null check.
        if (resultCode == 505) {

            // 重新加载随机用户列表
            // 年龄数据
            maxAge = data.getStringExtra("maxage");
            minAge= data.getStringExtra("minage");
            // 身高数据
            maxHeight = data.getStringExtra("maxHeight");
            minHeight= data.getStringExtra("minHeight");
            // 体重数据
            maxWeight = data.getStringExtra("maxWeight");
            minWeight= data.getStringExtra("minWeight");
            // Both lists are cleared first, so loadFilteredUsers finds no records to exclude and
            // sends an empty "unused" list, which starts the filtered search from scratch.
            records.clear();
            excludedUserIds.clear();
            loadFilteredUsers(maxAge,minAge,maxHeight,minHeight,maxWeight,minWeight,records);

        }
    }

    public List<String> cachedIds = new ArrayList<String>();
    /**
     * Ids are only ever appended here. loadRandomUsers adds every current record id on each call,
     * so records A and B loaded twice without a clear give A, B, A, B.
     */
    public List<String> excludedUserIds = new ArrayList<String>();
    public List<RandomUserInfoBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    /**
     * Set to 1 by loadFilteredUsers on any reply that reaches ok, before the reply's code is
     * checked.
     */
    public int loaded = 0;
    /**
     * Appends the ids of users to excludedUserIds, sends the filter bounds, and on a 200 reply
     * adds the returned records to users. It then either shows the empty GIF or shows the content
     * and rebuilds the cards. Unlike loadRandomUsers, it does not touch the loading dialog or the
     * like and pass buttons.
     */
    public final void loadFilteredUsers(String maxAge, String minAge, String maxHeight, String minHeight,String maxWeight, String minWeight, List<RandomUserInfoBean.DataDTO.RecordsDTO> users) {
        JSONObject params = new JSONObject();
        if (users.size() != 0) {

            for (int i = 0; i < users.size(); i++) {
                excludedUserIds.add(users.get(i).getUserId());
            }
        }
        // The page size of 20 is sent under the key "pageSiz", the same key that loadRandomUsers
        // uses.
        params.put("pageSiz", 20);
        params.put("ageMax", maxAge);
        params.put("ageMin", minAge);
        params.put("heightMax", maxHeight);
        params.put("heightMin", minHeight);
        params.put("weightMax", maxWeight);
        params.put("weightMin", minWeight);
        params.put("unused", excludedUserIds);
        // The reply is appended to the users argument, but setupCards reads self.records. The
        // cards therefore show the new page only when users is records, as it is in
        // onActivityResult.
        App.bagSend.postData("user/getRandomUserInfo", params).main(new NetCall.Call() {
            @Override
            public Message err(Message call) {
                PostDataBean dataBean = (PostDataBean)JsonBean.newBean(PostDataBean.class, call.getDate());
                if(dataBean.getCode() == 4012) {
                    App.instance.logout2(context,false);
                } else if(dataBean.getCode() == 4013) {
                    App.instance.logout2(context,true);
                }

                return Message.ok();
            }

            @Override
            public Message ok(Message call) {
                loaded =1;
                RandomUserInfoBean userInfoBean = (RandomUserInfoBean)JsonBean.newBean(RandomUserInfoBean.class, call.getDate());

                if (userInfoBean.getCode() == 200) {
                    users.addAll(userInfoBean.getData().getRecords());
                    // The count covers the whole list. If 20 users were already held and 20 more
                    // arrive, totalCount becomes 40.
                    totalCount =  users.size();
                    if (users.size()==0) {

                        emptyLayout.setVisibility(View.VISIBLE);
                        Glide.with(context).asGif()
                                .load(R.mipmap.user_empty_loading).into(emptyImage);
                        contentLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        // 显示卡片列表
                        setupCards(RandomUserFragment.this);
                    }

                } else {

                    showToast(userInfoBean.getMessage());
                }
                return Message.ok();

            }
        });
    }
    /**
     * Each call builds a new adapter, swipe config, touch callback, swipe helper and layout
     * manager. The call replaces the three card fields and attaches the new helper to
     * recyclerView. The adapter and the touch callback are both given self.records, and
     * RecordListener receives the swipe events.
     */
    public static void setupCards(RandomUserFragment self) {
        UserCardAdapter adapter = new UserCardAdapter(self.records, self.context);
        SwipeBackConfig swipeBackConfig = new SwipeBackConfig();
        swipeBackConfig.setSwipeListener(new RecordListener(self));

        // The order matters because the helper takes the callback, and the layout manager takes
        // both the helper and the config.
        self.touchCallback = new CardItemTouchCallback<>(self.recyclerView, self.records, swipeBackConfig);
        self.swipeHelper = new CardSwipeHelper(self.touchCallback);
        self.cardManager = new CardLayoutManager(self.swipeHelper, swipeBackConfig);
        self.recyclerView.setLayoutManager(self.cardManager);
        self.recyclerView.setAdapter(adapter);
        self.swipeHelper.attachToRecyclerView(self.recyclerView);

        // 监听用户点击事件
        adapter.userClickListener = new UserCardClickListener(self);

        // 监听切换屏蔽状态
        adapter.blacklistListener = new UserCardBlacklistListener(self);

        // 监听添加功能
        adapter.addListener = new AddCardClickListener(self);
    }

    // 异步获取数据函数
    public final void loadRandomUsers() {
        // Creates the shared Singleton on first use. The second check inside the lock stops a
        // thread that waited on the lock from creating another instance.
        if (Singleton.instance == null) {
            synchronized (Singleton.class) {
                if (Singleton.instance == null) {
                    Singleton.instance = new Singleton();
                }
            }
        }
        // The dialog is shown only when context is null, the dialog exists and it is not already
        // showing.
        if(this.context== null){
            if (loadingDialog !=null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // Every id now in records is appended to excludedUserIds before the request, including ids
        // that were added by earlier calls.
        if (records.size() != 0) {

            for (int i = 0; i < records.size(); i++) {
                excludedUserIds.add(records.get(i).getUserId());
            }
        }



        JSONObject requestParams = new JSONObject();
        requestParams.put("pageSiz", 20);
        requestParams.put("ageMax", maxAge);
        requestParams.put("ageMin", minAge);
        requestParams.put("heightMax", maxHeight);
        requestParams.put("heightMin", minHeight);
        requestParams.put("weightMax", maxWeight);
        requestParams.put("weightMin", minWeight);
        requestParams.put("unused", excludedUserIds);
        // The filter bounds sent here are whatever the fields hold at the time of the call: empty
        // strings at first, or the last values taken from the filter screen.
        App.bagSend.postData("user/getRandomUserInfo", requestParams)
                .main(new NetCall.Call() {
                    @Override
                    public Message err(Message call) {
                        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class,call.getDate());
                        if (postDataBean.getCode() == 4012) {
                            App.instance.logout2(context,false);
                        } else if (postDataBean.getCode() == 4013) {
                            App.instance.logout2(context,true);
                        } else{
                        // Other error codes dismiss the loading dialog. 4012 and 4013 leave it as it
                        // is.
                        if (loadingDialog !=null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }}
                        return Message.ok();
                    }

                    @Override
                    public Message ok(Message call) {
                        RandomUserInfoBean UserInfoBean = (RandomUserInfoBean) JsonBean.newBean(RandomUserInfoBean.class, call.getDate());
                        // The dialog is dismissed for every reply that reaches ok, whatever its
                        // code.
                        if (loadingDialog !=null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (UserInfoBean.getCode() == 200) {
                            records.addAll(UserInfoBean.getData().getRecords());
                            records.size();
                            totalCount =  records.size();
                            // An empty first page with no earlier records shows the empty GIF. If
                            // five records are already held and a page comes back empty, the size
                            // is still 5, so setupCards runs again.
                            if (records.size()==0) {

                                emptyLayout.setVisibility(View.VISIBLE);
                                Glide.with(context).asGif()
                                        .load(R.mipmap.user_empty_loading).into(emptyImage);
                                contentLayout.setVisibility(View.GONE);
                            } else {
                                // 显示按钮
                                likeButton.setVisibility(View.VISIBLE);
                                passButton.setVisibility(View.VISIBLE);
                                // 设置卡片滑动组件
                                setupCards(RandomUserFragment.this);


                            }
                        } else {

                           showToast(UserInfoBean.getMessage());
                        }
                        return Message.ok();
                    }
                });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper and the DataSave registration are released after the base class has finished
        // its own teardown.
        visibilityHelper.onDestroy();
        DataSave.context.removeBean(RandomUserFragment.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the permission request made in initViews.
        switch (requestCode) {
            case 1:
                int i;
                for (i = 0; i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED; i++) ;
                break;
        }
    }
}
