package de.daldaro.core.mobile.intercom

import kotlinx.coroutines.flow.Flow

public interface IntercomManager {
  public val unreadConversationCount: Flow<Int>

  public fun setUser(user: IntercomUser?)

  public fun addEventMetadataProvider(metadataProvider: () -> Map<String, Any>)

  /**
   * These default arguments apply to callers of the interface, because overriding functions cannot
   * redeclare them.
   */
  public suspend fun displayMessageComposer(initialMessage: String? = null)

  public suspend fun logEvent(eventName: String, metadata: Map<String, Any> = emptyMap())

  public suspend fun present(space: IntercomSpace = IntercomSpace.Home)

  public fun initialize(product: Product)
}
