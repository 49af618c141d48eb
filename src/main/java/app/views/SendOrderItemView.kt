/*
 * A frame layout wrapping a settings-item binding attached to itself. Its bind method fills in a
 * quantity as the value, a title, and a subtitle naming the item's drop-off delivery status.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.navigation.getDropOffStateStringRes
import app.ui.binding2.SettingsItemBinding
import com.gartara.domain.entity.ride.SendOrderItem

class SendOrderItemView(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  private val binding: SettingsItemBinding = SettingsItemBinding.inflate(
    LayoutInflater.from(context), this, true
  )

  fun bind(quantity: Int, sendOrderItem: SendOrderItem, title: String) {
    binding.setValue(quantity)
    // The delivery status is mapped to a string resource, which is then resolved with this view's
    // context.
    binding.setSubtitle(context.getString(
      sendOrderItem.deliveryStatus.getDropOffStateStringRes()
    ))
    binding.setTitle(title)
  }
}
