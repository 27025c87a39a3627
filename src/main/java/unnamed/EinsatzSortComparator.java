/*
 * Comparator whose ordering is chosen by kind. Kind 0 sorts Sitzung and Einsatz entries
 * case-insensitively by a display text. It fills and caches each entry's SortText on first use and
 * falls back to the list's date comparison on ties. Kind 1 uses that date comparison alone. The
 * no-argument constructor gives kind 2, which puts selected ParcelableDbObject items first and
 * orders the rest with a Collator held in target. That constructor leaves target null, so it must
 * be set before sorting.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;

import java.text.Collator;
import java.util.Comparator;

public final class EinsatzSortComparator
    implements Comparator
{

    /**
     * Returns the Einsatz's cached SortText and computes it only while it is empty. A KlientId of
     * 0 takes the Bezeichnung of the Tour found by AufgabeId; any other id takes the client name.
     * If no Tour is found, the text stays empty and the lookup is repeated on the next call.
     */
    public static String getEinsatzSortText(Einsatz einsatz)
    {
        if (einsatz.SortText.isEmpty())
        {
            int i = einsatz.KlientId;
            if (i == 0)
            {
                BaseDao basedao = AppServices.tourListFilter;
                Integer integer = einsatz.AufgabeId;
                Tour tour = (Tour)basedao.dao.findById(integer);
                if (tour != null)
                {
                    einsatz.SortText = tour.Bezeichnung;
                }
            } else
            {
                einsatz.SortText = KlientRepository.getKlientName(Integer.valueOf(i));
            }
        }
        return einsatz.SortText;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        switch (kind)
        {
        default:
            ParcelableDbObject chooselistitem = (ParcelableDbObject)obj;
            ParcelableDbObject chooselistitem1 = (ParcelableDbObject)obj1;
            // Selected items come first: selected against unselected gives -1 and the reverse
            // gives 1. Two items with the same selection state fall through to the Collator.
            boolean flag = chooselistitem.selected;
            if (flag && !chooselistitem1.selected)
            {
                return -1;
            }
            if (!flag && chooselistitem1.selected)
            {
                return 1;
            }
            return ((Collator)target).compare(chooselistitem.name, chooselistitem1.name);

        case 1: // '\001'
            return SitzungListe.compareByDate((SitzungListe)target, (ObjectDB)obj, (ObjectDB)obj1);

        case 0: // '\0'
            ObjectDB objectdb = (ObjectDB)obj;
            ObjectDB objectdb1 = (ObjectDB)obj1;
            String s;
            // A Sitzung takes its text from its client Person's toString, cached in SortText. With
            // no KlientId or no Person found, SortText stays unchanged.
            if (objectdb instanceof Sitzung)
            {
                Sitzung sitzung = (Sitzung)objectdb;
                if (sitzung.SortText.isEmpty())
                {
                    Integer integer = sitzung.KlientId;
                    if (integer != null)
                    {
                        Person person = AppServices.contactFilter.findByExtId(integer);
                        if (person != null)
                        {
                            sitzung.SortText = person.toString();
                        }
                    }
                }
                s = sitzung.SortText;
            } else
            {
                // Any ObjectDB that is not a Sitzung is cast to Einsatz, so the list may hold only
                // these two types.
                s = getEinsatzSortText((Einsatz)objectdb);
            }
            String s1;
            if (objectdb1 instanceof Sitzung)
            {
                Sitzung sitzung1 = (Sitzung)objectdb1;
                if (sitzung1.SortText.isEmpty())
                {
                    Integer integer1 = sitzung1.KlientId;
                    if (integer1 != null)
                    {
                        Person person1 = AppServices.contactFilter.findByExtId(integer1);
                        if (person1 != null)
                        {
                            sitzung1.SortText = person1.toString();
                        }
                    }
                }
                s1 = sitzung1.SortText;
            } else
            {
                s1 = getEinsatzSortText((Einsatz)objectdb1);
            }
            // Case is ignored, so "meier" and "Meier" tie and their order then comes from
            // compareByDate.
            int i = s.compareToIgnoreCase(s1);
            if (i == 0)
            {
                return SitzungListe.compareByDate((SitzungListe)target, objectdb, objectdb1);
            } else
            {
                return i;
            }
        }
    }

    public EinsatzSortComparator()
    {
        kind = 2;
    }

    public EinsatzSortComparator(SitzungListe sitzungliste, int i)
    {
        kind = i;
        target = sitzungliste;
    }

    public final int kind;
    /**
     * Not final, because the no-argument constructor leaves it null while kind 2 expects a
     * Collator here.
     */
    public Object target;
}
