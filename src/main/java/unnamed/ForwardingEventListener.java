/*
 * Receives media load and DRM events for a child window and period, maps them to the outer window
 * index and period id, and posts one callback per event to the dispatcher's handler, so listeners
 * run on that handler's thread rather than the caller's. Events whose period id is not found in
 * the held periods are dropped without posting. A null period id passes through, with only the
 * window index shifted. The posted callbacks receive this listener, the mapped pair and the event
 * data; a byte argument picks among variants of one callback type.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class ForwardingEventListener implements MediaEventListener, EventSource {

	/**
	 * Supplies the held periods, the uid and the window offset used for mapping.
	 */
	public final WindowHolder windowHolder;
	
	public final ListenerHolder dispatcher;

	@Override
	public final void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			// Differs from onDrmSessionAcquired only in the byte passed.
			dispatcher.handler.post(new ListenerCallback(this,  pair, (byte) 1));
		}
	}

	@Override
	public final void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new LoadCallback(this, pair, loadData, mediaLoadData, (byte) 0));
		}
	}

	@Override
	public final void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new LoadCallback(this, pair, loadData, mediaLoadData, (byte) 1));
		}
	}

	@Override
	public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaLoadData mediaLoadData) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new DispatchRunnable(this, pair, mediaLoadData, (byte) 9));
		}
	}

	@Override
	public final void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId, DrmKeysInfo keysInfo) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new DispatchRunnable(this, pair, keysInfo, (byte) 11));
		}
	}

	@Override
	public final void onLoadCanceledWithRetry(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData, int retryCount) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new LoadEventCallback(this, pair, loadData, mediaLoadData, retryCount));
		}
	}

	@Override
	public final void onDrmSessionReleasedCount(int windowIndex, MediaPeriodId periodId, int count) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new ClickRunnable((byte) 2, count, this, pair));
		}
	}

	@Override
	public final void onLoadError(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new ErrorCallback(this, pair, loadData, mediaLoadData, error, wasCanceled));
		}
	}

	@Override
	public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new ListenerCallback(this, pair, (byte) 0));
		}
	}

	@Override
	public final void onDrmSessionError(int windowIndex, MediaPeriodId periodId, Exception error) {
		Pair<Integer, MediaPeriodId> pair = toWindowAndPeriod(windowIndex, periodId);
		if (pair != null) {
			dispatcher.handler.post(new DispatchRunnable(this, pair, error, (byte) 10));
		}
	}

	public ForwardingEventListener(ListenerHolder dispatcher, WindowHolder windowHolder) {
		this.dispatcher = dispatcher;
		this.windowHolder = windowHolder;
	}

	// Maps a child window index and period id to the outer ones; null if the period is not held.
	public final Pair<Integer, MediaPeriodId> toWindowAndPeriod(int windowIndex, MediaPeriodId periodId) {
		MediaPeriodId mappedPeriod = null;
		WindowHolder holder = windowHolder;
		// With no period id only the window index is shifted, and the pair carries a null period.
		if (periodId != null) {
			int i = 0;
			while (i < holder.periods.size()) {
				// Periods are matched by sequence number alone.
				if (((MediaPeriodId) holder.periods.get(i)).sequenceNumber != periodId.sequenceNumber) {
					i++;
					continue;
				}
				Object id = periodId.uid;
				Object uid = holder.uid;
				// Reads Util's static field, which initializes the class.
				int ignored = Util.staticValue;
				// The new uid pairs the holder's uid with the child's, keeping periods of
				// different holders distinct.
				mappedPeriod = periodId.copyWithUid(Pair.create(uid, id));
				break;
			}

			if (mappedPeriod == null) {
				return null;
			}
		}
		// Window index 2 with windowOffset 3 becomes 5.
		return Pair.create(windowIndex + holder.windowOffset, mappedPeriod);
	}
}
