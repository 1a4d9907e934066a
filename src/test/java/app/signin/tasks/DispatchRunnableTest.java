/*
 * Exercises DispatchRunnable, a single Runnable whose run() takes a different action for each kind
 * of owner and argument passed to its constructor. Each test builds one owner and argument pair,
 * calls run() directly on the test thread, and reads the side effect back through the shared seen
 * list or the objects' public fields. Work the owner posts to the main looper happens only when a
 * test idles that looper, so those checks are split around the idle call. Tests that change global
 * state (FlagStore values, the service locator's settings text, ThreadCheck.defer) reset it before
 * their asserts so later tests start from the default.
 */
package app.signin.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.ServiceLocator;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.ads.*;
import com.google.firebase.iid.MessengerIpcClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import account.AccountAccessor;
import account.ResolveAccountResult;
import app.ads.*;
import connection.ConnectionOutcome;
import measurement.*;
import measurement.AppInfo;
import messaging.PendingRequest;
import messaging.RequestFailure;
import signin.SignInResponse;
import signinclient.SignInApiClient;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Records callback output in call order; JUnit makes a new test instance per method, so every
     * test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Handlers built on this looper queue their work until a test calls shadowOf(main).idle().
     */
    private final Looper main = Looper.getMainLooper();

    /**
     * Runs one sign-in response through a coordinator whose client starts connected; the
     * connection records the accessor on success or the failure's status code on failure, and
     * every outcome must leave the client disconnected.
     */
    private void signIn(int status, ResolveAccountResult account) {
        SignInCoordinator coordinator = new SignInCoordinator(RuntimeEnvironment.getApplication(), new Handler(main), new ClientSettings(Set.of()));
        coordinator.signInClient = new SignInApiClient();
        coordinator.signInClient.connected = true;
        ServiceConnectionCallbacks connection = new ServiceConnectionCallbacks((accessor, scopes) -> seen.add(accessor), failure -> seen.add(failure.statusCode));
        connection.serviceRequested = true;
        coordinator.callbacksHolder = connection;
        // The response pairs an outer status with an account result that carries its own status.
        new DispatchRunnable(coordinator, new SignInResponse(new ConnectionOutcome(status), account)).run();
        assertFalse(coordinator.signInClient.connected);
    }

    @Test
    public void signInResultFetchesServiceOrReportsFailure() {
        AccountAccessor accessor = new AccountAccessor();
        // Trace of the four cases: both statuses 0 with an accessor records the accessor; inner
        // status 5 records 5; inner 0 with a null accessor records 4; outer status 8 with no
        // account records 8.
        signIn(0, new ResolveAccountResult(new ConnectionOutcome(0), accessor));
        signIn(0, new ResolveAccountResult(new ConnectionOutcome(5), accessor));
        signIn(0, new ResolveAccountResult(new ConnectionOutcome(0), null));
        signIn(8, null);
        assertEquals(List.of(accessor, 5, 4, 8), seen);
    }

    @Test
    public void metadataEventIsSentOnlyWhileTheFlagIsOn() {
        holder.ObjectPair owner = new holder.ObjectPair();
        // The view records the event name, both MIME values and whether the audioCodec key exists;
        // the expected "true" shows the key is added even when the codec is null.
        owner.second = new VideoPlayerListener((MetadataEventView) (name, params) -> seen.add(name + " " + params.get("audioMime") + " " + params.get("audioSampleMime") + " " + params.containsKey("audioCodec")));
        new DispatchRunnable(owner, new AudioFormatInfo("audio/mp4", "audio/mp4a-latm", null)).run();
        // A null format sends nothing, and the flag being off suppresses the third event, which
        // leaves exactly one entry.
        new DispatchRunnable(owner, (AudioFormatInfo) null).run();
        FlagStore.INSTANCE.values.put(AdFlags.METADATA_EVENTS_ENABLED.name, false);
        new DispatchRunnable(owner, new AudioFormatInfo("audio/mp4", null, null)).run();
        // Cleared so the flag returns to its default, which the first dispatch shows is on.
        FlagStore.INSTANCE.values.clear();
        assertEquals(List.of("onMetadataEvent audio/mp4 audio/mp4a-latm true"), seen);
    }

    @Test
    public void loaderReleaseWebViewHtmlAndJsEngineSetup() {
        // Releasing the loader must drop its current task and empty the period's sample queues.
        ExtractorPeriod period = new ExtractorPeriod();
        period.sampleQueues.put(3, new SampleQueue());
        period.sampleQueues.get(3).samples.add(new byte[1]);
        Loader loader = new Loader();
        loader.currentTask = new LoadTask();
        new DispatchRunnable(period, loader).run();
        assertNull(loader.currentTask);
        assertTrue(period.sampleQueues.get(3).samples.isEmpty());

        // A String argument is loaded into the held WebView as HTML; ShadowWebView keeps the data,
        // MIME type and encoding of the last load.
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        new DispatchRunnable(new WebViewHolder(webView), "<p>ad</p>").run();
        ShadowWebView.LoadData loaded = shadowOf(webView).getLastLoadData();
        assertEquals("<p>ad</p> text/html UTF-8", loaded.data + " " + loaded.mimeType + " " + loaded.encoding);

        // Setting up the engine must register the shared RESULT handler under "/result" and mark
        // the engine as set up.
        JsEngine engine = new JsEngine();
        new DispatchRunnable(new JsEngineLoader(), engine).run();
        assertSame(GmsgHandlers.RESULT, engine.handlers.get("/result"));
        assertTrue(engine.setUp);
    }

    @Test
    public void adFailureReachesRemoteListenerAndFramedWriteIsLengthThenBytes() {
        // The listener throws after recording; run() returning normally shows the RemoteException
        // is swallowed, and the entry shows the failure's code and message are put in the bundle.
        new DispatchRunnable(new AdListenerAdapter((RemoteAdListener) error -> {
            seen.add(error.getInt("code") + " " + error.getString("message"));
            throw new RemoteException();
        }), new adresult.AdFailure(3, "no fill")).run();

        // Framed write: a four-byte big-endian length and then the payload, so two bytes give {0,
        // 0, 0, 2, 7, 8}.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DispatchRunnable(out, new byte[] {7, 8}).run();
        assertArrayEquals(new byte[] {0, 0, 0, 2, 7, 8}, out.toByteArray());
        // This stream fails on every write; run() must not throw, must close the stream, and must
        // report the exception text under the tag checked below.
        new DispatchRunnable(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("pipe closed");
            }

            @Override
            public void close() {
                seen.add("closed");
            }
        }, new byte[1]).run();
        assertEquals(List.of("3 no fill", "closed"), seen);
        // The reporter is a singleton, so the report is looked for among everything it has
        // collected so far.
        assertTrue(ErrorReporter.getInstance(null, null).reports.contains("LargeParcelTeleporter.pipeData.1: java.io.IOException: pipe closed"));
    }

    @Test
    public void trackedTaskRunsOnTheExecutorAndRemoteActionFallsBackLocally() throws Exception {
        TaskOwner owner = new TaskOwner();
        RuntimeException failure = new RuntimeException();
        // The task runs on an executor, not on this thread, so the owner collects the failure
        // asynchronously.
        new DispatchRunnable(owner, (Runnable) () -> {
            throw failure;
        }).run();
        // Polls for at most 500 × 10 ms, about five seconds, before asserting.
        for (int i = 0; i < 500 && owner.failures.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(failure), owner.failures);

        // The wrapper passed to the remote side must hold this exact action, which every first
        // entry checks.
        PendingAction action = new PendingAction(() -> seen.add("local"));
        // true means the remote runner accepted the action; false or a RemoteException makes it
        // run locally, so the trace is [true], then [true, "local"], then [true, "local"].
        for (Boolean accepted : new Boolean[] {true, false, null}) {
            new DispatchRunnable(new RemoteActionRunner(wrapped -> {
                seen.add(wrapped.object == action);
                if (accepted == null) {
                    throw new RemoteException();
                }
                return accepted;
            }), action).run();
        }
        assertEquals(List.of(true, true, "local", true, "local"), seen);
    }

    @Test
    public void eventsReachTheirListenersAndSettingsCompleteTheFuture() {
        RelayedEvent relayed = new RelayedEvent();
        AdEvent event = new AdEvent();
        Exception error = new Exception();
        PlaybackInfo info = new PlaybackInfo();
        PlaybackEventDispatcher playback = new PlaybackEventDispatcher(new PlaybackEventDispatcher.Listener() {
            @Override
            public void onPlaybackInfo(PlaybackInfo playbackInfo) {
                seen.add(playbackInfo);
            }

            @Override
            public void onLabel(String label) {
                seen.add(label);
            }
        });
        // Each owner hands its argument to its listener unchanged and at once; the list order
        // matches the dispatch order.
        new DispatchRunnable(new EventRelay(seen::add), relayed).run();
        new DispatchRunnable(new EventForwarder(new EventForwarder.Delegate(seen::add)), event).run();
        new DispatchRunnable(new ErrorDispatcher(seen::add), error).run();
        // The playback dispatcher chooses onPlaybackInfo or onLabel from the argument's type.
        new DispatchRunnable(playback, info).run();
        new DispatchRunnable(playback, "label").run();
        assertEquals(List.of(relayed, event, error, info, "label"), seen);

        // With no settings text stored, the future must complete exceptionally rather than with
        // null.
        SettableFuture empty = new SettableFuture();
        new DispatchRunnable(new SettingsRequest(), empty).run();
        assertTrue(empty.isCompletedExceptionally());
        // Stored text becomes the future's value; it is reset to null straight after so no other
        // test sees it.
        ServiceLocator.getServices().getStore().getAppSettings().text = "{}";
        SettableFuture future = new SettableFuture();
        new DispatchRunnable(new SettingsRequest(), future).run();
        ServiceLocator.getServices().getStore().getAppSettings().text = null;
        assertEquals("{}", future.getNow(null));
    }

    @Test
    public void startGateCountsDownToStartAndBelowZeroToFail() throws Exception {
        // Trace with a count of 2: the first run leaves 1 and does not start; the second reaches 0
        // and starts the thread; the third goes below zero and closes the gate with an
        // IllegalStateException.
        StartGate gate = new StartGate(2);
        Thread thread = new Thread(() -> seen.add("started"));
        DispatchRunnable run = new DispatchRunnable(gate, new ThreadStartTask(thread));
        run.run();
        assertFalse(gate.started);
        run.run();
        // Join waits for the started thread to add its entry before the list is checked.
        thread.join();
        assertEquals(List.of("started"), seen);
        run.run();
        assertTrue(gate.closed && gate.failure instanceof IllegalStateException);
    }

    @Test
    public void delayedTaskRunsOnceAndWaitsWhileDeferred() {
        MeasurementHost host = new MeasurementHost("app", new Scheduler(main));
        DelayedTask task = new DelayedTask(() -> seen.add("ran"));
        task.scheduledAt = 100L;
        // While ThreadCheck.defer is set the dispatch does nothing visible; it is cleared at once
        // so other tests are unaffected.
        threading.ThreadCheck.defer = true;
        new DispatchRunnable(task, host).run();
        threading.ThreadCheck.defer = false;
        assertTrue(seen.isEmpty());
        // Drains whatever the deferred dispatch posted; after the next dispatch the task must have
        // run exactly once in total.
        shadowOf(main).idle();
        new DispatchRunnable(task, host).run();
        assertEquals(List.of("ran"), seen);
    }

    @Test
    public void conditionalPropertyIsSetClearedAndBuiltFromABundle() {
        MeasurementManager manager = new MeasurementManager(new Scheduler(main));
        AppInfo app = new AppInfo("app");
        manager.apps.put("app", app);
        MeasurementServiceStub stub = new MeasurementServiceStub(manager);
        // With value 5 the property is stored under its name, and with a null value it is removed,
        // giving [true, false].
        for (Long value : new Long[] {5L, null}) {
            new DispatchRunnable(stub, new ConditionalProperty("app", "o", new UserPropertyEntry("level", 1L, value, "o"), 0L, false, null, null, 0L, null, 0L, null)).run();
            seen.add(app.conditionalProperties.containsKey("level"));
        }
        assertEquals(List.of(true, false), seen);

        MeasurementHost host = new MeasurementHost("app", new Scheduler(main));
        MeasurementClient client = new MeasurementClient(host);
        Bundle bundle = new Bundle();
        bundle.putString("name", "level");
        bundle.putString("origin", "app");
        bundle.putLong("value", 9L);
        bundle.putString("triggered_event_name", "level_up");
        // The bundle's name, value and triggered_event_name keys are built into the
        // ConditionalProperty sent to the service client.
        new DispatchRunnable(client, bundle).run();
        ConditionalProperty built = host.getServiceClient().properties.get(0);
        assertEquals("level 9 level_up", built.userProperty.name + " " + built.userProperty.getValue() + " " + built.triggeredEvent.name);
        // Neither the empty expired_event_name nor the disabled host may add a property; between
        // them exactly one debug message is logged.
        bundle.putString("expired_event_name", "");
        new DispatchRunnable(client, bundle).run();
        host.enabled = false;
        new DispatchRunnable(client, bundle).run();
        assertEquals(1, host.getServiceClient().properties.size());
        assertEquals(1, host.getLogger().debug.messages.size());
    }

    @Test
    public void flagQueryPendingTaskAndRequestTimeout() {
        MeasurementClient client = new MeasurementClient(new MeasurementHost("app", new Scheduler(main)));
        // Flag values are looked up per app id, here "app".
        client.host.config.values.put("app", Map.of(MeasurementFlags.QUERIED_FLAG, "on"));
        AtomicReference<String> flag = new AtomicReference<>();
        new DispatchRunnable(client, flag).run();
        assertEquals("on", flag.get());

        MeasurementManager manager = new MeasurementManager(new Scheduler(main));
        // The runnable runs during run() itself, so its entry is there without idling the looper.
        new DispatchRunnable(manager, (Runnable) () -> seen.add("pending")).run();
        assertEquals(List.of("pending"), seen);

        MessengerIpcClient messenger = new MessengerIpcClient();
        PendingRequest request = new PendingRequest(4);
        messenger.pendingRequests.put(4, request);
        // Run twice: the request must fail with code 3, leave the pending map and unbind the
        // messenger, and the second run must not throw or change that.
        DispatchRunnable timeout = new DispatchRunnable(messenger, request);
        timeout.run();
        timeout.run();
        assertEquals(3, ((RequestFailure) request.task.exception).code);
        assertEquals(0, messenger.pendingRequests.size());
        assertFalse(messenger.bound);
    }
}
