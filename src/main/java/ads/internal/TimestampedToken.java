package ads.internal;

/**
 * Type 10 of AdParcelCreator: field 1 first, 2 second, 3 token, 4 timestamp.
 */
public record TimestampedToken(int first, int second, long timestamp, String token)
{
}
