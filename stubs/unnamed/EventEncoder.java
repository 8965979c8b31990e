// Stand-in for a renamed Firebase encoders internal (an object encoder) that the decompiled copies name.
package unnamed;

public interface EventEncoder extends Tagged {
}
