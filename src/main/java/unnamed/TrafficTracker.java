package unnamed;

import java.util.ArrayList;

/** The recent transfer samples a bandwidth estimate is taken from. */
public final class TrafficTracker {
    public final ArrayList records = new ArrayList();
    public int index = -1;
    public int total;
    public int count;
}
