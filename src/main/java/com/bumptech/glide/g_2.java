package com.bumptech.glide;

/**
 * Load priority, highest first.
 */
public enum g_2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
