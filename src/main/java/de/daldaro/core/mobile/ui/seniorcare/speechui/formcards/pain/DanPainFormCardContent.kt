/*
 * Renders the editable card for a single Dan pain entry by turning its fields into a list of slot
 * configs that is handed to GenericFormCard. Each slot gets its own remembered callback, which
 * wraps the one changed value into a UserPainForm.Value.Dan and passes it to onEdit, so each edit
 * call names only that field. Error flags come from DanPainValidation and are negated into
 * isErroneous. The at-rest and in-motion slots share one flag, so both are marked together. A
 * preview renders the card with sample data in which every check passes.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserPainForm
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * isEnabled reaches only the isFilling setting of the two boolean slots; the level, body-region
 * and comment slots do not receive it.
 */
@Composable
internal fun DanPainFormCardContent(
    dan: SeniorCareForm.PainForm.Value.Dan,
    painConfig: SeniorCareFormConfig.Pain.Config.DanPain,
    danPainValidation: DanPainValidation,
    namingConfig: SeniorCareNamingConfig,
    isEnabled: Boolean,
    onEdit: (UserPainForm.Value.Dan) -> Unit,
) {
    // Keying remember on onEdit keeps the same lambda instance across recompositions until a
    // different onEdit arrives, and then all five callbacks are rebuilt against the new one.
    val level = remember(onEdit) {
        { newLevel: Double ->
            onEdit(UserPainForm.Value.Dan(level = newLevel))
        }
    }
    // The selected set is turned into a list, so the reported order follows the set's iteration
    // order rather than any order held in dan.bodyRegions.
    val bodyRegionsCallback = remember(onEdit) {
        { selected: Set<String> ->
            onEdit(UserPainForm.Value.Dan(bodyRegions = selected.toList()))
        }
    }
    // At rest and in motion report on their own; the rule that at least one must be chosen is not
    // checked here and is only read back through isAtRestOrInMotionSelected.
    val atRest = remember(onEdit) {
        { value: Boolean ->
            onEdit(UserPainForm.Value.Dan(isAtRest = value))
        }
    }
    val inMotion = remember(onEdit) {
        { value: Boolean ->
            onEdit(UserPainForm.Value.Dan(isInMotion = value))
        }
    }
    val comment = remember(onEdit) {
        { value: String ->
            onEdit(UserPainForm.Value.Dan(comment = value))
        }
    }
    // Body regions are passed as a set, so a repeated region in dan.bodyRegions shows up once. The
    // level slot is bounded to 0.0 through 10.0 and takes its result from danPainValidation.level.
    // The comment slot carries the fixed analytics keys PAIN and PAIN_COMMENT.
    GenericFormCard(
        items = listOf(
            GenericFormCardNumberSlotConfig(
                label = namingConfig.forms.danPain.level,
                value = dan.level,
                onUpdate = level,
                null,
                0,
                range = NumberSlotConfig.Range(0.0, 10.0),
                validation = danPainValidation.level,
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(1, 0, null),
            ),
            GenericFormCardMultiDictionarySlotConfig(
                label = namingConfig.forms.danPain.bodyRegions,
                values = dan.bodyRegions.toSet(),
                onUpdate = bodyRegionsCallback,
                options = painConfig.bodyRegions.options,
                isRequired = painConfig.bodyRegions.isRequired,
                isErroneous = !danPainValidation.bodyRegions,
            ),
            GenericFormCardBooleanSlotConfig(
                label = namingConfig.forms.danPain.isAtRest,
                value = dan.isAtRest,
                onUpdate = atRest, // Optional
                isErroneous = !danPainValidation.isAtRestOrInMotionSelected,
                isFilling = isEnabled,
            ),
            GenericFormCardBooleanSlotConfig(
                label = namingConfig.forms.danPain.isInMotion,
                value = dan.isInMotion,
                onUpdate = inMotion, // Optional
                isErroneous = !danPainValidation.isAtRestOrInMotionSelected,
                isFilling = isEnabled,
            ),
            seniorCareFormCardTextSlotConfig(
                label = namingConfig.forms.danPain.comment,
                value = dan.comment,
                onUpdate = comment,
                analyticsFormKey = "PAIN",
                analyticsSlotKey = "PAIN_COMMENT",
                false,
            ),
        )
    )
}

/**
 * Every validation value is true and both booleans are set, so the preview shows no error state.
 */
@Preview
@Composable
private fun DanPainFormCardContentPreview() {
    AppTheme {
        // associateWith { it } maps each option key to itself, so every option label equals its
        // key.
        DanPainFormCardContent(
            painConfig = SeniorCareFormConfig.Pain.Config.DanPain(
                bodyRegions = DictionarySlotConfig.Multi(
                    options = listOf("head", "neck", "legs", "arms", "rightFood", "leftFood").associateWith { it },
                    isRequired = true
                ),
            ),
            danPainValidation = DanPainValidation(
                level = NumberValidation(isInRange = true, isPresentIfRequired = true),
                bodyRegions = true,
                isAtRestOrInMotionSelected = true,
            ),
            namingConfig = SeniorCareNamingConfig(),
            dan = SeniorCareForm.PainForm.Value.Dan(
                level = 5.0,
                bodyRegions = listOf("head", "neck", "legs", "arms", "rightFood", "leftFood"),
                comment = "Lorem ipsum",
                isAtRest = true,
                isInMotion = true,
            ),
            onEdit = {},
            isEnabled = true,
        )
    }
}
