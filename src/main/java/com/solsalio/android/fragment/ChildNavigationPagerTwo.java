/*
 * Fragment that only inflates the fragment_navigationpagertwo layout, with no parent so no
 * container layout params are applied; it keeps no state and binds no views.
 */
package com.solsalio.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsalio.android.R;

public class ChildNavigationPagerTwo extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_navigationpagertwo, null);
	}
	
	
	
}
