/*
 * Declares a single conversion from a Serializable value to an arbitrary object.
 */
package unnamed;

import java.io.Serializable;

public interface Converter2 {
    Object convert(Serializable serializable);
}
