/*
 * ViewModel that keeps a filter tree, a selected key and an entry map beyond a single screen
 * instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class CachedStateViewModel extends ViewModel {
    public FilterTree state;
    public Integer selectedKey;
    public HashMap entries;
}
