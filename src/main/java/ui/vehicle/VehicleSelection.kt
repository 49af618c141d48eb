/*
 * Models the step-by-step vehicle pick as a chain of immutable states: nothing selected, then
 * make, then model, then colour. Each state lists the choices for its next step, and select wraps
 * the current state inside the next one. Following previous walks back one link at a time and ends
 * at null.
 */
package ui.vehicle

import com.gartara.domain.entity.regestiration.AvailableVehicles
import vehicle.CarDetailsItem

sealed class VehicleSelection {
    abstract val choices: List<CarDetailsItem>

    abstract val previous: VehicleSelection?

    abstract fun select(name: String): VehicleSelection?

    data class NothingSelected(val items: AvailableVehicles) : VehicleSelection() {

        override val choices: List<CarDetailsItem>
            get() = items.makes.map { make -> CarDetailsItem(make.makeName) }

        override val previous: VehicleSelection?
            get() = null

        override fun select(name: String) = SelectedMake(this, name)
    }

    data class SelectedMake(
            val options: NothingSelected,
            val makeName: String
    ) : VehicleSelection() {

        /**
         * The stored make name must match one of the makes, because first throws
         * NoSuchElementException otherwise.
         */
        override val choices: List<CarDetailsItem>
            get() = options.items.makes.first { make ->
                make.makeName == makeName
            }.modelsList.map { model -> CarDetailsItem(model) }

        override val previous: VehicleSelection?
            get() = options

        override fun select(name: String) = SelectedModel(this, name)
    }

    data class SelectedModel(
            val selectedMake: SelectedMake,
            val modelName: String
    ) : VehicleSelection() {

        /**
         * Colours come from the one list in AvailableVehicles, so they are the same whatever make
         * and model were chosen.
         */
        override val choices: List<CarDetailsItem>
            get() = selectedMake.options.items.colors.map { color -> CarDetailsItem(color) }

        override val previous: VehicleSelection?
            get() = selectedMake

        override fun select(name: String) = SelectedColor(this, name)
    }

    data class SelectedColor(val selectedModel: SelectedModel, val colorName: String) : VehicleSelection() {

        /**
         * Yields twelve entries, titled 3 through 14.
         */
        override val choices: List<CarDetailsItem>
            get() = (3..14 step 1).toList().map { year -> CarDetailsItem(year.toString()) }

        override val previous: VehicleSelection?
            get() = selectedModel

        /**
         * This is the last step, so selecting again returns null instead of a new state.
         */
        override fun select(name: String) = null
    }
}
