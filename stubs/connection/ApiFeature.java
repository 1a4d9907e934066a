// Stand-in for the Play services feature that a call needs.
package connection;

public class ApiFeature {
}
