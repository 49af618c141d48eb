/*
 * Holds a permission dialog's content; either title may be null, and the button runs
 * onClickButton.
 */
package app.permission

import android.graphics.drawable.Drawable

data class PermissionDialogData(
    val errorTitle: String? = null,
    val warningTitle: String? = null,
    val subTitle: String,
    val imageDrawable: Drawable?,
    val onClose: () -> Unit,
    val buttonText: String,
    val onClickButton: () -> Unit
)
