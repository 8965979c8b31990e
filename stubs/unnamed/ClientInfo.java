// Stand-in for a renamed datatransport internal that ClientInfoEncoder names: the client that sends
// a batch of log events.
package unnamed;

public abstract class ClientInfo {
}
