// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Runs the work a player message stands for. */
public interface MessageHandler {
    void run();
}
