/*
 * initWithToken takes call-kit credentials and callbacks but has an empty body, so calling it has
 * no effect.
 */
package dalsaza.kit;

import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;

public final class DalsaZaKitUtil {
    public static void initWithToken(EaseCallKitListener dalsaZaKitListener, String appKey, String token, String userId, EaseCallKitTokenCallback dalsaZaKitTokenCallback) {
    }
}
