package unnamed;

/**
 * Loading this class, not creating it, triggers the bootstrap, at most once per class loader.
 */
public final class LibraryInitializer implements InitializableHook {
  // Runs the bootstrap once when this class is loaded.
  static {
    LibraryBootstrap.init();
  }
}
