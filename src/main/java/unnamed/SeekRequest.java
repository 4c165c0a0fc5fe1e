/*
 * Builds and sends a SEEK message on the media control channel of a remote media client. doExecute
 * takes a new request id from the channel, turns the SeekOptions into a JSON object with the
 * position, an optional resume state and optional custom data, and sends it. It then stores the
 * position as the channel's last seek position and registers a RequestCallback under the same id
 * in the channel's pending requests.
 */
package unnamed;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeekRequest extends RemoteMediaRequestResult {

    public final MediaClient client;

    public final SeekOptions seekOptions;

    public SeekRequest(MediaClient client, SeekOptions seekOptions) {
        super(client, false);
        this.client = client;
        this.seekOptions = seekOptions;
    }

    @Override
    public final void doExecute() {
        MediaControlChannel channel = this.client.channel;
        // Taken before the message is built, so the callback registered at the end is tied to this
        // request's result.
        RequestResult requestResult = getRemoteMediaClient();
        JSONObject message = new JSONObject();
        long requestId = channel.nextRequestId();
        SeekOptions options = this.seekOptions;
        long position;
        // Seeking to the live edge is sent as a fixed far-ahead position.
        if (options.seekToInfinite) {
            position = 4294967296000L;
        } else {
            position = options.position;
        }
        try {
            message.put("requestId", requestId);
            message.put("type", "SEEK");
            message.put("mediaSessionId", channel.getMediaSessionId());
            Pattern pattern = CastUtils.pattern;
            // currentTime is the position divided by 1000.0, e.g. 90500 is sent as 90.5.
            message.put("currentTime", position / 1000.0d);
            int resumeState = options.resumeState;
        // Resume states other than 1 and 2 add no field to the message.
        if (resumeState == 1) {
            message.put("resumeState", "PLAYBACK_START");
        } else if (resumeState == 2) {
            message.put("resumeState", "PLAYBACK_PAUSE");
        }
            JSONObject customData = options.customData;
        if (customData != null) {
            message.put("customData", customData);
        }
        } catch (JSONException ignored) {
        }
        channel.sendMessage(requestId, message.toString());
        // Records the value actually sent, including the fixed live-edge value.
        channel.lastSeekPosition = position;
        RequestCallback callback = new RequestCallback(channel, requestResult);
        // The callback is registered under the same id that went into the message.
        channel.pendingRequests.add(requestId, callback);
    }
}
