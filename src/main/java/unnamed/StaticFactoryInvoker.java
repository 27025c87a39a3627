/*
 * A zero-argument function whose only state is kind. The kind selects one of thirty static
 * no-argument calls across catalog models, form cards, settings and library UI classes, and the
 * result of that call is returned. Cases 0 to 28 are explicit, and every other kind, including
 * negative values, reaches the default. Nothing else is captured, so two instances with the same
 * kind behave identically.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleBottomSheetPopupKt;

import de.daldaro.core.mobile.inspection.catalogs.industryservicesinspection.ElevatorDefectCatalogDto;
import de.daldaro.core.mobile.inspection.catalogs.industryservicesinspection.ElevatorNoticeCatalogDto;
import de.daldaro.core.mobile.settings.components.FilterButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog;
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FileRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.ktor.http.FileContentTypeKt;

import kotlin.jvm.functions.Function0;

import kotlinx.io.files.FileSystemJvmKt;

public final class StaticFactoryInvoker implements Function0 {
    public final int kind;

    public StaticFactoryInvoker(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The return type is Object, so callers must cast it to whatever the chosen call produces,
        // and a wrong cast fails at the caller, not here.
        switch (this.kind) {
            case 0:
                return ElevatorDefectCatalog.Defect.Severity.a();
            case 1:
                return ElevatorDefectCatalogDto.a();
            case 2:
                return ElevatorDefectCatalogDto.Defect.a();
            case 3:
                return ElevatorDefectCatalogDto.Defect.Severity.a();
            case 4:
                return ElevatorNoticeCatalog.a();
            case 5:
                return ElevatorNoticeCatalogDto.a();
            case 6:
                return ErrorComponentKt.d();
            case 7:
                return ExtendingIconPillKt.f();
            case 8:
                return ExtraValue.a();
            case 9:
                return ExtraValue.Photos.b();
            case 10:
                return FallbackPollingUseCase.a();
            case 11:
                return FileContentTypeKt.b();
            // Cases 11 and 12 both use FileContentTypeKt, through the different functions b and a.
            case 12:
                return FileContentTypeKt.a();
            case 13:
                return FileRowKt.b();
            case 14:
                return FileSystemJvmKt.a();
            case 15:
                return FilterButtonKt.d();
            // FilterButtonKt serves four consecutive kinds, 15 to 18, each through a different
            // function.
            case 16:
                return FilterButtonKt.e();
            case 17:
                return FilterButtonKt.i();
            case 18:
                return FilterButtonKt.h();
            case 19:
                return FinAnswerRowKt.f();
            case 20:
                return FinAnswerRowKt.l();
            case 21:
                return FingertestFormCardKt.k();
            // Two classes named FingertestFormCardKt exist in different packages. Case 21 uses the
            // imported hospital one, and case 22 names the senior-care one by its full package to
            // avoid the clash.
            case 22:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt.i();
            case 23:
                return FixationActionType.a();
            case 24:
                return FixationFormCardKt.h();
            // The same split applies to FixationFormCardKt: case 24 is the hospital class and case
            // 25 is the senior-care class.
            case 25:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt.i();
            case 26:
                return FlexibleBottomSheetKt.g();
            case 27:
                return FlexibleBottomSheetPopupKt.b();
            case 28:
                return FloatingToolbarKt.K();
            // FloatingToolbarKt backs both case 28 and the default branch, through different
            // functions.
            default:
                return FloatingToolbarKt.c();
        }
    }
}
