/*
 * Footer button handler; each click posts another merge of pending items into the list.
 */
package com.mirorix.dk.feed;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
	final NativeActivity activity;

	FooterClickListener(NativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showMoreItems();
	}

}
