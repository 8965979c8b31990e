/*
 * Runs one of several small callbacks chosen by a tag fixed at construction. Each branch casts the
 * stored target and the input to the types its tag expects. The branches describe a collection
 * element, cancel a crop, complete a target, store a result, map a request or run a stored
 * callable. Any throwable is rethrown unchanged, and dispatch simply forwards to invoke.
 */
package unnamed;

import com.canhub.cropper.CropImageActivity;

import java.util.concurrent.Callable;

import kotlin.collections.AbstractCollection;

/**
 * Each tag expects its own target type and input type; a mismatch ends in a ClassCastException
 * thrown from invoke.
 */
public final class TaggedCallback implements DbFunction {
    // Selects which behaviour invoke() runs.
    public final byte tag;
    public final Object target;

    /**
     * Fixes the tag at 2, so invoke completes the given target whatever throwable it receives.
     */
    public TaggedCallback(CompletionTarget completionTarget, CompletionToken token) {
        this.tag = 2;
        this.target = completionTarget;
    }


    @Override
    public Object invoke(Object input) {
        try {
            switch (this.tag) {
                case 0:
                    // Compares by reference, so only the target collection itself becomes the
                    // placeholder text. Anything else, including null, goes through
                    // String.valueOf.
                    return input == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(input);
                case 1: {
                    CropImageActivity act = (CropImageActivity) this.target;
                    ResponseEvent event = (ResponseEvent) input;
                    // getClass() acts as a null check, so a null input throws NullPointerException
                    // before the crop is cancelled.
                    event.getClass();
                    act.setResultCancel();
                    Done done = Done.INSTANCE;
                    return done;
                }
                case 2: {
                    CompletionTarget completionTarget = (CompletionTarget) this.target;
                    Throwable throwable = (Throwable) input;
                    // The input is only cast, so a throwable or null completes the target with
                    // null, while any other type throws ClassCastException first.
                    completionTarget.complete(null);
                    Done done = Done.INSTANCE;
                    return done;
                }
                case 3: {
                    ResultHolder2 resultHolder2 = (ResultHolder2) this.target;
                    ResultValue resultValue = (ResultValue) input;
                    resultValue.getClass();
                    resultHolder2.result = resultValue;
                    Done done = Done.INSTANCE;
                    return done;
                }
                case 4: {
                    ResultMapper resultMapper = (ResultMapper) this.target;
                    Request request = (Request) input;
                    request.getClass();
                    return resultMapper.map(request);
                }
                default: {
                    CallableHolder callableHolder = (CallableHolder) this.target;
                    Database db = (Database) input;
                    db.getClass();
                    // Any tag other than 0 to 4, including a negative one, reaches this branch.
                    // The database is only null-checked, and the callable's result is returned as
                    // is.
                    return ((Callable) callableHolder.callable).call();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from the callable without wrapping them.
            throw rethrowUnchecked(thrown);
        }
    }

    public TaggedCallback(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable e) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates from
        // invoke. The declared return type lets a caller write throw at the call site.
        throw (T) e;
    }

    /**
     * Hands input to this callback, as invoke does.
     */
    public final Object dispatch(Object input) {
        return invoke(input);
    }
}
