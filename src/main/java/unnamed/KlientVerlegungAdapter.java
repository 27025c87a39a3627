/*
 * Builds one list row per Verlegung entry for a KlientVerlegung screen: period text, the Hdz
 * value, a status line, place, remark, a status icon and a colored marker on the entry whose
 * period covers the current time. Each row is inflated once, and its subviews are cached in a
 * ListItemHolder stored as the view tag, so recycled rows skip the findViewById lookups. Presence
 * comes from the entry's PflegeStatus, resolved through AppServices.allFilter.dao and checked by
 * GlobalInitDao.isPflegeInitValid. That one boolean drives the status word, its color, the icon
 * and the marker color.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.verlegung.KlientVerlegung;
import de.peltevia.vivendimobil5.R;

public final class KlientVerlegungAdapter extends DaoListAdapter {
    public final KlientVerlegung klientVerlegung;
    /**
     * Index 0 holds the absent icon and index 1 the present icon. Both are loaded once in the
     * constructor and shared by all rows.
     */
    public final Drawable[] statusIcons;

    /**
     * Two KlientVerlegung references are taken: activity only feeds the superclass, while
     * klientVerlegung supplies the inflater, the strings and activatedPosition in getView.
     */
    public KlientVerlegungAdapter(KlientVerlegung klientVerlegung, KlientVerlegung activity) {
        super(activity, R.layout.klient_verlegung_item);
        this.klientVerlegung = klientVerlegung;
        Drawable[] icons = new Drawable[2];
        this.statusIcons = icons;
        icons[0] = ViewUtils2.getIconDrawable(R.id.icon_verlegung_abwesend, getContext());
        this.statusIcons[1] = ViewUtils2.getIconDrawable(R.id.icon_verlegung_anwesend, getContext());
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        KlientVerlegung klientVerlegung = this.klientVerlegung;
        View inflate;
        // A null view means there is no row to recycle, so a new row is inflated and its holder
        // attached as the tag. A recycled view already carries its holder.
        if (view == null) {
            final ListItemHolder listItemHolder = new ListItemHolder();
            inflate = ((LayoutInflater) klientVerlegung.getSystemService("layout_inflater")).inflate(R.layout.klient_verlegung_item, null);
            listItemHolder.iconView = (ImageView) inflate.findViewById(R.id.icon1);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.status);
            listItemHolder.subtitleText = (TextView) inflate.findViewById(R.id.bemerkung);
            listItemHolder.detailText = (TextView) inflate.findViewById(R.id.zeitraum);
            listItemHolder.valueText = (TextView) inflate.findViewById(R.id.handzeichen);
            listItemHolder.labelText = (TextView) inflate.findViewById(R.id.ort);
            listItemHolder.rootView = inflate;
            inflate.setTag(listItemHolder);
        } else {
            inflate = view;
        }
        ListItemHolder holder = (ListItemHolder) inflate.getTag();
        final Verlegung verlegung = (Verlegung) getItem(i);
        // With no item at this position, the passed-in view is returned unchanged and nothing is
        // bound.
        if (verlegung == null) {
            return view;
        }
        holder.detailText.setText(TextFormatUtils.formatPeriodWithTime(verlegung, true, true));
        holder.valueText.setText(verlegung.Hdz);
        // The GlobalInit found here gives both the presence check and the bold name at the head of
        // the status line.
        GlobalInit globalInit = (GlobalInit) AppServices.allFilter.dao.findById(verlegung.PflegeStatus);
        boolean isPflegeInitValid = GlobalInitDao.isPflegeInitValid(globalInit);
        String status = klientVerlegung.getString(isPflegeInitValid ? R.string.verlegung_anwesend : R.string.verlegung_abwesend);
        int color = ContextCompat.getColor(Global.appContext, isPflegeInitValid ? R.color.material_Green : R.color.material_Red);
        // For example, the title reads as the bold status name, then " - " and the present or
        // absent word in green or red, combined into one spannable text.
        IconTextBuilder statusText = new IconTextBuilder(getContext());
        statusText.appendBold(globalInit.toString());
        statusText.appendColored(color, " - " + status);
        holder.titleText.setText(SpannableString.valueOf(statusText));
        // A view with empty text is hidden with GONE and otherwise shown with VISIBLE.
        // Both branches are needed because a recycled row may still be hidden.
        if (TextUtils.isEmpty(verlegung.Ort)) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
        }
        holder.labelText.setText(verlegung.Ort);
        if (TextUtils.isEmpty(verlegung.Bemerkung)) {
            holder.subtitleText.setVisibility(View.GONE);
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
        }
        holder.subtitleText.setText(verlegung.Bemerkung);
        Drawable[] icons = this.statusIcons;
        // index 0 = absent icon, 1 = present icon
        int statusIndex = isPflegeInitValid ? 1 : 0;
        // selectedIndex caches the icon this holder already shows. The icon is only redrawn when
        // that index changes; the current-period marker follows every entry's own period.
        if (statusIndex < icons.length && statusIndex != holder.selectedIndex) {
            holder.iconView.setImageDrawable(icons[statusIndex]);
            holder.selectedIndex = statusIndex;
        }
        // The marker view is looked up on every call because the holder does not cache it.
        View currentMarker = inflate.findViewById(R.id.current);
        // Only an entry whose period includes the current time gets a colored marker, green when
        // present and red when absent. All other rows are set transparent, so a recycled row loses
        // its old color.
        if (verlegung.includesDateTime(MyDateTime.getCurrentDateTime())) {
            if (statusIndex != 0) {
                currentMarker.setBackgroundColor(getContext().getResources().getColor(R.color.material_Green));
            } else {
                currentMarker.setBackgroundColor(getContext().getResources().getColor(R.color.material_Red));
            }
        } else {
            currentMarker.setBackgroundColor(getContext().getResources().getColor(R.color.full_transparent));
        }
        int filterAll = KlientVerlegung.FILTER_ALL;
        // Styles the row against the screen's activatedPosition, with 0 as the third argument.
        applySelectionStyle(i, klientVerlegung.activatedPosition, 0, inflate);
        return inflate;
    }
}
