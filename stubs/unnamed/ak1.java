// Stand-in for a renamed ExoPlayer internal (a parsable byte array) that FrameHandler names as a parameter type;
// nothing calls a member of it.
package unnamed;

public class ak1 {
}
