// Stand-in for an AppLovin SDK internal (not served): only its nested callback type is used.
package com.applovin.impl;

public final class h3 {
    public interface a_2 {
        Object a(Object obj);
    }
}
