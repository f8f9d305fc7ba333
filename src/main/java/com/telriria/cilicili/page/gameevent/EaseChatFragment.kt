/*
 * Fragment holding only an empty handler for LoginStatusChangedEvent.
 */
package com.telriria.cilicili.page.gameevent

import androidx.fragment.app.Fragment
import com.telriria.cilicili.core.event.LoginStatusChangedEvent

class EaseChatFragment : Fragment() {

  fun messageEventBus(event: LoginStatusChangedEvent) {
  }
}
