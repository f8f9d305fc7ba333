/*
 * Envelope for each shown service reply, where HttpCallback treats code 1 as success.
 */
package com.telriria.cilicili.base

class BaseResponse<T> {
  var code: Int = 0
  var msg: String? = null
  var data: T? = null
}
