/*
 * Three screen states; only Invalid carries data, its status code.
 */
package app.status

sealed class ViewState {
    object Loading : ViewState()
    object Idle : ViewState()
    data class Invalid(val statusCode: Int) : ViewState()
}
