/*
 * Prepares the game once per process from a portrait Activity. It rejects landscape displays and
 * stops on unsupported screen sizes, then keeps the AssetManager and scales Constants2 to the
 * device. getAssetMgr returns null until init has succeeded once.
 */
package com.melverio.game.global;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.Display;
import android.widget.Toast;

import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.scale.CoordinateMapper;

import java.lang.reflect.Field;

public class GlobalSession {


	private static boolean _initedflag = false;
	private static AssetManager _assetMgr;
	
	
	public synchronized static boolean init(Activity activity){
		Display display = activity.getWindowManager().getDefaultDisplay(); 
		// This check runs on every call, even after setup, so a landscape call returns false
		// without touching the stored state.
		if(!checkOrientation(display)){
			return false;
		}
		if(!_initedflag){
			
			// On an unsupported size the flag stays false and the activity is finished, so a later
			// call repeats this check.
			if (!Screen.isSupported(display.getWidth(), display.getHeight(), false)) {
				Toast.makeText(activity.getApplicationContext(), "DONOT SUPPORT YOUR DEVICE!", Toast.LENGTH_LONG).show();
				 activity.finish();
				 return false;
			}
			
			initSession(activity);
			_initedflag = true;
		}
		return true;
	}
	private static boolean checkOrientation(Display display){
		int width = display.getWidth();
		int height = display.getHeight();
		// A square display counts as portrait, because only a width strictly greater than the
		// height fails.
		if(width > height){
			return false;
		}
		return true;
	}
	
	public static AssetManager getAssetMgr(){
		return _assetMgr;
	}
	private static void initSession(Activity activity){
		//init asset
		_assetMgr = activity.getAssets();
		// The design size is set before scaleConstants runs genGameLength over the Constants2
		// fields.
		CoordinateMapper.INSTANCE.setDesigned(Constants.DESIGNED_SCREEN_WIDTH,Constants.DESIGNED_SCREEN_HEIGHT);
		scaleConstants();
	}
	public static void scaleConstants() {
		try {
			Constants2.init();
		
			Field[] fields = Constants2.class.getFields();
			for (Field f : fields) {
				// The cast requires every public field of Constants2 to be a float, and any
				// exception in this loop is rethrown unchecked.
				float value = (Float) f.get(null);
				f.set(null, CoordinateMapper.INSTANCE.genGameLength(value));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
