package rtc.activation;

import android.content.Context;

import io.agora.rtc.internal.RtcEngineImpl;

public class ActivationCheck implements Activatable {


    public Context context = null;
    public boolean activated = false;

    /**
     * Activation is reported asynchronously through the listener. With a null context, or when
     * registration throws, the flag stays false and the exception is only logged.
     */
    public ActivationCheck(Context context) {
        super();
        this.context = context;

        try {
            if(context != null) {
                e.f.a.a.d.b.a.f_2<e.f.a.b.a> key = e.f.a.b.c_2.f;
                e.f.a.b.c_2 client;
                // Lazily create the shared client instance.
                synchronized (e.f.a.b.c_2.class) {
                    // The client is kept in a static field, so later checks reuse the same one.
                    client = e.f.a.b.c_2.i;
                    if (client == null) {
                        client = new e.f.a.b.c_2(context);
                        e.f.a.b.c_2.i = client;
                    }
                }
                client.a(
                        new ActivationListener(this));
            }
        } catch (Exception e) {
            RtcEngineImpl.nativeLog(4, e.getMessage());
        }
    }

    @Override
    public boolean isActivated() {

        if(activated) {
            return true;
        }

        return false;
    }

}
