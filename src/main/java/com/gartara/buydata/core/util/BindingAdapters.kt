package com.gartara.buydata.core.util

import android.widget.ImageView
import app.navigation.loadCircleImage

// Loads the image at url into the view, cropped to a circle.
fun imageUrlCircular(view: ImageView, url: String?) {
    view.loadCircleImage(url)
}
