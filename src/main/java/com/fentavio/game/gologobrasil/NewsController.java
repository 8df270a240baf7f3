/*
 * Shows a news dialog once per app update. verifyNews compares the installed versionCode with the
 * last one saved in default shared preferences, saves the newer one, then calls showNews. The
 * dialog is built lazily on first use and reused afterwards.
 */
package com.fentavio.game.gologobrasil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class NewsController {
	private Context mContext;
	private Dialog mNewsDialog;
	
	public NewsController(Context context){
		mContext = context;
	}
	
	public void verifyNews(){
		try
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
			final String KEY_LAST_VERSION = "LAST_VERSION";
			// The default of 0 means any versionCode above 0 counts as new on a fresh install, so
			// the dialog also appears on first run.
			int previousVersionCode = prefs.getInt(KEY_LAST_VERSION, 0);
			
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			int versionCode = pInfo.versionCode;
			if (versionCode>previousVersionCode)
			{
				// The version is committed before the dialog is shown, so it is not offered again
				// for this version even if showing fails.
				Editor edit = prefs.edit();
				edit.putInt(KEY_LAST_VERSION, versionCode);
				edit.commit();
				
				showNews();
			}			
		}catch (Exception e) {
			// Any failure, such as the package lookup throwing, is only logged, and no dialog
			// appears.
			e.printStackTrace();
		}
	}
	
	public void showNews(){
		getNewsDialog().show();
	}
	
	private Dialog getNewsDialog(){
		if (mNewsDialog == null){
			mNewsDialog = new NewsDialog(mContext);
			// An owner is only set when the context is an Activity; other contexts still get a
			// dialog.
			if (mContext instanceof Activity) mNewsDialog.setOwnerActivity((Activity)mContext);
		}
		
		return mNewsDialog;
	}

	private class NewsDialog extends AlertDialog {
		
		protected NewsDialog(Context context) {
			super(context);
			
			// A null listener means the positive button only dismisses the dialog.
			setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.fechar), (DialogInterface.OnClickListener)null);			
			setTitle(R.string.novidades);			
			setCancelable(true);
			setIcon(R.drawable.ic_launcher);
			setMessage(context.getString(R.string.news_content));
		}
	}
}
