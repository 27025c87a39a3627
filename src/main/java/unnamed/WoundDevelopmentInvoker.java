/*
 * Captures a serializable value, a string and a Compose MutableState. When invoked, it hands all
 * three to a wound development form card helper: A in the senior-care package for code 0, and K in
 * the hospital package for any other code.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class WoundDevelopmentInvoker
    implements Function0
{

    public WoundDevelopmentInvoker(Serializable obj, String s, MutableState obj1, int i)
    {
        kind=i;
        value=obj;
        key=s;
        state=obj1;
    }

    @Override
    public final Object invoke()
    {
        switch(kind)
        {
        case 0:
            return WoundDevelopmentFormCardKt.A(value, key, state);
        default:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.K(value, key, state);
        }
    }

    public final int kind;
    public final Serializable value;
    public final String key;
    public final MutableState state;
}
