/*
 * Runs Robolectric tests on the platform tab and its screens: the three lists shown as tabs, a
 * report's comment preview and detail, the signed-in user's own appeals, social posts with images
 * or video, likes, shielding an author, and paging. openPlatform launches the main screen, show
 * moves the holder's pager to a tab, and rows waits for that tab's adapter. opened reports what a
 * tap started, either an activity the shadow recorded or a route captured from TheRouter. It keeps
 * that intent in started so the test can launch it. The server is started before each test and
 * started again after it.
 */
package com.welmenia.media.platform

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.activity.ReportDetailActivity
import com.welmenia.media.platform.ui.activity.SocialDetailActivity
import com.welmenia.media.platform.ui.fragment.ApplyFragment
import com.welmenia.media.platform.ui.fragment.ReportFragment
import com.welmenia.media.platform.ui.fragment.SocialFragment
import com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.shownTexts
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.MediaServer

@RunWith(RobolectricTestRunner::class)
class PlatformTabTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each controller launch builds is recorded here, so finish can end every activity a test
     * opened.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Filled through captureNavigations; opened falls back to its last entry when no activity was
     * started.
     */
    private val navigations = mutableListOf<Navigator>()
    /**
     * Set by opened to the intent it took from the shadow. Tests launch that intent after opened
     * returns, which is why they read it with !!.
     */
    private var started: Intent? = null

    @Before
    fun start() {
        MediaServer.get().start()
        captureNavigations(navigations)
    }

    @After
    fun finish() {
        controllers.forEach { it.pause().stop().destroy() }
        MediaServer.get().start()
    }

    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

    /** The launcher with its "爆料" tab (type "4") selected, once the holder shows its tabs. */
    private fun openPlatform(): PlatFormHolderFragment {
        val main = launch(MainActivity::class.java, Intent().putExtra("jumpId", "1003"))
        // Only a resumed holder counts, so the wait ends once the tab is actually shown.
        waitUntil { main.holder() != null }
        return main.holder()!!
    }

    private fun FragmentActivity.holder(): PlatFormHolderFragment? =
        supportFragmentManager.fragments.filterIsInstance<PlatFormHolderFragment>().firstOrNull { it.isResumed }

    /**
     * Generic types are erased at runtime, so the cast cannot check the item type; a wrong type
     * only fails when a row is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Fragment.rows(): BaseQuickAdapter<PlatformDetailModel, *> {
        waitUntil { view?.findViewById<RecyclerView>(R.id.recycleView)?.adapter?.itemCount ?: 0 > 0 }
        return view!!.findViewById<RecyclerView>(R.id.recycleView)!!.adapter as BaseQuickAdapter<PlatformDetailModel, *>
    }

    /**
     * T is reified so the is T checks work at runtime. Requiring isResumed skips instances of T
     * that exist but are not resumed.
     */
    private inline fun <reified T : Fragment> PlatFormHolderFragment.show(index: Int): T {
        requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = index
        waitUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.first { it is T && it.isResumed } as T
    }

    /**
     * Does not wait for the adapter to have rows, so callers call rows() first.
     */
    private fun RecyclerView.rowView(position: Int): View {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The route and jumpId of the screen a click opened: TheRouter starts the class its route names, or reports the route lost. */
    private fun opened(): Pair<String, String?> {
        // Cleared first, so a value left from an earlier call is never reported.
        started = null
        // Each poll takes one intent off the shadow's queue. The wait ends on a started activity
        // or on any captured navigation.
        waitUntil { started = shadowOf(app).nextStartedActivity; started != null || navigations.isNotEmpty() }
        // A started activity wins and gives its class name and jumpId extra. Otherwise the last
        // captured navigation gives its url and jumpId extra.
        return started?.let { it.component!!.className to it.getStringExtra("jumpId") }
            ?: (navigations.last().url!! to navigations.last().extras.getString("jumpId"))
    }

    @Test
    fun thePlatformTabShowsTheThreeListsAsTabsWithTheirServedRows() {
        val holder = openPlatform()
        val tabs = holder.requireView().findViewById<View>(R.id.tabLayout)!!.shownTexts()
        assertEquals(listOf("诉求", "爆料", "随手拍"), tabs)
        val apply = holder.show<ApplyFragment>(0)
        assertEquals(listOf("2076", "2077", "2078"), apply.rows().data.map { it.id })
        assertTrue(apply.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(0).shownTexts().any { "小区路灯不亮" in it })
        val report = holder.show<ReportFragment>(1)
        assertEquals(listOf("2073", "2074", "2075"), report.rows().data.map { it.id })
        val social = holder.show<SocialFragment>(2)
        assertEquals(listOf("2069", "2070", "2071"), social.rows().data.map { it.id })
        assertTrue(social.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(0).shownTexts().contains("市民王先生"))
    }

    @Test
    fun aReportRowShowsItsCommentPreviewAndOpensItsReportById() {
        val report = openPlatform().show<ReportFragment>(1)
        // The comment contents are read from the row data before the tap, so the detail page can
        // later be checked against them.
        val previewed = report.rows().data[0].commentList!!.map { it.content }
        val row = report.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(0)
        assertTrue(row.shownTexts().contains("市民甲：确实很危险，希望尽快修好。"))
        row.performClick()
        assertEquals("com.welmenia.media.platform.ui.activity.ReportDetailActivity" to "2073", opened())
        // started was set by the opened call just above, so the detail screen is launched from the
        // same intent the tap produced.
        val page = launch(ReportDetailActivity::class.java, started!!).window.decorView
        waitUntil { page.shownTexts().contains("#市政设施#春熙路附近井盖松动，行人经过有安全隐患。") }
        assertTrue(page.shownTexts().containsAll(listOf("市民刘女士", "IP 四川")))
        assertTrue(page.findViewById<NineGridView>(R.id.nineGridView)!!.isShown)
        waitUntil { page.shownTexts().containsAll(previewed) }
    }

    @Test
    fun signedInMineShowsTheStateTabsEachWithTheUsersOwnAppeals() {
        // Signs a user in before the fragment is built; the isMine list depends on it.
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        val activity = launch(FragmentActivity::class.java)
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, startPlatformApply { withBoolean("isMine", true) }).commitNow()
        waitUntil { activity.findViewById<View>(R.id.myTab)?.isShown == true }
        assertEquals(listOf("已办结", "处理中", "审核中"), activity.findViewById<View>(R.id.tabLayout)!!.shownTexts())
        // single throws unless exactly one fragment was added; its child manager holds the state
        // tabs.
        val tabs = activity.supportFragmentManager.fragments.single().childFragmentManager
        waitUntil { tabs.fragments.any { it.isResumed } }
        assertEquals(listOf("2076"), tabs.fragments.first { it.isResumed }.rows().data.map { it.id })
    }

    /**
     * Opens a post by jumpId and waits for its content text to be shown before returning it.
     */
    private fun socialPost(id: String): SocialDetailActivity =
        launch(SocialDetailActivity::class.java, Intent().putExtra("jumpId", id)).also { post ->
            waitUntil { post.findViewById<View>(R.id.tv_content)?.isShown == true }
        }

    @Test
    fun aSocialPostShowsItsImagesOrItsVideo() {
        val images = socialPost("2071")
        assertTrue(images.window.decorView.shownTexts().containsAll(listOf("雪后古镇", "#城市随手拍", "摄影爱好者阿杰", "古镇景区")))
        // Three image children are expected in the grid, while the video player stays hidden.
        assertEquals(3, images.findViewById<NineGridView>(R.id.nineGridView)!!.childCount)
        assertFalse(images.findViewById<View>(R.id.video_player)!!.isShown)
        val video = socialPost("2072").findViewById<EmptyVideoPlayer>(R.id.video_player)!!
        assertTrue(video.isShown)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.currentState)
    }

    /**
     * Blocks on the first value the interaction status flow emits, so the like count comes from
     * the server and not from the screen.
     */
    private fun likes(id: String) = runBlocking { DefaultApi.getInteractionStatus(id).first().statistics.likeCount }

    @Test
    fun aLikeOnAPostChangesTheServersCount() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        val post = socialPost("2071")
        // The shown count must first read "18", so the tap is checked as moving the server's count
        // from 18 to 19.
        waitUntil { post.findViewById<TextView>(R.id.tv_like_num)!!.text == "18" }
        post.findViewById<View>(R.id.ll_like)!!.performClick()
        waitUntil { likes("2071") == 19 }
    }

    /**
     * Returns the last shown dialog that is still showing, or null if that dialog is not an
     * AlertDialog.
     */
    private fun dialog(): AlertDialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } as? AlertDialog

    @Test
    fun shieldingAPostsAuthorAsksToConfirmThenClosesThePostAndDropsItFromTheList() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        val post = socialPost("2070")
        val titleBar = post.findViewById<ViewGroup>(R.id.titleBar)!!
        // The title bar's last child is the control that opens the menu.
        titleBar.getChildAt(titleBar.childCount - 1).performClick()
        waitUntil { dialog() != null }
        // Clicks the second entry of the menu list, at position 1 with id 1.
        dialog()!!.listView.performItemClick(null, 1, 1)
        waitUntil { dialog()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.platform_str_shielding_comment_tip) }
        // No relation request may be sent before the user confirms in the dialog.
        assertEquals(0, MediaServer.get().hits("POST /api/user/relation/save"))
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { post.isFinishing }
        // Reads the list straight from the service afterwards, so the check depends on the server
        // having dropped 2070 and not on any screen.
        val social = Api.service.getPlatformPage("3", 1, null, null, false, 0).blockingFirst().data!!.records!!
        assertEquals(listOf("2069", "2071", "2072"), social.map { it.id })
    }

    @Test
    fun aSocialRowOpensItsPost() {
        val social = openPlatform().show<SocialFragment>(2)
        social.rows()
        // Row 1 of the social list is post 2070, the second of the served ids 2069, 2070 and 2071.
        social.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(1).performClick()
        assertEquals("com.welmenia.media.platform.ui.activity.SocialDetailActivity" to "2070", opened())
    }

    @Test
    fun aListLoadsItsNextPagesUntilTheEnd() {
        val apply = openPlatform().show<ApplyFragment>(0)
        val rows = apply.rows()
        val viewModel = ViewModelProvider(apply)[ListViewModel::class.java]
        assertEquals(true, viewModel.loadMoreEnableLiveData.value)
        // Pages add 3 rows each: 3, then 6, then 9. The last call brings only 1 more row to 10,
        // after which loading more is switched off and the ids run 2076 to 2085.
        viewModel.loadMore()
        waitUntil { rows.data.size == 6 }
        viewModel.loadMore()
        waitUntil { rows.data.size == 9 }
        viewModel.loadMore()
        waitUntil { rows.data.size == 10 }
        assertEquals(false, viewModel.loadMoreEnableLiveData.value)
        assertEquals((2076..2085).map { it.toString() }, rows.data.map { it.id })
    }
}
