/*
 * Runnable that parses a JSON array of image URLs with the activity's Gson and opens a full-screen
 * image viewer at the given position. For example, ["a","b"] with position 1 opens on "b". Both
 * loader overloads, by resource id and by location string, hand the PhotoView to ImageUtil using
 * the WebView's context.
 */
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
  private val dianJing: ArticleDetailActivity.DianJing,
  private val imageListJson: String,
  private val position: Int,
) : Runnable {
  override fun run() {
    // A TypeToken is needed because generic type arguments are erased at runtime. Malformed JSON
    // makes Gson throw a JsonSyntaxException.
    val listType = object : TypeToken<ArrayList<String>>() {
    }.type
    val urlList: ArrayList<String> = dianJing.mGson.fromJson(imageListJson, listType)
    ImageViewer.Builder<String>(dianJing.webView.context, urlList)
        .setImageLoader(object : ImageLoader {
          override fun display(photoView: PhotoView, resId: Int) {
            ImageUtil.loadImage(dianJing.webView.context, photoView, resId)
          }

          override fun display(photoView: PhotoView, location: String?) {
            ImageUtil.loadImage(dianJing.webView.context, photoView, location)
          }
        })
        .setStartPosition(position)
        .show()
  }

}
