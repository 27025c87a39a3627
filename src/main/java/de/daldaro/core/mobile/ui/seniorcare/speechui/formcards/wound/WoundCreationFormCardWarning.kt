/*
 * Renders the wound creation warning as a column holding an emphasized title above a smaller
 * description, with a fixed spacer between them. Because it extends RowScope, it can only be
 * called inside a Row, which is what makes the weight modifier available to it.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.wound_creation_form_warning_description
import de.daldaro.core.mobile.generated.resources.wound_creation_form_warning_title
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodySmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun RowScope.invokeWarningContent() {
    // weight(1f) gives the text column whatever row width is left after the unweighted siblings
    // are measured, and top/start placement pins the text to the upper left of that space.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BodySmallEmphasized(Res.string.wound_creation_form_warning_title.toUiText(), Modifier)
        Spacer(modifier = Modifier.size(Space.S2))
        BodySmall(Res.string.wound_creation_form_warning_description.toUiText(), Modifier)
    }
}
