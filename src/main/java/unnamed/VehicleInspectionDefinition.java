/*
 * Has the Scope-and-ParametersHolder shape of a Koin definition and forwards both arguments, with
 * the captured VehicleInspectionImpl, to one of two static methods on that class chosen by kind.
 */
package unnamed;

import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VehicleInspectionDefinition implements Function2 {
    public final int kind;
    public final VehicleInspectionImpl impl;

    public VehicleInspectionDefinition(VehicleInspectionImpl vehicleInspectionImpl, int i) {
        this.kind = i;
        this.impl = vehicleInspectionImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return VehicleInspectionImpl.c(this.impl, (Scope) obj, (ParametersHolder) obj2);
            // Any kind other than 0 uses this method.
            default:
                return VehicleInspectionImpl.a(this.impl, (Scope) obj, (ParametersHolder) obj2);
        }
    }
}
