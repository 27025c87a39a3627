/*
 * Routes user analytics events and identities to PostHog and to the shared analytics log, gated by
 * per-speaker consent combined with organization-level device properties. Callers register
 * property filters that every logged event or identify call passes through, in registration order,
 * before sending. Each identify call queues a feature-flag reload, which a collector started at
 * construction runs only once the device is online, then signals through featureFlagsReloaded. The
 * consent texts come from device properties and fall back to built-in German or English defaults
 * by device language.
 */
package de.daldaro.core.mobile.analytics

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.util.PostHog
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.getOrDefaultAsFlow
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.library.connectivity.isOnlineAsFlow
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

/**
 * Built-in German consent text for general usage statistics, used when no device property
 * overrides it; each German default below has an English counterpart.
 */
internal val defaultUserAnalyticsContractText =
    """
        um Notara für dich zu verbessern, würden wir gerne Nutzungsstatistiken erheben. Dies hilft uns, die Nutzung besser zu verstehen und Notara nach euren Bedürfnissen weiterzuentwickeln.

        Im Folgenden wollen wir kurz beschreiben, wie die Daten verarbeitet werden und dir die freie Wahl lassen, ob du dich daran beteiligen möchtest.

        1. Nutzungsstatistiken, Interaktionsverläufe und Feedbackfragen werden zu den verschiedenen Funktionen erhoben und gespeichert.

        2. Die Daten werden auf Servern in Deutschland dauerhaft gespeichert und ausschließlich zur Weiterentwicklung von Notara genutzt.

        3. Deine Einwilligung ist freiwillig, du kannst Notara weiterhin uneingeschränkt nutzen, wenn du dem nicht zustimmst.

        4. Ein Widerruf ist jederzeit möglich. Durch einen Widerruf werden die Nutzungsstatistiken bis zum Zeitpunkt des Widerrufes nicht berührt. Bereits aufgezeichnetes kann also nicht nachträglich gelöscht werden. Bei Widerruf werden keine weiteren Aufzeichnungen erstellt.

        Wir bitten dich um Einwilligung gemäß §11 des Datenschutzgesetzes der Evangelischen Kirche in Deutschland, §8 des Gesetzes über den Kirchlichen Datenschutz bzw. Art 7 Datenschutzgrundverordnung.

        """.trimIndent()

internal val defaultUserAnalyticsContractTextEn =
    """
        To improve Notara for you, we would like to collect usage statistics. This helps us better understand how the app is used and continue developing Notara to meet your needs.

        Below, we briefly describe how the data is processed and give you the free choice of whether you would like to participate.

        1. Usage statistics, interaction logs, and in-app feedback responses are collected and stored across the various app features.

        2. The data will be stored permanently on servers in the United States and used exclusively for the further development of Notara.

        3. Your consent is voluntary — you can continue to use Notara without any restrictions if you choose not to consent.

        4. You may withdraw your consent at any time. Withdrawal does not affect the usage statistics collected prior to the point of withdrawal. Data already collected cannot be retroactively deleted. No further data will be collected after withdrawal.

        We are requesting your consent in accordance with applicable U.S. federal and state privacy laws, including the Health Insurance Portability and Accountability Act (HIPAA) and applicable state consumer privacy laws.

        """.trimIndent()

internal val defaultNamedUserAnalyticsContract =
    """
        Zu Nutzungsstatistiken die erhoben werden, darf mein Name zugeordnet und gespeichert werden.

        """.trimIndent()

internal val defaultNamedUserAnalyticsContractEn =
    """
        My name may be linked to and stored with the usage statistics that are collected.

        """.trimIndent()

internal val defaultNamedSpeakerContract =
    """
        Zu den erhobenen Daten darf mein Namen zugeordnet und gespeichert werden.

        """.trimIndent()

internal val defaultNamedSpeakerContractEn =
    """
        My name may be linked to and stored with the data that is collected.

        """.trimIndent()

class UserAnalyticsImpl (
    private val analytics: Analytics,
    private val postHog: PostHog,
    private val consentManager: ConsentManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val userProvider: UserProvider,
    private val connectivityManager: ConnectivityManager,
    private val coroutineScope: CoroutineScope,
) : UserAnalytics, UserAnalyticsContracts {

    // Filters are kept as sets in insertion order, so a filter instance added twice is stored
    // once; update retries atomically, so concurrent registrations are not lost.
    private val propertiesFilters = MutableStateFlow(setOf<suspend (Map<String, Any>) -> Map<String, Any>>())
    private val userPropertiesFilters = MutableStateFlow(setOf<suspend (Map<String, Any>) -> Map<String, Any>>())
    // The tryEmit below never suspends, so a reload signal is dropped when there is no collector
    // or the single buffer slot is full.
    val featureFlagsReloaded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    // With one buffer slot and DROP_OLDEST, emit never suspends, and requests arriving while a
    // reload is running collapse into one pending reload.
    private val reloadFeatureFlagsQueue = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        coroutineScope.launch {
            reloadFeatureFlagsQueue.collect { event ->
                connectivityManager.isOnlineAsFlow().first { it }
                postHog.reloadFeatureFlags {
                    featureFlagsReloaded.tryEmit(Unit)
                }
            }
        }
    }

    // Runs each filter on the output of the previous one, with a null input treated as an empty
    // map. A filter that throws or takes more than one second is skipped, and the properties from
    // before it carry on to the next filter. Example: with filters A then B, where B times out,
    // the result is A's output.
    private suspend fun <T> applyFilters(filters: Set<suspend (Map<String, T>) -> Map<String, T>>, properties: Map<String, T>?): Map<String, T> {
        var properties = properties ?: mapOf()
        filters.forEach { filter ->
            properties = runCatching {
                val timeout = 1.seconds
                try {
                    withTimeout(timeout) {
                        filter(properties)
                    }
                } catch (e: TimeoutCancellationException) {
                    throw RetryableTimeoutException("Timeout after $timeout")
                }
            }
                .onFailure { error ->
                    // Ignore errors
                }
                .getOrElse { properties }
        }
        return properties
    }

    // Language is read each time a contract getter is accessed, so a flow already obtained keeps
    // the default chosen at that moment.
    private fun isEnglish(): Boolean = devicePropertiesManager.language.toLanguage() == Language.EN

    fun addPropertiesFilter(filter: suspend (Map<String, Any>) -> Map<String, Any>) {
        propertiesFilters.update { it + filter }
    }

    fun addUserPropertiesFilter(filter: suspend (Map<String, Any>) -> Map<String, Any>) {
        userPropertiesFilters.update { it + filter }
    }

    override val namedSpeakerContractText: Flow<String>
        get() = devicePropertiesManager.getOrDefaultAsFlow("NAMED_SPEAKER_CONTRACT_TEXT", if (isEnglish()) defaultNamedSpeakerContractEn else defaultNamedSpeakerContract)
    override val namedUserAnalyticsContractText: Flow<String>
        get() = devicePropertiesManager.getOrDefaultAsFlow("NAMED_USER_ANALYTICS_CONTRACT_TEXT", if (isEnglish()) defaultNamedUserAnalyticsContractEn else defaultNamedUserAnalyticsContract)
    override val userAnalyticsContractText: Flow<String>
        get() = devicePropertiesManager.getOrDefaultAsFlow("USER_ANALYTICS_CONTRACT_TEXT", if (isEnglish()) defaultUserAnalyticsContractTextEn else defaultUserAnalyticsContractText)

    // Without consent, nothing is sent and the PostHog identity is reset only when asked.
    // Otherwise the filtered properties, an optional name and the speaker id are sent, and later
    // maps win on key clashes, so speakerId always reflects the argument. A feature-flag reload is
    // queued in both cases.
    override suspend fun identify(speakerId: String, properties: Map<String, Any?>, name: String?, resetIfNotPermitted: Boolean) {
        if (!isUserAnalyticsPermitted(speakerId).first()) {
            if (resetIfNotPermitted) {
                postHog.reset()
            }
        } else {
            val filteredProperties = applyFilters(userPropertiesFilters.value, properties as Map<String, Any>)
            // The name is attached only with named-analytics consent and a non-null name.
            val nameParam = if (isNamedUserAnalyticsPermitted(speakerId).first() && name != null) {
                mapOf("name" to name)
            } else {
                mapOf()
            }
            postHog.identify(distinctId = speakerId, properties = filteredProperties + nameParam + mapOf("speakerId" to speakerId) )
        }
        reloadFeatureFlagsQueue.emit(Unit)
    }

    /**
     * Signals the named speaker is permitted by the speaker and the organisation
     */
    fun isNamedSpeakerPermitted(speakerId: String): Flow<Boolean> {
        // The organization switch defaults to false, so a missing property disables named
        // speakers; a null consent value also counts as not permitted.
        val namedSpeakerVisible = devicePropertiesManager.getBooleanDevicePropertyAsFlow("NAMED_SPEAKER_PERMITTED_BY_ORGANIZATION", false)
        val isNamedSpeakerPermitted = consentManager.isPermitted(speakerId, "named-speaker")
        return combine(isNamedSpeakerPermitted, namedSpeakerVisible) { namedSpeakerPermitted, namedSpeakerVisible -> namedSpeakerPermitted == true && namedSpeakerVisible }
    }

    /**
     * Signals the name of the speaker can be collected within the user analytics system by the speaker and the organisation.
     */
    fun isNamedUserAnalyticsPermitted(speakerId: String): Flow<Boolean> {
        val namedAnalyticsVisible = devicePropertiesManager.getBooleanDevicePropertyAsFlow("NAMED_USER_ANALYTICS_PERMITTED_BY_ORGANIZATION", false)
        val nameAnalyticsPermitted = consentManager.isPermitted(speakerId, "named-user-analytics")
        return combine(nameAnalyticsPermitted, namedAnalyticsVisible) { nameAnalyticsPermitted, namedAnalyticsVisible -> nameAnalyticsPermitted == true && namedAnalyticsVisible }
    }

    /**
     * Signals the analytics are permitted by the speaker and the organisation
     */
    fun isUserAnalyticsPermitted(speakerId: String): Flow<Boolean> {
        // Unlike the named variants, this organization switch defaults to true, so the speaker's
        // consent decides unless the device property turns it off.
        val userAnalyticsVisible = devicePropertiesManager.getBooleanDevicePropertyAsFlow("USER_ANALYTICS_PERMITTED_BY_ORGANIZATION", true)
        val isUserAnalyticsPermitted = consentManager.isPermitted(speakerId, "user-analytics")
        return combine(isUserAnalyticsPermitted, userAnalyticsVisible) { userAnalyticsPermitted, userAnalyticsVisible -> userAnalyticsPermitted == true && userAnalyticsVisible }
    }

    override suspend fun log(event: String, properties: Map<String, Any?>?, targets: Set<UserAnalytics.LogTarget>) {
        // Events are still logged without consent, but the speaker id becomes "-" when there is no
        // current speaker or analytics are not permitted.
        val speakerId = userProvider.speakerIdOrNull.first()
            ?.let { speakerId -> if (isUserAnalyticsPermitted(speakerId.value).first()) speakerId.value else "-" }
            ?: "-"
        val properties = applyFilters(propertiesFilters.value, properties as Map<String, Any>?)
        if (UserAnalytics.LogTarget.INFLUXDB in targets) {
            // Only string-valued properties go into the third argument, together with the speaker
            // id; the second argument gets every property, plus a default "value" of "1" that a
            // "value" property overrides.
            val stringProperties = properties.filterValues { it is String }.mapValues { it.value as String }

            analytics.log(
                event,
                mapOf("value" to "1") + properties,
                stringProperties + mapOf("speakerId" to speakerId))
        }
        if (UserAnalytics.LogTarget.POSTHOG in targets) {
            // Receives all filtered properties plus the resolved speaker id, which replaces any
            // speakerId a filter set.
            postHog.capture(
                event,
                properties + mapOf("speakerId" to speakerId)
            )
        }
    }

    override fun posthogReset() {
        postHog.reset()
    }

    override fun posthogScreen(screenName: String) {
        postHog.screen(screenName)
    }
}
