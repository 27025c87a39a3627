/*
 * Zero-argument function that carries one string and, when invoked, hands it to one of seven
 * functions picked by the variant fixed at construction, returning that call's result.
 */
package unnamed;

import androidx.navigation.internal.NavDestinationImpl;

import de.daldaro.core.mobile.datastore.DatastoreFactoryAsyncWriteKt;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;

public final class StringArgLambda implements Function0 {
    public final int variant;
    public final String value;

    public StringArgLambda(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 5 map to the listed cases in order. Every other value, negatives included,
        // reaches NavDestinationImpl.b, so an unexpected variant is never rejected.
        switch (this.variant) {
            case 0:
                return DatastoreFactoryAsyncWriteKt.a(this.value);
            case 1:
                return HandsfreePendingModalKt.a(this.value);
            case 2:
                return InspectionSpeechButtonUIOverlayKt.s(this.value);
            case 3:
                return InspectionSpeechButtonUIOverlayKt.e(this.value);
            case 4:
                return InspectionSpeechUIKt.l(this.value);
            case 5:
                return MessageComposerKt.r(this.value);
            default:
                return NavDestinationImpl.b(this.value);
        }
    }
}
