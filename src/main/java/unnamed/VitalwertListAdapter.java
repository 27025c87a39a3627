/*
 * Expandable-list adapter for a client's vital values. getGroupView and getChildView each inflate
 * a row layout once, keep its views in a ListItemHolder stored as the view's tag, and refill that
 * holder on every call from the Vitalwert at the given position. Group rows show a short date, the
 * type, the value and the unit. Child rows pick their title layout from the screen's tablet and
 * orientation state, and add an overflow icon controlled by permission and the storno rule, plus
 * optional medication details.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil5.R;

public final class VitalwertListAdapter extends GroupedExpandableAdapter {
    public final KlientVitalwerte vitalwerte;

    /**
     * The superclass gets the second screen reference; the first is kept for inflation, the layout
     * checks and contexts.
     */
    public VitalwertListAdapter(KlientVitalwerte klientVitalwerte, KlientVitalwerte klientVitalwerte2) {
        super(klientVitalwerte2);
        this.vitalwerte = klientVitalwerte;
        Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        IconTextBuilder iconTextBuilder;
        ListItemHolder listItemHolder;
        String dateText;
        KlientVitalwerte klientVitalwerte = this.vitalwerte;
        // A null convertView means a new row: it is inflated, its views are looked up once, and
        // the holder is stored as the tag. A recycled row reuses that holder.
        if (view == null) {
            listItemHolder = new ListItemHolder();
            View inflate = ((LayoutInflater) klientVitalwerte.getSystemService("layout_inflater")).inflate(R.layout.klient_vitalwerte_item, null);
            listItemHolder.iconView = (ImageView) inflate.findViewById(R.id.icon);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.text1);
            listItemHolder.detailText = (TextView) inflate.findViewById(R.id.text3);
            listItemHolder.valueText = (TextView) inflate.findViewById(R.id.text4);
            listItemHolder.labelText = (TextView) inflate.findViewById(R.id.text5);
            listItemHolder.statusText = (TextView) inflate.findViewById(R.id.text6);
            listItemHolder.hintText = (TextView) inflate.findViewById(R.id.text7);
            listItemHolder.footerText = (TextView) inflate.findViewById(R.id.text8);
            ImageView imageView = listItemHolder.iconView;
            // Done once per inflated row; later calls only change this icon's visibility.
            ViewUtils2.setIcon(klientVitalwerte.getBaseContext(), imageView, R.id.icon_vital_warning);
            bindMenuButton(inflate, listItemHolder);
            inflate.setTag(listItemHolder);
            view = inflate;
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
        }
        // getChild resolves the group and child positions to the item. A null item returns the row
        // without touching its contents.
        Vitalwert vitalwert = (Vitalwert) getChild(i, i2);
        if (vitalwert != null) {
            // A tablet in landscape puts the HDZ into labelText. Every other mode appends it to
            // the title, as in "date (XY)".
            if (klientVitalwerte.isTablet() && klientVitalwerte.isLandscape()) {
                iconTextBuilder = new IconTextBuilder();
                iconTextBuilder.appendUnreadDot(vitalwert);
                iconTextBuilder.append((CharSequence) TextFormatUtils.formatDateTime(vitalwert.Datum, true, true, false, false));
                TextView textView = listItemHolder.labelText;
                // labelText and statusText are null-checked because findViewById returns null when
                // the inflated layout has no such view.
                if (textView != null) {
                    textView.setText("(" + vitalwert.HDZ + ")");
                }
                TextView textView2 = listItemHolder.statusText;
                // A Messart of 0 skips the type lookup and clears statusText.
                if (textView2 != null) {
                    textView2.setText(vitalwert.Messart != 0 ? DaoHolderMain.globalInitVitalwertMessartDao.describeById(Integer.valueOf(vitalwert.Messart)) : "");
                }
                listItemHolder.detailText.setText(vitalwert.getVitalwertWert(false));
            } else {
                // A tablet in portrait ends up here and renders like the phone view.
                boolean isShowingDate = klientVitalwerte.isLandscape();
                MyDateTime myDateTime = vitalwert.Datum;
                String shownDate = "";
                if (isShowingDate) {
                    iconTextBuilder = new IconTextBuilder();
                    iconTextBuilder.appendUnreadDot(vitalwert);
                    StringBuilder sb = new StringBuilder();
                    sb.append(TextFormatUtils.formatDateTime(myDateTime, true, true, false, false));
                    sb.append(" (");
                    sb.append(vitalwert.HDZ).append(")");
                    iconTextBuilder.append((CharSequence) sb.toString());
                } else {
                    IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
                    iconTextBuilder2.appendUnreadDot(vitalwert);
                    StringBuilder sb2 = new StringBuilder();
                    if (!MyDateTime.isNullOrEmpty(vitalwert.Datum)) {
                        if (vitalwert.Datum.equalsDate(MyDateTime.getCurrentDateTime())) {
                            dateText = TextFormatUtils.formatTimeWithUnit(myDateTime);
                        } else {
                            dateText = TextFormatUtils.formatDate(myDateTime);
                        }
                        shownDate = dateText;
                    }
                    sb2.append(shownDate);
                    sb2.append(" (");
                    sb2.append(vitalwert.HDZ).append(")");
                    iconTextBuilder2.append((CharSequence) sb2.toString());
                    iconTextBuilder = iconTextBuilder2;
                }
                listItemHolder.detailText.setText(vitalwert.getVitalwertWert(false));
            }
            listItemHolder.titleText.setText(SpannableString.valueOf(iconTextBuilder));
            // The row's Vitalwert is stored in the overflow icon's tag, so the recycled icon
            // refers to the item now shown.
            listItemHolder.overflowIcon.setTag(vitalwert);
            // The icon ends in one of three states: GONE without view permission, INVISIBLE (space
            // kept) when viewing is allowed but storno is not allowed for this HDZ and date, and
            // VISIBLE when both hold.
            listItemHolder.overflowIcon.setVisibility(View.INVISIBLE);
            if (AppContext.vitalSignsModule.canView()) {
                StornoHelper stornoHelper = AppContext.foreignCancellationModule;
                String hdz = vitalwert.HDZ;
                MyDateTime myDateTime2 = vitalwert.Datum;
                if (StornoHelper.isStornoAllowedByDays(hdz, myDateTime2)) {
                    listItemHolder.overflowIcon.setVisibility(View.VISIBLE);
                }
            }
            if (!AppContext.vitalSignsModule.canView()) {
                listItemHolder.overflowIcon.setVisibility(View.GONE);
            }
            // The unit goes in valueText, next to the value in detailText.
            listItemHolder.valueText.setText(vitalwert.getEinheit());
            // Kennz 4 shows the warning icon; any other value hides it without keeping its space.
            listItemHolder.iconView.setVisibility(vitalwert.Kennz == 4 ? View.VISIBLE : View.GONE);
            // Both medication views are shown or hidden together based only on MediName, so
            // MediMenge appears whenever a name is present.
            if (!TextUtils.isEmpty(vitalwert.MediName)) {
                listItemHolder.hintText.setText(vitalwert.MediName);
                listItemHolder.footerText.setText(vitalwert.MediMenge);
                listItemHolder.hintText.setVisibility(View.VISIBLE);
                listItemHolder.footerText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.hintText.setVisibility(View.GONE);
                listItemHolder.footerText.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolder;
        // Same inflate-once, reuse-by-tag pattern as the child rows, with the group layout and its
        // own set of views.
        if (view == null) {
            ListItemHolder listItemHolder2 = new ListItemHolder();
            KlientVitalwerte klientVitalwerte = this.vitalwerte;
            View inflate = ((LayoutInflater) klientVitalwerte.getSystemService("layout_inflater")).inflate(R.layout.klient_vitalwerte_group_item, null);
            listItemHolder2.iconView = (ImageView) inflate.findViewById(R.id.icon);
            listItemHolder2.titleText = (TextView) inflate.findViewById(R.id.text1);
            listItemHolder2.subtitleText = (TextView) inflate.findViewById(R.id.text2);
            listItemHolder2.detailText = (TextView) inflate.findViewById(R.id.text3);
            listItemHolder2.valueText = (TextView) inflate.findViewById(R.id.text4);
            ViewUtils2.setIcon(klientVitalwerte.getBaseContext(), listItemHolder2.iconView, R.id.icon_vital_warning);
            inflate.setTag(listItemHolder2);
            view = inflate;
            listItemHolder = listItemHolder2;
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
        }
        Vitalwert vitalwert = (Vitalwert) this.groups.get(i);
        if (vitalwert != null) {
            IconTextBuilder iconTextBuilder = new IconTextBuilder();
            iconTextBuilder.appendUnreadDot(vitalwert);
            StringBuilder sb = new StringBuilder();
            MyDateTime myDateTime = vitalwert.Datum;
            // Group titles always use the short date form, whatever the device and orientation:
            // the time for today, the date otherwise, nothing for a missing date, followed by "
            // (HDZ)".
            String dateText = "";
            if (!MyDateTime.isNullOrEmpty(myDateTime)) {
                if (myDateTime.equalsDate(MyDateTime.getCurrentDateTime())) {
                    dateText = TextFormatUtils.formatTimeWithUnit(myDateTime);
                } else {
                    dateText = TextFormatUtils.formatDate(myDateTime);
                }
            }
            sb.append(dateText);
            sb.append(" (");
            sb.append(vitalwert.HDZ).append(")");
            iconTextBuilder.append((CharSequence) sb.toString());
            // The builder is passed directly here, while child rows wrap it with
            // SpannableString.valueOf first.
            listItemHolder.titleText.setText(iconTextBuilder);
            listItemHolder.subtitleText.setText(vitalwert.getVitalwertArt());
            listItemHolder.detailText.setText(vitalwert.getVitalwertWert(false));
            listItemHolder.valueText.setText(vitalwert.getEinheit());
            // As in child rows, only Kennz 4 shows the warning icon.
            listItemHolder.iconView.setVisibility(vitalwert.Kennz == 4 ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
