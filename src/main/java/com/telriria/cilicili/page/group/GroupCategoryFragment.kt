/*
 * Fragment holding only an empty handler for ReSetGroupEvent.
 */
package com.telriria.cilicili.page.group

import androidx.fragment.app.Fragment
import com.telriria.cilicili.core.event.ReSetGroupEvent

class GroupCategoryFragment : Fragment() {

  fun resetData(event: ReSetGroupEvent) {
  }
}
