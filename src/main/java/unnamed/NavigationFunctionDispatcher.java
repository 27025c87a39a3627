/*
 * Gathers thirty one-argument callbacks from navigation, Material 3 navigation components, a
 * networking adapter and a planned-measure form card into one Function1, selected by an integer
 * variant. invoke casts its single argument to the type the chosen target expects and returns that
 * target's result. The class carries no other state, so the variant alone fixes its behaviour. The
 * caller must pass an argument of the matching type.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.internal.NavGraphImpl;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NewPlannedMeasureFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import io.intercom.android.sdk.helpcenter.utils.networking.NetworkResponseAdapterFactory;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so the argument and result are plain Object and type checks happen
 * only at the casts inside invoke.
 */
public final class NavigationFunctionDispatcher implements Function1 {
    public final int variant;

    /**
     * The variant is fixed for the instance's lifetime; values 0 to 28 select explicit cases, and
     * any other value selects the last form-card function.
     */
    public NavigationFunctionDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Input types differ across cases, for example a NavDestination for 0, a View for 18 and a
        // Throwable for 25; a mismatched argument throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                return NavGraphBuilder.a((NavDestination) obj);
            case 1:
                return NavGraphImpl.a((NavDestination) obj);
            case 2:
                return NavHostKt.t((AnimatedContentTransitionScope) obj);
            case 3:
                return NavHostKt.s((AnimatedContentTransitionScope) obj);
            case 4:
                return NavHostKt.q((AnimatedContentTransitionScope) obj);
            case 5:
                return NavHostKt.j((AnimatedContentTransitionScope) obj);
            case 6:
                return NavHostKt.y((AnimatedContentTransitionScope) obj);
            case 7:
                return NavHostKt.A((AnimatedContentTransitionScope) obj);
            case 8:
                // Unlike its NavHostKt neighbours, case 8 expects a NavBackStackEntry rather than
                // an AnimatedContentTransitionScope.
                return NavHostKt.c((NavBackStackEntry) obj);
            case 9:
                return NavHostKt.w((AnimatedContentTransitionScope) obj);
            case 10:
                return NavHostKt.k((AnimatedContentTransitionScope) obj);
            case 11:
                return NavHostKt.p((AnimatedContentTransitionScope) obj);
            case 12:
                return NavHostKt.a((AnimatedContentTransitionScope) obj);
            case 13:
                return NavHostKt.B((AnimatedContentTransitionScope) obj);
            case 14:
                return NavHostKt.o((AnimatedContentTransitionScope) obj);
            case 15:
                // Cases 15 to 17 each take a PopUpToBuilder and call a different NavOptionsBuilder
                // function.
                return NavOptionsBuilder.c((PopUpToBuilder) obj);
            case 16:
                return NavOptionsBuilder.b((PopUpToBuilder) obj);
            case 17:
                return NavOptionsBuilder.a((PopUpToBuilder) obj);
            case 18:
                return Navigation.a((View) obj);
            case 19:
                return Navigation.b((View) obj);
            case 20:
                return NavigationBarKt.l((SemanticsPropertyReceiver) obj);
            case 21:
                return NavigationDrawerKt.j((SemanticsPropertyReceiver) obj);
            case 22:
                return NavigationDrawerKt.c((DrawerValue) obj);
            case 23:
                return NavigationRailKt.g((SemanticsPropertyReceiver) obj);
            case 24:
                return Navigator.a((NavOptionsBuilder) obj);
            case 25:
                return NetworkResponseAdapterFactory.a((Throwable) obj);
            case 26:
                return NewPlannedMeasureFormCardKt.h((UpdateUserState) obj);
            case 27:
                // Cases 27 to 29 take a boxed Float or Boolean; a null argument is forwarded as
                // null, because casting null succeeds.
                return NewPlannedMeasureFormCardKt.s((Float) obj);
            case 28:
                return NewPlannedMeasureFormCardKt.d((Boolean) obj);
            default:
                return NewPlannedMeasureFormCardKt.b((Boolean) obj);
        }
    }
}
