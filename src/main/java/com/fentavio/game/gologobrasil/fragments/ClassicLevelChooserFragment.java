/*
 * Lists the classic levels with score, stars, solved count and lock state, all read from a
 * ClassicLevelDataProvider through an inner BaseAdapter. A tap goes to the outer listener only
 * when the level has no brands left to unlock; otherwise a toast gives the remaining count. Apart
 * from the first one, each resume rebuilds the provider so the list shows progress made on other
 * screens.
 */
package com.fentavio.game.gologobrasil.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.dataproviders.DatabaseClassicLevelDataProvider;

public class ClassicLevelChooserFragment extends Fragment
	implements AdapterView.OnItemClickListener {

	private ListView mList;
	private Activity mActivity;
	private ClassicLevelChooserListAdapter mAdapter;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Tells the first onResume apart from later ones.
	 */
	private boolean firstShowUp = true;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_classiclevelchooser, null);
		mActivity = getActivity();
		mList = (ListView) root.findViewById(R.id.list_classiclevels);
		mList.setAdapter(mAdapter = new ClassicLevelChooserListAdapter(mActivity));
		
		root.findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mActivity.onBackPressed();
			}
		});
		mList.setOnItemClickListener(this);
		return root;
	}

	/**
	 * The first resume skips reloading because the adapter was just built in onCreateView.
	 */
	public void onResume() {
		if (!firstShowUp)
			mAdapter.reload();
		else
			firstShowUp = false;
		super.onResume();
	}
	
	/**
	 * A locked level stops here after verifyLock shows its toast; an unlocked one is first marked
	 * selected, then forwarded.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mAdapter.verifyLock(position)) {
			mAdapter.onClicked(position);
			if (mOnItemClickListener != null)
				mOnItemClickListener.onItemClick(parent, view, position, id);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public interface ClassicLevelDataProvider {
		public int getCount();
		public long getItemId(int position);
		public int getRightInLevel(int position);
		public int getCountInLevel(int position);
		public boolean hasNewBrands(int position);
		public int getScore(int position);
		public Object getItem(int position);
		public boolean onSelectedLevel(int position);
		public int getStarsCount(int position);
		public int getLevelNumber(int position);
		public int getRemainBrandsToUnlock(int position);
	}

	private class ClassicLevelChooserListAdapter extends BaseAdapter {
		private Context mContext;
		private ClassicLevelDataProvider mProvider;
		private Typeface mTypeface;
		/**
		 * Row 0 holds the enabled digit images and row 1 the disabled ones, indexed by level
		 * number, so only level numbers 0 to 9 have an image.
		 */
		private int[][] mImagesNumber = {{
						// Habilitados. posição 0
						R.drawable.text_nivel_0,
						R.drawable.text_nivel_1,
						R.drawable.text_nivel_2,
						R.drawable.text_nivel_3,
						R.drawable.text_nivel_4,
						R.drawable.text_nivel_5,
						R.drawable.text_nivel_6,
						R.drawable.text_nivel_7,
						R.drawable.text_nivel_8,
						R.drawable.text_nivel_9
				},{
						// Desabilitados. posição 1
						R.drawable.text_nivel_0_desable,
						R.drawable.text_nivel_1_desable,
						R.drawable.text_nivel_2_desable,
						R.drawable.text_nivel_3_desable,
						R.drawable.text_nivel_4_desable,
						R.drawable.text_nivel_5_desable,
						R.drawable.text_nivel_6_desable,
						R.drawable.text_nivel_7_desable,
						R.drawable.text_nivel_8_desable,
						R.drawable.text_nivel_9_desable,
				}};
		
		/**
		 * Indexed by getStarsCount, which must return 0 to 3.
		 */
		private int[] mImagesStars = {
			R.drawable.img_star_0,
			R.drawable.img_star_1,
			R.drawable.img_star_2,
			R.drawable.img_star_3
		};


		public ClassicLevelChooserListAdapter(Context context) {
			mContext = context;
			mProvider = new DatabaseClassicLevelDataProvider(mContext);
			mTypeface = Typeface.createFromAsset(context.getAssets(), 
					"fonts/Champagne & Limousines.ttf");
		}
		
		/**
		 * True only when nothing remains to unlock; a positive count shows a plural message with
		 * the count, e.g. 3 gives the "3 brands" form.
		 */
		public boolean verifyLock(int position) {
			int count = mProvider.getRemainBrandsToUnlock(position);
			boolean verify = count == 0;
			if (count > 0) {
				Toast.makeText(mContext,
						mContext.getResources().getQuantityString(R.plurals.message_levellocked, count, count),
						Toast.LENGTH_LONG).show();
			}
			return verify;
		}
		
		/**
		 * Replaces the provider instead of asking it to refresh, then redraws every visible row.
		 */
		public void reload() {
			mProvider = new DatabaseClassicLevelDataProvider(mContext);
			notifyDataSetChanged();
		}

		public int getCount() {
			return mProvider.getCount();
		}

		public Object getItem(int position) {
			return mProvider.getItem(position);
		}

		public long getItemId(int position) {
			return mProvider.getItemId(position);
		}

		/**
		 * Typefaces are set only when a row is inflated, because recycled rows keep them;
		 * everything else is reset on each call so a recycled row carries no state from its old
		 * position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			boolean locked;
			
			if (convertView == null) { 
				convertView = View.inflate(mContext, R.layout.listitem_classic_level, null);
				((TextView)convertView.findViewById(R.id.txt_score)).setTypeface(mTypeface);
				((TextView)convertView.findViewById(R.id.txt_rights)).setTypeface(mTypeface);
			}
			
			((TextView)convertView.findViewById(R.id.txt_score))
					.setText(""+mProvider.getScore(position));
			((ImageView)convertView.findViewById(R.id.img_stars))
					.setImageResource(mImagesStars[mProvider.getStarsCount(position)]);
			((TextView)convertView.findViewById(R.id.txt_rights))
					.setText(""+mProvider.getRightInLevel(position) + "/" + mProvider.getCountInLevel(position));
			convertView.findViewById(R.id.img_newbrands).setVisibility(
					mProvider.hasNewBrands(position) ? View.VISIBLE : View.INVISIBLE);
			// Locked rows hide the score and count lines, show the lock and use the disabled
			// background and digit images.
			locked = mProvider.getRemainBrandsToUnlock(position) > 0;
			convertView.findViewById(R.id.layout_line_numbers).setVisibility(locked ? View.GONE : View.VISIBLE);
			convertView.findViewById(R.id.layout_line_text).setVisibility(locked ? View.GONE : View.VISIBLE);
			convertView.findViewById(R.id.layout_btn_level).setBackgroundResource(
					locked ? R.drawable.bot_selecao_nivel_desable : R.drawable.bot_selecao_nivel_selector);
			convertView.findViewById(R.id.img_lock).setVisibility(locked ? View.VISIBLE : View.GONE);
			((ImageView) convertView.findViewById(R.id.img_level_number)).setImageResource(
					mImagesNumber[locked ? 1 : 0][mProvider.getLevelNumber(position)]);
			((ImageView) convertView.findViewById(R.id.img_txt_nivel)).setImageResource(
					locked ? R.drawable.text_nivel_desable : R.drawable.text_nivel);

			return convertView;
		}

		/**
		 * Redraws only when the provider reports that selecting the level changed its data.
		 */
		public void onClicked(int position) {
			if (mProvider.onSelectedLevel(position))
				notifyDataSetChanged();
		}
	}
}
