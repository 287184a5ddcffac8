/*
 * Clickable text span on the login screen. A tap opens WebActivity with a "type" extra of 0. The
 * span's text is drawn in the color #FF7780 with no underline.
 */
package app.symerix.callback;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.WebActivity;

public class LoginAgreementSpan extends ClickableSpan {
    public final LoginActivity activity;

    public LoginAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first, so the color and underline
        // settings that follow override it.
        super.updateDrawState(ds);
        int linkColor = Color.parseColor("#FF7780");
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
    }
}
