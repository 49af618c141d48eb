package result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.driver.R
import dagger.android.AndroidInjector
import mobilemoney.WalletApplication

/** What a result screen reports: success or failure, with its message. */
sealed class ResultScreenArgs(val message: String) {
    class Success(message: String) : ResultScreenArgs(message)
    class Failure(message: String) : ResultScreenArgs(message)
}

/** The result of a wallet-to-mobile-money request; Done closes the flow. */
class ResultScreen : BaseFragment() {
    override val screenNameForAnalytics: String = ""

    override fun onAttach(context: Context) {
        @Suppress("UNCHECKED_CAST")
        (WalletApplication.getInstance().androidInjectors.get()[ResultScreen::class.java] as AndroidInjector.Factory<Any>?)
            ?.create(this)?.inject(this)
            ?: throw Exception("${ResultScreen::class.java.simpleName} not bound in the graph")
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mobile_money_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val success = requireArguments().getBoolean(SUCCESS)
        view.findViewById<View>(R.id.mobileMoneyResultIcon).setBackgroundColor(if (success) 0xFF2E7D32.toInt() else 0xFFC62828.toInt())
        view.findViewById<TextView>(R.id.mobileMoneyResultMessage).text = requireArguments().getString(MESSAGE)
        view.findViewById<View>(R.id.mobileMoneyResultDone).setOnClickListener { activity?.finish() }
    }

    companion object {
        private const val SUCCESS = "success"
        private const val MESSAGE = "message"

        fun create(args: ResultScreenArgs): ResultScreen = ResultScreen().apply {
            arguments = Bundle().apply {
                putBoolean(SUCCESS, args is ResultScreenArgs.Success)
                putString(MESSAGE, args.message)
            }
        }
    }
}
