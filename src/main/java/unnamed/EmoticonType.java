/*
 * Lists the emoticons the app knows, pairing each with three values: a text code of the form "#VI"
 * plus two digits plus "#", one Unicode code point and a drawable resource. No two constants share
 * a code. Constants are not declared in code order, so ordinal() and values() follow the listing
 * rather than the digits in the codes.
 */
package unnamed;

import de.peltevia.vivendimobil5.R;

public enum EmoticonType {
	ANGRY("#VI02#", 0x1F620, R.drawable.vc_emoticon_angry),
	CLOWN("#VI03#", 0x1F0CF, R.drawable.vc_emoticon_clown),
	CONFUSED("#VI04#", 0x1F615, R.drawable.vc_emoticon_confused),
	COOL("#VI05#", 0x1F60E, R.drawable.vc_emoticon_cool),
	CRY("#VI06#", 0x1F622, R.drawable.vc_emoticon_cry),
	GRIN("#VI07#", 0x1F600, R.drawable.vc_emoticon_grin),
	KISS("#VI08#", 0x1F618, R.drawable.vc_emoticon_kiss),
	FROWN("#VI09#", 0x1F626, R.drawable.vc_emoticon_frown),
	SMILE("#VI10#", 0x1F603, R.drawable.vc_emoticon_smile),
	STRAIGHT("#VI11#", 0x1F610, R.drawable.vc_emoticon_straight_face),
	SURPRISED("#VI12#", 0x1F628, R.drawable.vc_emoticon_surprised),
	TONGUE("#VI13#", 0x1F61C, R.drawable.vc_emoticon_tongue),
	BLINK("#VI14#", 0x1F609, R.drawable.vc_emoticon_blink),
	THUMBUP("#VI16#", 0x1F44D, R.drawable.vc_emoticon_hand_thumb_up),
	THUMBDOWN("#VI17#", 0x1F44E, R.drawable.vc_emoticon_hand_thumb_down),
	ANGEL("#VI24#", 0x1F47C, R.drawable.vc_emoticon_angel),
	DEVIL("#VI32#", 0x1F47F, R.drawable.vc_emoticon_devil),
	/**
	 * From here on the codes no longer ascend: CAR carries #VI01# although it is declared after
	 * DEVIL, so sorting by code needs the code field, not ordinal().
	 */
	CAR("#VI01#", 0x1F698, R.drawable.vc_emoticon_car_sedan2),
	CAKE("#VI15#", 0x1F382, R.drawable.vc_emoticon_cake),
	DRINK("#VI19#", 0x1F378, R.drawable.vc_emoticon_lemonade_glass),
	SNOWMAN("#VI20#", 0x26C4, R.drawable.vc_emoticon_snowman),
	SUN("#VI21#", 0x1F31E, R.drawable.vc_emoticon_sun),
	CLOCK("#VI22#", 0x23F0, R.drawable.vc_emoticon_alarmclock),
	APPLE("#VI25#", 0x1F34F, R.drawable.vc_emoticon_apple),
	BALLOON("#VI26#", 0x1F388, R.drawable.vc_emoticon_balloon),
	BANANA("#VI27#", 0x1F34C, R.drawable.vc_emoticon_banana),
	CHURCH("#VI31#", 0x26EA, R.drawable.vc_emoticon_church),
	EARTH("#VI34#", 0x1F30D, R.drawable.vc_emoticon_earth),
	FLOWER("#VI35#", 0x1F338, R.drawable.vc_emoticon_flower),
	CAT("#VI37#", 0x1F431, R.drawable.vc_emoticon_maneki_neko),
	HANDY("#VI39#", 0x1F4F1, R.drawable.vc_emoticon_mobile_phone),
	EURO("#VI40#", 0x1F4B6, R.drawable.vc_emoticon_money_euro),
	BALL("#VI41#", 0x26BD, R.drawable.vc_emoticon_soccer_ball),
	STAR("#VI43#", 0x2B50, R.drawable.vc_emoticon_star2),
	HEART("#VI18#", 0x2764, R.drawable.vc_emoticon_heart),
	AMBULANCE("#VI23#", 0x1F691, R.drawable.vc_emoticon_ambulance),
	INJECTION("#VI28#", 0x1F489, R.drawable.vc_emoticon_injection),
	BED("#VI29#", 0x1F4A4, R.drawable.vc_emoticon_bed),
	PILL("#VI30#", 0x1F48A, R.drawable.vc_emoticon_bottle_of_pills),
	DOC("#VI33#", 0x1F637, R.drawable.vc_emoticon_doctor),
	HOSPITAL("#VI36#", 0x1F3E5, R.drawable.vc_emoticon_hospital),
	BAG("#VI38#", 0x1F6C4, R.drawable.vc_emoticon_medical_bag),
	NURSE("#VI42#", 0x1F469, R.drawable.vc_emoticon_nurse);

    public final String code;
    /**
     * Always a one-element array for the constants here, built in the constructor from the single
     * code point each constant passes.
     */
    public final int[] codePoints;
    /**
     * Resource id of the drawable shown for this emoticon, taken from the generated R class.
     */
    public final int drawableRes;

    EmoticonType(String code, int codePoint, int drawableRes) {
        // Wraps the single code point in a new array for each constant, so no two constants share
        // one array instance.
        codePoints = new int[] {codePoint};
        this.code = code;
        this.drawableRes = drawableRes;
    }
}
