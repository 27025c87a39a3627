/*
 * Shared listener for an AuftragEditLeistungEdit screen, where kind picks the behaviour. As a
 * checkbox listener, kinds 0 and 1 pass the box's Integer tag to toggleSelection with false or
 * true. Any other kind sets the approval flag and repopulates the fields. As an IntCallback, it
 * recomputes the duration from the selected service.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistungEdit;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public final class AuftragLeistungEditListener
    implements CheckBoxListener, IntCallback
{

    @Override
    public void onCheckChanged(MyCheckBox mycheckbox, boolean flag)
    {
        switch (kind)
        {
        default:
            int j = AuftragEditLeistungEdit.DEFAULT_REQUEST_CODE;
            // Ignored on a read-only screen. Approval is only kept for the Verordnung type.
            if (!edit.readOnly && edit.artType == VerordnungArt.Verordnung)
            {
                edit.verordLeist.setGenehmigt(flag);
                edit.populateFields();
            }
            return;

        case 0: // '\0'
            // The checkbox must carry an Integer tag; a tag of another type fails the cast with
            // ClassCastException.
            AuftragEditLeistungEdit.toggleSelection(edit, (Integer)mycheckbox.getTag(), false);
            return;

        case 1: // '\001'
            AuftragEditLeistungEdit.toggleSelection(edit, (Integer)mycheckbox.getTag(), true);
            return;
        }
    }

    @Override
    public void onSelected(int i)
    {
        // The index passed in is not used; the spinner's current id is read instead. Duration is
        // the per-operation count times that service's Zeitwert, so 3 operations with a Zeitwert
        // of 10 give 30.
        int zeitwert = AppServices.LeistungRepository.findByExtId(edit.leistungSpinner.getSelectedId()).Zeitwert;
        edit.durationPicker.setValue(edit.perOperationPicker.getValue() * zeitwert);
        // Flags the screen as modified once the duration picker has been changed.
        edit.setModified(true);
    }

    public AuftragLeistungEditListener(AuftragEditLeistungEdit auftragleistungedit, int i)
    {
        kind = i;
        edit = auftragleistungedit;
    }

    public final int kind;
    public final AuftragEditLeistungEdit edit;
}
