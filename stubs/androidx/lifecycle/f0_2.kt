// Stands in for AndroidX's MutableLiveData under the obfuscated name androidx.lifecycle.f0_2.
package androidx.lifecycle

typealias f0_2<T> = MutableLiveData<T>
