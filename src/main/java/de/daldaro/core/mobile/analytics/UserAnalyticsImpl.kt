package de.daldaro.core.mobile.analytics

/**
 * trimIndent drops the common indent, the leading blank line and the final whitespace-only line.
 * The blank line before it survives, so the text ends with a single newline. The same holds for
 * all texts here.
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

/**
 * This is not a literal translation. It names servers in the United States and U.S. law, while the
 * German text names Germany, the church data protection laws and the GDPR, so each must be edited
 * on its own.
 */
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

/**
 * Unlike the named-user text, this one covers all collected data, not only usage statistics.
 */
internal val defaultNamedSpeakerContract =
    """
        Zu den erhobenen Daten darf mein Namen zugeordnet und gespeichert werden.

        """.trimIndent()

internal val defaultNamedSpeakerContractEn =
    """
        My name may be linked to and stored with the data that is collected.

        """.trimIndent()
