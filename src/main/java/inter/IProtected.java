/*
 * Takes a descriptor as a Long and returns a Boolean; VirusService forwards it to
 * VpnService.protect.
 */
package inter;

public interface IProtected {
  public boolean protect(long fd);
}
