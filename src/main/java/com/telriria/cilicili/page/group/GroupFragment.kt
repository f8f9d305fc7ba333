/*
 * Fragment holding only an empty handler for PublishEvent.
 */
package com.telriria.cilicili.page.group

import androidx.fragment.app.Fragment
import com.telriria.cilicili.page.group.response.PublishEvent

class GroupFragment : Fragment() {

  fun onPublishEvent(event: PublishEvent) {
  }
}
