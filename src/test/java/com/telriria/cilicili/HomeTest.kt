/*
 * Robolectric checks of the launch path, where MainActivity shows HomeFragment and its child page
 * fetches the nav list from the stub ApiServer. launch swaps the io scheduler for a TestScheduler
 * so the spinner can be seen while the request waits, then releases the request and waits for the
 * spinner to hide. The second check registers and unregisters each indexed subscriber class, then
 * confirms that a network change replaces the page.
 */
package com.telriria.cilicili

import android.view.View
import com.telriria.cilicili.page.MainActivity
import com.telriria.cilicili.page.home.BehaviorGameFragment
import com.telriria.cilicili.receiver.NetworkChangedEvent
import com.telriria.dianjing.core.event.index
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {

  private lateinit var mActivity: MainActivity

  private fun navFragment() = navPage(mActivity) as BehaviorGameFragment?

  private fun launch(): BehaviorGameFragment {
    val io = TestScheduler()
    // While this handler is set, io work only queues, so the page sits in its loading state.
    RxJavaPlugins.setIoSchedulerHandler { io }
    mActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { navFragment() != null }
    val progressBar = navFragment()!!.mProgressBar
    // The spinner is visible here because the request has not run yet.
    assertEquals(View.VISIBLE, progressBar.visibility)
    // Runs the queued subscription, so only now does the request reach the server.
    io.triggerActions()
    // The reset puts real io threads back for later requests, such as the reload in the second
    // check.
    RxJavaPlugins.reset()
    waitUntil { progressBar.visibility == View.GONE }
    return navFragment()!!
  }

  @Test
  fun launcherLoadsTheHomeNavListWithProgress() {
    startServer()
    launch()
    assertEquals(listOf("/nav/all?type=home"), ApiServer.requests)
    ApiServer.stop()
    // With the server stopped, the same launch ends in a connection error that HttpCallback shows
    // as a toast.
    launch()
    assertEquals("Failed to connect to /127.0.0.1:18080", ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun indexedClassesRegisterAndNetworkChangeReloadsTheNavList() {
    val table = index::class.java.getDeclaredField("SUBSCRIBER_INDEX")
    table.isAccessible = true
    for (type in (table.get(null) as Map<*, *>).keys.map { it as Class<*> }) {
      // BaseFragment is abstract, so it cannot be constructed here.
      if (type.simpleName != "BaseFragment") {
        val subscriber = type.getDeclaredConstructor().newInstance()
        EventBus.getDefault().register(subscriber)
        EventBus.getDefault().unregister(subscriber)
      }
    }
    startServer()
    val shown = launch()
    EventBus.getDefault().post(NetworkChangedEvent())
    // The reload builds a new fragment, so the check compares identity.
    waitUntil { navFragment() !== shown }
  }
}
