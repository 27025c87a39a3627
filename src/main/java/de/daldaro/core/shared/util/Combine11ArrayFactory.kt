/*
 * Supplies a new null-filled array with one slot per given flow.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow

public class Combine11ArrayFactory(
  private val flows: Array<Flow<Any?>>,
) : () -> Array<Any?> {
  override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
