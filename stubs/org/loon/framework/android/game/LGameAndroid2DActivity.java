package org.loon.framework.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.loon.framework.android.game.b.f_2;

/**
 * Stand-in for the LGame engine's activity: a FrameLayout as the content view, and the activity
 * recorded as the running one.
 */
public class LGameAndroid2DActivity extends Activity {

	private FrameLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new FrameLayout(this);
		setContentView(layout);
		f_2.activity = this;
	}

	public FrameLayout getLayout() {
		return layout;
	}
}
