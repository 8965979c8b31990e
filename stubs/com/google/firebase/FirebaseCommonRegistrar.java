package com.google.firebase;

/** Stand-in for Firebase's common registrar (not served here): the one helper the copies call, which
 * hands back the installer package name it is given. */
public class FirebaseCommonRegistrar {
    public static String a(String installer) {
        return installer;
    }
}
