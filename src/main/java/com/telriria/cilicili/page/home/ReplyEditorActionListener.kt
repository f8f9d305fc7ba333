/*
 * Editor listener that sends a reply when the keyboard's Done action fires. It uses the selected
 * reply comment's id, or 0 when no comment is selected, together with the activity's article id.
 */
package com.telriria.cilicili.page.home

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class ReplyEditorActionListener(private val publishTv: TextView,
                                private val activity: ArticleDetailActivity) :
    TextView.OnEditorActionListener {
  override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.replyComment(activity.mReplyComment?.id ?: 0, activity.mArticleId)
    }
    // Returning false leaves the event unconsumed, so the editor's default handling of the action
    // still runs.
    return false
  }
}
