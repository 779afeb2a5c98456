/*
 * Checks that the RouterMap classes, once each has added its routes, make matchRouteMap resolve a
 * set of paths to the expected class names. Registration runs once for the whole class, so the
 * test sees all five maps together.
 */
package com.welmenia.media

import a.RouterMap__TheRouter__1671105764
import a.RouterMap__TheRouter__1954464846
import a.RouterMap__TheRouter__202149507
import a.RouterMap__TheRouter__310540856
import a.RouterMap__TheRouter__862632290
import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteMapsTest {

    companion object {
        /**
         * If one of these calls is dropped, any path that map adds makes matchRouteMap yield null.
         * The assertion below would then report null instead of a class name.
         */
        @BeforeClass
        @JvmStatic
        fun registerRoutes() {
            RouterMap__TheRouter__862632290.addRoute()
            RouterMap__TheRouter__1671105764.addRoute()
            RouterMap__TheRouter__1954464846.addRoute()
            RouterMap__TheRouter__202149507.addRoute()
            RouterMap__TheRouter__310540856.addRoute()
        }
    }

    @Test
    fun routeMapsResolvePathsToTheirTargets() {
        // Only className strings are compared, so no target class has to be loaded or created.
        assertEquals("com.welmenia.media.main.ui.activitys.MainActivity", matchRouteMap("/app/main")?.className)
        assertEquals("com.welmenia.media.platform.ui.fragment.SocialFragment", matchRouteMap("/platform/social")?.className)
        assertEquals("com.welmenia.media.platform.ui.activity.ReportDetailActivity", matchRouteMap("/platform/report/detail")?.className)
        assertEquals("com.welmenia.media.platform.ui.activity.LabelTopicActivity", matchRouteMap("/platform/Label")?.className)
        assertEquals("com.welmenia.media.video.ui.fragment.TikTokFragment", matchRouteMap("/video/tiktokFragment")?.className)
        assertEquals("com.welmenia.media.mall.ui.activity.MallMainActivity", matchRouteMap("/mall/main")?.className)
        assertEquals("com.welmenia.media.service.ui.fragment.ServiceFragment", matchRouteMap("/server/main")?.className)
    }
}
