package ads.internal;

/**
 * Type 1 of AdParcelCreator: the value is field 2.
 */
public record IntParcel(int value)
{
}
