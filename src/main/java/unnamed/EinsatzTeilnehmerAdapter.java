/*
 * List adapter that renders one row per Einsatz with its Klient's name, a birthday icon or the
 * Klient's person image, an optional Bemerkung of type Einsatzplan and a combined risk text. Rows
 * are inflated once and then reused through a ListItemHolder stored in the view tag. For each row,
 * the Klient is found by the Einsatz's KlientId, and its KlientMerkmal and Diagnosen entries are
 * loaded through AppServices, while allergy form names come from DaoHolderMain. The selection
 * style is applied at the end of each call, whether or not the row was filled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EinsatzTeilnehmerAdapter extends DaoListAdapter {
    public final EinsatzGroupDetailsFragment fragment;

    public EinsatzTeilnehmerAdapter(EinsatzGroupDetailsFragment fragment, Context context, int i) {
        super(context, i);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A null convertView means a new row: inflate the layout, cache its child views in a
        // holder and set the risk icon, which is never changed afterwards.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            // With a null parent, the root's layout parameters are not resolved against a parent
            // during inflation.
            View inflate = ((LayoutInflater) ((BaseActivity) this.fragment.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.einsatz_details_gruppe_card_teilnehmer_item, (ViewGroup) null);
            listItemHolder.titleText = (TextView) inflate.findViewById(R.id.einsatz_teilnehmer_klient);
            listItemHolder.iconView = (ImageView) inflate.findViewById(R.id.einsatz_teilnehmer_klient_image);
            listItemHolder.subtitleText = (TextView) inflate.findViewById(R.id.einsatz_teilnehmer_klient_risiko_text);
            listItemHolder.detailText = (TextView) inflate.findViewById(R.id.einsatz_teilnehmer_klient_bemerkung_text);
            ((ImageView) inflate.findViewById(R.id.einsatz_teilnehmer_klient_risiko_image)).setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_vital_warning, getContext()));
            inflate.setTag(listItemHolder);
            view = inflate;
        }
        // Recycled views keep their holder in the tag, so this cast works for new and reused rows
        // alike.
        ListItemHolder holder = (ListItemHolder) view.getTag();
        Einsatz einsatz = (Einsatz) getItem(i);
        // A null Einsatz or an unknown KlientId leaves the texts as they are and goes straight to
        // the selection style.
        if (einsatz != null) {
            Klient klient = AppServices.klientDao.findByExtId(einsatz.KlientId);
            if (klient != null) {
                holder.titleText.setText(klient.toString());
                // hasBirthday is called with null; any positive result shows the birthday icon,
                // and zero or below shows the person image.
                if (klient.hasBirthday(null) > 0) {
                    ViewUtils2.setIcon(getContext(), holder.iconView, R.id.icon_birthday);
                } else {
                    holder.iconView.setImageDrawable(klient.getImagePerson(getContext()));
                }
                String bemerkung = klient.getBemerkung(KlientBemerkung.BemerkungType.Einsatzplan);
                View findViewById = view.findViewById(R.id.einsatz_teilnehmer_klient_bemerkung);
                // TextUtils.isEmpty treats null and an empty string alike, so either hides the
                // Bemerkung block.
                if (TextUtils.isEmpty(bemerkung)) {
                    findViewById.setVisibility(View.GONE);
                } else {
                    findViewById.setVisibility(View.VISIBLE);
                    holder.detailText.setText(bemerkung);
                }
                ArrayList merkmale = AppServices.klientMerkmalDao.findMerkmaleWithInit(klient.externalId);
                java.util.List diagnosenList = AppServices.diagnosenDao.getDiagnosenForKlient(klient.externalId);
                View findViewById2 = view.findViewById(R.id.einsatz_teilnehmer_klient_risiko);
                // The risk block is shown if there is at least one Merkmal or one Diagnosen entry;
                // when both are empty it is hidden and subtitleText is not set.
                if (merkmale.isEmpty() && diagnosenList.isEmpty()) {
                    findViewById2.setVisibility(View.GONE);
                } else {
                    findViewById2.setVisibility(View.VISIBLE);
                    // Lines are joined with a newline that is added only when text already exists,
                    // so there is never a leading newline. For example, Merkmale A and B plus one
                    // Diagnosen form F give A, newline, B, newline, then the allergie_title text,
                    // ": " and the name of F.
                    String subtitle = "";
                    Iterator it = merkmale.iterator();
                    while (it.hasNext()) {
                        KlientMerkmal klientMerkmal = (KlientMerkmal) it.next();
                        // An entry with a null MerkmalArt adds no line.
                        if (klientMerkmal.MerkmalArt != null) {
                            if (!subtitle.isEmpty()) {
                                subtitle = subtitle.concat("\n");
                            }
                            subtitle = PathAndStringHelpers.newBuilder(subtitle).append(klientMerkmal.MerkmalArt.toString()).toString();
                        }
                    }
                    if (!diagnosenList.isEmpty()) {
                        // Maps form ids to their display names.
                        HashMap hashMap = new HashMap();
                        // The whole allergy form table is read again on every call that has
                        // Diagnosen; externalId is the key and InitCont the value.
                        Iterator it2 = DaoHolderMain.globalInitAllergieFormDao.findAll().iterator();
                        while (it2.hasNext()) {
                            GlobalInit globalInit = (GlobalInit) it2.next();
                            hashMap.put(globalInit.externalId, globalInit.InitCont);
                        }
                        // Records which FormIds already have a line, so several Diagnosen with the
                        // same FormId produce only one. A FormId missing from the table is stored
                        // with a null name and still counts as written.
                        HashMap hashMap2 = new HashMap();
                        Iterator it3 = diagnosenList.iterator();
                        while (it3.hasNext()) {
                            Diagnosen diagnosen = (Diagnosen) it3.next();
                            if (!hashMap2.containsKey(diagnosen.FormId)) {
                                hashMap2.put(diagnosen.FormId, (String) hashMap.get(diagnosen.FormId));
                                if (!subtitle.isEmpty()) {
                                    subtitle = subtitle.concat("\n");
                                }
                                subtitle = PathAndStringHelpers.newBuilder(subtitle).append(this.fragment.getString(R.string.allergie_title)).append(": ").append((String) hashMap2.get(diagnosen.FormId)).toString();
                            }
                        }
                    }
                    holder.subtitleText.setText(subtitle);
                }
            }
        }
        // Runs for every position, including rows left unfilled above.
        applySelectionStyle(i, -1, 0, view);
        return view;
    }
}
