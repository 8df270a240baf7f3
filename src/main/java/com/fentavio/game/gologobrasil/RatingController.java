/*
 * Asks the player to rate the app and remembers the answer. verifyRateGooglePlay reads a boolean
 * flag from default shared preferences and shows the dialog only while that flag is unset. One
 * dialog instance is created lazily and reused, and its close flag is refreshed on every request.
 * The positive and negative buttons set the flag, while the neutral button and cancelling leave it
 * unset. Every outcome can finish the owning Activity with RESULT_OK.
 */
package com.fentavio.game.gologobrasil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class RatingController {
	private Context mContext;
	private Dialog mRateDialog;
	
	public RatingController(Context context){
		mContext = context;
	}
	
	public boolean verifyRateGooglePlay(boolean shouldCloseAfterResponse){
		String key="rated_key";
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		boolean rated = prefs.getBoolean(key, false);
		
		if (!rated) showRateDialog(shouldCloseAfterResponse);
		
		// Returns true exactly when the dialog was shown, that is, while no answer is stored.
		return !rated;
	}
	
	public void showRateDialog(boolean shouldCloseAfterResponse)
	{
		getRateDialog(shouldCloseAfterResponse).show();
	}
	
	private Dialog getRateDialog(boolean shouldCloseAfterResponse){
		if (mRateDialog == null){
			mRateDialog = new RateDialog(mContext, shouldCloseAfterResponse);
			// An owner is set only for an Activity context; shouldCloseVerify needs that same
			// Activity to finish it.
			if (mContext instanceof Activity) mRateDialog.setOwnerActivity((Activity)mContext);
		}else{
			//Already created, but we should update the shouldCloseAfterResponse value
			((RateDialog)mRateDialog).setShouldCloseAfterResponse(shouldCloseAfterResponse);
		}
		
		return mRateDialog;
	}
	
	private class RateDialog extends AlertDialog  implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
		/**
		 * This field hides the outer mContext, but getRateDialog passes in that same object.
		 */
		private Context mContext;
		private boolean shouldCloseAfterResponse;
		
		protected RateDialog(Context context, boolean finishActivityPositiveResponse) {
			super(context);
			
			mContext = context;
			shouldCloseAfterResponse = finishActivityPositiveResponse;
			
			//Settings
			setTitle(context.getString(R.string.avalie_esse_jogo_));
			// Because the dialog is cancelable, back or an outside touch reaches onCancel, which
			// can still close the Activity.
			setCancelable(true);
			setIcon(android.R.drawable.star_big_on);
			setMessage(context.getString(R.string.message_rate));

			setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.avaliar), this);
			setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.nunca), this);
			setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.agora_n_o), this);
			setOnCancelListener(this);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == AlertDialog.BUTTON_POSITIVE){
				// The market scheme needs an app that handles it; if none exists, the exception is
				// caught below.
				Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mContext.getPackageName()));
				// NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
				playStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				try {
					mContext.startActivity(playStore);
				} catch (ActivityNotFoundException e) {
					// No app on the device opens the store link; the answer is still stored below.
				}
			}

			// The neutral button stores nothing, so the next verifyRateGooglePlay call shows the
			// dialog again.
			if (which == AlertDialog.BUTTON_POSITIVE || which == AlertDialog.BUTTON_NEGATIVE)
			{
				/*Don't ask again*/
				String key="rated_key";
				// commit writes synchronously, so the flag is already set if the Activity finishes
				// right after.
				PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(key, true).commit();
			}
			
			// Runs after every button, whichever one was pressed.
			shouldCloseVerify();			
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			shouldCloseVerify();
		}
		
		private void shouldCloseVerify()
		{
			// Closing happens only when the caller asked for it and the context is an Activity.
			if (shouldCloseAfterResponse && mContext instanceof Activity){
				Activity act = (Activity)mContext;
				act.setResult(Activity.RESULT_OK);
				act.finish();
			}
		}
		
		/**
		 * getRateDialog calls this when it reuses the dialog, so the latest caller's choice
		 * applies.
		 */
		public void setShouldCloseAfterResponse(boolean shouldCloseAfterResponse)
		{
			this.shouldCloseAfterResponse = shouldCloseAfterResponse;
		}
	}
}
