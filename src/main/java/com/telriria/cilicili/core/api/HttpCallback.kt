/*
 * Rx observer that unwraps a BaseResponse. Code 1 passes data and msg to onSuccess. Any other code
 * becomes an Exception carrying msg, and that message, like a transport error's, shows as a short
 * toast on the given activity.
 */
package com.telriria.cilicili.core.api

import android.app.Activity
import android.widget.Toast
import com.telriria.cilicili.base.BaseResponse
import io.reactivex.observers.DisposableObserver

abstract class HttpCallback<T>(private val activity: Activity) :
    DisposableObserver<BaseResponse<T>>() {

  abstract fun onSuccess(t: T?, msg: String?)

  override fun onNext(response: BaseResponse<T>) {
    if (response.code == 1) {
      onSuccess(response.data, response.msg)
    } else {
      onError(Exception(response.msg))
    }
  }

  override fun onError(e: Throwable) {
    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
  }

  override fun onComplete() {
  }
}
