/*
 * Shows a list of Kennzahlen calc data, each row with a trend icon, the Kennzahl's name and a line
 * with its Ist value. setData filters and orders the calc data by a list of Kennzahlen and commits
 * the result to the adapter's items. getView then binds each row, reusing view holders, and styles
 * the row at the activity's activatedPosition through applySelectionStyle.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.data.classes.KennzahlenEinheit;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;
import java.util.List;

public final class EasyViewListAdapter extends DaoListAdapter {
    public final EasyViewListActvity activity;
    // Trend icons, indexed by EasyViewCalcData.Icon
    public final Drawable[] icons;

    public EasyViewListAdapter(EasyViewListActvity easyViewListActvity, EasyViewListActvity easyViewListActvity2, int i) {
        super(easyViewListActvity2, i);
        this.activity = easyViewListActvity;
        // The five icons are loaded once per adapter, in the order of the icon codes 0 to 4.
        Drawable[] drawableArr = new Drawable[5];
        drawableArr[0] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_neutral, getContext());
        drawableArr[1] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_increase_positive, getContext());
        drawableArr[2] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_increase_negative, getContext());
        drawableArr[3] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_decrease_negative, getContext());
        drawableArr[4] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_decrease_positive, getContext());
        this.icons = drawableArr;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolder;
        EasyViewListActvity easyViewListActvity = this.activity;
        if (view == null) {
            listItemHolder = new ListItemHolder();
            // The row is inflated with a null parent.
            view = ((LayoutInflater) easyViewListActvity.getSystemService("layout_inflater")).inflate(R.layout.easyview_list_item, (ViewGroup) null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.iconView = (ImageView) view.findViewById(R.id.icon1);
            view.setTag(listItemHolder);
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
        }
        EasyViewCalcData easyViewCalcData = (EasyViewCalcData) getItem(i);
        if (easyViewCalcData != null) {
            int iconIndex = easyViewCalcData.Icon;
            Drawable[] drawableArr = this.icons;
            // An icon code of 5 or more leaves the current image in place. The holder remembers
            // the index it shows, so a recycled row that already shows this icon is not redrawn.
            if (iconIndex < drawableArr.length && iconIndex != listItemHolder.selectedIndex) {
                listItemHolder.iconView.setImageDrawable(drawableArr[iconIndex]);
                listItemHolder.selectedIndex = iconIndex;
            }
            listItemHolder.titleText.setText(Kennzahlen.getByType(easyViewCalcData.Typ).getText());
            // Builds the subtitle from the Ist label, ": ", the Ist value, a space and the short
            // unit text of the Kennzahl's unit.
            listItemHolder.subtitleText.setText(MiscHelpers.concatFiveStrings(easyViewListActvity.getString(R.string.easyview_ist), ": ", easyViewCalcData.getIst(), " ", KennzahlenEinheit.GetDataTypEinheit(Kennzahlen.getByType(easyViewCalcData.Typ)).getTextShort()));
        }
        int defaultTab = EasyViewListActvity.DEFAULT_TAB;
        // Selection styling also runs for rows whose item is null, so recycled rows always get the
        // current highlight.
        applySelectionStyle(i, easyViewListActvity.activatedPosition, 0, view);
        return view;
    }

    // Keeps only the calc data whose type is listed, in the order of the given Kennzahlen
    public final void setData(List calcDataList, List kennzahlenList) {
        // Clearing first means that null lists leave the adapter empty once the commit below runs.
        this.items.clear();
        if (calcDataList != null && kennzahlenList != null) {
            Iterator it = kennzahlenList.iterator();
            while (it.hasNext()) {
                Kennzahlen kennzahlen = (Kennzahlen) it.next();
                Iterator it2 = calcDataList.iterator();
                while (it2.hasNext()) {
                    EasyViewCalcData easyViewCalcData = (EasyViewCalcData) it2.next();
                    // Only the first calc data of each type is kept, because of the break.
                    // Example: Kennzahlen [A, B] and data [B1, A1, A2] give [A1, B1]; a Kennzahl
                    // with no match adds nothing.
                    if (kennzahlen.getType() == easyViewCalcData.Typ) {
                        this.items.add(easyViewCalcData);
                        break;
                    }
                }
            }
        }
        // The commit runs on every call, including when both lists were null.
        commitNewItem();
    }
}
