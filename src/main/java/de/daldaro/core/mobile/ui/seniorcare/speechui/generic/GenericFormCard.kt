/*
 * Draws one form card as a vertical column of input slots, where each slot is described by a
 * configuration object. GenericFormCard walks the list in order and hands each entry to
 * GenericFormCardSlot, which checks the runtime subtype and calls the matching slot composable
 * with the caller's modifier. The card keeps no state of its own: values, flags and update
 * callbacks all come in through the configurations. A private preview builds one configuration of
 * each handled subtype. Two checkboxes in the preview toggle the filling and erroneous flags
 * across all of them.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation

import kotlinx.datetime.LocalDateTime

/**
 * Gap between neighbouring slots. Arrangement.spacedBy puts it only between slots, not before the
 * first or after the last, so a card with three slots has two gaps.
 */
val FORM_CARD_SLOT_SPACING = Space.s16

/**
 * Surfaces the set of slots contained in a single form card. The individual
 * [GenericFormCardSlotConfig] instances are forwarded to [GenericFormCardSlot] where every
 * slot type provides a dedicated composable. An empty list renders nothing.
 */
@Composable
fun GenericFormCard(
        items: List<GenericFormCardSlotConfig>,
        modifier: Modifier = Modifier,
) {
    // Returning before the Column means an empty card emits no layout at all, so padding or other
    // sizing in the caller's modifier takes up no space when there is nothing to show.
    if (items.isEmpty()) return

    // The caller's modifier sizes and places the column as a whole, while each slot gets its own
    // fillMaxWidth below. That makes slots stretch to the column's width, and Alignment.Start only
    // matters for a slot that ends up narrower.
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
            horizontalAlignment = Alignment.Start,
    ) {
        // Slots are composed in list order with no key, so Compose matches them by position. If
        // the list is reordered or an entry is removed, any state remembered inside a slot stays
        // at its old position rather than following its configuration.
        items.forEach { slot ->
            GenericFormCardSlot(
                    config = slot,
                    modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Renders the requested slot by delegating to the slot-specific composable that matches the
 * [GenericFormCardSlotConfig] subtype provided in [config].
 */
@Composable
fun GenericFormCardSlot(
        config: GenericFormCardSlotConfig,
        modifier: Modifier = Modifier,
) {
    // The first matching branch wins, and a configuration matching none of them renders nothing,
    // because there is no else branch. The two dictionary configurations are generic, and their
    // type argument is erased at runtime. They can only be tested with a star projection and are
    // then cast unchecked to Any, which the suppressions acknowledge.
    when (config) {
        is GenericFormCardBooleanSlotConfig -> GenericFormCardBooleanSlot(
                config = config,
                modifier = modifier,
        )

        is GenericFormCardSingleDictionarySlotConfig<*> -> GenericFormCardSingleDictionarySlot(
                config = @Suppress("UNCHECKED_CAST") (config as GenericFormCardSingleDictionarySlotConfig<Any>),
                modifier = modifier,
        )

        is GenericFormCardMultiDictionarySlotConfig<*> -> GenericFormCardMultiDictionarySlot(
                config = @Suppress("UNCHECKED_CAST") (config as GenericFormCardMultiDictionarySlotConfig<Any>),
                modifier = modifier,
        )

        is GenericFormCardNumberSlotConfig -> GenericFormCardNumberSlot(
                config = config,
                modifier = modifier,
        )

        is GenericFormCardTextSlotConfig -> GenericFormCardTextSlot(
                config = config,
                modifier = modifier,
        )

        is GenericFormCardDateTimeSlotConfig -> GenericFormCardDateTimeSlot(
                config = config,
                modifier = modifier,
        )

        is GenericFormCardDateSlotConfig -> GenericFormCardDateSlot(
                config = config,
                modifier = modifier,
        )

        is GenericFormCardTimeSlotConfig -> GenericFormCardTimeSlot(
                config = config,
                modifier = modifier,
        )
    }
}

/**
 * A preview-only composable for checking every slot type together under the app theme. The filling
 * and erroneous states can be switched interactively.
 */
@Preview
@Composable
private fun GenericFormCardPreview() {
    // Flipping either flag recomposes the preview, which rebuilds the whole slot list below with
    // the new value.
    var filling by remember { mutableStateOf(false) }
    var erroneous by remember { mutableStateOf(false) }

    // Everything sits inside AppTheme so that the theme values read below, such as the surface
    // colour, resolve to the app's theme.
    AppTheme {
        DaldaroSurface(
                color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                // Controls drawn above the card. They change only the two remembered flags and
                // never the slot values.
                PreviewControls {
                    // Each row pairs a label with a checkbox bound to one flag.
                    PreviewControlRow(text = "Filling") {
                        // The checkbox writes straight back into the remembered state. That state
                        // is the only thing the configurations read for their filling flag.
                        Checkbox(
                                checked = filling,
                                onCheckedChange = { filling = it },
                        )
                    }

                    // Same pattern as the row above, for the erroneous flag.
                    PreviewControlRow(text = "Erroneous") {
                        // The checkbox writes into the erroneous state. The number slot reads that
                        // flag in inverted form through its validation, while the other slots
                        // receive it as isErroneous.
                        Checkbox(
                                checked = erroneous,
                                onCheckedChange = { erroneous = it },
                        )
                    }
                }

                // A second surface, using its default parameters, separates the card from the
                // controls panel.
                DaldaroSurface(
                ) {
                    // The card is composed inside this provider, so the composition locals it
                    // supplies are available to the slot composables during the preview.
                    DummySpeechTextEditorCompositionLocalProvider {
                        // Passed as the card's modifier, this pads the column as a whole. It does
                        // not pad the individual slots, each of which still fills the padded
                        // width.
                        val mockModifier = Modifier.padding(Space.s20)

                        // Holds one configuration for each of the eight subtypes handled in
                        // GenericFormCardSlot, so every branch is exercised. The update callbacks
                        // do nothing, so values do not change on interaction. The date, time and
                        // date-time slots get a fixed `now`, which keeps the preview the same on
                        // every render. The number slot has no isErroneous argument and instead
                        // takes NumberValidation built from the negated erroneous flag.
                        val slots = listOf(
                                GenericFormCardSingleDictionarySlotConfig(
                                        label = "Single Select",
                                        value = null,
                                        options = mapOf(Pair("key", "value")),
                                        isRequired = false,
                                        isErroneous = erroneous,
                                        isFilling = filling,
                                        onUpdate = {},
                                ),
                                GenericFormCardMultiDictionarySlotConfig(
                                        label = "Multi Select",
                                        values = setOf(),
                                        onUpdate = {},
                                        options = mapOf(Pair("key", "value")),
                                        isRequired = false,
                                        isFilling = filling,
                                        isErroneous = erroneous,
                                ),
                                GenericFormCardBooleanSlotConfig(
                                        label = "Boolean",
                                        value = true,
                                        onUpdate = {},
                                        isFilling = filling,
                                        isErroneous = erroneous
                                ),
                                GenericFormCardNumberSlotConfig(
                                        label = "Number",
                                        value = 0.0,
                                        onUpdate = {},
                                        null,
                                        0,
                                        isFilling = filling,
                                        range = NumberSlotConfig.Range(0.0, 100.0),
                                        validation = NumberValidation(!erroneous, !erroneous),
                                        pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, 0.0),
                                ),
                                GenericFormCardDateSlotConfig(
                                        label = "Date",
                                        value = null,
                                        onUpdate = {},
                                        isErroneous = erroneous,
                                        range = GenericFormCardDateSlotConfig.Range(),
                                        isFilling = filling,
                                        now = LocalDateTime(2023, 10, 1, 12, 0),
                                ),
                                GenericFormCardTimeSlotConfig(
                                        label = "Time",
                                        value = null,
                                        onUpdate = {},
                                        range = GenericFormCardTimeSlotConfig.Range(),
                                        isErroneous = erroneous,
                                        isFilling = filling,
                                        now = LocalDateTime(2023, 10, 1, 12, 0),
                                ),
                                GenericFormCardDateTimeSlotConfig(
                                        label = "Date & Time",
                                        value = null,
                                        onUpdate = {},
                                        range = DateTimeSlotConfig.Range(null, null),
                                        isErroneous = erroneous,
                                        isFilling = filling,
                                        now = LocalDateTime(2023, 10, 1, 12, 0),
                                ),
                                GenericFormCardTextSlotConfig(
                                        label = "Text",
                                        value = "Hello World",
                                        onUpdate = {},
                                        analyticsFormKey = "formKey",
                                        analyticsSlotKey = "slotKey",
                                        isErroneous = erroneous,
                                        isFilling = filling,
                                        runFinalResultPipeline = { it },
                                ),
                        )

                        // Renders the assembled list through the same entry point the app uses, so
                        // the preview shows the real spacing and ordering.
                        GenericFormCard(
                                items = slots,
                                modifier = mockModifier,
                        )
                    }
                }
            }
        }
    }
}
