// Stand-in for the prompt-client library's share helpers: copies an asset to a file that a share intent can read.
package com.melverio.api.promptclient.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareFileUtil {
	static File getShareDir(Context context) {
		return new File(context.getCacheDir(), "share");
	}

	/**
	 * Copies the asset into the app's share folder (each time) and returns the copy's absolute path, or null
	 * when it cannot be copied.
	 */
	public static String getShareFileFromAsset(Context context, String asset) {
		File dir = getShareDir(context);
		dir.mkdirs();
		File file = new File(dir, new File(asset).getName());
		try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			Log.e("ShareFileUtil", "cannot copy asset " + asset, e);
			return null;
		}
		return file.getAbsolutePath();
	}
}
