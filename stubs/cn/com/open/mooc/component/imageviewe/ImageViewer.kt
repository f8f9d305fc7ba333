/* Stand-in for the image viewer library, which the registries don't serve: one image at a time. */
package cn.com.open.mooc.component.imageviewe

import android.app.Dialog
import android.content.Context
import cn.com.open.mooc.component.imageviewe.ImageLoader.ImageLoader
import com.github.chrisbanes.photoview.PhotoView

class ImageViewer {

  class Builder<T>(private val context: Context, private val list: List<T>) {

    private lateinit var imageLoader: ImageLoader
    private var startPosition = 0

    fun setImageLoader(imageLoader: ImageLoader) = apply { this.imageLoader = imageLoader }

    fun setStartPosition(startPosition: Int) = apply { this.startPosition = startPosition }

    fun show() {
      val photoView = PhotoView(context)
      val item = list[startPosition]
      if (item is Int) imageLoader.display(photoView, item) else imageLoader.display(photoView, "$item")
      val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
      dialog.setContentView(photoView)
      dialog.show()
    }
  }
}
