package com.quamerio.bd2018;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.quamerio.bd2018.News.Utils.Utils;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Utils.init(getApplicationContext());
		// The Posts rows inflate SimpleDraweeViews, which need Fresco before they are created.
		Fresco.initialize(this);
	}
}
