/*
 * Exposes the device's managed application restrictions as a string map and reports app states
 * back through the enterprise feedback channel. Restrictions are read once at construction to seed
 * the `properties` StateFlow, then read again whenever a restrictions-changed broadcast arrives.
 * Every read goes through `parseWithErrorReporting`, which records a success or error status via
 * `updateAppState`. App states collect in a keyed map whose latest snapshot is pushed to
 * `KeyedAppStatesReporter` once updates settle.
 */
package de.daldaro.core.mobile.appconfig

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.os.Bundle

import androidx.enterprise.feedback.KeyedAppState
import androidx.enterprise.feedback.KeyedAppStatesReporter

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.util.goAsync
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.appconfig.AppState
import de.daldaro.core.shared.util.logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

internal class ManagedAppConfig(
    initContext: DaldaroInitContext,
    coroutineScope: CoroutineScope,
) : AppConfig {

    private val logger = logger("ManagedAppConfig")

    /**
     * Must be declared before `properties`, because building the initial `properties` value calls
     * `updateAppState` during construction, and this field would not yet be initialized otherwise.
     */
    private val _appStates = MutableStateFlow<Map<String, AppState>>(mapOf())

    override val appStates: Flow<Map<String, AppState>> = _appStates.asStateFlow()

    private val restrictionsManager =
        initContext.application.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager

    private val reporter = KeyedAppStatesReporter.create(initContext.androidContext)

    /**
     * Emits only when a change broadcast arrives. The receiver is registered while the flow is
     * being collected and unregistered when collection ends.
     */
    private val restrictionsFlow: Flow<Map<String, String>> = channelFlow {
        val restrictionsFilter = IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)
        val restrictionsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The restrictions are read and parsed on Dispatchers.Default within this flow's
                // scope, so `send` can suspend. A null restrictions bundle yields an empty map.
                goAsync(this@channelFlow, Dispatchers.Default) {
                    val properties = restrictionsManager.applicationRestrictions?.let {
                        parseWithErrorReporting(it)
                    } ?: mapOf()
                    send(properties)
                }
            }
        }
        initContext.application.registerReceiver(restrictionsReceiver, restrictionsFilter)
        awaitClose {
            initContext.application.unregisterReceiver(restrictionsReceiver)
        }
    }

    override val properties: StateFlow<Map<String, String>> = flow {
        val maxBackoff = 1.seconds
        val backoffStep = 1.milliseconds
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        // The backoff doubles on rapid failures and relaxes after quiet periods, staying between 1
        // ms and 1 s. On the first retry the elapsed time is infinite, so the factor is infinite
        // and the backoff clamps to 1 ms. If the next failure comes 10 ms later, the factor is
        // max(0.01, 0.5) = 0.5, so the backoff becomes 2 ms. After 2 s without a retry, the factor
        // is 2 and the backoff halves. Returning true means the flow always retries.
        emitAll(restrictionsFlow.retryWhen { cause, _ ->
            // The longer ago the last retry, the more the backoff shrinks again
            val elapsedSinceRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
            val backoffFactor = maxOf(elapsedSinceRetry / maxBackoff, 0.5)
            backoff = (backoff / backoffFactor).coerceIn(backoffStep, maxBackoff)
            logger.e(cause) { "Failed to get application restrictions" }
            delay(backoff)
            retriedAt = TimeSource.Monotonic.markNow()
            true
        })
    }.flowOn(Dispatchers.Default).stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        restrictionsManager.applicationRestrictions?.let {
            parseWithErrorReporting(it)
        } ?: mapOf(),
    )

    init {
        // Waits for 5 seconds without changes before reporting, then sends the full set of states
        // each time rather than only the ones that changed.
        appStates
            .debounce(5.seconds)
            .onEach { appStates ->
                reporter.setStates(appStates.map { (_, state) ->
                    KeyedAppState.builder().setKey(state.key)
                        .setData(state.value)
                        .setMessage(state.message)
                        .setSeverity(if (state.isError) KeyedAppState.SEVERITY_ERROR else KeyedAppState.SEVERITY_INFO)
                        .build()
                })
                logger.d { "Sent app states: $appStates" }
            }.launchIn(coroutineScope)
    }

    /**
     * Any exception from parsing produces an empty map and an error status. The same status key is
     * reused, so a later successful parse replaces the error.
     */
    private fun parseWithErrorReporting(bundle: Bundle): Map<String, String> =
        try {
            restrictionsToProperties(bundle).also {
                updateAppState(AppState("daldaro/managed-app-config/status", "success", null, false))
            }
        } catch (ex: Exception) {
            updateAppState(
                AppState(
                    key = "daldaro/managed-app-config/status",
                    value = "error",
                    message = "Failed to parse application restrictions: ${ex.message}",
                    isError = true,
                ),
            )
            mapOf()
        }

    /**
     * Copies only these three keys. Missing, non-string or blank values are omitted, so a blank
     * HTTPS_PROXY leaves no entry at all.
     */
    private fun restrictionsToProperties(bundle: Bundle): Map<String, String> = buildMap {
        bundle.getString("HTTPS_PROXY")?.takeIf { it.isNotBlank() }?.let {
            put("HTTPS_PROXY", it)
        }
        bundle.getString("daldaro/device-management/odm-token")?.takeIf { it.isNotBlank() }?.let {
            put("daldaro/device-management/odm-token", it)
        }
        bundle.getString("daldaro/device-management/device-labels")?.takeIf { it.isNotBlank() }
            ?.let {
                put("daldaro/device-management/device-labels", it)
            }
    }

    override fun updateAppState(state: AppState) {
        // A state with an existing key replaces the earlier entry, so each key keeps only its
        // latest state.
        _appStates.update { it + (state.key to state) }
    }
}
