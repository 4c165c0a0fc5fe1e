package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Cast analytics client. */
public final class CastAnalyticsClient {
    public static final Logger logger = new Logger("ClientCastAnalytics");
    public static final boolean DBG = true;

    public final ClientConfig config;
    public final ExecutorService executor;
    public final SessionStore sessionStore;
    public final EventSink eventSink;
    public final Listener listener;
    public final Context context;
    public final String sessionId;
    public int state;
    public SessionTracker tracker;


    public Long startTime;

    /**
     * Only create() reaches this. clientListener may be null.
     */
    private CastAnalyticsClient(
            Context context, ClientConfig config, SessionStore sessionStore,
            @Nullable Listener clientListener, EventSink eventSink) {

        this.context = context;
        this.config = config;
        this.sessionStore = sessionStore;
        this.listener = clientListener;
        this.eventSink = eventSink;
        // Every new client starts in state 1.
        this.state = 1;
        // A random UUID gives each client instance its own session id.
        this.sessionId = UUID.randomUUID().toString();
        int platformFlag = PlatformFlags.value;
        // The cached pool adds threads on demand. The unconfigurable wrapper stops callers from
        // casting it back to change the pool settings.
        this.executor =
                Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }
    /**
     * Creates a new cast analytics client.
     *
     * @param context The context.
     * @param clientConfig The client config.
     * @param sessionStore The session store.
     * @param clientListener The cast analytics client listener, or null.
     * @param eventSink The event sink.
     */
    public static CastAnalyticsClient create(
            Context context, ClientConfig clientConfig, SessionStore sessionStore,
            Listener clientListener, EventSink eventSink) {
        return new CastAnalyticsClient(
                context, clientConfig, sessionStore, clientListener, eventSink);
    }

    /**
     * Submits the given proto with its event code on the executor.
     *
     * @param proto The client analytics proto.
     * @param eventCode The event code.
     */
    public final void submit(ProtoMessage proto, int eventCode) {
        // Returns at once. Tasks may run at the same time on different pool threads, so the order
        // in which submissions are handled is not guaranteed.
        executor.execute(new SubmitTask(this, proto, eventCode));
    }

}
