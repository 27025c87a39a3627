/*
 * Wraps a Ktor websocket session so that every frame passing through its incoming channel, and
 * every frame sent with a suspending send, produces an analytics event with the frame type, byte
 * size and direction. Incoming frames are drained from the wrapped session by a producer
 * coroutine, logged, and re-sent into a new channel. Outgoing frames pass through
 * LoggingSendChannel, which logs before forwarding. The remaining session members forward straight
 * to the wrapped session, so its settings and lifecycle stay in one place.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package de.daldaro.core.shared.util

import de.daldaro.core.shared.analytics.Analytics

import io.ktor.websocket.CloseReason
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketExtension

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.selects.SelectClause2

/**
 * Decorator for DefaultWebSocketSession that logs frames to analytics. Only frame byte sizes, types, and the connection
 * name are logged - contents are never logged.
 */
class DefaultWebSocketSessionWithAnalytics(
  private val original: DefaultWebSocketSession,
  private val analytics: Analytics,
  private val connectionName: String,
) : DefaultWebSocketSession by original {
  /**
   * Of this channel's send paths, only the suspending send logs; trySend throws instead of
   * forwarding.
   */
  override val outgoing: SendChannel<Frame> = LoggingSendChannel(original.outgoing)

  /**
   * The producer starts while the object is being constructed, in the scope given by
   * coroutineContext, which is the wrapped session's context. From then on, it consumes the
   * original incoming channel, so callers must read from this property rather than the original
   * one.
   */
  override val incoming: ReceiveChannel<Frame> =
    produce {
      original.incoming.consumeEach {
        // The frame is logged before it is forwarded, so a slow analytics call delays delivery. If
        // the call throws, the frame is not passed on.
        log(frame = it, direction = "incoming")
        send(it)
      }
    }

  /**
   * Only the type name, the payload size and the direction are read from the frame. The connection
   * name is passed in a second map, separate from the event fields.
   */
  private suspend fun log(frame: Frame, direction: String) {
    analytics.log(
      "KTOR_WEBSOCKET_FRAME",
      mapOf("frameType" to frame.frameType.name, "frameSize" to frame.data.size, "direction" to direction),
      mapOf("connectionName" to connectionName),
    )
  }

  override suspend fun flush() {
    original.flush()
  }

  override val closeReason: Deferred<CloseReason?>
    get() = original.closeReason

  override val coroutineContext: CoroutineContext
    get() = original.coroutineContext

  override val extensions: List<WebSocketExtension<*>>
    get() = original.extensions

  override var masking: Boolean
    get() = original.masking
    set(value) {
      original.masking = value
    }

  override var maxFrameSize: Long
    get() = original.maxFrameSize
    set(value) {
      original.maxFrameSize = value
    }

  override var pingIntervalMillis: Long
    get() = original.pingIntervalMillis
    set(value) {
      original.pingIntervalMillis = value
    }

  override var timeoutMillis: Long
    get() = original.timeoutMillis
    set(value) {
      original.timeoutMillis = value
    }

  /**
   * This goes through the logging channel rather than original.send, so frames sent this way are
   * still logged once.
   */
  override suspend fun send(frame: Frame) {
    outgoing.send(frame)
  }

  override fun start(negotiatedExtensions: List<WebSocketExtension<*>>) {
    original.start(negotiatedExtensions)
  }

  @Deprecated(
    message = "Use cancel() instead.",
    replaceWith = ReplaceWith("cancel()", imports = ["kotlinx.coroutines.cancel"]),
    level = DeprecationLevel.ERROR,
  )
  override fun terminate() {
    @Suppress("DEPRECATION_ERROR")
    original.terminate()
  }

  /**
   * Declared inner so that send can call the enclosing session's log with its analytics and
   * connection name.
   */
  inner class LoggingSendChannel(private val delegate: SendChannel<Frame>) : SendChannel<Frame> {
    override fun close(cause: Throwable?): Boolean {
      return delegate.close(cause)
    }

    override val onSend: SelectClause2<Frame, SendChannel<Frame>>
      get() = delegate.onSend

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = delegate.invokeOnClose(handler)

    override val isClosedForSend: Boolean
      get() = delegate.isClosedForSend

    @Suppress("DEPRECATION")
    @Deprecated(
      message = "Deprecated in the favour of 'trySend' method",
      replaceWith = ReplaceWith("trySend(element).isSuccess"),
      level = DeprecationLevel.ERROR,
    )
    override fun offer(element: Frame): Boolean {
      @Suppress("DEPRECATION_ERROR")
      return delegate.offer(element)
    }

    /**
     * If logging throws, the frame is never handed to the delegate.
     */
    override suspend fun send(element: Frame) {
      log(frame = element, direction = "outgoing")
      delegate.send(element)
    }

    override fun trySend(element: Frame): ChannelResult<Unit> =
      throw UnsupportedOperationException("trySend is not supported as it would bypass analytics, use send instead")
  }
}
