/*
 * Forwards a two-argument call to one static method of the ComposableSingletons holders for the
 * text field, outlined text field, search field, sync modal, list item and switch components. The
 * method is chosen by an integer code fixed at construction. invoke casts its first argument to a
 * Compose Composer and its second to Integer, then returns whatever the selected method returns.
 * This is the shape Compose uses for a composable lambda with no parameters of its own: the
 * composer plus an int. Codes 0 to 28 each have a branch, and anything else takes the default.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.ComposableSingletons$DaldaroListItemKt;
import de.daldaro.core.mobile.ui.components.switch_.ComposableSingletons$DaldaroSwitchKt;
import de.daldaro.core.mobile.ui.components.switch_.ComposableSingletons$DaldaroSwitchPreviewKt;
import de.daldaro.core.mobile.ui.searchbar.ComposableSingletons$DaldaroSearchFieldKt;
import de.daldaro.core.mobile.ui.syncmodal.ComposableSingletons$DaldaroSyncModalKt;
import de.daldaro.core.mobile.ui.textfield.ComposableSingletons$DaldaroOutlinedTextFieldKt;
import de.daldaro.core.mobile.ui.textfield.ComposableSingletons$DaldaroTextFieldKt;

import kotlin.jvm.functions.Function2;

/**
 * Function2 is used as a raw type, so both arguments arrive as Object and the casts in invoke are
 * the only type checks.
 */
public final class ComposableLambdaInvoker
    implements Function2
{

    /**
     * There is no range check here; a code outside 0 to 28 is accepted and later routed to the
     * default branch.
     */
    public ComposableLambdaInvoker(int obj)
    {
        kind=obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The casts happen inside each branch. If the first argument is not a Composer or the
        // second is not an Integer, the call fails with ClassCastException before the target
        // method runs.
        switch(kind)
        {
        case 16:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.h((Composer)obj, (Integer)obj1);
        case 13:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.f((Composer)obj, (Integer)obj1);
        case 17:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.b((Composer)obj, (Integer)obj1);
        // Although it sits among the cases, default only catches codes that have no case label.
        // Since 0 to 28 are all listed, it handles only values such as 29 or -1, which go to
        // DaldaroTextFieldKt.h.
        default:
            return ComposableSingletons$DaldaroTextFieldKt.h((Composer)obj, (Integer)obj1);
        case 27:
            return ComposableSingletons$DaldaroTextFieldKt.f((Composer)obj, (Integer)obj1);
        case 28:
            return ComposableSingletons$DaldaroTextFieldKt.j((Composer)obj, (Integer)obj1);
        case 18:
            return ComposableSingletons$DaldaroSearchFieldKt.d((Composer)obj, (Integer)obj1);
        case 20:
            return ComposableSingletons$DaldaroSearchFieldKt.c((Composer)obj, (Integer)obj1);
        case 19:
            return ComposableSingletons$DaldaroSearchFieldKt.g((Composer)obj, (Integer)obj1);
        case 21:
            return ComposableSingletons$DaldaroSearchFieldKt.f((Composer)obj, (Integer)obj1);
        case 26:
            return ComposableSingletons$DaldaroSyncModalKt.a((Composer)obj, (Integer)obj1);
        case 14:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.e((Composer)obj, (Integer)obj1);
        case 15:
            return ComposableSingletons$DaldaroOutlinedTextFieldKt.g((Composer)obj, (Integer)obj1);
        case 5:
            return ComposableSingletons$DaldaroListItemKt.i((Composer)obj, (Integer)obj1);
        case 24:
            return ComposableSingletons$DaldaroSwitchPreviewKt.b((Composer)obj, (Integer)obj1);
        case 25:
            return ComposableSingletons$DaldaroSwitchPreviewKt.a((Composer)obj, (Integer)obj1);
        case 22:
            return ComposableSingletons$DaldaroSwitchKt.e((Composer)obj, (Integer)obj1);
        case 3:
            return ComposableSingletons$DaldaroListItemKt.c((Composer)obj, (Integer)obj1);
        // Most codes from 0 to 12 go to the list item holder, each to a different method, so
        // renumbering a case changes which method runs.
        case 0:
            return ComposableSingletons$DaldaroListItemKt.d((Composer)obj, (Integer)obj1);
        case 6:
            return ComposableSingletons$DaldaroListItemKt.h((Composer)obj, (Integer)obj1);
        case 4:
            return ComposableSingletons$DaldaroListItemKt.j((Composer)obj, (Integer)obj1);
        case 8:
            return ComposableSingletons$DaldaroListItemKt.m((Composer)obj, (Integer)obj1);
        case 1:
            return ComposableSingletons$DaldaroListItemKt.k((Composer)obj, (Integer)obj1);
        case 23:
            return ComposableSingletons$DaldaroSwitchKt.a((Composer)obj, (Integer)obj1);
        case 12:
            return ComposableSingletons$DaldaroListItemKt.l((Composer)obj, (Integer)obj1);
        case 2:
            return ComposableSingletons$DaldaroListItemKt.a((Composer)obj, (Integer)obj1);
        case 10:
            return ComposableSingletons$DaldaroListItemKt.g((Composer)obj, (Integer)obj1);
        case 11:
            return ComposableSingletons$DaldaroListItemKt.f((Composer)obj, (Integer)obj1);
        case 9:
            return ComposableSingletons$DaldaroListItemKt.e((Composer)obj, (Integer)obj1);
        case 7:
            return ComposableSingletons$DaldaroListItemKt.b((Composer)obj, (Integer)obj1);
        }
    }

    /**
     * The code is fixed at construction and is the only state, so one instance always dispatches
     * the same way.
     */
    public final int kind;
}
