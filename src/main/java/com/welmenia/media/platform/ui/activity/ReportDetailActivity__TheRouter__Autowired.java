/*
 * Copies route parameters into a ReportDetailActivity. It asks each registered TheRouter parser
 * for two String values, keyed batch_code and jumpId, and writes any non-null result into the
 * matching field.
 */
package com.welmenia.media.platform.ui.activity;

public class ReportDetailActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.1.2";
    public static final String TAG = "Created by devuser, and APT Version is 1.1.2.";

    /**
     * Every parser is asked in list order, and a non-null result overwrites the field, so the last
     * parser that returns a value wins; if none does, the field keeps its prior value. The fields
     * are assigned directly, so they must stay visible to this same-package class.
     */
    public static void autowiredInject(com.welmenia.media.platform.ui.activity.ReportDetailActivity target) {
        for (com.therouter.router.interceptor.AutowiredParser parser : com.therouter.TheRouter.getParserList()) {
            java.lang.String result_java_lang_String_0 = (java.lang.String) parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "batchCode", false, "No desc."));
            if (result_java_lang_String_0 != null) {
                target.batchCode = result_java_lang_String_0;
            }
            // The route key "jumpId" differs from the field name mJumpId; renaming either side
            // without the other silently stops injection.
            java.lang.String result_java_lang_String_1 = (java.lang.String) parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "mJumpId", false, "No desc."));
            if (result_java_lang_String_1 != null) {
                target.mJumpId = result_java_lang_String_1;
            }
        }
    }
}
