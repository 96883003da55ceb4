/*
 * Gates all logging on one static flag; each level method appends the bare message to a text file
 * and then writes it to the Android log under a fixed tag, with any class name added only to the
 * logcat line. Stack traces go through the same path, rendered to one string for the file and
 * passed as a Throwable to Log.e.
 */
package com.app.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
	/**
	 * Read by every level method and by printStackTrace; false by default, so nothing is written
	 * until setShouldLog(true) is called.
	 */
	private static boolean shouldLog = false;
	/**
	 * Tag given to every android.util.Log call in this class.
	 */
	private static String appName = "PokktSDK";

	public static void setShouldLog(boolean value) {
		shouldLog = value;
	}

	public static boolean getShouldLog() {
		return shouldLog;
	}

	public static void v(String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.v(appName, log);
		}
	}

	/**
	 * The file copy gets only log; className is joined with " :: " here and " : " in the other
	 * overloads, for logcat only.
	 */
	public static void v(String className, String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.v(appName, className + " :: " + log);
		}
	}

	public static void e(String className, String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.e(appName, className + " : " + log);
		}
	}

	public static void e(String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.e(appName, log);
		}
	}

	public static void d(String className, String log) {
		if (shouldLog && shouldLog) {
			saveToFile(log);
			Log.d(appName, className + " : " + log);
		}
	}

	public static void d(String log) {
		if (shouldLog && shouldLog) {
			saveToFile(log);
			Log.d(appName, log);
		}
	}

	public static void i(String className, String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.i(appName, className + " : " + log);
		}
	}

	public static void i(String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.i(appName, log);
		}
	}

	public static void w(String className, String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.w(appName, className + " : " + log);
		}
	}

	public static void w(String log) {
		if (shouldLog) {
			saveToFile(log);
			Log.w(appName, log);
		}
	}

	/**
	 * The trace follows the message with no separator, so message "Load failed" yields "Load
	 * failed" directly followed by the exception's first trace line.
	 */
	public static String buildExceptionString(String message, Throwable e) {
		StringWriter stringwriter = new StringWriter();
		stringwriter.write(message);
		e.printStackTrace(new PrintWriter(stringwriter));
		return stringwriter.toString();
	}

	public static void printStackTrace(Throwable e) {
		// With an empty message, the file entry starts with the trace itself.
		printStackTrace("", e);
	}

	public static void printStackTrace(String message, Throwable e) {
		if (shouldLog) {

			saveToFile(buildExceptionString(message, e));
			// Log.e gets the message and the throwable separately and formats the trace itself.
			Log.e(appName, message, e);
		}
	}

	/**
	 * Checks no flag itself, so a direct call writes even when logging is switched off.
	 */
	public static void saveToFile(String message) {
		File myFile;
		if (android.os.Environment.MEDIA_MOUNTED
				.equalsIgnoreCase(android.os.Environment.getExternalStorageState())) {
			myFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/" + "pokktlogs.txt");
		} else {
			myFile = new File(Environment.getDataDirectory().getAbsolutePath()
					+ "/" + "pokktlogs.txt");
		}
		// Holds "already exists" here; after the try's first step it means "available to append
		// to".
		boolean created = myFile.exists();

		try {
			
			if (!created)
			{
				// A false result leaves created false, so the write below is skipped.
				created = myFile.createNewFile();
			}
			
			if (created) {
				// Append mode, so each call adds to the end of the file.
				BufferedWriter out = new BufferedWriter(new FileWriter(myFile,
						true));
				try {
					out.write(message);
					out.newLine();
					// The second newline leaves a blank line between entries.
					out.newLine();
					out.flush();
				} finally {
					// Closing in finally releases the file even when a write throws; that
					// exception then reaches the catch below.
					out.close();
				}
			}

		} catch (Exception e) {
			// Failures are only logged here and never reach the caller.
			Log.e(appName, "Could not log to file with debug on", e);
		}
	}
}
