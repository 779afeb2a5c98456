/*
 * Fills the batchCode and jumpId fields of a TopicActivity from the values that TheRouter's
 * registered parsers return for the keys batch_code and jumpId.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class TopicActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(TopicActivity activity) {
        // Each parser is tried in list order, and any non-null result overwrites the field, so the
        // last parser that returns a value wins. If every parser returns null, the field keeps its
        // prior value.
        for (AutowiredParser parser : TheRouter.getParserList()) {
            // String
            Object temp_batchCode = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "batch_code", 0, "", "com.welmenia.media.news.ui.activity.TopicActivity", "batchCode", false, "No desc."));
            if (temp_batchCode != null) activity.batchCode = (String) temp_batchCode;
            // String
            Object temp_jumpId = parser.parse("java.lang.String", activity, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.TopicActivity", "jumpId", false, "No desc."));
            if (temp_jumpId != null) activity.jumpId = (String) temp_jumpId;
        }
    }
}
