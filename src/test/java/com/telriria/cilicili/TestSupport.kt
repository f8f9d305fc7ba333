package com.telriria.cilicili

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.time.Duration

fun startServer() {
  ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))
}

fun waitUntil(condition: () -> Boolean) {
  repeat(1000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    if (condition()) {
      return
    }
    Thread.sleep(10)
  }
  throw AssertionError("timed out")
}
