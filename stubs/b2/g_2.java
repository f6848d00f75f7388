// Stand-in for Firebase datatransport's TransportScheduleCallback (not served).
package b2;

public interface g_2 {
    void c(Exception exc);
}
