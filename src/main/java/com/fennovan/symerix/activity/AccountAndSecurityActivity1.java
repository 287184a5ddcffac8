/*
 * Screen that only shows the activity_account_and_security_1 layout; initData binds no views and
 * sets no listeners.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

public class AccountAndSecurityActivity1 extends BaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_and_security_1;
    }
}
