/* Stand-in for PhotoView, which the registries don't serve: an ImageView without zoom gestures. */
package com.github.chrisbanes.photoview

import android.content.Context
import android.widget.ImageView

class PhotoView(context: Context) : ImageView(context)
