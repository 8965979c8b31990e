// Stand-in for a renamed ExoPlayer internal (a track id generator) that FrameHandler names as a parameter type;
// nothing calls a member of it.
package unnamed;

public class IdAllocator {
}
