// Stand-in for a renamed ExoPlayer internal (an extractor output) that FrameHandler names as a parameter type;
// nothing calls a member of it.
package unnamed;

public class zf0 {
}
