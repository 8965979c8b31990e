/*
 * Boolean flag "measurement.session_stitching_token_enabled", default false, registered with
 * FlagRegistry when the class loads.
 */
package unnamed;

public final class SessionFlags {
  public static final BooleanOption sessionStitchingTokenEnabled = FlagRegistry.instance.createBoolean("measurement.session_stitching_token_enabled", false);
}
