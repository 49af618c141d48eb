// Stands in for AndroidX's DialogFragment under the obfuscated name androidx.fragment.app.e_2.
package androidx.fragment.app

typealias e_2 = DialogFragment
