// Stand-in for the Realtime Database client's query: a path in a repo, with default query params.
package com.google.firebase.database;

import dbcore.DbPath;
import dbcore.DbRepo;
import dbquery.QueryParams;

public class Query {
    public final DbRepo repo;
    public final DbPath path;
    public final QueryParams params = QueryParams.DEFAULT;

    Query(DbRepo repo, DbPath path) {
        this.repo = repo;
        this.path = path;
    }
}
