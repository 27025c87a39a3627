/*
 * Holds two composable lambdas as fixed values. The first is a close icon. The second is preview
 * content that stacks two ContractBottomsheet instances in a Column, spaced by Space.S20. Both
 * sheets share the same title, text, button labels and callback, and pass the Column scope as
 * their first argument.
 */
package de.daldaro.core.mobile.ui.components.profilescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import compose.icons.FeatherIcons
import compose.icons.feathericons.X

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space

internal object `ComposableSingletons$ContractBottomsheetKt` {
    /**
     * requiredSize forces the icon to the Size.S32 token even if the parent offers different
     * constraints. The "Close" description gives screen readers a label, because the icon has no
     * visible text.
     */
    internal val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = FeatherIcons.X,
            contentDescription = "Close",
            modifier = Modifier
                .requiredSize(Size.S32),
        )
    }

    // Preview content: one sheet with a checkbox, one without
    internal val contractBottomsheetPreviewLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S20),
            horizontalAlignment = Alignment.Start,
        ) {
            // The button lambda receives forceStop and the checkbox state. Here it only prints them,
            // so the button behaviour can be checked in the preview log.
            ContractBottomsheet(
                this,
                ContractBottomsheetData(
                    "Datenschutz",
                    "Hier steht der Vertragstext, den du akzeptieren musst.",
                    "Ja, ich stimme zu",
                    "Nein, ich stimme nicht zu",
                    ContractBottomsheetData.Checkbox(
                        "Ich habe die Datenschutzerkl\u00e4rung gelesen und akzeptiere sie.",
                        true,
                    ),
                    { forceStop, accepted ->
                        println("Button clicked: $forceStop. Checkbox: $accepted")
                    },
                    Unit,
                ),
                {
                    // no-op for preview
                },
            )
            // The arguments match the first sheet except that the checkbox slot is null. Any
            // difference between the two previews therefore comes from the checkbox alone.
            ContractBottomsheet(
                this,
                ContractBottomsheetData(
                    "Datenschutz",
                    "Hier steht der Vertragstext, den du akzeptieren musst.",
                    "Ja, ich stimme zu",
                    "Nein, ich stimme nicht zu",
                    null,
                    { forceStop, accepted ->
                        println("Button clicked: $forceStop. Checkbox: $accepted")
                    },
                    Unit,
                ),
                {
                    // no-op for preview
                },
            )
        }
    }
}
