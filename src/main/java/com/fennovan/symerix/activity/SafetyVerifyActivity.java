/*
 * Runs a security check on the stored phone number before an action is confirmed. The screen shows
 * the number masked, and a send button asks "user/message" to send a code to the unmasked number.
 * Verify with a non-empty code opens a 95%-width dialog whose confirm button gets the code and the
 * dialog. Logout finishes every activity registered in App.activities, and this screen adds itself
 * to that list in initData.
 */
package com.fennovan.symerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.SafetyVerifySendCodeCall;
import app.symerix.callback.UnsubscribeClickListener;
import app.symerix.callback.DialogCancelListener;
import app.symerix.callback.VerifyCodeWatcher;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

public class SafetyVerifyActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView, sendCodeView, verifyView, logoutView, phoneView;
    public EditText codeEdit;

    /**
     * Read from stored values under "phone", defaulting to "".
     */
    public String phone;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_safety_verify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView = findViewById(R.id.main_title);
        codeEdit = findViewById(R.id.et_code);
        sendCodeView = findViewById(R.id.tv_send_again);
        verifyView = findViewById(R.id.tv_button_verify);
        logoutView = findViewById(R.id.tv_button_logout);
        phoneView = findViewById(R.id.tv_phone);

        sendCodeView.setOnClickListener(this);
        verifyView.setOnClickListener(this);
        logoutView.setOnClickListener(this);

        titleView.setText("安全验证");
        // Registered here so the logout loop also finishes this screen.
        App.activities.add(this);

        codeEdit.addTextChangedListener(new VerifyCodeWatcher(this));

        phone = (String) CommonUtils.getValue(this, "phone", "");

        // Sets the full number first; the block below overwrites it with a masked form when the
        // number is longer than 6 characters.
        phoneView.setText(app.common.PickerDialogs.newBuilder("您的手机 +86-").append(phone).toString());

        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                // Indices 3 to 6 become '*'. For example, "13800001111" becomes "138****1111".
                if (3 <= i && i <= 6)
                    builder.append('*');
                else builder.append(c);
            }
            phoneView.setText(app.common.PickerDialogs.newBuilder("您的手机 +86-").append(builder.toString()).toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send_again:{
                JSONObject params = new JSONObject();
                // The unmasked stored number is sent, which is "" if none is stored.
                params.put("mobile", phone);

                App.http.postData("user/message", params).main(new SafetyVerifySendCodeCall(this));
                break;
            }
            case R.id.tv_button_verify:{
                String code = codeEdit.getText().toString();
                if(StringUtils.isNotEmpty(code)){
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    // The dialog is shown before its window is configured, and setContentView then
                    // swaps in the custom layout.
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    Display d = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

                    android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                    // For example, a 1080-pixel-wide display gives 1026.
                    p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
                    p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    window.setAttributes(p); // 设置生效
                    window.setContentView(R.layout.dialog_safety_verify);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button confirm = window.findViewById(R.id.tv_confirm);
                    Button cancel = window.findViewById(R.id.tv_cancel);
                    // The code is captured when verify is tapped, so edits made while the dialog
                    // is open are not passed.
                    confirm.setOnClickListener(new UnsubscribeClickListener(this, code, dialog));
                    cancel.setOnClickListener(new DialogCancelListener(this, dialog));
                }else{
                    showToast("请填写验证码");
                }
                break;
            }
            case R.id.tv_button_logout: {
                if (App.activities != null) {
                    for (Activity activity : App.activities) {
                        activity.finish();
                    }
                    // The list is cleared after each activity is finished, so it no longer holds
                    // references to them.
                    App.activities.clear();
                }
            }
        }
    }
}
