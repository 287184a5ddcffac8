package com.fennovan.symerix.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import e.r.a.support.ViewClickObservable;
import e.a.a.e_2;

/**
 * Settings screen: shows the masked phone and the app version, wires each row to its click
 * handler, and loads user info for the push switch.
 */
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

        // Stays empty if the package lookup fails, so the label then reads just "V".
        String version = "";
        String phone = (String) e.o.a.a.c1.a.j0(this, "phone", "");

        phoneView.setText("+86 " + phone);
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versionView.setText(e.b.a.a.a.s("V").append(version).toString());

        // Numbers longer than 6 characters get indices 3 to 6 replaced with '*'; shorter ones keep
        // the unmasked text set above.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (3 <= i && i <= 6)
                    builder.append('*');
                else builder.append(c);
            }
            phoneView.setText(e.b.a.a.a.s("+86 ").append(builder.toString()).toString());
        }

        titleView.setText("设置");

        switchButton = findViewById(R.id.switch_button);

        switchButton.setmOnCheckedChangeListener(new SwitchChangeListener(this));

        // Each row's clicks go through a ViewClickObservable tied to the ON_DESTROY lifecycle
        // event, and the result is kept through addDisposable.
        addDisposable(new ViewClickObservable(accountLayout).b(((AndroidLifecycle) lifecycleProvider).d(c.s.f_2.a.ON_DESTROY))
                .d(new LogoutListener(this)));
        addDisposable(new ViewClickObservable(findViewById(R.id.ll_account_security)).b(((AndroidLifecycle) lifecycleProvider).d(c.s.f_2.a.ON_DESTROY))
                .d(new SettingsAccountSecurityListener(this)));
        addDisposable(new ViewClickObservable(findViewById(R.id.ll_help_center)).b(((AndroidLifecycle) lifecycleProvider).d(c.s.f_2.a.ON_DESTROY))
                .d(new SettingsHelpCenterListener(this)));
        addDisposable(new ViewClickObservable(findViewById(R.id.ll_backlist)).b(((AndroidLifecycle) lifecycleProvider).d(c.s.f_2.a.ON_DESTROY))
                .d(new OpenBlackListListener(this)));
        addDisposable(new ViewClickObservable(findViewById(R.id.ll_online_service)).b(((AndroidLifecycle) lifecycleProvider).d(c.s.f_2.a.ON_DESTROY))
                .d(new SettingOnlineServiceListener(this)));
        addDisposable(new ViewClickObservable(findViewById(R.id.ll_logout)).b(((AndroidLifecycle) lifecycleProvider).d(c.s.f_2.a.ON_DESTROY))
                .d(new SettingsLogoutListener(this)));

        // Sent with no parameters. SettingsPushStatusCallback handles the reply.
        e_2 params = new e_2();
        App.http.postData("user/getUserInfo", params).main(new SettingsPushStatusCallback(this));

    }

    /**
     * Re-reads the phone on every resume, so a number stored while this screen was in the
     * background is shown, using the same masking as initData.
     */
    @Override
    public void onResume() {
        super.onResume();

        String phone = (String) e.o.a.a.c1.a.j0(this, "phone", "");

        phoneView.setText("+86 " + phone);

        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (3 <= i && i <= 6)
                    builder.append('*');
                else builder.append(c);
            }
            phoneView.setText(e.b.a.a.a.s("+86 ").append(builder.toString()).toString());
        }
    }
}
