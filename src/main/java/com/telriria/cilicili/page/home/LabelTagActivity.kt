/*
 * Activity holding only an empty handler for ArticleChangedEvent.
 */
package com.telriria.cilicili.page.home

import androidx.appcompat.app.AppCompatActivity
import com.telriria.cilicili.core.event.ArticleChangedEvent

class LabelTagActivity : AppCompatActivity() {

  fun onArticleChanged(event: ArticleChangedEvent) {
  }
}
