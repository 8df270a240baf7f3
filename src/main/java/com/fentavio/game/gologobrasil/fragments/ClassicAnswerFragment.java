/*
 * Shows one brand's logo and checks the player's typed guess against it through a
 * BrandDataProvider. onCreateView must run first: it builds the views, the provider and the sound
 * pool. setBrandId then loads a brand and shows it either as already solved or as open for a
 * guess. Each press of the check button plays a sound, sends an analytics event and appends an
 * (id, result) pair to mAnswers, which getAnswers hands to the caller.
 */
package com.fentavio.game.gologobrasil.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavio.game.gologobrasil.FriendsHelp;
import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.dataproviders.DatabaseBrandDataProvider;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class ClassicAnswerFragment extends Fragment {
	/**
	 * Per-brand data source; the fragment calls setBrandId on it and then reads the image, name,
	 * status, score and neighbour ids for that brand.
	 */
	public interface BrandDataProvider {
		public Bitmap getImageBitmap();
		public CharSequence getName();
		public int getNumber();
		public Long getPreviousId();
		public Long getNextId();
		public int getScore();
		public int getStatus();
		public void setLevel(long id);
		public void setBrandId(long id);
		public boolean guess(String guess);
	}
	
	/**
	 * The field's own key listener, kept here so setBrandId can make the field editable again
	 * after a solved brand has set it to null.
	 */
	private KeyListener mKeyListener;
	private int colorNomal;
	private SoundPool sound;
	/**
	 * Index 0 plays on a first-try hit, 1 on a later hit, 2 on a miss; sounds holds the SoundPool
	 * sample ids at the same indices.
	 */
	private int[] soundsIds = new int[] {R.raw.resposta_correta_1, R.raw.resposta_correta_2, R.raw.resposta_incorreta};
	private int[] sounds = new int[soundsIds.length];
	private EditText mGuessText;
	private ImageButton mBtnCheck;
	private View mRoot;
	private Context mContext;
	private ImageButton mBtnFriendsHelp;
	private ImageButton mBtnNext;
	private ImageButton mBtnPrevious;
	private BrandDataProvider mProvider;
	/**
	 * Id last passed to setBrandId; it is the first element of each pair added to mAnswers.
	 */
	private long currentId;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_classicanswer, null);
		mContext = getActivity();
		mProvider = new DatabaseBrandDataProvider(mContext);
		
		mGuessText = (EditText) mRoot.findViewById(R.id.txt_guess);
		mKeyListener = mGuessText.getKeyListener();
		
		mBtnCheck = (ImageButton)mRoot.findViewById(R.id.btn_check);
		mBtnCheck.setOnClickListener(new OnCheckClickListener());
		mBtnFriendsHelp = (ImageButton)mRoot.findViewById(R.id.btn_helpfriends);

		// Both navigation listeners ask the provider for a neighbour of the current brand;
		// setBrandId hides these buttons when that neighbour id is null.
		OnClickListener onClickToNext = new OnClickListener() {				
			public void onClick(View v) {
				setBrandId(mProvider.getNextId());
			}
		};
		
		OnClickListener onClickToPrevious = new OnClickListener() {				
			public void onClick(View v) {
				setBrandId(mProvider.getPreviousId());
			}
		};
		
		mRoot.findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		
		colorNomal = getResources().getColor(R.color.text_normal);
		
		// Enables the check button only while the field holds text, and resets the colour on every
		// edit so a red wrong-answer colour clears as soon as the player types.
		mGuessText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()>0) {
					mBtnCheck.setEnabled(true);
					mBtnCheck.setImageResource(R.drawable.bot_checar_selector);
				}
				else {
					mBtnCheck.setEnabled(false);
					mBtnCheck.setImageResource(R.drawable.bot_checar_disable);
				}
				mGuessText.setTextColor(colorNomal);
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {}
		});

		mBtnPrevious = (ImageButton) mRoot.findViewById(R.id.btn_previous);
		mBtnPrevious.setOnClickListener(onClickToPrevious);

		mBtnNext = (ImageButton) mRoot.findViewById(R.id.btn_next);
		mBtnNext.setOnClickListener(onClickToNext);
		
		((TextView)mRoot.findViewById(R.id.txt_score)).setTypeface(
				Typeface.createFromAsset(mContext.getAssets(),"fonts/JandaManateeSolid.ttf"));
		// At most two sounds play at once; load returns sample ids that play needs later, so the
		// load order must match soundsIds.
		sound = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < soundsIds.length; i++)
			sounds[i] = sound.load(mContext, soundsIds[i], 1);
		
		return mRoot;
	}
	
	private class OnCheckClickListener implements OnClickListener {
		public void onClick(View v) {
			// Trimmed, so a whitespace-only entry that enabled the button still does nothing here.
			String guess = mGuessText.getText().toString().trim();
			if (guess.length() > 0) {
				// Status is read before guess() is called, so it reflects the state before this
				// attempt and picks sound 0 rather than 1.
				boolean firstTry;
				ImageView imgStatus = (ImageView) mRoot.findViewById(R.id.img_status);
				// Status 0: brand not answered yet
				firstTry = mProvider.getStatus() == 0;
				imgStatus.setVisibility(View.VISIBLE);
				
				//Adicionando dados a lista
				mAnswers.add((int)currentId);
				
				// On a hit the stored id is followed by 1, on a miss by 2, so mAnswers always
				// grows by exactly two entries per check.
				if (mProvider.guess(guess)) {
					imgStatus.setImageResource(R.drawable.img_status_correta);
					mGuessText.setEnabled(false);
					// Clearing the key listener stops typing even if focus returns; setBrandId
					// puts mKeyListener back for unsolved brands.
					mGuessText.setKeyListener(null);
					mGuessText.setText(mProvider.getName());
					mGuessText.setTextColor(getResources().getColor(R.color.text_right));
					v.setVisibility(View.GONE);
					
					//Adicionando dados a lista
					mAnswers.add(1);

					((TextView) mRoot.findViewById(R.id.txt_score))
						.setText(""+mProvider.getScore());
					// Plays at full volume on both channels, priority 0, no loop, normal rate.
					sound.play(sounds[firstTry ? 0 : 1], 1, 1, 0, 0, 1);
					EasyTracker.getTracker().sendEvent("Classic", "BrandGuess",
							"Brand " + mProvider.getNumber(), 1L);
				}
				else {
					imgStatus.setImageResource(R.drawable.img_status_incorreta);

					//Adicionando dados a lista
					mAnswers.add(2);

					sound.play(sounds[2], 1, 1, 0, 0, 1);
					mGuessText.setTextColor(getResources().getColor(R.color.text_wrong));
		    		EasyTracker.getTracker().sendEvent("Classic", "BrandGuess",
		    				"Brand " + mProvider.getNumber(), 0L);
				}
			}
		}
	}

	/**
	 * Releases the pool's native resources; any play call after this would hit the null field.
	 */
	public void onDestroy() {
		sound.release();
		sound = null;
		super.onDestroy();
	}
	
	public void setLevel(long id) {
		mProvider.setLevel(id);
	}
	
	/**
	 * Requires onCreateView to have run, since it uses mRoot and the cached buttons.
	 */
	public void setBrandId(long id) {
		currentId = id;
		mProvider.setBrandId(id);
		((ImageView)mRoot.findViewById(R.id.img_big_brand)).setImageBitmap(mProvider.getImageBitmap());
		mBtnFriendsHelp.setOnClickListener(new FriendsHelp(mContext, id));
		// INVISIBLE, not GONE, so the remaining arrow keeps its place in the layout.
		mBtnPrevious.setVisibility(mProvider.getPreviousId()!=null ? View.VISIBLE : View.INVISIBLE);
		mBtnNext.setVisibility(mProvider.getNextId()!=null ? View.VISIBLE : View.INVISIBLE);
		
		// Status 1: brand already guessed right
		if (mProvider.getStatus() == 1) {
			((ImageView) mRoot.findViewById(R.id.img_status)).setImageResource(R.drawable.img_status_correta);
			mRoot.findViewById(R.id.img_status).setVisibility(View.VISIBLE);
			mRoot.findViewById(R.id.btn_check).setVisibility(View.GONE);
			mGuessText.setText(mProvider.getName());
			mGuessText.setEnabled(false);
			mGuessText.setKeyListener(null);
			mGuessText.setTextColor(getResources().getColor(R.color.text_right));
			((TextView) mRoot.findViewById(R.id.txt_score)).setText(""+mProvider.getScore());
		}
		else {
			// Unsolved brand: clears the previous guess, restores editing and shows a score of 0.
			mRoot.findViewById(R.id.img_status).setVisibility(View.INVISIBLE);
			mRoot.findViewById(R.id.btn_check).setVisibility(View.VISIBLE);
			mGuessText.setText("");
			mGuessText.setEnabled(true);
			mGuessText.setKeyListener(mKeyListener);
			mGuessText.setTextColor(colorNomal);
			mGuessText.requestFocus();
			((TextView)mRoot.findViewById(R.id.txt_score)).setText("0");
		}
	}
	

	/**
	 * Flat list of (brand id, result) pairs; for example a miss then a hit on id 7 gives [7, 2, 7,
	 * 1].
	 */
	private ArrayList<Integer> mAnswers = new ArrayList<Integer>(4);
	
	/**
	 * Returns the live list, so the caller sees later additions and any changes it makes affect
	 * this fragment.
	 */
	public ArrayList<Integer> getAnswers() {
		return mAnswers;
	}
}
