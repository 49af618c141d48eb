// Stands in for Material's MaterialSharedAxis transition under the obfuscated name q6.b_2.
package q6

typealias b_2 = com.google.android.material.transition.MaterialSharedAxis
