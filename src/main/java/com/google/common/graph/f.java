/*
 * A Function holding one captured value that it hands, with each input, to a helper chosen by
 * kind. Kinds 0 and 1 go to DirectedGraphConnections.a and DirectedGraphConnections.c. Kind 2 goes
 * to DirectedGraphConnections.b and needs a NodeConnection input. Any other kind goes to
 * UndirectedGraphConnections.a.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class f implements Function {
    public final byte c;
    public final Object d;

    public f(Object value, byte kind) {
        this.c = kind;
        this.d = value;
    }

    @Override
    public Object apply(Object input) {
        switch (c) {
            case 0:
                return DirectedGraphConnections.a(d, input);
            case 1:
                return DirectedGraphConnections.c(d, input);
            case 2:
                return DirectedGraphConnections.b(d, (DirectedGraphConnections.NodeConnection) input);
            default:
                return UndirectedGraphConnections.a(d, input);
        }
    }
}
