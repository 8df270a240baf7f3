/*
 * Builds an AlertDialog whose message is the about text, a blank line, then the version label and
 * the package's versionName. The positive button has no listener, so it only dismisses the dialog.
 */
package com.fentavio.game.gologobrasil.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fentavio.game.gologobrasil.R;

/**
 * About dialog opened by the home screen's info button, with the installed version.
 */
public class InfoDialogFragment extends DialogFragment {

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getActivity();
		String version;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			// If the package lookup fails, the message ends with the label and a space but no
			// version.
			version = "";
		}

		return new AlertDialog.Builder(context)
				.setTitle(R.string.sobre)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(getString(R.string.sobre_texto) + "\n\n" + getString(R.string.versao) + " " + version)
				.setPositiveButton(R.string.voltar, null)
				.create();
	}
}
