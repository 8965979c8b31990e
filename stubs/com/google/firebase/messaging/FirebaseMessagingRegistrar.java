package com.google.firebase.messaging;

import unnamed.ChatMediaStore;
import unnamed.ProviderKey;

/** Stand-in for Firebase Messaging's registrar (not served here): the messaging component it makes is
 * the one FirebaseMessaging instance. */
public class FirebaseMessagingRegistrar {
    public static Object a(ProviderKey dependency, ChatMediaStore container) {
        return FirebaseMessaging.getInstance();
    }
}
