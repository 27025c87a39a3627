/*
 * A log entry for one synchronization run, holding direction, type, time, state, item count and
 * message, rendered as a short one-line summary.
 */
package de.peltevia.vivendimobil.data.classes;

import androidx.annotation.NonNull;

import unnamed.SyncType;
import unnamed.TextFormatUtils;

public class SyncLog extends ObjectDB {
  private static final long serialVersionUID = -2474041361536502279L;

  public enum SyncDirection {Laden, Senden}

  public SyncType Type = SyncType.Alle;
  public MyDateTime DateTime = null;
  public ExportData.SyncState State = ExportData.SyncState.READY;
  public int Count = 0;
  public String Message = "";
  public SyncDirection Direction = SyncDirection.Laden;

  /**
   * Loads are prefixed with "> " and sends with "< ". Then come the formatted date and the sync
   * type, followed by the count in parentheses only when it is above zero, for example " (5)".
   */
  @NonNull
  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    if (Direction.equals(SyncDirection.Laden))
      ret.append("> ");
    else
      ret.append("< ");
    ret.append(TextFormatUtils.formatDate(DateTime)).append(" ").append(Type.toString());
    if (Count > 0)
      ret.append(" (").append(Count).append(")");
    return ret.toString();
  }
}
