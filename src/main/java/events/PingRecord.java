package events;

/** Kind 6 of ParcelCreator: field 1 message, 2 timestamp, 3 code. */
public record PingRecord(int code, long timestamp, String message) {
}
