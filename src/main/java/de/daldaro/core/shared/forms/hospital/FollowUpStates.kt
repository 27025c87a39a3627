/*
 * Exposes the care report logic's follow-up actions as a flow of lists.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow

internal inline fun HospitalFormAI.followUpStates(span: Span): Flow<List<HospitalFollowUpAction>> =
  careReportLogic.getFollowUpStates()
