/*
 * Schedule fragment with handlers for match events and game category changes, and both bodies are
 * empty.
 */
package com.telriria.cilicili.page.gameevent

import androidx.fragment.app.Fragment
import com.telriria.cilicili.core.event.GameCategoryChangedEvent
import com.telriria.cilicili.page.gameevent.event.GameEventMatchEvent

class GameScheduleFragment : Fragment() {

  fun updateList(event: GameEventMatchEvent) {
  }

  fun onGameCategoryChanged(event: GameCategoryChangedEvent) {
  }
}
