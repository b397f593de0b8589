/*
 * Screen-size helpers built on DisplayConfig: scale factors against a 320 by 480 base, random and
 * centered positions, a collision check against the screen, and drag angles in degrees.
 */
package com.mirorix.a.util;

import com.engine.base.util.CollisionUtils;
import com.engine.base.util.CommonUtils;
import com.engine.base.util.DisplayConfig;

import org.loon.framework.android.game.b.a.l;

public class ScreenUtil {

	/**
	 * Built once when the class is initialized, from the screen size at that moment.
	 */
	private static final l screenRect = new l(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);

	public static float getScaleX() {
		// A 640-pixel-wide screen gives 2.0.
		return DisplayConfig.screenWidth / 320F;
	}

	public static float getScaleY() {
		return DisplayConfig.screenHeight / 480F;
	}

	/**
	 * A random x on the screen, from CommonUtils.random over the screen width.
	 */
	public static int getRandomX() {
		return CommonUtils.random(DisplayConfig.screenWidth);
	}

	/**
	 * Random value from randomBetween with the screen width minus the given width and 0 as bounds.
	 */
	public static int getRandomX(int width) {
		return CommonUtils.randomBetween(DisplayConfig.screenWidth - width, 0);
	}

	public static int getRandomY() {
		return CommonUtils.random(DisplayConfig.screenHeight);
	}

	public static int getRandomY(int height) {
		return CommonUtils.randomBetween(DisplayConfig.screenHeight - height, 0);
	}

	public static int getCenterX() {
		return DisplayConfig.screenWidth / 2;
	}

	public static int getCenterY() {
		return DisplayConfig.screenHeight / 2;
	}

	public static float getCenterOffsetX(float width) {
		// For example, width 100 on a 480-wide screen gives 190, the left edge that centers it.
		return (DisplayConfig.screenWidth - width) / 2;
	}

	public static float getCenterOffsetY(float height) {
		return (DisplayConfig.screenHeight - height) / 2;
	}

	public static l getScreenRect() {
		return screenRect;
	}

	public static boolean isCollide(l rect, float margin) {
		return CollisionUtils.collides(screenRect, rect, margin);
	}

	public static float getYFromBottom(int y) {
		// With a screen height of 480, y 30 gives 450.
		return DisplayConfig.screenHeight - y;
	}

	public static int getAngle(float touchX1, float touchY1, float touchX2,
			float touchY2) {

		boolean xNegative = (touchX2 - touchX1) < 0;
		boolean yNegative = (touchY2 - touchY1) < 0;
		// Vertical and horizontal drags are settled here, before the division below; two identical
		// points return 90.
		if ((touchX2 - touchX1) == 0) {
			if (yNegative) {
				return 270;
			}
			return 90;
		}

		if ((touchY2 - touchY1) == 0) {
			if (xNegative) {
				return 180;
			}
			return 0;
		}

		double degree = Math.atan(Math.abs(touchY2 - touchY1)
				/ Math.abs((touchX2 - touchX1)))
				/ Math.PI * 180.0f;
		// atan of |dy| / |dx| gives 0 to 90, and the signs move it to its quadrant: dx 3, dy -3
		// gives 45 and then 315; dx -1, dy 1 gives 135.
		if (xNegative && yNegative) {
			degree = 180 + degree;
		} else if (xNegative) {
			degree = 180 - degree;
		} else if (yNegative) {
			degree = 360 - degree;
		}
		// The cast truncates, so 44.9 becomes 44.
		return (int) degree;

	}
	
}
