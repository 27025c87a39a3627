/*
 * Packs the current measure, note, fixation and follow-up results into one StateCommunication
 * value.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic

/**
 * Hands its four arguments, in order, straight to the StateCommunication constructor, with no
 * checks or changes.
 */
internal suspend fun combineStates(
    measureState: Pair<MeasurePlanningLogic.Communication, MeasurePlanningLogic.State>,
    noteState: Pair<NoteFormLogic.Communication, NoteFormLogic.State>,
    fixationState: FixationLogic.State,
    followUpStates: List<SeniorCareFollowUpAction>,
): StateCommunication = StateCommunication(
    measureState,
    noteState,
    fixationState,
    followUpStates,
)
