/*
 * Maps generated string ids to PeriodInfo records, each matched by window index and an optional
 * MediaPeriodId (window sequence number, ad group, ad index), and tracks which id is current.
 * getOrCreatePeriod is the shared lookup: it returns the best matching record or stores a new one.
 * updateForEvent moves currentPeriodId to the event's record and then calls updatePeriodState,
 * which drops stale events and reports the current record to listener. listener must be set before
 * that, because updatePeriodState checks it.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

/**
 * Assigns ids to the periods of a timeline and tracks which one is current.
 */
public final class PeriodTracker {

  public PeriodListener listener;

  /**
   * Static, so every tracker takes ids from one shared generator.
   */
  public static final IdGenerator idGenerator = new IdGenerator((byte) 1);
  public static final Random RANDOM = new Random();

  public final WindowBuffer window;
  /**
   * Passed to each timeline.getPeriod call, so lookups reuse one Period.
   */
  public final Period period;
  public final HashMap periodsById;

  public Timeline2 timeline;
  /**
   * -1 until updateLastPeriod records a period; lastWindowId + 1 is the lowest sequence number
   * accepted when the current record has none.
   */
  public long lastWindowId;
  public String currentPeriodId;

  public PeriodTracker() {
    window = new WindowBuffer();
    period = new Period();
    periodsById = new HashMap<>();
    timeline = Timeline2.EMPTY;
    lastWindowId = -1L;
  }

  /**
   * Only a created record with a known sequence number moves lastWindowId, and the current id is
   * cleared either way.
   */
  public final void updateLastPeriod(PeriodInfo newLastPeriodInfo) {
    if (newLastPeriodInfo.windowSequenceNumber != -1L && newLastPeriodInfo.isCreated) {
      lastWindowId = newLastPeriodInfo.windowSequenceNumber;
    }
    currentPeriodId = null;
  }

  public final PeriodInfo getOrCreatePeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
    PeriodInfo match = null;
    long matchLastWindowSequenceNumber = Long.MAX_VALUE;
    for (PeriodInfo info : (Collection<PeriodInfo>) periodsById.values()) {
      MediaPeriodId infoMediaPeriodId = info.mediaPeriodId;
      // A record with no sequence number at the same window adopts the query's number unless it is
      // below the owning tracker's threshold. For example, with lastWindowId 4 and no current
      // number the threshold is 5, so 5 is adopted and 3 is not.
      if (info.windowSequenceNumber == -1L && windowIndex == info.windowIndex && mediaPeriodId != null) {
        long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
        PeriodTracker tracker = info.tracker;
        PeriodInfo lastPeriodInfo =
            (PeriodInfo) tracker.periodsById.get(tracker.currentPeriodId);
        long firstHistoricAdInGroupWindowSequenceNumber =
            lastPeriodInfo == null || lastPeriodInfo.windowSequenceNumber == -1L
                ? tracker.lastWindowId + 1
                : lastPeriodInfo.windowSequenceNumber;
        if (windowSequenceNumber >= firstHistoricAdInGroupWindowSequenceNumber) {
          info.windowSequenceNumber = windowSequenceNumber;
        }
      }
      // A query without a number matches on window index. A record without a media id needs a
      // non-ad query with the same number. Otherwise the number, ad group and ad index must all
      // agree.
      long windowSequenceNumber;
      if (mediaPeriodId == null || (windowSequenceNumber = mediaPeriodId.windowSequenceNumber) == -1L) {
        if (windowIndex != info.windowIndex) {
          continue;
        }
      } else if (infoMediaPeriodId == null) {
        if (mediaPeriodId.isAd()
            || windowSequenceNumber != info.windowSequenceNumber) {
          continue;
        }
      } else {
        if (windowSequenceNumber != infoMediaPeriodId.windowSequenceNumber
            || mediaPeriodId.adGroupIndex != infoMediaPeriodId.adGroupIndex
            || mediaPeriodId.adIndex != infoMediaPeriodId.adIndex) {
          continue;
        }
      }

      // Among matches the smallest sequence number wins, so 10 then 7 leaves 7. A record still at
      // -1 replaces the match, and after that no numbered record displaces it.
      long infoWindowSequenceNumber = info.windowSequenceNumber;
      if (infoWindowSequenceNumber != -1L
          && infoWindowSequenceNumber >= matchLastWindowSequenceNumber) {
        if (infoWindowSequenceNumber == matchLastWindowSequenceNumber) {
          String unusedLabel = Constants.LABEL;
          // Prefer a period with a media period id over one without.
          if (match.mediaPeriodId != null && infoMediaPeriodId != null) {
            match = info;
          }
        }
        continue;
      }

      match = info;
      matchLastWindowSequenceNumber = infoWindowSequenceNumber;
    }
    if (match == null) {
      String periodId = (String) idGenerator.get();
      match = new PeriodInfo(this, periodId, windowIndex, mediaPeriodId);
      periodsById.put(periodId, match);
    }
    return match;
  }

  /**
   * The window index comes from looking up the period uid in the given timeline, not this
   * tracker's timeline field.
   */
  public final synchronized String getPeriodId(Timeline2 timeline, MediaPeriodId mediaPeriodId) {
    return getOrCreatePeriod(
            timeline.getPeriod(mediaPeriodId.periodUid, period).windowIndex,
            mediaPeriodId)
        .id;
  }

  public final void updateForEvent(ChunkTarget event) {
    Timeline2 eventTimeline = event.timeline;
    int eventWindowIndex = event.windowIndex;
    MediaPeriodId eventMediaPeriodId = event.mediaPeriodId;
    // An empty timeline hands the current record to updateLastPeriod, and checkNotNull throws if
    // the current id has no record.
    if (eventTimeline.isEmpty()) {
      if (currentPeriodId != null) {
        updateLastPeriod(
            Preconditions.checkNotNull((PeriodInfo) periodsById.get(currentPeriodId)));
      }
      return;
    }

    PeriodInfo previousPeriodInfo = (PeriodInfo) periodsById.get(currentPeriodId);
    PeriodInfo newPeriodInfo =
        getOrCreatePeriod(eventWindowIndex, eventMediaPeriodId);
    currentPeriodId = newPeriodInfo.id;
    updatePeriodState(event);

    // For an ad, unless the previous record was this same ad, a record keyed by the same sequence
    // number and uid is also ensured.
    if (eventMediaPeriodId != null && eventMediaPeriodId.isAd()) {
      long windowSequenceNumber = eventMediaPeriodId.windowSequenceNumber;
      if (previousPeriodInfo != null
          && previousPeriodInfo.windowSequenceNumber == windowSequenceNumber
          && previousPeriodInfo.mediaPeriodId != null
          && previousPeriodInfo.mediaPeriodId.adGroupIndex == eventMediaPeriodId.adGroupIndex
          && previousPeriodInfo.mediaPeriodId.adIndex == eventMediaPeriodId.adIndex) {
        return;
      }

      MediaPeriodId mediaPeriodIdWithoutAd =
          new MediaPeriodId(windowSequenceNumber, eventMediaPeriodId.periodUid);
      getOrCreatePeriod(eventWindowIndex, mediaPeriodIdWithoutAd);
    }
  }

  public final synchronized void updatePeriodState(
      ChunkTarget event) {
    Preconditions.checkNotNull(listener);

    if (event.timeline.isEmpty()) {
      return; // Suppress all events if there are no periods.
    }

    MediaPeriodId eventMediaPeriodId = event.mediaPeriodId;
    if (eventMediaPeriodId != null) {
      long currentPeriodWindowSequenceNumber =
          eventMediaPeriodId.windowSequenceNumber;
      // Events older than the threshold are dropped: with the current record at 7, an event at 6
      // is ignored and one at 7 passes.
      if (currentPeriodWindowSequenceNumber != -1L) {
        // Suppress events for windows older than the tracked period.
        PeriodInfo currentPeriod =
            (PeriodInfo) periodsById.get(currentPeriodId);
        long lastTrackedPeriodFirstHistoricAdInGroupWindowSequenceNumber =
            currentPeriod == null || currentPeriod.windowSequenceNumber == -1L
                ? (lastWindowId + 1)
                : currentPeriod.windowSequenceNumber;
        if (currentPeriodWindowSequenceNumber < lastTrackedPeriodFirstHistoricAdInGroupWindowSequenceNumber) {
          return;
        }
      }
      PeriodInfo currentPeriodInfo =
          (PeriodInfo) periodsById.get(currentPeriodId);
      // While the current record lacks a sequence number, events from another window are dropped.
      if (currentPeriodInfo != null
          && currentPeriodInfo.windowSequenceNumber == -1L
          && currentPeriodInfo.windowIndex != event.windowIndex) {
        return;
      }
    }

    PeriodInfo currentPeriodInfo =
        getOrCreatePeriod(event.windowIndex, event.mediaPeriodId);
    if (currentPeriodId == null) {
      // This is the first period we've seen, so it must be the current one.
      currentPeriodId = currentPeriodInfo.id;
    }

    MediaPeriodId mediaPeriodId = event.mediaPeriodId;
    // An ad event also ensures a record exists for a MediaPeriodId built from its uid, ad group
    // and sequence number, and marks that record created.
    if (mediaPeriodId != null && mediaPeriodId.isAd()) {
      MediaPeriodId mediaPeriodIdWithoutAd =
          new MediaPeriodId(mediaPeriodId.periodUid,
              mediaPeriodId.adGroupIndex,
              mediaPeriodId.windowSequenceNumber);
      PeriodInfo periodInfoWithoutAd =
          getOrCreatePeriod(event.windowIndex, mediaPeriodIdWithoutAd);
      if (!periodInfoWithoutAd.isCreated) {
        periodInfoWithoutAd.isCreated = true;
        Timeline2 timeline = event.timeline;
        timeline.getPeriod(event.mediaPeriodId.periodUid, period);
        period.getAdGroupTime(event.mediaPeriodId.adGroupIndex);
        String eventTimeString =
            Constants.LABEL;
      }
    }

    boolean isVisible = !currentPeriodInfo.isCreated;
    if (isVisible) {
      currentPeriodInfo.isCreated = true;
    }
    // isActive is never cleared here, so onPeriodActive fires at most once per record, and only
    // while it is current.
    if (currentPeriodInfo.id.equals(currentPeriodId)
        && !currentPeriodInfo.isActive) {
      currentPeriodInfo.isActive = true;
      listener.onPeriodActive(
          event,
          currentPeriodInfo.id);
    }
  }

  /** The id of the period at this window index and media period id, made if new. */
  public final synchronized String keyOf(int windowIndex, MediaPeriodId mediaPeriodId) {
    return getOrCreatePeriod(windowIndex, mediaPeriodId).id;
  }
}
