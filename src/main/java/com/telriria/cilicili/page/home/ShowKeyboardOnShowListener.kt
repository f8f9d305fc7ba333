/*
 * When the dialog shows, posts a call that shows the keyboard for the comment input 25 ms later on
 * the calling thread's looper. mCommentEt must be set by then, or the !! throws.
 */
package com.telriria.cilicili.page.home

import android.content.DialogInterface
import android.os.Handler

internal class ShowKeyboardOnShowListener(private val activity: ArticleDetailActivity) :
    DialogInterface.OnShowListener {
  override fun onShow(di: DialogInterface?) {
    Handler().postDelayed({
      activity.showKeyboard(activity.mCommentEt!!)
    }, 25)
  }
}
