package com.telriria.cilicili.page.home

import cn.com.open.mooc.component.imageviewe.ImageLoader.ImageLoader
import cn.com.open.mooc.component.imageviewe.ImageViewer
import com.telriria.library.util.ImageUtil
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.reflect.TypeToken

/**
 * 显示多张大图
 */
internal class ShowImageRunnable(
  private val jing: ArticleDetailActivity.DianJing,
  private val imageListJson: String,
  private val position: Int,
) : Runnable {
  override fun run() {
    // The anonymous subclass keeps the full ArrayList<String> type, so Gson builds a list of
    // strings.
    val turnsType = object : TypeToken<ArrayList<String>>() {
    }.type
    // imageListJson is expected to be a JSON array of URL strings.
    val urlList: ArrayList<String> = jing.mGson.fromJson<ArrayList<String>>(imageListJson, turnsType)
    ImageViewer.Builder<String>(jing.webView.context, urlList)
        .setImageLoader(object : ImageLoader {
          override fun display(photoView: PhotoView, resId: Int) {
            val context = jing.webView.context
            ImageUtil.loadImage(context, photoView, resId)
          }

          override fun display(photoView: PhotoView, location: String?) {
            val context = jing.webView.context
            ImageUtil.loadImage(context, photoView, location)
          }
        })
        .setStartPosition(position)
        .show()
  }

}
