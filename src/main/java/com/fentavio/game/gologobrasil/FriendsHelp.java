/*
 * Click handler that asks friends for help with one brand. On click it builds a plain-text message
 * from string resources and an image link made from the stored id, then opens the system share
 * chooser and logs an analytics event. The constructor gives the tracker its context before any
 * click sends an event.
 */
package com.fentavio.game.gologobrasil;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;

public class FriendsHelp implements View.OnClickListener
{
	private static final String IMAGES_LINK = "http://www.games-host.example/games/quiz-logo-brasil/que_marca_e_essa_%d.png";
	
	private Context mContext;
	private long mId;
	
	public FriendsHelp(Context context, long id)
	{
		mContext = context;
		mId = id;
		
		EasyTracker.getInstance().setContext(context);
	}
	
	@Override
	public void onClick(View v)
	{
		String txtMessage = mContext.getString(R.string.message_gethelp);
		// The long id fills the %d, so id 12 gives a link ending in "_12.png".
		String link = String.format(IMAGES_LINK, mId);
		
		Intent shareSocial = new Intent(Intent.ACTION_SEND);
		shareSocial.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		shareSocial.setType("text/plain");
		// The second resource string is itself a format string, filled with the app's package
		// name.
		shareSocial.putExtra(Intent.EXTRA_TEXT, txtMessage + " " + link + String.format(mContext.getString(R.string.message_gethelp_merchan), mContext.getPackageName()) );
		mContext.startActivity(Intent.createChooser(shareSocial, mContext.getString(R.string.pe_a_ajuda_por_)));
		
		EasyTracker.getTracker().sendEvent("Classic", "RequestHelp", "Brand "+mId, 1L);
	}
}
