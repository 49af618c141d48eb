/*
 * Period picker header. A PeriodSelector holds the current range, the arrow views step it back or
 * forward, and two tappable areas open date dialogs that set a custom start and end. After each
 * step or accepted date, the selector's range is posted to boundaries so observers can reload, and
 * getBoundaries reads it synchronously. setSelector swaps in a selector and refreshes the arrows
 * and the label.
 */
package com.gartara.presentation.ui.customview.earnings_date_picker

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.setVisible
import app.ui.binding2.ProfileHeaderBinding
import java.util.Calendar
import widget.datepicker.PeriodSelector
import widget.datepicker.clearTime
import widget.datepicker.format2
import widget.datepicker.toCalendar

class CustomDatePickerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = ProfileHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Backing store for boundaries. postValue delivers the range to observers on the main thread
     * after the current work finishes.
     */
    private val boundariesData = MutableLiveData<Pair<Calendar?, Calendar?>>()
    val boundaries: LiveData<Pair<Calendar?, Calendar?>> = boundariesData

    /**
     * Stays a daily selector until setSelector supplies another.
     */
    private var selector: PeriodSelector = PeriodSelector.DailySelector()

    init {
        updateRangeLabel()
        setupListeners()
    }

    private fun setupListeners() {
        binding.avatarImage.setOnClickListener { onPrevious() }
        binding.photoImage.setOnClickListener { onNext() }
        // The start and end areas require the current selector to be a CustomSelector. Otherwise
        // the casts in their handlers throw ClassCastException.
        binding.container.setOnClickListener { showStartPicker() }
        binding.detailsLayout.setOnClickListener { showEndPicker() }
    }

    /**
     * Replaces the period selector and updates the navigation arrows and the period label.
     */
    fun setSelector(selector: PeriodSelector) {
        binding.setViewModel(selector)
        this.selector = selector
        binding.photoCard.setVisible(this.selector.hasNext())
        binding.avatarCard.setVisible(this.selector.canStepBack())
        updateRangeLabel()
        invalidate()
    }

    private fun updateRangeLabel() {
        binding.label1Text.text = selector.getLabel()
    }

    private fun onPrevious() {
        selector.stepBack()
        refreshState()
    }

    private fun onNext() {
        selector.next()
        refreshState()
    }

    /**
     * Each arrow card is shown only when the selector can move that way, and then the label and
     * range are refreshed.
     */
    private fun refreshState() {
        binding.photoCard.setVisible(selector.hasNext())
        binding.avatarCard.setVisible(selector.canStepBack())
        binding.label1Text.text = selector.getLabel()
        boundariesData.postValue(selector.getRange())
        invalidate()
    }

    private fun showStartPicker() {
        val current = (selector as PeriodSelector.CustomSelector).from?.toCalendar() ?: Calendar.getInstance()
        // The dialog factory first limits dates to notBefore through today. Setting maxDate to a
        // chosen end date afterwards replaces that upper limit, so the start cannot pass the end.
        val picker = createDatePickerDialog(current) { applyStartDate(it) }
        (selector as PeriodSelector.CustomSelector).to?.let { picker.datePicker.maxDate = it.time }
        picker.show()
    }

    private fun showEndPicker() {
        val current = (selector as PeriodSelector.CustomSelector).to?.toCalendar() ?: Calendar.getInstance()
        // In the same way, a chosen start date replaces the lower limit, so the end cannot come
        // before the start.
        val picker = createDatePickerDialog(current) { applyEndDate(it) }
        (selector as? PeriodSelector.CustomSelector)?.from?.let { picker.datePicker.minDate = it.time }
        picker.show()
    }

    private fun createDatePickerDialog(
        initial: Calendar,
        onPicked: (Calendar) -> Unit
    ): DatePickerDialog {
        // DatePicker months are zero-based, like Calendar.MONTH, so y, m and d pass to set
        // unchanged.
        val listener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            val cal = Calendar.getInstance().apply {
                set(y, m, d)
                clearTime(this)
            }
            onPicked(cal)
        }
        return DatePickerDialog(
            context,
            listener,
            initial.get(Calendar.YEAR),
            initial.get(Calendar.MONTH),
            initial.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.minDate = selector.notBefore.timeInMillis
            datePicker.maxDate = selector.today.timeInMillis
            datePicker.firstDayOfWeek = Calendar.SUNDAY
        }
    }

    private fun applyStartDate(date: Calendar) {
        val label = date.format2(PeriodSelector.CustomSelector.displayPattern)
        // The label is computed first, but it is shown, and the range posted, only when the
        // selector accepts the date.
        if ((selector as PeriodSelector.CustomSelector).trySetFrom(date.time)) {
            binding.ratingText.text = label
            boundariesData.postValue(selector.getRange())
        }
    }

    private fun applyEndDate(date: Calendar) {
        val label = date.format2(PeriodSelector.CustomSelector.displayPattern)
        if ((selector as PeriodSelector.CustomSelector).trySetTo(date.time)) {
            binding.label2Text.text = label
            boundariesData.postValue(selector.getRange())
        }
    }

    /**
     * Reads the range from the selector, not from the LiveData, so it includes changes not yet
     * delivered to observers.
     */
    fun getBoundaries(): Pair<Calendar?, Calendar?> = selector.getRange()
}
