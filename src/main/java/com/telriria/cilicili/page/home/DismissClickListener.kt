/*
 * Click handler that closes the given bottom sheet dialog whatever view was clicked.
 */
package com.telriria.cilicili.page.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissClickListener(
  private val dialog: BottomSheetDialog,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    dialog.dismiss()
  }
}
