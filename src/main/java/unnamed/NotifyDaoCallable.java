/*
 * Runs one DAO batch against a database supplied at call time. Kind 0 inserts all items and
 * returns the DAO's result, and any other kind updates them and returns null. The argument is cast
 * to Database, so another type throws ClassCastException.
 */
package unnamed;

import com.qualera.db.NotifyDao_Impl;

import java.util.ArrayList;

public final class NotifyDaoCallable implements DbFunction {
    public final byte kind;
    public final NotifyDao_Impl dao;
    public final ArrayList items;

    public NotifyDaoCallable(NotifyDao_Impl dao, ArrayList items, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override // unnamed.DbFunction
    public final Object invoke(Object database) {
        switch (this.kind) {
            case 0:
                return this.dao.insertAllWith((Database) database, this.items);
            default:
                this.dao.updateAllWith((Database) database, this.items);
                return null;
        }
    }
}
