/*
 * Activity holding only an empty handler whose event type is String.
 */
package com.telriria.cilicili.page.task

import androidx.appcompat.app.AppCompatActivity

class TaskCenterActivity : AppCompatActivity() {

  fun onCancleLogin(event: String) {
  }
}
