/*
 * Identity helper that returns the given page index unchanged.
 */
package app.order.usecase

fun pageIndex(page: Int): Int = page
