/*
 * A Supplier whose two constructors differ only in argument order, and that order sets the kind
 * byte c. For kind 0, get passes the value and the graph to AbstractBaseGraph.a. For kind 1, it
 * casts the graph back and passes it with the value to AbstractBaseGraph.b.
 */
package com.google.common.graph;

import com.google.common.base.Supplier;

public final class b implements Supplier {
    public final Object f;
    public final byte c;
    public final Object d;

    public b(AbstractBaseGraph graph, Object value) {
        c = 1;
        this.f = graph;
        this.d = value;
    }

    public b(Object value, Object graph) {
        this.c = 0;
        this.d = value;
        this.f = graph;
    }

    @Override
    public Object get() {
        switch (c) {
            case 0:
                return AbstractBaseGraph.a(d, f);
            default:
                AbstractBaseGraph graph = (AbstractBaseGraph) this.f;
                return AbstractBaseGraph.b(graph, d);
        }
    }
}
