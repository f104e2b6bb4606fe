package com.quamerio.bd2018;

/**
 * The app's Application under Robolectric, which leaves nativeLibraryDir unset: SoLoader (inside
 * Fresco.initialize) needs it to be a folder.
 */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();
        super.onCreate();
    }
}
