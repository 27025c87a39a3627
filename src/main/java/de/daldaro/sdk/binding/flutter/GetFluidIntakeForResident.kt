/*
 * Requests a resident's fluid intake through fluidIntakeCallbackResultsFlow, wrapping the given
 * callback id, FLUID_INTAKE and the resident id in a Default payload. The result stays nullable.
 */
package de.daldaro.sdk.binding.flutter

import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackPayload
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManager.CallbackType

internal suspend fun FlutterConfigurationManager.getFluidIntakeForResident(residentId: String): FluidIntake? =
    fluidIntakeCallbackResultsFlow.emitAndWaitForCallback { callbackId ->
        CallbackPayload.Default(
            callbackId,
            CallbackType.FLUID_INTAKE,
            residentId
        )
    }
