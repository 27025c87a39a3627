package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Preview annotation for the recordings screen on a tablet. */
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
annotation class TabletPreview
