package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Suppress("KotlinConstantConditions", "ktlint:standard", "TrailingCommaOnCallSite")
object `ComposableSingletons$SyncModalLoadingKt` {
    /**
     * Puts the loading view on a DaldaroSurface, unlike the bare variant below.
     */
    internal val `lambda$741462153`: @Composable () -> Unit = {
        DaldaroSurface {
            SyncModalLoading()
        }
    }

    /**
     * The same loading view with no surface behind it.
     */
    internal val `lambda$-1192936253`: @Composable () -> Unit = {
        SyncModalLoading()
    }
}
