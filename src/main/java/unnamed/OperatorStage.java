/*
 * A suspend-style block serving four operations chosen by mode, with source as the captured value
 * and argument as the receiver of one call. apply builds a fresh stage through create and runs it
 * at once with invokeSuspend(Done.INSTANCE). Mode 0 tests a RankedMarker argument against source's
 * rank. Mode 2 runs the source function on a standalone job and blocks the caller while waiting
 * for it. Mode 3 checks a PrefMap's key names against a required set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class OperatorStage
        extends SuspendBlock
        implements BinaryFunction {
    /**
     * Copied by create, so every stage derived from this one runs the same branch.
     */
    public final byte mode;
    public final Object source;

    /**
     * Set by create only after construction, and read by invokeSuspend, so a stage must come from
     * create before invokeSuspend runs.
     */
    public Object argument;

    public OperatorStage(Object source, ContextCallback completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final ContextCallback create(ContextCallback completion, Object value) {
        switch (this.mode) {
            case 1:
                OperatorStage operatorStage1 = new OperatorStage(
                        (FlowSource) source, completion, (byte) 1);
                operatorStage1.argument = value;
                return operatorStage1;
            case 0:
                OperatorStage operatorStage0 = new OperatorStage(
                        (RankedItem) source, completion, (byte) 0);
                operatorStage0.argument = value;
                return operatorStage0;
            case 2:
                OperatorStage operatorStage2 = new OperatorStage(
                        (BinaryFunction) source, completion, (byte) 2);
                operatorStage2.argument = value;
                return operatorStage2;
            default:
                OperatorStage operatorStage3 = new OperatorStage(
                        (Set) source, completion, (byte) 3);
                operatorStage3.argument = value;
                return operatorStage3;
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        // first is the receiver and second the completion. Mode 0 casts first to RankedItem, modes
        // 1 and 2 to ContextOwner, and every other mode to PrefMap.
        switch (this.mode) {
            case 0: {
                return ((OperatorStage) create((ContextCallback) second, (RankedItem) first))
                        .invokeSuspend(Done.INSTANCE);
            }
            case 1: {
                ((OperatorStage) create((ContextCallback) second, (ContextOwner) first))
                        .invokeSuspend(Done.INSTANCE);
                throw null;
            }
            case 2:
                return ((OperatorStage) create((ContextCallback) second, (ContextOwner) first))
                        .invokeSuspend(Done.INSTANCE);
            default:
                return ((OperatorStage) create((ContextCallback) second, (PrefMap) first))
                        .invokeSuspend(Done.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object source = this.source;
        Object invocationResult = false;
        switch (this.mode) {
            case 0: {
                ResultAnalysisHelper.throwWrapped(obj);
                RankedItem value = (RankedItem) argument;
                // True only for a RankedMarker whose rank is at most source's rank. For example,
                // rank 3 against source rank 5 gives true and rank 6 gives false; any non-marker
                // gives false.
                if (value instanceof RankedMarker) {
                    RankedItem fId = (RankedItem) source;
                    if (value.rank <= fId.rank)
                        return true;
                }
                return false;
            }
            case 1: {
                ResultAnalysisHelper.throwWrapped(obj);
                ContextOwner scope = (ContextOwner) argument;
                throw null;
            }
            case 2: {
                ResultAnalysisHelper.throwWrapped(obj);
                // Starts the block on a standalone job and blocks until its result is ready
                Waiter context = ((ContextOwner) argument).getContext();
                // The receiver's context entry under ChunkEncoder.KEY is taken as the job; the
                // cast throws if it holds another kind of element.
                ContextElement observed = context.get(ChunkEncoder.KEY);
                LoopElement job = (LoopElement) observed;
                DeferredResult deferred = ResultAnalysisHelper.createDeferred();
                // suspension carries deferred and the source function; the loop below watches
                // deferred's state.
                SuspendTask suspension = new SuspendTask(deferred, (BinaryFunction) source, null,
                        (byte) 9);
                invocationResult = job;
                Waiter dispatcher = AssetReader.combineContext(
                        EmptyContext.INSTANCE, job, true);
                BaseDispatcher errorHandlers = DispatcherHolder.DEFAULT;
                // The default dispatcher is added only when the combined context is not already it
                // and has no entry under ChunkEncoder.KEY.
                if (dispatcher != errorHandlers
                        && dispatcher.get(ChunkEncoder.KEY) == null) {
                    dispatcher = dispatcher.plus(errorHandlers);
                }
                AbstractJob schedule = new StandaloneJob(dispatcher, true);
                schedule.start(StartMode.UNDISPATCHED, schedule, suspension);
                // If deferred is still incomplete, the value of blockOn with a WaitTask on
                // deferred is returned; an InterruptedException goes back to the state check.
                // deferred.result() is returned only when deferred is already complete at the
                // check.
                while (deferred.state() instanceof IncompleteState) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        Object resumeElement = new WaitTask(deferred, null, (byte) 4);
                        invocationResult = AbstractNode.blockOn(job, resumeElement);
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return invocationResult;
                }
                invocationResult = deferred.result();
                return invocationResult;
            }
            default: {
                ResultAnalysisHelper.throwWrapped(obj);
                // Collects the name of every key in the PrefMap, with CollectionUtils.sizeHint
                // giving the initial capacity.
                Iterable keys = ((PrefMap) argument).asMap().keySet();
                ArrayList<String> keyNames = new ArrayList(CollectionUtils.sizeHint(keys));
                for (PrefKey key : (Iterable<PrefKey>) keys) {
                    keyNames.add(key.name);
                }
                Set<String> requiredKeys = (Set<String>) source;
                // True for the EmptyKeySet sentinel (compared by identity) or when any required
                // name is absent. For example, required {a,b} against keys {a} gives true, {a}
                // against {a,b} gives false, and any other empty set gives false.
                if (requiredKeys == EmptyKeySet.INSTANCE)
                    return true;
                if (!requiredKeys.isEmpty()) {
                    for (String requiredKey : requiredKeys) {
                        if (!keyNames.contains(requiredKey)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
}
