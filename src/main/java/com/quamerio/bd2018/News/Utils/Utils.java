package com.quamerio.bd2018.News.Utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Application-wide helpers for the News screens. The context is handed in once by the
 * Application class at start-up.
 */
public class Utils {
	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}

	public static View inflate(int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}

	public static int getColor(int colorId) {
		return ContextCompat.getColor(context, colorId);
	}

	public static String[] getStringArray(int arrayId) {
		return context.getResources().getStringArray(arrayId);
	}

	/**
	 * Puts the api.host setting (scheme://host:port) in place of the url's coded scheme and
	 * host; unset, the url is returned as it is.
	 */
	public static String url(String url) {
		String host = System.getProperty("api.host");
		return host == null ? url : url.replaceFirst("^[a-z]+://[^/]+", host);
	}
}
