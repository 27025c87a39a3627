/*
 * Binds planned group-offer Einsatz records to list rows, reusing each row's view holder so
 * recycled views are refilled rather than re-inflated. For each row it builds a formatter, then
 * fills the title, the start time or a fallback text, a truncated description with the participant
 * count, the initials and the time label. Last, it dims or masks the row depending on deviation
 * and visibility rules. Many subviews are first reset to a default, since a recycled row keeps the
 * state the previous item left.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class EinsatzGruppenAngebotAdapter extends DaoListAdapter {
    /**
     * holder, einsatz and presenter are overwritten on every getView call, so outside that call
     * they only describe the last row bound.
     */
    public ListItemHolder holder;
    public Einsatz einsatz;
    public boolean showGroupName;
    public boolean showParticipants;
    /**
     * When false, getView applies the canSeeEinsatz check and may mask the row; when true that
     * whole block is skipped.
     */
    public boolean checkPermissions;
    public boolean showDuration;
    public EinsatzFormatter presenter;

    public EinsatzGruppenAngebotAdapter(Context context, int filterMode) {
        super(context, filterMode);
    }

    @Override
    public Filter getFilter()
    {
        return personFilter;
    }

    @Override
	public boolean accepts(ObjectDB object, int position) {
        Einsatz einsatz = (Einsatz) object;
        return !einsatz.isSonderaufgabe() && einsatz.isGeplant();
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;

		// Fetch new ViewItem from adapter
		einsatz = (Einsatz) getItem(position);
		presenter = new EinsatzFormatter(getContext(), einsatz);

		if (convertView == null) {
			// Create a new view into the list.
			LayoutInflater inflater = LayoutInflater.from(getContext());

			view = inflater.inflate(R.layout.einsatz_liste_item_gruppen_angebot, null);

			// Create a view holder and grab references to the subviews
			holder = new ListItemHolder();
			holder.rootView = view.findViewById(R.id.listitem);
			holder.titleText = (TextView) view.findViewById(R.id.text1);
			holder.subtitleText = (TextView) view.findViewById(R.id.text2);
			holder.detailText = (TextView) view.findViewById(R.id.text3);
			holder.valueText = (TextView) view.findViewById(R.id.text4);
			holder.labelText = (TextView) view.findViewById(R.id.text5);
			holder.statusText = (TextView) view.findViewById(R.id.text6);
			holder.iconView = (ImageView) view.findViewById(android.R.id.icon2);
			holder.contentLayout = (LinearLayout) view.findViewById(R.id.container);

			holder.overflowIcon = (AppCompatImageView) view.findViewById(R.id.detail);
			bindMenuButton(view, holder, R.id.detail);

			view.setTag(holder);

		} else {
			view = convertView;
		}

		// Read back from the tag in both branches, so a fresh view and a recycled view are bound
		// the same way.
		holder = (ListItemHolder) view.getTag();

		// A null item returns the row untouched, so a recycled view keeps the content of the item
		// bound before.
		if (einsatz == null) {
            return view;
        }

		SpannableString timeLabel = presenter.getTimeText();

        boolean needsAbweichung = EinsatzRules.needsAbweichung(einsatz);

		// The icon carries its Einsatz as its tag and starts hidden. It becomes visible only for
		// planned entries, or for routine ones without a pending deviation, for which
		// isNotFutureGeplant also holds.
		holder.overflowIcon.setTag(einsatz);
		holder.overflowIcon.setVisibility(View.INVISIBLE);
		if (einsatz.isGeplant() || (einsatz.isRoutineEinsatz() && !needsAbweichung))
		{
            if (EinsatzRules.isNotFutureGeplant(einsatz))
            {
                holder.overflowIcon.setVisibility(View.VISIBLE);
            }
        }

		// Setup label color
		holder.labelText.setBackgroundColor(presenter.getColor());
		holder.labelText.setVisibility(View.VISIBLE);

		// Setup default view mode
		SpannableString headerText = presenter.getLabels();
		if (presenter.einsatz.isDurchgefuehrt()) {
			// Prefix the title with the first item standard whose name differs from it
			for (EinsatzItem item : presenter.einsatz.getItems()) {
				Standard standard = (Standard) AppServices.standardCatalog.dao.findById(item.RefKomplexId);
				// Items whose standard is missing or equals the label are skipped. With label
				// Gymnastik and standards Gymnastik then Sport, the title becomes Sport: Gymnastik
				// and the loop stops.
				if (standard != null && !headerText.toString().equals(standard.Bezeichnung)) {
					headerText = new SpannableString(standard.Bezeichnung + ": " + headerText);
					break;
				}
			}
		}
		holder.titleText.setText(headerText.toString());
		holder.subtitleText.setVisibility(View.VISIBLE);

		// The subtitle falls back from the start time, to the on-demand text for Bedarf group
		// offers, to a description of the period field.
		if (einsatz.hasValidTime()) {
			holder.subtitleText.setText(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false));
		} else if (einsatz.isBedarfsGruppenangebot) {
			holder.subtitleText.setText(getContext().getString(R.string.gruppen_angebot_bedarf));
		} else {
			holder.subtitleText.setText(AppServices.flagFilter.describeRecord(einsatz.ZeitraumPD));
		}

		SpannableStringBuilder infoText = new IconTextBuilder();

		SpannableStringBuilder bemerkungBuilder = new IconTextBuilder();
		// The description comes from the PlanungMassnahme found by the entry's GruppierungsId;
		// when none is found the text stays empty and no description line is added.
		PlanungMassnahme massnahme = (PlanungMassnahme) AppServices.massnahmeCache.dao.findById(presenter.einsatz.GruppierungsId);
		if (massnahme != null) {
			bemerkungBuilder.append(massnahme.Beschreibung);
		}
		SpannableString bemerkungenText = SpannableString.valueOf(bemerkungBuilder);
		if (bemerkungenText.length() > 0) {
			// Text longer than 150 characters keeps its first 151 and gets an ellipsis: a
			// 200-character text becomes 151 characters plus ..., 154 in all.
			if (bemerkungenText.length() > 150) {
				infoText.append(bemerkungenText.subSequence(0, 151));
				infoText.append("...");
			} else {
				infoText.append(bemerkungenText);
			}

			infoText.append("\n");
		}

		// The participant line is appended in every case, after the newline that separates it from
		// any description.
		infoText.append(getContext().getString(R.string.gruppen_angebot_teilnehmer_count, presenter.countParticipants()));

		holder.detailText.setText(SpannableString.valueOf(infoText));
		holder.detailText.setVisibility(View.VISIBLE);

		// Both optional views are hidden first and shown only when their text is non-empty, so a
		// recycled row does not keep stale initials or a stale time.
		if (holder.valueText != null) {
			holder.valueText.setVisibility(View.GONE);
			SpannableString handzeichen = presenter.getHandzeichen();
			if (handzeichen.length() > 0) {
				holder.valueText.setVisibility(View.VISIBLE);
				holder.valueText.setText(handzeichen);
			}
		}

		if (holder.statusText != null) {
			holder.statusText.setVisibility(View.GONE);
			if (timeLabel.length() > 0) {
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText(timeLabel);
			}
		}

		// Entries needing a deviation are drawn at half opacity; the else branch restores full
		// opacity on recycled rows.
		if (needsAbweichung) {
			holder.rootView.setAlpha(0.5f);
			if (holder.labelText != null) {
                holder.labelText.setAlpha(0.5f);
            }
		} else {
			holder.rootView.setAlpha(1);
			if (holder.labelText != null) {
                holder.labelText.setAlpha(1);
            }
		}

		if (holder.overflowIcon != null) {
            holder.overflowIcon.setAlpha(1);
        }

		Einsatz einsatz = this.einsatz;
		// In the visible branch the root alpha is set back to 1, which also undoes the
		// half-opacity dimming applied above for deviating entries. The overflow rule repeats the
		// one applied earlier.
		if (!this.checkPermissions) {
            if (AppContext.employeeModule.canSeeEinsatz(einsatz))
			{
				if (holder.titleText != null)
				{
					holder.titleText.setTypeface(null, Typeface.NORMAL);
				}
				if (holder.detailText != null)
				{
					holder.detailText.setTypeface(null, Typeface.NORMAL);
				}

				if (holder.rootView != null)
				{
					holder.rootView.setAlpha(1);
				}
				if (holder.overflowIcon != null && (einsatz.isGeplant() || (einsatz.isRoutineEinsatz() && !needsAbweichung)) && EinsatzRules.isNotFutureGeplant(einsatz)) {
                    holder.overflowIcon.setVisibility(View.VISIBLE);
                }
			}
			else
			{
				if (holder.titleText != null)
				{
					holder.titleText.setTypeface(null, Typeface.ITALIC);
				}
				if (holder.subtitleText != null) {
                    holder.subtitleText.setVisibility(View.GONE);
                }
				if (holder.detailText != null)
				{
					holder.detailText.setText(getContext().getString(R.string.einsatz_liste_berechtigung));
					holder.detailText.setTypeface(null, Typeface.ITALIC);
				}
				if (holder.valueText != null) {
                    holder.valueText.setVisibility(View.GONE);
                }
				if (holder.labelText != null) {
                    holder.labelText.setVisibility(View.GONE);
                }

				if (holder.rootView != null)
				{
					holder.rootView.setAlpha(0.5f);
				}
				if (holder.overflowIcon != null) {
                    holder.overflowIcon.setVisibility(View.INVISIBLE);
                }
			}
        }

		int iconResId = presenter.getStatusIcon();
		// selectedIndex remembers the icon resource last set on this holder, so the drawable is
		// loaded again only when the row's status icon changes.
		if (iconResId != holder.selectedIndex)
		{
			holder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(iconResId, getContext()));
			holder.selectedIndex = iconResId;
		}

		int backColor = Color.TRANSPARENT;
		// On-demand entries get a dedicated list background colour; all others stay transparent.
		if (einsatz.isBedarfEinsatz()) {
			backColor = getContext().getResources().getColor(R.color.listview_bedarfs_einsatz);
		}

		applySelectionStyle(position, -1, backColor, view);

		return view;
	}
}
