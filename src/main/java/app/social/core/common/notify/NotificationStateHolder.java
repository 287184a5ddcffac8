/*
 * An empty class whose only member is a static instance field, not set here.
 */
package app.social.core.common.notify;

/**
 * Shared holder created once by HomeActivity and handed to the push thread.
 */
public class NotificationStateHolder {
    public static NotificationStateHolder instance;

    public NotificationStateHolder() {
    }
}
