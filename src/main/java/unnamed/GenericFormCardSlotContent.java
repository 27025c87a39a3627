/*
 * Adapts a number-slot preview composable to Kotlin's two-argument function shape, taking the
 * Compose Composer and change flags at call time. The six states and the slot config are bound
 * once at construction and passed unchanged, in the same order, to either the preview content
 * (mode 0) or the preview controls content (any other mode).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;

import kotlin.jvm.functions.Function2;

// Composable content for the number slot, chosen by mode.
public final class GenericFormCardSlotContent implements Function2 {
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final GenericFormCardNumberSlotConfig config;
    /**
     * 0 selects the preview content; every other value, including negatives, selects the preview
     * controls content.
     */
    public final int mode;

    public GenericFormCardSlotContent(MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, GenericFormCardNumberSlotConfig config, int mode) {
        this.mode = mode;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.config = config;
    }

    @Override
    public final Object invoke(Object args1, Object args2) {
        // mode is final, so a given instance always renders the same composable.
        switch (this.mode) {
            case 0: {
                // The fields are copied into locals and cast back to their declared types; the
                // values passed on are the same instances the fields hold.
                Object tmpState1 = this.state1;
                Object tmpState2 = this.state2;
                Object tmpState3 = this.state3;
                Object tmpState4 = this.state4;
                Object tmpState5 = this.state5;
                Object tmpState6 = this.state6;
                Object tmpConfig = this.config;

                // The first argument must be a Composer and the second a boxed Integer; any other
                // type throws ClassCastException, and a null second argument throws
                // NullPointerException when unboxed.
                Composer composer = (Composer) args1;
                int flags = ((Integer) args2).intValue();
                // The states go in as state1 through state6, then config, composer and flags;
                // reordering the constructor arguments would hand each state to a different
                // parameter.
                return GenericFormCardNumberSlotKt.previewContent(
                        (MutableState) tmpState1,
                        (MutableState) tmpState2,
                        (MutableState) tmpState3,
                        (MutableState) tmpState4,
                        (MutableState) tmpState5,
                        (MutableState) tmpState6,
                        (GenericFormCardNumberSlotConfig) tmpConfig,
                        composer,
                        flags
                );
            }
            default: {
                Object tmpState1 = this.state1;
                Object tmpState2 = this.state2;
                Object tmpState3 = this.state3;
                Object tmpState4 = this.state4;
                Object tmpState5 = this.state5;
                Object tmpState6 = this.state6;
                Object tmpConfig = this.config;

                Composer composer = (Composer) args1;
                int flags = ((Integer) args2).intValue();
                // Receives exactly the same arguments as the mode 0 branch; only the function
                // called differs.
                return GenericFormCardNumberSlotKt.previewControlsContent(
                        (MutableState) tmpState1,
                        (MutableState) tmpState2,
                        (MutableState) tmpState3,
                        (MutableState) tmpState4,
                        (MutableState) tmpState5,
                        (MutableState) tmpState6,
                        (GenericFormCardNumberSlotConfig) tmpConfig,
                        composer,
                        flags
                );
            }
        }
    }
}
