/*
 * Holds a string and a VitalType so it can stand in as a Kotlin Function1. When invoked with a
 * String, it forwards all three values to one of two payload routines chosen by the constructor's
 * variant.
 */
package de.daldaro.sdk.binding.flutter;

import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType;

import kotlin.jvm.functions.Function1;

public final class VitalCallbackDispatcher implements Function1 {
    public final String argument;
    public final VitalType vitalType;
    public final int variant;

    public VitalCallbackDispatcher(String argument, VitalType vitalType, int n) {
        this.variant = n;
        this.argument = argument;
        this.vitalType = vitalType;
    }

    @Override
    public final Object invoke(Object object) {
        // Variant 0 selects the vital-warning payload; every other value selects the vitals
        // payload at the end.
        switch (this.variant) {
            case 0: {
                return FlutterConfigurationManager$registerGetVitalWarningOfTypeForResidentCallback$1.createVitalWarningPayload(this.argument, this.vitalType, (String)object);
            }
        }
        return FlutterConfigurationManager$registerGetVitalsOfTypeForResidentCallback$1.createVitalsPayload(this.argument, this.vitalType, (String)object);
    }
}
