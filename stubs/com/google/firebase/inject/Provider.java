// Stand-in for Firebase's inject Provider (not served): only used as a type.
package com.google.firebase.inject;

public interface Provider {
}
