/*
 * Builds one entry of a notice list from different sources: a tour, a vehicle, a client, a care
 * report, evaluations, prescriptions or an approval. Each constructor sets Type to one of the
 * negative HINWEIS codes and fills up to three IconTextBuilder lines. It also records the external
 * ids the entry refers to, so a click can open the right record. Some constructors read global
 * lookups from AppServices, and some read Android resources through the Context they are given.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import unnamed.AppServices;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;
import unnamed.TextFormatUtils;
import unnamed.ViewUtils2;

public class HinweisItem extends ObjectDB {
	public int Type = 0;
	public boolean hasKeyDescription = false;
	public IconTextBuilder Text1 = new IconTextBuilder();
	public IconTextBuilder Text2 = new IconTextBuilder();
	public IconTextBuilder Text3 = new IconTextBuilder();
	public IconTextBuilder Text4 = new IconTextBuilder();
	public int KlientId = 0;
	public int BerichtId = 0;
	public int EasyplanId = 0;
	public int VerordnungId = 0;
	public int BewilligungId = 0;

	/**
	 * The codes are negative, and each constructor except the no-argument one sets exactly one of
	 * them in Type.
	 */
	static public final int HINWEIS_TOUR = -1;
	static public final int HINWEIS_FAHRZEUG = -2;
	static public final int HINWEIS_KLIENT = -3;
	static public final int HINWEIS_KLIENT_BITHDAY = -4;
	static public final int HINWEIS_KLIENT_BERICHT = -5;
	static public final int HINWEIS_BEREICH_BERICHT = -6;
	static public final int HINWEIS_KLIENT_EVALUIERNG = -7;
	static public final int HINWEIS_KLIENT_VERORDNUNGEN = -8;
	static public final int HINWEIS_KLIENT_BEWILLIGUNGEN = -9;

	/* HINWEIS: Hinweiseintrag für Tagestour */
	public HinweisItem(String bemerkung, Tour t) {
		Type = HINWEIS_TOUR;
		Text1.appendBold(t.toString());
		Text3.append(bemerkung);
	}

	/* HINWEIS: Hinweiseintrag für Fahrzeug */
	public HinweisItem(Fahrzeug f) {
		Type = HINWEIS_FAHRZEUG;
		Text1.appendBold(f.Knz);
	}

	/* HINWEIS: Hinweis-Eintrag für Klient basierend auf: Aufenthaltsitem, Bemerkung, anstehender Geburtstag und Name */
	public HinweisItem(String aufenthName, String bemerkung, int geburtstag, Klient klient, Context context, MyDateTime remoteSystemTime) {
		Text1.appendBold(klient.Name);
		Text1.append(", ");
		Text1.append(klient.Vorname);
		Text3.append(bemerkung);
		KlientId = klient.externalId;
		Text2.append(aufenthName);

		// A non-empty key string from klient.getKeys adds an info icon after the stay name and
		// sets hasKeyDescription.
		if (!TextUtils.isEmpty(klient.getKeys(remoteSystemTime, true, true, true, true))) {
			Drawable d = ViewUtils2.getIconDrawable(R.id.icon_hnr_informieren, context);
			Text2.append("  ");
			Text2.appendDrawable(d);
			hasKeyDescription = true;
		}

		// A positive geburtstag switches the type to the birthday variant and adds the formatted
		// birthday text after the remark, with a blank line between them when a remark exists;
		// zero or a negative value gives the plain client type.
		if (geburtstag > 0) {
			Type = HINWEIS_KLIENT_BITHDAY;
			if (Text3.length() > 0)
				Text3.append("\n\n");
			Text3.append(context.getString(R.string.hinweis_item_geburtstag, geburtstag));
		}
		else {
			Type = HINWEIS_KLIENT;
		}
	}

	public HinweisItem(Pflegebericht pb, Tour t) {
		Type = HINWEIS_BEREICH_BERICHT;
		// The unread marker comes before the tour name, so it appears at the start of the first
		// line.
		Text1.appendUnreadDot(pb);
		Text1.appendBold(t.toString());
		Text2.append(TextFormatUtils.formatRelativeDay(pb.Datum));
		Text2.append("\n");
		Text2.append(TextFormatUtils.formatTimeOnly(pb.Datum, false));
		Text2.append(" (" + pb.HDZ + ")");
		Text3.append(pb.Eintrag);
		BerichtId = pb.externalId;
	}

	public HinweisItem(Pflegebericht pb, Klient k) {
		Type = HINWEIS_KLIENT_BERICHT;
		Text1.appendUnreadDot(pb);
		// Text1 already holds the unread dot when it is passed in, and the returned builder
		// replaces the field.
		Text1 = k.toNameVornameFormatted(Text1, false);
		Text2.append(TextFormatUtils.formatRelativeDay(pb.Datum));
		Text2.append("\n");
		Text2.append(TextFormatUtils.formatTimeOnly(pb.Datum, false));
		Text2.append(" (" + pb.HDZ + ")");
		Text3.append(pb.Eintrag);
		BerichtId = pb.externalId;
		KlientId = k.externalId;
	}

	public HinweisItem(List<Evaluierung> evaluierungen, Klient k) {
		// Collects one line per evaluation, made of a day-and-month date, three spaces and the
		// evaluation text, with lines joined by newlines.
		StringBuilder text = new StringBuilder();
		for (Evaluierung e : evaluierungen) {
			String evaluText = "";
			if (e.isEasyPlanDomainElement()) {
				// For a plan-element evaluation, the referenced element is looked up by
				// ReferenceId; if it is not found, only the type name is used.
				EasyplanDomainElement epde = (EasyplanDomainElement) AppServices.myListFilter.dao.findById(e.ReferenceId);
				EvaluierungTyp typ = e.EvalType;
				if (epde != null)
					evaluText = typ.toString() + ": " + epde.getString();
				else
					evaluText = typ.toString();
			}
			else {
				evaluText = e.EvalType.toString();
			}
			// Evaluations with an empty text add no line and no separator.
			if (!TextUtils.isEmpty(evaluText)) {
				if (text.length() > 0)
					text.append("\n");
				text.append(TextFormatUtils.formatDayMonth(e.NaechsteEvaluierung));
				text.append("   ");
				text.append(evaluText);
			}
		}

		Type = HINWEIS_KLIENT_EVALUIERNG;
		Text1 = k.toNameVornameFormatted(false);
		Text3.append(text.toString());
		KlientId = k.externalId;
	}

	public HinweisItem(Klient k, List<Verordnung> verordnungen, Context context) {
		Type = HINWEIS_KLIENT_VERORDNUNGEN;
		Text1 = k.toNameVornameFormatted(false);
		KlientId = k.externalId;
		// Each prescription adds its number and doctor to Text2, and its expiry warning with a red
		// alarm icon to Text3. VerordnungId keeps the id of the last prescription in the list, and
		// an empty list leaves it at 0.
		for (Verordnung v : verordnungen) {
			Text2.append(v.getNummerString());

			if (!TextUtils.isEmpty(v.ArztName)) {
				Text2.append(" - ");
				Text2.append(v.ArztName);
			}
			Text2.alignEnd();

			Text3.appendLineBreak();

			Text3.appendIcon(R.id.icon_alarm_red);

			Text3.appendColored(Color.RED, context.getString(R.string.hinweis_item_verordnung_auslaufend, v.getAuslaufendVODatum().toFormat(TextFormatUtils.getDateFormat())));
			Text3.alignEnd();

			VerordnungId = v.externalId;
		}

	}

	public HinweisItem(Bewilligung b, Klient k, Context context) {
		Type = HINWEIS_KLIENT_BEWILLIGUNGEN;

		KlientId = k.externalId;
		BewilligungId = b.externalId;

		Text1 = k.toNameVornameFormatted(false);

		// A null cost-bearer id shows the own-share label; if no cost bearer is found for the id
		// and client, the label is left empty.
		if (b.KostentraegerId == null) {
			Text2.append(context.getString(R.string.hinweis_item_eigenanteil));
		}
		else {
			Kostentraeger kt = AppServices.kostentraegerListFilter.findByKostentraegerAndKlient(b.KostentraegerId, b.KlientId);
			Text2.append(kt == null ? "" : kt.Bezeichnung);
		}

		if (!TextUtils.isEmpty(b.Aktenzeichen)) {
			Text2.append(" " + context.getString(R.string.hinweis_item_aktenzeichen, b.Aktenzeichen));
		}
		Text2.alignEnd();

		Text3.appendLineBreak();
		Text3.appendIcon(R.id.icon_alarm_red);
		Text3.appendColored(Color.RED, context.getString(R.string.hinweis_item_bewilligung, b.BisDatum.toFormat(TextFormatUtils.getDateFormat())));
		Text3.alignEnd();
	}

	/**
	 * Leaves Type at 0 and every text line empty.
	 */
	public HinweisItem() {}
}
