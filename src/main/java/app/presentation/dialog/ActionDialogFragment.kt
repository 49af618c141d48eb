/*
 * A bottom sheet that inflates a header layout and turns taps into events: the close button
 * dismisses the sheet, the subtitle view emits on cancelClicks and the title view emits on
 * confirmClicks. Injection runs in onAttach, the binding is created in onCreateView, and the click
 * wiring runs in onViewCreated, so the binding exists before any listener uses it.
 */
package app.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di6.CoreApplication
import app.ui.binding3.HeaderBinding
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import common.util.setOnClick
import dagger.android.AndroidInjector

class ActionDialogFragment : BaseBottomSheet() {

  companion object {
    fun create(): ActionDialogFragment =
      ActionDialogFragment()
  }

  private lateinit var binding: HeaderBinding

  override var screenNameForAnalytics: String = ""

  private val mutableCancelClicks = MutableLiveData<Unit>()
  val cancelClicks: LiveData<Unit> = mutableCancelClicks

  private val mutableConfirmClicks = MutableLiveData<Unit>()
  val confirmClicks: LiveData<Unit> = mutableConfirmClicks

  private fun observeButtonClicks() {
    binding.closeButton.setOnClick { dismiss() }
    // Listeners set the LiveData value directly, which works because click callbacks arrive on the
    // main thread.
    binding.headerSubtitleView.setOnClick { mutableCancelClicks.value = Unit }
    binding.headerTitleView.setOnClick { mutableConfirmClicks.value = Unit }
  }

  /**
   * Finds this class's injector factory in the application's map and injects before
   * super.onAttach. If no factory is registered, the cast yields null and an exception naming the
   * class is thrown.
   */
  override fun onAttach(context: Context) {
    (CoreApplication.getInstance().androidInjectors.get()[ActionDialogFragment::class.java]
      as AndroidInjector.Factory<ActionDialogFragment>?)?.create(this)
      ?.inject(this) ?: throw Exception(
      String.format(
        "%s not bound in the graph",
        ActionDialogFragment::class.simpleName
      )
    )
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = HeaderBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeButtonClicks()
  }
}
