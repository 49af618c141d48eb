/*
 * Shows a savings wallet's image and input text and lets the user change both, handing every edit
 * to CustomizeViewModel and redrawing from its state. The wallet and a redirect-target name travel
 * in the fragment arguments, written by newInstance and read in setupViewModel and on navigation.
 * onAttach must inject before onViewCreated builds the view model from viewModelFactory. Picked
 * images return through pickImageLauncher to the view model, whose state stream drives render.
 * Both the toolbar's back arrow and a state with shouldRedirect use the stored target to choose
 * between clearing the stack to MyAccountsFragment and a plain back press.
 */
package app.savings.customize

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.utils.hide
import app.core.utils.observeWith
import app.core.utils.onTextChanged
import app.core.utils.show
import app.di6.Colors
import app.di6.CoreApplication
import app.di6.Drawables
import app.ui.binding3.DetailsPanelBinding
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.gartara.android_core_ui.presentation.BaseFragment
import common.util.setOnClick
import common.util.trackAnalyticsForActivity
import dagger.android.AndroidInjector
import savings.ui.accounts.MyAccountsFragment
import savings.SavingsWallet
import savings.analytics.SavingsEvents
import java.io.File
import java.io.IOException

class CustomizeFragment : BaseFragment() {
    override val screenNameForAnalytics: String = ""
    override var statusBarColor: Int = Colors.statusBar

    private lateinit var binding: DetailsPanelBinding
    private lateinit var viewModel: CustomizeViewModel

    /**
     * Name of the subfolder under the app cache directory where the image picker saves its output.
     */
    private val cacheFileName: String = "wallets"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailsPanelBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupListeners()
    }

    override fun onAttach(context: Context) {
        // The injector factory is looked up by this class in the application's injector map; if it
        // is absent, attaching fails with an exception naming the class.
        val injectorFactory =
            (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[CustomizeFragment::class.java]
                as AndroidInjector.Factory<CustomizeFragment>?
                ?: throw Exception(
                    String.format("%s not bound in the graph", CustomizeFragment::class.simpleName)
                )
        // Injection runs before super.onAttach, so injected members such as viewModelFactory are
        // set before any later lifecycle step uses them.
        injectorFactory.create(this).inject(this)

        super.onAttach(context)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the activity result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // The picked image's URI may be null when the result has no data; it is passed to
                // the view model as is.
                AppCompatActivity.RESULT_OK -> viewModel.onImageSelected(result.data?.data)

                // Other result codes, such as a cancelled pick, are ignored.
                ImagePicker.RESULT_ERROR -> showSnackBar(ImagePicker.getError(result.data))
            }
        }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(
            CustomizeViewModel::class.java)

        val message = "${CustomizeFragment::class.java.simpleName} needs a " +
            "${SavingsWallet::class.java.simpleName} to populate"
        // The fragment cannot work without arguments; the wallet must be stored under the
        // SavingsWallet class name, as newInstance does.
        if (arguments == null) {
            throw IOException(message)
        }
        viewModel.setWallet(
            arguments?.getParcelable<Parcelable>(SavingsWallet::class.java.name) as SavingsWallet
        )

        // The loading flag is passed through unchanged to setButtonsEnabled.
        viewModel.isLoading.observeWith(viewLifecycleOwner) { loading ->
            binding.setButtonsEnabled(loading)
        }

        viewModel.errorStream.observeWith(viewLifecycleOwner) { failure ->
            handleFailure(failure)
        }

        viewModel.state.observeWith(viewLifecycleOwner) { state ->
            render(state)
        }
    }

    private fun setupListeners() {
        // Opens the picker, which saves to cacheDir/wallets, compresses the image to 1024 KB at
        // most and crops it to a 16:9 ratio; the returned intent is started through
        // pickImageLauncher so the result comes back there.
        val showChooser = {
            ImagePicker
                .with(this)
                .saveDir(File(requireContext().cacheDir, cacheFileName))
                .compress(1024)
                .crop(16f, 9f)
                .createIntent { intent -> pickImageLauncher.launch(intent) }
        }

        // Shown only when the wallet has no image, so it is the entry point for adding one.
        binding.cancelButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.addImageClicked())
            showChooser()
        }

        // Shown only once an image exists, so it replaces the current image.
        binding.addButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.changeImageClicked())
            showChooser()
        }

        binding.removeButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.removeImageClicked())
            viewModel.removeImage()
        }

        binding.inputField.apply {
            // Each text change is tracked and forwarded, so every keystroke reaches the view
            // model.
            onTextChanged { text ->
                trackAnalyticsForActivity(SavingsEvents.events.inputChanged(text))
                viewModel.onInputChanged(text)
            }
        }

        binding.saveButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.saveClicked())
            viewModel.saveChanges()
        }

        binding
            .customizeToolbar
            .toolbar
            .toolbar
            .setNavigationOnClickListener {
                // Reads the redirect name stored by newInstance; if none is stored, the press
                // throws. MY_ACCOUNTS clears the back stack to the accounts screen, and any other
                // name, such as POP, just goes back.
                val message = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
                val redirectTo = arguments?.getSerializable(String::class.java.name)
                    ?: throw IOException(message)
                if (redirectTo as String == RedirectTarget.MY_ACCOUNTS.name) {
                    clearStackAndPush(MyAccountsFragment.newInstance())
                } else {
                    onBackPressed()
                }
            }
    }

    private fun render(state: CustomizeViewModel.ViewState) {
        // Runs the same redirect rule as the toolbar back arrow; render still goes on to bind the
        // image and text afterwards.
        if (state.shouldRedirect) {
            val message = "${CustomizeFragment::class.java.simpleName} needs a " +
                "${String::class.java.simpleName} to populate"
            // The redirect target is stored by name under the String class name
            val redirectTo = arguments?.getSerializable(String::class.java.name)
                ?: throw IOException(message)
            if (redirectTo as String == RedirectTarget.MY_ACCOUNTS.name) {
                clearStackAndPush(MyAccountsFragment.newInstance())
            } else {
                onBackPressed()
            }
        }

        (state.imageUrl)
            .also { url ->
                if (url.isNullOrEmpty() && state.imageUri == null) {
                    // With no URL and no local URI, only the add entry point is shown and the
                    // placeholder drawable fills the icon.
                    binding.cancelButton.show()
                    binding.addButton.hide()
                    binding.removeButton.hide()

                    binding.icon.setImageResource(Drawables.walletPlaceholder)
                } else {
                    binding.cancelButton.hide()
                    binding.addButton.show()
                    binding.removeButton.show()

                    // A remote URL wins over a local URI: with both set, Glide loads the URL and
                    // the URI is ignored.
                    if (!url.isNullOrEmpty()) {
                        Glide
                            .with(this)
                            .load(url)
                            .into(binding.icon)
                    } else {
                        binding.icon.setImageURI(state.imageUri)
                    }
                }
            }

        // A null input text is shown as empty.
        binding.setInputText(state.inputText.orEmpty())
    }

    /**
     * Stored by name in the arguments and compared by name when leaving the screen.
     */
    enum class RedirectTarget { POP, MY_ACCOUNTS }

    companion object {
        fun newInstance(
            wallet: SavingsWallet,
            redirectTo: RedirectTarget,
        ): CustomizeFragment {
            val fragment = CustomizeFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The wallet is keyed by the SavingsWallet class name, which setupViewModel reads
            // back.
            fragment.arguments?.putParcelable(SavingsWallet::class.java.name, wallet)

            val redirectName = redirectTo.name
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The redirect target is saved as its enum name under the String class name, matching
            // both readers.
            fragment.arguments?.putSerializable(String::class.java.name, redirectName)

            return fragment
        }
    }
}
