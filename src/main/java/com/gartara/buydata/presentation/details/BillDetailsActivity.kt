/*
 * Hosts the bill details screen by reading a bill id from the launching intent and pushing a
 * DataBillDetailsFragment built from that id. Injection runs before the base onCreate. The
 * companion intent builder writes the id under the same key that onCreate reads.
 */
package com.gartara.buydata.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import dagger.android.AndroidInjector
import java.io.IOException
import java.io.Serializable

class BillDetailsActivity : BaseActivity2() {

    override var childFragment: BaseFragment? = null

    override var activityLayout: Int = R.layout.activity_data_bill_details

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are already set when the
        // base class's onCreate runs.
        initilizeDaggerInjection()
        super.onCreate(savedInstanceState)
        val errorMessage =
            "${BillDetailsActivity::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
        // The key is the fully qualified String class name, "java.lang.String", matching intent().
        // A missing or null extra throws IOException instead of opening an empty screen.
        val billId =
            intent.extras?.getSerializable("${String::class.java.name}") as String? ?: throw IOException(
                errorMessage
            )
        pushChildStack(
            DataBillDetailsFragment.getInstance(billId)
        )

    }


    /**
     * Looks up this class's injector factory in LibManager's map and injects into this activity.
     * If no factory is registered, it throws.
     */
    private fun initilizeDaggerInjection() {
        (LibManager.get().androidInjectors.get()[BillDetailsActivity::class.java] as AndroidInjector.Factory<BillDetailsActivity>?)?.apply {
            create(this@BillDetailsActivity).inject(this@BillDetailsActivity)
        } ?: throw Exception(
            String.format(
                "%s not bound in the graph",
                BillDetailsActivity::class.simpleName
            )
        )
    }

    companion object {
        fun intent(context: Context, billId: String): Intent {
            val intent = Intent(context, BillDetailsActivity::class.java)
            intent.putExtra("${String::class.java.name}", billId as Serializable)
            return intent
        }
    }
}
