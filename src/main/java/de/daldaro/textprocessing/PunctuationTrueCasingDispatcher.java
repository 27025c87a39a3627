/*
 * Gives one Kotlin Function1 class two roles in punctuation-based true casing. Variant 0 treats
 * its argument as a regex MatchResult, and any other variant treats it as a Character.
 */
package de.daldaro.textprocessing;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class PunctuationTrueCasingDispatcher implements Function1 {
    public final int variant;

    public PunctuationTrueCasingDispatcher(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The two branches cast to different types, so a caller must pass the kind of value its
        // variant expects, or invoke throws ClassCastException.
        switch (this.variant) {
            case 0: {
                return TextProcessingKt$punctuationBasedTrueCasing$1.capitalizeMatch((MatchResult)object);
            }
        }
        return TextProcessingKt$punctuationBasedTrueCasing$1.capitalizeChar((Character)object);
    }
}
