/*
 * Packs one of thirty composable calls into a single Function2, so the call can be stored and made
 * later with a Composer and an Integer. A constructor records the chosen call in selector,
 * together with the receiver, argument and changed values. invoke then switches on selector, casts
 * the stored objects to the types that call needs and forwards them with both invocation
 * arguments. The casts happen only in invoke, so an operand of the wrong type for its selector
 * fails there with a ClassCastException, not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope;
import androidx.compose.material3.HorizontalFloatingToolbarWithFabOverrideScope;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarWithFabOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.mobile.util.ComposeUtilsKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.sdk.settings.AdminSettingsScreenKt;
import de.daldaro.sdk.settings.AdminSettingsViewModel;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Selector values 0 to 28 each have a named case; any other value, 29 or a negative number
 * included, falls to the default branch.
 */
public final class ComposableCallDispatcher implements Function2 {
    /**
     * Chooses the target call in invoke; it is fixed at construction because the field is final.
     */
    public final int selector;
    /**
     * First stored operand; its cast type depends on selector, for example Object[] for 7,
     * ProvidedValue[] for 11, or no cast at all for 8.
     */
    public final Object receiver;
    /**
     * Second stored operand; case 6 forwards it uncast, case 8 casts it to Function3, and the
     * other cases cast it to a function, list, context, colors, menu state or scope type.
     */
    public final Object argument;
    /**
     * Passed as an int to every target; in case 7 it comes before argument, and in every other
     * case directly after it.
     */
    public final int changed;

    /**
     * Shortcut for the case-7 form: it fixes selector at 7 and takes the array, changed value and
     * lambda in the order the case-7 call uses them.
     */
    public ComposableCallDispatcher(Object[] receiver, int changed, ComposableLambdaNImpl argument) {
        this.selector = 7;
        this.receiver = receiver;
        this.changed = changed;
        this.argument = argument;
    }

    /**
     * General form; changed comes first and selector second, so swapping the two ints picks a
     * different branch.
     */
    public ComposableCallDispatcher(int changed, int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }

    // Re-invokes the composable chosen by selector with the stored arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and p2 to Integer; a p2 that is not an Integer throws
        // ClassCastException before the target runs.
        switch (this.selector) {
            // Cases 0 and 1 take a Function0 as argument, case 8 a Function3, and cases 9 through
            // 13 a Function2.
            case 0:
                return AddAssessmentModalKt.a((AssessmentConfig) this.receiver, (Function0) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 1:
                return AdminSettingsScreenKt.e((AdminSettingsViewModel) this.receiver, (Function0) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Case 2 casts argument to List and case 3 casts it to Context, each with its own
            // receiver type.
            case 2:
                return AnnotatedStringResolveInlineContentKt.a((AnnotatedString) this.receiver, (List) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 3:
                return ChatFullNotificationKt.g((Conversation) this.receiver, (Context) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Cases 4, 5, 15 and 16 pair an app bar or button group item, taken from receiver,
            // with the menu state taken from argument.
            case 4:
                return ClickableAppBarItem.b((ClickableAppBarItem) this.receiver, (AppBarMenuState) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 5:
                return ClickableButtonGroupItem.c((ClickableButtonGroupItem) this.receiver, (ButtonGroupMenuState) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // The only branch that forwards argument without a cast, so any object may be stored
            // for selector 6.
            case 6:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.receiver, this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Relies on the field order the first constructor writes: the Object[] receiver, then
            // changed, then the ComposableLambdaNImpl argument.
            case 7:
                return ComposableLambdaNImpl.a((Object[]) this.receiver, this.changed, (ComposableLambdaNImpl) this.argument, (Composer) p1, (Integer) p2);
            case 8:
                return ComposeUtilsKt.a(this.receiver, (Function3) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 9:
                return ComposeViewAdapter.k((ComposeViewAdapter) this.receiver, (Function2) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Cases 10 to 12 all take a Function2 argument but differ in receiver: one
            // ProvidedValue, an array of them, or a CompositionLocalContext.
            case 10:
                return CompositionLocalKt.a((ProvidedValue) this.receiver, (Function2) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 11:
                return CompositionLocalKt.d((ProvidedValue[]) this.receiver, (Function2) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 12:
                return CompositionLocalKt.c((CompositionLocalContext) this.receiver, (Function2) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 13:
                return ConfigurableIntercomThemeKt.a((AppConfig) this.receiver, (Function2) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 14:
                return ContextMenuScope.b((ContextMenuScope) this.receiver, (ContextMenuColors) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 15:
                return CustomAppBarItem.b((CustomAppBarItem) this.receiver, (AppBarMenuState) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 16:
                return CustomButtonGroupItem.a((CustomButtonGroupItem) this.receiver, (ButtonGroupMenuState) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Casts receiver to DatePickerColors and argument to CalendarModel.
            case 17:
                return DatePickerKt.M((DatePickerColors) this.receiver, (CalendarModel) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Cases 18 to 25, 27 and 28 and the default each cast receiver to one of the
            // Default…Override types and argument to its matching scope type.
            case 18:
                return DefaultBasicAlertDialogOverride.c((DefaultBasicAlertDialogOverride) this.receiver, (BasicAlertDialogOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 19:
                return DefaultHorizontalFloatingToolbarOverride.b((DefaultHorizontalFloatingToolbarOverride) this.receiver, (HorizontalFloatingToolbarOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 20:
                return DefaultHorizontalFloatingToolbarWithFabOverride.a((DefaultHorizontalFloatingToolbarWithFabOverride) this.receiver, (HorizontalFloatingToolbarWithFabOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 21:
                return DefaultModalWideNavigationRailOverride.c((DefaultModalWideNavigationRailOverride) this.receiver, (ModalWideNavigationRailOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 22:
                return DefaultNavigationBarOverride.a((DefaultNavigationBarOverride) this.receiver, (NavigationBarOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 23:
                return DefaultNavigationRailOverride.a((DefaultNavigationRailOverride) this.receiver, (NavigationRailOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 24:
                return DefaultShortNavigationBarOverride.a((DefaultShortNavigationBarOverride) this.receiver, (ShortNavigationBarOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 25:
                return DefaultSingleRowTopAppBarOverride.b((DefaultSingleRowTopAppBarOverride) this.receiver, (SingleRowTopAppBarOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // The one text context menu case: receiver is a TextContextMenuSession and argument a
            // TextContextMenuData.
            case 26:
                return DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) this.receiver, (TextContextMenuData) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 27:
                return DefaultTwoRowsTopAppBarOverride.d((DefaultTwoRowsTopAppBarOverride) this.receiver, (TwoRowsTopAppBarOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            case 28:
                return DefaultVerticalFloatingToolbarOverride.e((DefaultVerticalFloatingToolbarOverride) this.receiver, (VerticalFloatingToolbarOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
            // Every selector outside 0 to 28 ends here, so its operands are cast to the vertical
            // floating toolbar-with-FAB types whatever they hold.
            default:
                return DefaultVerticalFloatingToolbarWithFabOverride.a((DefaultVerticalFloatingToolbarWithFabOverride) this.receiver, (VerticalFloatingToolbarWithFabOverrideScope) this.argument, this.changed, (Composer) p1, (Integer) p2);
        }
    }
}
