// Stand-in for a renamed ExoPlayer internal (a timestamp adjuster) that FrameHandler names as a parameter type;
// nothing calls a member of it.
package unnamed;

public class re2 {
}
