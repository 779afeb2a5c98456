/*
 * Stand-in for the Youzan mall SDK, which is not served here: no mall service is there, so it is
 * never ready and logging out has nothing to do.
 */
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    public static boolean isReady() {
        return false;
    }

    public static void userLogout(Context context) {
    }
}
