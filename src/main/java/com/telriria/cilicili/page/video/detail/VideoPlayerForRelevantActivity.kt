/*
 * Player activity shell. It declares handlers for article changes, play-list events, play-list
 * updates and login changes. Each body is empty, so receiving any of these events does nothing
 * here.
 */
package com.telriria.cilicili.page.video.detail

import androidx.appcompat.app.AppCompatActivity
import com.telriria.cilicili.core.event.ArticleChangedEvent
import com.telriria.cilicili.core.event.LoginStatusChangedEvent
import com.telriria.cilicili.core.event.VideoPlayListEvent
import com.telriria.cilicili.core.event.VideoPlayListUpdateEvent

class VideoPlayerForRelevantActivity : AppCompatActivity() {

  fun onCommentEventUpdate(event: ArticleChangedEvent) {
  }

  fun onVideoPlayListEvent(event: VideoPlayListEvent) {
  }

  fun onVideoPlayListUpdateEvent(event: VideoPlayListUpdateEvent) {
  }

  fun onLoginStatusChanged(event: LoginStatusChangedEvent) {
  }
}
