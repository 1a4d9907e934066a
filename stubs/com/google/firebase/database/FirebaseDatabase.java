// Stand-in for the Realtime Database client's database instance: its database, config and repo.
package com.google.firebase.database;

import dbcore.DbConfig;
import dbcore.DbRepo;
import dbcore.RepoInfo;

public class FirebaseDatabase {
    public final RepoInfo repoInfo;
    public final DbConfig config;
    public DbRepo repo;

    public FirebaseDatabase(RepoInfo repoInfo, DbConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
