/*
 * Produces ad signal results as futures that run on a listening executor. fetch first checks a
 * restricted request against a comma-separated allowlist flag and answers with an empty result
 * when the request's key is absent. Otherwise it submits a collect task that holds this fetcher.
 * addRequests turns each SignalSpec in a map into one future through createRequest. createRequest
 * submits a SignalRequestTask, may bound it with a timeout on the scheduled executor, and replaces
 * any failure with a fallback keyed by the signal name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class AdRequestFetcher implements Provider2 {
    public final ListeningExecutor adRequestExecutor;
    public final ScheduledExecutorService scheduledExecutorService;
    public final String adUnitId;
    public final SignalsCollector signalsProvider;
    public final Context context;
    public final RequestSettings reformatter;
    public final SignalsLoader signalsLoader;
    public final RequestConfigProvider requestConfigProvider;
    public final TimeoutConfig timeoutConfigProvider;

    public AdRequestFetcher(ListeningExecutor executor, ScheduledExecutorService scheduledExecutorService, String adUnitId, SignalsCollector signalsCollector, Context context, RequestSettings requestSettings, SignalsLoader signalsLoader, RequestConfigProvider requestConfigProvider, TimeoutConfig timeoutConfig) {
        this.adRequestExecutor = executor;
        this.scheduledExecutorService = scheduledExecutorService;
        this.adUnitId = adUnitId;
        this.signalsProvider = signalsCollector;
        this.context = context;
        this.reformatter = requestSettings;
        this.signalsLoader = signalsLoader;
        this.requestConfigProvider = requestConfigProvider;
        this.timeoutConfigProvider = timeoutConfig;
    }

    @Override
    public final int getType() {
        return 32;
    }

    /**
     * Builds one signal future. The task runs on adRequestExecutor, and FutureUtils.catching sends
     * any Throwable the chain fails with to SignalFailureFallback for adUnitId, including a
     * timeout when one was applied. A failed signal therefore gives the fallback's result instead
     * of a failed future.
     */
    public final ChainedFuture createRequest(String adUnitId, List signalsResponse, Bundle bundle, boolean required, boolean cached) {
        SignalRequestTask task = new SignalRequestTask(this, adUnitId, signalsResponse, bundle, required, cached);
        ListeningExecutor executor = this.adRequestExecutor;
        ChainedFuture request = ChainedFuture.from(FutureUtils.submit(task, executor));
        BooleanFlag timeoutDisabledFlag = FlagsRegistry.disableSignalTimeout;
        FlagsHolder flagsHolder = FlagsHolder.INSTANCE;
        // The timeout is only applied while the flag is off.
        if (!(Boolean) flagsHolder.flags.get(timeoutDisabledFlag)) {
            LongFlag timeoutFlag = FlagsRegistry.signalTimeoutMs;
            // The timeout length is read from the flag on each call, so a changed flag value takes
            // effect from the next request.
            long timeoutMs = (Long) flagsHolder.flags.get(timeoutFlag);
            request = (ChainedFuture) FutureUtils.withTimeout(request, timeoutMs, TimeUnit.MILLISECONDS, this.scheduledExecutorService);
        }
        return FutureUtils.catching(request, Throwable.class, new SignalFailureFallback(adUnitId), executor);
    }

    /**
     * Appends one future to arrayList for each map entry, in the map's iteration order. Only the
     * SignalSpec values are read; the keys are not.
     */
    public final void addRequests(ArrayList arrayList, Map map) {
        Bundle bundle;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            SignalSpec spec = (SignalSpec) entry.getValue();
            String str = spec.name;
            // Per-signal extras are looked up in the request's extras under the spec name. When
            // the request has no extras, the signal gets a null bundle.
            Bundle bundle2 = this.reformatter.request.extras;
            if (bundle2 != null) {
                bundle = bundle2.getBundle(str);
            } else {
                bundle = null;
            }
            // The payload is wrapped as a one-element list, which is the shape createRequest takes
            // for signalsResponse.
            arrayList.add(createRequest(str, Collections.singletonList(spec.payload), bundle, spec.required, spec.cached));
        }
    }

    @Override
    public final ListenableFuture fetch() {
        RequestSettings settings = this.reformatter;
        // Only restricted settings are checked against the allowlist. Unrestricted ones go
        // straight to collection.
        if (settings.restricted) {
            String key = UrlUtils.formatKey(UrlUtils.resolve(settings.request));
            StringFlag allowlistFlag = FlagsRegistry.signalAllowlist;
            // The flag value is split on commas with no trimming, so a key must match an entry
            // exactly. With "a, b", the entries are "a" and " b".
            if (!Arrays.asList(((String) FlagsHolder.INSTANCE.flags.get(allowlistFlag)).split(",")).contains(key)) {
                // An empty JSON array string and an empty Bundle are returned at once, without
                // running any task.
                return Futures.immediateFuture(new SignalsResult(new JSONArray().toString(), new Bundle()));
            }
        }
        return FutureUtils.submit(new SignalsCollectTask(this), this.adRequestExecutor);
    }
}
