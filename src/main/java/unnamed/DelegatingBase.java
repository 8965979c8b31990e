/*
 * Abstract KeyedValues subtype that declares no members of its own.
 */
package unnamed;

public abstract class DelegatingBase extends KeyedValues {
}
