/*
 * A Function bound to an AbstractBaseGraph$2 owner. Each input goes with the owner to one of three
 * static helpers on that class: c for kind 0, a for kind 1, and b for any other kind byte.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class d implements Function {
    public final byte c;
    public final AbstractBaseGraph$2 d;

    public d(AbstractBaseGraph$2 owner, byte kind) {
        this.c = kind;
        this.d = owner;
    }

    @Override
    public Object apply(Object input) {
        switch (c) {
            case 0:
                return AbstractBaseGraph$2.c(d, input);
            case 1:
                return AbstractBaseGraph$2.a(d, input);
            default:
                return AbstractBaseGraph$2.b(d, input);
        }
    }
}
