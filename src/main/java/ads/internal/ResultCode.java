package ads.internal;

/**
 * Every other type of AdParcelCreator: the code is field 2.
 */
public record ResultCode(int code)
{
}
