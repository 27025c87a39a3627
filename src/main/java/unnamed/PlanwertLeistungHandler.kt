/*
 * Applies a service plan value to every selected entry of a session, either adding or reviving one
 * automatic service or removing non-manual services. createEntry edits the lists returned by the
 * target's leistungCache. When a removal would touch manual services, it collects those ids and
 * opens a dialog whose buttons hand them to PlanValueSyncRunnable. applyPlanValue takes such a
 * batch of ids, records them in askedIds, clears the entries and reports the change.
 * removeStaleEntries is the shared step that drops entries or marks them deleted.
 */
package unnamed

import android.content.Context
import android.util.SparseArray

import androidx.appcompat.app.AlertDialog

import de.peltevia.vivendimobil.data.classes.Bewilligung
import de.peltevia.vivendimobil.data.classes.Leistung
import de.peltevia.vivendimobil.data.classes.MyDateTime
import de.peltevia.vivendimobil.data.classes.ObjectDB
import de.peltevia.vivendimobil.data.classes.Sitzung
import de.peltevia.vivendimobil.data.classes.SitzungLeistung
import de.peltevia.vivendimobil.data.classes.SitzungLeistungQuelle
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue
import de.peltevia.vivendimobil.data.classes.StringValue
import de.peltevia.vivendimobil5.R

class PlanwertLeistungHandler : SessionPlanValueSource {
    override fun getMode(): SitzungPlanwertModus? {
        return modus
    }

    /**
     * Returns Geaendert when at least one selected entry was applied. It returns Abgelehnt when
     * the session is read-only, nothing is selected, every entry was rejected, or a confirmation
     * dialog was opened.
     */
    override fun createEntry(iv: PlanValueTarget, value: SitzungPlanwertValue): ApplyResult {
        val sitzung: Sitzung = iv.sitzung
        val context: Context? = iv.context
        if (SitzungEditController.getInstance().isReadOnlyFor(sitzung)) return ApplyResult.Abgelehnt

        // Für alle markierten id_2s gleichermaßen gültig:
        val ida: SparseArray<*> = iv.selection
        if (ida.size() == 0) return ApplyResult.Abgelehnt

        var angewendet = false
        var changed = false

        // The integer part of Decimal0 chooses the action: a positive value is the external id of
        // the service to add, and zero or less means remove; for example, 12.0 adds service 12 and
        // 0.0 removes.
        val leistland: Int = value.Decimal0.toInt()

        // id_2s mit vorhandenen manuellen Leistungen
        val asklöschen = ArrayList<Int>()

        for (index in 0 until ida.size()) {
            // Entries that are null or carry ModFlag 3, the flag removeStaleEntries sets on
            // deleted rows, are skipped, as are entries without an externalId.
            val ov: ObjectDB? = ida.valueAt(index) as StringValue?
            if (ov == null || ov.ModFlag == 3) continue
            val id_2: Int? = ov.externalId
            if (id_2 == null) continue
            val vSitzungLeistungn: ArrayList<SitzungLeistung> = iv.leistungCache.getOrLoadList(id_2) as ArrayList<SitzungLeistung>

            // Beim Entfernen werden vorhandene manuelle Leistungen erst nach Rückfrage gelöscht:
            if (leistland <= 0) {
                var löschHat = false
                for (ls in vSitzungLeistungn) {
                    if (ls.ModFlag == 3 || ls.Quelle != SitzungLeistungQuelle.Manuell.Id) continue
                    löschHat = true
                    break
                }

                // An entry that still has an active manual service is deferred for confirmation,
                // but only once per id and only when a Context exists to show the dialog;
                // otherwise the removal below goes ahead and keeps manual services.
                if (löschHat && context != null && !iv.askedIds.contains(id_2)) {
                    asklöschen.add(id_2)
                    continue
                }
            }
            val dc: ApplyResult
            if (leistland > 0) {
                val dm: MyDateTime = sitzung.Datum
                val leistung: Leistung = AppServices.LeistungRepository.findByExtId(leistland)

                // A service with the short code UBK is never added this way and counts as
                // rejected.
                if ("UBK" != leistung.Kuerzel) {
                    val autoleistId: Int? = leistung.externalId
                    //Aktive Automatiken ändern, Löschungen auch erfassen:
                    var autoleist1: SitzungLeistung? = null
                    var autoleist2: SitzungLeistung? = null
                    // The first active entry for this service wins and ends the search; failing
                    // that, the first deleted non-manual entry with a saved id of 0 or more is
                    // kept as the one to revive.
                    for (ls in vSitzungLeistungn) {
                        //nur wenn dieselbe Leistung
                        if (ls.LeistungId != autoleistId) continue

                        //aktiver Eintrag:
                        if (ls.ModFlag != 3) {
                            autoleist1 = ls
                            break
                        }

                        //sonst ersten gespeicherten, gelöschten nicht-manuellen Eintrag merken:
                        if (ls.Quelle != SitzungLeistungQuelle.Manuell.Id) {
                            if (autoleist2 == null) {
                                val lsId: Int? = ls.externalId
                                if (lsId != null && lsId >= 0) autoleist2 = ls
                            }
                        }
                    }
                    if (autoleist1 == null) autoleist1 = autoleist2
                    // Every other non-manual entry, of any service, is removed or marked deleted,
                    // leaving the chosen entry, if there is one, as the only automatic entry;
                    // manual entries stay.
                    removeStaleEntries(vSitzungLeistungn, autoleist1, false)
                    if (autoleist1 != null) {
                        // Reviving a deleted entry sets ModFlag 1; an already active entry is left
                        // as it is but still counts as a change.
                        if (autoleist1.ModFlag == 3) autoleist1.ModFlag = 1
                        dc = ApplyResult.Geaendert
                    } else {
                        //Neue automatische erstellen:
                        var sld: SitzungLeistung?
                        sld = SitzungLeistung()
                        sld.ModFlag = 2
                        sld.LeistungId = leistung.externalId
                        sld.setEinheiten(0.0)
                        sld.Quelle = SitzungLeistungQuelle.Automatisch.Id

                        //Bewilligung nur bei eindeutigem Treffer setzen:
                        val bewi: List<Bewilligung> = AppServices.bewilligungen.findValidBewilligungen(dm, id_2, leistung.externalId) as List<Bewilligung>
                        // With zero or several valid approvals for the session date, this id and
                        // the service, BewilligungId stays unset.
                        if (bewi.size == 1) {
                            val bewili: Bewilligung = bewi[0]
                            sld.BewilligungId = bewili.externalId
                        }
                        SitzungDao.autoAssignVerordnung(id_2, dm, sld)

                        // For a service whose SitzungTyp is 4, a new entry without an approval is
                        // dropped, with a hint dialog when a Context is available, and this
                        // selected entry counts as rejected.
                        if (leistung.SitzungTyp == 4 && sld.BewilligungId == null) {
                            if (context != null) {
                                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                                builder.setTitle(R.string.sitzung_edit_planwert_leistung_entfernen_title)
                                builder.setMessage(R.string.sitzung_edit_no_bewilligung_planwert_leistung_hint)
                                builder.setPositiveButton(R.string.ok, null)
                                builder.create().show()
                            }

                            sld = null
                        }
                        if (sld == null) {
                            dc = ApplyResult.Abgelehnt
                        } else {
                            vSitzungLeistungn.add(sld)
                            dc = ApplyResult.Geaendert
                        }
                    }
                } else {
                    dc = ApplyResult.Abgelehnt
                }
            } else {
                //Löschen:
                removeStaleEntries(vSitzungLeistungn, null, false)
                dc = ApplyResult.Geaendert
            }
            if (dc != ApplyResult.Abgelehnt) {
                changed = changed or (dc == ApplyResult.Geaendert)
                angewendet = true
            }
        }

        // If any ids await confirmation, the method returns Abgelehnt at once, even when lists of
        // other entries were already changed. The current changed value goes to both button
        // handlers, which differ only in mode 0 or 1.
        if (context != null && !asklöschen.isEmpty()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.sitzung_edit_planwert_leistung_entfernen_title)
            builder.setMessage(context.getString(R.string.sitzung_edit_planwert_leistung_entfernen_message))
            builder.setPositiveButton(
                R.string.yes,
                RunnableDialogClickListener(
                    PlanValueSyncRunnable(
                        this,
                        iv,
                        value,
                        asklöschen,
                        changed,
                        0
                    ),
                    0
                )
            )
            builder.setNeutralButton(
                R.string.no,
                RunnableDialogClickListener(
                    PlanValueSyncRunnable(
                        this,
                        iv,
                        value,
                        asklöschen,
                        changed,
                        1
                    ),
                    1
                )
            )
            builder.create().show()
            return ApplyResult.Abgelehnt
        }
        return if (angewendet) ApplyResult.Geaendert else ApplyResult.Abgelehnt
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun getFeature(): SitzungPlanwertMerkmal? {
        return merkmal
    }

    @JvmField
    val modus = SitzungPlanwertModus.Leistung
    @JvmField
    val merkmal = SitzungPlanwertMerkmal.Leistung
    /**
     * Finishes a deferred removal. Each id is added to askedIds and its entries are cleared;
     * keeparrs true keeps manual services, and false removes them too. For example, ids [5, 7]
     * with keeparrs false leave only saved entries in both lists, all marked deleted.
     */
    fun applyPlanValue(
        iv: PlanValueTarget,
        value: SitzungPlanwertValue,
        asklöschen: ArrayList<Int>,
        changed: Boolean,
        keeparrs: Boolean
    ) {
        var changed = changed
        var sperren = false
        for (id_2 in asklöschen) {
            iv.askedIds.add(id_2)

            val vSitzungLeistungn: ArrayList<SitzungLeistung> = iv.leistungCache.getOrLoadList(id_2) as ArrayList<SitzungLeistung>
            // keeparrs: manuelle Leistungen behalten
            removeStaleEntries(vSitzungLeistungn, null, !keeparrs)

            changed = true
            sperren = true
        }

        // The mode and the field lock (FeldSperren equal to 1) are only passed on when at least
        // one id was processed.
        if (sperren) iv.listener.putPlanwertModus(modus, value.FeldSperren == 1)
        if (changed) {
            // Any processed id, or an incoming changed flag of true, triggers processing of the
            // service feature, followed by the optional onChanged callback.
            iv.helper.processChanges(iv, SitzungPlanwertMerkmal.Leistung, ConfigurationDispatcher(11))
            val runnable = iv.onChanged //may be null
            runnable?.run()
        }
    }

    companion object {
        // Entfernt alle Einträge außer [gültige]; manuelle nur, wenn [allesmanuellen] gesetzt ist.
        // Gespeicherte Einträge (id_2 >= 0) werden als gelöscht markiert, die übrigen aus der Liste entfernt.
        @JvmStatic
        fun removeStaleEntries(
            vorhandene: ArrayList<SitzungLeistung>, gültige: SitzungLeistung?,
            allesmanuellen: Boolean
        ) {
            val itopt = vorhandene.iterator()
            while (itopt.hasNext()) {
                val leistX: SitzungLeistung = itopt.next()
                // Identity, not equality, decides which entry is kept, so an equal but distinct
                // object is still removed.
                if (leistX === gültige) continue
                if (allesmanuellen == false && leistX.Quelle == SitzungLeistungQuelle.Manuell.Id) continue

                val id_2: Int? = leistX.externalId
                // Unsaved entries are dropped through the iterator, which is what allows removal
                // during the loop. Saved ones stay, get ModFlag 3 and switch to the automatic
                // source. For example, entries with ids null, -1 and 8 leave only the entry with
                // id 8, now marked deleted.
                if (id_2 == null || id_2 < 0) {
                    itopt.remove()
                } else {
                    leistX.ModFlag = 3
                    leistX.Quelle = SitzungLeistungQuelle.Automatisch.Id
                }
            }
        }
    }
}
