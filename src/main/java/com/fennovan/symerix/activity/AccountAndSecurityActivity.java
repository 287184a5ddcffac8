/*
 * Account and security screen: wires the send-code button, the change-password text and the code
 * input to their listeners, and shows the stored phone number with its middle digits masked.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.OldMobileSendSmsClickListener;
import app.symerix.callback.SubmitButtonWatcher;
import app.symerix.callback.VerifyOldMobileClickListener;
import app.common.util.CommonUtils;

public class AccountAndSecurityActivity extends BaseActivity {
    public EditText  verifyCodeInput;
    public TextView changePasswordText,changePhoneButton,phoneText;
    public String  phone;

    @Override
    public void initData(Bundle savedInstanceState) {
        changePasswordText = findViewById(R.id.changePasswordText);
        verifyCodeInput = findViewById(R.id.verifyCodeInput);
        changePhoneButton = findViewById(R.id.changePhoneButton);
        phoneText = findViewById(R.id.phoneText);
        changePhoneButton.setOnClickListener(new OldMobileSendSmsClickListener(this));
        changePasswordText.setOnClickListener(new VerifyOldMobileClickListener(this));
        verifyCodeInput.addTextChangedListener(new SubmitButtonWatcher(this));
        // Read from local storage with "" as the default, so a missing value gives an empty,
        // unmasked display.
        phone = (String) CommonUtils.getValue(this, "phone", "");
        // The unmasked number is shown first and stays when the phone is empty or at most six
        // characters long; otherwise the block below replaces it.
        phoneText.setText("您的手机"+" +86-"+phone);
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
                // 用于存储每个字符
                StringBuilder message = new StringBuilder();
                // 遍历字符串的每个字符
                for (int i = 0; i < phone.length(); i++) {
                    char currentChar = phone.charAt(i); // 获取当前字符
                    // Indices 3 to 6 inclusive become '*', so "12345678901" shows as
                    // "123****8901", and a seven-character number keeps only its first three
                    // characters.
                    if (i >= 3 && i <= 6) {
                        // 下标 3 到 6 的字符替换为*
                        message.append('*');
                    } else {
                        // 保留其他字符
                        message.append(currentChar);
                    }
                }
                // 显示打码后的手机号
            phoneText.setText("您的手机"+" +86-"+message.toString());

            }


    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_and_security;
    }


}
