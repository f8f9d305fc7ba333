/*
 * Fragment holding only an empty handler for UnReadMessageEvent.
 */
package com.telriria.cilicili.page.mine.center.notification

import androidx.fragment.app.Fragment
import com.telriria.cilicili.core.event.UnReadMessageEvent

class PraiseNotificationFragment : Fragment() {

  fun onPushMessageUpdate(event: UnReadMessageEvent) {
  }
}
