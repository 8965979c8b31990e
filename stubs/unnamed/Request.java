// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A finished request and the result it gave.
 */
public final class Request {
    public final Object result;

    public Request(Object result) {
        this.result = result;
    }
}
