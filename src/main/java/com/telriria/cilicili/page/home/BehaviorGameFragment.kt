/*
 * Fragment that injects a BehaviorService and loads the "home" category navigation as soon as its
 * view is set up, showing a progress indicator while the request runs. The request is threaded
 * through an RxUtils transformer bound to the host activity. An HttpCallback shows the progress
 * indicator on start and hides it on success or error.
 */
package com.telriria.cilicili.page.home

import android.os.Bundle
import android.view.View
import com.telriria.cilicili.App
import com.telriria.cilicili.R
import com.telriria.cilicili.base.BaseBindingFragment
import com.telriria.cilicili.core.api.HttpCallback
import com.telriria.cilicili.core.api.service.BehaviorService
import com.telriria.cilicili.databinding.FragmentBehaviorGameBinding
import com.telriria.cilicili.repository.model.category.CategoryNav
import com.telriria.library.util.RxUtils
import javax.inject.Inject

class BehaviorGameFragment : BaseBindingFragment<FragmentBehaviorGameBinding>() {

  @Inject
  lateinit var mWatchBehaviorService: BehaviorService

  override fun contentViewId(): Int {
    return R.layout.fragment_behavior_game
  }

  override fun initView(savedInstanceState: Bundle?, view: View) {
    (requireActivity().application as App).component.inject(this)
    loadData()
  }

  override fun onReload() {
  }

  private fun loadData() {
    mWatchBehaviorService.navAll("home")
        .compose(RxUtils.schedulers(requireActivity()))
        .subscribe(object : HttpCallback<List<CategoryNav>>(requireActivity()) {
          // Progress is turned on when the subscription starts, after the base callback's own
          // start handling.
          override fun onStart() {
            super.onStart()
            setShowProgress(true)
          }

          override fun onSuccess(t: List<CategoryNav>?, msg: String?) {
            setShowProgress(false)
          }

          // The base class handles the error first, then the progress indicator is hidden so it
          // does not stay up after a failure.
          override fun onError(e: Throwable) {
            super.onError(e)
            setShowProgress(false)
          }
        })
  }

  companion object {

    /**
     * Creates the fragment with no arguments.
     */
    @JvmStatic
    fun newInstance(): BehaviorGameFragment {
      return BehaviorGameFragment()
    }
  }
}
