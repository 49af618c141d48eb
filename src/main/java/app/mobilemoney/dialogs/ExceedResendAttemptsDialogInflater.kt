/*
 * A function object that inflates the exceed-resend-attempts sheet's binding from a
 * LayoutInflater, for the viewBinding delegate in ExceedResendAttemptsDialog.
 */
package app.mobilemoney.dialogs

import android.view.LayoutInflater
import databinding.FragmentExceedResendAttemptsDialogBinding

internal object ExceedResendAttemptsDialogInflater:
    Function1<LayoutInflater, FragmentExceedResendAttemptsDialogBinding> {

    override fun invoke(inflater: LayoutInflater): FragmentExceedResendAttemptsDialogBinding
        = FragmentExceedResendAttemptsDialogBinding.inflate(inflater)
}
