/*
 * Holds the arguments for one of eight target calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor fills all twelve fields and sets kind. invoke then
 * switches on kind, casts the shared Object fields back to the types that branch expects, and
 * forwards them with modifier, flags1, flags2 and the two invoke arguments. Because the same
 * fields carry different types for different kinds, a constructor and its matching case must use
 * the same slot for each value. Kinds 0 to 4 have typed constructors; kinds 5, 6 and every other
 * value can only be built through the general constructor that takes kind as a parameter.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldHorizontalOrder;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.components.pickers.DatePickerRange;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue;

import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.home.states.HomeItemBadge;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.datetime.LocalDateTime;

/**
 * Implements the raw Function2, so it fits wherever a two-argument function of a Composer and an
 * Integer is expected.
 */
public final class ComposableContentWrapper2 implements Function2 {

    /**
     * Returns whatever the selected target returns. Every branch unboxes the second argument to
     * int, so a null second argument throws NullPointerException before any call. A field whose
     * object does not match the type its case expects throws ClassCastException at that cast; null
     * fields pass the casts unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object rc2) {
        // Cases 0 to 6 are matched explicitly. Kind 7, or any other value such as -1 or 42,
        // reaches the default branch and the WideNavigationRailKt call.
        switch (this.kind) {

            // Reads the slots in the order the ConversationViewModel constructor filled them.
            // state holds the view model, onAction, onSecondary and onTertiary hold the three
            // Function0 values, and callback, text1, text2 and extra hold the four Function1
            // values, forwarded in that order after modifier.
            case 0:
                final ConversationViewModel conversationViewModel = (ConversationViewModel) this.state;
                final Function0 navigateToMessages = (Function0) this.onAction;
                final Function0 validateForm = (Function0) this.onSecondary;
                final Function0 openForm = (Function0) this.onTertiary;
                final Function1 navigateBack = (Function1) this.callback;
                final Function1 showError = (Function1) this.text1;
                final Function1 navigateExternal = (Function1) this.text2;
                final Function1 hideKeyboard = (Function1) this.extra;
                final Composer interopComposer = (Composer) composer;
                final int changedFlags = (Integer) rc2;

                return ConversationScreenKt.b0(conversationViewModel, this.modifier, navigateToMessages, validateForm, openForm, navigateBack, showError, navigateExternal, hideKeyboard, this.flags1, this.flags2, interopComposer, changedFlags);

            // Here the argument order differs from the slot order. onTertiary, the second
            // LocalDateTime, goes second, modifier goes sixth and onSecondary goes ninth, because
            // the kind 1 constructor stored actionDate in onTertiary and confirmAction in
            // onSecondary.
            case 1:

                final LocalDateTime date = (LocalDateTime) this.state;
                final LocalDateTime minDate = (LocalDateTime) this.onTertiary;
                final String labelText = (String) this.text1;
                final Function0 dismissAction = (Function0) this.onAction;
                final Function1 updateDateTime = (Function1) this.callback;
                final DatePickerRange range = (DatePickerRange) this.text2;
                final DateTimePickerMode pickerMode = (DateTimePickerMode) this.extra;
                final Function0 confirmAction = (Function0) this.onSecondary;
                final Composer modalComposer = (Composer) composer;
                final int modalChanged = (Integer) rc2;

                return DateTimePickerKt.p(date, minDate, labelText, dismissAction, updateDateTime, this.modifier, range, pickerMode, confirmAction, this.flags1, this.flags2, modalComposer, modalChanged);

            // Three String values from text1, text2 and extra go fifth to seventh, and the
            // Function0 in onAction goes eighth, just before modifier. This matches the kind 2
            // constructor's slot layout.
            case 2:

                final Resident resident = (Resident) this.state;
                final List doseForms = (List) this.onSecondary;
                final MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan dosagePlan = (MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan) this.onTertiary;
                final VitalValue.BloodSugar bloodSugar = (VitalValue.BloodSugar) this.callback;
                final String medicineId = (String) this.text1;
                final String cronexpression = (String) this.text2;
                final String cronRaw = (String) this.extra;
                final Function0 onSave = (Function0) this.onAction;
                final Composer dosageComposer = (Composer) composer;
                final int dosageChanged = ((Integer) rc2).intValue();

                return DosagePlanModalKt.b(resident, doseForms, dosagePlan, bloodSugar, medicineId, cronexpression, cronRaw, onSave, this.modifier, this.flags1, this.flags2, dosageComposer, dosageChanged);

            // The kind 3 constructor stores checkHealthStatus in extra and the two trailing
            // Function1 values in text1 and text2, so extra is cast to Function0 and text1 and
            // text2 to Function1. Swapping those slots on only one side throws ClassCastException
            // whenever the stored object does not implement the other interface.
            case 3:

                final HomeUiState.Content content = (HomeUiState.Content) this.state;
                final Function0 onHelpButtonClick = (Function0) this.onAction;
                final Function0 onSettingsButtonClick = (Function0) this.onSecondary;
                final Function0 onPhoneIconClick = (Function0) this.onTertiary;
                final Function1 navigateToHomeCards = (Function1) this.callback;
                final Function0 checkHealthStatus = (Function0) this.extra;
                final Function1 popAction = (Function1) this.text1;
                final Function1 customNavigate = (Function1) this.text2;
                final Composer contentComposer = (Composer) composer;
                final int contentChanged = ((Integer) rc2).intValue();

                return HomeContentScreenKt.g(
                        this.modifier,
                        content,
                        onHelpButtonClick,
                        onSettingsButtonClick,
                        onPhoneIconClick,
                        navigateToHomeCards,
                        checkHealthStatus,
                        popAction,
                        customNavigate,this.flags1,
                        this.flags2,
                        contentComposer,
                        contentChanged
                );

            // In this kind state and callback hold Integer values, onTertiary holds a Modifier,
            // onSecondary a Function2 and onAction a Function0 that is forwarded ninth. Two
            // modifiers reach h: this.modifier first and the one from onTertiary fourth.
            case 4:

                final Integer itemBackgroundColor = (Integer) this.state;
                final Function2 onItemClick = (Function2) this.onSecondary;
                final Modifier itemImageModifier = (Modifier) this.onTertiary;
                final Integer itemImage = (Integer) this.callback;
                final String itemText = (String) this.text1;
                final String placeholderText = (String) this.text2;
                final HomeItemBadge badgeUiState = (HomeItemBadge) this.extra;
                final Function0 onItemDisappear = (Function0) this.onAction;
                final Composer homeComposer = (Composer) composer;
                final int homeChanged = ((Integer) rc2).intValue();

                return HomeItemKt.h(
                        this.modifier,
                        itemBackgroundColor,
                        onItemClick,
                        itemImageModifier,
                        itemImage,
                        itemText,
                        placeholderText,
                        badgeUiState,
                        onItemDisappear,
                        this.flags1,
                        this.flags2,
                        homeComposer,
                        homeChanged
                );

            // Filled only through the general constructor with kind 5. onTertiary, callback and
            // extra must hold Function3 values, text2 a Function4, text1 a PaneExpansionState and
            // onAction a ThreePaneScaffoldValue.
            case 5:

                final PaneScaffoldDirective scaffoldDirective = (PaneScaffoldDirective) this.state;
                final ThreePaneScaffoldValue scaffoldValue = (ThreePaneScaffoldValue) this.onAction;
                final ThreePaneScaffoldHorizontalOrder paneOrder = (ThreePaneScaffoldHorizontalOrder) this.onSecondary;
                final Function3 primaryPane = (Function3) this.onTertiary;
                final Function3 secondaryPane = (Function3) this.callback;
                final PaneExpansionState paneExpansionState = (PaneExpansionState) this.text1;
                final Function4 dragHandle = (Function4) this.text2;
                final Function3 tertiaryPane = (Function3) this.extra;
                final Composer threePaneComposer = (Composer) composer;
                final int threePaneChanged = ((Integer) rc2).intValue();

                return ThreePaneScaffoldKt.h(
                        this.modifier,
                        scaffoldDirective,
                        scaffoldValue,
                        paneOrder,
                        primaryPane,
                        secondaryPane,
                        paneExpansionState,
                        dragHandle,
                        tertiaryPane,
                        this.flags1,
                        this.flags2,
                        threePaneComposer,
                        threePaneChanged
                );

            // Uses the same slot layout as kind 5, except that onAction holds a
            // ThreePaneScaffoldState and the call goes to e rather than h.
            case 6:

                final PaneScaffoldDirective directive = (PaneScaffoldDirective) this.state;
                final ThreePaneScaffoldState scaffoldState = (ThreePaneScaffoldState) this.onAction;
                final ThreePaneScaffoldHorizontalOrder horizontalOrder = (ThreePaneScaffoldHorizontalOrder) this.onSecondary;
                final Function3 primary = (Function3) this.onTertiary;
                final Function3 secondary = (Function3) this.callback;
                final PaneExpansionState expansionState = (PaneExpansionState) this.text1;
                final Function4 partitionedContent = (Function4) this.text2;
                final Function3 tertiary = (Function3) this.extra;
                final Composer scaffoldComposer = (Composer) composer;
                final int scaffoldChanged = ((Integer) rc2).intValue();

                return ThreePaneScaffoldKt.e(
                        this.modifier,
                        directive,
                        scaffoldState,
                        horizontalOrder,
                        primary,
                        secondary,
                        expansionState,
                        partitionedContent,
                        tertiary,
                        this.flags1,
                        this.flags2,
                        scaffoldComposer,
                        scaffoldChanged
                );

            // Here onTertiary and extra must be Function2 values, callback a WindowInsets, text1
            // an Arrangement.Vertical and text2 a PaddingValues.
            default:
                var railState = (WideNavigationRailState) this.state;
                var shape = (Shape) this.onAction;
                var colors = (WideNavigationRailColors) this.onSecondary;
                var expanded = (Function2) this.onTertiary;
                var insets = (WindowInsets) this.callback;
                var order = (Arrangement.Vertical) this.text1;
                var paddingValues = (PaddingValues) this.text2;
                var header = (Function2) this.extra;
                var rail = (Composer) composer;
                var otherFlags = ((Integer) rc2).intValue();
                return WideNavigationRailKt.l(this.modifier, railState, shape, colors, expanded, insets, order, paddingValues, header, this.flags1, this.flags2, rail, otherFlags);
        }
    }

    // ---- Constructors ----

    public ComposableContentWrapper2(
            Modifier modifier,
            HomeUiState.Content content,
            Function0 onHelpButtonClick,
            Function0 onSettingsButtonClick,
            Function0 onPhoneIconClick,
            Function1 navigateToHomeCards,
            Function0 checkHealthStatus,
            Function1 popAction,
            Function1 customNavigate,
            int flags1,
            int flags2
    ) {
        // Kind 3 slot layout: the Function0 checkHealthStatus goes to extra, and popAction and
        // customNavigate go to text1 and text2, which case 3 reads back in that arrangement.
        this.kind = 3;
        this.modifier = modifier;
        this.state = content;
        this.onAction = onHelpButtonClick;
        this.onSecondary = onSettingsButtonClick;
        this.onTertiary = onPhoneIconClick;
        this.callback = navigateToHomeCards;
        this.extra = checkHealthStatus;
        this.text1 = popAction;
        this.text2 = customNavigate;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Parameters arrive in the same order as the case 1 call, but they are spread over the slots:
     * the second date lands in onTertiary and the confirm action in onSecondary.
     */
    public ComposableContentWrapper2(
            LocalDateTime state,
            LocalDateTime actionDate,
            String label,
            Function0 dismissAction,
            Function1 updateDateTime,
            Modifier modifier,
            DatePickerRange range,
            DateTimePickerMode pickerMode,
            Function0 confirmAction,
            int flags1,
            int flags2
    ) {
        this.kind = 1;
        this.state = state;
        this.onTertiary = actionDate;
        this.text1 = label;
        this.onAction = dismissAction;
        this.callback = updateDateTime;
        this.modifier = modifier;
        this.text2 = range;
        this.extra = pickerMode;
        this.onSecondary = confirmAction;
        this.flags1 = flags1;
        this.flags2 = flags2;

    }

    /**
     * Slots are filled in the order case 2 forwards them; modifier is the ninth argument both here
     * and in the call.
     */
    public ComposableContentWrapper2(Resident state, List doseForms, MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan dosagePlan, VitalValue.BloodSugar bloodSugar, String medicineId, String cronexpression, String cronRaw, Function0 onSave, Modifier modifier, int flags1, int flags2) {
        this.kind = 2;
        this.state = state;
        this.onSecondary = doseForms;
        this.onTertiary = dosagePlan;
        this.callback = bloodSugar;
        this.text1 = medicineId;
        this.text2 = cronexpression;
        this.extra = cronRaw;
        this.onAction = onSave;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;

    }

    /**
     * state holds the view model, and the three Function0 and four Function1 values fill the slots
     * in the order case 0 forwards them.
     */
    public ComposableContentWrapper2(
            ConversationViewModel conversationViewModel,
            Modifier modifier,
            Function0 navigateToMessages,
            Function0 validateForm,
            Function0 openForm,
            Function1 navigateBack,
            Function1 showError,
            Function1 navigateExternal,
            Function1 hideKeyboard,
            int flags1,
            int flags2
    ) {
        this.kind = 0;
        this.state = conversationViewModel;
        this.modifier = modifier;
        this.onAction = navigateToMessages;
        this.onSecondary = validateForm;
        this.onTertiary = openForm;
        this.callback = navigateBack;
        this.text1 = showError;
        this.text2 = navigateExternal;
        this.extra = hideKeyboard;
        this.flags1 = flags1;
        this.flags2 = flags2;

    }

    /**
     * Lets a caller choose kind directly, and it is the only way to build kinds 5, 6 and the
     * default branch. Slot types are checked only by the casts in invoke, so a mismatch shows up
     * when invoke runs, not at construction.
     */
    public ComposableContentWrapper2(
            Modifier modifier,
            Object state,
            Object onAction,
            Object onSecondary,
            Function onTertiary,
            Object callback,
            Object text1,
            Object text2,
            Function extra,
            int flags1,
            int flags2,
            int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.callback = callback;
        this.text1 = text1;
        this.text2 = text2;
        this.extra = extra;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * backgroundColor goes to state, the Function2 to onSecondary, itemModifier to onTertiary and
     * navDrawerItemTitle to callback. The two Strings and the HomeItemBadge go to text1, text2 and
     * extra, and the Function0 goes to onAction, which case 4 forwards last before the flags.
     */
    public ComposableContentWrapper2(
            Modifier modifier,
            Integer backgroundColor,
            Function2 iconRes,
            Modifier itemModifier,
            Integer navDrawerItemTitle,
            String someStringRes,
            String someStringRes2,
            HomeItemBadge someStringRes3,
            Function0 internalParam,
            int flags1,
            int flags2
    ) {
        this.kind = 4;
        this.modifier = modifier;
        this.state = backgroundColor;
        this.onSecondary = iconRes;
        this.onTertiary = itemModifier;
        this.callback = navDrawerItemTitle;
        this.text1 = someStringRes;
        this.text2 = someStringRes2;
        this.extra = someStringRes3;
        this.onAction = internalParam;
        this.flags1 = flags1;
        this.flags2 = flags2;

    }

    /**
     * Selects the branch in invoke: 0 to 6 pick the named cases and every other value picks the
     * default.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * state through extra are typed Object so one layout can carry every kind's arguments; their
     * runtime type depends on kind.
     */
    public final Object state;
    public final Object onAction;
    public final Object onSecondary;
    public final Object onTertiary;
    public final Object callback;
    public final Object text1;
    public final Object text2;
    public final Object extra;
    /**
     * flags1 and flags2 are forwarded unchanged to every target, right before the Composer.
     */
    public final int flags1;
    public final int flags2;
}
