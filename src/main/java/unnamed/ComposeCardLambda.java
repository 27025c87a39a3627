/*
 * Holds the arguments for one of three Compose content bodies and, when invoked with a layout
 * scope, the Composer and the change flags, casts its stored fields back to their real types and
 * forwards everything to one content function: the group offering card, the single-select picker
 * modal or the wound development card. Each of the three constructors fixes kind and spreads its
 * arguments over the same twelve generic fields in its own arrangement, so what a field holds
 * depends on kind. invoke must read the fields back in exactly the arrangement its constructor
 * used; changing one side alone leads to a ClassCastException at composition time.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;

// Composable content of a card or picker; kind selects which one is drawn
public final class ComposeCardLambda implements Function3 {
    /**
     * Fixed by the constructor used: 0 for the group offering card, 1 for the picker, 2 for the
     * wound development card; invoke routes 2 through its default branch.
     */
    public final int kind;
    /**
     * Group offering form when kind is 0, selected index when 1, hospital naming config when 2.
     */
    public final Object model;
    /**
     * Offerings list when kind is 0, picker items when 1, wound development form when 2.
     */
    public final Object data;
    /**
     * Senior care naming config when kind is 0, picker title when 1, wound development validation
     * when 2.
     */
    public final Object descriptor;
    /**
     * Passed on unchanged by every kind.
     */
    public final Function1 callback;
    /**
     * Boolean passed on unchanged by every kind, though in a different argument position for each
     * content function.
     */
    public final boolean flag;
    /**
     * Form config when kind is 0, item-row function when 1, wound development config when 2.
     */
    public final Object config;
    /**
     * Date-time when kind is 0 or 2, confirm action when 1.
     */
    public final Object time;
    /**
     * MutableState when kind is 0 or 2; for the picker it stays an untyped Object and is passed on
     * without a cast.
     */
    public final Object holder;
    /**
     * Group offering validation when kind is 0, item map when 1, coroutine scope when 2.
     */
    public final Object extra;
    /**
     * Speech UI context when kind is 0 or 2, item content function when 1.
     */
    public final Object context;
    /**
     * Read-only State when kind is 0 or 2, dismiss action when 1.
     */
    public final Object state;

    /**
     * Wound development card arguments; all twelve final fields are assigned here, as Java
     * requires, in the slots the default branch of invoke reads back.
     */
    public ComposeCardLambda(HospitalNamingConfig namingConfig, HospitalForm.WoundDevelopmentForm form,
            HospitalFormValidation.WoundDevelopmentValidation validation, Function1 callback, boolean flag,
            HospitalFormConfig.WoundDevelopment development, LocalDateTime dateTime, MutableState mutableState,
            CoroutineScope coroutineScope, SeniorCareSpeechUiContext speechUiContext, State currentState) {
        this.kind = 2;
        this.model = namingConfig;
        this.data = form;
        this.descriptor = validation;
        this.callback = callback;
        this.flag = flag;
        this.config = development;
        this.time = dateTime;
        this.holder = mutableState;
        this.extra = coroutineScope;
        this.context = speechUiContext;
        this.state = currentState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Casts happen inside each branch, so a field only has to match the type its own kind
        // expects.
        switch (kind) {
            case 0:
                {
                    SeniorCareForm.GroupOfferingForm form = (SeniorCareForm.GroupOfferingForm) model;
                    List offerings = (List) data;
                    SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) descriptor;
                    SeniorCareSpeechUiContext speechUiContext = (SeniorCareSpeechUiContext) context;
                    MutableState mutableState = (MutableState) holder;
                    SeniorCareFormConfig formConfig = (SeniorCareFormConfig) config;
                    SeniorCareFormValidation.GroupOfferingValidation validation = (SeniorCareFormValidation.GroupOfferingValidation) extra;
                    LocalDateTime dateTime = (LocalDateTime) time;
                    State currentState = (State) state;
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer currentComposer = (Composer) composer;
                    // The change flags arrive boxed; unboxing a null Integer would throw a
                    // NullPointerException.
                    int changedFlags = (Integer) changed;
                    return GroupOfferingFormCardKt.groupOfferingFormCardContent(form, offerings, callback, namingConfig,
                            speechUiContext, mutableState, flag, formConfig, validation, dateTime, currentState,
                            columnScope, currentComposer, changedFlags);
                }
            case 1:
                {
                    List items = (List) data;
                    Integer selectedIndex = (Integer) model;
                    UiText title = (UiText) descriptor;
                    Function2 itemContent = (Function2) context;
                    Function6 itemRow = (Function6) config;
                    Map itemMap = (Map) extra;
                    Function0 onConfirm = (Function0) time;
                    Function0 onDismiss = (Function0) state;
                    // Unlike both cards, which get a ColumnScope, the picker content receives a
                    // BoxScope.
                    BoxScope boxScope = (BoxScope) scope;
                    Composer currentComposer = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    // holder is handed over as the plain Object the picker constructor accepted.
                    return SingleSelectPickerModalKt.singleSelectPickerModalContent(items, selectedIndex, title,
                            itemContent, this.holder, itemRow, itemMap, flag, onConfirm, callback, onDismiss, boxScope,
                            currentComposer, changedFlags);
                }
            // Reached for kind 2, the value set by the wound development constructor, and for any
            // other value.
            default:
                {
                    HospitalNamingConfig namingConfig = (HospitalNamingConfig) model;
                    HospitalForm.WoundDevelopmentForm form = (HospitalForm.WoundDevelopmentForm) data;
                    HospitalFormValidation.WoundDevelopmentValidation validation = (HospitalFormValidation.WoundDevelopmentValidation) descriptor;
                    HospitalFormConfig.WoundDevelopment development = (HospitalFormConfig.WoundDevelopment) config;
                    LocalDateTime dateTime = (LocalDateTime) time;
                    MutableState mutableState = (MutableState) holder;
                    CoroutineScope coroutineScope = (CoroutineScope) extra;
                    SeniorCareSpeechUiContext speechUiContext = (SeniorCareSpeechUiContext) context;
                    State currentState = (State) state;
                    ColumnScope columnScope = (ColumnScope) scope;
                    Composer currentComposer = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    return WoundDevelopmentFormCardKt.woundDevelopmentFormCardContent(namingConfig, form, validation,
                            callback, flag, development, dateTime, mutableState, coroutineScope, speechUiContext,
                            currentState, columnScope, currentComposer, changedFlags);
                }
        }
    }

    /**
     * Group offering card arguments; sets kind 0 and stores the form in model and the naming
     * config in descriptor, matching case 0 of invoke.
     */
    public ComposeCardLambda(SeniorCareForm.GroupOfferingForm form, List offerings, Function1 callback,
            SeniorCareNamingConfig namingConfig, SeniorCareSpeechUiContext speechUiContext, MutableState mutableState,
            boolean flag, SeniorCareFormConfig formConfig, SeniorCareFormValidation.GroupOfferingValidation validation,
            LocalDateTime dateTime, State currentState) {
        this.kind = 0;
        this.model = form;
        this.data = offerings;
        this.callback = callback;
        this.descriptor = namingConfig;
        this.context = speechUiContext;
        this.holder = mutableState;
        this.flag = flag;
        this.config = formConfig;
        this.extra = validation;
        this.time = dateTime;
        this.state = currentState;
    }

    /**
     * Picker arguments; sets kind 1, putting the item list in data and the selected index in
     * model, which case 1 of invoke reads back.
     */
    public ComposeCardLambda(List items, Integer selectedIndex, UiText title, Function2 itemContent, Object holder,
            Function6 itemRow, Map itemMap, boolean flag, Function0 onConfirm, Function1 callback, Function0 onDismiss) {
        this.kind = 1;
        this.data = items;
        this.model = selectedIndex;
        this.descriptor = title;
        this.context = itemContent;
        this.holder = holder;
        this.config = itemRow;
        this.extra = itemMap;
        this.flag = flag;
        this.time = onConfirm;
        this.callback = callback;
        this.state = onDismiss;
    }
}
