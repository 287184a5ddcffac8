/*
 * Edits the signed-in user's profile. initData fills provinceNames and cityNames from the bundled
 * city.json, then binds the fields and the picker rows. It then posts user/getUserInfo with no
 * parameters and lets UserInfoCallback fill the screen. Each picker row's click stream is bound to
 * ON_DESTROY and handed a listener built with this activity. Saving starts at the submit button,
 * which stores the nickname and introduction in pending fields and posts the nickname to
 * sensitiveWord/verify, whose reply goes to SensitiveCheckUserInfoCallback.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.calsatra.base.appbean.bean.CityBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.wang.avi.AVLoadingIndicatorView;

import com.alibaba.fastjson.JSONObject;
import app.symerix.callback.ContentLimitWatcher;
import app.symerix.callback.UserInfoCallback;
import app.symerix.callback.UserInfoMarriagePickerListener;
import app.symerix.callback.UserInfoWeightPickerListener;
import app.symerix.callback.UserInfoAreaPickerListener;
import app.symerix.callback.UserInfoHeightPickerListener;
import app.symerix.callback.BirthdayPickerListener;
import app.symerix.callback.UserInfoIncomePickerListener;
import app.symerix.callback.UserInfoEducationPickerListener;
import app.symerix.callback.UserInfoCityListTypeToken;
import app.symerix.callback.SensitiveCheckUserInfoCallback;
import com.jakewharton.rxbinding4.view.RxView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import app.common.util.CommonUtils;

public class UserInfoActivity extends BaseActivity {
    public TextView titleText;
    public ImageView submitButton;
    public TextView heightText;
    public TextView weightText;
    public TextView areaText;
    public TextView educationText;
    public TextView incomeText;
    public TextView sexText;
    public TextView birthdayText;
    public TextView introduceCountText;
    public static final int DEFAULT_TYPE = 0;
    public EditText introduceInput;
    public EditText nicknameInput;
    public TextView marriageText;
    public UserInfoBean userInfo;
    public AVLoadingIndicatorView progressView;
    /**
     * Filled on submit, so both texts keep their values from the moment of the click while the
     * check runs.
     */
    public String pendingNickname;
    public String pendingIntroduce;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_set_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonUtils.setLightStatusBar(this);

        titleText = findViewById(R.id.tv_title);
        titleText.setText("编辑资料");

        submitButton = findViewById(R.id.iv_user_right);
        submitButton.setImageResource(R.drawable.ic_find);

        progressView = findViewById(R.id.avi_user_info);

        // If the asset can't be read, both city lists stay empty and the screen still opens.
        try {
            String city = readStream(getAssets().open("city.json"));

            Gson gson = new Gson();
            // The type token carries the generic List<CityBean> type, which a plain class literal
            // loses to erasure.
            List<CityBean> list = gson.fromJson(city, new UserInfoCityListTypeToken(this).getType());


            // Builds two parallel lists, where cityNames[i] holds the cities of provinceNames[i];
            // for example, a first entry P with subs C1 and C2 gives provinceNames [P] and
            // cityNames [[C1, C2]].
            for (CityBean e : list) {
                provinceNames.add(e.getName());

                ArrayList<String> names = new ArrayList<>();

                List<CityBean.SubDTO> sub = e.getSub();

                for (CityBean.SubDTO subDTO : sub) {
                    names.add(subDTO.getName());
                }
                cityNames.add(names);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Field names and layout ids differ here (heightText is R.id.nicknameText, sexText is
        // R.id.cityText), so go by the id when changing the layout.
        heightText = findViewById(R.id.nicknameText);
        weightText = findViewById(R.id.heightText);
        areaText = findViewById(R.id.educationText);
        educationText = findViewById(R.id.incomeText);
        introduceCountText = findViewById(R.id.genderText);
        incomeText = findViewById(R.id.marriageText);
        marriageText = findViewById(R.id.birthText);
        sexText = findViewById(R.id.cityText);

        // introduceInput is R.id.nicknameInput and nicknameInput is R.id.signInput, so
        // pendingNickname on submit comes from R.id.signInput.
        introduceInput = findViewById(R.id.nicknameInput);
        nicknameInput = findViewById(R.id.signInput);
        birthdayText = findViewById(R.id.signText);

        // The limit watcher is attached to introduceInput only.
        introduceInput.addTextChangedListener(new ContentLimitWatcher(this));

        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;

        addDisposable(RxView.clicks(findViewById(R.id.birthLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new BirthdayPickerListener(this)));

        addDisposable(RxView.clicks(findViewById(R.id.contactLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserInfoAreaPickerListener(this)));

        addDisposable(RxView.clicks(findViewById(R.id.heightLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserInfoHeightPickerListener(this)));

        addDisposable(RxView.clicks(findViewById(R.id.weightLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserInfoWeightPickerListener(this)));

        // cityLayout opens the income picker, and contactLayout above opens the area picker; the
        // row ids do not name the field each row sets.
        addDisposable(RxView.clicks(findViewById(R.id.cityLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserInfoIncomePickerListener(this)));

        addDisposable(RxView.clicks(findViewById(R.id.optionLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserInfoEducationPickerListener(this)));

        addDisposable(RxView.clicks(findViewById(R.id.settingLayout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserInfoMarriagePickerListener(this)));

        JSONObject params = new JSONObject();


        // Sent with empty parameters; UserInfoCallback receives the reply together with this
        // activity.
        App.bagSend.postData("user/getUserInfo", params)
                .main(new UserInfoCallback(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the user sees a toast and nothing is sent.
                if (isNetworkAvailable()) {
                    pendingNickname = nicknameInput.getText().toString();
                    pendingIntroduce = introduceInput.getText().toString();
                    // Only the nickname (pendingNickname) is sent for checking. The introduction
                    // waits in pendingIntroduce.
                    checkForSensitiveWords(pendingNickname);
                } else {
                    showToast("请检查网络");
                }
            }
        });
    }

    /**
     * Restores the window alpha to fully opaque and hides progressView.
     */
    public void hideLoading() {
        // The changed attributes take effect only once they are passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        progressView.setVisibility(View.GONE);
        progressView.hide();
    }


    public String readStream(InputStream is) {
        // readLine drops line endings, so the lines are joined with none between them, which is
        // harmless for JSON; the reader uses the platform default charset, which is UTF-8 on
        // Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even after a read error, and in that case the text read so
            // far is returned.
            try {
                is.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    /**
     * Each call returns a new list, and the order sets each option's index.
     */
    public List<String> getEducationOptions() {
        List<String> options = new ArrayList<>();
        options.add("高中及以下");
        options.add("大专");
        options.add("本科");
        options.add("硕士及以上");
        return options;
    }

    /**
     * Three fixed choices in index order, built as a new list on each call.
     */
    public List<String> getIncomeOptions() {
        List<String> options = new ArrayList<>();
        options.add("1万以下");
        options.add("1-5万");
        options.add("5万以上");
        return options;
    }

    public List<String> getMarriageOptions() {
        List<String> options = new ArrayList<>();
        options.add("未婚");
        options.add("离异");
        options.add("丧偶");
        return options;
    }

    /**
     * Field initializers run before initData, so these lists already exist when the city loop adds
     * to them.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private void checkForSensitiveWords(String keyword) {
        // 1. 准备请求参数
        JSONObject params = new JSONObject();

        params.put("target", keyword);
        params.put("type", 1); // 设置类型参数

        // 发送POST请求
        App.bagSend.postData("sensitiveWord/verify", params).main(new SensitiveCheckUserInfoCallback(this));
    }


    /**
     * 检查网络是否可用
     */
    public boolean isNetworkAvailable() {
        // A null result counts as connected: null gives true, Boolean.FALSE gives false, and
        // Boolean.TRUE gives true.
        Boolean aBoolean = CommonUtils.isNetworkConnected(UserInfoActivity.this);
        return aBoolean==null||aBoolean;
    }
}
