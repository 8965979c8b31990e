/*
 * Declares lookups between microsecond times, segment indices and segment lists.
 */
package unnamed;

import java.util.List;

public interface SegmentIndex {
	List getSegments(long timeUs);
	int getIndexForTime(long timeUs);
	long getTimeUs(int index);
	int getSegmentCount();
	
}
