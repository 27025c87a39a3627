/*
 * Binds a DaldaroResult to one of two payload routines so it can serve where a Kotlin Function1 of
 * a String is expected. invoke supplies the stored result together with its String argument.
 */
package de.daldaro.sdk.binding.flutter;

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult;

import kotlin.jvm.functions.Function1;

public final class ValidationResultDispatcher implements Function1 {
    public final DaldaroResult result;
    public final int variant;

    public ValidationResultDispatcher(DaldaroResult daldaroResult, int n) {
        this.variant = n;
        this.result = daldaroResult;
    }

    @Override
    public final Object invoke(Object object) {
        // Only variant 0 has its own case; every other number selects the on-submit routine below.
        switch (this.variant) {
            case 0: {
                return FlutterConfigurationManager$registerGetValidationResultCallback$1.createValidationResultPayload(this.result, (String)object);
            }
        }
        return FlutterConfigurationManager$registerGetValidationResultOnSubmitCallback$1.createValidationResultOnSubmitPayload(this.result, (String)object);
    }
}
