/*
 * Bundles the note pair, the fixation state and the follow-up actions into one Triple, so a caller
 * can carry all three results together and destructure them later.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic

/**
 * The argument order fixes the Triple positions: note pair first, fixation second, follow-ups
 * third.
 */
internal inline fun combineStates(
  printableFlatState: Pair<NoteFormLogic.Communication, NoteFormLogic.State>,
  fixationState: FixationLogic.State,
  followUpStates: List<HospitalFollowUpAction>,
): Triple<
  Pair<NoteFormLogic.Communication, NoteFormLogic.State>,
  FixationLogic.State,
  List<HospitalFollowUpAction>,
  > = Triple(
  printableFlatState,
  fixationState,
  followUpStates,
)
