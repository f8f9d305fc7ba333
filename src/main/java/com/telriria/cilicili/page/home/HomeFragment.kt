/*
 * Home screen shell whose child area holds one BehaviorGameFragment. A new instance replaces it on
 * first creation, on a network change through BaseFragment, and on a ReSetNavHome event. The new
 * page then loads the nav list again.
 */
package com.telriria.cilicili.page.home

import android.os.Bundle
import android.view.View
import com.telriria.cilicili.R
import com.telriria.cilicili.base.BaseFragment
import com.telriria.cilicili.core.event.ReSetNavHome
import com.telriria.cilicili.core.event.RecommendEvent

class HomeFragment : BaseFragment() {

  override fun contentViewId(): Int {
    return R.layout.fragment_home
  }

  override fun initView(savedInstanceState: Bundle?, view: View) {
    // On restore the child fragment manager brings back the previous page, so nothing is replaced.
    if (savedInstanceState == null) {
      onReload()
    }
  }

  /** Shows a new nav list page, which loads the nav list again. */
  override fun onReload() {
    childFragmentManager.beginTransaction()
        .replace(R.id.home_container, BehaviorGameFragment.newInstance())
        .commit()
  }

  fun resetNav(event: ReSetNavHome) {
    onReload()
  }

  fun jumpOtherPager(event: RecommendEvent) {
  }
}
