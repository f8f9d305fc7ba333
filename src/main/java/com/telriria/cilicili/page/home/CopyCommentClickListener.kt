/*
 * Click handler for a bottom-sheet action that copies the text of one comment from the activity's
 * list to the clipboard and then closes the sheet.
 */
package com.telriria.cilicili.page.home

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CopyCommentClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: ArticleDetailActivity,
    private val position: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text =
      activity.mCommentList[position].content ?: ""
    dialog.dismiss()
  }
}
