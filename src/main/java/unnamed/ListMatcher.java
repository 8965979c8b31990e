/*
 * Callback that compares two ArrayLists and reports whether they match.
 */
package unnamed;

import java.util.ArrayList;

public interface ListMatcher {
  public boolean matches(ArrayList first, ArrayList second);
}
