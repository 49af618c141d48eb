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
import app.core.R
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector

/** The end of an airtime purchase: the success message, or the failure; Done closes the flow. */
class ResultScreen : BaseFragment() {

    override val screenNameForAnalytics: String get() = "airtime_result_screen"

    override fun onAttach(context: Context) {
        (AppDelegate.getInstance().androidInjectors.get()[ResultScreen::class.java] as AndroidInjector.Factory<ResultScreen>?
            ?: throw Exception(String.format("%s not bound in the graph", ResultScreen::class.simpleName)))
            .create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.airtime_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString(MESSAGE)
        view.findViewById<ImageView>(R.id.resultIcon)
            .setImageResource(if (message != null) R.drawable.airtime_result_success else R.drawable.airtime_result_failure)
        view.findViewById<TextView>(R.id.resultTitle)
            .setText(if (message != null) R.string.airtime_result_success_title else R.string.airtime_result_failure_title)
        view.findViewById<TextView>(R.id.resultMessage).text = message ?: getString(R.string.airtime_result_failure_message)
        view.findViewById<Button>(R.id.resultDoneButton).setOnClickListener { activity?.finish() }
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun create(result: TransferResult) = ResultScreen().apply {
            arguments = bundleOf(MESSAGE to (result as? TransferResult.Success)?.message)
        }
    }
}
