/*
 * Puts eight payload-building routines behind one Kotlin Function1. Each routine takes the string
 * captured at construction plus the string given to invoke. The variant set in the constructor
 * decides which routine runs. invoke casts its argument to String, so a non-String argument fails
 * with ClassCastException before any routine is reached.
 */
package de.daldaro.sdk.binding.flutter;

import kotlin.jvm.functions.Function1;

public final class ResidentCallbackDispatcher implements Function1 {
    /**
     * Passed unchanged as the first argument to whichever routine the variant selects, so every
     * invocation of one instance shares it.
     */
    public final String argument;
    public final int variant;

    public ResidentCallbackDispatcher(String argument, int n) {
        this.variant = n;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 0 to 6 map to distinct routines; any other value, for example 7 or -1, falls to
        // the wounds payload at the end.
        switch (this.variant) {
            case 0: {
                return FlutterConfigurationManager$registerGetBodyHeightForResidentCallback$1.createPayload(this.argument, (String)object);
            }
            case 1: {
                return FlutterConfigurationManager$registerGetFixationTypeConfigsForResidentCallback$1.createPayload(this.argument, (String)object);
            }
            case 2: {
                return FlutterConfigurationManager$registerGetFluidIntakeForResidentCallback$1.createPayload(this.argument, (String)object);
            }
            case 3: {
                return FlutterConfigurationManager$registerGetFormConfigForResidentCallback$1.createPayload(this.argument, (String)object);
            }
            case 4: {
                return FlutterConfigurationManager$registerGetMeasuresForResidentCallback$1.createPayload(this.argument, (String)object);
            }
            case 5: {
                return FlutterConfigurationManager$registerGetPositioningsForResidentCallback$1.createPayload(this.argument, (String)object);
            }
            case 6: {
                return FlutterConfigurationManager$registerGetSisConfigForResidentCallback$1.createSisConfigPayload(this.argument, (String)object);
            }
        }
        return FlutterConfigurationManager$registerGetWoundsForResidentCallback$1.createWoundsPayload(this.argument, (String)object);
    }
}
