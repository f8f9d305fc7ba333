/*
 * Fragment holding only an empty handler for ReSetNavHome.
 */
package com.telriria.cilicili.page.video

import androidx.fragment.app.Fragment
import com.telriria.cilicili.core.event.ReSetNavHome

class VideoFragment : Fragment() {

  fun resetNav(event: ReSetNavHome) {
  }
}
