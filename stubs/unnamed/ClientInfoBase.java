// Stand-in for a renamed datatransport internal that AndroidClientInfo names: the base of a client's
// device details.
package unnamed;

public abstract class ClientInfoBase {
}
