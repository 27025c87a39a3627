package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.ui.tooling.preview.Preview

/**
 * The elevator cards' previews: drawn in the preview pane without a background.
 */
@Preview
annotation class DefaultPreviews
