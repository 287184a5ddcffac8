package app.symerix.callback;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import org.apache.commons.lang3.StringUtils;

public class SubmitButtonWatcher implements TextWatcher {
    public final AccountAndSecurityActivity activity;

    public SubmitButtonWatcher(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Re-checked on every keystroke. The button is enabled, with the sure_btn background and white
     * text, only while StringUtils.isNotEmpty accepts the current text. Otherwise it is disabled and
     * greyed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (StringUtils.isNotEmpty(s.toString())) {
            activity.changePasswordText.setBackgroundResource(R.mipmap.sure_btn);
            activity.changePasswordText.setEnabled(true);
            activity.changePasswordText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            activity.changePasswordText.setBackgroundResource(R.mipmap.no_complete_btn);
            activity.changePasswordText.setEnabled(false);
            activity.changePasswordText.setTextColor(Color.parseColor("#AAAAAC"));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
