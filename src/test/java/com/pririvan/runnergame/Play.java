package com.pririvan.runnergame;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app with the script given as -Dplay (see Host.run). Plain `mvn test` does
 * not pick it up; run `mvn -q test -Dtest=Play -Dplay="..."`.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		// The app ends itself with System.exit: the run reports it instead of ending there.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		Host.start();
		try {
			Host.run(System.getProperty("play", "wait 200; shot menu"));
		} catch (SecurityException e) {
			System.out.println("app exited (" + e.getMessage() + ")");
		} finally {
			System.setSecurityManager(null);
		}
	}
}
