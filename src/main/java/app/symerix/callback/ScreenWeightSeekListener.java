/*
 * Range listener for the weight slider on ScreenActivity. Both thumb values are cut to whole
 * numbers and stored as strings in minWeight and maxWeight. The label shows " min-max", " 不限" (no
 * limit) for 40 to 150, or "≥40" when both thumbs sit at 40.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.ScreenActivity;
import com.fennovan.symerix.widget.RxSeekBar;

import java.math.BigDecimal;

public class ScreenWeightSeekListener implements RxSeekBar.OnRangeChangedListener {
    public final ScreenActivity activity;

    public ScreenWeightSeekListener(ScreenActivity screemActivity) {
        this.activity = screemActivity;
    }

    @Override // com.fennovan.symerix.widget.RxSeekBar.OnRangeChangedListener
    public void onRangeChanged(RxSeekBar rxSeekBar, float f, float f2, boolean z) {
        // Rounding mode 1 is ROUND_DOWN, so 55.9 becomes "55". stripTrailingZeros followed by
        // toPlainString keeps 150 as "150" rather than "1.5E+2".
        String plainString = new BigDecimal(f).setScale(0, 1).stripTrailingZeros().toPlainString();
        String plainString2 = new BigDecimal(f2).setScale(0, 1).stripTrailingZeros().toPlainString();
        this.activity.maxWeight = plainString2;
        this.activity.minWeight = plainString;
        this.activity.weightText.setText(" " + plainString + "-" + plainString2);
        // The checks compare the truncated strings, so thumbs at 40.6 and 150.2 also count as the
        // full 40 to 150 span.
        if (plainString.equals("40") && plainString2.equals("150")) {
            this.activity.weightText.setText(" 不限");
        } else if (plainString.equals("40") && plainString2.equals("40")) {
            this.activity.weightText.setText("≥40");
        }
    }
}
