/* Stand-in for the image viewer library's loader, which the viewer hands each image to show. */
package cn.com.open.mooc.component.imageviewe.ImageLoader

import com.github.chrisbanes.photoview.PhotoView

interface ImageLoader {

  fun display(photoView: PhotoView, resId: Int)

  fun display(photoView: PhotoView, location: String?)
}
