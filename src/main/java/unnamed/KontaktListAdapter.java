/*
 * Binds Kontakt records to rows of the KlientKontakte screen's contact list and lets a single
 * selected contact be moved within the list. getView reuses a per-row holder and fills the name
 * line. It fills a second line from either a Kostentraeger lookup or the Beziehung and Funktion
 * values, and a third line of icons from Hausnotruf bit flags. It then styles the row by the
 * screen's activation state. moveContact reorders the backing items, renumbers every RangId from 1
 * and sorts them; only on an actual move does it commit and reselect the moved row.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.KlientKontakte;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;

public final class KontaktListAdapter extends DaoListAdapter {
    public final KlientKontakte screen;

    /**
     * The activity argument goes to the DaoListAdapter constructor, while screen is kept for
     * getView; callers may pass the same object for both.
     */
    public KontaktListAdapter(KlientKontakte screen, KlientKontakte activity, int i) {
        super(activity, i);
        this.screen = screen;
    }

    @Override
    public final boolean accepts(ObjectDB item, int i) {
        this.selection.clear();
        return true;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        KlientKontakte screen = this.screen;
        // A new row is inflated, and its holder stored as the tag, only when no recycled view is
        // given. Recycled rows keep their holder, which is why every branch below must overwrite
        // the texts it uses.
        if (view == null) {
            ListItemHolder holder = new ListItemHolder();
            View row = ((LayoutInflater) screen.getSystemService("layout_inflater"))
                    .inflate(R.layout.klient_kontakt_liste_item, null);
            holder.iconView = (ImageView) row.findViewById(android.R.id.icon);
            holder.text1 = (TextView) row.findViewById(R.id.text1);
            holder.text2 = (TextView) row.findViewById(R.id.text2);
            holder.text3 = (TextView) row.findViewById(R.id.text3);
            row.setTag(holder);
            view = row;
        }
        ListItemHolder tag = (ListItemHolder) view.getTag();
        Kontakt item = (Kontakt) getItem(position);
        // A null item leaves the row's texts and icons as a recycled view had them; only the
        // selection styling below is still applied.
        if (item != null) {
            Integer kostentraegerId = item.KostentraegerId;
            if (kostentraegerId != null) {
                KostentraegerDao dao = AppServices.kostentraegerRepository;
                // The lookup uses both the contact's KostentraegerId and the screen's klient
                // externalId. When nothing matches, the second line is emptied instead of keeping
                // a recycled value.
                Kostentraeger kostentraeger = dao.findByKostentraegerAndKlient(kostentraegerId, screen.klient.externalId);
                if (kostentraeger != null) {
                    tag.text2.setText(kostentraeger.Bezeichnung);
                } else {
                    tag.text2.setText("");
                }
                tag.text1.setText(item.toNameVornameFormatted());
            } else {
                String beziehung = item.getBeziehung();
                // A non-empty Funktion joins a non-empty beziehung through a builder seeded with
                // beziehung and ", ", or replaces an empty one. An empty Funktion leaves beziehung
                // as the second line.
                if (item.Funktion.length() > 0) {
                    if (beziehung.length() > 0) {
                        beziehung = PathAndStringHelpers.newBuilderStrings(beziehung, ", ").append(item.Funktion).toString();
                    } else {
                        beziehung = item.Funktion;
                    }
                }
                tag.text2.setText(beziehung);
                tag.text1.setText(item.toNameVornameFormatted());
            }
            ImageView icon = tag.iconView;
            ViewUtils2.loadKontaktImage(item.getImagePerson(screen.getBaseContext()), icon, item.RangId);
            TextView text2 = tag.text2;
            // Runs after both branches have set text2, so a row whose second line came out empty
            // collapses instead of leaving a blank gap.
            text2.setVisibility(TextUtils.isEmpty(text2.getText()) ? View.GONE : View.VISIBLE);
            // Hausnotruf flags are shown as icons in the third line
            IconTextBuilder icons = new IconTextBuilder();
            int hausnotruf = item.Hausnotruf;
            // Only positive values are inspected, and each of the four flags is tested on its own.
            // The icons therefore appear in a fixed order for any combination. Zero or a negative
            // value empties and hides the third line.
            if (hausnotruf > 0) {
                if (TextFormatUtils.isBitSet(hausnotruf, Kontakt.HNRSchluessel)) {
                    icons.appendIcon(R.id.icon_hnr_schluessel);
                }
                if (TextFormatUtils.isBitSet(item.Hausnotruf, Kontakt.HNREinsetzbar)) {
                    icons.appendIcon(R.id.icon_hnr_einsetzbar);
                }
                if (TextFormatUtils.isBitSet(item.Hausnotruf, Kontakt.HNRInfo)) {
                    icons.appendIcon(R.id.icon_hnr_informieren);
                }
                if (TextFormatUtils.isBitSet(item.Hausnotruf, Kontakt.HNRNotruf)) {
                    icons.appendIcon(R.id.icon_hnr_notrufzentrale);
                }
                tag.text3.setText(SpannableString.valueOf(icons));
                tag.text3.setVisibility(View.VISIBLE);
            } else {
                tag.text3.setText("");
                tag.text3.setVisibility(View.GONE);
            }
        }
        // No row is highlighted while an action mode is active
        int selectedPosition;
        if (screen.actionMode == null) {
            selectedPosition = screen.activatedPosition;
        } else {
            selectedPosition = -1;
        }
        applySelectionStyle(position, selectedPosition, 0, view);
        return view;
    }

    /**
     * Acts only when exactly one row is selected. The selection key is a list position, offset is
     * added both to the contact's index in items and to that position, and a negative offset moves
     * toward the start. When positions match item indices, five items with the selection at
     * position 2 and offset -1 move the contact to index 1 and reselect position 1. Offset +1 at
     * position 4 gives index 5, equal to the size, so nothing moves.
     */
    public final void moveContact(int offset) {
        if (this.selection.size() == 1) {
            boolean moved = false;
            int keyAt = this.selection.keyAt(0);
            Kontakt kontakt = (Kontakt) getItem(keyAt);
            if (kontakt != null) {
                int indexOf = this.items.indexOf(kontakt);
                int newIndex = indexOf + offset;
                int newPosition = keyAt + offset;
                if (offset < 0) {
                    if (newIndex >= 0) {
                        this.items.remove(indexOf);
                        this.items.add(newIndex, kontakt);
                        this.selection.delete(keyAt);
                        moved = true;
                    }
                } else if (newIndex < this.items.size()) {
                    this.items.remove(indexOf);
                    this.items.add(newIndex, kontakt);
                    this.selection.delete(keyAt);
                    moved = true;
                }
                // Renumbering runs even when the move was refused: each RangId becomes the entry's
                // 1-based place in items, and every entry is marked modified. The sort, using a
                // Kontakt built with 1 as the comparator, comes after the renumbering.
                int rang = 1;
                for (Object element : this.items) {
                    Kontakt entry = (Kontakt) element;
                    entry.RangId = rang;
                    entry.setModified();
                    rang++;
                }
                Collections.sort(this.items, new Kontakt(1));
                // Commit and reselection happen only after a real move. Since the old key was
                // deleted above, the selection again holds exactly one entry, at newPosition.
                if (moved) {
                    commitNewItem();
                    this.selection.put(newPosition, true);
                }
            }
        }
    }
}
