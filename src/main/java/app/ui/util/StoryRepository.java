/*
 * Builds story-viewer data for the effect features from bundled asset images. Static lists hold
 * the asset URLs for each effect. buildStories first calls populateUrls to fill them. Then, for
 * each FeatureType.Kind constant, it picks that effect's list in a switch, turns its first three
 * URLs into Story objects timed 24, 23 and 22 hours ago, and wraps them in a StoryUser whose name
 * and picture are chosen by the Kind's ordinal. All state is static and shared by every caller.
 */
package app.ui.util;

import android.content.Context;

import com.obravia.libstoryviewer.data.Story;
import com.obravia.libstoryviewer.data.StoryUser;
import com.photoeditor.ai.picart.R;

import app.image.FeatureType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StoryRepository {
	/**
	 * The constructor adds no state, so all data lives in the static lists below.
	 */
	public static final StoryRepository INSTANCE;
	/**
	 * One list per effect; populateUrls gives each one three asset paths, and buildStories reads
	 * them by index.
	 */
	public static final ArrayList<String> spiralUrls;
	public static final ArrayList<String> skyUrls;
	public static final ArrayList<String> filterUrls;
	public static final ArrayList<String> motionUrls;
	public static final ArrayList<String> blurUrls;
	public static final ArrayList<String> doubleUrls;
	public static final ArrayList<String> dripUrls;
	public static final ArrayList<String> mirrorUrls;
	public static final ArrayList<String> splashUrls;
	public static final ArrayList<String> portraitUrls;

	static {
		// Class initialization creates the instance and the empty lists before any method can run,
		// so populateUrls never sees a null list.
		StoryRepository storyRepository = new StoryRepository();
		INSTANCE = storyRepository;
		spiralUrls = new ArrayList<>();
		skyUrls = new ArrayList<>();
		filterUrls = new ArrayList<>();
		motionUrls = new ArrayList<>();
		blurUrls = new ArrayList<>();
		doubleUrls = new ArrayList<>();
		dripUrls = new ArrayList<>();
		mirrorUrls = new ArrayList<>();
		splashUrls = new ArrayList<>();
		portraitUrls = new ArrayList<>();
	}

	/**
	 * Appends to each list on every call without checking earlier entries, so after two calls each
	 * list holds six paths. buildStories reads only indexes 0 to 2, which still hold the first
	 * three added. Order within a list sets story order, for example Blur1, Blur, Blur2.
	 */
	public final void populateUrls() {
		ArrayList<String> filter = filterUrls;
		filter.add("file:///android_asset/images1/Auto filter.png");
		filter.add("file:///android_asset/images1/Auto filter2.png");
		filter.add("file:///android_asset/images1/Auto filter1.png");
		ArrayList<String> blur = blurUrls;
		blur.add("file:///android_asset/images1/Blur1.png");
		blur.add("file:///android_asset/images1/Blur.png");
		blur.add("file:///android_asset/images1/Blur2.png");
		ArrayList<String> splash = splashUrls;
		splash.add("file:///android_asset/images1/Color Splash.png");
		splash.add("file:///android_asset/images1/Color Splash2.png");
		splash.add("file:///android_asset/images1/Color Splash1.png");
		ArrayList<String> doubles = doubleUrls;
		doubles.add("file:///android_asset/images1/Double1.png");
		doubles.add("file:///android_asset/images1/Double2.png");
		doubles.add("file:///android_asset/images1/Double.png");
		ArrayList<String> drip = dripUrls;
		drip.add("file:///android_asset/images1/Drip1.png");
		drip.add("file:///android_asset/images1/Drip2.png");
		drip.add("file:///android_asset/images1/Drip.png");
		ArrayList<String> mirror = mirrorUrls;
		mirror.add("file:///android_asset/images1/Mirror1.png");
		mirror.add("file:///android_asset/images1/Mirror.png");
		mirror.add("file:///android_asset/images1/Mirror2.png");
		ArrayList<String> motion = motionUrls;
		motion.add("file:///android_asset/images1/Motion1.png");
		motion.add("file:///android_asset/images1/Motion.png");
		motion.add("file:///android_asset/images1/Motion2.png");
		ArrayList<String> portrait = portraitUrls;
		portrait.add("file:///android_asset/images1/Portrait.png");
		portrait.add("file:///android_asset/images1/Portrait1.png");
		portrait.add("file:///android_asset/images1/Portrait2.png");
		ArrayList<String> sky = skyUrls;
		sky.add("file:///android_asset/images1/Sky.png");
		sky.add("file:///android_asset/images1/Sky1.png");
		sky.add("file:///android_asset/images1/Sky2.png");
		ArrayList<String> spiral = spiralUrls;
		spiral.add("file:///android_asset/images1/Spiral.png");
		spiral.add("file:///android_asset/images1/Spiral1.png");
		spiral.add("file:///android_asset/images1/Spiral2.png");
	}

	/**
	 * Returns one StoryUser per Kind constant, in declaration order, each with three stories. Kind
	 * must have at most ten constants, because its ordinal indexes the ten-entry name and profile
	 * lists.
	 */
	public final ArrayList<StoryUser> buildStories(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Must run before the loop so that every list has at least three entries; otherwise get(j)
		// throws IndexOutOfBoundsException.
		populateUrls();
		ArrayList<StoryUser> users = new ArrayList<>();
		// Profile pictures are matched to users by Kind ordinal, so the entry order must follow
		// Kind's declaration order.
		ArrayList userProfileUrls = new ArrayList();
		userProfileUrls.add("file:///android_asset/images1/Sky.png");
		userProfileUrls.add("file:///android_asset/images1/Spiral.png");
		userProfileUrls.add("file:///android_asset/images1/Portrait.png");
		userProfileUrls.add("file:///android_asset/images1/Auto filter.png");
		userProfileUrls.add("file:///android_asset/images1/Color Splash.png");
		userProfileUrls.add("file:///android_asset/images1/Double.png");
		userProfileUrls.add("file:///android_asset/images1/Motion.png");
		userProfileUrls.add("file:///android_asset/images1/Blur.png");
		userProfileUrls.add("file:///android_asset/images1/Drip.png");
		userProfileUrls.add("file:///android_asset/images1/Mirror.png");
		// Display names are indexed by the same ordinal as the profile list, so both lists must
		// stay in the same order.
		ArrayList userName = new ArrayList();
		userName.add(context.getString(R.string.a7o));
		userName.add(context.getString(R.string.og));
		userName.add(context.getString(R.string.oe));
		userName.add(context.getString(R.string.o7));
		userName.add(context.getString(R.string.o0));
		userName.add(context.getString(R.string.o4));
		userName.add(context.getString(R.string.oa));
		userName.add(context.getString(R.string.nx));
		userName.add(context.getString(R.string.o5));
		userName.add(context.getString(R.string.o_));
		for (FeatureType.Kind key : FeatureType.Kind.values()) {
			ArrayList<Story> storyList = new ArrayList<>();
			// Each user gets exactly three stories, reading each URL list at j = 0, 1 and 2.
			for (int j = 0; j < 3; j++) {
				// The cases differ only in which list they read. default falls back to the mirror
				// list for any Kind without its own case.
				switch (key) {
					case SKY: {
						ArrayList<String> urls = skyUrls;
						Object obj = urls.get(j);
						// Throws NullPointerException naming the expression if the list holds null
						// at j; the String cast comes after that check.
						Intrinsics.checkNotNullExpressionValue(obj, "skyUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						// The timestamp is now minus (24 - j) hours, computed in long because
						// hours is long. j = 0 gives 86,400,000 ms ago and j = 2 gives 79,200,000
						// ms ago, so later stories in a list are newer.
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case SPIRAL: {
						ArrayList<String> urls = spiralUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "spiralUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case MIRROR: {
						ArrayList<String> urls = mirrorUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "mirrorUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case FILTER: {
						ArrayList<String> urls = filterUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "filterUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case PORTRAIT: {
						ArrayList<String> urls = portraitUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "portraitUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case BLUR: {
						ArrayList<String> urls = blurUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "blurUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case SPLASH: {
						ArrayList<String> urls = splashUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "splashUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case DRIP: {
						ArrayList<String> urls = dripUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "dripUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case MOTION: {
						ArrayList<String> urls = motionUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "motionUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					case DOUBLE: {
						ArrayList<String> urls = doubleUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "doubleUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
					default: {
						ArrayList<String> urls = mirrorUrls;
						Object obj = urls.get(j);
						Intrinsics.checkNotNullExpressionValue(obj, "mirrorUrls[j]");
						String storyImageUrl = (String) obj;
						long hours = 24;
						storyList.add(new Story(storyImageUrl, System.currentTimeMillis() - ((hours - j) * 1 * 60 * 60 * 1000)));
						break;
					}
				}
			}
			// The Kind with ordinal 0 gets userName[0] and the Sky.png profile, ordinal 1 gets the
			// second of each, and so on.
			Object nameObj = userName.get(key.ordinal());
			Intrinsics.checkNotNullExpressionValue(nameObj, "userName[key.ordinal]");
			String name = (String) nameObj;
			Object profileUrlObj = userProfileUrls.get(key.ordinal());
			Intrinsics.checkNotNullExpressionValue(profileUrlObj, "userProfileUrls[key.ordinal]");
			// A new storyList is made per Kind, so no two users share a story list.
			users.add(new StoryUser(name, (String) profileUrlObj, storyList));
		}
		// A new list on every call, with users in Kind declaration order.
		return users;
	}
}
