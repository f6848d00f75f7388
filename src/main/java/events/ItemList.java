package events;

import java.util.ArrayList;

/** Kind 8 of ParcelCreator: field 1 is a list of ints. */
public record ItemList(ArrayList items) {
}
