/*
 * Registers eleven mall routes with the route table in RouteMapKt. The static addRoute method
 * creates one RouteItem for each path and hands it to addRouteItem, in the same order as the
 * ROUTERMAP entries. The calls run in descending alphabetical order of the class simple name, from
 * SignInActivity down to AddressActivity. The class holds no state.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__202149507 implements IRouterMapAPT {

    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    // JSON description of the routes registered in addRoute()
    public static final String ROUTERMAP ="[{\"path\":\"/mall/signIn\",\"className\":\"com.sctv.media.mall.ui.activity.SignInActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/payResult\",\"className\":\"com.sctv.media.mall.ui.activity.PayResultActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/pay\",\"className\":\"com.sctv.media.mall.ui.activity.PayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/orderList\",\"className\":\"com.sctv.media.mall.ui.activity.OrderListActivity\",\"action\":\"\",\"description\":\"兑换记录\",\"params\":{}},{\"path\":\"/mall/orderDetail\",\"className\":\"com.sctv.media.mall.ui.activity.MallOrderDetailActivity\",\"action\":\"\",\"description\":\"积分商城订单详情\",\"params\":{}},{\"path\":\"/mall/main\",\"className\":\"com.sctv.media.mall.ui.activity.MallMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/integralRecord\",\"className\":\"com.sctv.media.mall.ui.activity.IntegralRecordActivity\",\"action\":\"\",\"description\":\"积分记录\",\"params\":{}},{\"path\":\"/mall/goodsDetail\",\"className\":\"com.sctv.media.mall.ui.activity.GoodsDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/earnIntegral\",\"className\":\"com.sctv.media.mall.ui.activity.EarnIntegralActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/addressManage\",\"className\":\"com.sctv.media.mall.ui.activity.AddressManageActivity\",\"action\":\"\",\"description\":\"积分商城地址列表\",\"params\":{}},{\"path\":\"/mall/address\",\"className\":\"com.sctv.media.mall.ui.activity.AddressActivity\",\"action\":\"\",\"description\":\"积分商城地址管理\",\"params\":{}}]";

    /**
     * Passes path, class name, an empty action and a description for each route. Five of the
     * eleven routes have a description: orderList, orderDetail, integralRecord, addressManage and
     * address. To keep the descending order, a new route goes where its class simple name falls.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/mall/signIn", "com.welmenia.media.mall.ui.activity.SignInActivity", "", ""));
        // /mall/payResult and /mall/pay are separate full-path registrations; the shared prefix
        // does not link them.
        RouteMapKt.addRouteItem(new RouteItem("/mall/payResult", "com.welmenia.media.mall.ui.activity.PayResultActivity",
                "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/pay", "com.welmenia.media.mall.ui.activity.PayActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/orderList", "com.welmenia.media.mall.ui.activity.OrderListActivity",
                "", "兑换记录"));
        // The path here is orderDetail, but the class simple name begins with Mall, which is why
        // this call comes after OrderListActivity in the descending order.
        RouteMapKt.addRouteItem(new RouteItem("/mall/orderDetail",
                "com.welmenia.media.mall.ui.activity.MallOrderDetailActivity", "",
                "积分商城订单详情"));
        RouteMapKt.addRouteItem(new RouteItem("/mall/main", "com.welmenia.media.mall.ui.activity.MallMainActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/integralRecord",
                "com.welmenia.media.mall.ui.activity.IntegralRecordActivity", "", "积分记录"));
        RouteMapKt.addRouteItem(new RouteItem("/mall/goodsDetail",
                "com.welmenia.media.mall.ui.activity.GoodsDetailActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/earnIntegral",
                "com.welmenia.media.mall.ui.activity.EarnIntegralActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/addressManage",
                "com.welmenia.media.mall.ui.activity.AddressManageActivity", "",
                "积分商城地址列表"));
        // Registered after /mall/addressManage because AddressActivity sorts below
        // AddressManageActivity. The two paths share a prefix but are distinct strings.
        RouteMapKt.addRouteItem(new RouteItem("/mall/address", "com.welmenia.media.mall.ui.activity.AddressActivity", "",
                "积分商城地址管理"));
    }
}
