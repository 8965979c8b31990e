package com.qualera.db;

import unnamed.InsertAdapter;

/**
 * Insert adapter for bookmark rows, tied to its owning DAO.
 */
class BookmarkDao_Impl$1 extends InsertAdapter {
    final BookmarkDao_Impl outer;

    public BookmarkDao_Impl$1(BookmarkDao_Impl outer_) {
        outer = outer_;
    }
}
