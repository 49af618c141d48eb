/*
 * List item for one service feature, holding name and icon resource ids plus optional points per
 * payment method.
 */
package app.servicefeature

import app.listitems.ListItem
import com.gartara.domain.entity.configuration.Feature

class FeatureItem(
    val name: Int,
    val icon: Int,
    val points: Feature.PointsByPaymentMethod?
) : ListItem {

    override var viewType: ListItem.ViewType = ListItem.ViewType.ITEM
        private set

    /**
     * Both setters are private, so outside code sees the item as a plain ITEM that is never
     * selected.
     */
    override var isSelected: Boolean = false
        private set
}
