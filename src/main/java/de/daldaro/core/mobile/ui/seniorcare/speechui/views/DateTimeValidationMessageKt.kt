@file:JvmName("DateTimeValidationMessageKt")

package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.dateTimeErrorMessage
import de.daldaro.core.mobile.ui.voizeicons.alertTriangle
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import kotlinx.datetime.LocalDateTime

/**
* Shows an error box with the date/time validation message for [dateTime] within [range].
* Renders nothing when no date/time or range is set, or when there is no error message.
*/
@Composable
fun DateTimeValidationMessage(dateTime: LocalDateTime?, referenceDateTime: LocalDateTime, range: DateTimeSlotConfig.Range?, label: String, modifier: Modifier = Modifier) {
    // Keyed on all four inputs, so changing any of them recomputes the message. A key left out
    // would leave a stale error showing.
    val message = remember(dateTime, label, referenceDateTime, range) {
        // Null when either value is missing, so nothing is rendered.
        if (dateTime != null && range != null) dateTimeErrorMessage(label, dateTime, referenceDateTime, range) else null
    }
    val text = message?.resolve()
    if (text != null) {
        ErrorBox(text, modifier, DaldaroIcons.alertTriangle)
    }
}
