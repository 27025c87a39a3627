/*
 * Builds the subject line and body text for sharing a patient's wound record. buildShareText
 * assembles a header from the patient and the wound. It then loads the newest measurement set for
 * that wound and adds the date, the size, an ordered list of condition details and the remark,
 * using "#" and "##" headings and "*" bullets. Lookups go through AppServices handlers, and the
 * parts are joined in reading order, header first.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class WoundShareTexts {
    public static String buildShareTitle(final Context context, final Klient patient) {
        final StringBuilder stringBuilder = new StringBuilder();
        // The resource text is followed directly by the first name, so any separating space must
        // come from the resource itself.
        stringBuilder.append(context.getString(R.string.wunddaten_share));
        stringBuilder.append(patient.Vorname);
        stringBuilder.append(" ");
        stringBuilder.append(patient.Name);
        return stringBuilder.toString();
    }

    public static String buildShareText(final Context context, final Klient patient, final Wunde wound) {
        StringBuilder headerBuilder = new StringBuilder();
        headerBuilder.append(context.getString(R.string.wunddaten_share_bitte)).append("\n");
        headerBuilder.append("\n").append("\n");
        headerBuilder.append("# " + context.getString(R.string.wunddaten_share_wunde_von));
        headerBuilder.append(" ").append(patient.Vorname);
        headerBuilder.append(" ").append(patient.Name);
        headerBuilder.append(", ").append(patient.getBirthdayString()).append("\n");
        // Positions and wound type are turned into text by lookups, giving a line of the form
        // "type - positions" under the location heading.
        String positions = AppServices.dateRangeSecond.formatNames(wound.Koerperstellen, false);
        String woundTypeAndLocation = AppServices.entryFilter.describeRecord(wound.Wundart) + " - " + positions + "\n";
        headerBuilder.append("## " + context.getString(R.string.wunddaten_share_wunde_stelle)).append(" ");
        headerBuilder.append(woundTypeAndLocation).append("\n").append("\n").append("\n");
        StringBuilder bodyBuilder = new StringBuilder();
        // Only the newest measurement entry for this wound is used, and all fields below come from
        // it.
        Wunddaten wunddaten = AppServices.jkEleventh.findLatestWunddaten(wound.externalId);
        bodyBuilder.append(String.format(context.getString(R.string.wunddaten_share_erfasst_am), ReportTextHelper.emphasize(wunddaten.Datum.toFormat(TextFormatUtils.getDateTimeFormat())), ReportTextHelper.emphasize(wunddaten.Hdz))).append("\n");
        // Example: length 4 and width 3 give "4", the cm string, "x", "3", then the cm string
        // again.
        String size = new StringBuilder().append(wunddaten.Laenge).append(context.getString(R.string.cm)).append("x")
                .append(wunddaten.Breite).append(context.getString(R.string.cm)).toString();
        // The third argument wraps the length-by-width size in underscores directly instead of
        // going through emphasize.
        bodyBuilder.append(String.format(context.getString(R.string.wunddaten_share_masse), ReportTextHelper.emphasize(wunddaten.Flaeche + context.getString(R.string.cmq)), ReportTextHelper.emphasize(wunddaten.Tiefe + context.getString(R.string.mm)), "_" + size + "_")).append("\n").append("\n");
        bodyBuilder.append(ReportTextHelper.emphasize(context.getString(R.string.wunddaten_share_wundzustand)));
        final StringBuilder itemsList = new StringBuilder();

        final ArrayList<ParcelableDbObject> details = new ArrayList();
        final ArrayList<WunddatenDetail> wundDetails = AppServices.wunddatenDetailHandler.getWunddatenRefList(wunddaten.externalId);

        // Stores the freshly loaded detail list on the fetched record, so that object changes as a
        // side effect of building the text.
        wunddaten.Beschreibung = wundDetails;

        // Create a ParcelableDbObject for each detail of the wound data
        for (final WunddatenDetail entry : wundDetails) {
            final ParcelableDbObject obj = new ParcelableDbObject(entry.iValue, entry.GruppeId);
            details.add(obj);
        }

        // Order the details by the order of the categories
        final ArrayList<ParcelableDbObject> detailsSortedByOrder = new ArrayList();
        // Each category, in findAll order, pulls in every detail linked to it. With categories A,
        // B and details B1, A1, X1 the result is A1, B1. X1, linked to no category, is left out,
        // and a detail would appear twice if its category appeared twice.
        final Iterator iterator = AppServices.categoryFilter.dao.findAll().iterator();
        while (iterator.hasNext()) {
            final ObjectDB cat = (GlobalInit) iterator.next();
            for (final ParcelableDbObject detail : details) {
                if (detail.linkedId.equals(cat.externalId)) {
                    detailsSortedByOrder.add(detail);
                }
            }
        }

        for (ParcelableDbObject entry : detailsSortedByOrder) {
            // Category and element names are resolved per detail here, overwriting the name and
            // description fields. Each detail becomes a "* name: description" bullet on its own
            // line.
            entry.name = AppServices.categoryFilter.describeRecord(entry.linkedId);
            entry.description = AppServices.globalInitWunddatenelementQueries.findInitName(entry.linkedId, entry.externalId);
            itemsList.append("\n* " + entry.name + ": " + entry.description);
        }
        bodyBuilder.append(itemsList.toString());

        final StringBuilder stringBuilder = new StringBuilder();

        // The remark comes after an emphasised label on its own line and is appended unformatted.
        stringBuilder.append("\n" + ReportTextHelper.emphasize(context.getString(R.string.wunddaten_share_bemerkung)) + "\n" + wunddaten.Bemerkung);
        bodyBuilder.append(stringBuilder.toString());

        String shareText = headerBuilder.toString() + bodyBuilder.toString();
        return shareText;
    }
}
