package com.google.firebase.installations;

import unnamed.DataSource;

/** Stand-in for Firebase's installations registrar (not served here): no installations service is
 * rebuilt, so the component it would make is absent. */
public class FirebaseInstallationsRegistrar {
    public static Object a(DataSource container) {
        return null;
    }
}
