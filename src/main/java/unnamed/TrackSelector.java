/*
 * Chooses one track selection for each of two renderers. selectTracks snapshots the parameters
 * under lock and asks selectBestOverride for the best candidate list of renderer type 2, then type
 * 1, then type 3, whose evaluator gets the language of the chosen type 1 track. For any other type
 * it picks a single supported track. It then drops overrides for renderers that the parameters
 * override or disable, and turns the rest into ExoTrackSelections with matching renderer
 * configurations. parameters, spatializer and selectionOverrides are shared under lock.
 * setParameters and notifyTrackChange request a new selection by sending message 10 to the
 * controller's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.FixedTrackSelection;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class TrackSelector extends BaseTrackSelector {
	/**
	 * Uses the shared instance directly when it already implements FormatSelector; otherwise it is
	 * wrapped in a FormatSelectorAdapter.
	 */
	public static final FormatSelector
			DEFAULT_AUDIO_FORMAT_SELECTOR =
					(Object) AudioSelectorDefaults.INSTANCE instanceof FormatSelector
							? (FormatSelector) (Object) AudioSelectorDefaults.INSTANCE
							: new FormatSelectorAdapter(AudioSelectorDefaults.INSTANCE);

	public static final FormatSelector DEFAULT_TEXT_FORMAT_SELECTOR =
			(Object) TextSelectorDefaults.INSTANCE
					instanceof FormatSelector
					? (FormatSelector) (Object) TextSelectorDefaults.INSTANCE
					: new FormatSelectorAdapter(TextSelectorDefaults.INSTANCE);
	/**
	 * True only for a non-null Context that Util.isTv reports as a TV; spatializer setup and
	 * notifyTrackChange requests are skipped when it is true.
	 */
	public final boolean contextAvailable;
	/**
	 * Monitor held for every read or write of parameters, spatializer and selectionOverrides in
	 * this class.
	 */
	public final Object lock = new Object();

	public final Context context;
	public final EvaluatorFactory evaluatorFactory;
	public Parameters parameters;
	public SpatializerWrapper spatializer;
	public OutputFormat selectionOverrides;

	public TrackSelector(Context context) {
		EvaluatorFactory evaluatorFactory = new EvaluatorFactory();
		Parameters parameters = Parameters.getDefaults(context);
		// Only the application Context is kept. A null Context is allowed and leaves
		// contextAvailable false and spatializer null.
		this.context = context != null ? context.getApplicationContext() : null;
		this.evaluatorFactory = evaluatorFactory;
		this.parameters = parameters;
		this.selectionOverrides = OutputFormat.DEFAULT;
		this.contextAvailable = context != null && Util.isTv(context);
		// A spatializer wrapper is created only for non-TV Contexts on SDK 32 or later.
		if (!this.contextAvailable
				&& context != null
				&& SdkVersionInfo.SDK_INT >= 32) {
			this.spatializer =
					SpatializerWrapper.fromContext(context);
		}
		// The default parameters may already request channel-count constraints, which cannot be
		// applied without a Context.
		if (this.parameters.constrainAudioChannelCount && context == null) {
			Log.w(
					"DefaultTrackSelector",
					"Audio channel count constraints cannot be applied without reference to Context. Build the track selector"
							+ " instance with one of the non-deprecated constructors that take a Context argument."
			);
		}
	}

	/**
	 * Scores how well a format's language matches a requested one, with higher being better.
	 * Worked cases: "en" and "en" give 4; "en" and "eng" give 3 because one starts with the other;
	 * "en-us" and "en-gb" give 2. A null request against format language "und" gives 1 only when
	 * exactMatchRequired is true, and 0 otherwise.
	 */
	public static int getLanguageScore(
			Format format, String language, boolean exactMatchRequired) {
		if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
			// A literal match of the exact same string.
			return 4;
		}
		// Empty and "und" tags become null, so they fall through to the undefined-language case.
		String normalizedLanguage = normalizeLanguage(language);
		String formatLanguage = normalizeLanguage(format.language);
		if (formatLanguage != null && normalizedLanguage != null) {
			if (!formatLanguage.startsWith(normalizedLanguage) && !normalizedLanguage.startsWith(formatLanguage)) {
				int sdkInt = SdkVersionInfo.SDK_INT;
				// Partial match where only the main language tag is the same (e.g. "fr-fr" and "fr-ca").
				if (formatLanguage.split("-", 2)[0].equals(normalizedLanguage.split("-", 2)[0])) {
					return 2;
				}
				return 0;
			}
			// Partial match where one language is a subset of the other (e.g. "zh-hans" and "zh").
			return 3;
		}
		// At least one of the languages is undefined or empty.
		if (exactMatchRequired && formatLanguage == null) {
			return 1;
		}
		return 0;
	}

	/**
	 * Returns null for a null, empty or "und" tag, and the tag unchanged otherwise.
	 */
	public static String normalizeLanguage(String language) {
		if (!TextUtils.isEmpty(language) && !TextUtils.equals(language, "und")) {
			return language;
		}
		return null;
	}

	/**
	 * Checks the low three bits of a support value: 4 always passes, and 3 passes only with
	 * allowExceedsCapabilities. For example, 0x13 masks to 3 and 0x0C masks to 4.
	 */
	public static boolean isSupportedAudioFormat(int formatSupport, boolean allowExceedsCapabilities) {
		return (formatSupport & 7) == 4 || allowExceedsCapabilities && (formatSupport & 7) == 3;
	}

	/**
	 * Gathers candidate lists for the renderer slots of the requested type. It returns the list
	 * the comparator ranks highest, paired with its renderer index, or null when no candidate has
	 * non-zero support.
	 */
	public static final Pair selectBestOverride(int rendererType, TrackGroups groups, int[][][] rendererFormatSupports, OverrideEvaluator evaluatorFactory, Comparator comparator) {
		ArrayList groupOverrides = new ArrayList<>();
		ArrayList rendererIndices = new ArrayList<>();
		for (int trackType = 0; trackType < 2; trackType++) {
			// Only the two renderer slots whose type equals rendererType are scanned.
			if (rendererType == groups.rendererTypes[trackType]) {
				TrackGroupArray trackGroup = groups.rendererTrackGroups[trackType];
				for (int groupIndex = 0; groupIndex < trackGroup.length; groupIndex++) {
					TrackSelection trackSelection = evaluatorFactory.evaluate(trackGroup.get(groupIndex), rendererFormatSupports[trackType][groupIndex], trackType);
					boolean[] used = new boolean[1];
					for (int trackIndex = 0; trackIndex <= 0; trackIndex++) {
						Candidate trackScore = (Candidate) trackSelection.get(trackIndex);
						int support = trackScore.support();
						// A candidate with support 0 is excluded, and one already merged into an
						// earlier list is marked in used and skipped.
						if (used[trackIndex] || support == 0) {
							continue;
						}
						AbstractCollection trackIndices;
						// A candidate with support 1 stands alone; higher support starts a list
						// that can gain later support-2 candidates compatible with it.
						if (support == 1) {
							trackIndices = ImmutableList.of(trackScore);
						} else {
							// Collect the compatible candidates that may be combined with this one.
							ArrayList compatible = new ArrayList<>();
							trackIndices = compatible;
							compatible.add(trackScore);
							for (int otherIndex = trackIndex + 1; otherIndex <= 0; otherIndex++) {
								Candidate otherTrackScore = (Candidate) trackSelection.get(otherIndex);
								if (otherTrackScore.support() == 2 && trackScore.isCompatibleWith(otherTrackScore)) {
									compatible.add(otherTrackScore);
									used[otherIndex] = true;
								}
							}
						}
						groupOverrides.add(trackIndices);
						// rendererIndices stays parallel to groupOverrides, with one entry per
						// list.
						rendererIndices.add(trackType);
					}
				}
			}
		}
		if (groupOverrides.isEmpty()) {
			return null;
		}
		List bestGroupSelection = (List) Collections.max(groupOverrides, comparator);
		// Track indices are copied from the winning list in order; the group index comes from its
		// first candidate.
		int[] trackIndices = new int[bestGroupSelection.size()];
		for (int i = 0; i < bestGroupSelection.size(); i++) {
			trackIndices[i] = ((Candidate)
					bestGroupSelection.get(i)).trackIndex;
		}
		Candidate firstTrackScore = (Candidate) bestGroupSelection.get(0);
		// The renderer index is looked up through the winning list's position in groupOverrides.
		return Pair.create(
				new TrackOverride(
						firstTrackScore.groupIndex, trackIndices, 0),
				rendererIndices.get(groupOverrides.indexOf(bestGroupSelection)));
	}

	@Override
	public final void prepare() {}

	@Override
	public final void release() {
		// On SDK 32 or later the spatializer listener is unregistered and its handler emptied.
		// Nulling both makes a repeated release skip this block.
		synchronized (lock) {
			if (SdkVersionInfo.SDK_INT >= 32) {
				SpatializerWrapper spatializer = this.spatializer;
				if (spatializer != null) {
					SpatializerStateListener listener = spatializer.listener;
					if (listener != null && spatializer.handler != null) {
						spatializer.spatializer.removeOnSpatializerStateChangedListener(listener);
						spatializer.handler.removeCallbacksAndMessages(null);
						spatializer.handler = null;
						spatializer.listener = null;
					}
				}
			}
		}
		// The base release runs after the lock is released.
		super.release();
	}

	@Override
	public final void setOutputFormat(OutputFormat outputFormat) {
		boolean changed;
		synchronized (lock) {
			// The value is compared and replaced under lock; notification happens outside the lock
			// and only on an actual change.
			changed = !this.selectionOverrides.equals(outputFormat);
			this.selectionOverrides = outputFormat;
		}
		if (changed) {
			notifyTrackChange();
		}
	}

	@Override
	public final void resetState() {}

	@Override
	public final Pair selectTracks(
			TrackGroups mappedTrackInfo,
			int[][][] renderVisibilities,
			int[] rendererFormatSupports) {
		Parameters parameters;
		// One snapshot of parameters is used for the whole selection, so a concurrent
		// setParameters cannot mix two sets.
		synchronized (lock) {
			parameters = this.parameters;
			if (parameters.constrainAudioChannelCount && SdkVersionInfo.SDK_INT >= 32) {
				SpatializerWrapper spatializer = this.spatializer;
				if (spatializer != null) {
					// Registration needs the calling thread's Looper; checkStateNotNull fails on a
					// thread without one.
					Looper looper = Looper.myLooper();
					Preconditions.checkStateNotNull(looper);
					spatializer.addListener(this, looper);
				}
			}
		}

		// Indexed by renderer; later steps may overwrite or clear each slot.
		TrackOverride[] overrides = new TrackOverride[2];
		Pair override = selectBestOverride(2, mappedTrackInfo, renderVisibilities, new VideoEvaluatorFactory(parameters, rendererFormatSupports), AudioComparator.INSTANCE);
		if (override != null) {
			overrides[((Integer) override.second).intValue()] = (TrackOverride) override.first;
		}
		boolean hasAudioTracks = false;
		// Looks for a renderer of type 2 that has at least one track group.
		for (int p = 0; p < 2; p++) {
			if (mappedTrackInfo.getRendererType(p) == 2 && mappedTrackInfo.getTrackGroups(p).length > 0) {
				hasAudioTracks = true;
				break;
			}
		}
		Pair audioOverride = selectBestOverride(1, mappedTrackInfo, renderVisibilities, new AudioOverrideEvaluator(this, parameters, hasAudioTracks, rendererFormatSupports), MaxListComparator.INSTANCE);
		if (audioOverride != null) {
			overrides[((Integer) audioOverride.second).intValue()] = (TrackOverride) audioOverride.first;
		}

		// Text track selection uses the language of the selected audio track, if any.
		String selectedAudioLanguage = null;
		if (audioOverride != null) {
			TrackOverride currentAudioTrackSelection = (TrackOverride) audioOverride.first;
			// The language comes from the first track of the chosen type 1 override; when there is
			// none, the text evaluator gets null.
			selectedAudioLanguage = currentAudioTrackSelection.group.getFormat(currentAudioTrackSelection.tracks[0]).language;
		}
		Pair textOverride = selectBestOverride(3, mappedTrackInfo, renderVisibilities, new TextOverrideEvaluator(parameters, selectedAudioLanguage), TextComparator.INSTANCE);
		if (textOverride != null) {
			overrides[((Integer) textOverride.second).intValue()] = (TrackOverride) textOverride.first;
		}

		// Renderers of any other type get a fallback. The first track of each group is checked
		// with isSupportedAudioFormat, and the best by FallbackCandidate.compareWith wins. Only a
		// strictly greater comparison replaces the current best, so ties keep the earlier group.
		for (int r = 0; r < 2; r++) {
			int rendererType = mappedTrackInfo.getRendererType(r);
			if (rendererType == 2
					|| rendererType == 1
					|| rendererType == 3) {
				continue;
			}
			TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(r);
			int[][] rendererSupports = renderVisibilities[r];
			TrackGroup bestGroup = null;
			FallbackCandidate bestSelection = null;
			for (int g = 0; g < trackGroups.length; g++) {
				TrackGroup group = trackGroups.get(g);
				int[] trackSupport = rendererSupports[g];
				for (int t = 0; t <= 0; t++) {
					if (isSupportedAudioFormat(trackSupport[0], parameters.exceedRendererCapabilities)) {
						FallbackCandidate selection = new FallbackCandidate(group.getFormat(0), trackSupport[0]);
						if (bestSelection == null || selection.compareWith(bestSelection) > 0) {
							bestGroup = group;
							bestSelection = selection;
						}
					}
				}
			}
			// The slot becomes null when no group is supported.
			overrides[r] =
					bestGroup == null
							? null
							: new TrackOverride(bestGroup, new int[] {0}, 0);
		}

		HashMap unsupportedTracks = new HashMap<>();
		for (int r = 0; r < 2; r++) {
			TrackGroupArray g = mappedTrackInfo.getTrackGroups(r);
			for (int x = 0; x < g.length; x++) {
				TrackGroup track = g.get(x);
				KeyBuilder.requireNonNull(parameters.overrides.get(track));
			}
		}

		TrackGroupArray trackGroups = mappedTrackInfo.getUnmappedTrackGroups();
		for (int i = 0; i < trackGroups.length; i++) {
			TrackGroup track = trackGroups.get(i);
			KeyBuilder.requireNonNull(parameters.overrides.get(track));
		}

		for (int g = 0; g < 2; g++) {
			KeyBuilder.requireNonNull(unsupportedTracks.get(mappedTrackInfo.getRendererType(g)));
		}

		// A renderer with a selection override in parameters loses its automatic choice here.
		for (int r = 0; r < 2; r++) {
			TrackGroupArray group = mappedTrackInfo.getTrackGroups(r);
			if (parameters.hasSelectionOverride(r, group)) {
				parameters.getSelectionOverride(r, group);
				overrides[r] = null;
			}
		}

		for (int r = 0; r < 2; r++) {
			int trackType = mappedTrackInfo.getRendererType(r);
			// A renderer disabled by index or by track type gets no selection.
			if (parameters.isRendererDisabled(r)
					|| parameters.disabledTrackTypes.contains(trackType)) {
				overrides[r] = null;
			}
		}

		EvaluatorFactory selectorFactory = this.evaluatorFactory;
		RendererCapabilities rendererCapabilities = getRendererCapabilities();
		// The collected per-renderer entry is handed to the factory only for multi-track
		// selections.
		TrackSelection overridesMap = OverrideUtil.collect(overrides);
		ExoTrackSelection[] selections = new ExoTrackSelection[2];
		for (int r = 0; r < 2; r++) {
			TrackOverride override1 = overrides[r];
			if (override1 != null) {
				int[] tracks = override1.tracks;
				int length = tracks.length;
				// An empty track list leaves the selection null. One track gives a
				// FixedTrackSelection; several go to the factory.
				if (length != 0) {
					TrackGroup group = override1.group;
					selections[r] = length == 1
							? new FixedTrackSelection(group, tracks[0], 0, 0, null)
							: selectorFactory.create(group, tracks, rendererCapabilities, (AbstractEntrySet) overridesMap.get(r));
				}
			}
		}

		RendererConfiguration[] rendererConfigurations = new RendererConfiguration[2];
		for (int i = 0; i < 2; i++) {
			int trackType = mappedTrackInfo.getRendererType(i);
			// A renderer is configured only when it is enabled, its type is not disabled, and it
			// either has type -2 or received a selection; otherwise its entry stays null.
			rendererConfigurations[i] =
					!parameters.isRendererDisabled(i)
							&& !parameters.disabledTrackTypes.contains(trackType)
							&& (mappedTrackInfo.getRendererType(i) == -2 || selections[i] != null)
							? RendererConfiguration.DEFAULT
							: null;
		}
		// Both returned arrays are indexed by renderer.
		return Pair.create(rendererConfigurations, selections);
	}

	public final void setParameters(Options options) {
		// Builds fresh Parameters from options, and equals decides whether anything changed.
		Parameters newParameters = new Parameters(options, null);
		boolean parametersChanged;
		synchronized (this.lock) {
			parametersChanged = !parameters.equals(newParameters);
			parameters = newParameters;
		}
		// Nothing is logged or requested when the new parameters equal the old ones.
		if (parametersChanged) {
			if (newParameters.constrainAudioChannelCount && context == null) {
				Log.w(
						"DefaultTrackSelector",
						"Audio channel count constraints cannot be applied without reference to Context. Build the track"
								+ " selector instance with one of the non-deprecated constructors that take a Context"
								+ " argument.");
			}
			// controller comes from the base class; when it is null, no re-selection is requested.
			PlaybackController controller = this.controller;
			if (controller != null) {
				// Ask the player to run track selection again.
				controller.handler.sendEmptyMessage(10);
			}
		}
	}

	/**
	 * Requests a new selection only when channel counts are constrained, the Context is not a TV,
	 * SDK is 32 or later, and the spatializer exists and reports immersive support. The check runs
	 * under lock, and the message is sent outside it.
	 */
	public final void notifyTrackChange() {
		boolean x;
		synchronized (this.lock) {
			x = parameters.constrainAudioChannelCount
					&& !contextAvailable
					&& SdkVersionInfo.SDK_INT >= 32
					&& spatializer != null
					&& spatializer.immersiveSupported;
		}
		if (x) {
			PlaybackController controller = this.controller;
			if (controller != null) {
				controller.handler.sendEmptyMessage(10);
			}
		}
	}
}
