/*
 * Clears the host's pending hover-resolve task, then has it recompute its drawable state.
 */
package unnamed;

public final class HoverResolveTask implements Runnable {
	public final DrawableHost view;

	public HoverResolveTask(DrawableHost view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.mResolveHoverRunnable = null;
		view.drawableStateChanged();
	}
}
