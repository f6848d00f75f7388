// Stand-in for Firebase's inject Deferred (not served): only its handler type is used.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
