/*
 * Stand-in for the app's statistics service (its collection server can't be had here): it sends
 * nothing.
 */
package com.welmenia.media.style.utils.tracker;

public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void trackerStop() {
    }

    public void unregisterAppLifeCycle() {
    }

    /** A tap on a key position (king-kong cells: 2). */
    public void trackerKeyPositionClick(int position, String contentId, String title, String jumpType,
                                        String jumpContentType) {
    }
}
