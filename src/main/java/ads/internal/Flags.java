package ads.internal;

/**
 * Type 7 of AdParcelCreator: fields 2 to 4 in the order of the components.
 */
public record Flags(boolean first, boolean second, boolean third)
{
}
