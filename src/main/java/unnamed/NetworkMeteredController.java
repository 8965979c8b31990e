/*
 * Constraint controller over a task context, with a static log tag from Logger2.createTag.
 */
package unnamed;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger2.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(TaskContext taskContext) {
        super(taskContext);
    }

}
