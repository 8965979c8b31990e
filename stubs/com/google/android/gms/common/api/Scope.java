package com.google.android.gms.common.api;

/** Stand-in for Play services' sign-in Scope (not served here). */
public class Scope {
    public final int version;
    public final String uri;

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }
}
