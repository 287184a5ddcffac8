package e.r.a.f.notify;

/**
 * Shared holder created once by HomeActivity and handed to the push thread.
 */
public class NotificationStateHolder {
    public static NotificationStateHolder instance;

    public NotificationStateHolder() {
    }
}
