/*
 * Translates an SDK SisConfig into the core SISFormConfig and maps a core entry status back to the
 * SDK Status. convertConfigToCore first resolves the core SIS type and asks SISDefaults for that
 * type's topics. It then builds the entry from the optional existing SIS: its section texts, its
 * risk matrix and its status. Private extensions each map one SDK enum or structure onto its core
 * counterpart. The enum mappings are exhaustive whens without else, so a new constant must be
 * mapped before the code compiles.
 */
package de.daldaro.sdk.seniorcare.convert.sis

import de.daldaro.core.mobile.seniorcare.sis.formai.SISDefaults
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormConfig
import de.daldaro.core.mobile.seniorcare.sis.formai.SISType
import de.daldaro.sdk.api.seniorcare.datamodel.sis.RiskMatrix
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisData
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status

class SisConverter {

    /**
     * With no existingSis, or one lacking sisData or riskMatrix, the entry gets an empty map in
     * place of the missing part.
     */
    fun convertConfigToCore(config: SisConfig): SISFormConfig {
        val type = config.type.toCore()
        // The topic list comes only from config.type through the core defaults, never from the
        // existing SIS data.
        val topics = SISDefaults.topicsForSisType(type)
        val sisEntry = SISFormConfig.SISEntry(
            entries = config.existingSis?.sisData?.toCore() ?: emptyMap(),
            risks = config.existingSis?.riskMatrix?.toCore() ?: emptyMap(),
            status = config.convertStatusToCore(),
        )
        return SISFormConfig(
            sisType = type,
            sisTopics = topics,
            sisEntry = sisEntry,
        )
    }

    /**
     * Reverses the non-null cases of convertStatusToCore one to one, so NEW, IN_PROGRESS and
     * COMPLETED each return as the same status.
     */
    fun convertStatusToApi(status: SISFormConfig.SISEntry.Status): Status =
        when (status) {
            SISFormConfig.SISEntry.Status.NEW -> Status.NEW
            SISFormConfig.SISEntry.Status.IN_PROGRESS -> Status.IN_PROGRESS
            SISFormConfig.SISEntry.Status.COMPLETED -> Status.COMPLETED
        }

    // Without an existing SIS the entry starts as new.
    private fun SisConfig.convertStatusToCore(): SISFormConfig.SISEntry.Status =
        when (existingSis?.status) {
            null, Status.NEW -> SISFormConfig.SISEntry.Status.NEW
            Status.IN_PROGRESS -> SISFormConfig.SISEntry.Status.IN_PROGRESS
            Status.COMPLETED -> SISFormConfig.SISEntry.Status.COMPLETED
        }

    private fun SisConfig.Type.toCore(): SISType =
        when (this) {
            SisConfig.Type.DAY_CARE -> SISType.DAY_CARE
            SisConfig.Type.SHORT_TIME_CARE->  SISType.SHORT_TIME_CARE
            SisConfig.Type.INPATIENT_CARE -> SISType.INPATIENT_CARE
            SisConfig.Type.OUTPATIENT_CARE -> SISType.OUTPATIENT_CARE
        }

    /**
     * Each matrix entry becomes a (topic, risk type) key with its risk entry. toMap keeps the last
     * value if two entries produce the same key.
     */
    private fun RiskMatrix.toCore(): Map<Pair<SISFormConfig.SISTopic.Type, SISFormConfig.SISRiskType>, SISFormConfig.SISEntry.SISRiskEntry> =
        this.entries.map { (k, v) -> k.toCore() to v.toCore() }.toMap()

    private fun RiskMatrix.Entry.toCore() = SISFormConfig.SISEntry.SISRiskEntry(
        isRisk = this.isRisk,
        additionalAssessmentRequired = this.additionalAssessmentRequired,
    )

    private fun RiskMatrix.Key.toCore(): Pair<SISFormConfig.SISTopic.Type, SISFormConfig.SISRiskType> =
        Pair(
            this.topic.toCore(),
            this.type.toCore()
        )

    /**
     * Topics are numbered from TOPIC_1 to TOPIC_5, so risk keys never use TOPIC_0 or TOPIC_6.
     * SisData.toCore fills those two topics with the intro and contextual texts.
     */
    private fun RiskMatrix.Topic.toCore(): SISFormConfig.SISTopic.Type =
        when (this) {
            RiskMatrix.Topic.COGNITIVE_COMMUNICATIVE -> SISFormConfig.SISTopic.Type.TOPIC_1
            RiskMatrix.Topic.MOBILITY -> SISFormConfig.SISTopic.Type.TOPIC_2
            RiskMatrix.Topic.CHALLENGES -> SISFormConfig.SISTopic.Type.TOPIC_3
            RiskMatrix.Topic.SELF_SUFFICIENCY -> SISFormConfig.SISTopic.Type.TOPIC_4
            RiskMatrix.Topic.SOCIAL -> SISFormConfig.SISTopic.Type.TOPIC_5
        }

    private fun RiskMatrix.RiskType.toCore(): SISFormConfig.SISRiskType =
        when (this) {
            RiskMatrix.RiskType.DECUBITUS -> SISFormConfig.SISRiskType.DECUBITUS
            RiskMatrix.RiskType.FALL -> SISFormConfig.SISRiskType.FALL
            RiskMatrix.RiskType.INCONTINENCE -> SISFormConfig.SISRiskType.INCONTINENCE
            RiskMatrix.RiskType.PAIN -> SISFormConfig.SISRiskType.PAIN
            RiskMatrix.RiskType.NUTRITION -> SISFormConfig.SISRiskType.NUTRITION
            RiskMatrix.RiskType.OTHER -> SISFormConfig.SISRiskType.OTHER
        }

    /**
     * Always yields all seven topics, TOPIC_0 through TOPIC_6, using the same numbering as
     * RiskMatrix.Topic.toCore. For example, the mobility text and the MOBILITY risks both land
     * under TOPIC_2.
     */
    private fun SisData.toCore(): Map<SISFormConfig.SISTopic.Type, String> =
        mapOf(
            SISFormConfig.SISTopic.Type.TOPIC_0 to this.intro,
            SISFormConfig.SISTopic.Type.TOPIC_1 to this.cognitiveAndCommunication,
            SISFormConfig.SISTopic.Type.TOPIC_2 to this.mobility,
            SISFormConfig.SISTopic.Type.TOPIC_3 to this.challenges,
            SISFormConfig.SISTopic.Type.TOPIC_4 to this.selfSufficiency,
            SISFormConfig.SISTopic.Type.TOPIC_5 to this.social,
            SISFormConfig.SISTopic.Type.TOPIC_6 to this.contextual,
        )

}
