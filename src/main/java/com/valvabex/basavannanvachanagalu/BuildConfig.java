package com.valvabex.basavannanvachanagalu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
