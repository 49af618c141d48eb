/*
 * Data binding adapter that maps an isChecked layout attribute onto the custom checkbox's
 * setChecked.
 */
package app.ui.widget

import androidx.databinding.BindingAdapter
import com.gartara.presentation.ui.customview.boda_card_checkbox.BodaCardCheckBox

object CheckBoxBinding {
    @BindingAdapter("isChecked")
    @JvmStatic
    fun bindChecked(checkBox: BodaCardCheckBox, isChecked : Boolean) {
        checkBox.setChecked(isChecked)
    }
}
