/*
 * Builds the phone-login screen. On a first launch it shows an agreement dialog with two clickable
 * links, and when the stored logout value is "1" it shows a logout notice. It routes clicks on the
 * agreement and login areas and on the protocol and policy links to listener objects given this
 * activity. It also exposes its views plus checkPhoneNumber, showLoading and hideLoading as public
 * members.
 */
package com.fennovan.symerix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.wang.avi.AVLoadingIndicatorView;

import app.symerix.callback.AgreementClickableSpan;
import app.symerix.callback.LoginAgreementSpan;
import app.symerix.callback.LoginFirstDialogConfirmListener;
import app.symerix.callback.LoginPolicyDialogListener;
import app.symerix.callback.LoginSendCodeListener;
import app.symerix.callback.LoginStartListener;
import app.symerix.callback.LoginSubmitListener;
import app.symerix.callback.LoginIntentStarter;
import app.symerix.callback.LogoutConfirmListener;
import app.chat.MmkvStore;
import com.jakewharton.rxbinding4.view.RxView;
import app.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

/**
 * 登录相关页面
 */
public class LoginActivity extends BaseActivity {


    /**
     * These are storage keys: logout is read through CommonUtils and First through MmkvStore.
     * initialValue is not read in this class.
     */
    private static final String logout = "logout";
    public static final int initialValue =0;
    private static final String First ="First" ;


    public AVLoadingIndicatorView progressView;
    public RelativeLayout agreementLayout;
    public EditText phoneEdit;
    public CheckBox agreeCheckBox;
    public RelativeLayout loginLayout;
    public TextView hintText;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

      agreementLayout = findViewById(R.id.agreement_layout);
      progressView = findViewById(R.id.loadingView2);
      //手机号输入框
      phoneEdit = findViewById(R.id.phoneEdit);
      hintText = findViewById(R.id.hintTextView);
      loginLayout = findViewById(R.id.loginLayout);
      //同意协议勾选框
      agreeCheckBox = findViewById(R.id.agreeCheckBox);

      //是否是第一次登录
      boolean isFirst = MmkvStore.store.decodeBool(First,true);

      // The default is true when the key is absent, so a fresh install shows the agreement dialog.
      if(isFirst){
          //dialog框
          AlertDialog dialog = new AlertDialog.Builder(this).create();
          // The flag is cleared only when the user answers: both buttons cancel the dialog, agree
          // after ticking agreeCheckBox, refuse after storing true. Closing the app without
          // answering keeps it, so the dialog comes again on the next launch.
          dialog.setOnCancelListener(d -> MmkvStore.putValue(First, !agreeCheckBox.isChecked()));
          // show() comes first because AlertDialog installs its own layout when first shown, so
          // the attributes and setContentView below must follow it. setCancelable(false) stops
          // back presses and outside touches from cancelling.
          dialog.show();
          dialog.setCancelable(false);
          Window window = dialog.getWindow();
          Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽
          WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
          // The dialog takes 95% of the display width; for example, 1080 px becomes 1026.
          p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
          p.gravity = Gravity.CENTER;
          window.setAttributes(p);
          window.setContentView(R.layout.dialog_agreement);
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          TextView messageTextView = window.findViewById(R.id.message_text);
          TextView closeTextView = window.findViewById(R.id.close_text);
          TextView registerButton = window.findViewById(R.id.register_button);
          SpannableStringBuilder spannedStringBuilder = new SpannableStringBuilder();
          spannedStringBuilder.append("本应用尊重并保护所有用户的个人隐私权，为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《用户协议》和《隐私政策》");
          // The spans cover offsets 66–72 and 73–79 of the appended text. Editing the text without
          // moving these offsets makes the wrong characters clickable.
          spannedStringBuilder.setSpan(new AgreementClickableSpan(LoginActivity.this), 66, 72, 0);
          spannedStringBuilder.setSpan(new LoginAgreementSpan(LoginActivity.this), 73, 79, 0);
          // LinkMovementMethod is what delivers taps to the clickable spans; without it they
          // render but do not respond.
          messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
          messageTextView.setText(spannedStringBuilder, TextView.BufferType.SPANNABLE);
          closeTextView.setOnClickListener(new LoginPolicyDialogListener(LoginActivity.this,dialog));
          registerButton.setOnClickListener(new LoginFirstDialogConfirmListener(LoginActivity.this,dialog));
      }

      // The value is read as a String with "" as the default. Only the exact value "1" shows the
      // notice; an empty, missing or other value shows nothing.
      String Logout = (String) CommonUtils.getValue(this,
              logout,"");


        if(!StringUtils.isEmpty(Logout))
        {
            if(Logout.equals("1"))
            {
                // This uses the same sizing and the same show-before-setContentView order as the
                // agreement dialog, with the logout layout. The confirm button's listener receives
                // the dialog.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
                p.gravity = Gravity.CENTER;
                window.setAttributes(p);
                window.setContentView(R.layout.dialog_logout);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button registerButton = window.findViewById(R.id.logout_confirm_button);

                registerButton.setOnClickListener(new LogoutConfirmListener(this,dialog));

            }
        }

      // Each stream is tracked by addDisposable and ends at ON_DESTROY. agreementLayout goes to
      // the submit listener and loginLayout to the send-code listener.
      addDisposable(RxView.clicks(agreementLayout)
              .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
              .subscribe(new LoginSubmitListener(LoginActivity.this)));

      addDisposable(RxView.clicks(loginLayout)
              .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
              .subscribe(new LoginSendCodeListener(LoginActivity.this)));

      // One Intent for WebActivity is shared by the protocol and policy link listeners.
      Intent intent = new Intent(this,WebActivity.class);

      addDisposable(RxView.clicks(findViewById(R.id.protocolTextView))
              .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
              .subscribe(new LoginIntentStarter(LoginActivity.this,intent)));

      addDisposable(RxView.clicks(findViewById(R.id.policyTextView))
              .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
              .subscribe(new LoginStartListener(LoginActivity.this,intent)));


    }


    /**
     * Returns true only when the whole string matches: a 1, then one of 3–9, then exactly nine
     * digits. A string starting "12", or one of ten digits, fails. A null or empty input shows the
     * empty-number toast and a mismatch shows the warning toast; both return false.
     */
    public final boolean checkPhoneNumber(String phoneNumber) {
        boolean flag = false;
        if (StringUtils.isNotEmpty(phoneNumber)) {
            Pattern p = null;
            Matcher m = null;
            boolean b = false;
            p = Pattern.compile("[1][3456789]\\d{9}");
            m = p.matcher(phoneNumber);
            b = m.matches();
            if (b) {
                flag = true;
            } else {
                Context context = CommonUtils.getAppContext();
                ToastUtils.buildCustomToast(
                        context,
                        "手机号错误，请检查手机号",
                        context.getDrawable(R.drawable.jinggao25),
                        ToastUtils.COLOR_WHITE,
                        ToastUtils.COLOR_BLUE,
                        0,
                        true,
                        true).show();
            }
        } else {
            ToastUtils.showCustomToast("手机号不能为空");
        }
        return flag;
    }




    /**
     * Dims the whole window to 70% opacity and shows the spinner. hideLoading restores opacity 1.0
     * and hides it, so the two must be paired or the window stays dimmed.
     */
    public void showLoading() {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        progressView.setVisibility(View.VISIBLE);
        progressView.show();

    }

    public void hideLoading() {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        progressView.setVisibility(View.GONE);
        progressView.hide();

    }



}
