package com.telveza.ads.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * The id of a resource in the app's own package, 0 when there is none.
     */
    public static int getIdentifier(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
