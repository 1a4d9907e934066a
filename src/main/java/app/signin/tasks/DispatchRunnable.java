/*
 * Packs many small deferred jobs into one Runnable type. Each constructor records a kind tag and
 * two untyped references, and run() switches on that tag, casts the references back and performs
 * the job. The jobs include finishing sign-in for a SignInCoordinator, forwarding ad and playback
 * events to listeners, piping bytes to a stream, starting a gated thread, conditional-property
 * work for measurement, and timing out an IPC request. Instances are handed to a handler,
 * scheduler or executor, and the measurement delayed-task case posts the same instance again.
 */
package app.signin.tasks;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.ServiceLocator;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdServices;
import com.google.android.gms.internal.ads.ErrorReporter;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.TaskOwner;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.WebViewHolder;
import com.google.firebase.iid.MessengerIpcClient;

import app.ads.AdEvent;
import app.ads.AdExecutor;
import app.ads.AdFlags;
import app.ads.AdListenerAdapter;
import app.ads.AdLogger;
import app.ads.AudioFormatInfo;
import app.ads.ContentRequest;
import app.ads.ErrorDispatcher;
import app.ads.EventForwarder;
import app.ads.EventRelay;
import app.ads.EventSender;
import app.ads.ExtractorPeriod;
import app.ads.Flag;
import app.ads.FlagStore;
import app.ads.GmsgHandlers;
import app.ads.JsEngine;
import app.ads.JsEngineLoader;
import app.ads.LoadTask;
import app.ads.Loader;
import app.ads.MediaEventListener;
import app.ads.MetadataEventView;
import app.ads.ObjectKeys;
import app.ads.PendingAction;
import app.ads.PlaybackEventDispatcher;
import app.ads.PlaybackInfo;
import app.ads.RelayedEvent;
import app.ads.RemoteActionRunner;
import app.ads.RemoteAdListener;
import app.ads.SettingsRequest;
import app.ads.StartGate;
import app.ads.ThreadStartTask;

import account.AccountAccessor;
import account.ResolveAccountResult;
import adparcels.ErrorParcels;
import adresult.AdFailure;
import connection.ConnectionOutcome;
import dynamic.WrappedObject;
import messaging.PendingRequest;
import messaging.RequestFailure;
import signin.SignInResponse;
import threading.ThreadCheck;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppInfo;
import measurement.ConditionalProperty;
import measurement.DelayedTask;
import measurement.EventParcel;
import measurement.MeasurementClient;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementManager;
import measurement.MeasurementServiceStub;
import measurement.UserPropertyEntry;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Each constructor sets it to one value from 0 to 22; 22 and any
     * other unlisted value fall to the default branch.
     */
    public final int kind;

    /**
     * Which argument lands in target and which in payload differs by constructor, so check the
     * matching constructor before reading either field in run().
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                SignInResponse response = (SignInResponse) this.payload;
                // Outer success is not enough: the nested account resolution carries its own
                // result, which replaces the outer one before it is checked.
                ConnectionOutcome connectionResult = response.connectionResult;
                if (connectionResult.isSuccess()) {
                    ResolveAccountResult accountResponse = response.accountResponse;
                    Objects.requireNonNull(accountResponse, "null reference");
                    connectionResult = accountResponse.connectionResult;
                    if (!connectionResult.isSuccess()) {
                        // An overall success that wraps a failed account resolution is logged as
                        // an unexpected state and reported as that failure. The sign-in client is
                        // then disconnected before returning.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(connectionResult)), new Exception());
                        ((ServiceConnectionCallbacks) coordinator.callbacksHolder).reportFailure(connectionResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    AccountAccessor accountAccessor = accountResponse.getAccountAccessor();
                    Set<Scope> set = coordinator.requestedScopes;
                    ServiceConnectionCallbacks callbacks = (ServiceConnectionCallbacks) coordinator.callbacksHolder;
                    Objects.requireNonNull(callbacks);
                    // A missing account accessor or scope set is reported as a failure rather than
                    // stored.
                    if (accountAccessor == null || set == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.reportFailure(new ConnectionOutcome(4));
                    } else {
                        // The account and scopes are stored even when no service is requested yet,
                        // so a later request can use them. If a request is already pending, the
                        // remote service is fetched now.
                        callbacks.accountAccessor = accountAccessor;
                        callbacks.scopes = set;
                        if (callbacks.serviceRequested) {
                            callbacks.client.getRemoteService(accountAccessor, set);
                        }
                    }
                } else {
                    ((ServiceConnectionCallbacks) coordinator.callbacksHolder).reportFailure(connectionResult);
                }
                // Every path through this branch, success or failure, disconnects the sign-in
                // client once the response has been handled.
                coordinator.signInClient.disconnect();
                return;
            case 1:
                // The listener is the pair's second element, and the event sender is read from the
                // listener's view reference, which may return null.
                MediaEventListener listener = (MediaEventListener) ((holder.ObjectPair) this.target).second;
                AudioFormatInfo format = (AudioFormatInfo) this.payload;
                EventSender sender = (MetadataEventView) ((VideoPlayerListener) listener).view.get();
                Flag<Boolean> flag = AdFlags.METADATA_EVENTS_ENABLED;
                // Nothing is sent while the flag is off. With the flag on, a missing sender or
                // format drops the event without logging.
                if (FlagStore.INSTANCE.reader.get(flag).booleanValue()) {
                    if (sender == null || format == null) {
                        return;
                    }
                    // Example: a format with mime type audio/mp4 produces an onMetadataEvent whose
                    // map carries audioMime, audioSampleMime and audioCodec; any null field is
                    // sent as a null value.
                    HashMap hashMap = new HashMap();
                    hashMap.put("audioMime", format.mimeType);
                    hashMap.put("audioSampleMime", format.sampleMimeType);
                    hashMap.put("audioCodec", format.codecs);
                    sender.sendEvent("onMetadataEvent", hashMap);
                }
                return;
            case 2:
                ExtractorPeriod period = (ExtractorPeriod) this.target;
                Loader loader = (Loader) this.payload;
                // Drops the loader's reference to its current task, then releases each sample
                // queue of the period by index.
                if ((LoadTask) loader.currentTask != null) {
                    loader.currentTask = null;
                }
                int size = period.sampleQueues.size();
                for (int i = 0; i < size; i++) {
                    period.sampleQueues.valueAt(i).release();
                }
                return;
            case 3:
                break;
            case 4:
                final WebViewHolder webViewOwner = (WebViewHolder) this.payload;
                final String html = (String) this.target;
                // Here payload holds the WebView holder and target holds the markup, which is then
                // loaded as UTF-8 text/html.
                webViewOwner.webView.loadData(html, "text/html", "UTF-8");
                break;
            case 5:
                JsEngine engine = (JsEngine) this.target;
                // The result handler is registered before finishSetup() is called.
                engine.registerHandler("/result", GmsgHandlers.RESULT);
                engine.finishSetup();
                return;
            case 6:
                try {
                    ((RemoteAdListener) ((AdListenerAdapter) this.target).listener).onAdFailed(ErrorParcels.toParcel((AdFailure) this.payload));
                    return;
                } catch (RemoteException extra) {
                    AdLogger.logRemoteError("#007 Could not call remote method.", extra);
                    return;
                }
            case 7:
                {
                    OutputStream outputStream = (OutputStream) this.payload;
                    byte[] content = (byte[]) this.target;
                    DataOutputStream dataOutputStream = null;
                    try {
                        try {
                            // Frames the bytes with a four-byte big-endian length prefix, so a
                            // reader can call readInt() and then read exactly that many bytes.
                            // Example: a 300-byte array is written as 4 + 300 = 304 bytes.
                            dataOutputStream = new DataOutputStream(outputStream);
                            dataOutputStream.writeInt(content.length);
                            dataOutputStream.write(content);
                        } catch (IOException error) {
                            // Write failures are logged and reported but not rethrown, so the
                            // runnable ends normally.
                            AdLogger.logError("Error transporting the ad response", error);
                            AdServices services = ServiceLocator.getServices();
                            ErrorReporter.getInstance(services.context, services.version).report(error, "LargeParcelTeleporter.pipeData.1");
                        }
                    } finally {
                        // errors while closing are ignored
                        if (dataOutputStream == null) {
                            // The stream is closed in every case. It is closed through the wrapper
                            // when one was created, which also closes the underlying stream, or
                            // directly when wrapping never happened.
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (IOException e2) {
                            }
                        } else {
                            try {
                                dataOutputStream.close();
                            } catch (IOException e3) {
                            }
                        }
                    }
                }
                return;
            case 8:
                final TaskOwner owner = (TaskOwner) this.payload;
                final Runnable runnable = (Runnable) this.target;
                // The runnable is wrapped with its owner and run on the shared executor, not on
                // the thread running this job.
                TrackedTask task = new TrackedTask(owner, runnable);
                ((AdExecutor) ObjectKeys.EXECUTOR).execute(task);
                return;
            case 9:
                RemoteActionRunner runner = (RemoteActionRunner) this.payload;
                Runnable action = (Runnable) this.target;
                Objects.requireNonNull(runner);
                try {
                    // Asks the remote service to run the action. If it returns false or the binder
                    // call throws, the action's data is run locally instead. The action must be a
                    // PendingAction, or that fallback cast fails.
                    if (!runner.service.runAction(new WrappedObject<>(action))) {
                        RemoteActionRunner.runLocally(((PendingAction) action).data);
                    }
                } catch (RemoteException unused) {
                    RemoteActionRunner.runLocally(((PendingAction) action).data);
                }
                return;
            case 10:
                EventRelay relay = (EventRelay) this.payload;
                relay.dispatch((RelayedEvent) this.target);
                return;
            case 11:
                SettableFuture future = (SettableFuture) this.target;
                String value = ServiceLocator.getServices().getStore().getAppSettings().text;
                // TextUtils.isEmpty is true for both null and "". Either case completes the future
                // with a bare Exception, so waiters see a failure instead of a value.
                if (!TextUtils.isEmpty(value)) {
                    future.set(value);
                } else {
                    future.setException(new Exception());
                }
                return;
            case 12:
                EventForwarder forwarder = (EventForwarder) this.payload;
                AdEvent event = (AdEvent) this.target;
                forwarder.delegate.listener.onEvent(event);
                return;
            case 13:
                ((ErrorDispatcher) this.payload).listener.onError((Exception) this.target);
                return;
            case 14:
                StartGate gate = (StartGate) this.payload;
                Runnable starter = (Runnable) this.target;
                // The gate counts outstanding prerequisites under its lock, and each run removes
                // one. Example: with pendingCount 2, the first run leaves 1 and stops, and the
                // second reaches 0, prepares and starts the thread. A third run drives the count
                // to -1 and fails the gate. A closed gate ignores the call.
                synchronized (gate.lock) {
                    if (!gate.closed) {
                        gate.pendingCount--;
                        if (gate.pendingCount <= 0) {
                            if (gate.pendingCount < 0) {
                                gate.fail(new IllegalStateException());
                            } else {
                                gate.prepareStart();
                                try {
                                    // The cast sits inside the try, so a wrong runnable type fails
                                    // the gate as well. An IllegalStateException is passed to
                                    // fail() as is, and any other exception is wrapped in one
                                    // first.
                                    Thread thread = ((ThreadStartTask) starter).thread;
                                    thread.start();
                                } catch (IllegalStateException th) {
                                    gate.fail(th);
                                } catch (Exception ex) {
                                    gate.fail(new IllegalStateException(ex));
                                }
                            }
                        }
                    }
                }
                return;
            case 15:
                ((PlaybackEventDispatcher) this.payload).listener.onPlaybackInfo((PlaybackInfo) this.target);
                return;
            case 16:
                ((PlaybackEventDispatcher) this.payload).listener.onLabel((String) this.target);
                return;
            case 17:
                DelayedTask delayedTask = (DelayedTask) this.target;
                MeasurementHost host = (MeasurementHost) this.payload;
                // Must be on the measurement worker thread. When ThreadCheck says to defer, this
                // same instance is posted back to the host's scheduler and run() returns, to try
                // again later.
                host.checkOnWorkerThread();
                if (ThreadCheck.shouldDefer()) {
                    host.getScheduler().post(this);
                    return;
                }
                // A zero timestamp means nothing is scheduled. It is cleared before execute(), so
                // a second run of this job finds 0 and does nothing. Example: scheduledAt 5000
                // runs once and leaves 0.
                boolean wasScheduled = delayedTask.scheduledAt != 0;
                delayedTask.scheduledAt = 0L;
                if (wasScheduled) {
                    delayedTask.execute();
                    return;
                }
                return;
            case 18:
                MeasurementServiceStub stub = (MeasurementServiceStub) this.target;
                ConditionalProperty storedProperty = (ConditionalProperty) this.payload;
                stub.manager.ensureInitialized();
                // A null value in the stored user property leads to clearing the conditional
                // property; a non-null value leads to setting it. Either way, nothing happens if
                // the manager finds no AppInfo for the app id.
                if (storedProperty.userProperty.getValue() == null) {
                    MeasurementManager manager = stub.manager;
                    String appId = storedProperty.appId;
                    // A null app id throws here instead of being looked up.
                    Objects.requireNonNull(appId, "null reference");
                    AppInfo appInfo = manager.findAppInfo(appId);
                    if (appInfo != null) {
                        manager.clearConditionalProperty(storedProperty, appInfo);
                    }
                } else {
                    MeasurementManager manager = stub.manager;
                    String appId = storedProperty.appId;
                    Objects.requireNonNull(appId, "null reference");
                    AppInfo appInfo = manager.findAppInfo(appId);
                    if (appInfo != null) {
                        manager.setConditionalProperty(storedProperty, appInfo);
                    }
                }
                return;
            case 19:
                MeasurementClient client = (MeasurementClient) this.target;
                Bundle bundle = (Bundle) this.payload;
                // Thread and initialization checks come first. Then the bundle is validated: name
                // and origin must be non-empty and value present, or an exception is thrown before
                // anything is written.
                client.checkOnWorkerThread();
                client.checkInitialized();
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Objects.requireNonNull(bundle.get("value"), "null reference");
                // When measurement is disabled, the request is logged at debug level and dropped.
                if (!client.host.isEnabled()) {
                    client.host.getLogger().debug.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                UserPropertyEntry userProperty = new UserPropertyEntry(name, bundle.getLong("triggered_timestamp"), bundle.get("value"), origin);
                EventParcel triggeredEvent;
                EventParcel timedOutEvent;
                EventParcel expiredEvent;
                // All three events are built before the property. If any one throws
                // IllegalArgumentException, the whole request is dropped without logging.
                try {
                    triggeredEvent = client.host.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true, true);
                    timedOutEvent = client.host.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true, true);
                    expiredEvent = client.host.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true, true);
                } catch (IllegalArgumentException unused2) {
                    return;
                }
                // Argument order matters: the timed-out event comes before the triggered event.
                // Each long is read from its own bundle key and is 0 when that key is absent.
                ConditionalProperty newProperty = new ConditionalProperty(bundle.getString("app_id"), origin, userProperty, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                client.host.getServiceClient().setConditionalProperty(newProperty);
                return;
            case 20:
                // The value is set and notify() is called while holding this reference's monitor.
                // notify() sits in finally, so a thread waiting on the same reference is woken
                // even if reading the flag throws.
                synchronized (((AtomicReference) this.payload)) {
                    try {
                        MeasurementClient requester = (MeasurementClient) this.target;
                        ((AtomicReference) this.payload).set(requester.host.config.getString(requester.host.getIdentity().getAppId(), MeasurementFlags.QUERIED_FLAG));
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 21:
                MeasurementManager measurementManager = (MeasurementManager) this.payload;
                Runnable pendingTask = (Runnable) this.target;
                // The pending list is created on first use, and the task is appended. Then all
                // pending tasks are run at once, but only after the scheduler thread check passes.
                measurementManager.ensureInitialized();
                measurementManager.getScheduler().checkOnThread();
                if (measurementManager.pendingTasks == null) {
                    measurementManager.pendingTasks = new ArrayList<>();
                }
                measurementManager.pendingTasks.add(pendingTask);
                measurementManager.runPendingTasks();
                return;
            default:
                // Reached for kind 22 and any other unlisted kind, and times out a request by its
                // id. Under the client's monitor, a request that is still pending is removed and
                // failed with a timeout error, and then unbindIfIdle() is called. An id that is no
                // longer in the map is ignored.
                MessengerIpcClient iidClient = (MessengerIpcClient) this.payload;
                int requestId = ((PendingRequest) this.target).requestId;
                synchronized (iidClient) {
                    PendingRequest request = iidClient.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        iidClient.pendingRequests.remove(requestId);
                        request.fail(new RequestFailure(3, "Timed out waiting for response"));
                        iidClient.unbindIfIdle();
                    }
                }
                return;
        }
    }

    public DispatchRunnable(SignInCoordinator coordinator, SignInResponse response) {
        kind = 0;
        this.target = coordinator;
        this.payload = response;
    }

    public DispatchRunnable(holder.ObjectPair owner, AudioFormatInfo format) {
        kind = 1;
        this.target = owner;
        this.payload = format;
    }

    public DispatchRunnable(ExtractorPeriod period, Loader loader) {
        kind = 2;
        this.target = period;
        this.payload = loader;
    }

    public DispatchRunnable(ContentRequest request, String content) {
        kind = 3;
        target = request;
        payload = content;
    }

    /**
     * payload gets the holder and target gets the HTML, which is the order run() reads them in.
     */
    public DispatchRunnable(WebViewHolder webViewOwner, String html) {
        kind = 4;
        payload = webViewOwner;
        target = html;
    }

    public DispatchRunnable(JsEngineLoader engineLoader, JsEngine engine) {
        kind = 5;
        payload = engineLoader;
        target = engine;
    }

    public DispatchRunnable(AdListenerAdapter adapter, AdFailure failure) {
        kind = 6;
        target = adapter;
        payload = failure;
    }

    public DispatchRunnable(OutputStream outputStream, byte[] content) {
        kind = 7;
        payload = outputStream;
        target = content;
    }

    public DispatchRunnable(TaskOwner owner, Runnable runnable) {
        kind = 8;
        payload = owner;
        target = runnable;
    }

    public DispatchRunnable(RemoteActionRunner runner, Runnable action) {
        kind = 9;
        payload = runner;
        target = action;
    }

    public DispatchRunnable(EventRelay relay, RelayedEvent event) {
        kind = 10;
        payload = relay;
        target = event;
    }

    public DispatchRunnable(SettingsRequest request, SettableFuture future) {
        kind = 11;
        payload = request;
        target = future;
    }

    public DispatchRunnable(EventForwarder forwarder, AdEvent event) {
        kind = 12;
        payload = forwarder;
        target = event;
    }

    public DispatchRunnable(ErrorDispatcher dispatcher, Exception error) {
        kind = 13;
        payload = dispatcher;
        target = error;
    }

    public DispatchRunnable(StartGate gate, Runnable runnable) {
        kind = 14;
        payload = gate;
        target = runnable;
    }

    public DispatchRunnable(PlaybackEventDispatcher dispatcher, PlaybackInfo info) {
        kind = 15;
        this.payload = dispatcher;
        this.target = info;
    }

    public DispatchRunnable(PlaybackEventDispatcher dispatcher, String label) {
        kind = 16;
        this.payload = dispatcher;
        this.target = label;
    }

    public DispatchRunnable(DelayedTask task, MeasurementHost host) {
        kind = 17;
        target = task;
        payload = host;
    }

    public DispatchRunnable(MeasurementServiceStub stub, ConditionalProperty property) {
        kind = 18;
        target = stub;
        payload = property;
    }

    public DispatchRunnable(MeasurementClient client, Bundle bundle) {
        kind = 19;
        target = client;
        payload = bundle;
    }

    public DispatchRunnable(MeasurementClient client, AtomicReference atomicReference) {
        kind = 20;
        target = client;
        payload = atomicReference;
    }

    public DispatchRunnable(MeasurementManager manager, Runnable runnable) {
        kind = 21;
        payload = manager;
        target = runnable;
    }

    /**
     * Uses kind 22, which run() handles in its default branch.
     */
    public DispatchRunnable(MessengerIpcClient client, PendingRequest request) {
        kind = 22;
        payload = client;
        target = request;
    }
}
