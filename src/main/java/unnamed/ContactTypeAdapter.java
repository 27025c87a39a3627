/*
 * Fills the rows of a list of CRMKontaktTyp records: the title shows the contact kind and the
 * subtitle shows the person found for it. getView reuses a recycled row through the ListItemHolder
 * stored in its tag. It then picks a lookup by the record's KontaktTyp and falls back to a
 * placeholder Person that carries a not-found text. Finally it styles the row using the fragment's
 * activatedPosition. The fragment supplies both the activity used for inflating and the current
 * selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTyp;
import de.peltevia.vivendimobil.data.classes.CRMKontaktTypEnum;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

/**
 * Adapter für Objekte des Typs CRMKontaktTyp
 */
public final class ContactTypeAdapter extends DaoListAdapter {
    /**
     * Read on every getView call, for its activity when inflating and for its activatedPosition
     * when styling.
     */
    public final CrmContactTypeFragment fragment;

    /**
     * Konstruktor
     *
     * @param fragment   Aufrufender BaseFragment
     * @param context    Kontext, aus dem der Aufruf erfolgte
     * @param selectMode Auswahlmodus
     */
    public ContactTypeAdapter(CrmContactTypeFragment fragment, Context context, int selectMode) {
        super(context, selectMode);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated and given a holder. Recycled rows already carry one in their
        // tag, so the getTag below works in both cases.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) ((BaseActivity) fragment.getActivity())
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.klient_crm_typ_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        }

        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        CRMKontaktTyp contactType = (CRMKontaktTyp) getItem(position);
        // For a null item the text views are left as they are, so a recycled row keeps its earlier
        // texts. Only the selection style below is applied.
        if (contactType != null) {
            CRMKontaktTypEnum kontaktTyp = CRMKontaktTypEnum.getById(contactType.KontaktTyp);
            holder.titleText.setText(kontaktTyp.toString());

            Person p = null;
            // KontaktTyp must be non-null here for the unboxing. Each kind has its own lookup.
            // Staff, contact persons and institution persons are searched by PersonId. A client is
            // loaded by PersonId. An external contact becomes a new Person holding only the
            // free-text name. A kind that matches no branch leaves p null.
            if (contactType.KontaktTyp.intValue() == CRMKontaktTypEnum.Mitarbeiter.Id) {
                p = AppServices.mitarbeiterFilter.findByPersonId(contactType.PersonId);
            } else if (contactType.KontaktTyp.intValue() == CRMKontaktTypEnum.Kontaktperson.Id) {
                p = AppServices.kontaktFilter.findContactWithAddress(contactType.PersonId);
            } else if (contactType.KontaktTyp.intValue() == CRMKontaktTypEnum.Klient.Id) {
                Klient klient = (Klient) AppServices.contactFilter.dao.findUnique("PersonId=?",
                        new String[]{String.valueOf(contactType.PersonId)});
                if (klient != null) {
                    // The client's first address is replaced by the full record from the client
                    // address DAO when its id resolves. If the id is null or not found, the
                    // existing Adresse1 stays.
                    Integer adresseId = klient.Adresse1.externalId;
                    if (adresseId != null) {
                        Adresse adresse = DaoHolderMain.klientAdresseDao.findById(adresseId);
                        if (adresse != null) {
                            klient.Adresse1 = adresse;
                        }
                    }
                }
                // A client not found leaves p null, which leads to the placeholder below.
                p = klient;
            } else if (contactType.KontaktTyp.intValue() == CRMKontaktTypEnum.ExternerKontakt.Id) {
                p = new Person();
                p.Name = contactType.KontaktPerson;
            } else if (contactType.KontaktTyp.intValue() == CRMKontaktTypEnum.Institutionsperson.Id) {
                p = AppServices.kontaktFilter.findContactWithAddress(contactType.PersonId);
            }

            // Any failed lookup, or a kind with no branch, gets a placeholder. With a PersonId,
            // for example 42, the name comes from the id variant of the not-found string with 42
            // as its format argument. Without one, the plain variant is used.
            if (p == null) {
                p = new Person();
                if (contactType.PersonId != null) {
                    p.PersonId = contactType.PersonId;
                    p.Name = Global.appContext.getString(R.string.crm_kontakt_typ_nicht_gefunden_id, contactType.PersonId);
                } else
                    p.Name = Global.appContext.getString(R.string.crm_kontakt_typ_nicht_gefunden);
            }

            // The subtitle is whatever Person.toString returns for the found or placeholder
            // person.
            holder.subtitleText.setText(p.toString());
        }

        // Runs for every row, including null items, so a recycled view always shows the current
        // selection state.
        applySelectionStyle(position, fragment.activatedPosition, 0, convertView);

        return convertView;
    }
}
