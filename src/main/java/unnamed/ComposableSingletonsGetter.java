/*
 * Implements a Kotlin zero-argument function whose behavior is fixed by an integer chosen at
 * construction: invoke switches on that index and returns the value of one static accessor on a
 * composable-singletons holder for care-assessment buttons, category items, settings rows,
 * contract forms, date pickers or date-time pickers. The instance holds no other state, so the
 * same index always routes to the same accessor. Callers pick the index once and may call invoke
 * as often as they like.
 */
package unnamed;

import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DatePickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.contract.ComposableSingletons$ContractFormKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.ComposableSingletons$CategoryItemsKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsGetter implements Function0 {
    /**
     * Selects the branch in invoke. It is set once in the constructor and never changed, so an
     * instance always behaves the same way.
     */
    public final int index;

    public ComposableSingletonsGetter(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 0 to 28 map one-to-one onto named cases. Any other value, including negatives or
        // 29 and above, falls to the default branch, so an out-of-range index returns the
        // DateTimePicker j() value instead of failing.
        switch (this.index) {
            case 0:
                return ComposableSingletons$CareAssessmentButtonKt.d();
            case 1:
                return ComposableSingletons$CareAssessmentButtonKt.i();
            case 2:
                return ComposableSingletons$CareAssessmentButtonKt.e();
            case 3:
                return ComposableSingletons$CategoryItemsKt.b();
            case 4:
                // Cases 4 to 7 and 14 to 16 name the hospital CategoryItems holder in full. The
                // imported class with the same simple name is the seniorcare one, which serves
                // cases 3 and 8 to 13.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.i();
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.n();
            case 6:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.c();
            case 7:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.g();
            case 8:
                return ComposableSingletons$CategoryItemsKt.l();
            case 9:
                return ComposableSingletons$CategoryItemsKt.e();
            case 10:
                return ComposableSingletons$CategoryItemsKt.f();
            case 11:
                return ComposableSingletons$CategoryItemsKt.d();
            case 12:
                return ComposableSingletons$CategoryItemsKt.j();
            case 13:
                return ComposableSingletons$CategoryItemsKt.k();
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.h();
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.j();
            case 16:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.ComposableSingletons$CategoryItemsKt.l();
            case 17:
                return ComposableSingletons$ClickableSettingsRowKt.l();
            case 18:
                return ComposableSingletons$ClickableSettingsRowKt.c();
            case 19:
                return ComposableSingletons$ClickableSettingsRowKt.b();
            case 20:
                return ComposableSingletons$ClickableSettingsRowKt.g();
            case 21:
                return ComposableSingletons$ContractFormKt.i();
            case 22:
                return ComposableSingletons$ContractFormKt.m();
            case 23:
                return ComposableSingletons$ContractFormKt.n();
            case 24:
                return ComposableSingletons$ContractFormKt.r();
            case 25:
                return ComposableSingletons$DatePickerModalKt.b();
            case 26:
                // The accessor yields a primitive boolean, which is boxed here because
                // Function0.invoke must return an Object; case 28 does the same.
                return Boolean.valueOf(ComposableSingletons$DatePickerModalKt.d());
            case 27:
                return ComposableSingletons$DateTimePickerKt.h();
            case 28:
                return Boolean.valueOf(ComposableSingletons$DateTimePickerKt.k());
            default:
                return ComposableSingletons$DateTimePickerKt.j();
        }
    }
}
