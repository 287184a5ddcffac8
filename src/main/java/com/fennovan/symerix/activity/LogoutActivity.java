/*
 * Shows the account-cancellation notes, with a button that opens the safety verification screen
 * while this one stays underneath.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

/**
 * 注销说明页面
 */
public class LogoutActivity extends BaseActivity {

   public TextView titleView ;
   public TextView safetyVerifyButton ;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_logout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleView = findViewById(R.id.title);
        safetyVerifyButton = findViewById(R.id.safety_verify_button);
        titleView.setText("注销说明");
        // Registering here lets code holding App.activities reach this screen; nothing in this
        // class removes it.
        App.activities.add(this);

        // 安全验证
        safetyVerifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent safetyIntent = new Intent(LogoutActivity.this,SafetyVerifyActivity.class);
                startActivity(safetyIntent);

            }
        });

    }
}
