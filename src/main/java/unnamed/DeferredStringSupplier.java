/*
 * Response whose message comes from running the task on every getMessage call; if the task throws,
 * the exception is handled and null returned.
 */
package unnamed;

public final class DeferredStringSupplier extends ServerResponse {

	public final CallableTask task;

	@Override
	public final String getMessage() {
		try {
			return (String) task.call();
		} catch (Exception e) {
			MultiTypeHandler.handleException(e);
			return null;
		}
	}

	public DeferredStringSupplier(CallableTask task) {
		super(false, null, null);
		this.task = task;
	}

}
