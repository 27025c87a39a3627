/*
 * Group offering details with offerings and participant names; any of the lists may be null.
 */
package de.daldaro.core.shared.forms.seniorcare

data class GroupOfferingInfo(
  val offerings: List<String>?,
  val participantNames: List<String>?,
  val additionalParticipantNames: List<String>?,
)
