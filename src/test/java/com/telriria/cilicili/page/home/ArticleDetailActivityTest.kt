/*
 * Robolectric checks of ArticleDetailActivity against the stub ApiServer, which serves article 1
 * with comments by Ann and Bob and fails article 9. open launches the activity for an id and waits
 * for comments or a given condition. comment maps a position to its view. tapSheet long-presses a
 * comment, taps a sheet entry by index (0 copy, 1 reply, 2 report, 3 cancel) and checks that the
 * sheet closed.
 */
package com.telriria.cilicili.page.home

import android.content.ClipboardManager
import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import com.telriria.cilicili.R
import com.telriria.cilicili.core.event.LoginStatusChangedEvent
import com.telriria.cilicili.page.mine.report.ReportUserActivity
import com.telriria.cilicili.startServer
import com.telriria.cilicili.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {

  private lateinit var mActivity: ArticleDetailActivity

  /**
   * The default wait ends when comments arrive, and callers that expect an error pass their own
   * condition.
   */
  private fun open(articleId: Int, shown: () -> Boolean = { mActivity.mCommentList.isNotEmpty() }) {
    startServer()
    val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
    mActivity = Robolectric.buildActivity(ArticleDetailActivity::class.java,
        intent.putExtra("articleId", articleId)).setup().get()
    waitUntil(shown)
  }

  private fun comment(position: Int) =
    mActivity.findViewById<ViewGroup>(R.id.comment_layout)!!.getChildAt(position + 2) as TextView

  private fun tapSheet(position: Int, entry: Int) {
    comment(position).performLongClick()
    val sheet = getLatestDialog()
    // design_bottom_sheet is the Material sheet container, and its first child is the entry list
    // built by showCommentSheet.
    val entries = sheet.findViewById<ViewGroup>(R.id.design_bottom_sheet)!!.getChildAt(0)
    (entries as ViewGroup).getChildAt(entry).performClick()
    // Every entry, cancel included, must dismiss the sheet.
    assertFalse(sheet.isShowing)
  }

  @Test
  fun showsTheArticleAndItsCommentsOrTheError() {
    open(1)
    assertEquals("Spring finals preview", mActivity.title)
    val page = shadowOf(mActivity.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
    assertTrue(page.contains("DianJing.loadImage") && page.contains("<p>Two teams meet"))
    assertEquals("Bob: Same here.", "${comment(1).text}")
    assertEquals("2 comments", mActivity.supportActionBar!!.subtitle)
    // Article 9 fails, so the wait is for the error toast rather than for comments.
    open(9) { getTextOfLatestToast() == "article not found" }
  }

  @Test
  fun sheetCopiesAndCancels() {
    open(1)
    tapSheet(1, 0)
    val clip = mActivity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
    // Copying Bob's entry puts only the comment text on the clipboard, without the name.
    assertEquals("Same here.", clip.getItemAt(0).text)
    // Cancel only dismisses, so the check inside tapSheet is the whole assertion.
    tapSheet(0, 3)
  }

  @Test
  fun replyPostsWithItsTargetAndReloads() {
    open(1)
    tapSheet(0, 1)
    val commentEt = mActivity.mCommentEt!!
    assertEquals("Reply to Ann", commentEt.hint)
    val inputMethodManager = mActivity.getSystemService(InputMethodManager::class.java)
    // The keyboard opens from the dialog's show listener, which can run a looper turn later.
    waitUntil { shadowOf(inputMethodManager).isSoftInputVisible }
    commentEt.setText("GoodLuck")
    val publishTv = getLatestDialog().findViewById<TextView>(R.id.send_tv)!!
    assertEquals(mActivity.getColor(R.color.color_ffd100), publishTv.currentTextColor)
    // The Done action sends the reply without any click.
    commentEt.onEditorAction(EditorInfo.IME_ACTION_DONE)
    // The reload after the reply brings back a third comment.
    waitUntil { mActivity.mCommentList.size == 3 }
    assertEquals("Me: GoodLuck", "${comment(2).text}")
    // parentId 1 is the id of Ann's comment, which shows that the reply target reached the
    // request.
    assertTrue(ApiServer.requests.contains("/comment/reply parentId=1&articleId=1&content=GoodLuck"))
    assertFalse(getLatestDialog().isShowing)
    // Sends a top-level comment with empty text, which the server rejects with the message that
    // HttpCallback toasts.
    mActivity.findViewById<TextView>(R.id.comment_tv)!!.performClick()
    getLatestDialog().findViewById<TextView>(R.id.send_tv)!!.performClick()
    waitUntil { getTextOfLatestToast() == "The comment is empty" }
  }

  @Test
  fun pageImagesLoadThroughTheAppAndOpenInTheViewer() {
    open(1)
    val webView = shadowOf(mActivity.findViewById<WebView>(R.id.web_view))
    // Calls the bridge directly, as the page's script would.
    val jing = webView.getJavascriptInterface("DianJing") as ArticleDetailActivity.DianJing
    val images = mActivity.getString(R.string.api_base_url) + "img/"
    jing.loadImage(images + "1.png")
    waitUntil { webView.lastLoadedUrl?.startsWith("javascript:onImageLoadSuccess(") == true }
    jing.loadImage(images + "9.png")
    waitUntil { webView.lastLoadedUrl.startsWith("javascript:onImageLoadFailed(") }
    // Position 1 picks the ?b URL, so the viewer's request for it proves which image opened.
    jing.showImages("[\"${images}1.png?a\",\"${images}1.png?b\"]", 1)
    waitUntil { ApiServer.requests.contains("/img/1.png?b") }
  }

  @Test
  fun reportSendsTheReasonWithIdAndType() {
    open(1)
    tapSheet(0, 2)
    // The report entry starts ReportUserActivity with the id and type extras.
    val intent = shadowOf(mActivity).nextStartedActivity
    val report = Robolectric.buildActivity(ReportUserActivity::class.java, intent).setup().get()
    report.findViewById<TextView>(R.id.input_et)!!.text = "spam"
    report.findViewById<TextView>(R.id.send_tv)!!.performClick()
    waitUntil { report.isFinishing }
    // The stub records form fields as strings.
    assertEquals(listOf(mapOf("id" to "1", "type" to "2", "content" to "spam")), ApiServer.reports)
  }

  @Test
  fun loginChangeReloadsTheArticle() {
    open(1)
    // Any login change reloads, which shows up as a second article detail request.
    EventBus.getDefault().post(LoginStatusChangedEvent())
    waitUntil { ApiServer.requests.count { it.startsWith("/article/detail") } > 1 }
  }
}
