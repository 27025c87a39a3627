/*
 * Forwards a stored string and a regex MatchResult to one of three French abbreviation routines.
 * The variant picked at construction decides which routine runs, and every call on one instance
 * reuses the same string.
 */
package de.daldaro.textprocessing.fr;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class FrenchReplacementDispatcher implements Function1 {
    public final String argument;
    public final int variant;

    public FrenchReplacementDispatcher(String argument, int n) {
        this.variant = n;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 0 and 1 use the abbreviation-insertion group; any other number uses the routine
        // from the replaceTTSAbbreviationsFR group at the end.
        switch (this.variant) {
            case 0: {
                return TextProcessingFRKt$insertAbbreviationsFR$1.replaceAbbreviationMatch(this.argument, (MatchResult)object);
            }
            case 1: {
                return TextProcessingFRKt$insertAbbreviationsFR$1.replaceUnitMatch(this.argument, (MatchResult)object);
            }
        }
        return TextProcessingFRKt$replaceTTSAbbreviationsFR$1.replaceAbbreviationMatch(this.argument, (MatchResult)object);
    }
}
