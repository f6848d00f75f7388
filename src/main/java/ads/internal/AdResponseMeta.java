package ads.internal;

/**
 * Type 4 of AdParcelCreator: fields 1 to 4 in the order of the components; field 3 nests an AdRequest.
 */
public record AdResponseMeta(String text, int first, AdRequest request, int second)
{
}
