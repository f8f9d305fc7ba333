/*
 * Click handler that records the chosen comment as the reply target on the activity, opens the
 * comment dialog with that comment's fullName, then closes the bottom sheet.
 */
package com.telriria.cilicili.page.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReplyCommentClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: ArticleDetailActivity,
    private val position: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // The position and comment are stored before the dialog opens, because the reply sent later
    // reads mReplyComment.
    activity.mReplyPosition = position
    activity.mReplyComment = activity.mCommentList[position]
    activity.showCommentDialog(activity.mCommentList[position].fullName)
    dialog.dismiss()
  }
}
