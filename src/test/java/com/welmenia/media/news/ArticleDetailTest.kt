/*
 * Runs the article detail screen and its comment thread page end to end under Robolectric against
 * the local MediaServer. It covers opening an article from a feed row or through startDetails,
 * sending and deleting comments, loading a comment page again after it failed, likes, collects,
 * font size and the long-press actions on replies. Every activity goes through launch, which
 * records its controller so finish can tear all of them down. finish also clears the user and puts
 * fontSize back to 100, since tests change both in MMKVTenantOwner. start passes navigations to
 * captureNavigations, and tests compare the last entry's simpleUrl with the expected route.
 * Comment lists are read from CommentAdapter's data, and row() hands out a view only once its
 * holder exists.
 */
package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.pullToLoadMore
import com.welmenia.media.shownTexts
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.activity.CommentDetailActivity
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.waitUntil
import java.time.Duration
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
class ArticleDetailTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every controller a test launched, including repeated opens of the same article, torn down in
     * finish in the order launched.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Filled through captureNavigations; tests read the last navigation's simpleUrl, such as the
     * login route.
     */
    private val navigations = mutableListOf<Navigator>()

    @Before
    fun start() {
        MediaServer.get().start()
        captureNavigations(navigations)
    }

    @After
    fun finish() {
        controllers.forEach { it.pause().stop().destroy() }
        // Each test starts signed out, and fontSize returns to 100 because theFontSizeChosenIsKept
        // stores 130.
        MMKVTenantOwner.user_info = null
        MMKVTenantOwner.fontSize = 100
    }

    private fun signIn() {
        // A user with id, token and nickname is stored; tests call this only after checking the
        // signed-out redirect.
        MMKVTenantOwner.user_info = UserInfo(userId = "u1001", token = "token-1001", nickName = "测试用户")
    }

    /**
     * setClass retargets the given intent, so an intent captured from a started activity can be
     * launched with its extras intact; the default empty Intent just gets the component.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

    /** The app's start, then the article opened by the content router as a related row does. */
    private fun openArticle(id: String): NewsDetailActivity {
        val main = launch(MainActivity::class.java)
        // The main feed must hold at least one row before it is used as the context for
        // startDetails.
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        // startDetails only records a started activity under Robolectric, so the intent is taken
        // from the application shadow and launched here.
        startDetails("2", "1", id, inputContext = main)
        return launch(NewsDetailActivity::class.java, shadowOf(app).nextStartedActivity).also {
            // Waiting for the like count to show text marks the detail as loaded before callers
            // touch it.
            waitUntil { it.findViewById<TextView>(R.id.tv_like_num)!!.text.isNotEmpty() }
        }
    }

    private fun Activity.comments(): RecyclerView {
        // Waits for at least one comment, so an article with no comments makes this time out.
        waitUntil { findViewById<RecyclerView>(R.id.commentRecyclerView)!!.adapter?.itemCount ?: 0 > 0 }
        return findViewById(R.id.commentRecyclerView)!!
    }

    /**
     * Comment texts in adapter order, including rows that are not laid out.
     */
    private fun RecyclerView.contents() = (adapter as CommentAdapter).data.map { it.content }

    private fun RecyclerView.row(content: String): View {
        // Takes the first row with that content, so duplicate texts resolve to the earliest one.
        val position = (adapter as CommentAdapter).data.indexOfFirst { it.content == content }
        assertTrue("no row $content", position >= 0)
        // Nothing scrolls here, so the row must fall within the laid-out range or the wait times
        // out.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun send(text: String) {
        // Types into the latest dialog, which is the input dialog just opened by tapping an input
        // view, and presses its send view.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input)!!.setText(text)
        dialog.findViewById<View>(R.id.tv_send)!!.performClick()
    }

    private fun confirm() {
        // Idles first so the confirmation opened by the previous click is shown and is the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aFeedRowsTapOpensTheArticle() {
        val main = launch(MainActivity::class.java)
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val feed = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The row whose single model jumps to article 2004; it is scrolled into view first because
        // its holder may not exist yet.
        val position = (feed.adapter as CommonStyleAdapter).data.indexOfFirst { it.singleModel?.jumpId == "2004" }
        feed.scrollToPosition(position)
        waitUntil { feed.findViewHolderForAdapterPosition(position) != null }
        feed.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The tap only records an intent; the detail is launched from that intent below.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component?.className)

        val detail = launch(NewsDetailActivity::class.java, intent)
        val comments = detail.comments()
        assertEquals("全市经济运行稳中向好 前三季度主要指标回升", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The body goes to the web view; only the URL's ending is compared, so the server's host
        // and port do not matter.
        assertTrue(shadowOf(detail.findViewById<DWebView>(R.id.webView)!!).lastLoadedUrl.endsWith("/news/content/2004.html"))
        // The related list must hold three articles before its texts are read.
        waitUntil { detail.findViewById<RecyclerView>(R.id.recyclerView_related)!!.adapter?.itemCount == 3 }
        assertTrue(detail.findViewById<View>(R.id.recyclerView_related)!!.shownTexts().contains("新建城市公园年底开放 市民家门口添绿地"))
        assertTrue(detail.findViewById<View>(R.id.ll_editor_container)!!.shownTexts().contains("责任编辑: 李明"))
        // Signed out, exactly these two comments are listed, in this order.
        assertEquals(listOf("希望继续保持这个势头！", "经济回暖，老百姓的日子更有盼头了。"), comments.contents())
        assertTrue(detail.findViewById<View>(R.id.bottom_view)!!.shownTexts().contains(app.getString(R.string.txt_write_comment)))
    }

    @Test
    fun aCommentSentIsKeptByTheServerAndItsWriterCanDeleteIt() {
        // Signed out, tapping the input is expected to route to login.
        val signedOut = openArticle("2001")
        signedOut.findViewById<View>(R.id.tv_input)!!.performClick()
        waitUntil { navigations.isNotEmpty() }
        assertEquals("/center/login", navigations.last().simpleUrl)

        signIn()
        val detail = openArticle("2004")
        val comments = detail.comments()
        // Signed in, the user's own comment under review is listed with the review-state label,
        // while the other comment under review is absent.
        assertTrue(comments.contents().contains("我的评论，正在审核。"))
        assertFalse(comments.contents().contains("这条评论还在审核中。"))
        assertTrue(comments.row("我的评论，正在审核。").shownTexts().contains(app.getString(R.string.str_apply_state_review)))

        detail.findViewById<View>(R.id.tv_input)!!.performClick()
        send("支持家乡发展")
        // The new comment is expected as the first entry that is not the first served comment,
        // that is, right after it.
        waitUntil { comments.contents().firstOrNull { it != "希望继续保持这个势头！" } == "支持家乡发展" }
        // A fresh open of the same article fetches the comments again, so this shows the server
        // kept the comment.
        assertTrue(openArticle("2004").comments().contents().contains("支持家乡发展"))

        // The long press reveals the row's delete view; the row is looked up again before each
        // use.
        comments.row("支持家乡发展").performLongClick()
        comments.row("支持家乡发展").findViewById<View>(R.id.tv_delete)!!.performClick()
        confirm()
        waitUntil { !comments.contents().contains("支持家乡发展") }
        assertFalse(openArticle("2004").comments().contents().contains("支持家乡发展"))
    }

    @Test
    fun aCommentPageThatFailedToLoadIsAskedForAgain() {
        val detail = openArticle("2001")
        val comments = detail.comments()
        // The first comment page holds 10 items, so an eleventh can only come from the next page.
        waitUntil { comments.adapter!!.itemCount == 10 }
        val layout = detail.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        // With the server stopped, loading more is expected to hide the comment list.
        MediaServer.get().stop()
        layout.pullToLoadMore()
        waitUntil { comments.visibility == View.GONE }
        // After the restart, the same pull asks for the page again; the eleventh comment arrives
        // and the list is shown again.
        MediaServer.get().start()
        layout.pullToLoadMore()
        waitUntil { comments.adapter!!.itemCount == 11 }
        assertTrue(comments.isShown)
    }

    @Test
    fun commentsClosedHideTheInput() {
        signIn()
        val detail = openArticle("2008")
        // Article 2008 is served with comments closed, so the input stays hidden even for a
        // signed-in user.
        assertFalse(detail.findViewById<View>(R.id.tv_input)!!.isShown)
    }

    private fun NewsDetailActivity.likes(): String {
        waitUntil { findViewById<TextView>(R.id.tv_like_num)!!.text.isNotEmpty() }
        return findViewById<TextView>(R.id.tv_like_num)!!.text.toString()
    }

    @Test
    fun aLikeAndACollectOnTheBottomBarAreKeptByTheServer() {
        // Read while signed out; the signed-out tap below only routes to login, so the server
        // count is expected to stay at before.
        val before = openArticle("2006").likes().toInt()
        openArticle("2006").findViewById<View>(R.id.bottom_view)!!.findViewById<View>(R.id.ll_like)!!.performClick()
        waitUntil { navigations.isNotEmpty() }
        assertEquals("/center/login", navigations.last().simpleUrl)

        signIn()
        val detail = openArticle("2006")
        detail.likes()
        // Counting from the current hits lets the wait ignore any earlier calls to this endpoint.
        val likes = MediaServer.get().hits("POST /api/content/like/repeat")
        detail.findViewById<View>(R.id.bottom_view)!!.findViewById<View>(R.id.ll_like)!!.performClick()
        detail.findViewById<View>(R.id.iv_collect)!!.performClick()
        waitUntil { MediaServer.get().hits("POST /api/content/like/repeat") > likes && MediaServer.get().hits("POST /api/content/collect") > 0 }
        // Advances the main looper's clock by 200 ms so work posted with a delay up to then runs
        // before the article is reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val again = openArticle("2006")
        // One more than the signed-out count, for example 38 read before gives "39".
        assertEquals((before + 1).toString(), again.likes())
        val collect = again.findViewById<ImageView>(R.id.iv_collect)!!
        // The collected state is judged by the resource the collect icon's drawable was created
        // from.
        assertEquals(R.mipmap.icon_interflow_cllection_orange_sel, shadowOf(collect.drawable).createdFromResId)
    }

    @Test
    fun theFontSizeChosenIsKept() {
        val detail = openArticle("2005")
        detail.findViewById<View>(R.id.iv_more)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The more button's dialog lists font sizes; item 3 is expected to store 130.
        dialog.listView.performItemClick(null, 3, 3L)
        assertEquals(130, MMKVTenantOwner.fontSize)
        // The open article's web view takes the same text zoom, and a fresh open reads it back
        // from storage.
        assertEquals(130, detail.findViewById<DWebView>(R.id.webView)!!.settings.textZoom)
        assertEquals(130, openArticle("2005").findViewById<DWebView>(R.id.webView)!!.settings.textZoom)
    }

    @Test
    fun theThreadPageShowsThePagedRepliesTakesAReplyAndTheLongPressActions() {
        signIn()
        val comments = openArticle("2004").comments()
        // Tapping a comment row opens its thread page, which is launched from the recorded intent.
        comments.row("经济回暖，老百姓的日子更有盼头了。").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommentDetailActivity::class.java.name, intent.component?.className)

        val thread = launch(CommentDetailActivity::class.java, intent)
        val replies = thread.findViewById<RecyclerView>(R.id.recycleView)!!
        waitUntil { replies.adapter?.itemCount == 10 }
        assertTrue(thread.findViewById<View>(R.id.fr_top)!!.shownTexts().contains("经济回暖，老百姓的日子更有盼头了。"))
        thread.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.pullToLoadMore()
        // The first page of replies holds 10, and the next page adds 2, making 12.
        waitUntil { replies.adapter?.itemCount == 12 }

        thread.findViewById<View>(R.id.input)!!.performClick()
        send("我也这么认为")
        // A sent reply is expected at the top of the reply list.
        waitUntil { replies.contents().firstOrNull() == "我也这么认为" }

        replies.row("第11条回复：说得对。").performLongClick()
        replies.row("第11条回复：说得对。").findViewById<View>(R.id.tv_complain)!!.performClick()
        // The complain action routes to the feedback page; the row is long-pressed again before
        // the shield action.
        assertEquals("/center/userFeedBack", navigations.last().simpleUrl)
        replies.row("第11条回复：说得对。").performLongClick()
        replies.row("第11条回复：说得对。").findViewById<View>(R.id.tv_shield)!!.performClick()
        // Shielding needs the confirmation. Afterwards no reply by that user name remains in the
        // data, and the server has seen a relation save.
        confirm()
        waitUntil { (replies.adapter as CommentAdapter).data.none { it.userName == "王五" } }
        assertTrue(MediaServer.get().hits("POST /api/user/relation/save") > 0)
    }
}
