package com.qualera.db;

import unnamed.UpdateAdapter;

/**
 * Update adapter for bookmark rows, tied to its owning DAO.
 */
class BookmarkDao_Impl$2 extends UpdateAdapter {
    final BookmarkDao_Impl outer;

    public BookmarkDao_Impl$2(BookmarkDao_Impl outer_) {
        outer = outer_;
    }
}
