/*
 * Groups the measure planning and note results, each a communication and state pair, with the
 * fixation state and the care report follow-up actions into one value.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NoteFormLogic

/**
 * As a data class, it can be destructured into its four parts in declaration order.
 */
data class StateCommunication(
    val measurePlanning: Pair<MeasurePlanningLogic.Communication, MeasurePlanningLogic.State>,
    val note: Pair<NoteFormLogic.Communication, NoteFormLogic.State>,
    val fixation: FixationLogic.State,
    val careReport: List<SeniorCareFollowUpAction>
)
