package com.telveza.ads.preload.services;

public class PreloadService {

    /**
     * Time between two splash screens, in milliseconds.
     */
    public static long showInterval = 3600000;
}
