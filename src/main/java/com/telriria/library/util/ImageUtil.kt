package com.telriria.library.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import java.io.File

object ImageUtil {

  /** Downloads url to Glide's disk cache; the listener gets the file on the main thread. */
  fun loadImage(context: Context, url: String, listener: RequestListener<File>) {
    Glide.with(context).downloadOnly().load(url).listener(listener).preload()
  }

  fun loadImage(context: Context, imageView: ImageView, resId: Int) {
    Glide.with(context).load(resId).into(imageView)
  }

  fun loadImage(context: Context, imageView: ImageView, url: String?) {
    Glide.with(context).load(url).into(imageView)
  }
}
