/*
 * Builds the topic list for an SIS form. Six fixed German topic texts are shared by every form,
 * followed by a seventh whose text depends on the SISType. topicsForSisType appends the
 * type-specific TOPIC_6 entry to the list from standardTopics, so the result always has seven
 * entries, ordered TOPIC_0 to TOPIC_6.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

object SISDefaults {

  // Standard SIS form topic texts (in German)
  // TOPIC_0 through TOPIC_5 (apart from TOPIC_6)
  private const val INTRO_TEXT =
    "Was bewegt Sie im Augenblick? Was brauchen Sie? Was können wir für Sie tun?"
  private const val COGNITIVE_COMMUNICATIVE_TEXT =
    "Kognitive und kommunikative Fähigkeiten"
  private const val MOBILITY_TEXT =
    "Mobilität und Beweglichkeit"
  private const val CHALLENGES_TEXT =
    "Krankheitsbezogene Anforderungen und Belastungen"
  private const val SELF_SUFFICIENCY_TEXT =
    "Selbstversorgung"
  private const val SOCIAL_TEXT =
    "Leben in sozialen Beziehungen"

  // TOPIC_6 option texts (SIS-type-specific)
  private const val DAY_CARE_OTHERS_TEXT =
    "Erhalt/Förderung von Alltagsfähigkeiten bzw. Sicherstellung von Rückzugsbedürfnissen"
  private const val INPATIENT_CARE_OTHERS_TEXT =
    "Wohnen/Häuslichkeit"
  private const val OUTPATIENT_CARE_OTHERS_TEXT =
    "Haushaltsführung"
  private const val SHORT_TIME_CARE_OTHERS_TEXT =
    "Wahrung der Individualität während des Aufenthalts/Erste Einschätzung zur weiteren Versorgung nach der Kurzzeitpflege"

  /**
   * Builds new list and topic objects on every call instead of caching them. The order here fixes
   * the order of the form's topics, with the intro question first.
   */
  private fun standardTopics(): List<SISFormConfig.SISTopic> = listOf(
    SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_0,
      question = INTRO_TEXT,
    ),
    SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_1,
      question = COGNITIVE_COMMUNICATIVE_TEXT,
    ),
    SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_2,
      question = MOBILITY_TEXT,
    ),
    SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_3,
      question = CHALLENGES_TEXT,
    ),
    SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_4,
      question = SELF_SUFFICIENCY_TEXT,
    ),
    SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_5,
      question = SOCIAL_TEXT,
    ),
  )

  /**
   * Returns the topics list for a form with the given [SISType]:
   * the standard topics TOPIC_0..TOPIC_5 plus the SIS-type-specific TOPIC_6 option.
   */
  fun topicsForSisType(type: SISType): List<SISFormConfig.SISTopic> =
    standardTopics() + SISFormConfig.SISTopic(
      topic = SISFormConfig.SISTopic.Type.TOPIC_6,
      question = when (type) {
        // This when has no else, so it must cover every SISType. Adding a SISType value therefore
        // fails compilation until that value gets a text here. For example, OUTPATIENT_CARE yields
        // Haushaltsführung as the seventh topic.
        SISType.DAY_CARE -> DAY_CARE_OTHERS_TEXT
        SISType.SHORT_TIME_CARE -> SHORT_TIME_CARE_OTHERS_TEXT
        SISType.INPATIENT_CARE -> INPATIENT_CARE_OTHERS_TEXT
        SISType.OUTPATIENT_CARE -> OUTPATIENT_CARE_OTHERS_TEXT
      },
    )
}
