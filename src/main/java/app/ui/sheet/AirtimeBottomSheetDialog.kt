/*
 * Bottom sheet dialog that always applies the AirtimeBottomSheetAppearance style; it is open for
 * subclassing.
 */
package app.ui.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class AirtimeBottomSheetDialog(
    context: Context
) : BottomSheetDialog(context, R.style.AirtimeBottomSheetAppearance)
