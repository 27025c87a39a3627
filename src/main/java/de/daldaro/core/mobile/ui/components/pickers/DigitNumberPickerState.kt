/*
 * Holds one wheel state per decimal digit of a number and rebuilds the number from their current
 * selections.
 */
package de.daldaro.core.mobile.ui.components.pickers

class DigitNumberPickerState(
    initialValue: Int,
    minDigits: Int = 7,
) {
    val digitPickerStates: List<WheelPickerState<Int>> = run {
        // Pads with leading zeros to minDigits. For example, 42 with 7 becomes 0000042, giving
        // seven wheels, while longer numbers keep their full length.
        val initialValue = initialValue.toString().padStart(minDigits, '0')
        (0 until initialValue.length)
            .map {
                val digit = initialValue[it].digitToInt()
                DigitWheelPickerState(digit)
            }
    }

    val currentValue: Int
        get() {
            var number = 0
            digitPickerStates.forEach {
                // Digits are read most significant first: wheels 0,0,4,2 give ((0*10+0)*10+4)*10+2
                // = 42.
                number = number * 10 + it.selectedItem
            }
            return number
        }
}
