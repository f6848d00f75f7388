package u1;

/** Disk-cache strategies of an image request; b is "no caching". */
public final class j {
    public static final j b = new j();
}
