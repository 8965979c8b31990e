/*
 * Binds two objects and an index for use in two roles. As an Executable, it holds a Holder and a
 * Task and dispatches the task at the next index. As a ResultCallback3, it holds two Bindings and
 * binds them at the index on the Builder it receives. Each constructor fills the fields for one
 * role only.
 */
package unnamed;

public final class LambdaBinding implements ResultCallback3, Executable {
    public final Object arg1;
    public final Object arg2;
    public final int index;

    public LambdaBinding(final int index, final Binding binding, final Binding binding2) {
        this.index = index;
        this.arg1 = binding;
        this.arg2 = binding2;
    }

    /**
     * Argument order differs from the other constructor; both store into the same untyped fields.
     */
    public LambdaBinding(final Holder holder, final Task task, final int index) {
        this.arg1 = holder;
        this.arg2 = task;
        this.index = index;
    }

    @Override
    public final Object execute() {
        ((Dispatcher) ((Holder)this.arg1).dispatcher).dispatch((Task) this.arg2, this.index + 1, false);
        return null;
    }

    @Override
    public final void onResult(final Object o) {
        ((Builder)o).bind(this.index, (Binding)this.arg1, (Binding)this.arg2);
    }
}
