// Stands in for AndroidX's LifecycleOwner under the obfuscated name androidx.lifecycle.w_2.
package androidx.lifecycle

typealias w_2 = LifecycleOwner
