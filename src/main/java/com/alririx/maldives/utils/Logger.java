/*
 * A single static logMessage(String) method. Instances carry no state.
 */
package com.alririx.maldives.utils;

/**
 * Logging helper class.
 */

public class Logger {


	public Logger() {

	}

	public static void logMessage(String strLogMessage) {
	}
}
