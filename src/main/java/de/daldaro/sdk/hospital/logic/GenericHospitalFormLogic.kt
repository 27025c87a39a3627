/*
 * Maps a configurable hospital form onto form-AI forms and slots, and maps slot results back into
 * typed field answers. Each config group becomes one form with the id "genericFormId.id/groupId",
 * and each field becomes one slot keyed by the field id's text. getFormConfig builds the form-AI
 * config, getFormStates reads slot results back into per-group field answers, and setUserState
 * turns a user's answer into a Value and writes it to the matching slot. The companion's id
 * conversions have to stay inverse to one another, because forms are named in one direction and
 * resolved in the other. Prefill requests run through a FunctionCacheFlow keyed by the config and
 * patient pair.
 */
package de.daldaro.sdk.hospital.logic

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.getBooleanOrNull
import de.daldaro.core.shared.forms.getLocalDateOrNull
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getLocalTimeOrNull
import de.daldaro.core.shared.forms.getMultiDictionaryOrNull
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.slotgroup.slotGroup
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.datamodel.InternalPatient
import de.daldaro.sdk.hospital.datamodel.UserState
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.ui.components.forms.areConditionsMet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Owns the prefill cache. The coroutine scope and tracer are only handed to that cache. The
 * remaining methods are stateless conversions between config, form-AI state and user answers.
 */
internal class GenericHospitalFormLogic(
    private val prefillFormCallback: suspend (InternalGenericHospitalFormConfig, InternalPatient.Id) -> InternalGenericHospitalFormConfig,
    coroutineScope: CoroutineScope,
    tracer: Tracer,
) {
    /**
     * Keyed by a (config, patient id) pair. The loader calls prefillFormCallback only when both
     * parts of the key are non-null, so the null-to-null pair given at construction resolves to a
     * null result without invoking the callback.
     */
    private val prefillFormFunctionCacheFlow =
        FunctionCacheFlow<InternalGenericHospitalFormConfig?, Pair<InternalGenericHospitalFormConfig?, InternalPatient.Id?>>(
            null to null,
            null,
            tracer,
            coroutineScope,
            "prefillGenericForm",
        ) { (formConfig, patientId) ->
            if (formConfig != null && patientId != null) {
                prefillFormCallback(formConfig, patientId)
            } else {
                null
            }
        }

    /**
     * Builds the single state for one generic form from a consistent form-AI result. For each
     * config group it reads that group's form, converts every slot into a typed answer, then
     * replaces the answers of fields whose conditions fail with their defaults. It throws if the
     * form id is missing from the config or a group has no form.
     */
    fun getFormStates(
        genericFormId: HospitalFormConfig.GenericForms.GenericFormId,
        formAIState: FormAI.ConsistentResult<HospitalFormAI.ConsistentState>,
    ): List<HospitalFormAI.HospitalFormState> {
        // An unknown genericFormId fails with IllegalStateException instead of returning an empty
        // list.
        val config =
            formAIState.externalState.formConfig.genericForms.forms[genericFormId]
                ?: error(
                    "Form $genericFormId not found in generic forms config"
                )
        // The group map keeps the config's group ids as keys. getValue throws if form-AI holds no
        // form for a group; for example, group "vitals" of form "intake" is looked up as
        // "intake/vitals".
        val groups = config.groups.mapValues { (groupId, configGroup) ->
            val form = formAIState.forms.getValue(groupId.toFormId(genericFormId))
                .getFormMatchAtIndexOrThrow(0)
            // Only match index 0 is read, because getFormConfig declares every group form with
            // supportsMultipleInstances = false.
            val group = HospitalForm.GenericHospitalForm.Group(
                fieldStates = configGroup.fields.map { field ->

                    val slotId = field.key.toSlotId()
                    val id = InternalGenericHospitalFormConfig.FieldId(field.key.value)
                    // getFormConfig creates one slot per configured field, so each field is
                    // expected to find its slot here.
                    val slot = form.slots.assertSlotStateExists(
                        slotId,
                    )
                    // A Result slot becomes an answer of the field's own type. A RetryableError
                    // slot carries no answer at all. In the Result branch, an unset value is
                    // handled per type: booleans read as false, multi-dictionaries as an empty
                    // list, text as "", while date, date-time, time, number and dictionary answers
                    // keep null.
                    id to when (slot) {
                        is SlotState.Result -> when (field.value) {
                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.Boolean -> {
                                // An unset boolean slot becomes false, so this answer can never
                                // hold null.
                                FieldState.FieldAnswer.Boolean(
                                    form.slots.getBooleanOrNull(
                                        slotId
                                    ) ?: false
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.Date -> {
                                FieldState.FieldAnswer.Date(
                                    form.slots.getLocalDateOrNull(
                                        slotId
                                    )
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.DateTime -> {
                                FieldState.FieldAnswer.DateTime(
                                    form.slots.getLocalDateTimeOrNull(
                                        slotId
                                    )
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary -> {
                                FieldState.FieldAnswer.Dictionary(
                                    form.slots.getSingleDictionaryOrNull(
                                        slotId
                                    )
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti -> {
                                // An unset multi-selection becomes an empty list, so toValue later
                                // writes an empty MultiDictionary rather than null.
                                FieldState.FieldAnswer.MultiDictionary(
                                    form.slots.getMultiDictionaryOrNull(
                                        slotId
                                    ) ?: emptyList()
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.LargeText -> {
                                // LargeText reads the same text getter as Text, because both are
                                // backed by Text slots in slotsFromField.
                                FieldState.FieldAnswer.LargeText(
                                    form.slots.getTextOrNull(
                                        slotId
                                    ) ?: ""
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.Number -> {
                                // An unset number stays null. toValue then maps it back to a null
                                // Value, so a blank number round-trips as cleared.
                                FieldState.FieldAnswer.Number(
                                    form.slots.getNumberOrNull(
                                        slotId
                                    )
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.Text -> {
                                FieldState.FieldAnswer.Text(
                                    form.slots.getTextOrNull(
                                        slotId
                                    ) ?: ""
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.Time -> {
                                FieldState.FieldAnswer.Time(
                                    form.slots.getLocalTimeOrNull(
                                        slotId
                                    )
                                )
                            }

                            is InternalGenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean -> {
                                // UnspecifiableBoolean goes through NullableBooleanHelper in three
                                // places: slot creation, reading the answer from a
                                // single-dictionary slot, and turning an answer back into a Value.
                                // All three must agree on the encoding. An unrecognised slot value
                                // reads as unspecified.
                                NullableBooleanHelper.slotValueToFieldAnswer(
                                    form.slots.getSingleDictionaryOrNull(
                                        slotId
                                    )
                                ) ?: FieldState.FieldAnswer.UnspecifiableBoolean(null)
                            }
                        }

                        is SlotState.RetryableError -> {
                            // The error replaces the whole field state, so callers see the error
                            // instead of a stale or default answer.
                            FieldState.RetryableError
                        }
                    }
                }.toMap(),
                isFilling = form.isFilling,
            )
            // Fields whose conditions are not met fall back to their default answer
            group.copy(
                fieldStates = group.fieldStates.mapValues { (fieldId, fieldState) ->
                    val configField = configGroup.fields.getValue(fieldId)
                    // Conditions are checked against the unsubstituted group.fieldStates, not
                    // against the defaulted map being built. A condition that depends on a field
                    // which is itself hidden therefore sees that field's raw slot answer.
                    if (!configField.areConditionsMet(group.fieldStates)) {
                        // A field whose conditions fail shows its configured default, whatever the
                        // slot currently holds.
                        configField.getDefaultAnswer()
                    } else {
                        fieldState
                    }
                },
            )
        }
        // Always returns exactly one state. isFilling is true when any group is filling and false
        // when there are no groups.
        return listOf(
            HospitalFormAI.HospitalFormState(
                value = HospitalForm.GenericHospitalForm(
                    config = config,
                    groups = groups,
                ),
                isFilling = groups.map { it.value.isFilling }.any { it },
            ),
        )
    }

    /**
     * Returns the cached flow for this config and patient. The prefilled config, or null, arrives
     * as a FunctionCacheFlow.Result.
     */
    fun prefillForm(
        genericHospitalFormConfig: InternalGenericHospitalFormConfig,
        patientId: InternalPatient.Id,
    ): Flow<FunctionCacheFlow.Result<InternalGenericHospitalFormConfig?>> {
        return prefillFormFunctionCacheFlow.get(genericHospitalFormConfig to patientId)
    }

    /**
     * Writes one user answer into form-AI. The FormId and SlotId are built from the group and
     * field ids with the same conversions getFormConfig uses for naming, so the write lands on the
     * slot created for that field. Empty date, date-time, number and time answers are passed as a
     * null Value.
     */
    suspend fun setUserState(
        userState: UserState.GenericForm,
        setFormUserValue: suspend (FormId, SlotId, Value?) -> Unit,
    ) {
        setFormUserValue(
            userState.groupId.toFormId(userState.formId),
            userState.fieldId.toSlotId(),
            toValue(userState.field),
        )
    }

    /**
     * Converts an answer into a form-AI Value. Date, DateTime, Number and Time answers with a null
     * value map to null. Boolean, Dictionary, LargeText, MultiDictionary and Text always produce a
     * Value wrapping the answer. UnspecifiableBoolean uses the shared NullableBooleanHelper
     * encoding.
     */
    private fun toValue(answer: FieldState.FieldAnswer): Value? {
        return when (answer) {
            is FieldState.FieldAnswer.Boolean -> Value.Boolean(answer.value)
            is FieldState.FieldAnswer.Date -> answer.value?.let {
                Value.Date(
                    answer.value
                )
            }

            is FieldState.FieldAnswer.DateTime -> answer.value?.let {
                Value.DateTime(
                    answer.value
                )
            }

            is FieldState.FieldAnswer.Dictionary -> Value.SingleDictionary(answer.value)
            is FieldState.FieldAnswer.LargeText -> Value.Text(answer.value)
            is FieldState.FieldAnswer.MultiDictionary -> Value.MultiDictionary(answer.value)
            is FieldState.FieldAnswer.Number -> answer.value?.let {
                Value.Number(
                    answer.value.toDouble()
                )
            }

            is FieldState.FieldAnswer.Text -> Value.Text(answer.value)
            is FieldState.FieldAnswer.Time -> answer.value?.let {
                Value.Time(
                    answer.value
                )
            }

            is FieldState.FieldAnswer.UnspecifiableBoolean -> NullableBooleanHelper.answerToValue(
                answer.value
            )
        }
    }

    companion object {

        /**
         * Creates the form-AI slot for one config field. Every slot of a group receives the same
         * filling strategy. Text and LargeText both become Text slots, so the difference exists
         * only on the config and answer side. The date, date-time and time slots are given null as
         * their third argument.
         */
        private fun slotsFromField(
            field: InternalGenericHospitalFormConfig.HospitalFormConfigField,
            fillingStrategy: FillingStrategy,
        ): FormConfig.Form.Slot {
            return when (field) {
                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Boolean -> {
                    FormConfig.Form.Slot.Boolean(field.name, fillingStrategy)
                }
                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Date -> {
                    FormConfig.Form.Slot.Date(
                        field.name,
                        fillingStrategy,
                        null,
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.DateTime -> {
                    FormConfig.Form.Slot.DateTime(
                        field.name,
                        fillingStrategy,
                        null,
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary -> {
                    FormConfig.Form.Slot.Dictionary(
                        field.name,
                        fillingStrategy,
                        field.options,
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti -> {
                    FormConfig.Form.Slot.MultiDictionary(
                        field.name,
                        fillingStrategy,
                        field.options,
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.LargeText -> {
                    FormConfig.Form.Slot.Text(field.name, fillingStrategy)
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Number -> {
                    FormConfig.Form.Slot.Number(field.name, fillingStrategy)
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Text -> {
                    FormConfig.Form.Slot.Text(field.name, fillingStrategy)
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Time -> {
                    FormConfig.Form.Slot.Time(
                        field.name,
                        fillingStrategy,
                        null,
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean -> {
                    NullableBooleanHelper.configFieldIdToSlot(field.name, fillingStrategy)
                }
            }
        }

        /**
         * Produces one FormConfig.Form per config group, keyed by its "formId/groupId" FormId,
         * with one slot per field. supportsMultipleInstances is false, which getFormStates relies
         * on when it reads only match 0.
         */
        fun InternalGenericHospitalFormConfig.getFormConfig(): Map<FormId, FormConfig.Form> {
            return groups.map { group ->
                val slots = mutableMapOf<SlotId, FormConfig.Form.Slot>()
                // The id here is the config's own id, and toFormId reads genericFormId.id from it.
                val formId = group.key.toFormId(id)
                // All slots of one group share this strategy, and its slotGroup is derived from
                // the group's FormId. The prompt joins the form and group names with a space, for
                // example "Admission Vitals".
                val fillingStrategy = LLMFormFillingStrategy(
                    taskName = "hospital-filling",
                    overrideFormPrompt = PromptInfo(
                        prompt = "$name ${group.value.name}",
                        promptIdentifier = formId.value,
                    ),
                    slotGroup = slotGroup(formId),
                )
                // Slot ids come from the group's field keys, so each field writes its own entry
                // and none is overwritten.
                for (field in group.value.fields) {
                    slots[field.key.toSlotId()] = slotsFromField(
                        field.value,
                        fillingStrategy
                    )
                }
                // The form prompt matches the prompt used for filling.
                formId to FormConfig.Form(
                    prompt = "$name ${group.value.name}",
                    slots = slots,
                    supportsMultipleInstances = false,
                )
            }.toMap()
        }

        /**
         * Uses the field id's raw text, so SlotId.toGenericFormFieldId recovers the same FieldId.
         */
        fun InternalGenericHospitalFormConfig.FieldId.toSlotId(): SlotId {
            return value.asSlotId()
        }

        /**
         * Joins the generic form id and the group id with a slash. For example, form "intake" and
         * group "vitals" give "intake/vitals", the name getFormConfig assigns and getFormStates
         * looks up.
         */
        fun InternalGenericHospitalFormConfig.GroupId.toFormId(
            genericFormId: HospitalFormConfig.GenericForms.GenericFormId,
        ): FormId {
            return "${genericFormId.id}/$value".asFormId()
        }

        /**
         * Keeps the text after the first '/'; for example, "intake/vitals" gives "vitals". If the
         * id contains no slash, substringAfter returns the whole id unchanged.
         */
        fun FormId.toGenericFormGroupId(): InternalGenericHospitalFormConfig.GroupId {
            return InternalGenericHospitalFormConfig.GroupId(value.substringAfter('/'))
        }

        /**
         * Reverses toSlotId by wrapping the slot id's text unchanged.
         */
        fun SlotId.toGenericFormFieldId(): InternalGenericHospitalFormConfig.FieldId {
            return InternalGenericHospitalFormConfig.FieldId(value)
        }

        /**
         * Gives the Value form-AI should use as a field's default. Date, DateTime, Dictionary,
         * Number and Time return null when no default is set. Boolean, DictionaryMulti, LargeText
         * and Text always return a Value built from their default. UnspecifiableBoolean goes
         * through the same helper encoding as toValue.
         */
        fun InternalGenericHospitalFormConfig.HospitalFormConfigField.getDefaultValueForFormAI(): Value? {
            return when (this) {
                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Boolean -> Value.Boolean(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Date -> default?.let {
                    Value.Date(
                        it
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.DateTime -> default?.let {
                    Value.DateTime(
                        it
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary -> default?.let {
                    Value.SingleDictionary(
                        it
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti -> Value.MultiDictionary(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.LargeText -> Value.Text(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Number -> default?.let {
                    // Widened to Double to match the Value.Number conversion in toValue.
                    Value.Number(
                        it.toDouble()
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Text -> Value.Text(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Time -> default?.let {
                    Value.Time(
                        it
                    )
                }

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean -> NullableBooleanHelper.answerToValue(
                    default
                )
            }
        }

        /**
         * Resolves a form-AI FormId and SlotId back to their config field and returns that field's
         * default Value. It throws IllegalStateException when the group or the field is unknown;
         * the group is derived from the text after the first '/' of the FormId.
         */
        fun InternalGenericHospitalFormConfig.getDefaultValueForFormAI(
            formId: FormId,
            slotId: SlotId,
        ): Value? {
            val groupId = formId.toGenericFormGroupId()
            val group = groups[groupId]
                ?: error("Group $groupId not found in form config")
            val fieldId = slotId.toGenericFormFieldId()
            val field = group.fields[fieldId]
                ?: error("Field $fieldId not found in group $groupId")
            return field.getDefaultValueForFormAI()
        }

        /**
         * Gives the typed answer shown for a field whose conditions are not met. Each field type
         * maps to the answer type of the same kind, and its default is passed through unchanged,
         * so nullable defaults remain null here, unlike the false, "" and empty-list fallbacks
         * applied when slots are read.
         */
        fun InternalGenericHospitalFormConfig.HospitalFormConfigField.getDefaultAnswer(): FieldState.FieldAnswer {
            return when (this) {
                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Boolean -> FieldState.FieldAnswer.Boolean(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Date -> FieldState.FieldAnswer.Date(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.DateTime -> FieldState.FieldAnswer.DateTime(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary -> FieldState.FieldAnswer.Dictionary(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.DictionaryMulti -> FieldState.FieldAnswer.MultiDictionary(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.LargeText -> FieldState.FieldAnswer.LargeText(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Number -> FieldState.FieldAnswer.Number(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Text -> FieldState.FieldAnswer.Text(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.Time -> FieldState.FieldAnswer.Time(
                    default
                )

                is InternalGenericHospitalFormConfig.HospitalFormConfigField.UnspecifiableBoolean -> FieldState.FieldAnswer.UnspecifiableBoolean(
                    default
                )
            }
        }
    }
}
