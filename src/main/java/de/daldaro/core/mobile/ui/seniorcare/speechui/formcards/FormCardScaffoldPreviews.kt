/*
 * Previews a disabled, full-width FormCardScaffold whose header slot holds a removable
 * fluid-intake header and whose body holds two text lines. The helpers are extension functions, so
 * each runs only inside a receiver of the matching scope.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

@Preview
@Composable
fun scaffoldPreviewContent() {
    // The header goes through the named content argument, while the trailing lambda fills the
    // body.
    FormCardScaffold(
        content = { headerPreviewContent() },
        enabled = false,
        modifier = Modifier.fillMaxWidth(),
    ) {
        textPreviewContent()
    }
}

/**
 * As a ColumnScope extension, this needs a column receiver, such as the one the scaffold's body
 * lambda provides.
 */
@Composable
internal fun ColumnScope.textPreviewContent() {
    Text(text = "Foo")
    Text(text = "Bar")
}

@Composable
private fun headerPreviewContent() {
    SimpleFormCardHeader(
        removable = true,
        onClick = {},
        identifier = SeniorCareFormTypeIdentifier.FLUID_INTAKE,
        config = SeniorCareNamingConfig.default,
        noHorizontalPadding = false,
    )
}

/**
 * This RowScope extension emits nothing, so it fills a row-scoped slot with empty content.
 */
@Composable
internal fun RowScope.rowPlaceholderContent() {
    // intentionally left blank
}
