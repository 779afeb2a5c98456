/*
 * Copies route parameters into a SocialDetailActivity: each TheRouter parser is asked for
 * batch_code and jumpId as Strings, and non-null answers are written into batchCode and mJumpId.
 */
package com.welmenia.media.platform.ui.activity;

public class SocialDetailActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.2";
    public static final String TAG = "Created by devuser, and APT Version is 1.1.2.";

    public static void autowiredInject(com.welmenia.media.platform.ui.activity.SocialDetailActivity target) {
        for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
            // A null result leaves batchCode untouched. Because the loop covers every parser, a
            // later parser's non-null value replaces an earlier one.
            java.lang.String result_java_lang_String_0 = (java.lang.String) parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "batchCode", false, "No desc."));
            if (result_java_lang_String_0 != null) {
                target.batchCode = result_java_lang_String_0;
            }
            // The route key jumpId fills the field mJumpId, so the key and the field name have to
            // be changed together.
            java.lang.String result_java_lang_String_1 = (java.lang.String) parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "mJumpId", false, "No desc."));
            if (result_java_lang_String_1 != null) {
                target.mJumpId = result_java_lang_String_1;
            }
        }
    }
}
