// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The marker a suspending call returns when it has suspended. */
public final class SuspensionState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
