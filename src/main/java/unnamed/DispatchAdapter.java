/*
 * A single adapter class serves many single-method interfaces: MAC key parsing, Bundle
 * conversions, mapping functions, car-host calls, a debug surface and a player-listener event. The
 * int kind fixed at construction selects the branch in each method that switches on it, so the
 * same kind value picks unrelated behaviour in different methods. constructPrimitive,
 * getDebugPreviewSurfaceView and invoke ignore kind. Each branch casts its argument to the type it
 * expects, so a kind that does not match the argument fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.SurfaceView;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.HostCall;
import androidx.car.app.IAppHost;
import androidx.car.app.ICarHost;
import androidx.car.app.navigation.INavigationHost;
import androidx.car.app.navigation.NavigationManager;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.StreamKey;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import java.security.GeneralSecurityException;

public final class DispatchAdapter implements MappingFunction, TransformFunction, KeyParsingFunction, KeyParserFunction, PrimitiveConstructorFunction, HostCall, Bundleable.Creator, DebugViewProvider, ListenerSet.Event, ConversionFunction {
    /**
     * Branch selector read by parseKey, apply, dispatch and fromBundle. A value not listed in a
     * switch takes that switch's default branch.
     */
    public final int kind;

    public DispatchAdapter(int index) {
        kind = index;
    }

    /**
     * Kind 1 parses an AES-CMAC key record, and every other kind parses an HMAC record. Inside
     * each try, proto parse errors and IllegalArgumentException raised while building become
     * GeneralSecurityException.
     */
    @Override
    public final CryptoKey parseKey(SerializedKey key, AccessToken token) throws GeneralSecurityException {
        switch (kind) {
            case 1:
                ProtoKeyRecord record = (ProtoKeyRecord) key;
                // This check sits before the try, so a wrong type URL reaches the caller as an
                // unchecked IllegalArgumentException rather than a GeneralSecurityException.
                if (!record.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    ByteChunk value = record.value;
                    CmacKeyProto proto = CmacKeyProto.parse(ExtensionTable.empty(), value);
                    if (proto.version() == 0) {
                        CmacParamsBuilder paramsBuilder = new CmacParamsBuilder(null);
                        // Key size comes from the length of the stored key bytes; e.g. a 32-byte
                        // key value gives key size 32.
                        paramsBuilder.setKeySize(proto.keyValue().size());
                        paramsBuilder.setTagSize(proto.params().tagSize());
                        paramsBuilder.variant = CmacVariants.fromPrefix(record.outputPrefix);
                        CmacParams params = paramsBuilder.build();
                        CmacKeyBuilder keyBuilder = new CmacKeyBuilder(null);
                        keyBuilder.params = params;
                        byte[] keyBytes = proto.keyValue().toByteArray();
                        // The token is passed to AccessToken.verify before the raw key bytes are
                        // wrapped with it into ProtectedBytes.
                        AccessToken.verify(token);
                        keyBuilder.keyBytes = ProtectedBytes.wrap(keyBytes, token);
                        keyBuilder.idRequirement = record.idRequirement;
                        return keyBuilder.build();
                    }
                    // Thrown inside the try but not caught there, because neither catch matches
                    // GeneralSecurityException, so the version message reaches the caller
                    // unchanged.
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                } catch (IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                ProtoKeyRecord record2 = (ProtoKeyRecord) key;
                KeyParser parser = HmacProtoConverter.parser;
                if (!record2.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    ByteChunk value2 = record2.value;
                    HmacKeyProto proto2 = HmacKeyProto.parse(ExtensionTable.empty(), value2);
                    // Same steps as the CMAC branch, plus a hash type converted from the proto
                    // parameters.
                    if (proto2.version() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacParamsBuilder paramsBuilder2 = new HmacParamsBuilder(null);
                    paramsBuilder2.keySize = proto2.keyValue().size();
                    paramsBuilder2.tagSize = proto2.params().tagSize();
                    paramsBuilder2.hashType = HmacProtoConverter.toHashType(proto2.params().hashType());
                    paramsBuilder2.variant = HmacProtoConverter.toVariant(record2.outputPrefix);
                    HmacParams params2 = paramsBuilder2.build();
                    HmacKeyBuilder keyBuilder2 = new HmacKeyBuilder(null);
                    keyBuilder2.params = params2;
                    byte[] keyBytes2 = proto2.keyValue().toByteArray();
                    AccessToken.verify(token);
                    keyBuilder2.keyBytes = ProtectedBytes.wrap(keyBytes2, token);
                    keyBuilder2.idRequirement = record2.idRequirement;
                    return keyBuilder2.build();
                } catch (ProtoParseException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                } catch (IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    /**
     * Kind 0 serializes a Bundleable to a Bundle. Kind 1 maps an MP4 Track, and any other kind
     * maps a CuesWithTiming, each through the library's static helpers.
     */
    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                return ((Bundleable) object).toBundle();
            case 1:
                return Mp4Extractor.b((Track) object);
            default:
                return CuesWithTimingSubtitle.a((CuesWithTiming) object);
        }
    }

    /**
     * Ignores kind: every instance wraps the key, which must be a MacKeyValue, in a new
     * MacComputation.
     */
    @Override
    public final Object constructPrimitive(CryptoKey key) throws GeneralSecurityException {
        return new MacComputation((MacKeyValue) key);
    }

    /**
     * Kind 0 takes an app host and kind 1 a car host. Kind 2 and every other kind take a
     * navigation host, but kind 2 hands it to a different static call on NavigationManager than
     * the default does.
     */
    @Override
    public final Object dispatch(Object arg) {
        switch (kind) {
            case 0:
                return AppManager.c((IAppHost) arg);
            case 1:
                return CarContext.f((ICarHost) arg);
            case 2:
                return NavigationManager.d((INavigationHost) arg);
            default:
                return NavigationManager.c((INavigationHost) arg);
        }
    }

    /**
     * Kinds 4 to 27 each restore one Bundleable type. Kind 8, and any kind below 4 or above 27,
     * falls to the default star-rating branch. Kind 23 builds the exception through its Bundle
     * constructor.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 4:
                return AdPlaybackState.a(bundle);
            case 5:
                return AdPlaybackState.AdGroup.a(bundle);
            case 6:
                return AudioAttributes.a(bundle);
            case 7:
                return ColorInfo.a(bundle);
            case 9:
                return DeviceInfo.a(bundle);
            case 10:
                return Format.a(bundle);
            case 11:
                return HeartRating.b(bundle);
            case 12:
                return MediaItem.a(bundle);
            case 13:
                return MediaItem.AdsConfiguration.a(bundle);
            case 14:
                return MediaItem.ClippingConfiguration.a(bundle);
            case 15:
                return MediaItem.DrmConfiguration.a(bundle);
            case 16:
                return MediaItem.LiveConfiguration.a(bundle);
            case 17:
                return MediaItem.LocalConfiguration.a(bundle);
            case 18:
                return StreamKey.fromBundle(bundle);
            case 19:
                return MediaItem.RequestMetadata.a(bundle);
            case 20:
                return MediaItem.SubtitleConfiguration.a(bundle);
            case 21:
                return MediaMetadata.a(bundle);
            case 22:
                return PercentageRating.b(bundle);
            case 23:
                return new PlaybackException(bundle);
            case 24:
                return PlaybackParameters.a(bundle);
            case 25:
                return Player.Commands.a(bundle);
            case 26:
                return Player.PositionInfo.a(bundle);
            case 27:
                return Rating.a(bundle);
            default:
                return StarRating.b(bundle);
        }
    }

    /**
     * Same for every kind: width and height go straight to DebugSurfaces.create.
     */
    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        SurfaceView surfaceView = DebugSurfaces.create(width, height);

        return surfaceView;
    }

    /**
     * Same for every kind: the object must be a Player.Listener, which is told that a first frame
     * was rendered.
     */
    @Override
    public final void invoke(Object object) {
        ((Player.Listener) object).onRenderedFirstFrame();
    }
}
