package de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.sdk.showInComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's documentation badge shows its texts and badge image from the SDK's resource files, in the device language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentationBadgeCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(state: DocumentationBadgeState) {
        showInComposeHost { AppTheme { DocumentationBadgeCard(state) } }
    }

    @Test
    @Config(qualifiers = "de")
    fun germanOnAGermanDevice() {
        show(DocumentationBadgeState.Earned(entriesCount = 12))
        compose.onNodeWithText("Doku-Abzeichen").assertExists()
        compose.onNodeWithText("12 Einträge").assertExists()
    }

    @Test
    @Config(qualifiers = "en")
    fun englishOnAnEnglishDevice() {
        show(DocumentationBadgeState.Earned(entriesCount = 12))
        compose.onNodeWithText("Documentation badge").assertExists()
        compose.onNodeWithText("12 entries").assertExists()
    }

    @Test
    @Config(qualifiers = "fr")
    fun frenchOnAFrenchDevice() {
        show(DocumentationBadgeState.Earned(entriesCount = 12))
        compose.onNodeWithText("Badge de documentation").assertExists()
    }
}
