// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for TypeRegistry; one shared instance. */
public final class TypeRegistryEncoder {
    public static final TypeRegistryEncoder INSTANCE = new TypeRegistryEncoder();

    private TypeRegistryEncoder() {
    }
}
