/*
 * Combines thirty no-argument functions in one Function0 class. The index fixed at construction
 * picks which static method invoke calls, and that method's result is returned as an Object.
 * Indexes 0 to 28 each map to one target, and every other value, negative or above 28, falls to
 * MessageComposerKt.z. Nothing is cached, so each invoke reaches the target again, and callers
 * must cast the result to the type their target returns.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubFormsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.MedifoxStationaerPainFormCardContentKt;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureSelection;
import de.daldaro.sdk.seniorcare.MedifoxDanExcretionFormFillingStrategyDeviceProperty;

import io.intercom.android.sdk.m5.conversation.data.MediaUploadRepository;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.preview.ui.MediaPickerButtonKt;

import kotlin.jvm.functions.Function0;

// Shared supplier for several lambdas; the index selects which one is invoked.
public final class IndexedSupplier implements Function0 {
    /**
     * Not validated; a value outside 0 to 28 is silently routed to the default case.
     */
    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0 and 2 use the imported seniorcare MeasureFormCardHeaderKt, while cases
                // 1, 3 and 4 name the hospital class with the same simple name in full. Changing
                // the imports would silently redirect cases 0 and 2.
                return MeasureFormCardHeaderKt.o();
            case 1:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.G();
            case 2:
                return MeasureFormCardHeaderKt.h();
            case 3:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.g();
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt.F();
            case 5:
                // Here the import resolves to the hospital MeasureFormCardKt, and case 6 names the
                // seniorcare class in full. This is the reverse of the header classes above.
                return MeasureFormCardKt.t();
            case 6:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt.k();
            case 7:
                return MeasureFormCardPostponementContentKt.m();
            case 8:
                // The imported MeasureFormCardSubFormsKt is the seniorcare one; case 9 reaches the
                // hospital class through its full name.
                return MeasureFormCardSubFormsKt.c();
            case 9:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubFormsKt.d();
            case 10:
                // Cases 10 to 13 call static methods on two classes nested in MeasureLogic, and
                // each index picks a different method.
                return MeasureLogic.ActiveMeasureGroup.b();
            case 11:
                return MeasureLogic.ActiveMeasureGroup.a();
            case 12:
                return MeasureLogic.MatchableMeasureGroup.a();
            case 13:
                return MeasureLogic.MatchableMeasureGroup.b();
            case 14:
                return MeasureRemarkFormCardKt.i();
            case 15:
                return MeasureSelection.a();
            case 16:
                return MediaItemsKt.n();
            case 17:
                return MediaItemsKt.q();
            case 18:
                return MediaPickerButtonKt.b();
            case 19:
                return MediaUploadRepository.a();
            case 20:
                return MedifoxDanExcretionFormCardKt.E();
            case 21:
                return MedifoxDanExcretionFormCardKt.f();
            case 22:
                return MedifoxDanExcretionFormCardKt.q();
            case 23:
                return MedifoxDanExcretionFormFillingStrategyDeviceProperty.a();
            case 24:
                return MedifoxStationaerPainFormCardContentKt.a();
            case 25:
                return MessageComposerKt.e();
            case 26:
                return MessageComposerKt.d();
            case 27:
                return MessageComposerKt.b();
            case 28:
                return MessageComposerKt.a();
            // Reached by index 29 and by any other index that no case names.
            default:
                return MessageComposerKt.z();
        }
    }
}
