/*
 * Holds one parameter of a property assignment, with separate slots for text, integer, date and
 * money values. The helpers read IntValue as a percentage stored in hundredths of a percent, and
 * they search TextValue as a comma-separated list.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

public class EigenschaftZuordParam extends ObjectDB {
    private static final long serialVersionUID = 576024253907376010L;

    public int Knz;
    public int EigenschaftZuordId;
    public int iEigenschaft;
    public int Position;
    public int Type;
    public String Beschreibung;
    public String TextValue;
    public Integer IntValue;
    public MyDateTime DateValue;
    public Double MoneyValue;
    public Integer Waehrung;

    /**
     * Returns the number only when sValue equals a trimmed list entry and that entry parses as an
     * int; TextValue "3, 7,12" with "7" gives 7. A null input, no match, or a non-numeric match
     * (which prints a stack trace first) gives -1. Empty entries such as those between ",," are
     * skipped.
     */
    public int findIntInTextValue(String sValue){
        if(sValue != null && TextValue != null) {
            String[] arrText = TextValue.split(",");
            for (String compare : arrText) {
                if(!TextUtils.isEmpty(compare) && sValue.equals(compare.trim())) {
                    try{
                        Integer val = Integer.parseInt(compare.trim());
                        return val;
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        return -1;
    }

    public double getIntValueAsPercent(){
        if(IntValue != null){
            // Uses float division, so 2500 gives 0.25; a null IntValue gives 0.
            float value = IntValue/10000f;
            return value;
        }
        return 0;
    }

    public String getIntValueAsPercentString(){
        if(IntValue != null){
            // Example: 1250 gives "12.50%". String.format uses the default locale, so the decimal
            // separator follows the device, for example "12,50%" in German.
            return String.format("%.2f%%", IntValue/100f);
        }
        return "";
    }

    /**
     * Turns the int into its decimal string, so 7 searches for "7".
     */
    public int findIntInTextValue(int value) {
        return findIntInTextValue(""+value);
    }
}
