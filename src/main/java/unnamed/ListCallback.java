/*
 * Callback that receives a whole list of items at once.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
    void onItems(List items);
}
