/*
 * Runs one group-offering prediction for tokenized text. It first emits Predicting, then decodes
 * the tokens and calls the runner with the participant and offering lists. Finally it emits the
 * runner's result wrapped in Prediction.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.groupofferings.GroupOfferingsRunner
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupOfferingPredictionState>.predictGroupOfferings(
    runner: GroupOfferingsRunner,
    text: List<String>,
    groupOfferingInfo: GroupOfferingInfo
) {
    emit(GroupOfferingPredictionState.Predicting)

    // Null participant, additional-participant or offering lists are passed as empty lists, so the
    // runner never receives null for them.
    val helper = runner.predict(
        PreTokenizer.decode(text),
        groupOfferingInfo.participantNames ?: emptyList(),
        groupOfferingInfo.additionalParticipantNames ?: emptyList(),
        groupOfferingInfo.offerings ?: emptyList(),
        { GroupOfferingsPassThrough()(it) }
    )

    emit(GroupOfferingPredictionState.Prediction(helper))
}
