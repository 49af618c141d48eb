/*
 * Keeps an in-memory list of vehicle mappings. Callers get the live list, so a later setMappings
 * changes what they already hold.
 */
package normedor

import com.gartara.domain.entity.normedor.NormeDorVehicleMapping

class NormeDorMappingHolder {

    private val mappings = mutableListOf<NormeDorVehicleMapping>()

    fun getMappings(): List<NormeDorVehicleMapping> = mappings

    fun setMappings(normeDorVehicleMapping: List<NormeDorVehicleMapping>) {
        mappings.clear()
        mappings.addAll(normeDorVehicleMapping)

    }
}
