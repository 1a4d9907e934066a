// Stand-in for the app set ID client that asks for the info.
package appsetinfo;

public class AppSetIdClient {
}
