/*
 * Stand-in for the app's video statistics (its collection server can't be had here): it sends
 * nothing.
 */
package com.welmenia.media.style.utils.tracker;

public class StatisticsHelper {
    public static final StatisticsHelper INSTANCE = new StatisticsHelper();

    public static void startVideo(String contentId, String title, int duration) {
    }

    public static void stopVideoAutoCompletion(String contentId, String title, int duration) {
    }

    public static void stopVideoCompletion(String contentId, String title, int duration, int position) {
    }
}
