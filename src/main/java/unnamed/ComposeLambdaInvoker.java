/*
 * Lets one two-argument function class serve many composable callbacks: each instance stores a
 * selector, two captured objects and a fixed int, and invoke forwards the captures, that int and
 * the call's Composer and Integer to one static function. Every branch passes the arguments in the
 * same order (first, second, stored int, Composer, Integer), so only the casts differ between
 * branches.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.patrykandpatrick.vico.multiplatform.common.VicoTheme;
import com.patrykandpatrick.vico.multiplatform.common.VicoThemeKt;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ImageSelection;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.systemcheck.CheckResult;
import de.daldaro.core.viewmodel.ViewModelStoreScopeKt;
import de.daldaro.sdk.hospital.ui.components.GenericHospitalFormUIMode;
import de.daldaro.sdk.hospital.ui.components.UIModeSwitcherKt;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.survey.block.TableBlockKt;
import io.intercom.android.sdk.survey.block.TableBlockMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Shared composable lambda; the variant selects which captured call is made. */
public final class ComposeLambdaInvoker implements Function2 {
    /**
     * Cases 0 to 11 are explicit; every other value reaches the default branch, which opens the
     * full-screen image dialog.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Fixed at construction and passed as the third argument of every callee, unlike the Integer
     * that arrives with each call.
     */
    public final int changed;

    /**
     * Parameters arrive as (stored int, selector, first, second), not in field order, so callers
     * must not swap the two leading ints.
     */
    public ComposeLambdaInvoker(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Local copies keep each branch to one argument list over the same four values.
        int i = this.variant;
        Object obj3 = this.second;
        Object obj4 = this.first;
        int i2 = this.changed;
        switch (i) {
            case 0:
                return SystemCheckerContentScreenKt.invokeCheckResultRow((String) obj4, (CheckResult) obj3, i2, (Composer) obj, (Integer) obj2);
            case 1:
                return TabKt.c((Function2) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            case 2:
                return TableBlockKt.f((String) obj4, (TableBlockMode) obj3, i2, (Composer) obj, (Integer) obj2);
            case 3:
                return TextKt.l((TextStyle) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            case 4:
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) obj4, (Function1) obj3, i2, (Composer) obj, (Integer) obj2);
            case 5:
                return ToggleableAppBarItem.f((ToggleableAppBarItem) obj4, (AppBarMenuState) obj3, i2, (Composer) obj, (Integer) obj2);
            case 6:
                return ToggleableButtonGroupItem.e((ToggleableButtonGroupItem) obj4, (ButtonGroupMenuState) obj3, i2, (Composer) obj, (Integer) obj2);
            case 7:
                // The second capture is passed without a cast, so any object is accepted here.
                return Transition.a((Transition) obj4, obj3, i2, (Composer) obj, (Integer) obj2);
            case 8:
                return UIModeSwitcherKt.invokeUIModeSwitcher((GenericHospitalFormUIMode) obj4, (Function1) obj3, i2, (Composer) obj, (Integer) obj2);
            case 9:
                return UserSelectorContentKt.sectionHeaderRecompose((UiText) obj4, (UiText) obj3, i2, (Composer) obj, (Integer) obj2);
            case 10:
                return VicoThemeKt.b((VicoTheme) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            case 11:
                // The first capture is passed uncast, so any object works as the store scope key.
                return ViewModelStoreScopeKt.invokeViewModelStoreScope(obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            default:
                return WoundDevelopmentFormCardKt.showFullScreenImageDialog((ImageSelection) obj4, (Function0) obj3, i2, (Composer) obj, (Integer) obj2);
        }
    }
}
