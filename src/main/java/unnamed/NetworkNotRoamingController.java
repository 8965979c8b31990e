/*
 * A work constraint controller that applies to work specs whose required network type code is 4.
 * It reports such work as constrained unless the network state is both connected and not roaming.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {

	static {
		// Calls Logger2.createTag with this controller's tag and discards the result.
		Logger2.createTag("NetworkNotRoamingCtrlr");
	}

	@Override
	public final boolean matchesWorkSpec(WorkSpec workSpec) {
		return workSpec.constraints.requiredNetworkType == 4;
	}

	@Override
	public final boolean isConstrained(Object obj) {
		NetworkConstraintState state = (NetworkConstraintState) obj;
		// Forces an early NullPointerException when the state is null.
		state.getClass();
		// Constrained while disconnected, or while connected but roaming.
		return !state.connected || !state.notRoaming;
	}

	@Override
	public final int getConstraintType() {
		return 7;
	}

	public NetworkNotRoamingController(TaskContext taskContext) {
		super(taskContext);
	}

}
