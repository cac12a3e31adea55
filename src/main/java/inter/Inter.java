/*
 * Exposes a native library's tunnel, jump, traffic-counter and ping calls as static methods. It
 * also wraps native-side objects that implement the callback interfaces. The static initializer
 * readies Seq before the native _init, so the first use of the class sets up the binding. startTun
 * takes Java callback objects that native code calls back into. stopTun and stopJumpAndroid end
 * what the matching start calls began.
 */
package inter;

import go.Seq;

public abstract class Inter {
  private Inter() {} // uninstantiable
  static { Seq.touch(); _init(); }

  private static native void _init();
  /**
   * Empty on purpose: calling it only forces the static initializer to run.
   */
  public static void touch() {}

  public static native long startTun(String sockLocalPath, String proxyAddr, IProtected protector, IIpCall ipCall, IDomainCall domainCall, IDomainRoute domainRoute);
  public static native void stopTun();
  public static native long startJumpAndroid(String sockPath, byte route);
  public static native void stopJumpAndroid();
  public static native String getVersion();
  public static native String getDesctrion();
  public static native long getDownLoad();
  public static native long getUpLoad();
  public static native String jumpVersion();
  public static native long udp_ping(String url);
  public static native long tcp_ping(String url);

  /**
   * Java handle for a native-side IProtected. The refnum identifies the native object, and
   * trackGoRef ties that native reference to this proxy's lifetime.
   */
  private static final class proxyIProtected implements Seq.Proxy, IProtected {
    private final int refnum;

    /**
     * Raises the native reference count each time the refnum is handed back across the boundary.
     */
    @Override public final int incRefnum() {
      Seq.incGoRef(refnum, this);
      return refnum;
    }
    
    proxyIProtected(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native boolean protect(long fd);
  }
  private static final class proxyIIpCall implements Seq.Proxy, IIpCall {
    private final int refnum;

    @Override public final int incRefnum() {
      Seq.incGoRef(refnum, this);
      return refnum;
    }
    
    proxyIIpCall(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native void ipCallFunc(byte a_function, String a_ip);
  }
  private static final class proxyIDomainRoute implements Seq.Proxy, IDomainRoute {
    private final int refnum;

    @Override public final int incRefnum() {
      Seq.incGoRef(refnum, this);
      return refnum;
    }
    
    proxyIDomainRoute(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native void domRouteCall(String a_domain);
  }
  /**
   * Follows the same refnum pattern as the other proxies, for domain callbacks.
   */
  private static final class proxyIDomainCall implements Seq.Proxy, IDomainCall {
    private final int refnum;

    @Override public final int incRefnum() {
      Seq.incGoRef(refnum, this);
      return refnum;
    }
    
    proxyIDomainCall(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native void domCallFunc(String a_domain);
  }
}
