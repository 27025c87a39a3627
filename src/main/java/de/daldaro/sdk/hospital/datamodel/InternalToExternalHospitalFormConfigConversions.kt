/*
 * Converts an internal hospital form configuration tree into the public API model, one layer at a
 * time, with no shared state and no required call order. The public entry point converts the form
 * id and name, then hands the group map down; each group converts its field map and layout spec,
 * each field is rebuilt according to its subtype, and each field condition is rebuilt with its
 * expected answer. Every converter builds new external objects, and the `when` expressions have no
 * `else` branch, so a new internal subtype stops compilation until a matching branch is added
 * here.
 */
package de.daldaro.sdk.hospital.datamodel

import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.api.hospital.datamodel.GroupLayoutSpecs
import de.daldaro.sdk.api.hospital.datamodel.HospitalFormId
import de.daldaro.sdk.hospital.ui.FixedGridLayoutSpec
import de.daldaro.sdk.hospital.ui.FlexibleLayoutSpec
import de.daldaro.sdk.hospital.ui.InternalGroupLayoutSpecs
import de.daldaro.sdk.hospital.ui.StaggeredGridLayoutSpecs

/**
 * Public entry point of the conversion; callers pass the internal config and get the external
 * model, whose groups and fields keep the same ids, names and order as the internal one.
 */
public fun InternalGenericHospitalFormConfig.toExternalHospitalFormConfig(): GenericHospitalFormConfig {
    // Arguments are positional, so their order must match the external constructor's parameter
    // order: id, name, groups.
    return GenericHospitalFormConfig(
        id.toHospitalFormId(),
        name,
        groups.toExternalGroups()
    )
}

/**
 * Rebuilds each group key around the same raw value and converts each group. `mapKeys` and
 * `mapValues` keep the source map's iteration order, so groups stay in their configured order. If
 * two keys ever converted to equal external ids, `mapKeys` would keep only the last.
 */
private fun Map<InternalGenericHospitalFormConfig.GroupId, InternalGenericHospitalFormConfig.HospitalFormConfigGroup>.toExternalGroups(): Map<GenericHospitalFormConfig.GroupId, GenericHospitalFormConfig.HospitalFormConfigGroup> =
    mapKeys { GenericHospitalFormConfig.GroupId(it.key.value) }.mapValues { (_, group) -> group.toExternalFormConfigGroup() }

/**
 * Copies name and description unchanged and converts the nested field map and layout spec. The
 * four arguments are positional, so their order must match the external constructor.
 */
private fun InternalGenericHospitalFormConfig.HospitalFormConfigGroup.toExternalFormConfigGroup() =
    GenericHospitalFormConfig.HospitalFormConfigGroup(
        name,
        description,
        fields.toExternalFields(),
        specs.toExternalSpecs()
    )

/**
 * Same key-rewrapping pattern as the group map, applied to fields. Insertion order is preserved,
 * so fields appear in the same order within a group after conversion.
 */
private fun Map<InternalGenericHospitalFormConfig.FieldId, InternalGenericHospitalFormConfig.HospitalFormConfigField>.toExternalFields(): Map<GenericHospitalFormConfig.FieldId, GenericHospitalFormConfig.HospitalFormConfigField> =
    mapKeys { GenericHospitalFormConfig.FieldId(it.key.value) }.mapValues { (_, field) -> field.toExternalField() }


/**
 * Dispatches on the concrete field subtype and builds the same-named external subtype. Every
 * branch copies name, `isRequired`, `wantsNameDisplayedSideways` and `default` unchanged, and
 * converts each condition in list order. Beyond these shared properties, Dictionary and
 * DictionaryMulti also pass their `options` through. Number is the only branch that rebuilds a
 * nested value: the internal range becomes a new external Range with the same `from` and `to`, and
 * `steps` and `labels` are copied as they are.
 */
private fun InternalGenericHospitalFormConfig.HospitalFormConfigField.toExternalField(): GenericHospitalFormConfig.HospitalFormConfigField = when (this) {
    is InternalGenericHospitalFormConfig.HospitalFormConfigField.Boolean -> GenericHospitalFormConfig.HospitalFormConfigField.Boolean(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.DateTime -> GenericHospitalFormConfig.HospitalFormConfigField.DateTime(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary -> GenericHospitalFormConfig.HospitalFormConfigField.Dictionary(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default,
        options = options
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti -> GenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default,
        options = options
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.Number -> GenericHospitalFormConfig.HospitalFormConfigField.Number(
        name = name,
        range = GenericHospitalFormConfig.HospitalFormConfigField.Number.Range(from = range.from, to = range.to),
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default,
        steps = steps,
        labels = labels,
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.Text -> GenericHospitalFormConfig.HospitalFormConfigField.Text(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.LargeText -> GenericHospitalFormConfig.HospitalFormConfigField.LargeText(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.Date -> GenericHospitalFormConfig.HospitalFormConfigField.Date(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.Time -> GenericHospitalFormConfig.HospitalFormConfigField.Time(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )

    is InternalGenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean -> GenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean(
        name = name,
        isRequired = isRequired,
        conditions = conditions.map { it.toExternalCondition() },
        wantsNameDisplayedSideways = wantsNameDisplayedSideways,
        default = default
    )
}

/**
 * Public so that conditions can be converted outside a whole form config. The referenced field id
 * is rewrapped around its raw value. `answerEquals` uses the answer types from the form-state
 * model and is mapped branch by branch onto the condition's own answer types; each branch keeps
 * the wrapped value. For example, a Number answer becomes a condition Number answer with that same
 * value. Because the `when` is used as an argument and has no `else`, a new answer subtype must
 * get a branch here before this compiles.
 */
public fun InternalGenericHospitalFormConfig.HospitalFormConfigField.Condition.toExternalCondition(): GenericHospitalFormConfig.HospitalFormConfigField.Condition = GenericHospitalFormConfig.HospitalFormConfigField.Condition(
    GenericHospitalFormConfig.FieldId(this.fieldId.value),
    when (this.answerEquals) {
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Text -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Text(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Boolean -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Boolean(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Date -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Date(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.DateTime(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Dictionary(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.LargeText -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.LargeText(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.MultiDictionary -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.MultiDictionary(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Number -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Number(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Time -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.Time(answerEquals.value)
        is HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.UnspecifiableBoolean -> GenericHospitalFormConfig.HospitalFormConfigField.Condition.FieldAnswer.UnspecifiableBoolean(answerEquals.value)
    }
)

/**
 * Maps each of the three internal layout kinds onto its same-named external spec. Staggered and
 * fixed grids carry only `columns`. The flexible layout carries `maxItemsInEachRow`, `maxLines`
 * and `weights`, passed positionally in that order, so the order must match the external
 * constructor.
 */
private fun InternalGroupLayoutSpecs.toExternalSpecs(): GroupLayoutSpecs = when (this) {
    is StaggeredGridLayoutSpecs -> GroupLayoutSpecs.StaggeredGridLayoutSpecs(
        columns
    )

    is FlexibleLayoutSpec -> GroupLayoutSpecs.FlexibleLayoutSpec(
        maxItemsInEachRow,
        maxLines,
        weights
    )

    is FixedGridLayoutSpec -> GroupLayoutSpecs.FixedGridLayoutSpec(
        columns
    )
}

/**
 * Rewraps the raw id value with no change; the inverse of toGenericFormId.
 */
internal fun HospitalFormConfig.GenericForms.GenericFormId.toHospitalFormId() =
    HospitalFormId(id)
