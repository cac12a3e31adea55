/*
 * Callback taking one domain string; VirusService's implementation only logs it.
 */
package inter;

public interface IDomainRoute {
  public void domRouteCall(String a_domain);
}
