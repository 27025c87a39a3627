/*
 * Wraps raw strings into SelectableArea ids, one at a time or a whole list in order.
 */
@file:JvmName("SelectableAreaKt")

package de.daldaro.core.mobile.ui.areaselector

fun String.toSelectableAreaId() = SelectableArea.Id(this)
fun List<String>.toSelectableAreaIds() = this.map { it.toSelectableAreaId() }
