// Stand-in for Crashlytics' BuildIdMappingForArch report value (not served).
package k4;

public final class E_2 {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public E_2(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
