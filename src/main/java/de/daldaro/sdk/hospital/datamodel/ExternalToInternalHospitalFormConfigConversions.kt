/*
 * Translates the public API's hospital form configuration into the SDK's internal model, one
 * nesting level at a time. Control enters at toInternalFormConfig, which rewraps the form id and
 * hands the group map to toInternalGroups. Each group then converts its field map and its layout
 * spec, and each field converts its list of conditions, whose expected answers are mapped variant
 * by variant. Every step builds new internal objects from the source values and keeps no state, so
 * the functions can be called repeatedly and in any order. The when expressions have no else
 * branch, so a new variant on the API side stops compilation here until a matching branch is
 * added.
 */
package de.daldaro.sdk.hospital.datamodel

import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.api.hospital.datamodel.GroupLayoutSpecs
import de.daldaro.sdk.api.hospital.datamodel.HospitalFormId
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.ui.FixedGridLayoutSpec
import de.daldaro.sdk.hospital.ui.FlexibleLayoutSpec
import de.daldaro.sdk.hospital.ui.InternalGroupLayoutSpecs
import de.daldaro.sdk.hospital.ui.StaggeredGridLayoutSpecs

/**
 * Rewraps the raw id value in the internal generic form id; an id holding value v becomes
 * GenericFormId(v) with the same value. Internal visibility lets other SDK code use it directly,
 * not only toInternalFormConfig.
 */
internal fun HospitalFormId.toGenericFormId(): HospitalFormConfig.GenericForms.GenericFormId =
    HospitalFormConfig.GenericForms.GenericFormId(value)

// Convert simple data class structures

private fun GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.toInternalAnswer(): HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer =
    when (val answer = this) {
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Text ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Text(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.LargeText ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.LargeText(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Number ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Number(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.UnspecifiableBoolean ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Boolean ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Boolean(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Dictionary ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.MultiDictionary ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Date ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Date(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.DateTime ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime(
                value = answer.value,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Time ->
            HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Time(
                value = answer.value,
            )
    }

/**
 * Copies the referenced field id's raw value into an internal FieldId and converts the expected
 * answer through toInternalAnswer, which keeps the same answer variant and value. The condition
 * still points at a field by id only, and nothing here checks that this id exists among the
 * group's fields.
 */
private fun GenericHospitalFormConfig.HospitalFormConfigField.Condition.toInternalCondition(): InternalGenericHospitalFormConfig.HospitalFormConfigField.Condition =
    InternalGenericHospitalFormConfig.HospitalFormConfigField.Condition(
        fieldId = InternalGenericHospitalFormConfig.FieldId(value = this.fieldId.value),
        answerEquals = this.answerEquals.toInternalAnswer(),
    )

// Convert complex structures

private fun GenericHospitalFormConfig.HospitalFormConfigField.toInternalField(): InternalGenericHospitalFormConfig.HospitalFormConfigField =
    when (val toConvert = this) {
        is GenericHospitalFormConfig.HospitalFormConfigField.Text ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.Text(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Boolean ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.Boolean(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Date ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.Date(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.DateTime ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.DateTime(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Dictionary ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
                options = toConvert.options,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
                options = toConvert.options,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.LargeText ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.LargeText(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Number ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.Number(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
                range = InternalGenericHospitalFormConfig.HospitalFormConfigField.Number.Range(
                    from = toConvert.range.from,
                    to = toConvert.range.to,
                ),
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.Time ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.Time(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
        is GenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean ->
            InternalGenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean(
                name = toConvert.name,
                isRequired = toConvert.isRequired,
                conditions = toConvert.conditions.map { it.toInternalCondition() },
                wantsNameDisplayedSideways = toConvert.wantsNameDisplayedSideways,
                default = toConvert.default,
            )
    }

/**
 * Converts keys and values in two passes: mapKeys first builds an intermediate map keyed by
 * internal FieldId, then mapValues converts each field through toInternalField. Both standard
 * library calls keep the source map's iteration order, so fields keep their configured order in
 * the result. An empty map yields an empty map.
 */
private fun Map<GenericHospitalFormConfig.FieldId, GenericHospitalFormConfig.HospitalFormConfigField>.toInternalFields(): Map<InternalGenericHospitalFormConfig.FieldId, InternalGenericHospitalFormConfig.HospitalFormConfigField> =
    mapKeys {
        // If two source keys produce equal internal ids, mapKeys keeps only the value of the entry
        // that comes later in iteration order. The earlier field is dropped from the result
        // without any error.
        InternalGenericHospitalFormConfig.FieldId(value = it.key.value)
    }.mapValues { it.value.toInternalField() }

/**
 * Entry point for the whole conversion. The id goes through toGenericFormId, the name is copied
 * unchanged, and all groups with their fields and specs are converted in full before the internal
 * config is returned. Nothing is converted lazily, so the result does not depend on the source
 * object afterwards beyond the values it copied.
 */
internal fun GenericHospitalFormConfig.toInternalFormConfig(): InternalGenericHospitalFormConfig =
    InternalGenericHospitalFormConfig(
        id = id.toGenericFormId(),
        name = name,
        groups = groups.toInternalGroups(),
    )

/**
 * Copies the group's name and description unchanged, converts its fields through toInternalFields
 * and its layout through toInternalSpecs. A group is complete only once every one of its fields
 * and its spec have been converted, and a group with no fields yields an empty field map.
 */
private fun GenericHospitalFormConfig.HospitalFormConfigGroup.toInternalFormConfigGroup(): InternalGenericHospitalFormConfig.HospitalFormConfigGroup =
    InternalGenericHospitalFormConfig.HospitalFormConfigGroup(
        name = name,
        description = description,
        fields = fields.toInternalFields(),
        specs = specs.toInternalSpecs(),
    )

/**
 * Uses the same two-pass pattern as toInternalFields, first rewrapping each GroupId and then
 * converting each group. The standard library calls keep the source iteration order, so groups
 * stay in their configured order.
 */
private fun Map<GenericHospitalFormConfig.GroupId, GenericHospitalFormConfig.HospitalFormConfigGroup>.toInternalGroups(): Map<InternalGenericHospitalFormConfig.GroupId, InternalGenericHospitalFormConfig.HospitalFormConfigGroup> =
    mapKeys {
        // As with field ids, two source keys mapping to equal internal GroupIds leave only the
        // later group in the result.
        InternalGenericHospitalFormConfig.GroupId(value = it.key.value)
    }.mapValues { it.value.toInternalFormConfigGroup() }

/**
 * Maps each API layout spec to the internal class of the same kind and passes its parameters
 * through unchanged. Fixed and staggered grids carry only their column count, and the flexible
 * layout carries maxItemsInEachRow, maxLines and weights. No value is checked or adjusted here, so
 * a zero or negative column count reaches the internal spec as it is. Because this when is used as
 * an expression without an else branch, GroupLayoutSpecs must be covered completely, and any new
 * spec kind needs a branch here before the code compiles.
 */
private fun GroupLayoutSpecs.toInternalSpecs(): InternalGroupLayoutSpecs = when (this) {
    is GroupLayoutSpecs.FixedGridLayoutSpec ->
        FixedGridLayoutSpec(
            columns = columns,
        )
    is GroupLayoutSpecs.FlexibleLayoutSpec ->
        FlexibleLayoutSpec(
            maxItemsInEachRow = maxItemsInEachRow,
            maxLines = maxLines,
            weights = weights,
        )
    is GroupLayoutSpecs.StaggeredGridLayoutSpecs ->
        StaggeredGridLayoutSpecs(
            columns = columns,
        )
}
