/*
 * When the menu item is clicked, the listener builds the report text section by section and joins
 * the sections in fixed order. The order is: client, active ward assignments, date, shift, author,
 * categories and entry text. Client, ward, shift and user data come from AppServices lookups, and
 * labels come from the activity's string resources.
 */
package unnamed;

import android.view.MenuItem;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil5.R;

import java.util.List;

/**
 * Menu listener that builds a plain-text summary of one care report and passes it to
 * ReportTextHelper.share under shareTitle.
 */
public final class PflegeberichtShareListener implements MenuItem.OnMenuItemClickListener {
    public final Pflegebericht pflegebericht;
    public final String shareTitle;
    public final BerichtEdit berichtEdit;

    public PflegeberichtShareListener(BerichtEdit berichtEdit, Pflegebericht pflegebericht, String shareTitle) {
        super();
        this.berichtEdit = berichtEdit;
        this.pflegebericht = pflegebericht;
        this.shareTitle = shareTitle;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int defaultIndex = BerichtEdit.DEFAULT_INDEX;
        String dataStr;
        String str = "\n";
        String textKlient;
        String textBereich;
        String textDatum;
        Person klient;
        String textTherapie;
        String textVerfasser;
        String textKategorien;
        String textEintrag;
        // Each label is a localized prefix followed by a space. Every prefix except the client's
        // starts with a newline, so each section begins on its own line.
        String textAllgemein = PathAndStringHelpers.concatValue(this.berichtEdit.getString(R.string.klient_bericht_info_prefix_klient), " ");
        textBereich = PathAndStringHelpers.concatValue(this.berichtEdit.getString(R.string.klient_bericht_info_prefix_bereich), " ");
        // textDatum collects the ward section. textKategorien holds the date label, textTherapie
        // the tour/shift label, and textEintrag the category label.
        textDatum = "\n".concat(textBereich);
        textKategorien = str.concat(PathAndStringHelpers.concatValue(this.berichtEdit.getString(R.string.klient_bericht_info_prefix_datum), " "));
        textTherapie = str.concat(PathAndStringHelpers.concatValue(this.berichtEdit.getString(R.string.klient_bericht_info_prefix_tour), " "));
        textVerfasser = str.concat(PathAndStringHelpers.concatValue(this.berichtEdit.getString(R.string.klient_bericht_info_prefix_verfasser), " "));
        textEintrag = str.concat(PathAndStringHelpers.concatValue(this.berichtEdit.getString(R.string.klient_bericht_info_prefix_kategorie), " "));

        // When no client matches the report's KlientId, the first section becomes the
        // uebergabebuch_eintrag string instead of "name, birthday".
        klient = AppServices.contactFilter.findByExtId(this.pflegebericht.KlientId);
        if (klient != null) {
            StringBuilder builder = PathAndStringHelpers.newBuilder(textAllgemein);
            builder.append(klient.toVornameName());
            builder.append(", ");
            String geburtsDatum = klient.getBirthdayString();
            builder.append(geburtsDatum);
            textKlient = builder.toString();
        } else {
            textKlient = this.berichtEdit.getString(R.string.uebergabebuch_eintrag);
        }

        // Without a client id, the whole ward section is dropped, including its label.
        if (this.pflegebericht.KlientId == null)
            textDatum = "";
        else {
            boolean show = false;
            List<BereichZuord> zuordnungen = AppServices.verlaufFilter.findZuordungenByKlient(this.pflegebericht.KlientId);
            for (int i = 0; i < zuordnungen.size(); i++) {
                BereichZuord bereich = zuordnungen.get(i);
                // An assignment is listed when BisDatum is null or before now and AbDatum is null
                // or after now, so an assignment with both dates null is always listed.
                if (((bereich.BisDatum == null) || bereich.BisDatum.before(MyDateTime.getCurrentDateTime())) && ((bereich.AbDatum == null) || bereich.AbDatum.after(MyDateTime.getCurrentDateTime()))) {
                    // show becomes true after the first listed assignment, so later assignments
                    // start on a new line. Two matches give, for example, "label A; Zimmer 12"
                    // followed by a line "B; ".
                    if (i > 0 && show)
                        textDatum = textDatum.concat(str);
                    String strSt = PathAndStringHelpers.newBuilder(textDatum).append(bereich.toBereichString()).append("; ").toString();
                    textDatum = strSt;
                    if (bereich.ZimmerNummer != null) {
                        String zimmerPrefix = this.berichtEdit.getString(R.string.klient_bericht_info_prefix_zimmer);

                        StringBuilder builder = PathAndStringHelpers.newBuilder(textDatum);
                        builder.append(zimmerPrefix);
                        builder.append(" ");
                        builder.append(bereich.ZimmerNummer);
                        strSt = builder.toString();
                        textDatum = strSt;
                    }
                    show = true;
                }
            }
        }
        // The formatted date is reused in the author line.
        dataStr = this.pflegebericht.Datum.toFormat(TextFormatUtils.getDateTimeFormat());
        String dateStr = PathAndStringHelpers.concatValue(textKategorien, dataStr);
        String schichtName = AppServices.schichtFilter.describeRecord(this.pflegebericht.Typ);
        // If the shift description is empty, the tour label stands alone.
        if (!schichtName.isEmpty()) {
            textTherapie = textTherapie.concat(schichtName);
        }

        Benutzer benutzer;
        // A report without a Handzeichen is credited to the current user and that user's
        // Handzeichen. Otherwise, the user is looked up by the report's Handzeichen.
        if (this.pflegebericht.getHDZ().isEmpty()) {
            benutzer = AppServices.hashFilter.getCurrentBenutzer();
        } else {
            benutzer = AppServices.choiceThird.findByHandzeichen(this.pflegebericht.getHDZ());
        }
        String hdz;
        if (this.pflegebericht.getHDZ().isEmpty())
            hdz = benutzer.Handzeichen;
        else
            hdz = this.pflegebericht.getHDZ();
        StringBuilder builder2 = new StringBuilder(benutzer.toVornameName());
        builder2.append(" ");
        String verfasserStr = builder2.toString();

        String arbeiter;
        // The author line reads "label date, " followed by a new line with "Vorname Name (hdz".
        // appendTwoStrings receives hdz and ")". The whole line is omitted when hdz is empty.
        if (!hdz.isEmpty()) {
            arbeiter = PathAndStringHelpers.appendTwoStrings(
                    new StringBuilder(textVerfasser).append(dataStr).append(", \n").append(verfasserStr).append("("), hdz, ")");
        } else
            arbeiter = "";

        StringBuilder builder3 = PathAndStringHelpers.newBuilder(textEintrag);
        builder3.append(this.pflegebericht.getKategorienString());
        builder3.append("\n");

        String text;
        // An empty entry leaves only a trailing newline.
        if (!this.pflegebericht.Eintrag.isEmpty()) {
            text = "\n" + this.pflegebericht.Eintrag;
        } else
            text = str;

        ReportTextHelper.share(this.berichtEdit, new StringBuilder(textKlient).append(textDatum).append(dateStr).append(textTherapie).append(arbeiter).append(builder3.toString()).append(text).toString(), this.shareTitle);

        return false;
    }
}
