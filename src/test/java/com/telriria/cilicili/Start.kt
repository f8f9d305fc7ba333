/*
 * Waits until the home page's spinner is no longer shown. It then walks the window's view tree and
 * prints one line per visible view, indented two spaces per level, with the text of each TextView.
 */
package com.telriria.cilicili

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telriria.cilicili.page.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: runs the launcher with the stub API server and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class Start {

  @Test
  fun start() {
    startServer()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The safe calls let the wait continue while no page exists yet.
    waitUntil { navPage(activity)?.mProgressBar?.isShown == false }
    print(activity.window.decorView, "")
  }

  private fun print(view: View, indent: String) {
    // Skips a hidden view along with its whole subtree, since no child of it can be shown.
    if (!view.isShown) {
      return
    }
    println(indent + view.javaClass.simpleName + if (view is TextView) ": ${view.text}" else "")
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        print(view.getChildAt(i), "$indent  ")
      }
    }
  }
}
