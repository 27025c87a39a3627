/*
 * Builds one form section inside a lazy grid, holding the grouped fields, the section group and a
 * content lambda until the grid scope arrives as the invoke argument. Kind 0 expects a staggered
 * grid scope; any other kind expects a plain grid scope.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;

import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HospitalFormSectionBuilder implements Function1 {
    public final int kind;
    public final Map groupedFields;
    public final HospitalForm.GenericHospitalForm.Group section;
    public final Function2 content;

    public HospitalFormSectionBuilder(Map map, HospitalForm.GenericHospitalForm.Group group, Function2 function2, int kind) {
        this.kind = kind;
        this.groupedFields = map;
        this.section = group;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        Map groupedFields = this.groupedFields;
        HospitalForm.GenericHospitalForm.Group section = this.section;
        Function2 content = this.content;
        // Both branches pass the same three captured values; only the scope type and the SectionKt
        // call differ, and a scope of the wrong type makes the cast throw.
        switch (this.kind) {
            case 0:
                LazyStaggeredGridScope staggeredGridScope = (LazyStaggeredGridScope) obj;
                return SectionKt.i(groupedFields, section, content, staggeredGridScope);
            default:
                LazyGridScope gridScope = (LazyGridScope) obj;
                return SectionKt.b(groupedFields, section, content, gridScope);
        }
    }
}
