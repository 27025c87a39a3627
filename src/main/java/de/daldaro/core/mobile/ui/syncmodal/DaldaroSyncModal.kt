package de.daldaro.core.mobile.ui.syncmodal

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_title
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText

// Title content of the sync modal
internal val renderSyncModalTitle: @Composable () -> Unit = {
    TitleMediumEmphasized(Res.string.sync_modal_title.toUiText().resolve())
}
