/*
 * Holds composable lambdas for the single-select picker: an item adapter for the default item
 * content, a plain divider, and three preview pickers with fixed options, a preselected key and
 * loading always off.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

// Composable lambdas used by SingleSelectPickerModal: default item content, divider and preview pickers.
internal object `ComposableSingletons$SingleSelectPickerModalKt` {
    /**
     * Reorders arguments: selected and onClick go positionally, description by name, so the
     * default content gets label, selected, onClick, description.
     */
    val `lambda$-1603152803`: @Composable (String, String?, Boolean, () -> Unit) -> Unit =
        { label, description, selected, onClick ->
            DefaultSingleSelectPickerItemContent(label, selected, onClick, description = description)
        }

    val `lambda$529401132`: @Composable () -> Unit = {
        HorizontalDivider()
    }

    /**
     * Three options keyed "1" to "3", "1" selected, one label far longer than the others; both
     * callbacks do nothing.
     */
    val `lambda$-762422379`: @Composable () -> Unit = {
        SingleSelectPickerModal(
            "Title",
            {},
            mapOf(
                "1" to "Option 1",
                "2" to "Option 2",
                "3" to "Option with a veeeeeeeeery looooooong name",
            ),
            "1",
            {},
            isLoading = { false },
        )
    }

    /**
     * Two keys share one label and differ only by description; sortItems returns its input, so
     * items keep map insertion order.
     */
    val `lambda$662358102`: @Composable () -> Unit = {
        SingleSelectPickerModal(
            "Compl\u00e9ter / Ouvrir",
            {},
            mapOf("" to "Cr\u00e9er une nouvelle", "uri-a" to "Chute", "uri-b" to "Chute"),
            "uri-a",
            {},
            descriptions = mapOf(
                "uri-a" to "03/06 08:00 - ouverte depuis 15 jours",
                "uri-b" to "21/06 14:30 - ouverte aujourd'hui",
            ),
            sortItems = { it },
            isLoading = { false },
        )
    }

    /**
     * Eleven entries with "Back" selected; associateWith keeps the list order as the map order.
     */
    val `lambda$-443791293`: @Composable () -> Unit = {
        SingleSelectPickerModal(
            "Body part",
            {},
            // Each body part is both key and label
            listOf(
                "Head", "Neck", "Shoulder", "Arm", "Elbow", "Hand", "Back",
                "Hip", "Leg", "Knee", "Foot",
            ).associateWith { it },
            "Back",
            {},
            isLoading = { false },
        )
    }
}
