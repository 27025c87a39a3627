/*
 * Queries the current user's message folders, minus one folder type, and passes that list with the
 * requested sync mode to the hosting NachrichtenActivity.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import java.util.ArrayList;

/**
 * Syncs the message folders of the current user, except the mail history.
 */
public class MailHistoryLoader extends NachrichtenListFragment
{
  @Override
  public final void syncFolder(SyncMode sm)
  {
    ObjectDB aktuellerBenutzer = AppServices.hashFilter.getCurrentBenutzer();
    // Without a current user nothing is queried and no sync starts.
    if (aktuellerBenutzer != null)
    {
      ArrayList<String> selectionArgs = new ArrayList<>();
      // The user's external id is converted to text so it can fill the single ? placeholder.
      selectionArgs.add(aktuellerBenutzer.getExtId() + "");
      // Only the user id is bound as a parameter. The excluded type id is written straight into
      // the selection string, and the result goes to the host, which must be a NachrichtenActivity
      // or the cast below throws.
      ArrayList folderList = AppServices.diaryFilter.queryRaw(
              "benutzer_id=? AND nachrichten_typ" + "!=" + NachrichtOrdner.NachrichtTyp.MAIL_HISTORY.id,
              selectionArgs.toArray(new String[selectionArgs.size()]));
      ((NachrichtenActivity) getActivity()).syncFolders(folderList, sm);
    }
  }
}
