/*
 * Registers two service routes with the RouteMapKt route table, both under the /server prefix. The
 * static addRoute method makes one RouteItem for each, in the order ROUTERMAP gives.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__310540856 implements IRouterMapAPT {

    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    // JSON description of the routes registered in addRoute()
    public static final String ROUTERMAP ="[{\"path\":\"/server/main\",\"className\":\"com.sctv.media.service.ui.fragment.ServiceFragment\",\"action\":\"\",\"description\":\"服务\",\"params\":{}},{\"path\":\"/server/contact\",\"className\":\"com.sctv.media.service.ui.activity.ServiceContactsActivity\",\"action\":\"\",\"description\":\"通讯录\",\"params\":{}}]";

    /**
     * Both routes pass an empty action and a non-empty description, so neither registration relies
     * on a blank description.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/server/main", "com.welmenia.media.service.ui.fragment.ServiceFragment", "",
                "服务"));
        RouteMapKt.addRouteItem(new RouteItem("/server/contact",
                "com.welmenia.media.service.ui.activity.ServiceContactsActivity", "", "通讯录"));
    }
}
