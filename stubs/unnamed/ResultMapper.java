// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Maps a finished request to what its caller takes: the request's own result.
 */
public class ResultMapper {
    public final Object value;
    public final byte kind;

    public ResultMapper(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object map(Request request) {
        return request.result;
    }
}
