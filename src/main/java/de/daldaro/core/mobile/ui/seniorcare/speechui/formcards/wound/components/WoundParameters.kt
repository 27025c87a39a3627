/*
 * Renders the property section of a wound development form, switching on the state of
 * data.properties. If automatic filling failed, it shows a retryable error box. Otherwise it shows
 * one dictionary slot per stored property value, matched by id to the property definitions of the
 * current wound type. Multi-select definitions become multi slots and all others become single
 * slots. Every selection is reported through onPropertiesChanged as an update holding only that
 * property's id and new value, and the retry and fallback buttons run their work as user actions
 * on a composition-scoped coroutine scope.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.AutofillingFailedMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.AutofillingFailedOfflineMessage
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import kotlinx.datetime.LocalDateTime

/**
 * The caller supplies the definitions for the current wound type and owns the state; this
 * composable only reads data and reports changes through the callbacks.
 */
@Composable
fun WoundParameters(
    data: SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData,
    propertiesForWoundType: List<WoundConfig.WoundProperty>,
    enabled: Boolean,
    onFallbackPress: (WoundConfig.WoundProperty) -> Unit,
    onPropertiesChanged: (UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        // The scope is tied to this composition, so actions launched from the error box buttons
        // are cancelled once the composable leaves composition.
        val scope = rememberCoroutineScope()
        val uiContext = LocalSeniorCareSpeechUiContext.current
        // Starts from true, so the device counts as online until the isOnline flow emits its first
        // value.
        val isOnline by uiContext.isOnline.collectAsState(true)

        // Binding the subject to a name lets the Value branch smart-cast and read
        // properties.value.
        when (val properties = data.properties) {
            SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError -> {
                RetryableFormErrorBox(
                    AutofillingFailedMessage.resolve(),
                    {
                        // Inside the launched action, the analytics event is logged before the
                        // form AI rerun is requested.
                        scope.launchUserAction("wound-properties-prediction-user-manual-retry") {
                            uiContext.logUserAnalytics("WOUND_PROPERTIES_PREDICTION_USER_MANUAL_RETRY")
                            uiContext.manuallyRerunFormAI()
                        }
                    },
                    {
                        // The callback runs once per definition, so the three-property list in the
                        // preview would produce three onFallbackPress calls.
                        scope.launchUserAction("wound-properties-prediction-user-manual-fallback") {
                            uiContext.logUserAnalytics("WOUND_PROPERTIES_PREDICTION_USER_MANUAL_FALLBACK")
                            // Fall back to manual entry for every property of the wound type
                            propertiesForWoundType.forEach { onFallbackPress(it) }
                        }
                    },
                    isOnline,
                    offlineMessage = AutofillingFailedOfflineMessage.resolve(),
                )
            }

            is SeniorCareForm.WoundDevelopmentForm.Properties.Value -> {
                // Slots follow the iteration order of properties.value, not the order of the
                // definitions; the preview shows length, width, tissue even though tissue is
                // defined first.
                GenericFormCard(
                    properties.value.mapNotNull { (id, value) ->
                        // Values without a matching property definition are not shown
                        val property = propertiesForWoundType.find { it.id == id }
                            ?: return@mapNotNull null
                        // The stored value must match the definition's kind; a mismatch makes
                        // check throw IllegalStateException while composing, instead of showing a
                        // slot.
                        if (property.isMultiSelect) {
                            check(value is DictionarySlotValue.Multi) {
                                "Expected type ${DictionarySlotValue.Multi::class.simpleName} but was $value"
                            }
                            // Converting to a set drops duplicate stored values, and a new
                            // selection is sent back as a list in the set's iteration order. A
                            // required property with no selected value is flagged; the preview's
                            // tissue entry, required with an empty list, is shown as erroneous.
                            GenericFormCardMultiDictionarySlotConfig(
                                property.name,
                                value.values.toSet(),
                                { selected ->
                                    onPropertiesChanged(
                                        UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                                            property = id to DictionarySlotValue.Multi(selected.toList()),
                                        ),
                                    )
                                },
                                property.options,
                                isRequired = property.isRequired,
                                isErroneous = property.isRequired && value.values.isEmpty(),
                            )
                        } else {
                            // Same kind check as the multi branch; a Multi value under a
                            // single-select definition throws here.
                            check(value is DictionarySlotValue.Single) {
                                "Expected type ${DictionarySlotValue.Single::class.simpleName} but was $value"
                            }
                            // value.value may be null; a required property with null is flagged as
                            // erroneous, while the preview's length of "1" is not.
                            GenericFormCardSingleDictionarySlotConfig(
                                property.name,
                                value.value,
                                { selected ->
                                    onPropertiesChanged(
                                        UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData(
                                            property = id to DictionarySlotValue.Single(selected),
                                        ),
                                    )
                                },
                                options = property.options,
                                isRequired = property.isRequired,
                                isErroneous = property.isRequired && value.value == null,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Sample setup with three required properties: one multi-select tissue property and two
 * single-select size properties, each having three options.
 */
@Suppress("UnusedPrivateMember")
@Composable
private fun WoundParametersPreview() = AppTheme {
    // remember keeps the same definition list across recompositions rather than rebuilding it each
    // time.
    val propertiesForWoundType = remember {
        listOf(
            WoundConfig.WoundProperty(
                WoundConfig.WoundProperty.Id("tissue"),
                "Gewebe(hintergrund)",
                isRequired = true,
                isMultiSelect = true,
                options = mapOf(
                    "gran" to "Granulation tissue",
                    "keratin" to "Keratin tissue",
                    "fibrin" to "Fibrin tissue",
                    "slough" to "Slough tissue",
                ),
            ),
            WoundConfig.WoundProperty(
                WoundConfig.WoundProperty.Id("length"),
                "Länge (cm)",
                isRequired = true,
                isMultiSelect = false,
                options = mapOf(
                    "1" to "1",
                    "2" to "2",
                    "3" to "3",
                ),
            ),
            WoundConfig.WoundProperty(
                WoundConfig.WoundProperty.Id("width"),
                "Breite (cm)",
                isRequired = true,
                isMultiSelect = false,
                options = mapOf(
                    "1" to "1",
                    "2" to "2",
                    "3" to "3",
                ),
            ),
        )
    }

    // The callbacks do nothing and the data is fixed, so selections made in the preview never
    // change what is displayed; the empty tissue list keeps the required-field error visible.
    WoundParameters(
        SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
            photos = emptyList(),
            length = null,
            width = null,
            depth = null,
            area = null,
            comment = "",
            documentedAt = LocalDateTime(2025, 1, 1, 12, 0),
            properties = SeniorCareForm.WoundDevelopmentForm.Properties.Value(
                mapOf(
                    WoundConfig.WoundProperty.Id("length") to DictionarySlotValue.Single("1"),
                    WoundConfig.WoundProperty.Id("width") to DictionarySlotValue.Single("1"),
                    WoundConfig.WoundProperty.Id("tissue") to DictionarySlotValue.Multi(values = emptyList()),
                ),
            ),
        ),
        propertiesForWoundType = propertiesForWoundType,
        onFallbackPress = {},
        enabled = true,
        onPropertiesChanged = {},
    )
}
