/*
 * Shows every brand of a level as a grid of thumbnails and turns a tap into a database id for the
 * registered listener. setLevelId builds the grid, so it must follow onCreateView. refreshImage
 * draws each thumbnail from its status: plain when unanswered, or with a right or wrong badge.
 * updateBrand takes the answer pairs collected by the answer screen, saves each status through the
 * provider and redraws only those thumbnails.
 */
package com.fentavio.game.gologobrasil.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.fentavio.game.gologobrasil.R;
import com.fentavio.game.gologobrasil.dataproviders.DatabaseMiniatureBrandsDataProvider;

import java.util.ArrayList;

public class ClassicGameFragment extends Fragment implements OnClickListener {
	public interface OnMiniatureItemClickListener { public void onMiniatureItemClick(long id); }
	
	public interface MiniatureBrandsDataProvider {
		public void setLevelId(long levelId);

		/**
		 * Obtém o ID no Banco de Dados de um item através da sua posição.
		 * @param position Posição
		 * @return Id no Banco de Dados equivalente.
		 */
		public long getIdByPosition(int position);
		
		/**
		 * Obtém a posição de uma marca através do seu Numero identificador único.
		 * @param number Número identificador único.
		 * @return Posição equivalente no ListView.
		 */
		public int getPositionByNumber(int number);
		
		public int getCount();
		public int getStatus(int position);
		public Bitmap getImageBitmap(int position);
		public void updateBrandStatus(int position, int status);
	}

	/**
	 * Alpha out of 255 applied to solved brands, so they appear faded under the right badge.
	 */
	private static final int CORRECT_BRAND_ALPHA = 100;

	private Context mContext;
	private OnMiniatureItemClickListener mMinitatureClickListener;
	private MiniatureBrandsDataProvider mProvider;
	private View mRoot;
	private ImageView[] miniImages;
	private Drawable imgRight;
	private Drawable imgWrong;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_classicgame, null);
		mContext = getActivity();
		mProvider = new DatabaseMiniatureBrandsDataProvider(mContext);

		Resources res = mContext.getResources();
		imgRight = res.getDrawable(R.drawable.img_status_correta);
		imgWrong = res.getDrawable(R.drawable.img_status_incorreta);

		mRoot.findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		return mRoot;
	}
	
	/**
	 * Needs at least one brand, because the first bitmap's width sets the column count. Example: a
	 * 720-px screen and 100-px thumbnails give 720 / 150 = 4 per row; 10 brands give ceil(2.5) + 1
	 * = 4 rows, and the last row stays empty because the inner loop stops at the brand count.
	 */
	public void setLevelId(long levelId) {
		mProvider.setLevelId(levelId);
		LinearLayout itemsLayout = (LinearLayout)mRoot.findViewById(R.id.layout_items);
		
		this.miniImages = new ImageView[mProvider.getCount()];
		LinearLayout newLayout;
		
		Resources res = mContext.getResources();
		
		int widthPixels = res.getDisplayMetrics().widthPixels;
		int qtPerRow = widthPixels / (int)(mProvider.getImageBitmap(0).getWidth()*1.5f);
		int qtOfRows = (int) FloatMath.ceil((float)miniImages.length/qtPerRow) + 1;
		int paddingBottom = (int)res.getDimension(R.dimen.row_padding_bottom);
		
		int count = 0;
		for (int i = 0; i < qtOfRows; i++) {
			newLayout = new LinearLayout(mContext);
			newLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			newLayout.setPadding(0, 0, 0, paddingBottom);
			for (int j = 0; j < qtPerRow && count < miniImages.length; j++) {
				miniImages[count] = new ImageView(mContext);
				refreshImage(res, count);
				
				// Zero width with weight 1 splits each row evenly among the thumbnails it holds.
				miniImages[count].setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				miniImages[count].setOnClickListener(this);
				newLayout.addView(miniImages[count]);
				count++;
			}
			itemsLayout.addView(newLayout);
		}
	}

	/**
	 * Any status above 0 gets a badge; status 1 also fades the logo. The badge inset is the bitmap
	 * size minus the right badge's size, which pins the badge to the bottom-right corner.
	 */
	private void refreshImage(Resources res, int position) {
		int status = mProvider.getStatus(position);
		if (status > 0) {
			// Brand image with the right/wrong indicator layered over its bottom-right corner
			BitmapDrawable dBitmap = new BitmapDrawable(res, mProvider.getImageBitmap(position));
			if (status == 1)
				dBitmap.setAlpha(CORRECT_BRAND_ALPHA);
			Drawable[] list = new Drawable[] {
				dBitmap,
				status == 1 ? imgRight : imgWrong
			};
			LayerDrawable layerDrawable = new LayerDrawable(list);
			layerDrawable.setLayerInset(1,
					dBitmap.getMinimumWidth() - imgRight.getMinimumWidth(),
					dBitmap.getMinimumHeight() - imgRight.getMinimumHeight(), 0, 0);
			miniImages[position].setImageDrawable(layerDrawable);
		}
		else
			miniImages[position].setImageBitmap(mProvider.getImageBitmap(position));
	}
	
	/**
	 * Finds the tapped view by identity among the thumbnails and reports that position's database
	 * id; setMinitatureClickListener must have been called first.
	 */
	public void onClick(View v) {
		int i = 0;
		while (i < miniImages.length) {
			if (miniImages[i] == v) {
				mMinitatureClickListener.onMiniatureItemClick(mProvider.getIdByPosition(i));
				break;
			}			
			i++;
		}
	}
	
	public void setMinitatureClickListener(OnMiniatureItemClickListener listener) {
		mMinitatureClickListener = listener;
	}

	/**
	 * Reads the list two entries at a time as (key, status), so it expects an even length; the key
	 * is resolved with getPositionByNumber before the status is saved and the image redrawn.
	 */
	public void updateBrand(ArrayList<Integer> answers) {
		// answers holds pairs of (brand number, status)
		int p;
		for (int i = 0; i < answers.size(); i+=2) {
			p = mProvider.getPositionByNumber(answers.get(i));
			mProvider.updateBrandStatus(p, answers.get(i+1));
			refreshImage(getResources(), p);
		}
	}
}
