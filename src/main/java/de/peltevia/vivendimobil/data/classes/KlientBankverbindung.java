/*
 * Stores one bank connection of a client (owner, bank, BIC, IBAN, sequence number) and provides
 * static IBAN helpers. isIBAN removes spaces and requires two letters followed by digits only. It
 * then checks the length against the per-country table, or the 15 to 32 range for other countries,
 * and finishes with the mod-97 check in isValidIBAN. extractIBAN returns the space-free input when
 * it is valid, and otherwise uses correctionSearch to look for a valid IBAN inside longer text.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;

import unnamed.MiscUtilHelpers;

public class KlientBankverbindung extends ObjectDB implements Serializable {
    private static final long serialVersionUID = 6019603286229074653L;

    public Integer KlientId = null;
    public String Inhaber = "";
    public String Bank = "";
    public String BIC = "";
    /**
     * Sequence number of the connection, starting at 1; equals compares it.
     */
    public int Nummer = 1;
    @SerializedName("Iban")
    public String IBAN = "";

    /**
     * Compares the ObjectDB part plus KlientId, Inhaber, IBAN, Bank and Nummer; BIC is not
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KlientBankverbindung))
            return false;
        KlientBankverbindung other = (KlientBankverbindung)obj;
        if (!super.equals(other))
            return false;
        // Null-aware comparison: two nulls count as equal, a single null as unequal, otherwise
        // equals decides. The same pattern repeats for the string fields below.
        if (KlientId == null || !KlientId.equals(other.KlientId)) {
            if (KlientId != null) {
                return false;
            }
            if (other.KlientId != null) {
                return false;
            }
        }
        if (Inhaber == null || !Inhaber.equals(other.Inhaber)) {
            if (Inhaber != null) {
                return false;
            }
            if (other.Inhaber != null) {
                return false;
            }
        }
        if (IBAN == null || !IBAN.equals(other.IBAN)) {
            if (IBAN != null) {
                return false;
            }
            if (other.IBAN != null) {
                return false;
            }
        }
        if (Bank == null || !Bank.equals(other.Bank)) {
            if (Bank != null) {
                return false;
            }
            if (other.Bank != null) {
                return false;
            }
        }
        if (Nummer != other.Nummer) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return IBAN;
    }

    /***********************
     ***********************
     *** STATIC METHODES ***
     ***********************
     ***********************/

    public static final int MIN_LENGTH_IBAN = 15;
    /**
     * The two bounds serve both as the fallback length range in hasValidLength and as the window
     * sizes in correctionSearch.
     */
    public static final int MAX_LENGTH_IBAN = 32;

    private static final int VALIDATION_RESULT = 1;

    /**
     * Exact IBAN length per country code. The RU entry of 33 is above MAX_LENGTH_IBAN, so such an
     * IBAN can pass isIBAN but is never found by correctionSearch, whose windows stop at 32.
     */
    private static final HashMap<String, Integer> CC_LENGTH =
            new HashMap<String, Integer>() {{
                put("DE",22);
                put("BE",16);
                put("BY",28);
                put("BA",20);
                put("BG",22);
                put("DK",18);
                put("EE",20);
                put("FO",18);
                put("FI",18);
                put("FR",27);
                put("GE",22);
                put("GI",23);
                put("GR",27);
                put("IE",22);
                put("IS",26);
                put("IT",27);
                put("XK",20);
                put("HR",21);
                put("LV",21);
                put("LI",21);
                put("LT",20);
                put("LU",20);
                put("MT",31);
                put("MD",24);
                put("MC",27);
                put("ME",22);
                put("NL",18);
                put("MK",19);
                put("NO",15);
                put("AT",20);
                put("PL",28);
                put("PT",25);
                put("RO",24);
                put("RU",33);
                put("SM",27);
                put("SE",24);
                put("CH",21);
                put("RS",22);
                put("SK",24);
                put("SI",19);
                put("ES",24);
                put("CZ",24);
                put("TR",26);
                put("UA",29);
                put("HU",28);
                put("VA",23);
            }};

    /**
     * Tries every window of the space-free text, shortest length first and leftmost start first,
     * and returns the first one isIBAN accepts, or "". The minimum-length test runs on the text
     * before spaces are removed.
     */
    private static String correctionSearch(String iban) {
        if (iban.length() < MIN_LENGTH_IBAN)
            return "";
        String newIban = iban.replaceAll(" ", "");
        for(int i = MIN_LENGTH_IBAN; i <= MAX_LENGTH_IBAN; i++) {
            for (int start = 0; (start + i) <= newIban.length(); start++) {
                String subSet = newIban.substring(start, start + i);
                if (isIBAN(subSet))
                    return subSet;
            }
        }
        return "";
    }

    public static String extractIBAN(String iban) {
        if (isIBAN(iban))
            return iban.replaceAll(" ", "");
        return correctionSearch(iban);
    }

    /**
     * Text containing "*" is returned unchanged. Otherwise a space goes in every four characters,
     * stepping 5 because each insert adds one: "DE12345678" becomes "DE12 345678" at i=4, then
     * "DE12 3456 78" at i=9.
     */
    public static String formatIBAN(String iban) {
        if (iban.contains("*"))
            return iban;
        for (int i = 4; i < iban.length(); i += 5)
            iban = iban.substring(0, i) + " " + iban.substring(i);
        return iban;
    }

    /**
     * Takes Typ.Length characters right after the country code and check digits; with a length of
     * 8, characters 4 to 11 are returned. A shorter string throws StringIndexOutOfBoundsException.
     */
    public static String getBLZ(String iban, BLZLengthTypes Typ) {
        return iban.substring(4, Typ.Length + 4);
    }

    /**
     * Returns "" if either of the first two characters is a digit. The string needs at least two
     * characters.
     */
    public static String getCountryCode(String iban) {
        if (Character.isDigit(iban.charAt(0)) || Character.isDigit(iban.charAt(1)))
            return "";
        return "" + iban.charAt(0) + iban.charAt(1);
    }

    /**
     * A listed country must match its length exactly, so a DE IBAN needs 22 characters. An
     * unlisted code such as "ZZ" passes with any length from 15 to 32.
     */
    private static boolean hasValidLength(String iban) {
        String cc = "" + iban.charAt(0) + iban.charAt(1);
        Integer len = CC_LENGTH.get(cc);
        boolean validlength = (iban.length() >= MIN_LENGTH_IBAN) && (iban.length() <= MAX_LENGTH_IBAN);
        if (len == null)
            return validlength;
        return (iban.length() == len);
    }

    public static boolean isIBAN(String oldIban) {
        String iban = oldIban.replaceAll(" ", "");
        if (TextUtils.isEmpty(iban))
            return false;

        boolean length_ok = false;
        boolean prefixletters_istloetters = false;
        boolean suffixnummern_istnummern = false;
        if (iban.length() >= 2) {
            if (Character.isLetter(iban.charAt(0)) && Character.isLetter(iban.charAt(1)))
                prefixletters_istloetters = true;
            else
                prefixletters_istloetters = false;
        }
        // The flag ends true only if every character from index 2 to the end is a digit: a
        // non-digit breaks out while the flag is still false. A string of two or fewer characters
        // skips the loop entirely.
        for (int i = 2; i < iban.length(); i++) {
            if (Character.isDigit(iban.charAt(i)) == false)
                break;
            if (i == (iban.length() - 1))
                suffixnummern_istnummern = true;
            else
                suffixnummern_istnummern = false;
        }
        // isValidIBAN is reached only after the prefix, digits and length checks pass, so its
        // BigInteger parse sees digits only.
        if (prefixletters_istloetters) {
            length_ok = hasValidLength(iban);
            if (length_ok && suffixnummern_istnummern) {
                return isValidIBAN(iban);
            }
        }
        return(false);
    }

    /***
     * Prüfziffernberechnung nach ISO 7064, MOD 97-10
     *
     * @param iban the IBAN string
     * @return boolean if this iban is valid
     */

    private static final int UPPERCASE_NUMERIC = 64;
    private static final int INDEX_BBAN = 4;
    private static final int INDEX_PRUEFSUMME = 2;
    private static final int IBAN_MODULO = 97;
    /**
     * With UPPERCASE_NUMERIC this maps a letter c to c - 64 + 9, so 'A' (65) becomes 10, 'D' 13
     * and 'E' 14.
     */
    private static final int IBAN_ALPHABETICAL_SUMMAND = 9;
    /**
     * Moves the country code, converted to numbers, and the check digits to the end, then requires
     * the remainder modulo 97 to be 1. For example "DE89370400440532013000" becomes
     * "370400440532013000" + "13" + "14" + "89".
     */
    private static boolean isValidIBAN(String iban) {
        String firstLetter = "" + (iban.charAt(0) - UPPERCASE_NUMERIC + IBAN_ALPHABETICAL_SUMMAND);
        String secondLetter = "" + (iban.charAt(1) - UPPERCASE_NUMERIC + IBAN_ALPHABETICAL_SUMMAND);
        String checkDigits = iban.substring(2, 4);
        iban = MiscUtilHelpers.concatFourStrings(iban.substring(4), firstLetter, secondLetter, checkDigits);

        BigInteger largeNumber = (new BigInteger(iban));
        BigInteger remainder = largeNumber.mod(new BigInteger("" + IBAN_MODULO));
        if (remainder.intValue() == 1)
            return true;
        return false;
    }
}
