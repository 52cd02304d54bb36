package com.dornenex.mycimavip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornenex.mycimavip.new_version.ui.kotlin.DownloadActivty;
import com.torrevan.gdownload.DownloaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivtyTest {

    private static List<String> log() {
        return ShadowLog.getLogsForTag("GDownload").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void downloadsItsFileWholeFromTheSiteReportingProgress() throws Exception {
        stubs.server.StandInServer.start();
        Screens.start(DownloadActivty.class, null);

        // The whole log is the failure message, so a download that never completes shows how far
        // it got.
        assertTrue(log().toString(), Screens.idleUntil(20000, () -> log().stream().anyMatch(m -> m.startsWith("complete "))));
        List<String> progress = log().stream().filter(m -> m.startsWith("progress ")).collect(Collectors.toList());
        assertTrue(progress.size() > 3);
        String done = log().stream().filter(m -> m.startsWith("complete ")).findFirst().get();
        // The path is the second space-separated word, so "complete /files/new2.mp4" gives
        // "/files/new2.mp4". The path is assumed to hold no space.
        File file = new File(done.split(" ")[1]);
        byte[] whole = DownloaderTest.sample();
        assertEquals("progress " + whole.length + "/" + whole.length + " https://download.samplelib.com/mp4/sample-5s.mp4",
                progress.get(progress.size() - 1));
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        assertEquals("new2.mp4", file.getName());
    }
}
