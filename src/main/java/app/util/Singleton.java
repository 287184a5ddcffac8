/*
 * Holds only a volatile static instance field, which nothing here assigns.
 */
package app.util;

/**
 * Lazily created shared instance (RandomUserFragment.loadRandomUsers creates it once under a lock).
 */
public class Singleton {
    public static volatile Singleton instance;

    public Singleton() {
    }
}
