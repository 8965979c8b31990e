package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Adds nothing to ViewModel, so subclasses inherit its behaviour unchanged.
 */
public abstract class AbstractTaskBase extends ViewModel {}
