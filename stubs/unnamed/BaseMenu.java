// Stand-in for a renamed library internal that the decompiled copies name; DefaultMenu adds nothing
// to it and nothing calls a member of it.
package unnamed;

public class BaseMenu {
}
