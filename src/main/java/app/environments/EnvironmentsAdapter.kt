/*
 * Binds environment configurations into a list whose base adapter switches between item, empty and
 * placeholder layouts, and passes taps on a row to the supplied callback.
 */
package app.environments

import android.view.View
import android.widget.TextView
import app.adapter.StateListAdapter
import app.endpoints.EnvironmentConfig
import app.navigation.throttleClicksUnit
import app.res.LayoutIds
import app.res.ViewIds

class EnvironmentsAdapter(
    private val onItemClick: (EnvironmentConfig) -> Unit,
) : StateListAdapter<EnvironmentConfig>() {
    override val itemLayoutId = LayoutIds.itemEnvironment

    override val emptyLayoutId = LayoutIds.itemEmptyList

    override val placeholderLayoutId = LayoutIds.itemEnvironmentPlaceholder

    /**
     * Runs for each bound row: it writes the name and base URL, then routes clicks through
     * throttleClicksUnit to onItemClick with that row's item.
     */
    override val itemBinder: (View, EnvironmentConfig) -> Unit = { itemView, item ->
        itemView.findViewById<TextView>(ViewIds.environmentName).text = item.environment.displayName
        itemView.findViewById<TextView>(ViewIds.environmentUrl).text = item.baseUrl
        itemView.throttleClicksUnit { onItemClick(item) }
    }
}
