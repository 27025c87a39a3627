package de.daldaro.core.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.components.messagebox.MessageBox
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType
import de.daldaro.core.mobile.ui.uitext.UiText

/**
 * How serious an alert is; each level shows as the message box of the same kind.
 */
enum class AlertLevel(val messageBoxType: MessageBoxType) {
    INFO(MessageBoxType.INFO),
    SUCCESS(MessageBoxType.SUCCESS),
    WARNING(MessageBoxType.WARNING),
    ERROR(MessageBoxType.ERROR),
}

/**
 * A short inline alert: [text] in a message box with the icon and colours of [level].
 */
@Composable
fun DaldaroAlert(
    text: UiText,
    level: AlertLevel,
    modifier: Modifier = Modifier,
) = MessageBox(level.messageBoxType, text, expandableContent = null, modifier = modifier)
