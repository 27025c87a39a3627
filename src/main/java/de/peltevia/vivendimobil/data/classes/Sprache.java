/*
 * Lists the UI languages, each with a numeric Id, a language-region code and a string resource for
 * its localized name. getById resolves a stored Id, and getAsStringValueList builds a selectable
 * list from all constants.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

public enum Sprache {
	German(1, "de-DE", R.string.localize_de_DE), // Deutsch
	English(2, "en-US", R.string.localize_en_US), // US-Amerikanisch
	Bulgarian(3, "bg-BG", R.string.localize_bg_BG), // Bulgarisch
	Czech(4, "cs-CZ", R.string.localize_cs_CZ), // Tschechisch
	Danish(5, "da-DK", R.string.localize_da_DK), // Dänisch
	Greek(6, "el-GR", R.string.localize_el_GR), // Griechisch
	Spanish(7, "es-ES", R.string.localize_es_ES), // Spanisch
	Estonian(8, "et-EE", R.string.localize_et_EE), // Estnisch
	Finnish(9, "fi-FI", R.string.localize_fi_FI), // Finnisch
	French(10, "fr-FR", R.string.localize_fr_FR), // Französisch
	Hungarian(11, "hu-HU", R.string.localize_hu_HU), // Ungarisch
	Italian(12, "it-IT", R.string.localize_it_IT), // Italienisch
	Lithuanian(13, "lt-LT", R.string.localize_lt_LT), // Litauisch
	Latvian(14, "lv-LV", R.string.localize_lv_LV), // Lettisch
	Dutch(15, "nl-NL", R.string.localize_nl_NL), // Niederländisch
	Polish(16, "pl-PL", R.string.localize_pl_PL), // Polnisch
	Portuguese(17, "pt-PT", R.string.localize_pt_PT), // Portugiesisch
	Romanian(18, "ro-RO", R.string.localize_ro_RO), // Rumänisch
	Russian(19, "ru-RU", R.string.localize_ru_RU), // Russisch
	Slovak(20, "sk-SK", R.string.localize_sk_SK), // Slowakisch
	Slovenian(21, "sl-SI", R.string.localize_sl_SI), // Slowenisch
	Swedish(22, "sv-SE", R.string.localize_sv_SE), // Schwedisch
	Turkish(23, "tr-TR", R.string.localize_tr_TR), // Türkisch

	Indonesian(24, "id-ID", R.string.localize_id_ID), // Indonesisch
	Ukrainian(25, "uk-UA", R.string.localize_uk_UA), // Ukrainisch
	Norwegian(26, "no-NO", R.string.localize_no_NO), // Norwegisch
	Japanese(27, "ja-JP", R.string.localize_ja_JP); // Japanisch

	/**
	 * Id is the numeric key that is stored and passed to getById; resourceId names the string
	 * resource that getAsStringValueList resolves through a Context.
	 */
	public int Id;
	public String Code; // Sprache und Region, z. B. "de-DE"
	public int resourceId;

	Sprache(int id, String code, int resourceId) {
		Id = id;
		Code = code;
		this.resourceId = resourceId;
	}

	/**
	 * Linear search; an unmatched Id such as 0 or 99 falls back to German instead of null.
	 */
	public static Sprache getById(int id) {
		for (Sprache location : Sprache.values()) {
			if (location.Id == id) {
				return location;
			}
		}
		return German;
	}

	/**
	 * Produces one StringValue per constant in declaration order, so German comes first and
	 * Japanese last. Each entry pairs the name localized through the given Context with the
	 * constant's Id, and the Context must not be null because getString is called on it.
	 */
	public static MyArrayList<StringValue> getAsStringValueList(Context context) {
		MyArrayList<StringValue> result = new MyArrayList<StringValue>();
		for (Sprache sprache : values()) {
			result.add(new StringValue(context.getString(sprache.resourceId), sprache.Id));
		}
		return result;
	}
}
