/*
 * Fragment base for pages with a loading spinner. It inflates the subclass layout, lays a hidden
 * ProgressBar centred over it, and then passes the view to initView. The fragment is on the
 * default bus from onCreate to onDestroy, and a network change makes the subclass run onReload.
 */
package com.telriria.cilicili.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.telriria.cilicili.receiver.NetworkChangedEvent
import org.greenrobot.eventbus.EventBus

/** Adds a progress view to contentViewId() and is on the EventBus while it lives. */
abstract class BaseFragment : Fragment() {

  /**
   * Set in onCreateView, so reading it before the view exists throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mProgressBar: ProgressBar

  abstract fun contentViewId(): Int

  abstract fun initView(savedInstanceState: Bundle?, view: View)

  abstract fun onReload()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventBus.getDefault().register(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    // The cast needs a ViewGroup root, and the FrameLayout params below centre the spinner only in
    // a FrameLayout root.
    val view = inflater.inflate(contentViewId(), container, false) as ViewGroup
    mProgressBar = ProgressBar(inflater.context)
    view.addView(mProgressBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
    // The spinner starts hidden, and setShowProgress is the only switch for it.
    setShowProgress(false)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView(savedInstanceState, view)
  }

  override fun onDestroy() {
    // This pairs with the register in onCreate, and without it the bus would keep delivering to a
    // destroyed fragment.
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  fun setShowProgress(show: Boolean) {
    mProgressBar.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Posting a NetworkChangedEvent on the default bus reaches this method, and it reloads whatever
   * state the page is in.
   */
  fun onNetworkChanged(event: NetworkChangedEvent) {
    onReload()
  }
}
