package de.daldaro.core.mobile.ui.components.patient

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * UI representation of a patient for the patient overview screen.
 *
 * @param id Unique identifier
 * @param careOverview List of care progress indicators
 * @param caveAlerts List of critical warning alerts
 * @param isFavorite Whether the patient is marked as favorite
 * @param firstName Patient's first name
 * @param lastName Patient's last name
 * @param gender Patient's gender
 * @param roomNumber Room number if available
 * @param bedIcon Icon for the bed type
 * @param salutation Formatted salutation (e.g., "Hr.", "Fr.")
 * @param quickInfos List of quick information items
 */
data class PatientUiData(
  val id: String,
  val careOverview: List<CareOverviewUiData>,
  val caveAlerts: List<CaveAlertUiData>,
  val isFavorite: Boolean,
  val firstName: String,
  val lastName: String,
  val gender: PatientGender,
  val roomNumber: String?,
  val bedIcon: ImageVector,
  val salutation: String?,
  val quickInfos: List<QuickInfo>,
)
