/*
 * Renders one row per client of the session being edited, inflating and wiring a row the first
 * time and afterwards refilling recycled rows through the holder kept in the view tag. Each row
 * looks the client up by the item's externalId. Group sessions show a clickable per-client status
 * line, and single sessions show the client's address instead. When the sessions module flag is
 * on, the row also shows the client's assigned Beratung or an add button. If a client has none yet
 * and exactly one visible entry exists, that entry is assigned automatically. Per-client status
 * and Beratung assignments live in maps on the SitzungEditController singleton, which this adapter
 * both reads and writes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditKlienten;
import de.peltevia.vivendimobil5.R;

import java.util.List;

/**
 * Holds the editing fragment so rows can reach its activity, resources, read-only flag and
 * stopwatch state.
 */
public final class SessionClientListAdapter extends DaoListAdapter {

    public final SitzungEditKlienten sessionEdit;

    /**
     * Stores the given LinearLayout in the inherited container field next to the fragment
     * reference.
     */
    public SessionClientListAdapter(SitzungEditKlienten parent, BaseActivity activity, int resourceId, LinearLayout linearLayout) {
        super(activity, resourceId);
        this.sessionEdit = parent;
        this.container = linearLayout;
    }

    /**
     * Every item passes, so the adapter never filters rows out.
     */
    @Override
    public final boolean accepts(ObjectDB value, int position) {
        return true;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {
        final SitzungEditKlienten sessionFragment = this.sessionEdit;

        // Inflation, holder creation and the click and long-click listeners happen only for new
        // rows; a recycled row keeps its holder and listeners from the tag.
        if (view == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater layoutInflater = (LayoutInflater) ((BaseActivity) sessionFragment.getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.sitzung_klient_liste_item, viewGroup, false);
            holder.primaryLabel = view.findViewById(R.id.sitzung_edit_klient);
            holder.secondaryLabel = view.findViewById(R.id.sitzung_edit_fall);
            holder.headerLayout = view.findViewById(R.id.sitzung_edit_klient_status);
            holder.titleText = view.findViewById(R.id.sitzung_edit_klient_status_text);
            holder.iconView = view.findViewById(R.id.sitzung_edit_klient_status_icon);
            holder.negativeButton = view.findViewById(R.id.sitzung_edit_fall_add);
            view.setTag(holder);
            view.setClickable(true);
            view.setOnClickListener(new ViewClickDispatcher(this, 28));
            view.setOnLongClickListener(new LongClickDispatcher2(this, 2));
        }

        ListItemHolder holder = (ListItemHolder) view.getTag();
        // Each item must be a StringValue. A client id with no matching Klient yields null, which
        // sends the row to the blanking branch at the end.
        Klient klient = AppServices.contactFilter.findByExtId(((StringValue) this.getItem(index)).externalId);
        SessionAccessFilter sessionAccess;

        if (klient != null) {
            holder.primaryLabel.setTitle(klient.toNameVorname());
            if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()) {
                holder.primaryLabel.setMaxLines(0);
                // A client without its own entry in statusByKlient shows the session's overall
                // Status instead.
                Integer integer = SitzungEditController.getInstance().statusByKlient.get(klient.externalId);
                if (integer == null) {
                    integer = Integer.valueOf(SitzungEditController.getInstance().sitzung.Status);
                }
                IconTextBuilder statusText = new IconTextBuilder();
                statusText.appendBold(sessionFragment.getString(R.string.status));
                statusText.append(" ");
                statusText.appendColored(ContextCompat.getColor(Global.appContext, R.color.colorPrimary), SitzungStatus.toString(integer.intValue()));
                holder.titleText.setText(statusText);
                holder.headerLayout.setOnClickListener(new SitzungKlientClickListener(sessionFragment, klient, 1));
                // The detail chevron is hidden while the stopwatch runs. The header listener is
                // still set in both cases.
                if (!sessionFragment.isStopWatchActive()) {
                    holder.iconView.setImageDrawable(ViewUtils2.getTintedIcon(R.id.icon_chevron_detail_2, R.color.material_end_icon, this.getContext()));
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                // Single sessions hide the status header and use the primary label for street, a
                // line break, then postal code and city.
                holder.headerLayout.setVisibility(View.GONE);
                String adresse = PathAndStringHelpers.newBuilderStrings(klient.toStrasse(true), "\n").append(klient.toPlzOrt()).toString();
                holder.primaryLabel.setText(adresse);
            }
            sessionAccess = AppContext.sessionsModule;
            if (sessionAccess.resolveProgramFlag()) {
                SitzungKlientClickListener fallClickListener = new SitzungKlientClickListener(sessionFragment, klient, 0);

                holder.negativeButton.setOnClickListener(fallClickListener);
                // The add button and the Beratung label share one listener and are both disabled
                // when the fragment is read-only.
                holder.negativeButton.setEnabled(!sessionFragment.readOnly);

                holder.secondaryLabel.setOnClickListener(fallClickListener);
                holder.secondaryLabel.setEnabled(!sessionFragment.readOnly);

                holder.secondaryLabel.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, sessionFragment.getResources().getDimension(R.dimen.textSizeSmall));

                int klientId = klient.externalId;

                if (sessionAccess.resolveProgramFlag()) {
                    List list = new MyArrayList<Beratung>();
                    // Without a current Mitarbeiter the list stays empty, so no automatic
                    // assignment can happen.
                    ObjectDB onMitarbeiter = AppServices.hashFilter.getCurrentMitarbeiter();
                    if (onMitarbeiter != null) {
                        list = AppServices.beratungRepository.findVisibleEntries(klientId, MyDateTime.getCurrentDateTime(), onMitarbeiter.externalId);
                    }

                    // Eine einzige passende Beratung wird automatisch zugeordnet
                    if (SitzungEditController.getInstance().beratungen.get(klient.externalId) == null && list.size() == 1) {
                        // The assignment is written only when the client has none, so an existing
                        // choice is never replaced. Because it goes into the shared controller
                        // map, later getView calls and the fragment see it too.
                        Beratung berater = (Beratung) list.get(0);
                        SitzungEditController.getInstance().beratungen.put(klient.externalId, berater);
                    }
                }

                // Read after the possible automatic assignment, so a just-assigned entry is shown
                // in this same pass.
                Beratung berater = SitzungEditController.getInstance().beratungen.get(klient.externalId);
                if (berater != null) {
                    String bereich;
                    BereichZuord bereichzuord = AppServices.verlaufFilter.findZuordung(klient.externalId, berater.BereichId);
                    // With no Zuordnung the area is empty, and the label text then starts with the
                    // line break: area "" and time "T" give "\nT".
                    if (bereichzuord == null) {
                        bereich = "";
                    } else {
                        bereich = bereichzuord.Bereich;
                    }

                    String fallart = DaoHolderMain.consilBausteinSitzungFallartDao.describeById(berater.Fallart);
                    String time = TextFormatUtils.formatPeriodWithTime(new Zeitraum(berater.AbDatum, berater.BisDatum), true, false);
                    String beratzeitraum = PathUtils2.concatThree(bereich, "\n", time);

                    // When the Fallart id has no description, the raw id is shown instead. For
                    // example, Fallart 7 with no description gives the title "7"; a null id leaves
                    // the empty description.
                    if (TextUtils.isEmpty(fallart)) {
                        Integer fallart2 = berater.Fallart;
                        if (fallart2 != null) {
                            fallart = fallart2.toString();
                        }
                    }

                    // Klient hat eine Beratung
                    holder.secondaryLabel.setTitle(fallart);
                    holder.secondaryLabel.setText(beratzeitraum);
                    holder.secondaryLabel.getImage().setVisibility(View.GONE);
                    holder.secondaryLabel.setVisibility(View.VISIBLE);
                    // With a Beratung shown, the add button is hidden, so a row shows either the
                    // assignment or the button, never both.
                    holder.negativeButton.setVisibility(View.GONE);
                } else {
                    // Klient hat noch keine Beratung
                    holder.secondaryLabel.setVisibility(View.GONE);
                    holder.negativeButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Unknown clients get every field cleared and hidden, otherwise a recycled row would
            // still show the previous client's data and listener.
            holder.primaryLabel.setTitle("");
            holder.primaryLabel.setText("");
            holder.titleText.setText("");
            holder.headerLayout.setOnClickListener(null);
            holder.iconView.setVisibility(View.GONE);
            holder.secondaryLabel.setVisibility(View.GONE);
            holder.negativeButton.setVisibility(View.GONE);
        }

        this.applySelectionStyle(index, -1, 0, view);
        return view;
    }
}
