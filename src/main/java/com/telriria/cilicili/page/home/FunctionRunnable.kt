/*
 * Adapts a Kotlin lambda to Runnable, ignoring whatever value it returns.
 */
package com.telriria.cilicili.page.home

internal class FunctionRunnable(private val function: () -> Any) : Runnable {
  override fun run() {
    function.invoke()
  }
}
