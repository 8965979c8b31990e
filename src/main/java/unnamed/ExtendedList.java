/*
 * Joins java.util.List with Kotlin's KMappedMarker marker and declares nothing more.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;

public interface ExtendedList
        extends List, KMappedMarker {}
