// Stand-in for the prompt-client library's share helpers: opens the share chooser with an image and a text.
package com.melverio.api.promptclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melverio.api.promptclient.R;

import java.io.File;

public class ShareUtil {
	public static void share(Activity activity, String filePath) {
		send(activity, activity.getString(R.string.share_content), filePath);
	}

	public static void share(Activity activity, String scoreText, String filePath) {
		send(activity, activity.getString(R.string.share_content_score, scoreText), filePath);
	}

	private static void send(Activity activity, String text, String filePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (filePath != null) {
			// A content:// Uri served by ShareFileProvider; a file:// Uri is refused on newer devices.
			Uri uri = new Uri.Builder().scheme("content").authority(ShareFileProvider.getAuthority(activity))
					.appendPath(new File(filePath).getName()).build();
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
