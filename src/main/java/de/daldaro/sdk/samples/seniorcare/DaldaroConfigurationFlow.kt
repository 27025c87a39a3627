/*
 * Builds a stream of senior-care configurations from the app's resident list, form configuration
 * and selected resident id, and hands each one to the SDK. getDaldaroConfiguration merges the
 * three inputs into DaldaroConfiguration values, and onCreate collects that stream in the given
 * scope and passes every value to the configuration manager.
 */
package de.daldaro.sdk.samples.seniorcare

import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

fun useDaldaroConfigurationWithFlow(
    lifecycleScope: CoroutineScope,
    mySelectedResident: Flow<String>,
    myResidentsFlow: Flow<List<Any /* Resident */>>,
    formConfigFlow: Flow<SeniorCareFormConfig>,
    convertToDaldaroResident: (Any /* Resident */) -> DaldaroResident
) {

}

private fun getDaldaroConfiguration(
    residentsFlow: Flow<List<Any /* Resident */>>,
    formConfigFlow: Flow<SeniorCareFormConfig>,
    selectedResidentFlow: Flow<String>,
    convertToDaldaroResident: (Any /* Resident */) -> DaldaroResident
): Flow<DaldaroConfiguration> {
    // combine emits nothing until all three flows have produced a value. After that, it emits a
    // new configuration from the latest values whenever any one of them emits.
    return combine(
        residentsFlow.map {
            // Each new resident list is converted in full, so convertToDaldaroResident runs once
            // per resident on every emission.
            it.map(convertToDaldaroResident)
        },
        formConfigFlow,
        selectedResidentFlow
    ) { residents, formConfig, residentId ->
        DaldaroConfiguration(
            formConfig = formConfig,
            selectedResidentId = residentId,
            residents = residents
        )
    }
}


private fun onCreate(
    lifecycleScope: CoroutineScope,
    residentsFlow: Flow<List<Any /* Resident */>>,
    formConfigFlow: Flow<SeniorCareFormConfig>,
    mySelectedResident: Flow<String>,
    convertToDaldaroResident: (Any /* Resident */) -> DaldaroResident
) {
    val daldaroSdk = DaldaroSDK.getInstance()

    // Collection lasts only as long as lifecycleScope, so cancelling the scope stops further
    // setConfiguration calls.
    getDaldaroConfiguration(residentsFlow, formConfigFlow, mySelectedResident, convertToDaldaroResident)
        .onEach {
            daldaroSdk.seniorCare.seniorCareSpeechManager.configurationManager.setConfiguration(it)
        }.launchIn(lifecycleScope)

}
