/*
 * Binder interface that adds no methods of its own beyond IInterface.
 */
package app.ads;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
