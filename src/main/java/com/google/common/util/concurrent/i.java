/*
 * A stateless Function with three cases. Kind 2 turns a Constructor into a List of its parameter
 * types. Kinds 0 and 1 test such a list for String.class or Throwable.class and return the answer
 * as a boxed Boolean.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.util.List;

public final class i implements Function {
    public final byte c;

    public i(byte kind) {
        this.c = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (c) {
            case 0:
                return ((List) input).contains(String.class);
            case 1:
                return ((List) input).contains(Throwable.class);
            default:
                return java.util.Arrays.asList(((Constructor) input).getParameterTypes());
        }
    }
}
