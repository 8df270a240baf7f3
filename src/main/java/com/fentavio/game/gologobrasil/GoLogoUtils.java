package com.fentavio.game.gologobrasil;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class GoLogoUtils {
	
	/**
	 * Gets a bitmap of the asset
	 * @param assetName The Name of the asset
	 * @return Bitmap of the file
	 */
	public static Bitmap getBitmapFromAsset(Context context, String assetName){
		return getBitmapFromAsset(context.getResources(), context.getAssets(), assetName);
	}
	
	/**
	 * Gets a bitmap of the asset
	 * @param assetName The Name of the asset
	 * @return Bitmap of the file
	 */
	public static Bitmap getBitmapFromAsset(Resources resources, AssetManager mgr, String assetName){
		// Stays null if the asset cannot be opened, so callers must handle a null bitmap.
		Bitmap bitmap = null;
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Assets are treated as drawn for high density (240 dpi) and scaled to the screen, so on a
		// 320 dpi screen a 240 px wide asset decodes 320 px wide.
		opts.inScaled = true;
		opts.inDensity = DisplayMetrics.DENSITY_HIGH;
		Rect outPadding = new Rect();
		
		// Scale the asset to the screen density
		opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
        
        try {
                InputStream is = mgr.open(assetName, AssetManager.ACCESS_STREAMING);
                bitmap = BitmapFactory.decodeStream(is, outPadding, opts);
                is.close();
        } catch (IOException e) {
                e.printStackTrace();
        }
						
		return bitmap;		
	}
	
}
