/*
 * Settings screen that shows the stored phone number, masked when longer than 6 characters, and
 * the app version. It wires a switch listener and routes six rows' clicks to their handlers
 * through lifecycle-bound RxView streams. It also posts an empty body to "user/getUserInfo",
 * handing the response to SettingsPushStatusCallback. onResume re-reads the phone so a number
 * stored while this screen was hidden shows on return.
 */
package com.fennovan.symerix.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.widget.SwitchButton;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import app.symerix.callback.LogoutListener;
import app.symerix.callback.OpenBlackListListener;
import app.symerix.callback.SettingOnlineServiceListener;
import app.symerix.callback.SettingsAccountSecurityListener;
import app.symerix.callback.SettingsHelpCenterListener;
import app.symerix.callback.SettingsLogoutListener;
import app.symerix.callback.SettingsPushStatusCallback;
import app.symerix.callback.SwitchChangeListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.alibaba.fastjson.JSONObject;
import app.common.util.CommonUtils;

public class SetingActivity extends BaseActivity {
    public RelativeLayout accountLayout;
    public TextView titleView, phoneView, versionView;

    public SwitchButton switchButton;

    public int pendingCount;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_seting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView = findViewById(R.id.main_title);
        accountLayout = findViewById(R.id.rl_account);
        phoneView = findViewById(R.id.tv_setting_phone);
        versionView = findViewById(R.id.tv_version);

        // Stays "" when the lookup fails, so the label then shows just "V".
        String version = "";
        String phone = (String) CommonUtils.getValue(this, "phone", "");

        // Shows the raw number first; the block below masks it when it is longer than 6
        // characters.
        phoneView.setText("+86 " + phone);
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versionView.setText(new StringBuilder("V").append(version).toString());

        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                // Indices 3 to 6 become '*'. For example, "13800001111" becomes "138****1111".
                if (3 <= i && i <= 6)
                    builder.append('*');
                else builder.append(c);
            }
            phoneView.setText(new StringBuilder("+86 ").append(builder.toString()).toString());
        }

        titleView.setText("设置");

        switchButton = findViewById(R.id.switch_button);

        // The listener gets this activity.
        switchButton.setmOnCheckedChangeListener(new SwitchChangeListener(this));

        // Each row's clicks go through an RxView.clicks observable tied to the ON_DESTROY lifecycle
        // event, and the result is kept through addDisposable.
        addDisposable(RxView.clicks(accountLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new LogoutListener(this)));
        addDisposable(RxView.clicks(findViewById(R.id.ll_account_security)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new SettingsAccountSecurityListener(this)));
        addDisposable(RxView.clicks(findViewById(R.id.ll_help_center)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new SettingsHelpCenterListener(this)));
        addDisposable(RxView.clicks(findViewById(R.id.ll_backlist)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new OpenBlackListListener(this)));
        addDisposable(RxView.clicks(findViewById(R.id.ll_online_service)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new SettingOnlineServiceListener(this)));
        addDisposable(RxView.clicks(findViewById(R.id.ll_logout)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new SettingsLogoutListener(this)));

        // The body has no fields; the callback gets the response together with this activity.
        JSONObject params = new JSONObject();
        App.http.postData("user/getUserInfo", params).main(new SettingsPushStatusCallback(this));

    }

    @Override
    public void onResume() {
        // Runs after initData on first show and again on every return, refreshing the phone label.
        super.onResume();

        String phone = (String) CommonUtils.getValue(this, "phone", "");

        phoneView.setText("+86 " + phone);

        // Same masking rule as in initData.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (3 <= i && i <= 6)
                    builder.append('*');
                else builder.append(c);
            }
            phoneView.setText(new StringBuilder("+86 ").append(builder.toString()).toString());
        }
    }
}
