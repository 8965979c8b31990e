/*
 * Four fixed constants whose ordinals follow declaration order, starting with Degree.
 */
package unnamed;

public enum Qualification {

    Degree, OND, NCE, IEI

}
