/*
 * Registers five video routes with the RouteMapKt route table. The static addRoute method builds
 * one RouteItem for each path, in the order ROUTERMAP lists them, and keeps no state in the class.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__1954464846 implements IRouterMapAPT {

    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    // JSON description of the routes registered in addRoute()
    public static final String ROUTERMAP ="[{\"path\":\"/video/tiktokFragment\",\"className\":\"com.sctv.media.video.ui.fragment.TikTokFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/tiktokDetail\",\"className\":\"com.sctv.media.video.ui.activity.VideoDetailTikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/detail\",\"className\":\"com.sctv.media.video.ui.activity.VideoDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/ad\",\"className\":\"com.sctv.media.video.ui.activity.VideoAdActivity\",\"action\":\"\",\"description\":\"短视频广告页面\",\"params\":{}},{\"path\":\"/video/tiktokActivity\",\"className\":\"com.sctv.media.video.ui.activity.TikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    /**
     * Each RouteItem is built from a path, a class name, an empty action and a description. Of the
     * five routes, only /video/ad has a non-empty description. The tiktokFragment and
     * tiktokActivity paths are separate keys that name different classes.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/video/tiktokFragment",
                "com.welmenia.media.video.ui.fragment.TikTokFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/video/tiktokDetail",
                "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/video/detail", "com.welmenia.media.video.ui.activity.VideoDetailActivity",
                "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/video/ad", "com.welmenia.media.video.ui.activity.VideoAdActivity", "",
                "短视频广告页面"));
        RouteMapKt.addRouteItem(new RouteItem("/video/tiktokActivity",
                "com.welmenia.media.video.ui.activity.TikTokActivity", "", ""));
    }
}
