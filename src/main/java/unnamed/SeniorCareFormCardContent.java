/*
 * Carries every argument of one of two large composable calls so it can run later as a
 * two-argument function that takes a Composer and an int. The constructor used sets the mode. The
 * one starting with speech UI callbacks gives mode 0 and calls FormCardKt. The one starting with a
 * Modifier gives mode 1 and calls LazyMessageListKt. Several Object fields hold a different type
 * per mode and are cast back in invoke, so mode and field types must agree. The modifier, item
 * list, two handlers, two actions, three flags and three ints are shared by both paths.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class SeniorCareFormCardContent implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final List items;
    /**
     * A SeniorCareSpeechUiCallbacks in mode 0, a LazyListState in mode 1.
     */
    public final Object callbacksOrListState;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    /**
     * A LocalDateTime in mode 0, the third Function1 in mode 1.
     */
    public final Object timeOrHandler;
    /**
     * A String in mode 0, the fourth Function1 in mode 1.
     */
    public final Object textOrHandler;
    /**
     * A SeniorCareFormState in mode 0, the fifth Function1 in mode 1.
     */
    public final Object formStateOrHandler;
    public final Function0 firstAction;
    /**
     * A SeniorCareFormConfig in mode 0, the sixth Function1 in mode 1.
     */
    public final Object formConfigOrHandler;
    public final boolean firstFlag;
    /**
     * A SeniorCareNamingConfig in mode 0, the seventh Function1 in mode 1.
     */
    public final Object namingConfigOrHandler;
    public final boolean secondFlag;
    /**
     * A Map of labels in mode 0, a Function2 content lambda in mode 1.
     */
    public final Object labelsOrContent;
    public final boolean thirdFlag;
    public final Function0 secondAction;
    /**
     * These three ints pass through unchanged in both modes, just before the Composer and the int
     * given to invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Mode 1 constructor. Its parameter order is exactly the order in which LazyMessageListKt.f
     * receives them in invoke.
     */
    public SeniorCareFormCardContent(Modifier modifier, List items, LazyListState callbacksOrListState,
            Function1 firstHandler, Function1 secondHandler, Function1 timeOrHandler, Function1 textOrHandler,
            Function1 formStateOrHandler, Function0 firstAction, Function1 formConfigOrHandler, boolean firstFlag,
            Function1 namingConfigOrHandler, boolean secondFlag, Function2 labelsOrContent, boolean thirdFlag,
            Function0 secondAction, int changed, int changed1, int defaults) {
        this.mode = 1;
        this.modifier = modifier;
        this.items = items;
        this.callbacksOrListState = callbacksOrListState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.timeOrHandler = timeOrHandler;
        this.textOrHandler = textOrHandler;
        this.formStateOrHandler = formStateOrHandler;
        this.firstAction = firstAction;
        this.formConfigOrHandler = formConfigOrHandler;
        this.firstFlag = firstFlag;
        this.namingConfigOrHandler = namingConfigOrHandler;
        this.secondFlag = secondFlag;
        this.labelsOrContent = labelsOrContent;
        this.thirdFlag = thirdFlag;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mode 0 reaches the first case. Mode 1 and any other value reach the default, which casts
        // the Object fields to the list state and handler types.
        switch (this.mode) {
            case 0:
                {
                    SeniorCareSpeechUiCallbacks callbacks = (SeniorCareSpeechUiCallbacks) this.callbacksOrListState;
                    LocalDateTime time = (LocalDateTime) this.timeOrHandler;
                    String text = (String) this.textOrHandler;
                    SeniorCareFormAI.SeniorCareFormState formState = (SeniorCareFormAI.SeniorCareFormState) this.formStateOrHandler;
                    SeniorCareFormConfig formConfig = (SeniorCareFormConfig) this.formConfigOrHandler;
                    SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) this.namingConfigOrHandler;
                    Map labels = (Map) this.labelsOrContent;
                    Composer composer = (Composer) p1;
                    // p2 is unboxed here, so a null throws NullPointerException, and p1 must be a
                    // Composer.
                    int intValue = (Integer) p2;
                    // Arguments follow the mode 0 constructor's parameter order, with the Composer
                    // and int from invoke appended.
                    return FormCardKt.l(callbacks, time, text, items, formState, formConfig, namingConfig,
                            firstHandler, firstAction, secondHandler, modifier, firstFlag, secondFlag, secondAction,
                            thirdFlag, labels, changed, changed1, defaults, composer, intValue);
                }
            default:
                {
                    LazyListState listState = (LazyListState) this.callbacksOrListState;
                    Function1 thirdHandler = (Function1) this.timeOrHandler;
                    Function1 fourthHandler = (Function1) this.textOrHandler;
                    Function1 fifthHandler = (Function1) this.formStateOrHandler;
                    Function1 sixthHandler = (Function1) this.formConfigOrHandler;
                    Function1 seventhHandler = (Function1) this.namingConfigOrHandler;
                    Function2 content = (Function2) this.labelsOrContent;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // firstAction sits between the fifth and sixth handlers, and each flag follows
                    // a handler. Swapping shared fields would shift every later argument.
                    return LazyMessageListKt.f(modifier, items, listState, firstHandler, secondHandler, thirdHandler,
                            fourthHandler, fifthHandler, firstAction, sixthHandler, firstFlag, seventhHandler,
                            secondFlag, content, thirdFlag, secondAction, changed, changed1, defaults, composer,
                            intValue);
                }
        }
    }

    /**
     * Mode 0 constructor. Its parameter order matches the argument order of FormCardKt.l in
     * invoke.
     */
    public SeniorCareFormCardContent(SeniorCareSpeechUiCallbacks callbacksOrListState, LocalDateTime timeOrHandler,
            String textOrHandler, List items, SeniorCareFormAI.SeniorCareFormState formStateOrHandler,
            SeniorCareFormConfig formConfigOrHandler, SeniorCareNamingConfig namingConfigOrHandler,
            Function1 firstHandler, Function0 firstAction, Function1 secondHandler, Modifier modifier,
            boolean firstFlag, boolean secondFlag, Function0 secondAction, boolean thirdFlag, Map labelsOrContent,
            int changed, int changed1, int defaults) {
        this.mode = 0;
        this.callbacksOrListState = callbacksOrListState;
        this.timeOrHandler = timeOrHandler;
        this.textOrHandler = textOrHandler;
        this.items = items;
        this.formStateOrHandler = formStateOrHandler;
        this.formConfigOrHandler = formConfigOrHandler;
        this.namingConfigOrHandler = namingConfigOrHandler;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondHandler = secondHandler;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondAction = secondAction;
        this.thirdFlag = thirdFlag;
        this.labelsOrContent = labelsOrContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
