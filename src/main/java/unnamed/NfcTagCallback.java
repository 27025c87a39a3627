/*
 * Handles NFC tags found in reader mode. It records the tag and a short list of its technologies
 * in the shared NfcModule, then, unless writer mode is on, reads the first NDEF record as a client
 * code. A code that parses and matches a client becomes the current client stored under
 * CURRENT_KLIENTEN_AKTE, and the client dashboard is opened or the client is reported through
 * handleChoice. Failures are reported with -1 and a message, only to a ReaderWriterNFC activity,
 * except for tags without NDEF, which any activity hears about.
 */
package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;
import de.peltevia.vivendimobil5.R;

public final class NfcTagCallback implements NfcAdapter.ReaderCallback {
  public final NfcModule state;
  public final MyActivityUIHelper activity;

  public NfcTagCallback(NfcModule state, MyActivityUIHelper activity) {
    this.state = state;
    this.activity = activity;
  }

  @Override
  public final void onTagDiscovered(Tag tag) {
    Ndef ndef = Ndef.get(tag);
    MyActivityUIHelper activity = this.activity;
    if(ndef != null) {
      NfcModule state = this.state;
      state.mScannedTag = tag;
      state.mScannedTagTechlist = "";
      for(String type : tag.getTechList()) {
        // Keeps the fourth dot-separated segment of each tech class name, so
        // "android.nfc.tech.NfcA" contributes "NfcA"; a name with fewer than four segments throws
        // ArrayIndexOutOfBoundsException.
        state.mScannedTagTechlist = PathAndStringHelpers.appendTwoStrings(new StringBuilder().append(state.mScannedTagTechlist), type.split("\\.")[3], ", ");
      }
      if(!state.mWriterMode) {
        // Get NDEF Message
        NdefMessage ndefRawMessage = Ndef.get(state.mScannedTag).getCachedNdefMessage();
        if(ndefRawMessage == null) {
          // Keine NDEF Message gespeichert
          if(activity instanceof ReaderWriterNFC) {
            activity.handleChoice(-1, Global.appContext.getString(R.string.nfc_module_no_data));
          }
          return;
        }
        // Nur das erste Record auslesen
        NdefRecord record = ndefRawMessage.getRecords()[0];
        if(record != null) {
          if(state.mHandelNfc) {
            int clientID = -1;
            String clientUniqueCode = "";
            try {
              // For example, a payload read as "abc42" yields code "42" and ID 42. A payload
              // shorter than three characters, or one whose rest is not numeric, is caught below.
              String content = new String(record.getPayload());
              // Die ersten drei Zeichen überspringen, der Rest ist die Klienten-ID
              clientUniqueCode = content.substring(3);
              clientID = Integer.parseInt(clientUniqueCode);
            } catch(NumberFormatException | StringIndexOutOfBoundsException e) {
              e.printStackTrace();
              if(activity instanceof ReaderWriterNFC) {
                activity.handleChoice(-1, Global.appContext.getString(R.string.nfc_module_fehler_datensatz));
              }
              return;
            }
            BaseDao filter = AppServices.contactFilter;
            if(filter.deleteByExtId(clientID)) {
              Klient clientData = (Klient) filter.findByExtIdString(clientID);
              int cID = clientData.externalId;
              AppStateStore hashf = AppServices.hashFilter;
              // Read before the overwrite below so that the previous client can be compared with
              // the scanned one.
              Integer currentClientID = hashf.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
              hashf.setValue("CURRENT_KLIENTEN_AKTE", cID);
              if(activity instanceof ChooseKlient || activity instanceof MainFrmDashboard) {
                KlientDashboard.startDashboard(cID, (BaseActivity) activity, -1, true);
              } else {
                // Outside the chooser and the main dashboard, a rescan of the client that is
                // already current is reported only to a ReaderWriterNFC activity.
                if(activity instanceof ReaderWriterNFC || !Integer.valueOf(cID).equals(currentClientID)) {
                  activity.handleChoice(cID, clientUniqueCode);
                }
              }
            } else {
              if(activity instanceof ReaderWriterNFC) {
                activity.handleChoice(-1, Global.appContext.getString(R.string.nfc_module_klient_exisitert_nicht));
              }
            }
          }
        }
      }
    } else {
      activity.handleChoice(-1, Global.appContext.getString(R.string.nfc_module_no_ndef));
    }
  }
}
