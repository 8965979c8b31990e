/*
 * Track selection whose enable, disable and speed callbacks do nothing; its static helper gives
 * each non-null builder an entry pairing the summed durations with that builder's own duration.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class SampleAccumulator extends BaseTrackSelection {
	public static void appendCumulativeEntries(ArrayList list, long[] durations) {
		long sum = 0;
		for (long duration : durations) {
			sum += duration;
		}

		// durations needs at least list.size() entries; e.g. {2, 3} with two builders adds (5, 2)
		// and (5, 3).
		for (int i = 0; i < list.size(); i++) {
			ImmutableList.Builder builder = (ImmutableList.Builder) list.get(i);
			if (builder != null) {
				builder.add(new WeightedDuration(sum, durations[i]));
			}
		}
	}

	@Override
	public final void enable() {}

	@Override
	public final void disable() {}

	@Override
	public final void onPlaybackSpeed(float speed) {}

	public SampleAccumulator(LayoutData layout, int[] indexes) {
		super(layout, indexes);
	}
}
