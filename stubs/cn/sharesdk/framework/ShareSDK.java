/*
 * Stand-in for Mob's ShareSDK, which is not served here: no share platform is configured, so a
 * platform's settings are empty.
 */
package cn.sharesdk.framework;

public class ShareSDK {
    public static String getDevinfo(String platform, String field) {
        return null;
    }
}
