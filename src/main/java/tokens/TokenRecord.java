package tokens;

/** Kind 20 of ParcelCreator: fields 1 to 3 in the order of the components. */
public record TokenRecord(String id, String token, String scope) {
}
