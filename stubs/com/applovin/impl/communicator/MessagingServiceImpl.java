// Stand-in for the AppLovin SDK (not served): only the shape the app uses; its posted bodies do nothing.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
