/*
 * Renders a client's SchmerzProtokoll objects as list rows for the KlientSchmerzProtokolle screen.
 * getView inflates or reuses a row and caches its text views in a ListItemHolder kept in the view
 * tag. It then fills the row with the creation time, regions, remark, profile, the rest, movement
 * and expert ratings, and the scale type. Finally it applies the selection style from the screen's
 * activated position. accepts asks the shared pain protocol module, object by object, whether a
 * row can be selected.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.KlientSchmerzProtokolle;
import de.peltevia.vivendimobil5.R;

public final class PainProtocolListAdapter extends DaoListAdapter {
    /**
     * Supplies system services, strings, tablet and landscape checks and the activated position;
     * the constructor's context argument goes only to the superclass.
     */
    public final KlientSchmerzProtokolle screen;

    public PainProtocolListAdapter(KlientSchmerzProtokolle klientSchmerzProtokolle, KlientSchmerzProtokolle context, int mode) {
        super(context, mode);
        screen = klientSchmerzProtokolle;
    }

    @Override
    public final boolean accepts(ObjectDB obj, int position) {
        // Only protocols the pain protocol module reports as new can be selected. The cast assumes
        // every object here is a SchmerzProtokoll.
        return AppContext.painProtocolModule.isNewObject((SchmerzProtokoll) obj);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ListItemHolder holder;

        // Rows are inflated only when there is no view to recycle; a recycled view already carries
        // its holder in the tag, so the findViewById lookups run once per view.
        if (convertView == null) {
            holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout parameters of the XML root are not applied
            // here.
            convertView = inflater.inflate(R.layout.klient_schmerz_protokoll_list_item, null);

            holder.rootView = convertView.findViewById(R.id.listitem);
            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
            holder.detailText = (TextView) convertView.findViewById(R.id.text3);
            holder.valueText = (TextView) convertView.findViewById(R.id.text4);
            holder.labelText = (TextView) convertView.findViewById(R.id.text5);
            holder.statusText = (TextView) convertView.findViewById(R.id.text6);
            holder.hintText = (TextView) convertView.findViewById(R.id.text7);
            holder.footerText = (TextView) convertView.findViewById(R.id.text8);
            holder.amountText = (TextView) convertView.findViewById(R.id.text9);

            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }

        final SchmerzProtokoll ar = (SchmerzProtokoll) getItem(position);
        // A null item leaves the recycled row's old texts in place; only the selection style below
        // is still applied.
        if (ar != null) {
            IconTextBuilder line1 = new IconTextBuilder();
            // Title line: whatever appendUnreadDot adds for this protocol, then the creation time
            // in bold.
            line1.appendUnreadDot(ar);
            line1.appendBold(TextFormatUtils.formatDateTime(ar.ErstelltAm, true, true, false, false));

            SpannableStringBuilder line2 = new IconTextBuilder();
            // One region description per line, looked up by its definition id; with two regions,
            // line2 holds two lines with a single newline between them.
            for (SchmerzLokalisation lokalisation : ar.Region) {
                if (line2.length() > 0)
                    line2.append("\n");
                line2.append(DaoHolderMain.schmerzProfilLokalisationDao.describeById(lokalisation.LokalisationDefId));
            }

            // A remark goes to the footer only in the wide row of a tablet in landscape.
            // Otherwise it is appended to line2.
            if (ar.Bemerkung2 == null || TextUtils.isEmpty(ar.Bemerkung2.Bemerkung)) {
                holder.footerText.setVisibility(View.GONE);
            } else {
                if (screen.isTablet() && screen.isLandscape()) {
                    holder.footerText.setVisibility(View.VISIBLE);
                    holder.footerText.setText(ar.Bemerkung2.Bemerkung);
                } else {
                    if (line2.length() > 0)
                        line2.append("\n");
                    line2.append(ar.Bemerkung2.Bemerkung);
                }
            }

            holder.titleText.setText(SpannableString.valueOf(line1));
            // The subtitle is hidden when neither regions nor a remark added text.
            holder.subtitleText.setVisibility(line2.length() > 0 ? View.VISIBLE : View.GONE);
            holder.subtitleText.setText(SpannableString.valueOf(line2));

            // Without a profile, the detail text falls back to the intensity label string.
            if (ar.Profil != null)
                holder.detailText.setText(ar.Profil.Bezeichnung);
            else
                holder.detailText.setText(screen.getString(R.string.klient_schmerz_protokoll_intensit));

            // All three rating containers are hidden first because a recycled row may still show
            // them from a previous item; each rating present below shows its container again.
            holder.rootView.findViewById(R.id.bewertung_ruhe_container).setVisibility(View.GONE);
            holder.rootView.findViewById(R.id.bewertung_bewegung_container).setVisibility(View.GONE);
            holder.rootView.findViewById(R.id.bewertung_expert_container).setVisibility(View.GONE);

            // type ends up as the scale of the last rating present, in the order rest, movement,
            // expert, and an assessment id overrides all of them; e.g. with rest and expert both
            // set it is the expert scale. With none present it stays 0 when passed to
            // SkalaTyp.getById.
            int type = 0;

            if (ar.BewertungRuhe != null) {
                type = ar.BewertungRuhe.SkalaTypId;
                // Each rating kind passes its own fixed number to buildPainRatingText.
                holder.labelText.setText(TextFormatUtils.buildPainRatingText(ar, ar.BewertungRuhe, 141));

                holder.rootView.findViewById(R.id.bewertung_ruhe_container).setVisibility(View.VISIBLE);
            } else {
                holder.labelText.setText("-");
            }
            if (ar.BewertungBewegung != null) {
                type = ar.BewertungBewegung.SkalaTypId;
                holder.statusText.setText(TextFormatUtils.buildPainRatingText(ar, ar.BewertungBewegung, 142));
                holder.rootView.findViewById(R.id.bewertung_bewegung_container).setVisibility(View.VISIBLE);
            } else {
                holder.statusText.setText("-");
            }
            if (ar.Bewertung != null) {
                type = ar.Bewertung.SkalaTypId;
                holder.hintText.setText(TextFormatUtils.buildPainRatingText(ar, ar.Bewertung, 143));
                holder.rootView.findViewById(R.id.bewertung_expert_container).setVisibility(View.VISIBLE);
            } else {
                holder.hintText.setText("-");
            }

            // An assessment result replaces the expert rating text in the same field and
            // container, even when an expert rating was set.
            if (ar.AssessmentId != null) {
                type = SkalaTyp.Assessment.Id;
                holder.hintText.setText(TextFormatUtils.buildSurveyResultText(screen, ar, true));
                holder.rootView.findViewById(R.id.bewertung_expert_container).setVisibility(View.VISIBLE);
            }

            // A non-empty Hdz is shown in parentheses, e.g. "(3)"; otherwise the field is cleared
            // so a recycled row shows nothing.
            if (!TextUtils.isEmpty(ar.Hdz))
                holder.amountText.setText("(" + ar.Hdz + ")");
            else
                holder.amountText.setText("");

            holder.valueText.setText(SkalaTyp.getById(type).toString());
        }

        int additionalListItemMode = KlientSchmerzProtokolle.defaultMode;
        // The highlight compares this row's position with the screen's activated position, for
        // every row including null items.
        applySelectionStyle(position, screen.activatedPosition, 0, convertView);
        return convertView;
    }
}
