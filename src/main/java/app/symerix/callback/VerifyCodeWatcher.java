/*
 * Watches an input on the safety-verify screen and switches the verify button between its enabled
 * and disabled looks as the text becomes non-empty or empty.
 */
package app.symerix.callback;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.SafetyVerifyActivity;
import org.apache.commons.lang3.StringUtils;

/**
 * Runs the check on every text change, so the verify button follows what StringUtils.isNotEmpty says about
 * the current input.
 */
public class VerifyCodeWatcher implements TextWatcher {
    public final SafetyVerifyActivity activity;

    public VerifyCodeWatcher(SafetyVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //s变化前的内容，start是开始变化的位置，count是变化的长度，after是变化后增小于count（s变短）大于count（s变长）
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text counts, even a single space, since isNotEmpty does not trim; enabled
        // uses account_btn_enabled with white text, disabled uses account_btn_disabled with grey
        // #AAAAAC.
        if (StringUtils.isNotEmpty(s.toString())){
            activity.verifyView.setBackgroundResource(R.drawable.account_btn_enabled);
            activity.verifyView.setEnabled(true);
            activity.verifyView.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            activity.verifyView.setBackgroundResource(R.drawable.account_btn_disabled);
            activity.verifyView.setEnabled(false);
            activity.verifyView.setTextColor(Color.parseColor("#AAAAAC"));
        }

    }

    /**
     * All work happens in onTextChanged, so this method and beforeTextChanged stay empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
