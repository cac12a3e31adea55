// Stand-in for gomobile's runtime (go.Seq). The Go core behind inter.Inter cannot be had here, so
// this loads no library and keeps no references: it only lets the generated bindings run.
package go;

public final class Seq {
    private Seq() {}

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {}

    public static void incGoRef(int refnum, Proxy proxy) {}

    public static void trackGoRef(int refnum, Proxy proxy) {}
}
