/*
 * A singleton that hands a package URL to the system DownloadManager and returns the id of the
 * queued download. The download then runs in the system service, and its notification stays
 * visible after it completes.
 */
package com.zenmelin.sdk.base.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.zenmelin.sdk.utils.Log.Logs;

/**
 * Downloads game packages with the system's download manager.
 */
public class UpdateUtils {

    private static UpdateUtils mInstance;

    public static synchronized UpdateUtils getInstance() {
        if (mInstance == null) {
            mInstance = new UpdateUtils();
        }
        return mInstance;
    }

    public long downloadAPK(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // enqueue returns at once; the returned id is the key for later DownloadManager queries
        // about this download.
        long id = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Logs.i("LTBaseSDKLog", " downloadAPK id = " + id + " url = " + url);
        return id;
    }
}
