// Stand-in for the Realtime Database client's query params: only the default (whole node, no order or
// limit) is used.
package dbquery;

public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams();

    private QueryParams() {
    }
}
