/*
 * Reads the MediaPlayer's track info, collects video and audio format details into a map of
 * strings and sends it as onMetadataEvent through the owner's event sink. It also stores the video
 * bitrate on the owner. The metadata step is skipped when the flag is off, the sink or player is
 * missing, or track info fails or is null. The ready callback to the view listener runs after it
 * in every case where a listener is set.
 */
package unnamed;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;

import java.util.HashMap;

public final class MetadataReportTask implements Runnable {
    public final AdMediaPlayerView owner;
    public final MediaPlayer player;

    public MetadataReportTask(AdMediaPlayerView owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void run() {
        HashMap stateMap = AdMediaPlayerView.stateMap;

        l1:
        {
            // Each break in this labelled block skips the rest of metadata collection and goes
            // straight to the listener notification.
            if (!((Boolean) FlagsHolder.INSTANCE.reader.get(FlagsRegistry.REPORT_METADATA)).booleanValue() || owner.eventSink == null || this.player == null) {
                break l1;
            }

            MediaPlayer.TrackInfo[] trackInfos;
            try {
                // getTrackInfo can throw, for example IllegalStateException in an invalid player
                // state; the error is reported and metadata collection is abandoned.
                trackInfos = this.player.getTrackInfo();
            } catch (RuntimeException e) {
                AdsRuntime.INSTANCE.errorReporter.report("AdMediaPlayerView.reportMetadata", e);
                break l1;
            }
            if (trackInfos == null) {
                break l1;
            }

            HashMap datos = new HashMap();

            // Tracks of the same type write the same keys, so the values from the last such track
            // win.
            for (int index = 0; index < trackInfos.length; index++) {
                MediaPlayer.TrackInfo info = trackInfos[index];
                if (info == null) {
                    continue;
                }

                int trackType = info.getTrackType();

                // Type 1 is MEDIA_TRACK_TYPE_VIDEO and 2 is MEDIA_TRACK_TYPE_AUDIO; other track
                // types are ignored.
                if (trackType == 1) {
                    MediaFormat format = info.getFormat();
                    if (format == null) {
                        continue;
                    }

                    String str = "frame-rate";
                    if (format.containsKey(str)) {
                        // The frame rate may be stored as a float or an integer, so a
                        // ClassCastException from getFloat falls back to getInteger.
                        try {
                            datos.put("frameRate", String.valueOf(format.getFloat(str)));
                        } catch (ClassCastException e) {
                            datos.put("frameRate", String.valueOf(format.getInteger(str)));
                        }
                    }

                    String str2 = "bitrate";
                    if (format.containsKey(str2)) {
                        // The bitrate is kept on the owner, and the event holds its decimal
                        // string.
                        owner.bitrate = Integer.valueOf(format.getInteger(str2));
                        String str3 = "bitRate";
                        datos.put(str3, String.valueOf(owner.bitrate));
                    }

                    String str4 = "width";
                    String str5 = "height";
                    // Resolution is added only when both sizes are present; width 1920 and height
                    // 1080 give "1920x1080".
                    if (format.containsKey(str4) && format.containsKey(str5)) {
                        String str6 = "resolution";
                        datos.put(str6, format.getInteger(str4) + "x" + format.getInteger(str5));
                    }

                    String str7 = "mime";
                    String str8 = "videoMime";
                    if (format.containsKey(str7)) {
                        datos.put(str8, format.getString(str7));
                    }

                    String str9 = "codecs-string";
                    // The codecs-string key is defined only from API 30, so older releases skip
                    // it.
                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey(str9)) {
                        String string = format.getString(str9);
                        String str10 = "videoCodec";
                        datos.put(str10, string);
                    }
                } else if (trackType == 2) {
                    MediaFormat format2 = info.getFormat();
                    if (format2 == null) {
                        continue;
                    }

                    String str11 = "mime";
                    if (format2.containsKey(str11)) {
                        String str12 = "audioMime";
                        datos.put(str12, format2.getString(str11));
                    }

                    String str13 = "codecs-string";
                    if (Build.VERSION.SDK_INT >= 30 && format2.containsKey(str13)) {
                        String str14 = "audioCodec";
                        datos.put(str14, format2.getString(str13));
                    }
                }
            }

            // An empty map, for example when no track exposes a format, sends no event.
            if (!datos.isEmpty()) {
                owner.eventSink.sendEvent("onMetadataEvent", datos);
            }
        }

        // Runs after the labelled block no matter which break, if any, ended it.
        PlayerViewListener viewListener = owner.viewListener;

        if (viewListener != null) {
            ((AdOverlayListener) viewListener).onReady();
        }

    }
}
