/*
 * Activity with two empty handlers, one for DraftBoxEvent and one for TopticEvent.
 */
package com.telriria.cilicili.page.group

import androidx.appcompat.app.AppCompatActivity
import com.telriria.cilicili.core.event.DraftBoxEvent
import com.telriria.cilicili.page.group.response.TopticEvent

class PublishPostActivity : AppCompatActivity() {

  fun onDraftBoxEvent(event: DraftBoxEvent) {
  }

  fun onThemeClick(event: TopticEvent) {
  }
}
