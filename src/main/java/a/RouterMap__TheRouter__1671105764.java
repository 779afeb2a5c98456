/*
 * Registers the platform routes with the route table that RouteMapKt holds, pairing each slash
 * path with a fully qualified class name. The static addRoute method does all the work: it builds
 * one RouteItem for each of the fourteen paths and passes it to RouteMapKt.addRouteItem, in the
 * same order as the entries in ROUTERMAP. The class keeps no state of its own, so the routes live
 * only in whatever addRouteItem fills. Detail and commit pages sit under the social, report and
 * apply paths.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Implements IRouterMapAPT, but everything it does is reachable through static members, so callers
 * use addRoute on the class and need no instance.
 */
public class RouterMap__TheRouter__1671105764 implements IRouterMapAPT {

    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    /**
     * Holds the same version number that ends the TAG text, so an edit to one should be made to
     * the other to keep them consistent.
     */
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    // JSON description of the routes registered in addRoute()
    public static final String ROUTERMAP ="[{\"path\":\"/platform/main\",\"className\":\"com.sctv.media.platform.ui.fragment.main.PlatFormHolderFragment\",\"action\":\"\",\"description\":\"适用于底部导航栏的诉求爆料\",\"params\":{}},{\"path\":\"/platform/social\",\"className\":\"com.sctv.media.platform.ui.fragment.SocialFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report\",\"className\":\"com.sctv.media.platform.ui.fragment.ReportFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply\",\"className\":\"com.sctv.media.platform.ui.fragment.ApplyFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/detail\",\"className\":\"com.sctv.media.platform.ui.activity.SocialDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/commit\",\"className\":\"com.sctv.media.platform.ui.activity.SocialCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ReportDetailActivity\",\"action\":\"\",\"description\":\"爆料详情\",\"params\":{}},{\"path\":\"/platform/report/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ReportCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/search\",\"className\":\"com.sctv.media.platform.ui.activity.PlatformSearchActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/myApplyReport\",\"className\":\"com.sctv.media.platform.ui.activity.MyApplyReportActivity\",\"action\":\"\",\"description\":\"我的诉求爆料\",\"params\":{}},{\"path\":\"/platform/Label\",\"className\":\"com.sctv.media.platform.ui.activity.LabelTopicActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/centerReport\",\"className\":\"com.sctv.media.platform.ui.activity.CenterReportActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyDetailActivity\",\"action\":\"\",\"description\":\"诉求详情\",\"params\":{}},{\"path\":\"/platform/apply/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    /**
     * Each RouteItem gets four strings in the order path, class name, action, description, which
     * is the same field order as a ROUTERMAP entry. Action is empty for all fourteen routes, and
     * description is empty for ten of them. Calling this again repeats every registration in the
     * same order.
     */
    public static void addRoute() {
        // The only route directly under /platform, and one of four with a description; its class
        // sits one package deeper, in a main subpackage, than the other three route classes
        // registered in this method that sit in ui.fragment.
        RouteMapKt.addRouteItem(new RouteItem("/platform/main",
                "com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment", "",
                "适用于底部导航栏的诉求爆料"));
        RouteMapKt.addRouteItem(new RouteItem("/platform/social", "com.welmenia.media.platform.ui.fragment.SocialFragment",
                "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/report", "com.welmenia.media.platform.ui.fragment.ReportFragment",
                "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/apply", "com.welmenia.media.platform.ui.fragment.ApplyFragment",
                "", ""));
        // Nested paths are passed as full strings, not relative to /platform/social, so the parent
        // and its detail and commit pages are three separate registrations.
        RouteMapKt.addRouteItem(new RouteItem("/platform/social/detail",
                "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/social/commit",
                "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/report/detail",
                "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "", "爆料详情"));
        RouteMapKt.addRouteItem(new RouteItem("/platform/report/commit",
                "com.welmenia.media.platform.ui.activity.ReportCommitActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/search",
                "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/myApplyReport",
                "com.welmenia.media.platform.ui.activity.MyApplyReportActivity", "", "我的诉求爆料"));
        // The capital L in this path is passed to addRouteItem as written; nothing here changes
        // its case before registration.
        RouteMapKt.addRouteItem(new RouteItem("/platform/Label",
                "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/centerReport",
                "com.welmenia.media.platform.ui.activity.CenterReportActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/platform/apply/detail",
                "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "", "诉求详情"));
        // Last of the fourteen registrations; a new route added here should also get an entry in
        // ROUTERMAP so both lists keep the same paths in the same order.
        RouteMapKt.addRouteItem(new RouteItem("/platform/apply/commit",
                "com.welmenia.media.platform.ui.activity.ApplyCommitActivity", "", ""));
    }
}
