/*
 * Stand-in for ShareSDK's Wechat platform, which is not served here: only its name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
