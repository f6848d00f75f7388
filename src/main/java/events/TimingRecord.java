package events;

/** Kind 1 of ParcelCreator: field 1 firstTime, 2 type, 3 secondTime. */
public record TimingRecord(int type, long firstTime, long secondTime) {
}
