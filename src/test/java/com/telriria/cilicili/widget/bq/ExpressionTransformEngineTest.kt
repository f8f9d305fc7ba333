/*
 * Robolectric tests that drive ExpressionTransformEngine on a real EditText and read its recent
 * list back from ExpressionCache.
 */
package com.telriria.cilicili.widget.bq

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpressionTransformEngineTest {

  @Test
  fun inputGoesAtTheCursorOrOverASelectionAndDeleteIsABackspace() {
    val editText = EditText(RuntimeEnvironment.getApplication())
    editText.setText("abcd")
    editText.setSelection(1)
    ExpressionTransformEngine.input(editText, "[s]")
    // Text is now a[s]bcd; the reversed range 6..2 selects s]bc, which x replaces before the
    // backspace removes x.
    editText.setSelection(6, 2)
    ExpressionTransformEngine.input(editText, "x")
    ExpressionTransformEngine.delete(editText)
    assertEquals("a[d", "${editText.text}")
  }

  @Test
  fun recentListMovesARepeatToTheFrontAndDropsTheOldest() {
    for (i in 0..7) {
      ExpressionTransformEngine.addRecentExpression("e$i")
    }
    // A fresh String equal to e3 checks that repeats match by value; with eight kept, e0 drops
    // out.
    ExpressionTransformEngine.addRecentExpression(StringBuilder("e").append(3).toString())
    ExpressionTransformEngine.addRecentExpression("new")
    assertEquals(listOf("new", "e3", "e7", "e6", "e5", "e4", "e2", "e1"),
        ExpressionCache.recentExpression.toList())
  }
}
