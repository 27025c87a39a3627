package de.daldaro.core.mobile.print

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Returns a functional [SystemPrintManager] when running on a device, but a no-op fake
 * during Compose preview mode.
 */
@Composable
fun rememberSystemPrintManagerOrStub(): SystemPrintManager {
    // In previews the fake is returned and no system print service is looked up.
    if (LocalInspectionMode.current) return FakeSystemPrintManager

    return rememberSystemPrintManager()
}
