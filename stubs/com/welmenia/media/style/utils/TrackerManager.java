/*
 * Stand-in for the app's analytics tracker (its collection service can't be had here): it sends
 * nothing.
 */
package com.welmenia.media.style.utils;

public class TrackerManager {
    public static final TrackerManager instance = new TrackerManager();

    public static TrackerManager getInstance() {
        return instance;
    }

    public void trackerForeground() {
    }

    public void registerAppLifeCycle() {
    }

    public void release() {
    }

    public void trackerPageVisitEvent(String id, String name) {
    }
}
