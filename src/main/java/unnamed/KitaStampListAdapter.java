/*
 * Binds one row per client in the KitaBetreuungsuebersichtList: name, photo, feature icons and two
 * buttons labelled with kita_bringzeit and kita_holzeit. Each getView reads the overview list's
 * selected date. It loads the client's planned times and recorded barcode stamps for that day from
 * the AppServices DAOs and styles the buttons from them. Feature icons are built once per client
 * and kept in the overview list's klientIndex map. Clicks go to KitaStampClickListener with a code
 * per target.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungsuebersichtList;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class KitaStampListAdapter extends DaoListAdapter {
    /**
     * Supplies the date filter, the string resources, the icon drawables in helperData and the
     * klientIndex cache used while binding.
     */
    public final KitaBetreuungsuebersichtList overviewList;

    /**
     * The first list is kept for binding. The second goes with i to the DaoListAdapter
     * constructor.
     */
    public KitaStampListAdapter(KitaBetreuungsuebersichtList kitaBetreuungsuebersichtList, KitaBetreuungsuebersichtList kitaBetreuungsuebersichtList2, int i) {
        super(kitaBetreuungsuebersichtList2, i);
        this.overviewList = kitaBetreuungsuebersichtList;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        View rowView;
        TextView subtitleView;
        // A row is inflated only when there is no view to recycle. Its child views are looked up
        // once and kept in a ListItemHolder tag, which later binds read back.
        if (view == null) {
            ListItemHolder listItemViewHolder = new ListItemHolder();
            // Inflated with a null parent, so the layout params on the root of the row layout are
            // not applied.
            rowView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.kita_uebersicht_stempel_item, (ViewGroup) null);
            listItemViewHolder.rootView = rowView.findViewById(R.id.listitem);
            listItemViewHolder.titleText = (TextView) rowView.findViewById(R.id.text1);
            listItemViewHolder.subtitleText = (TextView) rowView.findViewById(R.id.text2);
            listItemViewHolder.positiveButton = (Button) rowView.findViewById(R.id.button1);
            listItemViewHolder.negativeButton = (Button) rowView.findViewById(R.id.button2);
            listItemViewHolder.iconView = (ImageView) rowView.findViewById(R.id.icon);
            rowView.setTag(listItemViewHolder);
        } else {
            rowView = view;
        }
        ListItemHolder holder = (ListItemHolder) rowView.getTag();
        Klient itemAt = (Klient)getItem(i);
        // The photo is reloaded only when the row last showed a different client, so rebinding the
        // same client skips it. externalId is unboxed here and must not be null.
        if (holder.selectedIndex != itemAt.externalId.intValue()) {
            holder.selectedIndex = itemAt.externalId;
            ImageView imageView = holder.iconView;
            if (imageView != null) {
                ViewUtils2.loadPersonImage(itemAt, imageView, getContext());
            }
        }
        // Listeners are replaced on each bind, so a recycled row never acts on its previous
        // client. Code 0 is the row, 1 the positive button and 2 the negative button.
        holder.rootView.setOnClickListener(new KitaStampClickListener(this, itemAt, 0));
        holder.titleText.setText(itemAt.toNameVornameFormatted());
        // Stamping is only possible for the current day; a recycled row's buttons are enabled again
        // here, and a recorded stamp below disables its button.
        boolean today = this.overviewList.dateFilter.getDate().equalsDate(MyDateTime.getCurrentDateTime());
        holder.positiveButton.setEnabled(today);
        holder.negativeButton.setEnabled(today);
        holder.positiveButton.setOnClickListener(new KitaStampClickListener(this, itemAt, 1));
        holder.negativeButton.setOnClickListener(new KitaStampClickListener(this, itemAt, 2));
        // The client's planned times for the selected day, or null when none are stored. With
        // times, the labels show start and end and the row is fully opaque. Without them, the
        // labels show no time and the row is drawn at half opacity.
        Zeitraum y = AppServices.wochenbetreuungDetailDao.getWochenbetreuungDetailForDay(itemAt.externalId, this.overviewList.dateFilter.getDateForPicker());
        if (y != null) {
            holder.positiveButton.setText(this.overviewList.getString(R.string.kita_bringzeit, TextFormatUtils.formatTime(y.AbDatum)));
            holder.positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.positiveButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            holder.negativeButton.setText(this.overviewList.getString(R.string.kita_holzeit, TextFormatUtils.formatTime(y.BisDatum)));
            holder.negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.negativeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            holder.rootView.setAlpha(1.0f);
        } else {
            // Formatting with an empty time can leave spaces at the ends of the label, which trim
            // removes.
            holder.positiveButton.setText(this.overviewList.getString(R.string.kita_bringzeit, "").trim());
            holder.positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.positiveButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            holder.negativeButton.setText(this.overviewList.getString(R.string.kita_holzeit, "").trim());
            holder.negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.negativeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
            holder.rootView.setAlpha(0.5f);
        }
        Integer valueOf = itemAt.externalId;
        MyDateTime dateForPicker = this.overviewList.dateFilter.getDateForPicker();
        // These are the three bind values, in the order of the KlientId and BETWEEN placeholders.
        // The lower bound is the selected date (its start), the upper bound the selected date at
        // 23:59:59, and BETWEEN includes both ends.
        ArrayList list = new ArrayList<>();
        list.add("" + valueOf);
        list.add(DaoHelper.formatDateTime(dateForPicker, false));
        list.add(DaoHelper.formatDateTime(dateForPicker, false).concat(" 23:59:59"));
        Iterator<Barcode> it = ((ArrayList<Barcode>) AppServices.barcodeDao.queryRaw("KlientId=? AND Datum BETWEEN ? AND ? ",
                (String[]) list.toArray(new String[list.size()]))).iterator();
        // Each recorded stamp overrides the planned label. A KitaBringzeit stamp turns the
        // positive button green and disables it, and a KitaHolzeit stamp does the same to the
        // negative button in red. With several stamps of one type, the last one returned wins.
        // Stamps whose action is missing or of another type change nothing.
        while (it.hasNext()) {
            Barcode next = it.next();
            BarcodeAktion barcodeAktion = (BarcodeAktion) AppServices.barcodeAktionDao.dao.findById(next.AktionId);
            if (barcodeAktion != null) {
                if (barcodeAktion.Typ.equals(BarcodeAktion.BarcodeActionEnum.KitaBringzeit)) {
                    holder.positiveButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.material_Green));
                    holder.positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    holder.positiveButton.setText(this.overviewList.getString(R.string.kita_bringzeit, TextFormatUtils.formatTime(next.Datum)));
                    holder.positiveButton.setEnabled(false);
                } else if (barcodeAktion.Typ.equals(BarcodeAktion.BarcodeActionEnum.KitaHolzeit)) {
                    holder.negativeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.material_Red));
                    holder.negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    holder.negativeButton.setText(this.overviewList.getString(R.string.kita_holzeit, TextFormatUtils.formatTime(next.Datum)));
                    holder.negativeButton.setEnabled(false);
                }
            }
        }
        IconTextBuilder spannableFormatter = new IconTextBuilder();
        KitaBetreuungsuebersichtList kitaBetreuungsuebersichtList = this.overviewList;
        SpannableString spannableString = null;
        // Icons are built only on the first bind of a client and are cached even when empty, so a
        // client without features is not queried again. Changes to its features or to
        // useLargeIcons show only once its klientIndex entry is removed.
        if (!kitaBetreuungsuebersichtList.klientIndex.containsKey(itemAt.externalId)) {
            Iterator<KlientMerkmal> it2 = ((java.util.List<KlientMerkmal>) AppServices.klientMerkmalDao.findMerkmaleByKlient(itemAt.externalId)).iterator();
            while (it2.hasNext()) {
                KlientMerkmal merkmal = it2.next();
                // The drawable is taken from helperData by MerkmalId. Large icons get the large
                // warning width and height dimensions, and otherwise appendWarningIcon is used
                // with FALSE.
                if (kitaBetreuungsuebersichtList.useLargeIcons()) {
                    Context context = spannableFormatter.context;
                    spannableFormatter.appendSizedDrawable((Drawable) kitaBetreuungsuebersichtList.helperData.get(merkmal.MerkmalId), context.getResources().getDimensionPixelSize(R.dimen.warning_risiko_width_large), context.getResources().getDimensionPixelSize(R.dimen.warning_risiko_height_large));
                } else {
                    spannableFormatter.appendWarningIcon((Drawable) kitaBetreuungsuebersichtList.helperData.get(merkmal.MerkmalId), Boolean.FALSE);
                }
            }
            SpannableString spannableStringVp = SpannableString.valueOf(spannableFormatter);
            kitaBetreuungsuebersichtList.klientIndex.put(itemAt.externalId, spannableStringVp);
            spannableString = spannableStringVp;
        } else {
            spannableString = (SpannableString) kitaBetreuungsuebersichtList.klientIndex.get(itemAt.externalId);
        }
        // An empty result, such as a client without features, hides the subtitle with GONE.
        // Otherwise it is shown with VISIBLE.
        if (!TextUtils.isEmpty(spannableString)) {
            subtitleView = holder.subtitleText;
            subtitleView.setText(spannableString);
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            subtitleView = holder.subtitleText;
            subtitleView.setVisibility(View.GONE);
        }
        applySelectionStyle(i, -1, 0, rowView);
        return rowView;
    }
}
