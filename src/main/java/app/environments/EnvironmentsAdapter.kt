package app.environments

import android.view.View
import android.widget.TextView
import app.adapter.StateListAdapter
import app.endpoints.EnvironmentConfig
import app.navigation.throttleClicksUnit
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Shows one row per environment config, with its type and base URL. Tapping a row passes that
 * row's config to onItemClick.
 */
class EnvironmentsAdapter(
    private val onItemClick: (EnvironmentConfig) -> Unit,
) : StateListAdapter<EnvironmentConfig>() {
    override fun getItemLayoutId() = LayoutIds.itemEnvironment

    override fun getEmptyLayoutId() = LayoutIds.itemEmptyList

    override fun getPlaceholderLayoutId() = LayoutIds.itemEnvironmentPlaceholder

    override fun itemBinder(): (View, EnvironmentConfig) -> Unit = { itemView, item ->
        itemView.findViewById<TextView>(ViewIds.environmentName).text = item.environment.environmentType
        itemView.findViewById<TextView>(ViewIds.environmentUrl).text = item.baseUrl
        itemView.throttleClicksUnit { onItemClick(item) }
    }
}
