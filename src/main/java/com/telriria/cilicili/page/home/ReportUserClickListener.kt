/*
 * Click handler that opens ReportUserActivity with the article id and the value 2, then closes the
 * bottom sheet. The clicked position is stored but not passed on.
 */
package com.telriria.cilicili.page.home

import android.view.View
import com.telriria.cilicili.page.mine.report.ReportUserActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReportUserClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: ArticleDetailActivity,
    private val position: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    ReportUserActivity.startActivity(activity, activity.mArticleId, 2)
    dialog.dismiss()
  }
}
