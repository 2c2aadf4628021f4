/*
 * Busy-waits on the wall clock, yielding each pass, until ms milliseconds pass.
 */
package com.dorvalia.utils;

public class Tools {
    /**
     * 将某个线程阻塞一定时间,若系统时钟有变化，则误差较大
     */
    public static final void delay(long ms) {
        long start = System.currentTimeMillis();
        // Zero or negative ms returns at once.
        while (System.currentTimeMillis() - start < ms) {
            Thread.yield();
        }
    }
}
