/*
 * A Function bound to an IncidentEdgeSet that sends each input to a static helper chosen by kind.
 * Kinds 0 and 1 cast the set to AbstractBaseGraph$3$1 or AbstractBaseGraph$3$2. Any other kind
 * casts the set to Graphs$TransposedGraph$1 and the input to EndpointPair, so the kind must match
 * the set's concrete class or apply throws ClassCastException.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class e implements Function {
    public final byte c;
    public final IncidentEdgeSet d;

    public e(IncidentEdgeSet edgeSet, byte kind) {
        this.c = kind;
        this.d = edgeSet;
    }

    @Override
    public Object apply(Object input) {
        switch (c) {
            case 0:
                return AbstractBaseGraph$3$1.a((AbstractBaseGraph$3$1) d, input);
            case 1:
                return AbstractBaseGraph$3$2.a((AbstractBaseGraph$3$2) d, input);
            default:
                return Graphs$TransposedGraph$1.a((Graphs$TransposedGraph$1) d, (EndpointPair) input);
        }
    }
}
