/*
 * Binds the participant rows of a group card on an EinsatzEdit screen, one row per Einsatz item.
 * getView inflates a row only when no recycled view is supplied and caches its child views in a
 * ListItemHolder stored as the view tag. It then looks up the item's client and fills in the name
 * and a birthday or portrait icon. It shows the client's Einsatzplan remark when there is one, and
 * builds a multi-line risk text from the client's merkmale and active diagnoses. Every row, filled
 * or not, finally goes through the inherited selection styling.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EinsatzEditTeilnehmerAdapter extends DaoListAdapter {
    /**
     * Supplies the Context used to inflate rows and resolve strings. It is separate from the
     * activity passed to the superclass constructor.
     */
    public final EinsatzEdit _einsatzEdit; // Parent

    /**
     * The superclass receives indexRefActivity and the resource id. The LinearLayout is stored in
     * the inherited container field rather than used for inflation.
     */
    public EinsatzEditTeilnehmerAdapter(EinsatzEdit einsatzEdit, EinsatzEdit indexRefActivity, int viewResourceId, LinearLayout view) {
        super(indexRefActivity, viewResourceId);
        _einsatzEdit = einsatzEdit;
        container = view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        Context context = _einsatzEdit;

        // Child lookups, the warning icon and the click listener are set up only for a freshly
        // inflated row. A recycled row reuses them through its tag.
        if (convertView == null) {
            holder = new ListItemHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.einsatz_details_gruppe_card_teilnehmer_item, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.einsatz_teilnehmer_klient);
            holder.iconView = (ImageView) convertView.findViewById(R.id.einsatz_teilnehmer_klient_image);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.einsatz_teilnehmer_klient_risiko_text);
            holder.detailText = (TextView) convertView.findViewById(R.id.einsatz_teilnehmer_klient_bemerkung_text);

            ImageView risikoImage = (ImageView) convertView.findViewById(R.id.einsatz_teilnehmer_klient_risiko_image);
            // Every row gets the same warning drawable, so it is set once at creation and not on
            // each bind.
            risikoImage.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_vital_warning, getContext()));

            convertView.setClickable(true);
            convertView.setOnClickListener(new ClickHandler(this, 5));
            // The tag lets the recycled branch below get the holder back without repeating the
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }

        Einsatz gruppenTeilnehmer = (Einsatz) getItem(position);

        // When the item or its client is missing, no text or icon is set. Only the selection style
        // at the end is applied.
        if (gruppenTeilnehmer != null) {
            Klient klient = AppServices.contactFilter.findByExtId(gruppenTeilnehmer.KlientId);
            if (klient != null) {
                holder.titleText.setText(klient.toString());

                // A positive hasBirthday result replaces the person image with the birthday icon.
                if (klient.hasBirthday(null) > 0) {
                    ViewUtils2.setIcon(getContext(), holder.iconView, R.id.icon_birthday);
                } else {
                    ViewUtils2.setIconImage(holder.iconView, klient.getImagePerson(getContext()));
                }

                String bemerkung = klient.getBemerkung(KlientBemerkung.BemerkungType.Einsatzplan);

                View bemerkungView = convertView.findViewById(R.id.einsatz_teilnehmer_klient_bemerkung);
                // TextUtils.isEmpty treats both null and "" as empty, and either one hides the
                // whole remark section.
                if (TextUtils.isEmpty(bemerkung)) {
                    bemerkungView.setVisibility(View.GONE);
                } else {
                    bemerkungView.setVisibility(View.VISIBLE);
                    holder.detailText.setText(bemerkung);
                }

                // Both lookups run on every bind of a row with a known client.
                ArrayList<KlientMerkmal> merkmale = AppServices.klientMerkmalRepository.findMerkmaleWithInit(klient.externalId);
                ArrayList<Diagnosen> diagnosenList = AppServices.diagnosenRepository.getActiveDiagnosenWithForm(klient.externalId);

                View risikoView = convertView.findViewById(R.id.einsatz_teilnehmer_klient_risiko);
                // The risk section appears only if the client has at least one merkmal or one
                // active diagnosis.
                if (merkmale.isEmpty() && diagnosenList.isEmpty()) {
                    risikoView.setVisibility(View.GONE);
                } else {
                    risikoView.setVisibility(View.VISIBLE);
                    String risiko = "";

                    for (KlientMerkmal merkmal : merkmale) {
                        // Merkmale without a MerkmalArt add nothing. A newline goes in only
                        // between entries, so the text never starts with one.
                        if (merkmal.MerkmalArt != null) {
                            if (!risiko.isEmpty()) {
                                risiko = risiko.concat("\n");
                            }
                            risiko = new StringBuilder(risiko).append(merkmal.MerkmalArt.toString()).toString();
                        }
                    }

                    if (!diagnosenList.isEmpty()) {
                        // Built on every bind: a lookup from each allergy form's externalId to its
                        // InitCont text, used to name a diagnosis's FormId.
                        Map<Integer, String> allergieForms = new HashMap<>();
                        for (GlobalInit globalInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitAllergieFormDao.findAll()) {
                            allergieForms.put(globalInit.externalId, globalInit.InitCont);
                        }

                        Map<Integer, String> allergien = new HashMap<>();
                        for (Diagnosen diagnose : diagnosenList) {
                            // Adds at most one line per distinct FormId. For example, diagnoses
                            // with FormIds 3, 3 and 7 produce two lines, "<allergie_title>: <text
                            // of form 3>" and then the one for form 7, in first-seen order.
                            if (!allergien.containsKey(diagnose.FormId)) {
                                allergien.put(diagnose.FormId, allergieForms.get(diagnose.FormId));
                                if (!risiko.isEmpty()) {
                                    risiko = risiko.concat("\n");
                                }
                                risiko = new StringBuilder(risiko).append(context.getString(R.string.allergie_title)).append(": ").append(allergien.get(diagnose.FormId)).toString();
                            }
                        }
                    }

                    holder.subtitleText.setText(risiko);
                }
            }
        }

        // Runs for every row, whether or not data was bound above.
        applySelectionStyle(position, -1, 0, convertView);

        return convertView;
    }
}
