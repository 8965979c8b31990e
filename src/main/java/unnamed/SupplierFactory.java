/*
 * Guava Supplier whose result depends on kind. Kinds 0 and 1 pass value to AbstractNetwork.e and
 * g. Any other kind treats value as a Class and builds a new Instantiable through its constructor.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class SupplierFactory implements Supplier {
    public final byte kind;
    public final Object value;

    public SupplierFactory(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        Object instance;
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                return AbstractNetwork.e(obj);
            case 1:
                return AbstractNetwork.g(obj);
            default:
                Class cls = (Class) obj;
                try {
                    // getConstructor with no parameter types finds only a public no-argument
                    // constructor. A missing constructor, a failed cast or a throwing constructor
                    // is all handed to Exceptions.rethrow.
                    instance = (Instantiable) cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    Exceptions.rethrow(e);
                    instance = null;
                }
                return instance;
        }
    }
}
