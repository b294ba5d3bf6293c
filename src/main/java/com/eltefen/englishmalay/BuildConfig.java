package com.eltefen.englishmalay;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
