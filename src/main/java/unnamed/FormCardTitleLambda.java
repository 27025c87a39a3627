/*
 * Two-argument lambda that takes a Composer and an Integer change value and forwards both to one
 * of thirty static functions, chosen by a fixed code. The targets sit in two classes with the same
 * simple name. The hospital one is imported and called unqualified, while the seniorcare one is
 * always written with its full package. The code is set once in the constructor and never changes,
 * so each instance always calls the same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt;

import kotlin.jvm.functions.Function2;

public final class FormCardTitleLambda implements Function2 {

    /**
     * Dispatch code: 0 to 28 pick a listed case, and any other value, negative ones included,
     * falls to the default.
     */
    public final int actions;

    public FormCardTitleLambda(int actions) {
        this.actions = actions;
    }

    /**
     * Arguments are cast at the call, so a composer that is not a Composer, or a change value that
     * is not an Integer, fails with ClassCastException before any target runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.actions){
            case 0: {
                // The unqualified name resolves to the imported hospital class.
                return ComposableSingletons$FormCardTitleKt.c((Composer) composer, (Integer) changed);
            }
            case 1: {
                // Fully qualified because its simple name clashes with the import; dropping the
                // package would still compile but would call the hospital function q instead.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.q((Composer) composer, (Integer) changed);
            }
            case 2: {
                // Same letter as case 9, but in the seniorcare class, so the two t functions are
                // different targets.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.t((Composer) composer, (Integer) changed);
            }
            case 3: {
                // C exists in both classes: this one is hospital, and case 17 calls the seniorcare
                // C.
                return ComposableSingletons$FormCardTitleKt.C((Composer) composer, (Integer) changed);
            }
            case 4: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.w((Composer) composer, (Integer) changed);
            }
            case 5: {
                return ComposableSingletons$FormCardTitleKt.k((Composer) composer, (Integer) changed);
            }
            case 6: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.G((Composer) composer, (Integer) changed);
            }
            case 7: {
                return ComposableSingletons$FormCardTitleKt.s((Composer) composer, (Integer) changed);
            }
            case 8: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.l((Composer) composer, (Integer) changed);
            }
            case 9: {
                return ComposableSingletons$FormCardTitleKt.t((Composer) composer, (Integer) changed);
            }
            case 10: {
                return ComposableSingletons$FormCardTitleKt.r((Composer) composer, (Integer) changed);
            }
            case 11: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.F((Composer) composer, (Integer) changed);
            }
            case 12: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.z((Composer) composer, (Integer) changed);
            }
            case 13: {
                return ComposableSingletons$FormCardTitleKt.i((Composer) composer, (Integer) changed);
            }
            case 14: {
                // b occurs twice: seniorcare here, and hospital at case 27.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.b((Composer) composer, (Integer) changed);
            }
            case 15: {
                return ComposableSingletons$FormCardTitleKt.A((Composer) composer, (Integer) changed);
            }
            case 16: {
                return ComposableSingletons$FormCardTitleKt.e((Composer) composer, (Integer) changed);
            }
            case 17: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.C((Composer) composer, (Integer) changed);
            }
            case 18: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.y((Composer) composer, (Integer) changed);
            }
            case 19: {
                return ComposableSingletons$FormCardTitleKt.d((Composer) composer, (Integer) changed);
            }
            case 20: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.o((Composer) composer, (Integer) changed);
            }
            case 21: {
                return ComposableSingletons$FormCardTitleKt.q((Composer) composer, (Integer) changed);
            }
            case 22: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.n((Composer) composer, (Integer) changed);
            }
            case 23: {
                return ComposableSingletons$FormCardTitleKt.z((Composer) composer, (Integer) changed);
            }
            case 24:  {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.e((Composer) composer, (Integer) changed);
            }
            case 25: {
                // Hospital E; case 28 calls the seniorcare E, so the package, not the letter,
                // decides the target.
                return ComposableSingletons$FormCardTitleKt.E((Composer) composer, (Integer) changed);
            }
            case 26: {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.r((Composer) composer, (Integer) changed);
            }
            case 27: {
                return ComposableSingletons$FormCardTitleKt.b((Composer) composer, (Integer) changed);
            }
            case 28:  {
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt.E((Composer) composer, (Integer) changed);
            }
            default:
            // Code 29 and every out-of-range code end here and call the hospital h, so a wrong
            // code raises no error but still calls a target.
            return ComposableSingletons$FormCardTitleKt.h((Composer) composer, (Integer) changed);
        }
    }
}
