/*
 * Pairs each of the two entry-screen modes, creating or opening savings, with string resources for
 * its title, subtitle and action button.
 */
package savings.ui.entry

import androidx.annotation.StringRes
import com.gartara.savings.R

/**
 * Sealed, so Create and Open are the only values.
 */
sealed class ButtonState(@StringRes val title: Int, @StringRes val subtitle: Int, @StringRes val buttonTitle: Int) {

    object Create : ButtonState(
        title = R.string.savings_entry_create_title,
        subtitle = R.string.savings_entry_create_subtitle,
        buttonTitle = R.string.savings_entry_create_button
    )

    object Open : ButtonState(
        title = R.string.savings_entry_open_title,
        subtitle = R.string.savings_entry_open_subtitle,
        buttonTitle = R.string.savings_entry_open_button
    )
}
