/*
 * Exposes a shared ScopeBuilder and creates the profile and email sign-in scopes when loaded.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {

	public static final ScopeBuilder builder = new ScopeBuilder((byte) 0);

	static {
		new Scope(1, "profile");
		new Scope(1, "email");
	}

}
