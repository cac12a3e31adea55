/*
 * Callback taking a_function and an IP string; VirusService only logs both.
 */
package inter;

public interface IIpCall {
  public void ipCallFunc(byte a_function, String a_ip);
}
