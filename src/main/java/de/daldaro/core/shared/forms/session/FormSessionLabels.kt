/*
 * Derives entry and recording label maps from a session: its labels plus the label built from its
 * id.
 */
@file:JvmName("FormSessionContextKt")

package de.daldaro.core.shared.forms.session

import de.daldaro.core.shared.data.form.getFormSessionIdLabel

fun FormSessionContext.FormSession.getFormEntryLabels(): Map<String, String> {
    return labels + getFormSessionIdLabel(id)
}

fun FormSessionContext.FormSession.getRecordingLabels(): Map<String, String> {
    return labels + getFormSessionIdLabel(id)
}
