package unnamed;

/** A source of the current time in milliseconds. */
public interface ClockSource {
    ClockSource SYSTEM = System::currentTimeMillis;

    long now();
}
