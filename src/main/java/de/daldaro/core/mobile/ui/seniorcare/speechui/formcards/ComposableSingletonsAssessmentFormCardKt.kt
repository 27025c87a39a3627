/*
 * Provides two small preview pieces: a spacer with the shared formCardTitleVerticalSpace height,
 * and a text showing the resolved DocumentAsCareReportLabel.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun previewFormCardSpacer() {
    Spacer(Modifier.height(formCardTitleVerticalSpace))
}

/**
 * As a RowScope extension, this can only be called inside a Row's content.
 */
@Composable
private fun RowScope.previewDocumentLabel() {
    Text(DocumentAsCareReportLabel.resolve())
}
