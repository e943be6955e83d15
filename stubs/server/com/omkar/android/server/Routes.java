// Stand-in for the app's backend (test scope): one area's endpoints. Not part of the app.
package com.omkar.android.server;

/**
 * One area's endpoints. Every public class named *Routes in this package that implements this
 * interface is found and registered when the server starts (see README-routes.txt).
 */
public interface Routes {
    void register(Router router, Store store);
}
