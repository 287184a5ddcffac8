package rtc.activation;

/**
 * Handed to the shared client; its callback flips the owner's flag.
 */
public class ActivationListener implements e.f.a.a.d.b.e_2 {
    public final ActivationCheck owner;


    public ActivationListener(ActivationCheck owner) {
        this.owner = owner;
    }

    // Marks the owning check as activated.
    @Override
    public void a() {
        owner.activated = true;
    }
}
