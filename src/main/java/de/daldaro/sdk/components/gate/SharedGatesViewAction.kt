/*
 * Lists the choices the gates report through onAction. Because the interface is sealed, a when
 * over these objects can be exhaustive without an else branch.
 */
package de.daldaro.sdk.components.gate

import de.daldaro.core.viewmodel.ViewAction

public sealed interface SharedGatesViewAction : ViewAction {
    public data object OpenSettings : SharedGatesViewAction

    public data object AcceptRecordingContract : SharedGatesViewAction

    public data object DeclineRecordingContract : SharedGatesViewAction

    public data object AcceptUserAnalyticsContract : SharedGatesViewAction

    public data object DeclineUserAnalyticsContract : SharedGatesViewAction
}
