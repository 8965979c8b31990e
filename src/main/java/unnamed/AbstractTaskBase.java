package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Adds nothing to BaseSource, so subclasses inherit its behaviour unchanged.
 */
public abstract class AbstractTaskBase extends ViewModel {}
