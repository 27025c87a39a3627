/*
 * Wraps one of thirteen composable functions as a Compose Function2, so a composition can call it
 * with its Composer and changed-flags int. Each instance holds a selector plus the slotIndex and
 * label. invoke forwards those two, together with the composer and flags, to the function the
 * selector picks.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechTextViewKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleSpeechModalHeaderKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pills.PillKt;
import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;
import de.daldaro.core.mobile.ui.components.settings.PropertyRowKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.util.CopyToClipboardKt;
import de.daldaro.sdk.components.gate.GateKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher5 implements Function2 {
    // Selects which composable invoke() calls
    public final int selector;
    public final int slotIndex;
    public final String label;

    /**
     * This constructor always fixes the selector to 10, so its instances route to
     * TimePickerDialogDefaults.c.
     */
    public ComposableDispatcher5(int slotIndex, String label) {
        this.selector = 10;
        this.slotIndex = slotIndex;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer)composerArg;
        // changedArg is unboxed from Integer, so the caller must pass a non-null Integer; anything
        // else throws before any composable runs.
        int changed = (Integer)changedArg;
        switch (selector) {
            // Any selector outside 0 to 11, such as 12 or -1, lands here and calls
            // VehicleSpeechModalHeaderKt.d.
            default: {
                return VehicleSpeechModalHeaderKt.d(this.slotIndex, this.label, composer, changed);
            }
            case 11: {
                return UserSegmentedPillKt.c(this.slotIndex, this.label, composer, changed);
            }
            case 10: {
                return TimePickerDialogDefaults.c(this.slotIndex, this.label, composer, changed);
            }
            case 9: {
                return SpeechTextViewKt.a(this.slotIndex, this.label, composer, changed);
            }
            case 8: {
                return SISConversationCardPartsKt.f(this.slotIndex, this.label, composer, changed);
            }
            case 7: {
                return ReportAIErrorModalKt.a(this.slotIndex, this.label, composer, changed);
            }
            case 6: {
                return PropertyRowKt.p(this.slotIndex, this.label, composer, changed);
            }
            case 5: {
                return PropertyRowKt.i(this.slotIndex, this.label, composer, changed);
            }
            case 4: {
                return PropertyRowKt.n(this.slotIndex, this.label, composer, changed);
            }
            case 3: {
                return PillKt.a(this.slotIndex, this.label, composer, changed);
            }
            case 2: {
                return ModelDownloadInfoKt.l(this.slotIndex, this.label, composer, changed);
            }
            case 1: {
                return GateKt.a(this.slotIndex, this.label, composer, changed);
            }
            // Case 0 has no body of its own: it leaves the switch and reaches the
            // CopyToClipboardKt.a call below, which no other selector reaches because every other
            // case returns.
            case 0: 
        }
        return CopyToClipboardKt.a(this.slotIndex, this.label, composer, changed);
    }

    /**
     * Unlike the two-argument constructor, this one takes the selector from the caller, and the
     * label comes first here, so the two constructors also differ in argument order.
     */
    public ComposableDispatcher5(String label, int slotIndex, int selector) {
        this.selector = selector;
        this.label = label;
        this.slotIndex = slotIndex;
    }
}
