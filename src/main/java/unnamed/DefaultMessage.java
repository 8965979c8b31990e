package unnamed;

/**
 * ParcelWriter subclass with no members of its own.
 */
public final class DefaultMessage extends ParcelWriter {}
