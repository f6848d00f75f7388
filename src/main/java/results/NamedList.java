package results;

import java.util.ArrayList;

/** Kind 14 of ParcelCreator: field 1 is the names, field 2 the label. */
public record NamedList(String label, ArrayList names) {
}
