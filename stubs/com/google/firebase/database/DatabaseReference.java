// Stand-in for the Realtime Database client's reference: the location of a path in a repo.
package com.google.firebase.database;

import dbcore.DbPath;
import dbcore.DbRepo;

public class DatabaseReference extends Query {
    public DatabaseReference(DbRepo repo, DbPath path) {
        super(repo, path);
    }
}
