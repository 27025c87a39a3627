/*
 * Holds the default consent texts that RecordingConsentManager falls back on when no contract text
 * property is set. Also adds the organization-level recording permission lookup to
 * DevicePropertiesManager.
 */
package de.daldaro.core.mobile.recording

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow

import kotlinx.coroutines.flow.Flow

/**
 * German default, used for every device language other than English. trimIndent removes the shared
 * leading indentation, and the blank lines keep the paragraph breaks.
 */
internal val defaultContractText = """
    um die Spracherkennung für dich zu verbessern, würden wir gerne Eingesprochenes in der App erfassen und für die Verbesserung der Spracherkennung nutzen.

    Im Folgenden wollen wir kurz beschreiben, wie die Daten verarbeitet werden und dir die freie Wahl lassen, ob du dich daran beteiligen möchtest.

    1. Die Daten werden auf Servern in Deutschland dauerhaft gespeichert und ausschließlich zum Training der Spracherkennung und Textanalyse verwendet.

    2. Deine Einwilligung ist freiwillig, du kannst die App weiterhin uneingeschränkt nutzen, wenn du dem nicht zustimmst.

    3. Ein Widerruf ist jederzeit möglich. Durch einen Widerruf wird die Verarbeitung des Eingesprochenen bis zum Zeitpunkt des Widerrufes nicht berührt. Bereits aufgezeichnetes kann also nicht nachträglich gelöscht werden. Bei Widerruf werden keine weiteren Aufzeichnungen erstellt.

    Wir bitten dich um Einwilligung gemäß §11 des Datenschutzgesetzes der Evangelischen Kirche in Deutschland, §8 des Gesetzes über den Kirchlichen Datenschutz bzw. Art 7 Datenschutzgrundverordnung.
""".trimIndent()

/**
 * English default, chosen only when the device language maps to Language.EN.
 */
internal val defaultContractTextEn = """
    To improve speech recognition for you, we would like to capture voice recordings made in the app and use them to improve our speech recognition and documentation features.

    Below, we briefly describe how the data is processed and give you the free choice of whether you would like to participate.

    1. The data will be stored permanently on servers in the United States and used exclusively for training speech recognition and text analysis.

    2. Your consent is voluntary — you can continue to use the app without any restrictions if you choose not to consent.

    3. You may withdraw your consent at any time. Withdrawal does not affect the processing of recordings made prior to the point of withdrawal. Recordings already made cannot be retroactively deleted. No further recordings will be made after withdrawal.

    We are requesting your consent in accordance with applicable U.S. federal and state privacy laws, including the Health Insurance Portability and Accountability Act (HIPAA) and applicable state biometric and consumer privacy laws.
""".trimIndent()

/**
 * Reads the RECORDINGS_PERMITTED_BY_ORGANIZATION boolean property as a flow, with true as its
 * default value. Even when it is true, isRecordingPermitted still requires the speaker's own
 * consent.
 */
fun DevicePropertiesManager.areRecordingsPermittedByOrganization(): Flow<Boolean> =
    getBooleanDevicePropertyAsFlow(
        key = "RECORDINGS_PERMITTED_BY_ORGANIZATION",
        defaultValue = true,
    )
