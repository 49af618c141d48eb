/*
 * A function object that inflates FailedOtpDialog's binding from a LayoutInflater for the
 * viewBinding delegate.
 */
package app.mobilemoney.dialogs

import android.view.LayoutInflater
import databinding.FragmentFailedOtpDialogBinding

internal object FailedOtpDialogInflater: Function1<LayoutInflater, FragmentFailedOtpDialogBinding> {

    override fun invoke(inflater: LayoutInflater): FragmentFailedOtpDialogBinding
        = FragmentFailedOtpDialogBinding.inflate(inflater)
}
