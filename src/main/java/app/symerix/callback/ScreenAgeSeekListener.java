/*
 * Range listener for the age slider on ScreenActivity. Both thumb values are cut to whole numbers
 * and stored as strings in minAge and maxAge. The label shows " min-max", or "≥18" when both
 * thumbs sit at 18.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.ScreenActivity;
import com.fennovan.symerix.widget.RxSeekBar;

import java.math.BigDecimal;

public class ScreenAgeSeekListener implements RxSeekBar.OnRangeChangedListener {
    public final ScreenActivity activity;

    public ScreenAgeSeekListener(ScreenActivity screenActivity) {
        this.activity = screenActivity;
    }

    @Override // com.fennovan.symerix.widget.RxSeekBar.OnRangeChangedListener
    public void onRangeChanged(RxSeekBar rxSeekBar, float f, float f2, boolean z) {
        // Rounding mode 1 is ROUND_DOWN, so 25.9 becomes 25. stripTrailingZeros followed by
        // toPlainString keeps 30 as "30" rather than "3E+1".
        String plainString = new BigDecimal(f).setScale(0, 1).stripTrailingZeros().toPlainString();
        String plainString2 = new BigDecimal(f2).setScale(0, 1).stripTrailingZeros().toPlainString();
        this.activity.minAge = plainString;
        this.activity.maxAge = plainString2;
        this.activity.ageText.setText(" " + plainString + "-" + plainString2);
        // Only the pair 18 and 18 gets the special label. For example, 18 and 40 still read "
        // 18-40".
        if (plainString.equals("18") && plainString2.equals("18")) {
            this.activity.ageText.setText("≥18");
        }
        this.activity.getLocalClassName();
    }
}
