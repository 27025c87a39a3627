/*
 * Plain holder for one list row's view, position and id.
 */
package unnamed;

import android.view.View;

public final class ListRowInfo {
  public View view;
  public int position;
  public long id;
}
