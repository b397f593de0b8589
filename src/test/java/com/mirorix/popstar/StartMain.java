package com.mirorix.popstar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirorix.a.platform.GameManager;
import com.mirorix.a.settings.GameText;
import com.mirorix.core.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: launches Main on an online device as Android does, lets its startup thread and a
 * minute of main-looper time run, and prints what the screen holds. Not named *Test, so that
 * `mvn test` leaves it out; run it with `mvn -q test -Dtest=StartMain`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

	@Test
	public void start() throws Exception {
		Main main = MainTest.start().get();
		// A minute of main-looper time runs the ticks and the autosave.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		GameHost host = GameManager.getGameView();
		System.out.println("engine layout:");
		print(main.getLayout(), "  ");
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		// The screen constants index this array, 0 logo to 2 map.
		System.out.println("startup screen: " + new String[] { "logo", "loading", "map" }[host.getScreen()]);
		System.out.println("ads enabled: " + GameManager.isAdEnabled());
		System.out.println("coins: " + host.getState().getInt(GameText.coinKey));
	}

	/**
	 * The tree prints depth-first with two more spaces per level, and views that are not visible
	 * are marked hidden.
	 */
	static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + text + shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
