/*
 * Opens the customer-service chat screen and hosts one ServiceMessageFragment in it. start packs
 * the title and ConsultSource into the intent, and onCreate reads them back. onCreate also builds
 * a horizontal container placed at the right of the title bar and hands all three to the fragment
 * before adding it, so the fragment's evaluation and robot-switch views end up in the title bar.
 */
package com.qiyukf.unicorn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.qiyukf.nim.uikit.common.activity.BaseFragmentActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ConsultSource;

public class ServiceMessageActivity extends BaseFragmentActivity {

	public static void start(Context context, String title, ConsultSource consultSource) {
		Intent intent = new Intent();
		intent.putExtra("source", consultSource);
		intent.putExtra("title", title);
		intent.setClass(context, ServiceMessageActivity.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing instance of this screen forward instead of
		// stacking a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-Activity context needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		showKeyboard(false);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ysf_message_activity);

		LinearLayout iconContainer = new LinearLayout(this);
		iconContainer.setOrientation(LinearLayout.HORIZONTAL);
		addIconOnTitleRight(iconContainer);

		ServiceMessageFragment messageFragment = new ServiceMessageFragment();
		messageFragment.setArguments(getIntent().getStringExtra("title"), (ConsultSource) getIntent().getSerializableExtra("source"), iconContainer);
		replaceFragment(R.id.message_fragment_container, messageFragment);
	}
}
