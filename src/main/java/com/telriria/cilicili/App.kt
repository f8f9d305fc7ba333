/*
 * Application start-up installs the process-wide default EventBus with the generated subscriber
 * index. It then builds the Dagger component, taking the API base URL from a string resource, so
 * screens can read component only after this runs.
 */
package com.telriria.cilicili

import android.app.Application
import com.telriria.dianjing.core.event.index
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

class App : Application() {

  lateinit var component: AppComponent

  override fun onCreate() {
    super.onCreate()
    try {
      EventBus.builder().addIndex(index()).installDefaultEventBus()
    } catch (e: EventBusException) {
      // Installed by an earlier Application in this process.
    }
    component = DaggerAppComponent.builder()
        .apiModule(ApiModule(getString(R.string.api_base_url)))
        .build()
  }
}
