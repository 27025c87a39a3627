/*
 * Builds one list row per EinsatzZusatz for the fragment's addon list, reusing inflated rows
 * through a ListItemHolder kept in the view tag. The title and optional detail line depend on the
 * entry's Typ. Sign entries get a label chosen by IntValue2 and a cost-bearer type found from
 * IntValue3 and the current Einsatz's KlientId. Spritzschema entries get a schema name looked up
 * by IntValue1, and every other type shows only its type name. Subtitle, icon and a read-only
 * checkbox, checked when RefId is set, are filled the same way for every type.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

public final class AddonItemAdapter extends DaoListAdapter {
    /**
     * The owning fragment; getView uses it for the activity's inflater, its string resources and
     * the current Einsatz.
     */
    public final EinsatzAddonsFragment fragment;

    public AddonItemAdapter(EinsatzAddonsFragment fragment, BaseActivity baseActivity, int i) {
        super(baseActivity, i);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder addonViewHolder;
        EinsatzAddonsFragment einsatzAddonsFragment = this.fragment;
        // A null view means no row can be reused, so the layout is inflated and its child views
        // are looked up once; otherwise the cached holder is read back from the tag.
        if (view == null) {
            addonViewHolder = new ListItemHolder();
            view = ((LayoutInflater) einsatzAddonsFragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.einsatz_details_addons_item, (ViewGroup) null);
            addonViewHolder.titleText = (TextView) view.findViewById(R.id.text1);
            addonViewHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            addonViewHolder.detailText = (TextView) view.findViewById(R.id.text3);
            addonViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
            addonViewHolder.checkBox = (MyCheckBox) view.findViewById(R.id.leistung_check);
            // The checkbox only mirrors whether the entry has a RefId: it takes no focus and the
            // user cannot toggle it.
            addonViewHolder.checkBox.setFocusable(false);
            addonViewHolder.checkBox.setEnabled(false);
            view.setTag(addonViewHolder);
        } else {
            addonViewHolder = (ListItemHolder) view.getTag();
        }
        // A null item leaves the row as it was inflated or as it was last bound.
        EinsatzZusatz einsatzZusatz = (EinsatzZusatz) getItem(i);
        if (einsatzZusatz != null) {
            String traegerart = "";
            if (einsatzZusatz.Typ == EinsatzZusatzTyp.Sign.typeId) {
                // A missing IntValue2 is written back to the entry itself as 0, which then falls
                // through to the default sign label.
                if (einsatzZusatz.IntValue2 == null) {
                    einsatzZusatz.IntValue2 = 0;
                }
                int signType = einsatzZusatz.IntValue2;
                // Label by sign type: 2 gives sitzung_sign, 3 gives sign_type_abtretung, and 1 or
                // any other value, such as 0, gives sign_edit.
                String string = signType != 1 ? signType != 2 ? signType != 3 ? einsatzAddonsFragment.getString(R.string.sign_edit) : einsatzAddonsFragment.getString(R.string.sign_type_abtretung) : einsatzAddonsFragment.getString(R.string.sitzung_sign) : einsatzAddonsFragment.getString(R.string.sign_edit);
                addonViewHolder.titleText.setText(string);
                Kostentraeger kostentraeger = null;
                Integer traegerartId = einsatzZusatz.IntValue3;
                // The cost-bearer lookup runs only for a non-null, non-zero IntValue3; otherwise
                // traegerart stays empty and the detail line is hidden.
                if (!(traegerartId == null || traegerartId.intValue() == 0)) {
                    kostentraeger = AppServices.kostentraegerListFilter.findByTraegerartAndKlient(einsatzZusatz.IntValue3, einsatzAddonsFragment.getEinsatz().KlientId);
                }
                if (kostentraeger != null) {
                    traegerart = kostentraeger.Traegerart;
                }
                if (!TextUtils.isEmpty(traegerart)) {
                    addonViewHolder.detailText.setVisibility(View.VISIBLE);
                    addonViewHolder.detailText.setText(traegerart);
                } else {
                    addonViewHolder.detailText.setVisibility(View.GONE);
                }
            } else if (einsatzZusatz.Typ == EinsatzZusatzTyp.Spritzschema.typeId) {
                addonViewHolder.titleText.setText(EinsatzZusatzTyp.getById(einsatzZusatz.Typ).toString());
                // IntValue1 is passed to describeById as the schema id; an empty result hides the
                // detail line.
                String spritzschemaName = DaoHolderMain.globalInitSpritzschemaDao.describeById(einsatzZusatz.IntValue1);
                if (TextUtils.isEmpty(spritzschemaName)) {
                    addonViewHolder.detailText.setVisibility(View.GONE);
                } else {
                    addonViewHolder.detailText.setVisibility(View.VISIBLE);
                    addonViewHolder.detailText.setText(spritzschemaName);
                }
            } else {
                addonViewHolder.detailText.setVisibility(View.GONE);
                addonViewHolder.titleText.setText(EinsatzZusatzTyp.getById(einsatzZusatz.Typ).toString());
            }
            // Rows are reused, so the subtitle is hidden first and shown again only when the entry
            // yields non-empty text.
            addonViewHolder.subtitleText.setVisibility(View.GONE);
            String text = einsatzZusatz.getText(getContext().getResources());
            if (!TextUtils.isEmpty(text)) {
                addonViewHolder.subtitleText.setText(text);
                addonViewHolder.subtitleText.setVisibility(View.VISIBLE);
            }
            ImageView imageView = addonViewHolder.iconView;
            ViewUtils2.setIcon(getContext(), imageView, einsatzZusatz.getIconResourceId());
            addonViewHolder.checkBox.updateChecked(einsatzZusatz.RefId != null, false);
            addonViewHolder.checkBox.setTag(einsatzZusatz);
        }
        return view;
    }
}
