package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.number_decimal_separator
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.toString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import kotlin.math.roundToLong

data class NumberUiText(val value: Double, val maxDecimals: Int, val trimTrailingZeros: Boolean) :
    UiText {
    private fun format(decimalSeparator: String): String {
        // Every "." in the formatted text becomes the localized separator.
        return value.toString(maxDecimals, trimTrailingZeros)
            .replace(".", decimalSeparator)
    }

    @Composable
    override fun resolve(): String {
        // With no decimals the value is rounded, half up (2.5 gives "3"), and the separator
        // resource is never read. NaN throws here.
        return if (maxDecimals == 0) {
            value.roundToLong().toString()
        } else {
            format(stringResource(Res.string.number_decimal_separator))
        }
    }

    /**
     * Same rules as resolve, but the separator is read outside composition.
     */
    override suspend fun resolveAsync(): String {
        return if (maxDecimals == 0) {
            value.roundToLong().toString()
        } else {
            format(getString(Res.string.number_decimal_separator))
        }
    }
}

/**
 * Wraps a double value as [UiText], formatted with the localized decimal separator.
 *
 * @param [maxDecimals] the maximum number of decimals.
 * @param [trimTrailingZeros] whether trailing zeros after the separator are removed.
 */
fun Double.toUiText(maxDecimals: Int = 2, trimTrailingZeros: Boolean = true): UiText = NumberUiText(
    this,
    maxDecimals,
    trimTrailingZeros
)
