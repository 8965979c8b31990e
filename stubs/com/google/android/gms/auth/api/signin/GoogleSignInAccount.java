package com.google.android.gms.auth.api.signin;

/** Stand-in for Play services' GoogleSignInAccount (not served here; no sign-in service is rebuilt). */
public class GoogleSignInAccount {
}
