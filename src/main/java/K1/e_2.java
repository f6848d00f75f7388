package K1;

/** Request options (disk-cache strategy and flags) of an image request; see com.bumptech.glide.k_2. */
public final class e_2 {
    public e_2 d(u1.j strategy) {
        return this;
    }

    public e_2 j(Object option, Object value) {
        return this;
    }
}
