package unnamed;

/** Provider for primary and secondary channels. */
public interface ChannelProvider {
  /** Returns the primary channel. */
  ViewModelStoreHolder getPrimary();

  /** Returns the secondary channel. */
  CopiedLinkedMap getSecondary();
}
