package de.daldaro.core.mobile.ui.components.pin

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.voizeicons.backspace

object ComposableSingletonsPinDialKt {

    /**
     * Created once with the object and reused; the "Delete" description gives screen readers a
     * label for the icon-only button.
     */
    internal val backspaceIcon: @Composable () -> Unit = {
        Icon(
            imageVector = DaldaroIcons.backspace,
            contentDescription = "Delete",
            modifier = Modifier.size(36.dp),
        )
    }

    // Pin dial with no-op callbacks and default styling, used for previews
    internal val pinDialPreviewContent: @Composable () -> Unit = {
        PinDial({}, {})
    }

    /**
     * Same dial preview content as above, shown inside DaldaroSurface.
     */
    internal val pinDialSurfacePreview: @Composable () -> Unit = {
        DaldaroSurface {
            pinDialPreviewContent()
        }
    }
}
