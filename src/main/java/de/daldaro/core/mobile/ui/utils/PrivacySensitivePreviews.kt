/*
 * Previews Modifier.privacySensitive under both values of
 * LocalShouldHidePrivacySensitiveInformation. Two identical groups each hold a marked Text, a
 * marked icon button and an unmarked Text; the first group provides false, the second true, and
 * each heading states the expected outcome. The unmarked Text in each group serves as a control,
 * since its look should not depend on the provided value.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.voizeicons.clipboard

@Composable
fun privacySensitiveColumnPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Size.S16),
        verticalArrangement = Arrangement.spacedBy(Size.S8),
        horizontalAlignment = Alignment.Start
    ) {
        TitleMediumEmphasized(text = "Should both be visible")
        // With false provided here, the heading above expects both marked elements to stay
        // visible.
        CompositionLocalProvider(
            LocalShouldHidePrivacySensitiveInformation provides false
        ) {
            Text(text = "Meine Bank-PIN: 1234", modifier = Modifier.privacySensitive())
            MediumIconButton(
                onClick = {},
                modifier = Modifier.privacySensitive(),
                content = { Icon(DaldaroIcons.clipboard, contentDescription = null) }
            )
            Text(text = "Meine Bank-PIN: 1234", modifier = Modifier)
        }
        TitleMediumEmphasized(text = "First 2 should be masked")
        // True is provided for this block only, while the earlier block keeps false, so both cases
        // render side by side in one preview.
        CompositionLocalProvider(
            LocalShouldHidePrivacySensitiveInformation provides true
        ) {
            Text(text = "Meine Bank-PIN: 1234", modifier = Modifier.privacySensitive())
            MediumIconButton(
                onClick = {},
                modifier = Modifier.privacySensitive(),
                content = { Icon(DaldaroIcons.clipboard, contentDescription = null) }
            )
            // A bare Modifier, so per the heading this Text stays unmasked even with hiding turned
            // on.
            Text(text = "Meine Bank-PIN: 1234", modifier = Modifier)
        }
    }
}
