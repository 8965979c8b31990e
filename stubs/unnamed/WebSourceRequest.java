// Stand-in for a renamed measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A measurement registration request the app hands to MeasurementImpl; nothing reads it here.
 */
public final class WebSourceRequest {
}
