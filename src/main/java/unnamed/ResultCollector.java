/*
 * Continuation step that stores an Outcome in a fresh instance made by create and resumes it with
 * Done.INSTANCE. resume first passes the incoming result to ResultAnalysisHelper.throwWrapped,
 * then returns true unless the stored state is a FailedResult.
 */
package unnamed;

public final class ResultCollector extends LambdaContinuation implements BinaryFunction {

    public Object state;

    @Override
    public final Object apply(Object value, Object completion) {
        Outcome outcome = (Outcome) value;

        return  ((ResultCollector)
                create((ContextCallback) completion, outcome)
        ).resume(Done.INSTANCE);
    }

    @Override
    public final ContextCallback create(ContextCallback completion, Object some) {
        ResultCollector it = new ResultCollector(2, completion);
        it.state = some;
        return it;
    }

    @Override
    public final Object resume(Object result) {
        ResultAnalysisHelper.throwWrapped(result);

        return  !  (state instanceof FailedResult);
    }

    public ResultCollector(int flag, ContextCallback completion) {
        super(flag, completion);
    }
}
