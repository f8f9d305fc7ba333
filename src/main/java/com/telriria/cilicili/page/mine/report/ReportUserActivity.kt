/*
 * Report screen built on the input_bar layout. Sending posts the typed reason with the id and type
 * extras and finishes once the server accepts. On a failure the screen stays open and HttpCallback
 * shows a toast. startActivity packs the two extras.
 */
package com.telriria.cilicili.page.mine.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.telriria.cilicili.App
import com.telriria.cilicili.R
import com.telriria.cilicili.core.api.HttpCallback
import com.telriria.library.util.RxUtils

class ReportUserActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.input_bar)
    val reasonEt = findViewById<EditText>(R.id.input_et)!!
    reasonEt.setHint(R.string.report_hint)
    findViewById<View>(R.id.send_tv)!!.setOnClickListener {
      (application as App).component.articleService()
          .report(intent.getIntExtra("id", 0), intent.getIntExtra("type", 0), "${reasonEt.text}")
          .compose(RxUtils.schedulers(this))
          .subscribe(object : HttpCallback<Any>(this) {
            override fun onSuccess(t: Any?, msg: String?) {
              finish()
            }
          })
    }
  }

  companion object {

    /**
     * In the tests, reporting the first comment of article 1 sends id 1 and type 2.
     */
    fun startActivity(context: Context, id: Int, type: Int) {
      context.startActivity(Intent(context, ReportUserActivity::class.java)
          .putExtra("id", id)
          .putExtra("type", type))
    }
  }
}
