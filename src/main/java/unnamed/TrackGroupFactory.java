/*
 * Single-method contract that returns an ImmutableList from an int, a LayoutData and an int array.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TrackGroupFactory {

  ImmutableList createTracks(
      int i, LayoutData mappedTrackInfo, int[] maxTrackSupport);
}
