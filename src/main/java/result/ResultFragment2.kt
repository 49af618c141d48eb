/*
 * Shows a single ResultUI outcome in a bottom sheet that cannot be dismissed by the user.
 * newInstance stores the ResultUI in the arguments under its class name. onAttach injects
 * dependencies before the base class attaches, and onCreateView inflates the binding.
 * onViewCreated then reads the ResultUI back and fills the views. Both clickable views finish the
 * hosting activity rather than just dismissing the sheet.
 */
package result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di6.CoreApplication
import app.di6.DefaultValues
import app.ui.binding3.ItemPanelBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import common.util.setTextRes
import dagger.android.AndroidInjector
import java.io.IOException

class ResultFragment2 : BaseBottomSheet() {

    private var screenName = ""

    /**
     * Analytics reads and writes go through the private screenName field, which starts empty.
     */
    override var screenNameForAnalytics: String get() = screenName

    set(screenName) {
        this.screenName = screenName
    }

    private lateinit var binding: ItemPanelBinding

    private lateinit var resultUI: ResultUI

    override fun onAttach(context: Context) {
        // Look up this fragment's injector factory in the application's graph
        @Suppress("UNCHECKED_CAST")
        val factory = CoreApplication.getInstance().androidInjectors.get()[ResultFragment2::class.java]
                as AndroidInjector.Factory<ResultFragment2>?
            ?: throw Exception(String.format("%s not bound in the graph", ResultFragment2::class.simpleName))
        // Injection runs before super.onAttach so injected members are set before the base class
        // attaches.
        factory.create(this).inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments throw an IOException. A missing entry makes getParcelable return null,
        // and the cast then throws.
        resultUI = (arguments
            ?: throw IOException("${ResultFragment2::class.java.simpleName} needs a ${ResultUI::class.java.simpleName} to populate"))
            .getParcelable<ResultUI>(ResultUI::class.java.name) as ResultUI

        // resultUI must be assigned before these calls because both use it, and the binding from
        // onCreateView must already exist.
        setupListeners()
        setupUI()
    }

    private fun setupListeners() {
        binding.iconView.setOnClickListener {
            activity?.finish()
        }

        binding.actionButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setupUI() {
        // The when is exhaustive over the sealed class, so it needs no else branch. Pending and
        // DepositSuccess get subtitleA, while Failed and WithdrawSuccess get subtitleB.
        binding.subtitleView.text = when(resultUI) {
           ResultUI.Pending-> getString(DefaultValues.subtitleA)
            is ResultUI.DepositSuccess->getString(DefaultValues.subtitleA)
            ResultUI.Failed-> getString(DefaultValues.subtitleB)
            is ResultUI.WithdrawSuccess-> getString(DefaultValues.subtitleB)
        }
        binding.closeIconView.setImageResource(resultUI.drawableRes)
        // Failed and Pending supply titleRes, so their resource text is shown. The success
        // variants leave titleRes null, so their runtime title is used.
        binding.badgeView.text = resultUI.titleRes?.let(::getString) ?: resultUI.title
        binding.titleView.setTextRes(resultUI.subtitleRes)
    }

    companion object {
        fun newInstance(resultUI: ResultUI): ResultFragment2 {
            return ResultFragment2().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(ResultUI::class.java.name, resultUI)
                // With cancel disabled, only the two click listeners close the screen.
                isCancelable = false
            }
        }
    }
}
