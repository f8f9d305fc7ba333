package com.telriria.cilicili.widget.bq

/** The recently used expressions, most recent first; empty slots are null. */
object ExpressionCache {

  @JvmStatic
  val recentExpression = arrayOfNulls<String>(8)
}
