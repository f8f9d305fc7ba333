/*
 * Runnable that loads an image as a File through ImageUtil and reports the result back into the
 * activity's WebView by calling JavaScript functions. The URL and file path are passed through
 * jsString before they go into the script.
 */
package com.telriria.cilicili.page.home

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telriria.library.util.ImageUtil
import java.io.File

/**
 * 加载图片
 */
internal class LoadImageRunnable(
  private val dianJing: ArticleDetailActivity.DianJing,
  private val url: String,
) : Runnable {
  override fun run() {
    ImageUtil.loadImage(dianJing.webView.context, url, object : RequestListener<File> {
      override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?,
                                isFirstResource: Boolean): Boolean {
        // Returning false lets Glide go on with its normal failure handling after the page is
        // notified.
        dianJing.webView.loadUrl("javascript:onImageLoadFailed(${jsString(url)})")
        return false
      }

      override fun onResourceReady(resource: File?, model: Any?,
                                   target: Target<File>?,
                                   dataSource: DataSource?,
                                   isFirstResource: Boolean): Boolean {
        val absolutePath = resource!!.absolutePath
        dianJing.webView.loadUrl(
            "javascript:onImageLoadSuccess(${jsString(url)},${jsString("file:///$absolutePath")},0,0)")
        // Returning true tells Glide the listener has handled the resource, so the target's own
        // onResourceReady is not called.
        return true
      }
    })
  }

  private fun jsString(value: String): String {
    val sb = StringBuilder(value.length + 2).append('\'')
    for (c in value) {
      if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
        sb.append(c)
      } else {
        sb.append("\\u").append(Integer.toHexString(c.toInt() or 0x10000).substring(1))
      }
    }
    return sb.append('\'').toString()
  }
}
