/*
 * Renders the finger test form as a card by wrapping a GenericFormCard in FormCardScaffold and
 * building its slots from the form's current values, the validation flags and the fingertest
 * config. Each slot turns a user edit into an UpdateUserState.UserFingertestForm that carries only
 * the changed field and hands it to onUpdate, so the caller is the one that merges it into state.
 * The comment slot appears only when the config enables comments. A private preview builds a
 * sample form from the fake config, validates it against the current local time and shows the card
 * read-only.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
private fun FingerTestFormCardPreview() {
    // remember keeps one timestamp across recompositions, so every recomposition validates the
    // sample against the same moment.
    val dateTime = remember {
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    }

    val config = FakeSeniorCareFormConfig
    // The sample takes the first key of each option map, and keys.first() throws if the fake
    // config has an empty map.
    val fingerTest = SeniorCareForm.FingertestForm(
        bodyRegions = listOf(
            config.fingertest.bodyRegions.options.keys.first(),
        ),
        result = config.fingertest.resultOptions.options.keys.first(),
        comment = "comment",
    )
    // The validation holds one Boolean per field, and the card negates each into that slot's
    // isErroneous, so false here marks the field as an error.
    val validation = fingerTest.validate(config.full, selectedResidentId = "resident-1", now = dateTime)

    AppTheme {
        DummySeniorCareSpeechUiContextCompositionLocalProvider {
            DummySpeechTextEditorCompositionLocalProvider {
                // With enabled = false the slots do not show as filling; the no-op callbacks make
                // the preview a read-only card with no footer.
                FingertestFormCard(
                    form = fingerTest,
                    validation = validation,
                    fingertestConfig = FakeSeniorCareFormConfig.fingertest,
                    onUpdate = {},
                    enabled = false,
                    onRemove = {},
                    showHeader = true,
                    config = SeniorCareNamingConfig.default,
                    showFooter = false
                )
            }
        }
    }
}

/**
 * The card holds no state of its own and never changes form, so an edit only shows once the caller
 * passes in an updated form. The enabled flag drives isFilling on every slot.
 */
@Composable
fun FingertestFormCard(
    form: SeniorCareForm.FingertestForm,
    validation: SeniorCareFormValidation.FingertestFormValidation,
    fingertestConfig: SeniorCareFormConfig.Fingertest,
    onUpdate: (UpdateUserState.UserFingertestForm) -> Unit,
    onRemove: () -> Unit,
    showHeader: Boolean,
    config: SeniorCareNamingConfig,
    enabled: Boolean,
    showFooter: Boolean,
    modifier: Modifier = Modifier
) {
    // The scaffold gets the form type together with the header and footer flags, the remove
    // callback and the naming config.
    val type = form.formTypeIdentifier

    FormCardScaffold(
        showHeader,
        onRemove,
        type,
        config,
        showFooter,
        modifier
    ) {
        GenericFormCard(
            items = buildList {
                // Only one named argument is set in each update object, so an edit to one slot
                // reports that field alone.
                add(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.fingerTest.result,
                        value = form.result,
                        onUpdate = {
                            onUpdate(UpdateUserState.UserFingertestForm(result = DictionarySlotValue.Single(it)))
                        },
                        options = fingertestConfig.resultOptions.options,
                        isRequired = fingertestConfig.resultOptions.isRequired,
                        isErroneous = !validation.result,
                        isFilling = enabled,
                    )
                )

                // The form keeps body regions as a list but the multi slot works on a set, so
                // duplicate entries collapse in the slot and the returned set is turned back into
                // a list.
                add(
                    GenericFormCardMultiDictionarySlotConfig(
                        label = config.forms.fingerTest.bodyRegions,
                        values = form.bodyRegions.toSet(),
                        onUpdate = {
                            onUpdate(UpdateUserState.UserFingertestForm(bodyRegions = it.toList()))
                        },
                        options = fingertestConfig.bodyRegions.options,
                        isRequired = fingertestConfig.bodyRegions.isRequired,
                        isErroneous = !validation.bodyRegions,
                        isFilling = enabled,
                    )
                )

                // With comments disabled the slot is left out entirely, so neither the comment
                // error nor the analytics keys appear.
                if (fingertestConfig.isCommentEnabled) {
                    add(
                        seniorCareFormCardTextSlotConfig(
                            label = config.forms.fingerTest.comment,
                            value = form.comment ?: "",
                            onUpdate = {
                                onUpdate(UpdateUserState.UserFingertestForm(comment = it))
                            },
                            analyticsFormKey = "FINGERTEST",
                            analyticsSlotKey = "FINGERTEST_COMMENT",
                            isErroneous = !validation.comment,
                            isFilling = enabled,
                        )
                    )
                }
            }
        )
    }
}
