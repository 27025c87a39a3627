package de.daldaro.core.mobile.seniorcare.sis.formai

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

private class IncomingStateBuilder {
  /**
   * Text joins the raw speech input with single spaces, and an empty list gives empty text.
   */
  suspend operator fun invoke(
    corrections: List<String>,
    context: SISFormAI.SISContext,
    snapshotState: SISFormAI.SnapshotState,
    now: Instant
  ) = SISFormAI.ConsistentState(
    text = corrections.joinToString(" "),
    rawSpeechInput = corrections,
    context = context,
    now = snapshotState.timestamp.toLocalDateTime(TimeZone.currentSystemDefault()),
    residents = snapshotState.residents,
    rerunFormAITrigger = now
  )
}
