package de.daldaro.core.mobile.ui.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * This class is used to send events from the presenter to the main thread without splitting logic
 * or managing awaiting. It can be used to send navigation or error events.
 *
 * This event bus has one main rule: it can't buffer, events are sent immediately otherwise the
 * rendering outcome can be misleading to the user.
 *
 * Note: Make sure to read about state management before creating new events, the goal is to
 * progressively lessen events for state when it's relevant. This class should be progressively
 * removed from the application.
 *
 * Example: In the presenter:
 * ```
 * class MyPresenter() {
 *    private val _events = SingleShotEventBus<MyEvent>()
 *    val events = _events.events
 *
 *    fun sendEvent() {
 *       viewModelScope.launch {
 *          _events.postEvent(MyEvent.SomeEvent)
 *       }
 *    }
 * }
 * ```
 *
 * Example: In the UI:
 * ```
 * @Composable
 * fun MyComposable() {
 *    LifecycleAwareLaunchedEffect(key1 = myViewModel) {
 *       myViewModel.events.collect {
 *          when(it) {
 *              is MyEvent.SomeEvent -> {
 *                  // Do something
 *              }
 *          }
 *       }
 *    }
 * }
 * ```
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Reduce your events to state, see viewmodel notion doc",
)
class SingleShotEventBus<Event> {
  /**
   * Default capacity is rendezvous: nothing is buffered, and each event reaches only one
   * collector.
   */
  private val _events = Channel<Event>()
  val events: Flow<Event> = _events.receiveAsFlow()

  /**
   * Posts the event to the event bus on the main dispatcher, suspending until it has been received.
   */
  suspend fun postEvent(event: Event) {
    // Suspends until a collector receives the event. With no collector, the caller waits until it
    // is cancelled.
    withContext(Dispatchers.Main) { _events.send(event) }
  }
}
