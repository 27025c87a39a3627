package de.daldaro.core.mobile.ui.typography

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme

/**
 * Renders every text helper once, labelled with its own name, so any mismatch between a label and
 * how it looks stands out in the preview.
 */
@Preview(showBackground = true)
@Composable
fun textHelpersPreview() {
    // The helpers run from body through label to title, each plain form followed by its emphasized
    // forms.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BodySmall("BodySmall")
        BodySmallLowEmphasis("BodySmallLowEmphasis")
        BodySmallLowerEmphasis("BodySmallLowerEmphasis")
        BodySmallEmphasized("BodySmallEmphasized")
        BodyMedium("BodyMedium")
        BodyMediumEmphasized("BodyMediumEmphasized")
        BodyLarge("BodyLarge")
        BodyLargeEmphasized("BodyLargeEmphasized")
        LabelSmall("LabelSmall")
        LabelSmallEmphasized("LabelSmallEmphasized")
        LabelMedium("LabelMedium")
        LabelMediumEmphasized("LabelMediumEmphasized")
        LabelLarge("LabelLarge")
        LabelLargeEmphasized("LabelLargeEmphasized")
        TitleSmall("TitleSmall")
        TitleSmallEmphasized("TitleSmallEmphasized")
        TitleMedium("TitleMedium")
        TitleMediumEmphasized("TitleMediumEmphasized")
        TitleLarge("TitleLarge")
        TitleLargeEmphasized("TitleLargeEmphasized")
    }
}

/**
 * Preview annotation of the design system: a preview with its background drawn.
 */
@Preview(showBackground = true)
annotation class DaldaroPreview

/**
 * Preview annotation of the design system in dark mode: a preview with its background drawn, in
 * night mode.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DaldaroDarkModePreview

/** Preview annotation of the design system for the device sizes: a phone and a tablet. */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class DesignSystemPreviewDevices

/** Preview annotation of the design system for both themes: light and dark. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DesignSystemPreviews

// Preview of the text helpers inside the app theme.
@DaldaroPreview
@Composable
private fun TextHelpersPreview() {
    // Wrapped in AppTheme so the preview renders with the app's styles.
    AppTheme {
        textHelpersPreview()
    }
}
