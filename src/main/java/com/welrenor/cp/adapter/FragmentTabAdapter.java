/*
 * Adapter that returns fragments from a fixed list by position and reports the list size as the
 * count.
 */
package com.welrenor.cp.adapter;

import android.support.v4.app.aa;
import android.support.v4.app.p;
import android.support.v4.app.u;

import java.util.List;

public class FragmentTabAdapter extends aa {

	List<p> fragments;

	public FragmentTabAdapter(u fm, List<p> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public p a(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
