package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_continue
import de.daldaro.core.mobile.generated.resources.sis_conversation_record_consent_button_label
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineBlank
import de.daldaro.core.mobile.ui.voizeicons.checkBoxSelected

/**
 * Both states draw a 24dp icon, so toggling the checkbox never changes the row's layout. A null
 * content description means the icon adds no spoken label, so any accessible text has to come from
 * the surrounding control.
 */
@Composable
private fun checkBoxIcon(isChecked: Boolean) {
    if (isChecked) {
        Icon(
            imageVector = DaldaroIcons.checkBoxSelected,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.daldaroColors.primaryAccent,
        )
    } else {
        Icon(
            imageVector = DaldaroIcons.checkBoxOutlineBlank,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
    }
}

@Composable
private fun RowScope.continueButtonLabel() {
    // Stays in RowScope so it can be used only in row-based content slots such as a button body.
    LabelLargeEmphasized(Res.string.sis_conversation_continue.toUiText())
}

@Composable
private fun RowScope.recordConsentButtonLabel() {
    // Uses a larger emphasized title style than the continue label.
    TitleSmallEmphasized(Res.string.sis_conversation_record_consent_button_label.toUiText())
}
