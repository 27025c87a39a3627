/*
 * Merges fifteen flows into one by applying a fifteen-argument transform to their latest values,
 * using the library-internal combineInternal that the suppressed warnings make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/** Combines fifteen flows and emits [transform] applied to their latest values. */
public class Combine15Flow(
  private val flows: Array<Flow<Any?>>,
  private val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Slots 0 to 14 are read, so flows must hold at least fifteen entries; nothing is emitted
    // until every flow has produced a value.
    collector.combineInternal(
    flows,
    { arrayOfNulls(flows.size) },
    { os -> emit(transform(os[0], os[1], os[2], os[3], os[4], os[5], os[6], os[7], os[8], os[9],
      os[10], os[11], os[12], os[13], os[14])) },
    )
  }
}
