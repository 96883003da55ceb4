package com.pririvan.runnergame;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app with the script given as -Dplay (see Host.run). Plain `mvn test` does
 * not pick it up; run `mvn -q test -Dtest=Play -Dplay="..."`. With -Dsave=DIR the app's data
 * folder (files, shared preferences) is taken from DIR before the start and copied back after.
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
		String save = System.getProperty("save");
		File data = RuntimeEnvironment.getApplication().getDataDir();
		String[] kept = { "files", "shared_prefs" };
		for (int i = 0; save != null && i < kept.length; i++) {
			Host.copy(new File(save, kept[i]), new File(data, kept[i]));
		}
		Host.start();
		try {
			Host.run(System.getProperty("play", "wait 200; shot menu"));
		} catch (SecurityException e) {
			System.out.println("app exited (" + e.getMessage() + ")");
		} finally {
			System.setSecurityManager(null);
			for (int i = 0; save != null && i < kept.length; i++) {
				Host.copy(new File(data, kept[i]), new File(save, kept[i]));
			}
		}
	}
}
