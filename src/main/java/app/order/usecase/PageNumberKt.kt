/*
 * Identity helper that returns the given page number unchanged.
 */
package app.order.usecase

fun pageNumber(page: Int): Int = page
