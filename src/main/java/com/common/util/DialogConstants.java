package com.common.util;

/** Constants for the app's dialogs. */
public class DialogConstants {
    /** Default show/dismiss animation duration in milliseconds. */
    public static final long DEFAULT = 300L;
}
