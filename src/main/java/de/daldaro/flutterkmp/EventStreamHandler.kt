package de.daldaro.flutterkmp

import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

/**
 * Streams the flow to an EventChannel: on listen each value goes to the sink as JSON written with
 * [serializer]; a failure of the flow reaches the sink as an error, its end as the end of the
 * stream. Cancel stops the collection.
 */
fun <T> Flow<T>.toEventStreamHandler(serializer: KSerializer<T>): EventChannel.StreamHandler {
    val flow = this
    return object : EventChannel.StreamHandler {
        private var job: Job? = null

        override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
            job?.cancel()
            job = CoroutineScope(Dispatchers.Default).launch {
                try {
                    flow.collect { value ->
                        val json = flowToFlutterJson.encodeToString(serializer, value)
                        withContext(Dispatchers.Main) { events.success(json) }
                    }
                    withContext(Dispatchers.Main) { events.endOfStream() }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { events.error("flow_error", e.message, null) }
                }
            }
        }

        override fun onCancel(arguments: Any?) {
            job?.cancel()
            job = null
        }
    }
}
