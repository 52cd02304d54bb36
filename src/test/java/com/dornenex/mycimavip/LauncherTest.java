package com.dornenex.mycimavip;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void programStartsWithItsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    }
}
