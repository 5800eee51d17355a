/*
 * Maps each RoomFeature ordinal to a case number from 1 to 5 for switch statements; ordinals of
 * other constants stay 0.
 */
package ui.room;

import com.quavatra.biz.api.msc.model.RoomFeature;

public abstract class RoomFeatureSwitchMap {
	public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$RoomFeature;

	static {
		int[] map = new int[RoomFeature.values().length];
		// Each lookup catches NoSuchFieldError, so a constant absent from the runtime enum leaves
		// its slot at 0 instead of failing class initialization.
		try {
			map[RoomFeature.AIR_CONDITIONING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[RoomFeature.AUDIO_SYSTEM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[RoomFeature.TOILET.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[RoomFeature.TELEVISION.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			map[RoomFeature.VIDEO_PROJECTOR.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$quavatra$biz$api$msc$model$RoomFeature = map;
	}
}
