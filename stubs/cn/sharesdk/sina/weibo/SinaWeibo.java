/*
 * Stand-in for ShareSDK's SinaWeibo platform, which is not served here: only its name.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
