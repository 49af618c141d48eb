/*
 * Formats numbers and dates for display and loads remote images into image views.
 */
package session

import android.widget.ImageView

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mb.BillPaymentsDrawables

import com.gartara.driver.R

import com.bumptech.glide.request.RequestOptions

object UiFormatter {
    fun formatNumber(number: Int): String {
        // Always uses US grouping, so 1234567 becomes "1,234,567" whatever the device locale.
        return NumberFormat.getNumberInstance(java.util.Locale.US).format(number)
    }

    fun loadImage(imageView: ImageView, url: String) {
        // Shows R.drawable.placeholder while loading, and the bill payments placeholder if the
        // load fails.
        com.bumptech.glide.Glide.with(imageView.context)
            .load(url)
            .centerCrop()
            .error(BillPaymentsDrawables.imagePlaceholder)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .apply(RequestOptions.centerCropTransform())
            .placeholder(R.drawable.placeholder)
            .into(imageView)
    }

    fun formatDate(date: Date): String {
        // Builds a new formatter on each call in the device locale. For example, it gives
        // "05/03/2024 14:07".
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
    }
}
