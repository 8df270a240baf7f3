/*
 * Home screen that opens the info dialog itself and lets the host activity attach the classic,
 * rush and rampage button handlers. The three setters use mRoot, so they must be called after
 * onCreateView has run.
 */
package com.fentavio.game.gologobrasil.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.fentavio.game.gologobrasil.R;

public class HomeFragment extends Fragment {
	private View mRoot;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_home, null);
		mRoot.findViewById(R.id.btn_info).setOnClickListener(onInfoClickListener);
		return mRoot;
	}

	/**
	 * Each tap shows a new InfoDialogFragment under a fixed tag.
	 */
	private OnClickListener onInfoClickListener = new OnClickListener() {
		public void onClick(View v) {
	    	(new InfoDialogFragment()).show(getFragmentManager(), "InfoDialogFragment");
		}
	};

	public void setClassicButtonOnClick(OnClickListener l) {
		mRoot.findViewById(R.id.btn_classic).setOnClickListener(l);
	}

	public void setRushButtonOnClick(OnClickListener l) {
		mRoot.findViewById(R.id.btn_rush).setOnClickListener(l);
	}

	public void setRampageButtonOnClick(OnClickListener l) {
		mRoot.findViewById(R.id.btn_rampage).setOnClickListener(l);
	}
}
