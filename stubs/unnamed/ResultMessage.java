// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

/**
 * One audience filter result: its id, whether the record is new, the user info and the stats.
 */
public final class ResultMessage extends GeneratedMessage {
    private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

    static {
        GeneratedMessage.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
    }

    public int id;
    public boolean newRecord;
    public StudyView userInfo;
    public StudyView stats;

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    public final void setUserInfo(StudyView userInfo) {
        this.userInfo = userInfo;
    }

    public final void setStats(StudyView stats) {
        this.stats = stats;
    }

    public static BaseEncoder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ResultMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
