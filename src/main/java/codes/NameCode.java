package codes;

/** Kind 23 of ParcelCreator: field 1 name, 2 code. */
public record NameCode(String name, int code) {
}
