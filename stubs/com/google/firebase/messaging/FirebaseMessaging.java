package com.google.firebase.messaging;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.Command;

/** Stand-in for Firebase Messaging (not served here): the token is made on the device, topic
 * subscriptions are kept in memory; each call answers through a completed task. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();
    private String token;
    /** Whether the token is fetched without being asked (on, as Firebase starts). */
    public final AutoInit f = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Command getToken() {
        if (token == null) {
            StringBuilder made = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 32; i++) made.append(Character.forDigit(random.nextInt(16), 16));
            token = made.toString();
        }
        Command task = new Command();
        task.setResult(token);
        return task;
    }

    public synchronized Command subscribeToTopic(String topic) {
        Command task = new Command();
        if (topic == null || topic.trim().isEmpty()) {
            task.setException(new IllegalArgumentException("Invalid topic name: " + topic));
        } else {
            topics.add(topic);
            task.setResult(null);
        }
        return task;
    }

    /** Called once a new token is stored; the stand-in has nothing more to do. */
    public void f() {
    }

    public static final class AutoInit {
        public boolean enabled = true;

        public boolean e() {
            return enabled;
        }
    }
}
