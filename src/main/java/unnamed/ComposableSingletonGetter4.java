/*
 * Maps a fixed integer id to one static accessor on one of several ComposableSingletons classes
 * and returns that accessor's result each time it is invoked. The id is chosen when the object is
 * built and never changes, so one instance always yields the same entry. Callers see only the
 * Function0 interface, which lets one class stand in for many zero-argument suppliers.
 */
package unnamed;

import de.daldaro.core.mobile.deviceregistration.qrcode.ComposableSingletons$DeniedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$EditableFormValueFieldKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ComposableSingletons$ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ComposableSingletons$ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.helpmodal.ComposableSingletons$HelpModalAppUpdateSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.ComposableSingletons$HelpModalButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.ComposableSingletons$DosagePlanModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardScaffoldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function whose result depends only on classId, so repeated invoke calls on one
 * instance always reach the same accessor.
 */
public final class ComposableSingletonGetter4 implements Function0 {
    /**
     * Selects the accessor in invoke: 0 to 28 pick a specific case, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public final int classId;

    public ComposableSingletonGetter4(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No value is cached here, so every invoke calls the accessor again and returns whatever
        // that accessor returns.
        switch (classId) {
            case 0: return ComposableSingletons$DeniedCameraPermissionContentKt.b();
            case 1: return ComposableSingletons$DosagePlanModalKt.a();
            // Fully qualified because the imported DosagePlanModalKt of the same simple name comes
            // from the hospital package, while this one is the seniorcare variant.
            case 2: return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.ComposableSingletons$DosagePlanModalKt.b();
            case 3: return ComposableSingletons$EditableFormValueFieldKt.a();
            case 4: return ComposableSingletons$ElevatorDefectFormCardKt.g();
            case 5: return ComposableSingletons$ElevatorDefectFormCardKt.k();
            case 6: return ComposableSingletons$ElevatorDefectFormCardKt.e();
            case 7: return ComposableSingletons$ElevatorNoticeFormCardKt.c();
            case 8: return ComposableSingletons$ElevatorNoticeFormCardKt.d();
            case 9: return ComposableSingletons$FormCardScaffoldKt.c();
            // The imported FormCardScaffoldKt and FormCardTitleKt are the seniorcare ones, so the
            // hospital versions are written out in full; for example 13 and 14 both call a() but
            // on different classes.
            case 10: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardScaffoldKt.a();
            case 11: return ComposableSingletons$FormCardTitleKt.B();
            case 12: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.l();
            case 13: return ComposableSingletons$FormCardTitleKt.a();
            case 14: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.a();
            case 15: return ComposableSingletons$FormCardTitleKt.i();
            case 16: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.D();
            case 17: return ComposableSingletons$FormCardTitleKt.g();
            case 18: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.p();
            case 19: return ComposableSingletons$FormCardTitleKt.h();
            case 20: return ComposableSingletons$FormCardTitleKt.D();
            case 21: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.g();
            case 22: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.j();
            case 23: return ComposableSingletons$HandsfreeButtonKt.c();
            case 24: return ComposableSingletons$HandsfreeButtonKt.a();
            case 25: return ComposableSingletons$HelpModalAppUpdateSectionKt.b();
            case 26: return ComposableSingletons$HelpModalButtonKt.a();
            case 27: return ComposableSingletons$HelpModalButtonKt.b();
            case 28: return ComposableSingletons$HelpModalButtonKt.c();
            // Reached for 29 and for any out-of-range id, so a mistyped id still returns this
            // accessor's result rather than failing.
            default: return ComposableSingletons$HelpModalButtonKt.d();
        }
    }
}
