/*
 * Robolectric tests for the work constraint controllers: each test builds WorkSpecs with chosen
 * constraints, sets device state through sticky broadcasts or shadowed ConnectivityManager data,
 * and asks isWorkSpecConstrained whether the work must wait. Several rules depend on the platform
 * level, which some tests lower by rewriting Build.VERSION.SDK_INT. In every test, work that does
 * not ask for the controller's own constraint reports false.
 */
package app.constraints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;

import androidx.work.NetworkType;

import executor.TaskExecutor;

import model.WorkSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskExecutor executor = new TaskExecutor();
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        sdk(sdk);
    }

    /**
     * The field is static, so without the restore a lowered level would carry into later tests.
     */
    private static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /**
     * Sets all four constraints the controllers read; the one-argument form leaves the other three
     * off.
     */
    private static WorkSpec work(NetworkType network, boolean charging, boolean batteryNotLow, boolean storageNotLow) {
        WorkSpec work = new WorkSpec();
        work.constraints.setRequiredNetworkType(network);
        work.constraints.setRequiresCharging(charging);
        work.constraints.setRequiresBatteryNotLow(batteryNotLow);
        work.constraints.setRequiresStorageNotLow(storageNotLow);
        return work;
    }

    private static WorkSpec work(NetworkType network) {
        return work(network, false, false, false);
    }

    /**
     * Scale is fixed at 100, so level reads as a percentage: 10 counts as a low battery and 50
     * does not.
     */
    private void battery(int status, int level) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Makes a connected network of the given type (wifi unmetered, mobile metered) active. */
    private void network(int type, boolean connected, int... capabilities) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities given = ShadowNetworkCapabilities.newInstance();
        for (int capability : capabilities) {
            shadowOf(given).addCapability(capability);
        }
        // Capabilities attach to the network the manager now reports active, so they must follow
        // the setActiveNetworkInfo call.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), given);
    }

    @Test
    public void batteryChargingHoldsBackWorkUntilCharging() {
        BatteryChargingController controller = new BatteryChargingController(context, executor);
        // Only the status changes between the two broadcasts; the level stays at 80.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80);
        assertTrue(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED, true, false, false)));
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED)));
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 80);
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED, true, false, false)));
    }

    @Test
    public void batteryNotLowHoldsBackWorkOnALowBattery() {
        BatteryNotLowController controller = new BatteryNotLowController(context, executor);
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        assertTrue(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED, false, true, false)));
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED)));
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED, false, true, false)));
    }

    @Test
    public void storageNotLowHoldsBackWorkOnLowStorage() {
        StorageNotLowController controller = new StorageNotLowController(context, executor);
        // With no storage-low broadcast sent yet the constraint is met; the sticky
        // ACTION_DEVICE_STORAGE_LOW then holds the work back.
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED, false, false, true)));
        context.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        assertTrue(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED, false, false, true)));
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.NOT_REQUIRED)));
    }

    @Test
    public void connectedNeedsAValidatedNetworkFromApi26() {
        NetworkConnectedController controller = new NetworkConnectedController(context, executor);
        WorkSpec work = work(NetworkType.CONNECTED);
        network(ConnectivityManager.TYPE_WIFI, true, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // At the runner's level a connected network must also carry NET_CAPABILITY_VALIDATED:
        // disconnected fails, and connected without validation fails too.
        assertFalse(controller.isWorkSpecConstrained(work));
        network(ConnectivityManager.TYPE_WIFI, false, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertTrue(controller.isWorkSpecConstrained(work));
        network(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(controller.isWorkSpecConstrained(work));
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.METERED)));
        // At level 25 validation is not checked, so the last network, connected wifi without it,
        // passes.
        sdk(25);
        assertFalse(controller.isWorkSpecConstrained(work));
    }

    @Test
    public void meteredNeedsAMeteredNetworkFromApi26() {
        NetworkMeteredController controller = new NetworkMeteredController(context, executor);
        WorkSpec work = work(NetworkType.METERED);
        // Mobile counts as metered and passes; connected wifi holds METERED work back.
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertFalse(controller.isWorkSpecConstrained(work));
        network(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(controller.isWorkSpecConstrained(work));
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.CONNECTED)));
        // At level 25 that wifi network passes, so metering is checked only from 26 on, while a
        // disconnected network still fails.
        sdk(25);
        assertFalse(controller.isWorkSpecConstrained(work));
        network(ConnectivityManager.TYPE_MOBILE, false);
        assertTrue(controller.isWorkSpecConstrained(work));
    }

    @Test
    public void unmeteredHoldsBackWorkOnAMeteredNetwork() {
        NetworkUnmeteredController controller = new NetworkUnmeteredController(context, executor);
        WorkSpec temporarily = work(NetworkType.TEMPORARILY_UNMETERED);
        network(ConnectivityManager.TYPE_WIFI, true);
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.UNMETERED)));
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(controller.isWorkSpecConstrained(work(NetworkType.UNMETERED)));
        // At the runner's level TEMPORARILY_UNMETERED work waits on a metered network just as
        // UNMETERED work does; at 29 it no longer waits.
        assertTrue(controller.isWorkSpecConstrained(temporarily));
        sdk(29);
        assertFalse(controller.isWorkSpecConstrained(temporarily));
        assertTrue(controller.isWorkSpecConstrained(work(NetworkType.UNMETERED)));
    }

    @Test
    public void notRoamingHoldsBackWorkWhileRoamingFromApi24() {
        NetworkNotRoamingController controller = new NetworkNotRoamingController(context, executor);
        WorkSpec work = work(NetworkType.NOT_ROAMING);
        // NET_CAPABILITY_NOT_ROAMING decides: present passes, absent holds the work back.
        network(ConnectivityManager.TYPE_MOBILE, true, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        assertFalse(controller.isWorkSpecConstrained(work));
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(controller.isWorkSpecConstrained(work));
        assertFalse(controller.isWorkSpecConstrained(work(NetworkType.CONNECTED)));
        // At level 23 roaming is not checked and the connected network passes; a disconnected one
        // still fails.
        sdk(23);
        assertFalse(controller.isWorkSpecConstrained(work));
        network(ConnectivityManager.TYPE_MOBILE, false);
        assertTrue(controller.isWorkSpecConstrained(work));
    }
}
