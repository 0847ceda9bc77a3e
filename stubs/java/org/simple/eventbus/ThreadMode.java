/* Stand-in for AndroidEventBus (org.simple.eventbus, refused by the registry): only the members the app calls. */
package org.simple.eventbus;

/** The thread a subscriber method runs on. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
