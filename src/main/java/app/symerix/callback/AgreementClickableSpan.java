/*
 * Makes a span of login-screen text tappable. A tap opens WebActivity with the extra "type" set to
 * 1, and the span is drawn in a fixed color with no underline.
 */
package app.symerix.callback;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.WebActivity;

public class AgreementClickableSpan extends ClickableSpan {
    public final LoginActivity activity;

    public AgreementClickableSpan(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        // Other listeners here put 0 or 2 under the same "type" key, so 1 is what marks this
        // launch.
        intent.putExtra("type", 1);
        this.activity.startActivity(intent);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // super sets the default link color and underline first, so the two calls after it must
        // come later to override both.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#FF7780"));
        textPaint.setUnderlineText(false);
    }
}
