package failure

import android.content.Context

/**
 * A failure that carries the text to show for it.
 */
interface DisplayableFailure {
    val displayMessage: DisplayMessage

    fun interface DisplayMessage {
        fun resolve(context: Context): String
    }
}
