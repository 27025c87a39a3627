package de.daldaro.textprocessing.normalization;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The English dictionary's number pattern reads an English number as written: commas group the thousands and the
 * dot starts the decimals.
 */
public class EnglishNumberPatternTest {

    @Test
    public void anEnglishNumberIsReadWithItsThousandsAndDecimals() {
        kotlin.text.MatchResult number = LangDictKtKt.getLANGDICT_EN().getNumberPattern().getDecimal()
                .find("fluid intake 1,250.75 millilitres", 0);
        assertEquals("1,250.75", number.getValue());
    }
}
