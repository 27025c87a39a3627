package de.daldaro.core.mobile.intercom

import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.IntercomDeviceProduct
import de.daldaro.core.shared.device.IntercomJwtProvider
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.connectivity.isOnlineAsFlow
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update

/**
 * Platform-independent implementation of [IntercomManager].
 *
 * @property intercom Platform-specific interface to Intercom.
 * @param deviceManager Used to fetch the organization for Intercom.
 * @param connectivityManager Used to see whether the app is connected to the internet to sync user data with Intercom.
 * @param devicePropertiesManager Used to see whether the `IS_INTERCOM_ENABLED` device property is set to `true` to sync data with Intercom.
 */
class IntercomManagerImpl internal constructor(
  private val intercom: Intercom,
  deviceManager: DeviceManager,
  coroutineScope: CoroutineScope,
  connectivityManager: ConnectivityManager,
  devicePropertiesManager: DevicePropertiesManager,
  private val intercomJwtProvider: IntercomJwtProvider,
  private val clock: Clock
) : IntercomManager {
  private val logger = logger("IntercomManager")
  private lateinit var product: Product

  private val metadataProviders = MutableStateFlow(emptyList<() -> Map<String, Any>>())

  sealed interface CurrentUserState {
    data object Initializing : CurrentUserState
    data object NoUser : CurrentUserState
    data class User(val user: IntercomUser) : CurrentUserState
  }

  private val currentUser = MutableStateFlow<CurrentUserState>(CurrentUserState.Initializing)

  data class JwtExpiration(val userId: String, val exp: Instant)

  private val userJwtToken = MutableStateFlow<JwtExpiration?>(null)

  init {
    /**
     * [setUser] can be called multiple times, but we only want to sync the last state to Intercom.
     * Therefore, we use a [StateFlow] containing the current user state. Additionally, we only want to sync the user
     * state while the device is connected to the internet and if the `IS_INTERCOM_ENABLED` device property is `true`.
     */
    val userSyncFlow = combine(
      currentUser,
      connectivityManager.isOnlineAsFlow(),
      devicePropertiesManager.getBooleanDevicePropertyAsFlow("IS_INTERCOM_ENABLED", defaultValue = true)
    ) { user, isOnline, isIntercomEnabled ->
      if (isIntercomEnabled) {
        if (isOnline) { // data is only synced while the app is online
          when (user) {
            is CurrentUserState.User -> {
              val intercomUser = user.user
              // The token is ensured before login, so login runs with a JWT issued for this user.
              // A failure thrown here triggers the backoff retry.
              ensureUserJwtTokenValidForUser(intercomUser)
              try {
                intercom.login(intercomUser.intercomLoginId)
              } catch (_: IntercomUserAlreadyLoggedInException) {
                intercom.logout()
                intercom.login(intercomUser.intercomLoginId)
              }
              val organization = deviceManager.getOrganization()
              intercom.updateUser(
                name = intercomUser.name,
                customAttributes = intercomUser.customAttributes + mapOf(
                  "organization" to organization,
                  "product" to when (product) {
                    Product.SCA -> "daldaro-senior-care-app"
                    Product.TIC -> "daldaro-tic-app"
                    Product.SDK -> "daldaro-sdk"
                    Product.HOSPITAL -> "daldaro-hospital-app"
                  }
                ),
                company = organization,
                email = intercomUser.email
              )
            }

            CurrentUserState.NoUser -> {
              intercom.logout()
              // Clearing the cache forces a new JWT for whichever user logs in next.
              userJwtToken.update { null }
            }

            // Nothing happens until `setUser` is first called, so no logout is sent at startup.
            CurrentUserState.Initializing -> {}
          }
        }
      } else {
        // When disabled, logout happens even while offline, and the cached token is dropped so
        // re-enabling fetches a fresh one.
        intercom.logout()
        userJwtToken.update { null }
      }
    }

    val maxBackoffDuration = 10.seconds
    val initialBackoffDuration = 100.milliseconds

    /**
     * In case the sync of user data to Intercom fails, we retry with a backoff. If the sync fails again shortly
     * after the previous attempt, the backoff duration grows (up to the maximum). If the previous attempt was a
     * long time ago, the backoff duration shrinks back towards the initial duration.
     */
    flow {
      var backoffDurationOnLastAttempt = initialBackoffDuration

      var lastRetryInstant: TimeMark? = null

      emitAll(
        userSyncFlow.retryWhen { cause, _ ->
          val durationSinceLastRetry =
            lastRetryInstant?.elapsedNow()
              ?: Duration.INFINITE

          // A short time since the last retry gives a factor of 0.5 (doubling the backoff),
          // a long time gives a large factor (shrinking the backoff).
          val speedUpFactor = max(durationSinceLastRetry / maxBackoffDuration, 0.5)

          // The factor is elapsed time since the last retry divided by 10 s, but never below 0.5.
          // On the first failure, elapsed is infinite, so the delay is clamped up to 100 ms.
          // Failures 1 s apart double it each time (200, 400, 800 ms…) up to 10 s. A failure after
          // 20 s halves it, for example from 10 s to 5 s.
          backoffDurationOnLastAttempt = (backoffDurationOnLastAttempt / speedUpFactor)
            .coerceIn(
              minimumValue = initialBackoffDuration,
              maximumValue = maxBackoffDuration
            )

          logger.e(cause) { "Error setting Intercom user" }
          delay(backoffDurationOnLastAttempt)
          // The mark is taken after the delay, so the next elapsed time excludes the wait itself.
          lastRetryInstant = TimeSource.Monotonic.markNow()
          // Always retrying keeps the sync alive for the scope's lifetime. Each retry re-collects
          // the combine and re-syncs with the latest user, connectivity and property values.
          true
        }
      )
    }.launchIn(coroutineScope)
  }

  private suspend fun ensureUserJwtTokenValidForCurrentUser() {
    val currentUser = currentUser.first()
    if (currentUser !is CurrentUserState.User) {
      logger.w { "Intercom user is not set, but intercom is being used." }
      return
    }
    try {
      ensureUserJwtTokenValidForUser(currentUser.user)
    } catch (ex: Throwable) {
      // Cancellation must propagate. Other errors are only logged so the UI call still goes ahead.
      if (ex is CancellationException) throw ex
      logger.e(ex) { "Error ensuring user jwt is set" }
    }
  }

  private suspend fun ensureUserJwtTokenValidForUser(user: IntercomUser) {
    val jwtToken = userJwtToken.first()
    val now = clock.now()
    if (
      jwtToken == null ||
      jwtToken.userId != user.userId ||
      jwtToken.exp < now.plus(1.minutes)
    ) {
      updateUserJwtToken(user)
    }
  }

  private fun Product.toDto() = when (this) {
    Product.SCA -> IntercomDeviceProduct.SCA
    Product.TIC -> IntercomDeviceProduct.TIC
    Product.SDK -> IntercomDeviceProduct.SDK
    Product.HOSPITAL -> IntercomDeviceProduct.HOSPITAL
  }

  private suspend fun updateUserJwtToken(user: IntercomUser) {
    try {
      val jwtToken = intercomJwtProvider.getIntercomJwt(
        userId = user.userId,
        product = product.toDto()
      )
      intercom.setUserJwt(jwtToken)
      // A token without a readable expiry counts as already expired, so every check refetches it.
      val exp = getExpirationFromJwt(jwtToken) ?: Instant.DISTANT_PAST
      userJwtToken.update { JwtExpiration(user.userId, exp) }
    } catch (ex: Throwable) {
      rethrowCancellationException(ex)
      val message = "updating Intercom user JWT token for user ${user.userId} failed"
      // Failures are rethrown so the sync retries. Other errors are only logged, and the previous
      // token stays in use.
      if (ex.isFailure) {
        throw IllegalStateException(message, ex)
      } else {
        logger.w(ex) { message }
      }
    }
  }

  override val unreadConversationCount: Flow<Int> =
    intercom.unreadConversationCount.onStart {
      // The token is checked each time collection starts.
      ensureUserJwtTokenValidForCurrentUser()
    }

  override fun initialize(product: Product) {
    this.product = product
    intercom.initialize()
  }

  override fun addEventMetadataProvider(metadataProvider: () -> Map<String, Any>) {
    metadataProviders.update { it + metadataProvider }
  }

  override suspend fun displayMessageComposer(initialMessage: String?) {
    ensureUserJwtTokenValidForCurrentUser()
    intercom.displayMessageComposer(initialMessage.orEmpty())
  }

  override suspend fun present(space: IntercomSpace) {
    ensureUserJwtTokenValidForCurrentUser()
    intercom.present(space)
  }

  override suspend fun logEvent(eventName: String, metadata: Map<String, Any>) {
    ensureUserJwtTokenValidForCurrentUser()
    val metadataProvidersSnapshot = metadataProviders.first()
    // Providers run on every event. Later providers override earlier keys, and the explicit
    // `metadata` overrides all of them.
    val collectedMetadata = metadataProvidersSnapshot.fold(emptyMap<String, Any>()) { acc, provider ->
      acc + provider()
    }
    val combinedMetadata = collectedMetadata + metadata
    intercom.logEvent(eventName, combinedMetadata)
  }

  override fun setUser(user: IntercomUser?) {
    // `StateFlow` drops equal values, so setting an equal user again does not trigger another
    // sync.
    currentUser.update {
      if (user != null) CurrentUserState.User(user) else CurrentUserState.NoUser
    }
  }
}
