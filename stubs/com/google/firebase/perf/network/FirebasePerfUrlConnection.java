package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance Monitoring's URL-connection instrumentation (it times each
 * request and reports it to Google's servers, which needs the product's Firebase project): the
 * connection is handed back as it is and nothing is measured or sent.
 */
public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
