package com.telroria.ramboster;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
