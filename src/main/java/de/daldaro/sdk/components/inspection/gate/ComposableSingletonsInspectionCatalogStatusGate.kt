/*
 * Holds composable lambdas as vals in one object, so each caller gets the same instance every
 * time. Three RowScope lambdas render German button labels. Each preview calls
 * InspectionCatalogStatusGate with one UIStatus, a fixed identifier string, two empty callbacks
 * and its own "Gated Content" lambda.
 */
package de.daldaro.sdk.components.inspection.gate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.ui.typography.BodyMedium

// Shared composable content for InspectionCatalogStatusGate: button labels and preview setups.
internal object `ComposableSingletons$InspectionCatalogStatusGateKt` {
    /**
     * The RowScope receiver means this lambda can only be passed where a row-scoped content slot
     * is expected.
     */
    internal val reloadConfigurationButtonContent: @Composable RowScope.() -> Unit = {
        BodyMedium("Konfiguration neu laden")
    }

    internal val reloadButtonContent: @Composable RowScope.() -> Unit = {
        BodyMedium("Neu laden")
    }

    internal val refreshButtonContent: @Composable RowScope.() -> Unit = {
        BodyMedium("Aktualisieren")
    }

    /**
     * Each preview gets its own content val even though all of them render the same text.
     */
    internal val settingUpPreviewGatedContent: @Composable () -> Unit = {
        BodyMedium("Gated Content")
    }

    /**
     * Shows the gate in the SettingUp state; the two empty lambdas make both callbacks no-ops.
     */
    internal val settingUpPreview: @Composable () -> Unit = {
        InspectionCatalogStatusGate(
            InspectionCatalogManagerImpl.UIStatus.SettingUp,
            "bd96ea3b-7347-4b29-93d5-3ff8a0c723d2",
            { },
            { },
            content = settingUpPreviewGatedContent
        )
    }

    internal val setUpPreviewGatedContent: @Composable () -> Unit = {
        BodyMedium("Gated Content")
    }

    /**
     * SetUp with true in both of its first two flags and null in the last two.
     */
    internal val setUpPreview: @Composable () -> Unit = {
        InspectionCatalogStatusGate(
            InspectionCatalogManagerImpl.UIStatus.SetUp(true, true, null, null),
            "bd96ea3b-7347-4b29-93d5-3ff8a0c723d2",
            { },
            { },
            content = setUpPreviewGatedContent
        )
    }

    internal val setUpPartialPreviewGatedContent: @Composable () -> Unit = {
        BodyMedium("Gated Content")
    }

    /**
     * Differs from setUpPreview only in the second flag (false instead of true), so comparing the
     * two previews isolates that flag's effect.
     */
    internal val setUpPartialPreview: @Composable () -> Unit = {
        InspectionCatalogStatusGate(
            InspectionCatalogManagerImpl.UIStatus.SetUp(true, false, null, null),
            "bd96ea3b-7347-4b29-93d5-3ff8a0c723d2",
            { },
            { },
            content = setUpPartialPreviewGatedContent
        )
    }

    internal val setupErrorPreviewGatedContent: @Composable () -> Unit = {
        BodyMedium("Gated Content")
    }

    /**
     * SetupError carries a message string, which the gate receives here as "Setup error message".
     */
    internal val setupErrorPreview: @Composable () -> Unit = {
        InspectionCatalogStatusGate(
            InspectionCatalogManagerImpl.UIStatus.SetupError("Setup error message"),
            "bd96ea3b-7347-4b29-93d5-3ff8a0c723d2",
            { },
            { },
            content = setupErrorPreviewGatedContent
        )
    }
}
