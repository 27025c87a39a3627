/*
 * Declares the analytics contract for a hospital form session. A session is started with an
 * identifier, user-applied form filters and user-entered slot values are logged, and the session
 * is finished with the canceled flag, consistent result, suggestion states, context and form
 * entry. The contract also has a reset operation and exposes the underlying FormSessionAnalytics,
 * but it enforces no call order itself.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId

public interface HospitalFormAIAnalytics {
    public val formSessionAnalytics: FormSessionAnalytics

    public suspend fun finishFormSession(
        wasCanceled: Boolean,
        consistentResult: FormAI.ConsistentResult<*>,
        suggestionStates: List<HospitalFormAI.HospitalSuggestionState>,
        context: HospitalFormAI.HospitalContext,
        formEntry: FormEntryDataV2,
    )

    public fun reset()

    public suspend fun startFormSession(formSessionId: String)

    public suspend fun logUserFormFilter(
        formIdentifier: FormIdentifier,
        filter: UserFormFilter,
    )

    public suspend fun logUserValue(
        formId: FormId,
        focusPointIndex: Int,
        key: SlotId,
    )
}
