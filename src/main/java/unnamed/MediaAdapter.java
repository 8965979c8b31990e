package unnamed;

/**
 * A media codec driven for one track.
 */
public interface MediaAdapter {
}
