package com.google.firebase;

/** Stand-in for Firebase's common registrar (not served here): the installer name as a trace value. */
public class FirebaseCommonRegistrar {
    public static String a(String installer) {
        return installer.replace(' ', '_').replace('/', '_');
    }
}
