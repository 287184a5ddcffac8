/*
 * Declares a single query that reports whether activation has happened.
 */
package rtc.activation;

public interface Activatable {
    public boolean isActivated();
}
