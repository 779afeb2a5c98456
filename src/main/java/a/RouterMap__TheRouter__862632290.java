/*
 * Registers a single route, /app/main, with the RouteMapKt route table through the static addRoute
 * method, and keeps no state.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__862632290 implements IRouterMapAPT {

    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    // JSON description of the routes registered in addRoute()
    public static final String ROUTERMAP ="[{\"path\":\"/app/main\",\"className\":\"com.sctv.media.main.ui.activitys.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public static void addRoute() {
        // Passes an empty action and an empty description, the same values as the ROUTERMAP entry
        // for this path.
        RouteMapKt.addRouteItem(new RouteItem("/app/main", "com.welmenia.media.main.ui.activitys.MainActivity", "", ""));
    }
}
