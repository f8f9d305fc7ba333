/*
 * Shows one article in a JavaScript-enabled WebView with its comments listed underneath, and lets
 * the reader comment, reply, copy or report. loadData zips the detail and comment requests into
 * one response. showArticle fills the title, subtitle, page and comment views from that response.
 * A successful reply and a login change both call loadData again. mReplyComment, mCommentEt and
 * mCommentDialog carry the reply target and the open input from showCommentDialog to replyComment.
 * DianJing is the object the page's scripts call to load and show images.
 */
package com.telriria.cilicili.page.home

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.telriria.cilicili.App
import com.telriria.cilicili.R
import com.telriria.cilicili.core.api.ArticleDetailResponse
import com.telriria.cilicili.core.api.CommentResponse
import com.telriria.cilicili.core.api.HttpCallback
import com.telriria.cilicili.core.event.LoginStatusChangedEvent
import com.telriria.library.util.RxUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class ArticleDetailActivity : AppCompatActivity() {

  /**
   * Lazy, so App.component is read only on first use, after App.onCreate has built it.
   */
  private val mArticleService by lazy { (application as App).component.articleService() }
  /**
   * Stays 0 when the intent has no articleId extra, and every request here sends this value.
   */
  var mArticleId = 0
  /**
   * Holds the comments in display order, and each comment's index here is the position that the
   * sheet listeners receive.
   */
  val mCommentList = ArrayList<CommentResponse.Comment>()
  var mReplyPosition = -1
  /**
   * The comment being replied to, or null for a top-level comment, and replyComment sends its id
   * as parentId, or 0 when null.
   */
  var mReplyComment: CommentResponse.Comment? = null
  /**
   * Set by showCommentDialog, so replyComment reads the latest input and can close the latest
   * dialog.
   */
  var mCommentEt: EditText? = null
  private var mCommentDialog: Dialog? = null
  private lateinit var mWebView: WebView
  /**
   * Read from assets once, on the first showArticle, and its {content} placeholder takes the
   * article body.
   */
  private val mTemplate by lazy { assets.open("article.html").bufferedReader().use { it.readText() } }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_article_detail)
    mArticleId = intent.getIntExtra("articleId", 0)
    mWebView = findViewById<WebView>(R.id.web_view)!!
    // The page template calls DianJing from script, so the bridge needs JavaScript on and exposed
    // under exactly that name.
    mWebView.settings.javaScriptEnabled = true
    mWebView.addJavascriptInterface(DianJing(mWebView), "DianJing")
    findViewById<View>(R.id.comment_tv)!!.setOnClickListener {
      // The bottom comment control always starts a top-level comment, so any earlier reply target
      // is cleared first.
      mReplyComment = null
      showCommentDialog(null)
    }
    // Stays registered until onDestroy, so a login change reloads this article.
    EventBus.getDefault().register(this)
    loadData()
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  fun onLoginStatusChange(event: LoginStatusChangedEvent) {
    loadData()
  }

  private fun loadData() {
    // Both requests run together, and ArticleDetailMerger combines them into one BaseResponse. An
    // error from either request ends the zip and reaches HttpCallback.onError as a toast.
    Observable.zip(mArticleService.articleDetail(mArticleId),
        mArticleService.commentList(mArticleId), ArticleDetailMerger)
        .compose(RxUtils.schedulers(this))
        .subscribe(object : HttpCallback<ArticleDetailResponse>(this) {
          override fun onSuccess(t: ArticleDetailResponse?, msg: String?) {
            showArticle(t!!)
          }
        })
  }

  private fun showArticle(article: ArticleDetailResponse) {
    // Shows the article title in the screen's title.
    title = article.title
    // Using the API base URL as the page base makes relative URLs in the content resolve against
    // the server. A null body becomes an empty string.
    mWebView.loadDataWithBaseURL(getString(R.string.api_base_url),
        mTemplate.replace("{content}", article.content ?: ""), "text/html", "utf-8", null)
    // comment_number formats commentNumber, and 2 gives "2 comments" in the tests.
    supportActionBar?.subtitle = getString(R.string.comment_number, article.commentNumber)
    // Clearing before refilling keeps a reload from doubling the list.
    mCommentList.clear()
    mCommentList.addAll(article.commentList ?: emptyList())
    // Comments follow the article and the comment control.
    val commentLayout = findViewById<LinearLayout>(R.id.comment_layout)!!
    // Removes the previous load's comment views and keeps the first two children, so with 5
    // children removeViews(2, 3) leaves 2.
    commentLayout.removeViews(2, commentLayout.childCount - 2)
    // position is captured separately for each view, so a long press opens the sheet for that
    // comment.
    for ((position, comment) in mCommentList.withIndex()) {
      val commentTv = TextView(this)
      commentTv.text = getString(R.string.comment_item, comment.fullName, comment.content)
      commentTv.setOnLongClickListener {
        showCommentSheet(position)
        true
      }
      commentLayout.addView(commentTv)
    }
  }

  /**
   * Builds a bottom sheet whose entries are, in order, copy, reply, report and cancel. Each
   * listener gets the dialog and the comment position. The tests tap the entries by index 0 to 3.
   */
  private fun showCommentSheet(position: Int) {
    val dialog = BottomSheetDialog(this)
    val sheet = LinearLayout(this)
    sheet.orientation = LinearLayout.VERTICAL
    for ((text, listener) in listOf(R.string.copy to CopyCommentClickListener(dialog, this, position),
        R.string.reply to ReplyCommentClickListener(dialog, this, position),
        R.string.report to ReportUserClickListener(dialog, this, position),
        R.string.cancel to DismissClickListener(dialog))) {
      val entryTv = TextView(this)
      entryTv.setText(text)
      entryTv.setOnClickListener(listener)
      sheet.addView(entryTv)
    }
    dialog.setContentView(sheet)
    dialog.show()
  }

  /**
   * A null name gives the plain write_comment hint, and otherwise reply_hint with the name, such
   * as "Reply to Ann".
   */
  fun showCommentDialog(name: String?) {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.input_bar)
    val publishTv = dialog.findViewById<TextView>(R.id.send_tv)!!
    val commentEt = dialog.findViewById<EditText>(R.id.input_et)!!
    commentEt.hint =
      if (name == null) getString(R.string.write_comment) else getString(R.string.reply_hint, name)
    // Recolours the send control as the text changes, and the tests expect colour color_ffd100
    // once text is entered.
    commentEt.addTextChangedListener(ReplyTextColorWatcher(publishTv, this))
    // In the tests, the IME Done action sends the reply just as a tap on the send control does.
    commentEt.setOnEditorActionListener(ReplyEditorActionListener(publishTv, this))
    // Reads mReplyComment at tap time, so the target chosen before the dialog opened decides
    // parentId.
    publishTv.setOnClickListener { replyComment(mReplyComment?.id ?: 0, mArticleId) }
    // Opens the soft keyboard once the dialog is showing.
    dialog.setOnShowListener(ShowKeyboardOnShowListener(this))
    // These fields let replyComment read the current text and close the current dialog.
    mCommentEt = commentEt
    mCommentDialog = dialog
    dialog.show()
  }

  fun replyComment(parentId: Int, articleId: Int) {
    // Sends whatever the input holds. The server rejects an empty comment, and HttpCallback shows
    // its msg as a toast.
    mArticleService.replyComment(parentId, articleId, mCommentEt?.text.toString())
        .compose(RxUtils.schedulers(this))
        .subscribe(object : HttpCallback<Any>(this) {
          override fun onSuccess(t: Any?, msg: String?) {
            // On success the dialog closes, the target resets, and a full reload brings the new
            // comment back from the server.
            mCommentDialog?.dismiss()
            mReplyComment = null
            loadData()
          }
        })
  }

  fun showKeyboard(view: View) {
    // Focus comes first because the input method serves the focused view.
    view.requestFocus()
    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
  }

  /**
   * JavascriptInterface methods run on a WebView background thread, so each method posts its work
   * to the view's thread through a runnable that receives this bridge.
   */
  class DianJing(val webView: WebView) {

    val mGson = Gson()

    @JavascriptInterface
    fun loadImage(url: String) {
      // The tests expect a later javascript:onImageLoadSuccess( call for a served image and
      // javascript:onImageLoadFailed( for one the server lacks.
      webView.post(LoadImageRunnable(this, url))
    }

    /**
     * json is a JSON array of image URLs and position selects one of them. With two URLs and
     * position 1, the second URL is fetched.
     */
    @JavascriptInterface
    fun showImages(json: String, position: Int) {
      webView.post(ShowImageRunnable(this, json, position))
    }
  }
}
