/*
 * Stand-in for Google Analytics v3's logger: the stand-in logs every hit, whatever the level.
 */
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		/**
		 * Only INFO here; the library's LogLevel also has VERBOSE, WARNING and ERROR.
		 */
		INFO
	}

	public void setLogLevel(LogLevel logLevel) {
	}
}
