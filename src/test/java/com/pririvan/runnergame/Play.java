package com.pririvan.runnergame;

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
		Host.start();
		Host.run(System.getProperty("play", "wait 200; shot menu"));
	}
}
