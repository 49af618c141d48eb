// Stands in for Android's ArgbEvaluator under the name w5.CompatUtils.
package w5

typealias CompatUtils = android.animation.ArgbEvaluator
