/*
 * Holds the latest count values in a ring buffer and publishes them oldest first as Compose state.
 */
package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class AmplitudesState(val count: Int) {
  private val rawItems: FloatArray = FloatArray(count)
  private val itemsState: MutableState<List<Float>> = mutableStateOf(rawItems.toList())
  private var head: Int = 0

  val items: List<Float> get() = itemsState.value

  fun addItem(item: Float) {
    rawItems[head] = item
    // Wraps to 0, so with count 3 the fourth item overwrites slot 0.
    head = (head + 1) % count

    // Oldest value first, newest last.
    val items =
      List(count) { index ->
        val idx = (head + index) % count
        rawItems[idx]
      }

    itemsState.value = items
  }
}
