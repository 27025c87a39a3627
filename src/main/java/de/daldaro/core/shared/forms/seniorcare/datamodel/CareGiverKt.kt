@file:JvmName("CareGiverKt")

package de.daldaro.core.shared.forms.seniorcare.datamodel

/**
 * Maps care givers to <id, full name>.
 */
fun List<CareGiver>.toDictionarySlotOptions(): Map<String, String> = associate { it.id.value to it.fullName }
