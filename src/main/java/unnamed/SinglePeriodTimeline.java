/*
 * A media timeline with a fixed count of one window and one period, both spanning the given
 * duration. Period lookups by uid succeed only for the shared UID object, and index arguments
 * other than 0 fail a Preconditions check with an exception. A manifest is kept only for live
 * timelines and is passed to the window together with the media entry and dynamic flag.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * A timeline with one window and one period.
 */
public final class SinglePeriodTimeline extends Timeline2 {

  /**
   * Shared identity for the single period; plain Object equality makes periodIndexOf match this
   * exact instance only.
   */
  public static final Object UID = new Object();

  public final long durationUs;
  /**
   * Always set equal to durationUs, so the window and the period cover the same span.
   */
  public final long windowDurationUs;
  public final boolean isDynamic;
  public final MediaEntry mediaItem;
  public final ManifestInfo manifest;

  static {
    OptionsBuilder optionsBuilder = new OptionsBuilder();
    LegendStyle schemeSource = new LegendStyle();
    List list = Collections.EMPTY_LIST;
    ImmutableList s = ImmutableList.of();
    ManifestInfoBuilder manifestBuilder = new ManifestInfoBuilder();
    SingletonKey key = SingletonKey.INSTANCE;
    String name = "SinglePeriodTimeline";
    String checkNotNull = Preconditions.checkNotNull(name);
    Uri uri = Uri.EMPTY;
    Preconditions.checkState(true);
    SourceInfo sourceInfo = uri != null ? new SourceInfo(uri, null, schemeSource.uuid != null ? new SchemeInfo(schemeSource) : null, list, s, -9223372036854775807L) : null;
    int code = MediaEntry.DEFAULT_CODE;
    new EntryOptions(optionsBuilder);
    new ManifestInfo(manifestBuilder);
    EntryMetadata metadata = EntryMetadata.DEFAULT;
  }

  public SinglePeriodTimeline(long durationUs, boolean isDynamic, boolean isLive, MediaEntry mediaItem) {
    // A live timeline takes its manifest from the media entry; a non-live one gets null.
    this(durationUs, isDynamic, isLive, mediaItem, isLive ? mediaItem.manifestInfo : null);
  }

  private SinglePeriodTimeline(long durationUs, boolean isDynamic, boolean isLive, MediaEntry mediaItem, ManifestInfo manifest) {
    super();
    this.durationUs = durationUs;
    this.windowDurationUs = durationUs;
    this.isDynamic = isDynamic;
    // A null media entry fails here with NullPointerException.
    this.mediaItem = Preconditions.checkNotNull(mediaItem);
    this.manifest = manifest;
  }

  @Override
  public int periodIndexOf(Object obj) {
    // Example: UID maps to period 0, and any other object, including null, maps to -1.
    return UID.equals(obj) ? 0 : -1;
  }

  @Override
  public PeriodInfo fillPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    // Only index 0 passes; any other index throws IndexOutOfBoundsException.
    Preconditions.checkElementIndex(periodIndex, 1);
    // The uid is filled in only when the caller asks for ids; otherwise the period gets null.
    Object uid = setIds ? UID : null;
    PeriodExtras extras = PeriodExtras.DEFAULT;
    // The period is filled with this timeline's duration in microseconds.
    period.set(null, uid, 0, this.durationUs, 0L, false);
    return period;
  }

  @Override
  public int periodCount() {
    return 1;
  }

  @Override
  public Object periodUid(int periodIndex) {
    Preconditions.checkElementIndex(periodIndex, 1);
    return UID;
  }

  @Override
  public WindowBuffer fillWindow(int windowIndex, WindowBuffer window, long offsetUs) {
    // Only window 0 exists; other indices throw before the window is touched.
    Preconditions.checkElementIndex(windowIndex, 1);
    Object object = WindowBuffer.SINGLE_UID;
    ManifestInfo manifest = this.manifest;
    MediaEntry entry = this.mediaItem;
    long windowDuration = this.windowDurationUs;
    // The window is filled with the media entry, dynamic flag, manifest and full window duration,
    // and the same object is returned.
    window.set(entry, this.isDynamic, false, manifest, 0L, windowDuration);
    return window;
  }

  @Override
  public int windowCount() {
    return 1;
  }
}
