/*
 * Lets one class act as many no-argument suppliers: the index given at construction picks which
 * static method invoke calls, and that method's result is returned unchanged. Indices 0 to 28 each
 * map to one call. The targets are form filling results, form identifiers, matching results, form
 * states, validation messages, the framework SQLite database, GMTDate and the gallery image
 * picker. Any other index, negative ones included, falls through to GenericFormCardSlotRowKt.m.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import de.daldaro.core.mobile.imageHandling.GalleryImagePicker_androidKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.shared.forms.FormMatchingResult;
import de.daldaro.core.shared.forms.FormState;
import de.daldaro.core.shared.forms.filling.FormFillingResult;
import de.daldaro.core.shared.forms.inspection.FormValidationMessage;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;

import io.ktor.util.date.GMTDate;

import kotlin.jvm.functions.Function0;

public final class StaticFactoryInvoker2 implements Function0 {
    /**
     * The index is fixed for the object's life, so each instance always makes the same call.
     */
    public StaticFactoryInvoker2(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 to 6 cover FormFillingResult and its nested Slot types. Index 3 calls
            // MultiDictionary.b, 4 calls d and 5 calls c, so the method letter does not follow the
            // index order.
            case 0:
                return FormFillingResult.Form.a();
            case 1:
                return FormFillingResult.Slot.a();
            case 2:
                return FormFillingResult.Slot.HugeDictionary.b();
            case 3:
                return FormFillingResult.Slot.MultiDictionary.b();
            case 4:
                return FormFillingResult.Slot.MultiDictionary.d();
            case 5:
                return FormFillingResult.Slot.MultiDictionary.c();
            case 6:
                return FormFillingResult.Slot.Text.b();
            case 7:
                // Cases 7 to 13 each call a on a different nested FormIdentifier type.
                return FormIdentifier.ActionSimpleIntent.a();
            case 8:
                return FormIdentifier.AdlGGForm.a();
            case 9:
                return FormIdentifier.CareReport.a();
            case 10:
                return FormIdentifier.GroupOffering.a();
            case 11:
                return FormIdentifier.NewPlannedMeasure.a();
            case 12:
                return FormIdentifier.Note.a();
            case 13:
                return FormIdentifier.VitalDependentMedication.a();
            case 14:
                // Indices 14 and 15 call two different methods on FormMatchingResult itself, while
                // 16 goes to its nested Result type.
                return FormMatchingResult.a();
            case 15:
                return FormMatchingResult.b();
            case 16:
                return FormMatchingResult.Result.a();
            case 17:
                return FormState.Exclude.a();
            case 18:
                return FormState.Match.a();
            case 19:
                return FormValidationMessage.a();
            case 20:
                return FormValidationMessage.IndustryServicesInspection.b();
            case 21:
                return FormValidationMessage.IndustryServicesInspection.c();
            case 22:
                return FormValidationMessage.MobilityInspection.c();
            case 23:
                return FormValidationMessage.MobilityInspection.b();
            // Cases 24 to 28 reach outside the forms types; for example, index 26 returns
            // GMTDate.b() and 27 returns GMTDate.a().
            case 24:
                return FrameworkSQLiteDatabase.f();
            case 25:
                return FrameworkSQLiteDatabase.b();
            case 26:
                return GMTDate.b();
            case 27:
                return GMTDate.a();
            case 28:
                return GalleryImagePicker_androidKt.a();
            // Reached for 29 and above as well as for any negative index.
            default:
                return GenericFormCardSlotRowKt.m();
        }
    }

    public final int index;
}
