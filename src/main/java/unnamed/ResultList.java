package unnamed;

import java.util.ArrayList;

/**
 * A list being filled; CollectionUtil.build hands it on read-only.
 */
public final class ResultList extends ArrayList {
}
