/*
 * Abstract activity base that keeps screen state: an ItemHolder with two empty lists, an argument
 * Bundle, and sort and page counters starting at 0.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class FragmentStateHolder extends BaseActivity
{

  public final ItemHolder state;


  public final Bundle arguments = new Bundle();

  public int sortMode = 0;
  public int pageIndex = 0;
  public int lastRequestCode;

  {
    // The instance initializer runs before any subclass constructor body, so state and its lists
    // are already non-null there.
    ItemHolder savedState = new ItemHolder();
    savedState.items = new ArrayList();
    savedState.extra = new ArrayList<>();
    state = savedState;
    new HashMap<>();
  }
}
