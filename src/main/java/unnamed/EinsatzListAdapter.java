/*
 * Binds Einsatz records to rows of a list view, using one of several row layouts per record.
 * getItemViewType classifies each Einsatz into an ordinal. getView maps that ordinal back to a
 * layout code through IdArgFiller and, when no recycled view is passed, inflates the matching
 * layout with a ListItemHolder in its tag. It then fills the holder's views per layout code, and
 * finally applies the permission check, the status icon and the selection colour. currentEinsatz,
 * einsatzFormatter, viewType and viewHolder are instance fields rewritten by each getView call, so
 * they describe only the row bound last.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class EinsatzListAdapter extends DaoListAdapter {
    /**
     * KuerzelMax caps how many item abbreviations the layout code 1 row lists before a remainder
     * text replaces the rest; KuerzelDivider separates the listed ones.
     */
    private static final class Titles {
        static final String KuerzelDivider = ", ";
        private static final int KuerzelMax = 5;
    }

    /**
     * Read only in the layout code 1 branch: when set, the abbreviations of a non-Sonderaufgabe
     * Einsatz's items go into statusText.
     */
    public boolean showItemNames;
    public boolean extraOption;
    /**
     * When true, the permission check near the end of getView is skipped, and the row stays as the
     * type branch left it.
     */
    public boolean hideAuthDetails;
    /**
     * Read only in the layout code 4 and 6 branch, and it writes the footer only if the layout has
     * one.
     */
    public boolean showDauer;
    /**
     * Set by EinsatzListe when it builds the adapter: the row layout mode and the client, employee
     * and area a list may be narrowed to (null for none).
     */
    public int layoutMode;
    public Integer klientFilter;
    public Integer mitarbeiterFilter;
    public Integer bereichFilter;

    /**
     * viewType, currentEinsatz, einsatzFormatter and viewHolder are overwritten at the start of
     * every getView call; read them only within that call.
     */
    public int viewType;
    public Einsatz currentEinsatz;
    public EinsatzFormatter einsatzFormatter;

    public ListItemHolder viewHolder;

    @Override
    public int getViewTypeCount() {
        // Reports as many types as IdArgFiller.copyOfSequence(6) has entries; the values
        // getItemViewType returns must lie between 0 and that count minus one.
        return IdArgFiller.copyOfSequence(6).length;
    }

    /**
     * Returns an ordinal that getView maps back to a layout code through IdArgFiller.toOrdinal. The
     * list only hands back a recycled view for the same type, which is what lets getView skip
     * inflation when aView is set.
     */
    @Override
    public int getItemViewType(int position) {
        Einsatz einsatz = (Einsatz) getItem(position);

        // While the emergency-call module flag is set, every row gets 2, whatever kind of Einsatz
        // it holds.
        if (AppContext.emergencyCallModule.isFlagSet())
            return 2;

        // The checks run in this order and the first match wins, so an Einsatz for which several
        // predicates are true takes the earliest; if none matches it falls back to 0, the same as
        // an ambulant one.
        if (einsatz.isAmbulantEinsatz())
            return 0;
        if (einsatz.isStationaerEinsatz())
            return 3;
        if (einsatz.isSonderaufgabe())
            return 1;
        if (einsatz.isBereichsmassnahme())
            return 5;

        return 0; // Fallback auf Grundview
    }

    /**
     * resLayoutId goes to DaoListAdapter; getView itself inflates the per-type layouts.
     */
    public EinsatzListAdapter(Context context, int resLayoutId) {
        super(context, resLayoutId);
    }

    @Override
    public View getView(int position, View aView, ViewGroup parent) {
        View view = aView;
        Einsatz einsatz = (Einsatz) getItem(position);
        // A new EinsatzFormatter is built on every call, so no formatting state carries over from
        // one row to the next.
        currentEinsatz = einsatz;

        einsatzFormatter = new EinsatzFormatter(getContext(), currentEinsatz);
        // Icons in the formatted text need both the care-visits and the sessions module flags to
        // be set.
        einsatzFormatter.showIcons = AppContext.careVisitsModule.isFlagSet() && AppContext.sessionsModule.isFlagSet();

        // Listen-Typ (Ordinal) in den Ansichtstyp umsetzen
        int type = getItemViewType(position);
        // 1 is the layout code used if no entry of the sequence maps to the item's ordinal.
        int viewType = 1;
        // Linear search: the first t whose ordinal equals the item's type becomes the layout code.
        for (int t : IdArgFiller.copyOfSequence(6)) {
            if (IdArgFiller.toOrdinal(t) == type) {
                viewType = t;
                break;
            }
        }

        this.viewType = viewType;

        // Each case inflates only when no recycled view is passed; the list hands back only views
        // of the same item type, so a recycled view already carries this layout's holder in its
        // tag.
        switch (viewType) {
            // Ambulant
            case 1:
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.einsatz_liste_item_ambulant, null);
                    viewHolder = new ListItemHolder();
                    viewHolder.rootView = view.findViewById(R.id.listitem);
                    viewHolder.titleText = view.findViewById(R.id.text1);
                    viewHolder.subtitleText = view.findViewById(R.id.text2);
                    viewHolder.detailText = view.findViewById(R.id.text3);
                    viewHolder.valueText = view.findViewById(R.id.text4);
                    viewHolder.labelText = view.findViewById(R.id.text5);
                    viewHolder.statusText = view.findViewById(R.id.text6);
                    viewHolder.hintText = view.findViewById(R.id.text7);
                    viewHolder.footerText = view.findViewById(R.id.text8);
                    viewHolder.iconView = view.findViewById(android.R.id.icon2);
                    viewHolder.contentLayout = view.findViewById(R.id.container);

                    view.setTag(viewHolder);
                }
                break;

            // Hausnotruf
            case 3:
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.einsatz_liste_item_hausnotruf, null);
                    viewHolder = new ListItemHolder();
                    viewHolder.rootView = view.findViewById(R.id.listitem);
                    viewHolder.titleText = view.findViewById(R.id.text1);
                    viewHolder.subtitleText = view.findViewById(R.id.text2);
                    viewHolder.detailText = view.findViewById(R.id.text3);
                    viewHolder.valueText = view.findViewById(R.id.text4);
                    viewHolder.labelText = view.findViewById(R.id.text5);
                    viewHolder.statusText = view.findViewById(R.id.text6);
                    viewHolder.hintText = view.findViewById(R.id.text7);
                    viewHolder.footerText = view.findViewById(R.id.text8);
                    viewHolder.iconView = view.findViewById(android.R.id.icon2);
                    viewHolder.contentLayout = view.findViewById(R.id.container);

                    view.setTag(viewHolder);
                }
                break;

            // Sonderaufgabe
            case 2:
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.einsatz_liste_item_sonderaufgabe, null);
                    viewHolder = new ListItemHolder();
                    viewHolder.rootView = view.findViewById(R.id.listitem);
                    viewHolder.titleText = view.findViewById(R.id.text1);
                    viewHolder.subtitleText = view.findViewById(R.id.text2);
                    viewHolder.detailText = view.findViewById(R.id.text3);
                    viewHolder.valueText = view.findViewById(R.id.text4);
                    viewHolder.labelText = view.findViewById(R.id.text5);
                    viewHolder.statusText = view.findViewById(R.id.text6);
                    viewHolder.hintText = view.findViewById(R.id.text7);
                    viewHolder.footerText = view.findViewById(R.id.text8);
                    viewHolder.iconView = view.findViewById(android.R.id.icon2);
                    viewHolder.contentLayout = view.findViewById(R.id.container);

                    view.setTag(viewHolder);
                }
                break;

            // Stationär / Bereichsmaßnahme
            case 4:
            case 6:
                if (view == null) {
                    // Cases 4 and 6 share the holder setup and differ only in the layout inflated.
                    if (viewType == 4)
                        view = LayoutInflater.from(getContext()).inflate(R.layout.einsatz_liste_item_stationaer, null);
                    else if (viewType == 6)
                        view = LayoutInflater.from(getContext()).inflate(R.layout.einsatz_liste_item_bereichsmassnahme, null);
                    viewHolder = new ListItemHolder();
                    viewHolder.rootView = view.findViewById(R.id.listitem);
                    viewHolder.titleText = view.findViewById(R.id.text1);
                    viewHolder.subtitleText = view.findViewById(R.id.text2);
                    viewHolder.detailText = view.findViewById(R.id.text3);
                    viewHolder.valueText = view.findViewById(R.id.text4);
                    viewHolder.labelText = view.findViewById(R.id.text5);
                    viewHolder.statusText = view.findViewById(R.id.text6);
                    viewHolder.hintText = view.findViewById(R.id.text7);
                    viewHolder.footerText = view.findViewById(R.id.text8);
                    viewHolder.iconView = view.findViewById(android.R.id.icon2);
                    viewHolder.contentLayout = view.findViewById(R.id.container);

                    if (this.viewType == 4 || this.viewType == 6) {
                        // Only these two layouts get a menu button bound to R.id.detail, and this
                        // happens once at inflation; recycled views keep that binding.
                        bindMenuButton(view, viewHolder, R.id.detail);
                    }

                    view.setTag(viewHolder);
                }
                break;
        }

        // Reads the holder back from the tag, so a recycled view uses the holder of its own
        // widgets and not the one left in the field by the previous call.
        viewHolder = (ListItemHolder) view.getTag();

        // Without an Einsatz, the row is returned showing whatever its widgets held last.
        if (currentEinsatz == null)
            return view;

        if (viewHolder.overflowIcon != null) {
            // Tags the overflow icon with this row's Einsatz, so code reading the icon's tag gets
            // the record of this row.
            viewHolder.overflowIcon.setTag(currentEinsatz);
        }

        if (this.viewType == 1) {
            // These are hidden first because a recycled row may still show them for another
            // Einsatz; each is made visible again only when there is content for it.
            viewHolder.subtitleText.setVisibility(View.GONE);
            viewHolder.detailText.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.GONE);

            viewHolder.titleText.setText(einsatzFormatter.getTitle(true));

            // Abbreviations are collected only when showItemNames is set and the Einsatz is not a
            // Sonderaufgabe and has items; empty abbreviations are dropped and do not count toward
            // the limit.
            if (showItemNames && !currentEinsatz.isSonderaufgabe() && currentEinsatz.getItems().size() > 0) {

                ArrayList<String> strings = new ArrayList<>();

                for (EinsatzItem item : currentEinsatz.Items) {
                    String k = EinsatzFormatter.itemKuerzel(item, false).toString();
                    if (!k.isEmpty()) {
                        strings.add(k);
                    }
                }

                // Joining example: seven abbreviations A to G give A, B, C, D, E for i up to 4; at
                // i = 5 the remainder string receives 7 - 5 = 2 and the loop stops.
                String s = "";
                int len = strings.size();
                if (len > 0 && strings.get(0) != null)
                    s = strings.get(0);

                for (int i = 1; i < len; i++) {
                    if (i >= Titles.KuerzelMax) {
                        s += getContext().getString(R.string.einsatz_liste_kuerzel_rest, String.valueOf(len - i));
                        break;
                    }
                    s += Titles.KuerzelDivider + strings.get(i);
                }

                viewHolder.statusText.setText(s);
                viewHolder.statusText.setVisibility(View.VISIBLE);
            }

            // Schlüssel des Klienten
            MyDateTime itemDate = currentEinsatz.getItemDate();
            // Client keys for the Einsatz date become a key icon, a space and the keys in bold;
            // subtitleText is shown only if the built text is non-empty.
            IconTextBuilder keysBuilder = new IconTextBuilder(getContext());
            String keys = einsatzFormatter.getKlient().getKeys(itemDate, true, false, false, true);
            if (!TextUtils.isEmpty(keys)) {
                keysBuilder.appendIcon(R.id.icon_key_small);
                keysBuilder.append(" ");
                keysBuilder.appendBold(keys);
            }

            SpannableString keysText = SpannableString.valueOf(keysBuilder);
            if (keysText.length() > 0) {
                viewHolder.subtitleText.setText(keysText);
                viewHolder.subtitleText.setVisibility(View.VISIBLE);
            }

            // Any Einsatz that is not a Bedarf Einsatz, and any Sitzung Einsatz, shows its period
            // with time; a Bedarf Einsatz that is not a Sitzung keeps detailText hidden.
            if (!currentEinsatz.isBedarfEinsatz() || currentEinsatz.isSitzungEinsatz()) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.detailText.setText(TextFormatUtils.formatPeriodWithTime(currentEinsatz, false, true));
            }

            viewHolder.valueText.setVisibility(View.VISIBLE);
            // valueText and labelText are always shown in this branch: the ZeitraumNG description
            // from the owner filter and the duration string.
            viewHolder.valueText.setText(AppServices.ownerFilter.describeRecord(currentEinsatz.ZeitraumNG));
            viewHolder.labelText.setVisibility(View.VISIBLE);
            viewHolder.labelText.setText(currentEinsatz.getDauerString(true));
        } else if (this.viewType == 2) {
            // Layout code 2 sets the same texts as the branch above, but changes visibility only
            // for valueText and labelText.
            viewHolder.titleText.setText(einsatzFormatter.getTitle(true));
            viewHolder.detailText
                    .setText(TextFormatUtils.formatPeriodWithTime(currentEinsatz, false, true));
            viewHolder.valueText.setVisibility(View.VISIBLE);
            viewHolder.valueText.setText(AppServices.ownerFilter.describeRecord(currentEinsatz.ZeitraumNG));
            viewHolder.labelText.setVisibility(View.VISIBLE);
            viewHolder.labelText.setText(currentEinsatz.getDauerString(true));
        } else if (this.viewType == 3) {
            // Hidden first for the same recycling reason; the address and the time switch them
            // back on.
            viewHolder.statusText.setVisibility(View.GONE);
            viewHolder.valueText.setVisibility(View.GONE);

            viewHolder.titleText.setText(einsatzFormatter.getTitle(true));

            SpannableStringBuilder builder;

            // Adresse des Klienten
            builder = new IconTextBuilder();
            builder.append(einsatzFormatter.getKlient().toAdresse());
            SpannableString adresseText = SpannableString.valueOf(builder);
            if (adresseText.length() > 0) {
                viewHolder.statusText.setText(adresseText);
                viewHolder.statusText.setVisibility(View.VISIBLE);
            }

            // A non-Bedarf row shows start and end time, plus the Fahrzeit in brackets when it is
            // positive; for example, a Fahrzeit of 10 appends (10), and zero adds nothing.
            if (!currentEinsatz.isBedarfEinsatz()) {
                builder = new IconTextBuilder();
                viewHolder.valueText.setVisibility(View.VISIBLE);
                builder = new IconTextBuilder();
                builder.append(TextFormatUtils.formatTimeOnly(currentEinsatz.AbDatum, false));
                builder.append(" - ");
                builder.append(TextFormatUtils.formatTimeOnly(currentEinsatz.BisDatum, false));

                // Fahrzeit
                int fahrzeit;
                if ((fahrzeit = currentEinsatz.Fahrzeit) > 0) {
                    builder.append(" (" + fahrzeit + ")");
                }

                viewHolder.valueText.setText(SpannableString.valueOf(builder));
            }

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Layout leeren
            viewHolder.contentLayout.removeAllViews();

            // The container was emptied just above because a recycled row still holds the item
            // rows of its previous Einsatz; one full-width item row is added per item.
            if (!currentEinsatz.isSonderaufgabe() && currentEinsatz.getItems().size() > 0) {
                for (EinsatzItem item : currentEinsatz.Items) {
                    View itemView = inflater.inflate(R.layout.einsatz_liste_item_hausnotruf_item, null);

                    ((TextView) itemView.findViewById(R.id.text1)).setText(einsatzFormatter.getItemName(item, false));

                    TextView detailTextView = itemView.findViewById(R.id.text2);
                    SpannableString description = einsatzFormatter.getDescription(currentEinsatz, item);

                    // The description line is made visible only when it is non-empty; otherwise
                    // the freshly inflated row keeps its layout default.
                    if (description.length() > 0) {
                        detailTextView.setVisibility(View.VISIBLE);
                        detailTextView.setText(description);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    viewHolder.contentLayout.addView(itemView, params);
                }
            }

            // The container collapses when no item rows were added, for example for a
            // Sonderaufgabe or an Einsatz without items.
            if (viewHolder.contentLayout.getChildCount() > 0)
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
            else
                viewHolder.contentLayout.setVisibility(View.GONE);

        } else if (this.viewType == 4 || this.viewType == 6) {
            IconTextBuilder builder = new IconTextBuilder();

            SpannableString timeText = einsatzFormatter.getTimeText();
            // Computed before any binding; it decides further down whether the row is dimmed to
            // 0.5 alpha.
            boolean abw = EinsatzRules.needsAbweichung(currentEinsatz);

            viewHolder.labelText.setBackgroundColor(einsatzFormatter.getColor());

            // A Bereichsmaßnahme shows a fixed bold title instead of the formatter's title.
            if (!currentEinsatz.isBereichsmassnahme()) {
                builder.append(einsatzFormatter.getTitle(true));
            } else {
                builder.appendBold(getContext().getString(R.string.einsatz_liste_menu_bereich_massnahme));
            }

            // Zimmernummer
            IconTextBuilder zimmerBuilder = new IconTextBuilder(einsatzFormatter.context);
            // Looks up the client's current room; when none is found, hintText is hidden so a
            // recycled row shows no stale room.
            BereichZuord zuord = AppServices.bereichFilter.findCurrentRoom(einsatzFormatter.einsatz.KlientId);
            if (zuord != null) {
                zimmerBuilder.appendIcon(R.id.icon_zimmer);
                zimmerBuilder.append(" ");
                zimmerBuilder.append(zuord.ZimmerNummer);
            }
            SpannableString details = SpannableString.valueOf(zimmerBuilder);

            if (details.length() > 0) {
                viewHolder.hintText.setText(details);
                viewHolder.hintText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hintText.setVisibility(View.GONE);
            }

            viewHolder.titleText.setText(SpannableString.valueOf(builder));

            builder = new IconTextBuilder();

            // The start time appears in bold with a trailing dash only when the Einsatz has a
            // valid time; the ZeitraumPD description from the flag filter always follows.
            if (currentEinsatz.hasValidTime()) {
                builder.appendBold(TextFormatUtils.formatTimeOnly(currentEinsatz.AbDatum, false));
                builder.append(" - ");
            }

            builder.append(AppServices.flagFilter.describeRecord(currentEinsatz.ZeitraumPD));

            // The footer text is the duration followed by Min.
            if (showDauer) {
                if (viewHolder.footerText != null) {
                    viewHolder.footerText.setText(currentEinsatz.getDauerString(false) + " Min.");
                }
            }

            viewHolder.subtitleText.setText(SpannableString.valueOf(builder));
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.labelText.setVisibility(View.VISIBLE);

            SpannableStringBuilder builder1 = new IconTextBuilder();

            // Kürzel der Items ohne Doppelte
            new MyArrayList<SpannableString>();
            ArrayList<SpannableString> kuerzelList = new MyArrayList<>();
            SpannableStringBuilder kuerzelBuilder = new IconTextBuilder();
            // Builds the abbreviation line. Items without a reference id are skipped. Medication
            // items use the medication's name from the dao, or the generic medication string when
            // it is not found. All other items use itemKuerzel.
            for (EinsatzItem item : einsatzFormatter.einsatz.getItems()) {
                if (item.getRefId() == null)
                    continue;

                SpannableString kuerzel;
                if (item.isMedikament()) {
                    Integer medikamentId = item.getMedikamentId();
                    Medikament medikament = (Medikament) AppServices.medikamentFilter.dao.findById(medikamentId);
                    if (medikament != null) {
                        MedikamentFormatterBase formatter = new MedikamentFormatterBase();
                        kuerzel = new SpannableString(formatter.toMedikamentName(medikament));
                    } else {
                        kuerzel = new SpannableString(einsatzFormatter.context.getString(R.string.medikation));
                    }
                } else {
                    kuerzel = EinsatzFormatter.itemKuerzel(item, true);
                }

                // Repeats are dropped by SpannableString equality and first-seen order is kept;
                // for example, GP, GP, VW is joined below as GP, VW.
                if (!kuerzelList.contains(kuerzel))
                    kuerzelList.add(kuerzel);
            }

            for (SpannableString kuerzel : kuerzelList) {
                if (kuerzelBuilder.length() != 0)
                    kuerzelBuilder.append(", ");
                kuerzelBuilder.append(kuerzel);
            }

            builder1.append(SpannableString.valueOf(kuerzelBuilder));
            viewHolder.detailText.setText(SpannableString.valueOf(builder1));

            // Handzeichen and the time text are hidden first and shown only when non-empty; both
            // are guarded for layouts that lack these views.
            if (viewHolder.valueText != null) {
                viewHolder.valueText.setVisibility(View.GONE);
                SpannableString handzeichen = einsatzFormatter.getHandzeichen();
                if (handzeichen.length() > 0) {
                    viewHolder.valueText.setVisibility(View.VISIBLE);
                    viewHolder.valueText.setText(handzeichen);
                }
            }

            if (viewHolder.statusText != null) {
                viewHolder.statusText.setVisibility(View.GONE);

                if (timeText.length() > 0) {
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText(timeText);
                }
            }

            // Dims the root and the label when the Einsatz needs an Abweichung, and resets them to
            // full opacity otherwise so a recycled row does not stay dimmed.
            if (abw) {
                viewHolder.rootView.setAlpha(0.5f);
                if (viewHolder.labelText != null)
                    viewHolder.labelText.setAlpha(0.5f);
            } else {
                viewHolder.rootView.setAlpha(1f);
                if (viewHolder.labelText != null)
                    viewHolder.labelText.setAlpha(1f);
            }

        }

        // Berechtigung für Details prüfen
        Einsatz einsatz1 = currentEinsatz;

        // Runs after every type branch, so the typeface, visibility and alpha it sets override
        // those set above. Without permission, the row keeps only its title, replaced by a generic
        // one for a Sonderaufgabe, and a permission notice in detailText.
        if (!hideAuthDetails) {
            if (!AppContext.employeeModule.canSeeEinsatz(einsatz1)) {
                if (viewHolder.titleText != null) {
                    viewHolder.titleText.setTypeface(null, Typeface.ITALIC);
                    if (einsatz1.isSonderaufgabe())
                        viewHolder.titleText.setText(getContext().getString(R.string.einsatz_details_sonderaufgabe));
                }
                if (viewHolder.subtitleText != null)
                    viewHolder.subtitleText.setVisibility(View.GONE);
                if (viewHolder.detailText != null) {
                    viewHolder.detailText.setText(getContext().getString(R.string.einsatz_liste_berechtigung));
                    viewHolder.detailText.setTypeface(null, Typeface.ITALIC);
                }
                if (viewHolder.valueText != null)
                    viewHolder.valueText.setVisibility(View.GONE);
                if (viewHolder.labelText != null)
                    viewHolder.labelText.setVisibility(View.GONE);
                if (viewHolder.rootView != null)
                    viewHolder.rootView.setAlpha(0.5f);
            } else {
                if (viewHolder.titleText != null)
                    viewHolder.titleText.setTypeface(null, Typeface.NORMAL);
                if (viewHolder.detailText != null)
                    viewHolder.detailText.setTypeface(null, Typeface.NORMAL);
                if (viewHolder.rootView != null)
                    viewHolder.rootView.setAlpha(1f);
            }
        }

        // Icon setzen
        final int iconId = einsatzFormatter.getStatusIcon();
        // selectedIndex caches the icon id already on this holder's ImageView, so the drawable is
        // reloaded only when the status icon differs.
        if (iconId != viewHolder.selectedIndex) {
            viewHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(iconId, getContext()));
            viewHolder.selectedIndex = iconId;
        }

        // Selected item style
        int color = 0;
        // A Bedarf Einsatz that is not a Sitzung passes its list colour; all others pass 0.
        if (currentEinsatz.isBedarfEinsatz() && !currentEinsatz.isSitzungEinsatz())
            color = this.getContext().getResources().getColor(R.color.listview_bedarfs_einsatz);

        applySelectionStyle(position, -1, color, view);

        return view;
    }

    @Override
    public boolean accepts(ObjectDB obj, int type) {
        // Accepts only planned Einsätze that are neither a Sonderaufgabe nor a Sitzung; type is
        // not consulted.
        boolean ok = !((Einsatz) obj).isSonderaufgabe();
        ok = ok && ((Einsatz) obj).isGeplant() && !((Einsatz) obj).isSitzungEinsatz();

        return ok;
    }

    @Override
    public Filter getFilter() {
        // Filtering goes through the inherited personFilter.
        return personFilter;
    }
}
