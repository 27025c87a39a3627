/*
 * Stores one model delivered by a sync download; kind chooses the model type and how it is written
 * locally. The caller sets targetId before calling process, and process either attaches the model
 * to that id or uses it to choose what gets replaced. Results are reported through the inherited
 * count, addCount, countItems and payload members. Case 2, case 3 and the default case write
 * inside a database transaction, so an exception there ends the transaction without committing it.
 */
package unnamed;

import android.util.Base64;
import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssistUser;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBilderSet;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanBild;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.sync.classes.CRMKontaktSet;
import de.peltevia.vivendimobil.sync.classes.EasyplanModelSet;
import de.peltevia.vivendimobil.sync.classes.MenuePlanBildDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class PostSyncAction extends SyncImportHandler {
    /**
     * Its meaning depends on kind. It is the user or employee external id for kinds 0 and 1, the
     * client whose contacts or plan data are replaced for kinds 2 and 3, the template id for kind
     * 4, the client external id for kind 5, the medication for kind 6, and the catalog article id
     * to be mapped in the default case. For kind 2, null clears all contacts. Kind 3 and the
     * default case need it to be non-null.
     */
    public Integer targetId;
    public final int kind;

    public PostSyncAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void process(Object modelO) {
        switch (kind) {
            case 0: {
                AssistUser user = (AssistUser) modelO;
                // Users without a VisaId are skipped and leave count unchanged, because visa_id is
                // the lookup key below.
                if (user != null && user.VisaId != null) {
                    user.BenutzerExtId = this.targetId;
                    AppStateStore settings = AppServices.settings;
                    // Tokens stored in the app settings, when present, are applied to the incoming
                    // user before it is stored.
                    String accessToken = (String) settings.getSerializableValue("ASSIST_ACCESS_TOKEN");
                    String refreshToken = (String) settings.getSerializableValue("ASSIST_REFRESH_TOKEN");
                    if (accessToken != null) {
                        user.applySsoAccessToken(accessToken);
                    }
                    if (refreshToken != null) {
                        user.RefreshToken = refreshToken;
                    }
                    BaseDao repository = AppServices.assistUserRepository;
                    AssistUser assistUser = (AssistUser) repository.dao.findUnique("visa_id=?", new String[]{user.VisaId});
                    if (assistUser != null) {
                        // An existing row keeps all its fields except Token and TokenGueltigBis,
                        // which are copied only when needsTokenUpdate returns true. The external
                        // id and refresh token set above reach only a newly inserted user.
                        if (assistUser.needsTokenUpdate(user)) {
                            assistUser.Token = user.Token;
                            assistUser.TokenGueltigBis = user.TokenGueltigBis;
                        }
                        repository.updateLocal(assistUser);
                    } else {
                        repository.insertLocal(user);
                    }
                    // count is assigned rather than incremented, so it reads 1 after a handled
                    // user.
                    count = 1;
                }
                break;
            }
            case 1: {
                BenutzerFoto benutzerFoto = (BenutzerFoto) modelO;
                benutzerFoto.MitarbeiterExternId = this.targetId;
                // Malformed input throws IllegalArgumentException before
                // anything is saved.
                benutzerFoto.Picture = Base64.decode(benutzerFoto.Image, Base64.DEFAULT);
                AppServices.benutzerFotoDao.saveRecord(benutzerFoto, false);
                addCount(1);
                break;
            }
            case 2: {
                CRMKontaktSet kontaktSet = (CRMKontaktSet) modelO;
                if (kontaktSet != null) {
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    try {
                    TypedDao crmDao = AppServices.crmKontaktDao;
                    CRMKontakt[] kontakte = kontaktSet.CrmKontakte;
                    Integer klientId = this.targetId;
                    if (kontakte != null) {
                        MyArrayList<CRMKontakt> MyCRMKontakte = new MyArrayList<>();
                        MyArrayList<CRMKontakt> newContacts = new MyArrayList<>();
                        SparseIntArray klientIds = DaoHolderMain.klientDao.getIdMap(true);
                        crmDao.saveNextId();
                        if (klientId != null) {
                            // With a client id only that client's contacts are deleted; without
                            // one, both contact tables are cleared.
                            TypedDao.deleteCrmKontakte(klientId, true);
                        } else {
                            DaoHolderMain.crmKontaktDao.clearTable();
                            crmDao.dao.clearTable();
                        }
                        // the contacts the device keeps (changed on it, not yet sent)
                        MyCRMKontakte.addAll(crmDao.getAllRecords());
                        // only contacts whose client is known locally are imported
                        for (CRMKontakt PreparedContact : kontakte) {
                            // The contact's KlientId is looked up in klientIds, and the value
                            // found replaces it. SparseIntArray.get returns 0 for a missing key,
                            // so key > 0 drops unmapped contacts: with {501: 7}, a contact for 501
                            // is stored with KlientId 7, and one for 999 is dropped.
                            int key = klientIds.get(PreparedContact.KlientId.intValue());
                            Integer KlientID = key;
                            if (key > 0) {
                                PreparedContact.KlientId = KlientID;
                                // A contact whose ext id matches a kept record is not imported
                                // again, so the kept local version wins.
                                if (MyCRMKontakte.findIDbyExtID(PreparedContact.getExtId()) == null) {
                                    newContacts.add(PreparedContact);
                                }
                            }
                        }
                        for (CRMKontakt PreparedContact2 : newContacts) {
                            crmDao.saveCrmKontakt(PreparedContact2, false);
                        }
                    }
                    // The transaction is committed and results set even when CrmKontakte was null.
                    VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                    VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    }
                    // countItems receives the whole delivered array, including the contacts
                    // filtered out above.
                    countItems(kontaktSet.CrmKontakte);
                }
                break;
            }
            case 3: {
                EasyplanModelSet modelSet = (EasyplanModelSet) modelO;
                // Only sets for which canReplace(27) holds are applied; otherwise nothing is
                // written or counted.
                if (modelSet != null && modelSet.canReplace(27)) {
                    MobileEntityDao easyplanDao = AppServices.easyplanDao;
                    // requireNonNull throws before the transaction begins, so a missing client id
                    // writes nothing.
                    Integer klientId = Objects.requireNonNull(this.targetId);
                    VivendimobilDatabase.getInstance().getDatabase().beginTransaction();
                    try {
                        // The delete and the import share one transaction, so a failed import
                        // leaves the client's previous data in place.
                        easyplanDao.deleteKlientData(Collections.singletonList(klientId), false);
                        easyplanDao.importModelSet(modelSet);
                        VivendimobilDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                        VivendimobilDatabase.getInstance().getDatabase().endTransaction();
                    }
                    countItems(modelSet.EasyplanDomainmodels);
                }
                break;
            }
            case 4: {
                Dateiablage dateiablage = (Dateiablage) modelO;
                if (dateiablage != null) {
                    // Inhalt takes the value of TempInhalt before calculateBinary is called.
                    dateiablage.Inhalt = dateiablage.TempInhalt;
                    dateiablage.calculateBinary();
                    dateiablage.VorlageId = this.targetId;
                    AppServices.dateiablageDao.saveDateiablage(dateiablage, Boolean.FALSE);
                    // Linking runs after the save, on a one-element array holding this entry.
                    BankAccountRepository.linkDocuments(new Dateiablage[]{dateiablage});
                    // The stored entry is kept as payload.
                    payload = dateiablage;
                    addCount(1);
                }
                break;
            }
            case 5: {
                KlientFoto klientFoto = (KlientFoto) modelO;
                klientFoto.KlientExternId = this.targetId;
                // As in kind 1, malformed Base64 throws before anything is saved.
                klientFoto.Picture = Base64.decode(klientFoto.Image, Base64.DEFAULT);
                AppServices.klientFotoDao.saveRecord(klientFoto, false);
                addCount(1);
                break;
            }
            case 6: {
                MedikamentBilderSet bilderSet = (MedikamentBilderSet) modelO;
                if (bilderSet != null) {
                    MedikamentBild[] bilder = bilderSet.PictureList;
                    // An empty list falls through to the skip marking below. A non-empty list
                    // breaks out after the loop.
                    if (bilder.length > 0) {
                        for (MedikamentBild BildToSave : bilder) {
                            SyncDao bildDao = AppServices.medikamentBildDao;
                            if (BildToSave != null) {
                                BaseDao medikamentRepository = AppServices.medikamentRepository;
                                Medikament medikament = (Medikament) medikamentRepository.dao.findById(BildToSave.MedikamentId);
                                // Pictures are handled only for a stored medication with an update
                                // time, because that time is compared against the stored pictures
                                // and stamped onto the new one.
                                if (medikament != null && medikament.AktualisiertAm != null) {
                                    ArrayList<MedikamentBild> vorhandeneBilder = bildDao.findBilderByMedikament(BildToSave.MedikamentId);
                                    boolean AlreadyExists = false;
                                    if (vorhandeneBilder != null && vorhandeneBilder.size() > 0) {
                                        for (MedikamentBild aMbListe : vorhandeneBilder) {
                                            // A stored picture that differs from the incoming one
                                            // is deleted when it is stamped later than the
                                            // medication: with the medication at T1 and the
                                            // picture at T2 > T1, the picture goes. A stored
                                            // picture equal to the incoming one marks it as
                                            // already present.
                                            if (!BildToSave.equals(aMbListe)) {
                                                MyDateTime dbUpdatedAt = aMbListe.AktualisiertAm;
                                                if (dbUpdatedAt != null && medikament.AktualisiertAm
                                                        .before(dbUpdatedAt)) {
                                                    bildDao.deleteLocal(aMbListe);
                                                }
                                            } else {
                                                AlreadyExists = true;
                                            }
                                        }
                                    }

                                    if (!AlreadyExists) {
                                        // A new picture takes the medication's update time, and
                                        // each of the three Base64 images is decoded only when it
                                        // is present.
                                        BildToSave.AktualisiertAm = medikament.AktualisiertAm;
                                        String bild1 = BildToSave.Bild1;
                                        if (bild1 != null) {
                                            BildToSave.DecodedBild1 = Base64.decode(bild1, Base64.DEFAULT);
                                        }
                                        String bild2 = BildToSave.Bild2;
                                        if (bild2 != null) {
                                            BildToSave.DecodedBild2 = Base64.decode(bild2, Base64.DEFAULT);
                                        }
                                        String bild3 = BildToSave.Bild3;
                                        if (bild3 != null) {
                                            BildToSave.DecodedBild3 = Base64.decode(bild3, Base64.DEFAULT);
                                        }
                                        bildDao.saveRecord(BildToSave, false);
                                    }
                                }
                            }
                        }
                        // count is the delivered list length, including null and skipped pictures.
                        count = bilderSet.PictureList.length;
                        break;
                    }
                }
                // no pictures delivered: mark the medication so its pictures are not synced again
                Integer medikamentId = this.targetId;
                if (medikamentId != null) {
                    BaseDao medikamentRepository = AppServices.medikamentRepository;
                    Medikament medikament = (Medikament) medikamentRepository.dao.findById(medikamentId);
                    medikament.SkipPictureSync = true;
                    medikamentRepository.saveRecord(medikament, false);
                }
                break;
            }
            default: {
                MenuePlanBildDto bildDto = (MenuePlanBildDto) modelO;
                if (bildDto != null) {
                    // Everything below, the decode included, runs inside the photo database
                    // transaction, so an exception ends it uncommitted.
                    VivendiFotoDatabase.getInstance().getDatabase().beginTransaction();
                    try {
                    bildDto.BildByte = Base64.decode(bildDto.Bild, Base64.DEFAULT);
                    SyncDao menuePlanBildDao = AppServices.menuePlanBildDao;
                    Integer altId = this.targetId;
                    // The given article id is looked up in the article id map. SparseIntArray.get
                    // returns 0 for an unknown id, and then nothing is stored, though the item is
                    // still counted.
                    int neueId = DaoHolderKatalog.menuePlanArtikel.getIdMap(true).get(altId.intValue());
                    Integer neuesArtikelId = neueId;
                    if (neueId != 0) {
                        MenuePlanBild aktuellesBild = menuePlanBildDao.findBildByArtikel(neuesArtikelId);
                        if (aktuellesBild == null) {
                            MenuePlanBild neuesBild = new MenuePlanBild();
                            neuesBild.ArtikelId = neuesArtikelId;
                            neuesBild.Bild = bildDto.BildByte;
                            menuePlanBildDao.saveRecord(neuesBild, false);
                        } else if (!Arrays.equals(aktuellesBild.Bild, bildDto.BildByte)) {
                            menuePlanBildDao.deleteLocal(aktuellesBild);
                            MenuePlanBild neuesBild = new MenuePlanBild();
                            neuesBild.ArtikelId = neuesArtikelId;
                            neuesBild.Bild = bildDto.BildByte;
                            menuePlanBildDao.saveRecord(neuesBild, false);
                        }
                    }
                    addCount(1);
                    VivendiFotoDatabase.getInstance().getDatabase().setTransactionSuccessful();
                    } finally {
                    VivendiFotoDatabase.getInstance().getDatabase().endTransaction();
                    }
                }
                break;
            }
        }
    }
}
