// Stand-in for an AppLovin SDK internal (the AppLovin SDK is not served): only used as a type.
package com.applovin.impl;

public class v4_2 {
}
