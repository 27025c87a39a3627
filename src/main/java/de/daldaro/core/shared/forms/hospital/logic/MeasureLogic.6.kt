package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getSingleDictionary
import de.daldaro.core.shared.forms.hospital.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.withPrefix
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import unnamed.RsaSsaPssDispatcher

class MeasureLogic {

    private val matchedMeasureGroups: MutableStateFlow<List<ActiveMeasureGroup>> = MutableStateFlow(listOf())

    /**
     * Collects the measure groups matched by the initial selection, sub-forms, speech and included suggestions
     * and publishes them as active measure groups. Returns an invalidation reason, or null if nothing changed.
     */
    fun matchAndSetActiveMeasure(
        measureState: State,
        woundState: WoundLogic.State,
        formAIState: FormAI.ConsistentResult<*>,
        formConfig: HospitalFormConfig,
        now: LocalDateTime
    ): String? {
        val matchedByInitial = measureState.initialMeasureSelection.map { selection ->
            MatchableMeasureGroup(
                groupId = selection.measure.measureId,
                patientId = selection.measure.patientId,
                groupTitle = selection.measure.measureTitle,
                semanticName = selection.measure.semanticName,
                measures = listOf(selection.measure),
                preselectedAction = selection.action
            )
        }

        // Takes each group's first measure as representative and throws NoSuchElementException if
        // a group has no measures.
        val measureGroupsMatchedBySubForms = measureState.matchableMeasureGroups.filter { group ->
            val measur = group.measures.first()
            // also specifically exclude the measures that can't be matched via subforms even though they have some guidance form
            !measur.shouldNotBeMatchedViaSubforms() && measur.forms.any {
                matchMeasureAddition(
                    it,
                    { formAIState.subFormMatcher() },
                    { woundState.clinicalBackgroundCheckFormLogic.subFormMatcher },
                    formAIState,
                    formConfig
                )
            }
        }

        val matchedBySpeech = if (!measureState.isMeasureSpeech) emptyList() else {
            // getValue throws if the forms have no measureSpeech entry while speech is on.
            val speechForm = formAIState.forms.getValue(FormId.measureSpeech)
            val speechFormMatch = speechForm.getFormMatchAtIndexOrThrow(0)
            // While the speech form is still filling, the function returns before anything is
            // published, so the previous groups stay in place.
            if (speechFormMatch.isFilling) return "active-measure-matching"

            speechFormMatch.slots.getMultiDictionary(MEASURE_SLOT_ID).flatMap { semanticName ->
                measureState.matchableMeasureGroups.filter { it.semanticName == semanticName }
            }
        }

        val includedSuggestions = measureState.userFormFilter.mapNotNull { (id, value) ->
            if (value == UserFormFilter.INCLUDE) id.groupId else null
        }
        val matchedBySuggestionsFormSubFormAIForms = measureState.suggestions
            .filter { it.measureId in includedSuggestions }
            .map { measure ->
                MatchableMeasureGroup(
                    groupId = measure.measureId,
                    patientId = measure.patientId,
                    groupTitle = measure.measureTitle,
                    semanticName = measure.semanticName,
                    measures = listOf(measure)
                )
            }

        // This exclusion runs after merging, so it removes a group whatever source matched it,
        // including the initial selection.
        val excludedByUserFilter = measureState.userFormFilter.mapNotNull { (id, value) ->
            if (value == UserFormFilter.EXCLUDE) id.groupId else null
        }

        // With no measure config the empty list is still published, which clears groups from an
        // earlier round. Otherwise sources are merged in this order, and distinctBy keeps the
        // first group per id, so an initial selection (with its preselected action) wins over the
        // same group matched later.
        val mutableActiveMeasureGroups: List<ActiveMeasureGroup> = if (formConfig.measure == null)
            emptyList()
        else {
            (matchedByInitial + measureGroupsMatchedBySubForms + matchedBySpeech + matchedBySuggestionsFormSubFormAIForms)
                .distinctBy { it.groupId }
                .filter { it.groupId !in excludedByUserFilter }
                .map { measureGroup ->
                    val groupId = measureGroup.groupId.toMeasureGroupFormIdPrefix()
                    val measureForm = formAIState.forms[withPrefix(FormId.measureGroup, groupId)]
                    val formMatch = measureForm?.getFormMatchAtIndexOrThrow(0)
                    // This return leaves the whole function, not just the lambda, so no group is
                    // published while any group form is filling.
                    if (formMatch?.isFilling == true) return "active-measure-group-filling"

                    // the measure group form's selection overrides the default active measure
                    var activeMeasureId = measureGroup.measures.defaultActiveMeasureId(now)
                    if (formMatch != null)
                        activeMeasureId = formMatch.slots.getSingleDictionary(MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID)

                    val activeMeasure = measureGroup.getActiveMeasure(activeMeasureId)

                    // isPreselectedActionUserSet is true only for groups from the initial
                    // selection, because only those carry a preselected action.
                    ActiveMeasureGroup(
                        groupId = measureGroup.groupId,
                        patientId = measureGroup.patientId,
                        groupTitle = measureGroup.groupTitle,
                        semanticName = measureGroup.semanticName,
                        measures = measureGroup.measures,
                        activeMeasureId = activeMeasureId,
                        preselectedAction = measureGroup.preselectedAction ?: when {
                            // Without a group form the action defaults to DONE.
                            formMatch == null -> MeasureAction.DONE
                            else -> when (formMatch.slots.getSingleDictionary(MEASURE_GROUP_ACTION_SLOT_ID)) {
                                "done" -> MeasureAction.DONE
                                "deviation" -> MeasureAction.DEVIATION
                                "notDone" -> MeasureAction.NOT_DONE
                                "postponement" -> MeasureAction.POSTPONEMENT
                                else -> {
                                    // If this call returns, the function returns null and
                                    // publishes nothing for this round.
                                    RsaSsaPssDispatcher.throwIllegalState("Unknown measure action option")
                                    return null
                                }
                            }.let {
                                // An action the active measure disables falls back to DONE.
                                if (it !in activeMeasure.disabledActions) it
                                else MeasureAction.DONE
                            }
                        },
                        isPreselectedActionUserSet = measureGroup.preselectedAction != null
                    )
                }
        }

        // Reached only when no form is filling. A changed state returns a reason, and an unchanged
        // one returns null.
        val hasUpdatedMActiveMeasureGroups = matchedMeasureGroups.setNextRoundState(mutableActiveMeasureGroups)

        if (hasUpdatedMActiveMeasureGroups) {
            return "active-measure-group-dirty"
        }
        return null
    }

    companion object {
        private val MEASURE_SLOT_ID = asSlotId("measure")
        private val MEASURE_GROUP_ACTION_SLOT_ID = asSlotId("action")
        private val MEASURE_GROUP_ACTIVE_MEASURE_SLOT_ID = asSlotId("activeMeasure")
    }
}
