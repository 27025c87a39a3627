/*
 * Renders the Vivendi pain form card. It first checks that the configured properties match the
 * properties in the value. It then builds the intensity slots: NRS number pickers, VRS
 * single-choice lists, or an embedded assessment card. Below the intensity part come localization,
 * the configured pain properties and a free-text comment. Each edit is sent through
 * onSelectionChange as a UserPainForm.Value.Vivendi that sets only the field being edited, and it
 * carries the untouched intensity level or the other properties over from the current content. If
 * the value, config and validation disagree, a private helper logs the problem and the function or
 * section returns without drawing. A preview composes the card with toggles for the level in
 * motion, external evaluation and the instrument.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_pain_vrs_pain_level_intolerable
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_pain_vrs_pain_level_light
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_pain_vrs_pain_level_moderate
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_pain_vrs_pain_level_none
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_pain_vrs_pain_level_strong
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_pain_vrs_pain_level_very_strong
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentAnswer
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PainForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PainForm.Value.Vivendi
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.VivendiPain
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserPainForm
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.util.logger
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The VRS choices in display order. mapOf keeps insertion order, so the option list runs from NONE
 * up to INTOLERABLE. The labels stay as UiText here and are resolved only inside the composable,
 * because resolution needs composition.
 */
private val vrsIntensityOptions = mapOf(
    VRSIntensity.NONE to Res.string.speech_ui_formcard_pain_vrs_pain_level_none.toUiText(),
    VRSIntensity.LIGHT to Res.string.speech_ui_formcard_pain_vrs_pain_level_light.toUiText(),
    VRSIntensity.MODERATE to Res.string.speech_ui_formcard_pain_vrs_pain_level_moderate.toUiText(),
    VRSIntensity.STRONG to Res.string.speech_ui_formcard_pain_vrs_pain_level_strong.toUiText(),
    VRSIntensity.VERY_STRONG to Res.string.speech_ui_formcard_pain_vrs_pain_level_very_strong.toUiText(),
    VRSIntensity.INTOLERABLE to Res.string.speech_ui_formcard_pain_vrs_pain_level_intolerable.toUiText(),
)

/**
 * Takes the current value, its config and a validation result, and draws the card from them. It
 * never changes content itself: all state lives with the caller, which has to feed the next
 * content and validation back in after each onSelectionChange.
 */
@Composable
fun VivendiPainFormCardContent(
    content: PainForm.Value.Vivendi,
    config: VivendiPain,
    assessmentFormConfig: SeniorCareFormConfig.Assessment?,
    validation: VivendiPainValidation,
    naming: SeniorCareNamingConfig,
    editable: Boolean,
    currentTime: LocalDateTime,
    onSelectionChange: (UserPainForm.Value.Vivendi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The configured ids as typed PropertyId values. They are unwrapped to strings on the next
    // line so they can be compared with the value's keys.
    val configuredPropertyIds = config.properties.map { it.id }
    // The comparison uses sets, so order and duplicates are ignored, and the "property_" prefix is
    // stripped from the value's keys. For example, config {prop-1, prop-2} and keys
    // {property_prop-1, prop-2} both become {prop-1, prop-2} and pass. Config {prop-1} with keys
    // {prop-1, prop-3} fails.
    if (configuredPropertyIds.map { it.id }.toSet() != content.properties.keys.map { it.id.replace("property_", "") }.toSet()) {
        "Properties in form config do not match properties in form value".illegalArgument()
        // Leaves before anything is emitted, so the whole card is blank when properties disagree.
        return
    }
    // Copied into a local val so the when branches below can smart-cast it to the NRS or VRS
    // subtype and read its levels.
    val intensity = content.intensity
    // Built before the Column because both the layout choice and the section wrapper below need
    // the finished list. The Assessment branch yields an empty list because that instrument is
    // drawn by a separate card.
    val intensityCards = when (intensity) {
        is Vivendi.IntensityValue.NRS -> {
            // The validation must use the same instrument as the value. An NRS value is paired
            // only with NRS10 validation, otherwise the per-level flags below would be missing.
            val intensityValidation = validation.intensity
            // A wrong validation subtype is logged, and the composable returns with nothing drawn.
            if (intensityValidation !is IntensityValidation.NRS10) {
                "Intensity validation must be of type NRS10 but was ${intensityValidation::class.simpleName}".ensureNeverHappens()
                return
            }
            // Holds one slot for the level at rest, plus a second slot for the level in motion
            // when that option is on.
            buildList {
                add(
                    GenericFormCardNumberSlotConfig(
                        if (config.isLevelInMotionEnabled) {
                            // With both levels shown, the first slot needs its own "at rest"
                            // label. With only one level, the slot is labelled with the section
                            // name, because no section header wraps it in that case.
                            naming.forms.vivendiPain.levelAtRest
                        } else {
                            // The single-slot label. Here the card is drawn without a
                            // GenericFormCardSection, so this label is the only heading.
                            naming.forms.vivendiPain.levelSection
                        },
                        intensity.levelAtRest,
                        {
                            // Sends the new rest level together with the current motion level, so
                            // editing one level never clears the other. For example, with rest 5.0
                            // and motion 7.0, picking 3 sends NRS(3, 7.0).
                            onSelectionChange(
                                UserPainForm.Value.Vivendi(
                                    intensity = UserPainForm.Value.Vivendi.Intensity.NRS(it, intensity.levelInMotion),
                                ),
                            )
                        },
                        null,
                        0,
                        editable,
                        NumberSlotConfig.Range(0.0, 10.0),
                        intensityValidation.levelAtRest,
                        GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
                    ),
                )
                // The second NRS slot exists only when the config enables the level in motion.
                // Otherwise the motion level is still carried along in updates but is not shown.
                if (config.isLevelInMotionEnabled) {
                    // Mirrors the rest slot with the same 0 to 10 range and picker settings. Its
                    // error state comes from the motion-level part of the validation.
                    add(
                        GenericFormCardNumberSlotConfig(
                            naming.forms.vivendiPain.levelInMotion,
                            intensity.levelInMotion,
                            {
                                // Keeps the current rest level and replaces only the motion level.
                                // For example, with rest 5.0 and motion 7.0, picking 9 sends
                                // NRS(5.0, 9).
                                onSelectionChange(
                                    UserPainForm.Value.Vivendi(
                                        intensity = UserPainForm.Value.Vivendi.Intensity.NRS(intensity.levelAtRest, it),
                                    ),
                                )
                            },
                            null,
                            0,
                            editable,
                            NumberSlotConfig.Range(0.0, 10.0),
                            intensityValidation.levelInMotion,
                            GenericFormCardNumberSlotConfig.PickerConfig(1, 0),
                        ),
                    )
                }
            }
        }

        is Vivendi.IntensityValue.VRS -> {
            // The VRS counterpart of the NRS check. A VRS value needs VRS validation, which holds
            // one boolean per level.
            val intensityValidation = validation.intensity
            // A wrong subtype is logged, and the composable returns before emitting anything.
            if (intensityValidation !is IntensityValidation.VRS) {
                "Intensity validation must be of type VRS but was ${intensityValidation::class.simpleName}".ensureNeverHappens()
                // Leaves the whole composable, so the card is blank.
                return
            }
            // Keys the options by enum constant name, and each label is resolved to text. onUpdate
            // turns the chosen key back with VRSIntensity.valueOf, which matches these name keys.
            // A null choice stays null.
            vrsIntensityOptions.map { (key, value) -> key.name to value.resolve() }.toMap().let { options ->
                buildList {
                    // Both VRS slots are always marked required. The validation booleans mean
                    // "valid", so they are negated to get the error flag.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = if (config.isLevelInMotionEnabled) {
                                naming.forms.vivendiPain.levelAtRest
                            } else {
                                naming.forms.vivendiPain.levelSection
                            },
                            value = intensity.levelAtRest?.name,
                            onUpdate = {
                                onSelectionChange(
                                    UserPainForm.Value.Vivendi(
                                        intensity = UserPainForm.Value.Vivendi.Intensity.VRS(
                                            it?.let { VRSIntensity.valueOf(it) },
                                            intensity.levelInMotion,
                                        ),
                                    ),
                                )
                            },
                            options = options,
                            isRequired = true,
                            isErroneous = !intensityValidation.levelAtRest,
                        ),
                    )
                    // As with NRS, the motion slot appears only when the config enables it. It
                    // shares the same resolved options map.
                    if (config.isLevelInMotionEnabled) {
                        // The update keeps the current rest level and replaces only the motion
                        // level, converted back from its enum name.
                        add(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = naming.forms.vivendiPain.levelInMotion,
                                value = intensity.levelInMotion?.name,
                                onUpdate = {
                                    onSelectionChange(
                                        UserPainForm.Value.Vivendi(
                                            intensity = UserPainForm.Value.Vivendi.Intensity.VRS(
                                                intensity.levelAtRest,
                                                it?.let { VRSIntensity.valueOf(it) },
                                            ),
                                        ),
                                    )
                                },
                                options = options,
                                isRequired = true,
                                isErroneous = !intensityValidation.levelInMotion,
                            ),
                        )
                    }
                }
            }
        }

        is Vivendi.IntensityValue.Assessment -> emptyList()
    }
    // A non-null value here marks the Assessment instrument. The earlier when gave that case an
    // empty card list, so it is handled inside the Column instead.
    val assessmentIntensity = content.intensity as? Vivendi.IntensityValue.Assessment
    // The validation subtype is cast on its own. A value/validation mismatch therefore shows up as
    // null here and is reported below.
    val assessmentValidation = validation.intensity as? IntensityValidation.Assessment
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.S12),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Chooses the intensity layout. Assessment embeds its own card in a section. When the
        // level in motion is enabled, both level slots share one titled section. Otherwise the
        // single slot, already labelled with the section name, stands alone.
        when {
            assessmentIntensity != null -> {
                // The Assessment card needs the assessment form config. Column is an inline
                // function, so this return leaves the whole composable, and the Column stays
                // empty.
                if (assessmentFormConfig == null) {
                    "Pain instrument is Assessment but no SeniorCareFormConfig.Assessment was provided"
                        .illegalArgument()
                    return
                }
                // Without the Assessment validation there is no group validation to pass on. The
                // problem is logged, and the whole composable is left.
                if (assessmentValidation == null) {
                    "Pain intensity is Assessment but validation is ${validation.intensity::class.simpleName}; expected IntensityValidation.Assessment"
                        .ensureNeverHappens()
                    return
                }
                // The embedded assessment sits under the pain level heading, in the same place the
                // NRS or VRS slots would be.
                GenericFormCardSection(naming.forms.vivendiPain.levelSection) {
                    // The assessment validation is rebuilt here. isResidentSelected is fixed to
                    // true, the group validation comes from the pain validation, and the creation
                    // block is read from the assessment value itself.
                    AssessmentFormCard(
                        assessmentIntensity.value,
                        SeniorCareFormValidation.AssessmentValidation(
                            isResidentSelected = true,
                            groupValidation = assessmentValidation.groupValidation,
                            isCreationBlocked = assessmentIntensity.value.isCreationBlocked,
                        ),
                        assessmentFormConfig,
                        {
                            // Each change inside the assessment card is wrapped back into the pain
                            // update as an Assessment intensity.
                            onSelectionChange(
                                UserPainForm.Value.Vivendi(
                                    intensity = UserPainForm.Value.Vivendi.Intensity.Assessment(it),
                                ),
                            )
                        },
                        {},
                        false,
                        currentTime,
                        naming,
                        true,
                        outlinedTextInputEnabled = assessmentFormConfig.outlinedTextInputEnabled,
                    )
                }
            }

            // Reached only for NRS or VRS with the level in motion enabled. The two slots then
            // share one section titled with the level section name.
            config.isLevelInMotionEnabled -> {
                // The slots inside carry the "at rest" and "in motion" labels chosen above.
                GenericFormCardSection(naming.forms.vivendiPain.levelSection) {
                    // Draws the list built before the Column.
                    GenericFormCard(items = intensityCards)
                }
            }

            else -> GenericFormCard(intensityCards)
        }
        // Body regions and body locations are multi-select. Their lists go in as sets and come
        // back as lists, so duplicates collapse in first-seen order: [a, b, a] is shown as {a, b}
        // and sent back as [a, b]. Whether each is required, and its options, come from the
        // config.
        GenericFormCardSection(naming.forms.vivendiPain.localizationSection) {
            GenericFormCard(
                items = listOf(
                    GenericFormCardMultiDictionarySlotConfig(
                        label = naming.forms.vivendiPain.bodyRegions,
                        values = content.bodyRegions.toSet(),
                        onUpdate = { onSelectionChange(UserPainForm.Value.Vivendi(bodyRegions = it.toList())) },
                        options = config.bodyRegions.options,
                        isRequired = config.bodyRegions.isRequired,
                        isErroneous = !validation.bodyRegions,
                    ),
                    GenericFormCardMultiDictionarySlotConfig(
                        label = naming.forms.vivendiPain.bodyLocations,
                        values = content.bodyLocations.toSet(),
                        onUpdate = { onSelectionChange(UserPainForm.Value.Vivendi(bodyLocations = it.toList())) },
                        options = config.bodyLocations.options,
                        isRequired = config.bodyLocations.isRequired,
                        isErroneous = !validation.bodyLocations,
                    ),
                    seniorCareFormCardTextSlotConfig(
                        naming.forms.vivendiPain.radiatesTo,
                        content.painRadiatesTo,
                        { onSelectionChange(UserPainForm.Value.Vivendi(painRadiatesTo = it)) },
                        "PAIN",
                        "PAIN_RADIATES_TO",
                        false,
                        editable,
                    ),
                ),
            )
        }
        // The properties section is drawn only when the value has properties. The set check at the
        // top makes an empty value go with a config that has no properties.
        if (content.properties.isNotEmpty()) {
            // Slot configs are collected in the iteration order of content.properties and drawn as
            // one card.
            GenericFormCardSection(naming.forms.vivendiPain.properties) {
                // Filled inside the loop below. Any early return skips the card drawn at the end
                // of this section.
                val slotConfigs = mutableListOf<GenericFormCardSlotConfig>()
                // Each entry is matched to its config by stripped id. Each entry becomes a
                // single-choice or multi-choice slot, chosen by the config's isMultiSelect.
                content.properties.forEach { (key, value) ->
                    // Property keys may carry a "property_" prefix that the configured ids lack
                    val propertyConfig =
                        config.properties.find { it.id.id == key.id.replace("property_", "") }
                    // The set check at the top makes this lookup succeed whenever that check
                    // passed. Otherwise the lookup logs a warning.
                    if (propertyConfig == null) {
                        "Property config not found for id: $key".reportNotFound()
                        // Leaves only the section lambda. No slots are drawn for any property, but
                        // the comment card below still appears.
                        return@GenericFormCardSection
                    }
                    // The config decides the slot type, and the value must have the matching
                    // subtype: MultiDictionary for multi-select, Dictionary otherwise.
                    if (propertyConfig.isMultiSelect) {
                        // A MultiDictionary value under a multi-select config is required. A
                        // mismatch drops the whole properties card.
                        if (value !is Vivendi.PropertyValue.MultiDictionary) {
                            "Property value for id $key must be of type MultiDictionary but was ${value::class.simpleName}"
                                .ensureNeverHappens()
                            // Exits this section only, as with the missing-config case.
                            return@GenericFormCardSection
                        }
                        // The update sends the full properties map. Map plus replaces the entry
                        // under the same key and keeps the others. The key keeps its original
                        // form, including any "property_" prefix. The error flag looks up the
                        // config's unprefixed id in invalidProperties.
                        slotConfigs.add(
                            GenericFormCardMultiDictionarySlotConfig(
                                label = propertyConfig.name,
                                values = value.values.toSet(),
                                onUpdate = {
                                    onSelectionChange(
                                        UserPainForm.Value.Vivendi(
                                            properties = content.properties + (
                                                key to Vivendi.PropertyValue.MultiDictionary(
                                                    it.toList(),
                                                )
                                                ),
                                        ),
                                    )
                                },
                                options = propertyConfig.options,
                                isRequired = propertyConfig.isRequired,
                                isErroneous = propertyConfig.id in validation.invalidProperties,
                            ),
                        )
                    } else {
                        // A single-select config needs a Dictionary value. Otherwise the mismatch
                        // is logged and the section is dropped.
                        if (value !is Vivendi.PropertyValue.Dictionary) {
                            "Property value for id $key must be of type Dictionary but was ${value::class.simpleName}"
                                .ensureNeverHappens()
                            // Exits only the properties section.
                            return@GenericFormCardSection
                        }
                        // Same update pattern as the multi-select case: the full map with just
                        // this key replaced. For example, {p1: a, p2: [x]} with p1 changed to b
                        // becomes {p1: b, p2: [x]}.
                        slotConfigs.add(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = propertyConfig.name,
                                value = value.value,
                                onUpdate = {
                                    onSelectionChange(
                                        UserPainForm.Value.Vivendi(
                                            properties = content.properties + (
                                                key to Vivendi.PropertyValue.Dictionary(it)
                                                ),
                                        ),
                                    )
                                },
                                options = propertyConfig.options,
                                isRequired = propertyConfig.isRequired,
                                isErroneous = propertyConfig.id in validation.invalidProperties,
                            ),
                        )
                    }
                }
                // Emitted only after every property passed its checks. An empty slot list is not
                // possible here because properties is non-empty.
                GenericFormCard(items = slotConfigs)
            }
        }
        // The comment card is drawn outside any section and after the optional properties. It
        // appears for every instrument whenever the composable gets this far.
        GenericFormCard(
            items = listOf(
                seniorCareFormCardTextSlotConfig(
                    naming.forms.vivendiPain.comment,
                    content.comment,
                    { onSelectionChange(UserPainForm.Value.Vivendi(comment = it)) },
                    "PAIN",
                    "PAIN_COMMENT",
                    false,
                    editable,
                ),
            ),
        )
    }
}

/**
 * A preview that rebuilds the value, config and validation on every recomposition, so the controls
 * above the card take effect right away.
 */
@Preview
@Composable
private fun VivendiPainFormCardContentPreview() {
    // Remembered so the timestamp stays the same across recompositions. Validation and the
    // assessment card therefore see a stable "now".
    val currentTime: LocalDateTime =
        remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Feeds the config's isLevelInMotionEnabled. Switching it off shows the single-slot layout.
    var levelInMotionEnabled by remember { mutableStateOf(true) }
    // Switches the config's evaluationBy between a dictionary config and null.
    var externalEvaluationEnabled by remember { mutableStateOf(true) }
    // A minimal assessment config with one group and two questions, one text and one boolean. It
    // is used by the Assessment instrument and its button.
    val assessmentConfig = remember {
        AssessmentConfig(
            id = AssessmentConfig.Id("besd-preview"),
            name = "BESD",
            groups = mapOf(
                AssessmentConfig.GroupId("group1") to AssessmentConfig.AssessmentConfigGroup(
                    name = "Beobachtung",
                    questions = mapOf(
                        AssessmentConfig.QuestionId("comment") to AssessmentConfig.AssessmentConfigQuestion.Text(
                            name = "Anmerkung",
                            isRequired = false,
                            default = "",
                        ),
                        AssessmentConfig.QuestionId("painful") to AssessmentConfig.AssessmentConfigQuestion.Boolean(
                            name = "Schmerzgeräusche",
                            isRequired = true,
                            default = false,
                        ),
                    ),
                ),
            ),
        )
    }
    // A filled-in assessment that answers both questions of the config above. It is remembered so
    // it stays the same object across recompositions.
    val assessmentForm = remember {
        AssessmentForm(
            assessmentConfig = assessmentConfig,
            groups = AssessmentForm.Result.Success(
                value = mapOf(
                    AssessmentConfig.GroupId("group1") to AssessmentForm.Group(
                        answers = mapOf(
                            AssessmentConfig.QuestionId("comment") to AssessmentForm.Group.AnswerState(
                                isFilling = false,
                                answer = AssessmentAnswer.Text("Stöhnt beim Umlagern"),
                            ),
                            AssessmentConfig.QuestionId("painful") to AssessmentForm.Group.AnswerState(
                                isFilling = false,
                                answer = AssessmentAnswer.Boolean(true),
                            ),
                        ),
                    ),
                ),
            ),
            isCreationBlocked = false,
            isCompleted = false,
        )
    }
    // Starts on VRS. The buttons below change it to NRS or Assessment, and both the content and
    // the config follow it.
    var instrument by remember {
        mutableStateOf<Instrument>(
            Instrument.VRS,
        )
    }
    // The intensity subtype is picked to match the instrument, so the value, config and validation
    // agree. The property keys carry no prefix and equal the configured ids, so the set check
    // passes.
    val content = Vivendi(
        intensity = when (instrument) {
            // VRS sample: moderate at rest, strong in motion.
            Instrument.VRS -> Vivendi.IntensityValue.VRS(
                levelAtRest = VRSIntensity.MODERATE,
                levelInMotion = VRSIntensity.STRONG,
            )

            is Instrument.NRS -> Vivendi.IntensityValue.NRS(levelAtRest = 5.0, levelInMotion = 7.0)
            is Instrument.Assessment -> Vivendi.IntensityValue.Assessment(assessmentForm)
        },
        bodyRegions = emptyList(),
        bodyLocations = emptyList(),
        painRadiatesTo = "",
        comment = "",
        evaluationBy = null,
        properties = mapOf(
            VivendiPain.Property.PropertyId("prop-1") to Vivendi.PropertyValue.Dictionary("prop-1-option-1"),
            VivendiPain.Property.PropertyId("prop-2") to
                Vivendi.PropertyValue.MultiDictionary(listOf("prop-2-option-1", "prop-2-option-2")),
        ),
    )
    // Supplies the base slot configs and the full form config used for validation.
    val naming = FakeSeniorCareFormConfig
    // Two properties: prop-1 single-select and prop-2 multi-select. Their value types in content
    // match, so both property slots render.
    val painConfig =
        VivendiPain(
            instrument = instrument,
            isLevelInMotionEnabled = levelInMotionEnabled,
            bodyRegions = naming.baseMultiDictionarySlotConfig,
            bodyLocations = naming.baseMultiDictionarySlotConfig,
            properties = listOf(
                VivendiPain.Property(
                    id = VivendiPain.Property.PropertyId("prop-1"),
                    name = "Eigenschaft 1",
                    options = mapOf(
                        "prop-1-option-1" to "Option 1",
                        "prop-1-option-2" to "Option 2",
                        "prop-1-option-3" to "Option 3",
                    ),
                    isRequired = true,
                    isMultiSelect = false,
                ),
                VivendiPain.Property(
                    id = VivendiPain.Property.PropertyId("prop-2"),
                    name = "Eigenschaft 2",
                    options = mapOf(
                        "prop-2-option-1" to "Option 1",
                        "prop-2-option-2" to "Option 2",
                        "prop-2-option-3" to "Option 3",
                    ),
                    isRequired = true,
                    isMultiSelect = true,
                ),
            ),
            evaluationBy = if (externalEvaluationEnabled) naming.baseSingleDictionarySlotConfig else null,
        )
    // Validates with the full config, but with the pain config replaced by the preview's own. The
    // toggles and instrument therefore shape the validation result that is passed to the card.
    val validate = PainForm(content).validate(
        naming.full.copy(
            pain = naming.pain.copy(
                config = painConfig,
            ),
        ),
        selectedResidentId = "resident-1",
        now = currentTime,
    )
    // Wraps the controls and the card in the app theme on a container-coloured surface.
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            // Scrollable, because the controls and the full card can be taller than the preview.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Controls that change the state above, which makes the preview rebuild the
                // inputs.
                PreviewControls {
                    // Toggles the level-in-motion slots on and off.
                    PreviewControlRow(text = "Level in motion enabled") {
                        Checkbox(
                            checked = levelInMotionEnabled,
                            onCheckedChange = { levelInMotionEnabled = it },
                        )
                    }
                    // Toggles evaluationBy in the pain config.
                    PreviewControlRow(text = "External evaluation enabled") {
                        Checkbox(
                            checked = externalEvaluationEnabled,
                            onCheckedChange = { externalEvaluationEnabled = it },
                        )
                    }
                    // The selected instrument's button gets the primary style, the others the text
                    // style.
                    PreviewControlRadioGroup("Instrument") {
                        DaldaroButton(
                            onClick = { instrument = Instrument.VRS },
                            style = if (instrument != Instrument.VRS) DaldaroButtonStyle.Text else DaldaroButtonStyle.Primary,
                        ) {
                            Text("VRS")
                        }
                        DaldaroButton(
                            onClick = { instrument = Instrument.NRS(maxIntensity = 10.0) },
                            style = if (instrument !is Instrument.NRS) DaldaroButtonStyle.Text else DaldaroButtonStyle.Primary,
                        ) {
                            Text("NRS")
                        }
                        DaldaroButton(
                            onClick = { instrument = Instrument.Assessment(assessmentConfig) },
                            style = if (instrument !is Instrument.Assessment) DaldaroButtonStyle.Text else DaldaroButtonStyle.Primary,
                        ) {
                            Text("Assessment")
                        }
                    }
                }
                // The card's slots read composition locals, which these dummy providers fill for
                // the preview.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        DaldaroSurface {
                            // Not editable, and onSelectionChange ignores edits, so the preview
                            // shows only the state set by the controls. The cast assumes validate
                            // returns the Vivendi validation for a Vivendi value.
                            VivendiPainFormCardContent(
                                content = content,
                                config = painConfig,
                                assessmentFormConfig = naming.full.assessment,
                                validation = validate.validation as VivendiPainValidation,
                                naming = SeniorCareNamingConfig.default,
                                editable = false,
                                currentTime = currentTime,
                                onSelectionChange = {},
                                modifier = Modifier.padding(Space.S20),
                            )
                        }
                    }
                }
            }
        }
    }
}

// Faults of the card's inputs: the message is logged and the caller returns without drawing the part.
private val faultLogger = logger("VivendiPainFormCardContent")

/**
 * Only logs at error level and never throws. Every caller follows it with its own return.
 */
private fun String.ensureNeverHappens() = faultLogger.e { this }

/**
 * Also logs at error level without throwing, the same as ensureNeverHappens. Only the name
 * differs.
 */
private fun String.illegalArgument() = faultLogger.e { this }

/**
 * Logs at warning level, for a lookup that found no matching config.
 */
private fun String.reportNotFound() = faultLogger.w { this }
