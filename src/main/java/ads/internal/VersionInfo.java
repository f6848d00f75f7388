package ads.internal;

/**
 * Type 3 of AdParcelCreator: fields 1 to 3 in the order of the components.
 */
public record VersionInfo(int first, int second, String text)
{
}
