/*
 * Turns a selector into a Function0 that calls one static no-argument accessor and returns its
 * result, with no captured state besides selector. The accessors belong to the defect-catalog DTO
 * and data-model classes and their nested mapping, tree element, defect and severity types, plus
 * the form Value and value-filling configuration. Each call of invoke repeats the static call, so
 * whether callers get the same object each time depends on that accessor, not on this class.
 */
package unnamed;

import de.daldaro.core.mobile.inspection.catalogs.vehicleinspection.VehicleInspectionDefectCatalogDto;
import de.daldaro.core.shared.forms.Value;
import de.daldaro.core.shared.forms.filling.ValueFillingConfig;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function that returns the result of a static accessor chosen by {@link #selector}.
 */
public final class StaticAccessorFunction0 implements Function0 {
  /**
   * Values 0 to 28 select a case; any other value returns the tree-element accessor in the default
   * branch, so an out-of-range selector does not throw.
   */
  public final int selector;

  public StaticAccessorFunction0(int selector) {
    this.selector = selector;
  }

  @Override public final Object invoke() {
    switch (selector) {
    // Cases 28 to 19 read from the DTO classes and 18 to 3 from the data-model classes with
    // matching nested names, so only the case number tells which layer is used.
    case 28: return VehicleInspectionDefectCatalogDto.VehicleDefectTMPTreeElement.a();
    case 27: return VehicleInspectionDefectCatalogDto.VehicleDefectTMPTreeElement.b();
    case 26: return VehicleInspectionDefectCatalogDto.SubsetMapping.b();
    case 25: return VehicleInspectionDefectCatalogDto.SubsetMapping.e();
    case 24: return VehicleInspectionDefectCatalogDto.SubsetMapping.d();
    case 23: return VehicleInspectionDefectCatalogDto.SubsetMapping.a();
    case 22: return VehicleInspectionDefectCatalogDto.SubsetMapping.f();
    case 21: return VehicleInspectionDefectCatalogDto.SubsetMapping.c();
    case 20: return VehicleInspectionDefectCatalogDto.b();
    case 19: return VehicleInspectionDefectCatalogDto.a();
    case 18: return VehicleInspectionDefectCatalog.TMPDefect.Severity.a();
    case 17: return VehicleInspectionDefectCatalog.TMPDefect.a();
    case 16: return VehicleInspectionDefectCatalog.TMPDefect.b();
    case 15: return VehicleInspectionDefectCatalog.SubsetMapping.c();
    case 14: return VehicleInspectionDefectCatalog.SubsetMapping.a();
    case 13: return VehicleInspectionDefectCatalog.SubsetMapping.f();
    case 12: return VehicleInspectionDefectCatalog.SubsetMapping.d();
    case 11: return VehicleInspectionDefectCatalog.SubsetMapping.e();
    case 10: return VehicleInspectionDefectCatalog.SubsetMapping.b();
    case 9: return VehicleInspectionDefectCatalog.Defect.Severity.a();
    case 8: return VehicleInspectionDefectCatalog.Defect.Catalog.a();
    case 7: return VehicleInspectionDefectCatalog.Defect.a();
    case 6: return VehicleInspectionDefectCatalog.Defect.c();
    case 5: return VehicleInspectionDefectCatalog.Defect.b();
    case 4: return VehicleInspectionDefectCatalog.b();
    case 3: return VehicleInspectionDefectCatalog.a();
    case 2: return ValueFillingConfig.a();
    case 1: return Value.MultiDictionary.b();
    case 0: return Value.a();
    default: return VehicleInspectionDefectCatalogDto.VehicleDefectTreeElement.a();
    }
  }
}
