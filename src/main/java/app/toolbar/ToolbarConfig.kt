/*
 * Holds a toolbar's view id, title resource and navigation action. They are built through a fluent
 * Builder whose setters return the same instance so calls can be chained.
 */
package app.toolbar

class ToolbarConfig(val resId: Int, val title: Int, val navigationAction: () -> Unit) {

    class Builder {
        /**
         * These defaults apply when a setter is not called. ToolbarBinder skips all binding for a
         * resId of -1 and skips the title for a title of -1. The default action does nothing.
         */
        private var resId: Int = -1
        private var title: Int = -1
        private var navigationAction: () -> Unit = {}

        fun setResId(resId: Int): Builder {
            this.resId = resId
            return this
        }

        fun setTitle(title: Int): Builder {
            this.title = title
            return this
        }

        fun setNavigationAction(action: () -> Unit): Builder {
            this.navigationAction = action
            return this
        }

        fun build() =
            ToolbarConfig(
                this.resId,
                this.title,
                this.navigationAction
            )
    }

    companion object
}
