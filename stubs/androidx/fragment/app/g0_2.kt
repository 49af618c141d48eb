// Stands in for AndroidX's FragmentPagerAdapter under the obfuscated name androidx.fragment.app.g0_2.
package androidx.fragment.app

typealias g0_2 = FragmentPagerAdapter
