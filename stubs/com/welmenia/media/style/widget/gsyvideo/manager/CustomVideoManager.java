/*
 * Stand-in for the app's video player manager on GSYVideoPlayer, which is not served here: no
 * player is there to release.
 */
package com.welmenia.media.style.widget.gsyvideo.manager;

public class CustomVideoManager {
    public static void clearManager() {
    }
}
