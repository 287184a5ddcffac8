/*
 * Range listener for the height slider on ScreenActivity. Both thumb values are cut to whole
 * numbers and stored as strings in minHeight and maxHeight. The label shows " min-max", " 不限" (no
 * limit) for 120 to 200, or "≥120" when both thumbs sit at 120.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.ScreenActivity;
import com.fennovan.symerix.widget.RxSeekBar;

import java.math.BigDecimal;

public class ScreenHeightSeekListener implements RxSeekBar.OnRangeChangedListener {
    public final ScreenActivity activity;

    public ScreenHeightSeekListener(ScreenActivity screemActivity) {
        this.activity = screemActivity;
    }

    @Override // com.fennovan.symerix.widget.RxSeekBar.OnRangeChangedListener
    public void onRangeChanged(RxSeekBar rxSeekBar, float f, float f2, boolean z) {
        // Rounding mode 1 is ROUND_DOWN, so 165.8 becomes "165". stripTrailingZeros followed by
        // toPlainString keeps 200 as "200" rather than "2E+2".
        String plainString = new BigDecimal(f).setScale(0, 1).stripTrailingZeros().toPlainString();
        String plainString2 = new BigDecimal(f2).setScale(0, 1).stripTrailingZeros().toPlainString();
        this.activity.maxHeight = plainString2;
        this.activity.minHeight = plainString;
        this.activity.heightText.setText(" " + plainString + "-" + plainString2);
        // The checks compare the truncated strings, so thumbs at 120.7 and 200.3 also count as the
        // full 120 to 200 span.
        if (plainString.equals("120") && plainString2.equals("200")) {
            this.activity.heightText.setText(" 不限");
        } else if (plainString.equals("120") && plainString2.equals("120")) {
            this.activity.heightText.setText("≥120");
        }
    }
}
