/*
 * A final BaseResult subtype that hands its owner and int straight to the superclass.
 */
package unnamed;

public final class BoundTask extends BaseResult {
    public BoundTask(TaskOwner owner, int i) {
        super(owner, i);
    }
}
