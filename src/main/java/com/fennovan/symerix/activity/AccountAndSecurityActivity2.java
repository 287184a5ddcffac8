package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.ChangeMobileClickListener;
import app.symerix.callback.NewMobileSendSmsClickListener;

public class AccountAndSecurityActivity2 extends BaseActivity {

    /**
     * The fields are public, and each click listener below is given this activity.
     */
    public EditText newPasswordInput,oldPasswordInput;
    public TextView saveButton,cancelButton;

    @Override
    public void initData(Bundle savedInstanceState) {
        oldPasswordInput = findViewById(R.id.oldPasswordInput);
        newPasswordInput = findViewById(R.id.newPasswordInput);
        saveButton = findViewById(R.id.saveButton);
        cancelButton = findViewById(R.id.cancelButton);
        saveButton.setOnClickListener(new NewMobileSendSmsClickListener(this));
        cancelButton.setOnClickListener(new ChangeMobileClickListener(this));


    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_and_security_2;
    }
}
