/*
 * Launcher activity whose content area holds HomeFragment. onCreate puts HomeFragment there on
 * first creation, and resetNav swaps in a fresh instance whenever it runs. The activity is on the
 * default bus from onCreate to onDestroy, so ReSetNav events can reach resetNav.
 */
package com.telriria.cilicili.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telriria.cilicili.core.event.ReSetNav
import com.telriria.cilicili.core.event.RecommendEvent
import com.telriria.cilicili.page.home.HomeFragment
import org.greenrobot.eventbus.EventBus

class MainActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventBus.getDefault().register(this)
    // On recreation the fragment manager restores the previous HomeFragment, so replacing it again
    // would throw away its state.
    if (savedInstanceState == null) {
      resetNav(ReSetNav())
    }
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  fun resetNav(event: ReSetNav) {
    supportFragmentManager.beginTransaction().replace(android.R.id.content, HomeFragment()).commit()
  }

  fun jumpOtherPager(event: RecommendEvent) {
  }

  fun onCancleLogin(event: String) {
  }
}
