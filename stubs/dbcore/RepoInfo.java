// Stand-in for the Realtime Database client's repo info: the host that names a database.
package dbcore;

public final class RepoInfo {
    public final String host;

    public RepoInfo(String host) {
        this.host = host;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RepoInfo && host.equals(((RepoInfo) other).host);
    }

    @Override
    public int hashCode() {
        return host.hashCode();
    }
}
