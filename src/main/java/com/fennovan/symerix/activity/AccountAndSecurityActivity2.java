/*
 * Second step of changing the phone number: binds the mobile and code inputs and two buttons,
 * sending the new-mobile SMS code from one button and confirming the change from the other.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.ChangeMobileClickListener;
import app.symerix.callback.NewMobileSendSmsClickListener;

public class AccountAndSecurityActivity2 extends BaseActivity {

    public EditText codeInput,mobileInput;
    public TextView sendCodeButton,confirmButton;

    @Override
    public void initData(Bundle savedInstanceState) {
        // mobileInput holds the view with id oldPasswordInput and codeInput the one with id
        // newPasswordInput; sendCodeButton is saveButton and confirmButton is cancelButton.
        mobileInput = findViewById(R.id.oldPasswordInput);
        codeInput = findViewById(R.id.newPasswordInput);
        sendCodeButton = findViewById(R.id.saveButton);
        confirmButton = findViewById(R.id.cancelButton);
        sendCodeButton.setOnClickListener(new NewMobileSendSmsClickListener(this));
        confirmButton.setOnClickListener(new ChangeMobileClickListener(this));


    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_and_security_2;
    }
}
