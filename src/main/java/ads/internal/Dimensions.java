package ads.internal;

/**
 * Type 5 of AdParcelCreator: field 1 width, 2 height.
 */
public record Dimensions(int width, int height)
{
}
