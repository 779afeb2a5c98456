/*
 * Stand-in for the JPush push SDK, which is not served here: no push service is there, so tags
 * are accepted and nothing is sent.
 */
package cn.jpush.android.api;

import android.content.Context;
import java.util.Set;

public class JPushInterface {
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void resumePush(Context context) {
    }
}
