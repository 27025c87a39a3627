/*
 * Adapts a fixed table of no-argument static methods to Kotlin's Function0. The constructor fixes
 * a case index, and invoke calls the matching method and returns its result as Object. The targets
 * span Compose resource and tooling helpers, an activity helper, the industry service inspection
 * form model with its config, type identifier and validation classes, and the inspection catalog
 * manager's metadata and loaded catalog entries. No result is stored, so each invoke call runs its
 * method afresh.
 */
package unnamed;

import androidx.activity.ImmLeaksCleaner;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock;

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormTypeIdentifier;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormValidation;
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ImageResourcesKt;

/**
 * Only caseIndex decides which method runs; invoke takes no input, so one instance always calls
 * the same method.
 */
public final class ComposableSingletonSupplier implements Function0 {
    // Selects which value invoke() returns.
    public final int caseIndex;

    /**
     * Values 0 to 28 pick a named case; every other int, negatives included, goes to the default
     * branch.
     */
    public ComposableSingletonSupplier(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            // Cases 0 to 4 call five different ImageResourcesKt methods. Example: index 2 returns
            // ImageResourcesKt.d().
            case 0:
                return ImageResourcesKt.a();
            case 1:
                return ImageResourcesKt.e();
            case 2:
                return ImageResourcesKt.d();
            case 3:
                return ImageResourcesKt.b();
            case 4:
                return ImageResourcesKt.f();
            case 5:
                return ImmLeaksCleaner.a();
            case 6:
                return IndicationKt.a();
            // Cases 7 to 17 cover the industry service inspection model in turn: the form and its
            // elevator defect and notice values, then its config, type identifier and validation
            // classes.
            case 7:
                return IndustryServiceInspectionForm.a();
            case 8:
                return IndustryServiceInspectionForm.ElevatorDefectValue.c();
            case 9:
                return IndustryServiceInspectionForm.ElevatorDefectValue.b();
            case 10:
                return IndustryServiceInspectionForm.ElevatorDefectValue.Severity.a();
            case 11:
                return IndustryServiceInspectionForm.ElevatorNoticeValue.b();
            case 12:
                return IndustryServiceInspectionFormConfig.a();
            case 13:
                return IndustryServiceInspectionFormConfig.Generic.b();
            case 14:
                return IndustryServiceInspectionFormTypeIdentifier.a();
            case 15:
                return IndustryServiceInspectionFormValidation.a();
            case 16:
                return IndustryServiceInspectionFormValidation.ElevatorDefect.b();
            case 17:
                return IndustryServiceInspectionFormValidation.ElevatorNotice.b();
            case 18:
                return InfiniteTransitionClock.a();
            case 19:
                return InspectionCatalogManager.CatalogCollectionIdentifier.a();
            // Cases 20 to 29 split into catalog metadata (20 to 23) and loaded catalogs (24 to
            // 29), for elevators and for vehicle inspection.
            case 20:
                return InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.IndustryServices.Elevator.a();
            case 21:
                return InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.IndustryServices.Elevator.b();
            case 22:
                return InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.VehicleInspection.b();
            case 23:
                return InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.VehicleInspection.c();
            case 24:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.IndustryServices.Elevator.b();
            case 25:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.IndustryServices.Elevator.c();
            case 26:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.IndustryServices.Elevator.d();
            case 27:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.IndustryServices.Elevator.a();
            case 28:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.VehicleInspection.c();
            // Index 29 and any out-of-range index end here, so a wrong index returns
            // VehicleInspection.b() rather than throwing.
            default:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.VehicleInspection.b();
        }
    }
}
