// Stand-in for a renamed Flogger internal that FieldWriters names: how a registered key is written
// (kind 0: not at all; any other kind: as the key emits it).
package unnamed;

public final class FieldInfo {
    public final int kind;

    public FieldInfo() {
        this(1);
    }

    public FieldInfo(int kind) {
        this.kind = kind;
    }
}
