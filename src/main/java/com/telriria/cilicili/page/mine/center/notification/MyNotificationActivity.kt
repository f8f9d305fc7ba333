/*
 * Activity holding only an empty unread-message handler.
 */
package com.telriria.cilicili.page.mine.center.notification

import androidx.appcompat.app.AppCompatActivity
import com.telriria.cilicili.core.event.UnReadMessageEvent

class MyNotificationActivity : AppCompatActivity() {

  fun onUnreadMessage(event: UnReadMessageEvent) {
  }
}
