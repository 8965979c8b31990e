/*
 * Runs one of three live chat message writes against the DAO, chosen by kind, when invoked with a
 * database object. Kind 0 upserts the entity by messageId, kind 1 returns dao.insertWith(entity,
 * db), and any other kind returns dao.updateWith(entity, db).
 */
package unnamed;

import com.qualera.db.LiveChatMessageDao_Impl;
import com.qualera.db.LiveChatMessageTable;

public final class LiveChatUpsertCallable implements DbFunction {

    public final byte kind;
    public final LiveChatMessageDao_Impl dao;
    public final LiveChatMessageTable entity;

    public LiveChatUpsertCallable(LiveChatMessageDao_Impl dao, LiveChatMessageTable entity, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object db) {
        switch (kind) {
            case 0: {
                Database connection = (Database) db;
                // A null or blank messageId skips the write entirely, yet kind 0 still returns
                // Done.INSTANCE.
                if (entity.messageId != null && !entity.messageId.trim().isEmpty()) {
                    LiveChatMessageTable existing = dao.getByMessageId(entity.messageId);
                    if (existing == null) {
                        dao.insert(entity);
                    } else {
                        existing.threadCode = entity.threadCode;
                        existing.role = entity.role;
                        existing.status = entity.status;
                        existing.data = entity.data;
                        existing.createdAt = entity.createdAt;
                        existing.updatedAt = entity.updatedAt;
                        dao.update(existing);
                    }
                }
                return Done.INSTANCE;
            }
            case 1: {
                return dao.insertWith(entity, (Database) db);
            }
            default: {
                return dao.updateWith(entity, (Database) db);
            }
        }
    }
}
