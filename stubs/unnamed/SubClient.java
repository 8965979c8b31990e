// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The client a request is made for. */
public interface SubClient {
}
