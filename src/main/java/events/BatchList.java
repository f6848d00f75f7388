package events;

import java.util.ArrayList;

/** Kind 9 of ParcelCreator: field 1 is a typed list of PayloadRecord. */
public record BatchList(ArrayList records) {
}
