/*
 * Helpers shared by the Robolectric checks: start the stub server at the app's base URL, find the
 * page the home screen shows, and poll until a condition holds.
 */
package com.telriria.cilicili

import android.os.Looper
import com.telriria.cilicili.base.BaseFragment
import com.telriria.cilicili.page.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.time.Duration

fun startServer() {
  ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))
}

/** The page that the home screen shows, once there is one. */
fun navPage(activity: MainActivity) = activity.supportFragmentManager.fragments[0]
    .childFragmentManager.fragments.firstOrNull() as BaseFragment?

fun waitUntil(condition: () -> Boolean) {
  // Runs up to 1000 rounds, each idling the main looper for 10 ms and then sleeping 10 ms so that
  // io threads progress. That is about 20 s before the wait fails.
  repeat(1000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    if (condition()) {
      return
    }
    Thread.sleep(10)
  }
  throw AssertionError("timed out")
}
