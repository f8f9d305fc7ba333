/*
 * Fragment holding only an empty handler for ArticleChangedEvent.
 */
package com.telriria.cilicili.page.video

import androidx.fragment.app.Fragment
import com.telriria.cilicili.core.event.ArticleChangedEvent

class VideoCategoryFragment : Fragment() {

  fun onCommentEventUpdate(event: ArticleChangedEvent) {
  }
}
