// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Maps a finished request to what its caller takes: the request's own result. As a task's
 * continuation (kind 1, or built with a source and a value) it maps the finished task: kind 1 to
 * its result, the other to the task itself, whose result the follow-up task then takes.
 */
public class ResultMapper {
    public final Object value;
    public final byte kind;
    /** The source a continuation built with (source, value) was given, or null. */
    public final Object source;

    public ResultMapper(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
        this.source = null;
    }

    public ResultMapper(Object source, Object value) {
        this.value = value;
        this.kind = 2;
        this.source = source;
    }

    public Object map(Request request) {
        return request.result;
    }

    /** Run once task completes; a failed task's getResult throws, which fails what follows. */
    public Object then(Command task) {
        if (this.kind == 1) {
            return task.getResult();
        }
        return task;
    }
}
