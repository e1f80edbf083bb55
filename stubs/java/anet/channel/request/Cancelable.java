// Stand-in for the network library bundled in Umeng push: anet.channel.request.Cancelable.
package anet.channel.request;

public interface Cancelable {
    void cancel();
}
