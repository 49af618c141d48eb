/*
 * Contract for stepping through date periods, labelling them and reporting their range.
 */
package widget.datepicker

import java.util.Calendar

interface PeriodNavigator {
    fun next()
    fun stepBack()
    fun hasNext(): Boolean
    fun canStepBack(): Boolean
    fun getLabel(): String
    fun getRange(): Pair<Calendar?, Calendar?>
}
