/*
 * Enum singleton that runs work on one shared cached pool, which reuses idle threads and starts
 * new ones as needed.
 */
package com.garrovel.moto.motocore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public enum ThreadHelper {
    INST;

    private final ExecutorService executors = Executors.newCachedThreadPool();

    public void execute(Runnable runnable) {
        executors.execute(runnable);
    }
}
