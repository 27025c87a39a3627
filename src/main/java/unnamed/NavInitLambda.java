/*
 * Holds seven captured values and a kind. When invoked with one argument, it forwards all eight to
 * one of three functions: kind 0 to CoreInputModuleKt.e with a Koin module, 1 to
 * FloatingActionButtonMenuKt.g with a placement scope, and any other kind to NavHostKt.d with an
 * animated-content transition scope.
 */
package unnamed;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.CoreInputModuleKt;
import de.daldaro.core.mobile.DaldaroInitContext;
import de.daldaro.core.shared.appconfig.AppConfig;
import de.daldaro.core.shared.auth.AuthenticationManager;
import de.daldaro.core.shared.config.PersistentConfig;
import de.daldaro.core.shared.device.CoreDeviceManager;
import de.daldaro.core.shared.modelmanager.ProductModelConfigProvider;
import de.daldaro.core.shared.user.UserProvider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class NavInitLambda implements Function1 {
    public final int kind;
    /**
     * The field names follow the kind 0 arguments; for kinds 1 and 2 the same slots carry
     * placeables, states, animation specs, a navigator and callbacks, so read them by position.
     */
    public final Object persistentConfig;
    public final Object deviceManager;
    public final Object authManager;
    public final Object appConfig;
    public final Object userProvider;
    public final Object modelConfigProvider;
    public final Object initContext;

    /**
     * Arguments are stored so that invoke passes them on in the order given here, with its own
     * argument appended last; for example, obj becomes the target's first argument and obj7 its
     * seventh.
     */
    public NavInitLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.kind = i;
        this.initContext = obj;
        this.persistentConfig = obj2;
        this.deviceManager = obj3;
        this.authManager = obj4;
        this.appConfig = obj5;
        this.userProvider = obj6;
        this.modelConfigProvider = obj7;
    }

    /**
     * Casts happen only here, so a mistyped capture fails with ClassCastException when invoked,
     * not when constructed.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.modelConfigProvider;
        Object obj3 = this.userProvider;
        Object obj4 = this.appConfig;
        Object obj5 = this.authManager;
        Object obj6 = this.deviceManager;
        Object obj7 = this.persistentConfig;
        Object obj8 = this.initContext;
        switch (i) {
            case 0:
                return CoreInputModuleKt.e((DaldaroInitContext) obj8, (PersistentConfig) obj7, (CoreDeviceManager) obj6, (AuthenticationManager) obj5, (AppConfig) obj4, (UserProvider) obj3, (ProductModelConfigProvider) obj2, (org.koin.core.module.Module) obj);
            case 1:
                return FloatingActionButtonMenuKt.g((Placeable) obj8, (MutableState) obj7, (CoroutineScope) obj6, (FiniteAnimationSpec) obj5, (MutableState) obj4, (FiniteAnimationSpec) obj3, (MutableState) obj2, (Placeable.PlacementScope) obj);
            default:
                return NavHostKt.d((MutableObjectFloatMap) obj8, (ComposeNavigator) obj7, (Function1) obj6, (Function1) obj5, (Function1) obj4, (State) obj3, (MutableState) obj2, (AnimatedContentTransitionScope) obj);
        }
    }
}
