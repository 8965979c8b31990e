/*
 * Plain row object for one bookmark; computeHash derives a hash from its identifying fields.
 */
package com.qualera.db;

import unnamed.CacheCrypto;

public class BookmarkTable {
    public long id;
    public String contentName;
    public String examType;
    public String subject;
    public String season;
    public long entryDate;
    public String questionID;
    public String questionNo;
    public String hash;

    public BookmarkTable(){

    }

    /**
     * Joins contentName, examType, subject, season and questionID with no separator before
     * hashing. A null field adds the text "null", and id, questionNo and entryDate do not affect
     * the result. The hash is returned, not stored in the hash field.
     */
    public final String computeHash(){
        return CacheCrypto.hash(contentName+examType+subject+season+questionID);
    }
}
