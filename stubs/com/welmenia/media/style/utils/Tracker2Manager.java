/*
 * Stand-in for the app's analytics tracker (its collection service can't be had here): it sends
 * nothing.
 */
package com.welmenia.media.style.utils;

public class Tracker2Manager {
    public static final Tracker2Manager instance = new Tracker2Manager();

    public static Tracker2Manager getInstance() {
        return instance;
    }

    public void trackerForeground() {
    }

    public void registerAppLifeCycle() {
    }

    public void release() {
    }

    public void trackerPageVisitEvent(String id, String name, int type) {
    }
}
