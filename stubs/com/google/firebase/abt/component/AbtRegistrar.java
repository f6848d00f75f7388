// Stand-in for Firebase A/B Testing (not served): the component factory has nothing to build here.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    public static Object a(u2.o_2 container) {
        return null;
    }
}
