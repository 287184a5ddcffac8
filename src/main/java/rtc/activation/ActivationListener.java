/*
 * Registered by ActivationCheck as a callback; it sets its owner's activated flag once the client
 * connection succeeds.
 */
package rtc.activation;

import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;

public class ActivationListener implements OnConnectionSucceedListener {
    public final ActivationCheck owner;


    public ActivationListener(ActivationCheck owner) {
        this.owner = owner;
    }

    // Marks the owning check as activated.
    @Override
    public void onConnectionSucceed() {
        owner.activated = true;
    }
}
