/*
 * TextWatcher that changes the publish button's text color whenever the reply text changes. A
 * non-empty text uses the color_ffd100 resource and an empty text uses color_8e8e8e. Only
 * onTextChanged does anything.
 */
package com.telriria.cilicili.page.home

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telriria.cilicili.R

class ReplyTextColorWatcher(
    private val publishTv: TextView,
    private val activity: ArticleDetailActivity,
) : TextWatcher {
  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ) {
  }

  override fun onTextChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
    publishTv.setTextColor(ContextCompat.getColor(activity,
        if (s.isNotEmpty()) R.color.color_ffd100 else R.color.color_8e8e8e))
  }

  override fun afterTextChanged(s: Editable?) {

  }

}
