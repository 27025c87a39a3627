/*
 * Sample composables that render the form card header and scaffold with fixed arguments.
 * scaffoldPreview passes headerPreview as the header slot and columnContentPreview as the body, so
 * each piece can be rendered alone or nested inside the scaffold.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig

/**
 * The body is empty, so nothing is drawn into the row.
 */
@Composable
fun RowScope.rowContentPreview() {
}

@Composable
fun ColumnScope.columnContentPreview() {
    Text(text = "Foo")
    Text(text = "Bar")
}

@Composable
fun headerPreview() {
    SimpleFormCardHeader(
        true,
        {},
        HospitalFormTypeIdentifier.FLUID_INTAKE,
        HospitalNamingConfig.default,
        false,
    )
}

@Composable
fun scaffoldPreview() {
    FormCardScaffold(
        { headerPreview() },
        false,
        Modifier.fillMaxWidth(),
    ) {
        columnContentPreview()
    }
}
