/*
 * A lazy-list builder callback that binds a vehicle-inspection profile Content and a content
 * builder. On invoke it forwards both with the LazyListScope to one of two same-named content
 * files: selector 0 calls the sdk package's version, and any other value calls the core mobile
 * package's.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class VehicleInspectionContentLambda implements Function1 {
    public final /* synthetic */ int selector;
    public final VehicleInspectionUserProfileScreenViewState.Content content;
    public final Function1 contentBuilder;

    /**
     * The selector is the first parameter here, whereas the other bound-lambda classes in this
     * package take it last.
     */
    public /* synthetic */ VehicleInspectionContentLambda(int i, VehicleInspectionUserProfileScreenViewState.Content content, Function1 function1) {
        this.selector = i;
        this.content = content;
        this.contentBuilder = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return VehicleInspectionUserProfileContentKt.h(this.content, this.contentBuilder, (LazyListScope) obj);
            default:
                return de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt.l(this.content, this.contentBuilder, (LazyListScope) obj);
        }
    }
}
