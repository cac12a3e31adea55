/*
 * Callback taking one domain string; VirusService's implementation only logs it.
 */
package inter;

public interface IDomainCall {
  public void domCallFunc(String a_domain);
}
