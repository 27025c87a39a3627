/*
 * Treats the state as empty when its list is empty, ignoring count.
 */
@file:JvmName("RecordingsDataKt")

package de.daldaro.core.mobile.settings.subscreens.recordings.data

fun RecordingsData.isEmpty(): Boolean = recordings.isEmpty()
