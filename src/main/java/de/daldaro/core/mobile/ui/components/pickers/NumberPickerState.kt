/*
 * Holds a number picker's wheel states: one wheel for the integer part, stepped through
 * StepHelper, and one digit wheel per decimal place. The initial value is split across these
 * wheels at construction. Each read of selectedValue joins their current items back into a Double.
 */
package de.daldaro.core.mobile.ui.components.pickers

import kotlin.math.pow
import kotlin.math.roundToInt

class NumberPickerState(
    val initialValue: Double,
    val decimals: Int,
    val range: NumberPickerRange,
    val stepOffset: Int,
    val step: Int,
    val reversed: Boolean = true,
) {
    init {
        check(step > 0) { "Step must be greater than 0" }
        // With decimals, the integer wheel must list every whole number, and the digit wheels fill
        // the space between them.
        check(decimals == 0 || step == 1) { "Step must be 1 if decimals are used." }
        check(decimals == 0 || stepOffset == 0) { "Step offset must be 0 if decimals are used." }
    }

    private val stepHelper =
        StepHelper(
            min = range.min.toInt(),
            max = range.max.toInt(),
            offset = stepOffset,
            step = step,
        )

    /**
     * Adds 1 to the integer part when the fraction rounds up to a whole unit. For example, 4.996
     * with two decimals gives 99.6, which rounds to 100 and divides to a carry of 1, so the
     * integer wheel starts at 5.
     */
    private val initialDecimalCarry =
        if (decimals > 0) {
            ((initialValue - initialValue.toInt()) * 10.0.pow(decimals)).roundToInt() / 10.0.pow(decimals).toInt()
        } else {
            0
        }

    val integerState =
        WheelPickerState(
            itemCount = stepHelper.itemCount,
            initialIndex = stepHelper.getClosestIndex(initialValue.toInt() + initialDecimalCarry),
            itemProducer = { index -> stepHelper.getValue(index) },
            reversed = reversed,
        )

    val decimalStates: List<WheelPickerState<Int>> = run {
        val decimalsValue = (initialValue - initialValue.toInt()) * 10.0.pow(decimals)
        // The modulo drops the carried unit, so 4.996 leaves the digits 00 rather than 100.
        var decimalValuesAsInts = decimalsValue.roundToInt() % 10.0.pow(decimals).toInt()

        // Digits are taken from the least significant one upwards, then put back in order
        val states = mutableListOf<WheelPickerState<Int>>()
        repeat(decimals) {
            val decimalValue = decimalValuesAsInts % 10
            decimalValuesAsInts /= 10
            states.add(DigitWheelPickerState(initialDigit = decimalValue, reversed = reversed))
        }
        states.asReversed().toList()
    }

    val selectedValue: Double
        get() {
            val integerValue = integerState.selectedItem
            val decimalsValue =
                decimalStates.fold(integerValue.toDouble()) { acc, decimalState ->
                    acc * 10.0 + decimalState.selectedItem.toDouble()
                }
            // Integer 5 with digit wheels 3 and 7 folds to 53, then 537, and dividing by 100 gives
            // 5.37.
            return decimalsValue / 10.0.pow(decimals)
        }
}
