/*
 * Holds the German consent prompt asking whether the conversation may be recorded for
 * documentation and used for AI development. It also registers the conversation manager as a named
 * reconciler.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.shared.reconciler.ReconcilerController
import kotlin.time.Duration.Companion.seconds

internal const val CONSENT_TEXT =
  "Stimmen Sie zu, dass dieses Gespräch für die Dokumentation aufgezeichnet und zur Weiterentwicklung unserer KI-Systeme verwendet wird?\n\nBitte sagen Sie ja oder nein."

/**
 * Registers a reconciler for retrying failed conversation sessions.
 */
internal fun ReconcilerController.registerSisConversationManagerReconciler(
  manager: SISConversationManagerImplV2,
) {
  // The manager itself serves as the reconciler, with a five-second duration argument.
  registerReconciler(
    "SIS_CONVERSATION_RETRY_FAILED_SESSIONS",
    manager,
    5.seconds,
  )
}
