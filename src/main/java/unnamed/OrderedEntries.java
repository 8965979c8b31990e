/*
 * ViewModel holding one insertion-ordered map that lasts across configuration changes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class OrderedEntries extends ViewModel {
    public final LinkedHashMap entries = new LinkedHashMap();
}
