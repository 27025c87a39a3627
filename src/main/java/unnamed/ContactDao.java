/*
 * Reads, filters, saves and deletes Kontakt records for clients, keeping each contact's two linked
 * address rows and its Sprechzeiten rows in step through the shared static DAOs in DaoHolderMain.
 * Most loading methods build on getContactsForKlient, which queries by client and hides
 * relationship-type-119 contacts that belong to another person unless the staff-assignment flag is
 * set or no init entry uses that value. It then swaps stored address ids for full Adresse rows and
 * sorts the result. Writes cascade: saveRecord stores addresses before the contact and times after
 * it, and deletion removes times, addresses and then the contact.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sprechzeiten;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.PostElementResult;
import de.peltevia.vivendimobil.sync.classes.PostElementResultDetail;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Relies on BaseDao for dao, queryRaw and the local insert, update and delete helpers; the static
 * methods here use DaoHolderMain.kontaktDao and AppServices instead of an instance.
 */
public final class ContactDao extends BaseDao {
    public Kontakt contact;
    public ContactDao(AbstractGenericDao daoHolder) {
        super(daoHolder);
    }
    /**
     * Returns one more than the highest RangId stored for the client, so a new contact ranks after
     * the existing ones; a maximum of 3 gives 4.
     */
    public static int nextRangId(int curPersId) {
        AbstractGenericDao daoHolder = DaoHolderMain.kontaktDao;
        String sqlConstraint = "KlientId = ?";
        String[] conditionArgs = new String[]{PathAndStringHelpers.concatValue(curPersId, "")};
        int maxRang = daoHolder.queryMax("RangId", sqlConstraint, conditionArgs);
        return maxRang + 1;
    }
    /**
     * Checks whether the Beziehung of the contact is the given relationship type.
     */
    public static boolean hasBeziehungTyp(Kontakt kontakt, int typ) {
        // Resolves the contact's Beziehung id to its GlobalInit entry and compares that entry's
        // getInitCont2AtPos(0) value with typ as text; a null contact or an id with no entry
        // yields false. For typ 119 the value must be exactly the string "119".
        if (kontakt != null) {
            BaseDao globalInitDao = AppServices.beziehungFilter;
            Integer beziehung = kontakt.Beziehung;
            GlobalInit init = (GlobalInit) globalInitDao.dao.findById(beziehung);
            if (init != null && init.getInitCont2AtPos(0).equals("" + typ)) {
                return true;
            }
        }
        return false;
    }
    public final void deleteForKlient(int value, boolean completely) {
        ArrayList deleteList;
        // Client id 0 deletes nothing; any other id loads every stored contact of that client and
        // cascades through deleteContacts.
        if (value == 0) {
            deleteList = new ArrayList();
        } else {
            ArrayList arr = new ArrayList();
            deleteList = queryRaw("KlientId=?", (String[]) arr.toArray(new String[PathAndStringHelpers.addAndGetSize(value, "", arr)]));
        }
        deleteContacts(deleteList);
    }
    public final void deleteContacts(ArrayList deleteList) {
        // For each contact the order is its Sprechzeiten rows (matched by the contact's externalId
        // as PersonId), then both address rows, then the contact. Adresse1 and Adresse2 are
        // dereferenced directly, so each contact must carry both address objects.
        Iterator deleteIterator = deleteList.iterator();
        while (deleteIterator.hasNext()) {
            Kontakt next = (Kontakt) deleteIterator.next();
            ArrayList args = new ArrayList();
            ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), next.externalId, "", args);
            DaoHolderMain.sprechzeitenDao.deleteWhere("PersonId=?", (String[]) args.toArray(new String[args.size()]));
            AbstractGenericDao instance = DaoHolderMain.kontaktAdresseDao;
            instance.deleteById(next.Adresse1.externalId);
            instance.deleteById(next.Adresse2.externalId);
            this.dao.deleteEntity(next);
        }
    }
    @Override
    public final Kontakt findByExtId(Integer value) {
        // Returns null when no contact has this id; otherwise the loaded contact is completed with
        // derived gender and full addresses before it is returned.
        Kontakt kontakt = (Kontakt) this.dao.findById(value);
        if (kontakt != null) {
            GeschlechtEnum geschlecht = kontakt.Geschlecht;
            // An unknown gender is derived from the salutation in Anrede.
            if (geschlecht == GeschlechtEnum.Unbekannt) {
                kontakt.Geschlecht = AppServices.geschlechtFilter.getGender(kontakt.Anrede);
            }
            // For relationship type 119 with a matching employee, the employee's addresses replace
            // the contact's and the stored address rows are never read.
            if (hasBeziehungTyp(kontakt, 119)) {
                Person mitarbeiterByPersonId = AppServices.mitarbeiterFilter.findByPersonId(kontakt.PersonId);
                if (mitarbeiterByPersonId != null) {
                    kontakt.Adresse1 = mitarbeiterByPersonId.Adresse1;
                    kontakt.Adresse2 = mitarbeiterByPersonId.Adresse2;
                    return kontakt;
                }
            }
            // Only the address id sits on the loaded object at this point; a row found under that
            // id replaces the whole address object.
            value = kontakt.Adresse1.externalId;
            if (value != null) {
                Adresse adresse = DaoHolderMain.kontaktAdresseDao.findById(value);
                if (adresse != null) {
                    kontakt.Adresse1 = adresse;
                }
            }
            value = kontakt.Adresse2.externalId;
            if (value != null) {
                Adresse adresse = DaoHolderMain.kontaktAdresseDao.findById(value);
                if (adresse != null) {
                    kontakt.Adresse2 = adresse;
                }
            }
        }
        return kontakt;
    }
    /**
     * Liefert den Kontakt zu einem Patienten ueber PersonId
     */
    public final Kontakt findContactByPersonId(Integer clientExtId, Integer personId) {
        // Scans the client's visible contacts, already filtered and sorted, and returns the first
        // whose PersonId equals personId, or null. clientExtId is unboxed for the call, so it must
        // not be null.
        ArrayList contactsForKlient = getContactsForKlient(clientExtId);
        Iterator kontakte = contactsForKlient.iterator();
        while (kontakte.hasNext()) {
            Kontakt next = (Kontakt) kontakte.next();
            Integer integer = next.PersonId;
            if (integer != null && integer.equals(personId)) {
                return next;
            }
        }
        return null;
    }
    public final Kontakt findContact(Integer clientExtId, Integer personId, boolean isPerson) {
        Kontakt personIdValue = null;
        // With isPerson and a personId, searches all clients' contacts by PersonId and returns the
        // first row or null. If isPerson is true but personId is null, the client search runs and
        // matches nothing, because equals(null) is false.
        if (isPerson && personId != null) {
            ArrayList personIds = new ArrayList();
            personIds.add(personId.toString());
            ArrayList mList = queryRaw("PersonId =?", (String[]) personIds.toArray(new String[personIds.size()]));
            if (mList.size() > 0) {
                Object kontakt = mList.get(0);
                personIdValue = (Kontakt) kontakt;
            }
            return personIdValue;
        }
        return findContactByPersonId(clientExtId, personId);
    }
    public final ArrayList getAddressBookContacts(boolean readAddress, boolean isMobile) {
        ArrayList args = new ArrayList();
        // isMobile selects contacts whose MobilAdressbuch column holds "1", otherwise "0".
        args.add(isMobile ? "1" : "0");
        String[] conditionArgs = (String[]) args.toArray(new String[args.size()]);
        String sqlConstraint = "MobilAdressbuch =?";
        ArrayList contacts = this.dao.findList(sqlConstraint, null, conditionArgs);
        boolean hasKunde = true;
        // hasKunde stays true, so nothing is filtered, when findInitIdsByPosition(119) returns an
        // empty list; otherwise the staff-assignment flag decides.
        if (AppServices.beziehungFilter.findInitIdsByPosition(119).size() != 0) {
            hasKunde = AppContext.staffAssignmentModule.isFlagSet();
        }
        ArrayList result = new ArrayList();
        Iterator iterator = contacts.iterator();
        for (; iterator.hasNext(); ) {
            Kontakt value = (Kontakt) iterator.next();
            // Unlike getContactsForKlient, hidden 119 contacts are dropped even when they belong
            // to the current employee.
            if (!hasKunde && hasBeziehungTyp(value, 119)) continue;
            result.add(value);
        }
        if (readAddress) {
            // All address rows are loaded once into a map keyed by externalId, so each contact
            // costs a map lookup instead of a query; an id missing from the map leaves that
            // address object as it was.
            HashMap addresses = new HashMap();
            Iterator iterator2 = DaoHolderMain.kontaktAdresseDao.findList(null, null, null).iterator();
            for (; iterator2.hasNext(); ) {
                Adresse next = (Adresse) iterator2.next();
                addresses.put(next.externalId, next);
            }
            Iterator iterator3 = result.iterator();
            for (; iterator3.hasNext(); ) {
                Kontakt next2 = (Kontakt) iterator3.next();
                Integer addressId = next2.Adresse1.externalId;
                if (addressId != null) {
                    Adresse adresse = (Adresse) addresses.get(addressId);
                    if (adresse != null) {
                        next2.Adresse1 = adresse;
                    }
                }
                addressId = next2.Adresse2.externalId;
                if (addressId != null) {
                    Adresse adresse = (Adresse) addresses.get(addressId);
                    if (adresse != null) {
                        next2.Adresse2 = adresse;
                    }
                }
            }
        }
        return result;
    }
    public final ArrayList getContactsForKlient(int klientId) {
        // Client 0 returns an empty list without querying.
        if (klientId == 0) {
            return new ArrayList();
        }
        String sqlConstraint = "KlientId=?";
        ArrayList args = new ArrayList();
        String sortOrder = "RangId, PersonId";
        String[] conditionArgs = (String[]) args.toArray(new String[PathAndStringHelpers.addAndGetSize(klientId, "", args)]);
        ArrayList mList = this.dao.findList(sqlConstraint, sortOrder, conditionArgs);
        // Same rule as in getAddressBookContacts: everything is shown when no init entry has 119
        // at that position, otherwise only when the staff-assignment flag is set.
        boolean showAll = AppServices.beziehungFilter.findInitIdsByPosition(119).size() == 0 ? true : AppContext.staffAssignmentModule.isFlagSet();
        ArrayList result = new ArrayList();
        Iterator iter = mList.iterator();
        while (iter.hasNext()) {
            Kontakt kontakt = (Kontakt) iter.next();
            if (!showAll && hasBeziehungTyp(kontakt, 119)) {
                // such contacts are only visible to the person they belong to
                Person person = AppServices.hashFilter.getCurrentMitarbeiter();
                // equals is called on the contact's PersonId, so a hidden contact must have one;
                // with no current employee every such contact is skipped.
                if (person == null || !kontakt.PersonId.equals(person.PersonId)) {
                    continue;
                }
            }
            Integer adress1 = kontakt.Adresse1.externalId;
            if (adress1 != null) {
                // As in findByExtId, an id that no longer resolves keeps the unresolved address object.
                Adresse adresse = DaoHolderMain.kontaktAdresseDao.findById(adress1);
                if (adresse != null) {
                    kontakt.Adresse1 = adresse;
                }
            }
            Integer adress2 = kontakt.Adresse2.externalId;
            if (adress2 != null) {
                Adresse adresse = DaoHolderMain.kontaktAdresseDao.findById(adress2);
                if (adresse != null) {
                    kontakt.Adresse2 = adresse;
                }
            }
            result.add(kontakt);
        }
        // The SQL orders by RangId, PersonId, but the returned order is the one the Kontakt(1)
        // comparator gives.
        Collections.sort(result, new Kontakt(1));
        return result;
    }
    public final MyArrayList getContactValues(int klientId, VerordnungArt filter) {
        MyArrayList kontakte = new MyArrayList();
        Iterator contact;
        // For Verordnung only doctors are listed, by doctor name, and the head entry is an empty
        // string with id 0.
        if (filter == VerordnungArt.Verordnung) {
            contact = getContactsForKlient(klientId).iterator();
            while (contact.hasNext()) {
                Kontakt next = (Kontakt) contact.next();
                if (next.isArzt()) {
                    String arztName = next.getArztName();
                    StringValue pair = new StringValue(arztName, next.getPersonID());
                    kontakte.add(pair);
                }
            }
            StringValue none = new StringValue("", 0);
            kontakte.add(0, none);
            return kontakte;
        }
        // Other kinds list every visible contact by full name, with a resource label and id 0 as
        // head entry.
        contact = getContactsForKlient(klientId).iterator();
        while (contact.hasNext()) {
            Kontakt next2 = (Kontakt) contact.next();
            String fullName = next2.getFullName();
            StringValue pair2 = new StringValue(fullName, next2.getPersonID());
            kontakte.add(pair2);
        }
        // PeriodischeLeistung gets the customer label, all other kinds the patient label; with
        // contacts A and B the result is [customer label/0, A, B].
        if (filter == VerordnungArt.PeriodischeLeistung) {
            int textRes = R.string.angebot_edit_kunde;
            String string = Global.appContext.getString(textRes);
            StringValue cust = new StringValue(string, 0);
            kontakte.add(0, cust);
        } else {
            int textRes2 = R.string.angebot_edit_patient;
            String string2 = Global.appContext.getString(textRes2);
            StringValue patient = new StringValue(string2, 0);
            kontakte.add(0, patient);
        }
        return kontakte;
    }
    /**
     * Liefert den Kontakt zu personId
     */
    public final Kontakt findContactWithAddress(Integer personId) {
        String sqlConstraint = "PersonId=?";
        String[] conditionArgs = new String[]{String.valueOf(personId)};
        // String.valueOf turns a null personId into the text "null", so that case matches no row
        // instead of failing.
        Kontakt singleEntity = (Kontakt) dao.findSingle(sqlConstraint, conditionArgs);
        if (singleEntity != null) {
            // Unlike findByExtId, only Adresse1 is resolved, and the stored gender and addresses
            // are kept as they are.
            Integer addressId = singleEntity.Adresse1.externalId;
            if (addressId != null) {
                Adresse addr = DaoHolderMain.kontaktAdresseDao.findById(addressId);
                if (addr != null) {
                    singleEntity.Adresse1 = addr;
                }
            }
        }
        return singleEntity;
    }
    public final Kontakt findPrimaryContact(int klientId) {
        // A type 106 contact is returned at once; otherwise the first type 101 contact, or null.
        // [101 A, 101 B, 106 C] gives C, and [101 A, 101 B] gives A.
        ArrayList contactsForClient = getContactsForKlient(klientId);
        Kontakt primary = null;
        Iterator iterator = contactsForClient.iterator();
        for (; iterator.hasNext(); ) {
            Kontakt next = (Kontakt) iterator.next();
            if (hasBeziehungTyp(next, 101) && primary == null) {
                primary = next;
                continue;
            }
            if (hasBeziehungTyp(next, 106)) {
                return next;
            }
        }
        return primary;
    }
    /**
     * Liefert alle Klienten, bei denen die uebergebene Person (PersonID) Kontakt ist
     */
    public final MyArrayList getKlientIdsForPerson(Integer personId) {
        MyArrayList result = new MyArrayList();
        String sqlConstraint = "PersonId=?";
        String[] conditionArgs = new String[]{String.valueOf(personId)};
        // Searches every client; one id is added per contact row, so a person listed twice for the
        // same client yields that client id twice.
        ArrayList contacts = queryRaw(sqlConstraint, conditionArgs);
        Iterator iterator = contacts.iterator();
        for (; iterator.hasNext(); ) {
            Kontakt next = (Kontakt) iterator.next();
            Integer klientId = next.KlientId;
            if (klientId != null) {
                result.add(klientId);
            }
        }
        return result;
    }
    /**
     * Takes over the server ids of posted contacts, or deletes contacts marked as deleted.
     */
    @Override
    public final void onElementResult(PostElementResult result, ObjectDB dbObject) {
        Kontakt kontakt = (Kontakt) dbObject;
        if (kontakt != null) {
            List<PostElementResultDetail> details = result.Details;
            // dbObject only has to be non-null; which contacts change is decided by the details,
            // each naming a local contact by ExternalId.
            if (details != null && !details.isEmpty()) {
                for (PostElementResultDetail next : result.Details) {
                    // Only details with State 1 and type DetailId are applied; other details and
                    // unknown ids are ignored.
                    if (next.State == 1 && next.Type == PostElementResultDetail.DetailId) {
                        AbstractGenericDao kontaktDao = DaoHolderMain.kontaktDao;
                        Kontakt kontaktSave = (Kontakt) kontaktDao.findById(next.ExternalId);
                        if (kontaktSave != null) {
                            // A contact marked ModFlag 3 is deleted locally; any other takes the
                            // ServerId as its PersonId and is saved again.
                            if (kontaktSave.ModFlag == 3) {
                                kontaktDao.deleteEntity(kontaktSave);
                                continue;
                            }
                            kontaktSave.PersonId = next.ServerId;
                            kontaktDao.save(kontaktSave);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void saveRecord(ObjectDB dbObject, boolean updateRemark) {
        Kontakt contact = (Kontakt) dbObject;
        // Addresses are saved before the contact; a null address is replaced by an empty Adresse
        // that is not saved here, so later code can read Adresse1 and Adresse2 without null
        // checks.
        if (contact.Adresse1 != null) {
            DaoHolderMain.kontaktAdresseDao.save(contact.Adresse1);
        } else {
            contact.Adresse1 = new Adresse();
        }
        if (contact.Adresse2 != null) {
            DaoHolderMain.kontaktAdresseDao.save(contact.Adresse2);
        } else {
            contact.Adresse2 = new Adresse();
        }
        // The current user's Handzeichen is stamped on every save, including deletions.
        contact.BenutzerHdz = AppServices.hashFilter.getHandzeichen();
        boolean detected = clearStaleId(contact);
        // A contact without a valid id is inserted. A ModFlag 3 contact is otherwise not updated
        // here and is handled below. All others are updated.
        if (detected) {
            insertLocal(contact);
        } else if (contact.ModFlag != 3) {
            updateLocal(contact);
        }
        // Each time row is linked to the contact's externalId on every save, so rows added since
        // the last save are attached too.
        ArrayList<Sprechzeiten> arr = contact.Sprechzeiten;
        if (arr != null) {
            for (Sprechzeiten next : arr) {
                next.PersonId = contact.externalId;
                DaoHolderMain.sprechzeitenDao.save(next);
            }
        }
        // ModFlag 3 deletes both addresses and the times, including rows saved earlier in this
        // call, then deletes the contact.
        if (contact.ModFlag == 3) {
            if (contact.Adresse1 != null) {
                DaoHolderMain.kontaktAdresseDao.deleteEntity(contact.Adresse1);
            }
            if (contact.Adresse2 != null) {
                DaoHolderMain.kontaktAdresseDao.deleteEntity(contact.Adresse2);
            }
            ArrayList<Sprechzeiten> times = contact.Sprechzeiten;
            if (times != null) {
                for (Sprechzeiten time : times) {
                    DaoHolderMain.sprechzeitenDao.deleteEntity(time);
                }
            }
            deleteLocal(contact);
        }
        // Runs for every contact, after the local delete when ModFlag is 3.
        groupAndExport(contact, updateRemark);
    }

    @Override
    public final List passThrough(List list) {
        ArrayList validEntries = new ArrayList();
        // The id map comes from klientDao; SparseIntArray.get returns 0 for an absent key.
        SparseIntArray lookupMap = DaoHolderMain.klientDao.getIdMap(false);

        for (Kontakt contact : (List<Kontakt>) list) {
            // KlientId must be non-null for intValue. An id 12 mapped to 5 is kept with KlientId
            // 5; an unmapped 13 becomes 0 and the contact is dropped, though its KlientId has
            // already been overwritten.
            int mappedClientId = lookupMap.get(contact.KlientId.intValue());
            contact.KlientId = Integer.valueOf(mappedClientId);
            if (mappedClientId != 0)
                validEntries.add(contact);
        }
        return validEntries;
    }

    /**
     * The client's doctors (name and person id) in contact order; the order editor takes the
     * first as the default physician.
     */
    public final ArrayList<StringValue> getAerzte(int klientId, VerordnungArt art) {
        ArrayList<StringValue> aerzte = new ArrayList<>();
        // Uses the visibility filter and order of getContactsForKlient, with no blank head entry
        // as in getContactValues.
        for (Object o : getContactsForKlient(klientId)) {
            Kontakt kontakt = (Kontakt) o;
            if (kontakt.isArzt())
                aerzte.add(new StringValue(kontakt.getArztName(), kontakt.getPersonID()));
        }
        return aerzte;
    }
}
