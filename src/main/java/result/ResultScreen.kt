/*
 * A fragment that shows the end of a flow. onAttach injects it through whichever host's injector
 * map fits the context, onViewCreated fills an icon, a title and a message from the argument
 * Bundle, and Done finishes the activity. The companion's two create overloads write that Bundle;
 * both set SUCCESS and MESSAGE, and only the TransferResult overload sets TITLE.
 */
package result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.core.AppDelegate
import com.gartara.airtime.presentation.main.AirtimeActivity
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.driver.R
import dagger.android.AndroidInjector
import mobilemoney.WalletApplication

/** What a result screen reports: success or failure, with its message. */
sealed class ResultScreenArgs(val message: String) {
    class Success(message: String) : ResultScreenArgs(message)
    class Failure(message: String) : ResultScreenArgs(message)
}

/**
 * The end of an airtime purchase or of a wallet-to-mobile-money request: the success or the
 * failure with its message; Done closes the flow.
 */
class ResultScreen : BaseFragment() {

    override val screenNameForAnalytics: String get() = "result_screen"

    override fun onAttach(context: Context) {
        // The airtime flow and the mobile-money flow each bind this screen in their own graph.
        val injectors = if (context is AirtimeActivity) AppDelegate.getInstance().androidInjectors.get()
        else WalletApplication.getInstance().androidInjectors.get()
        // The map holds factories of any type, so the cast is unchecked; a missing entry throws
        // rather than leaving the screen uninjected.
        @Suppress("UNCHECKED_CAST")
        (injectors[ResultScreen::class.java] as AndroidInjector.Factory<ResultScreen>?
            ?: throw Exception(String.format("%s not bound in the graph", ResultScreen::class.simpleName)))
            .create(this).inject(this)
        // Injection runs before super.onAttach, in the usual dagger.android order.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.airtime_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean gives false for a missing key, so a Bundle without SUCCESS shows the failure
        // icon.
        val success = requireArguments().getBoolean(SUCCESS)
        view.findViewById<ImageView>(R.id.resultIcon)
            .setImageResource(if (success) R.drawable.airtime_result_success else R.drawable.airtime_result_failure)
        val title = requireArguments().getInt(TITLE)
        // Screens built from ResultScreenArgs carry no TITLE, so getInt returns 0 and the title is
        // left blank instead of calling getString(0).
        view.findViewById<TextView>(R.id.resultTitle).text = if (title != 0) getString(title) else ""
        // A null message, as TransferResult.Error produces, falls back to the failure text.
        view.findViewById<TextView>(R.id.resultMessage).text =
            requireArguments().getString(MESSAGE) ?: getString(R.string.airtime_result_failure_message)
        // If the fragment is already detached, activity is null and the tap does nothing.
        view.findViewById<Button>(R.id.resultDoneButton).setOnClickListener { activity?.finish() }
    }

    companion object {
        private const val SUCCESS = "SUCCESS"
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"

        /**
         * Only Success has a message, so its presence decides everything: Success("Sent") gives
         * SUCCESS true, the success title and MESSAGE "Sent"; Error gives false, the failure title
         * and a null MESSAGE.
         */
        fun create(result: TransferResult) = ResultScreen().apply {
            val message = (result as? TransferResult.Success)?.message
            arguments = bundleOf(
                SUCCESS to (message != null),
                TITLE to if (message != null) R.string.airtime_result_success_title else R.string.airtime_result_failure_title,
                MESSAGE to message
            )
        }

        /**
         * Puts no TITLE in the Bundle and always a non-null message.
         */
        fun create(args: ResultScreenArgs) = ResultScreen().apply {
            arguments = bundleOf(SUCCESS to (args is ResultScreenArgs.Success), MESSAGE to args.message)
        }
    }
}
