/*
 * Adapts one of two functions that each take a Map and a Function1 to a single-argument Function1,
 * by capturing the map and function at construction and supplying the remaining argument on
 * invoke.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.shared.DevicePropertiesManagerModuleKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapFunctionDispatcher implements Function1 {
    /**
     * 0 configures a Koin module. Any other value updates a tire form field.
     */
    public final int kind;
    public final Function1 action;
    public final Map values;

    public MapFunctionDispatcher(Map map, Function1 function1, int i) {
        this.kind = i;
        this.values = map;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Function1 function1 = this.action;
        Map map = this.values;
        switch (i) {
            case 0:
                // The argument must be a Koin Module, or the cast throws.
                return DevicePropertiesManagerModuleKt.configureModule(map, function1, (org.koin.core.module.Module) obj);
            default:
                // Here the argument is cast to String and passed as the third parameter.
                return TireFormFieldsKt.updateField(map, function1, (String) obj);
        }
    }
}
