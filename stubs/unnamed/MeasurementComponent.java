// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** A part of measurement that knows its runtime. */
public final class MeasurementComponent {
    public final Object runtime;

    public MeasurementComponent(Object runtime) {
        this.runtime = runtime;
    }
}
