/*
 * Rx helper whose schedulers() transformer subscribes on the io pool and delivers on Android's
 * main thread, for use with compose().
 */
package com.telriria.library.util

import android.app.Activity
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {

  fun <T> schedulers(activity: Activity): ObservableTransformer<T, T> {
    return ObservableTransformer {
      it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
  }
}
