package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import unnamed.LazyValue;

/** Stand-in for Firebase's executors registrar (not served here): one lazily made background executor. */
public class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(Executors::newCachedThreadPool);
}
