/*
 * Turns a flow of instants into snapshot states. For each instant, the collector reads the current
 * first value of sisFormAI.residents and emits it paired with that instant.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

private class SnapshotStateFlow(
  private val flow: Flow<Instant>,
  private val sisFormAI: SISFormAI
) : Flow<SISFormAI.SnapshotState> {
  override suspend fun collect(
    collector: FlowCollector<SISFormAI.SnapshotState>
  ) {
    flow.collect(Collector(collector, sisFormAI = sisFormAI))
  }

  private class Collector(
    private val collector: FlowCollector<SISFormAI.SnapshotState>,
    private val sisFormAI: SISFormAI
  ) : FlowCollector<Instant> {
    override suspend fun emit(value: Instant) {
      // Residents are read again on every instant, so each snapshot holds the residents available
      // when that instant arrived.
      val residents = sisFormAI.residents.first()

      collector.emit(
        SISFormAI.SnapshotState(
          residents = residents,
          timestamp = value
        )
      )
    }
  }
}
