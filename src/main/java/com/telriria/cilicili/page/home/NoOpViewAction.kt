/*
 * Function object for a View that does nothing, for places that need a view action but have none
 * to run.
 */
package com.telriria.cilicili.page.home

import android.view.View

internal object NoOpViewAction : (View) -> Unit {
  override fun invoke(view: View) {
    // no-op
  }
}
