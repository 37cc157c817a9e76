package com.elvotor.mg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.nio.file.Files;
import java.util.regex.Pattern;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Runs Main as the program starts, a helper thread answering each dialog in turn, and reads the
 * manifest.json it writes into the working directory (target/, set in the pom).
 */
public class MainTest {
    private static final Pattern UUID =
            Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");

    @Test(timeout = 60000)
    public void writesManifestWithoutDependency() throws Exception {
        JSONObject manifest = run("My \"Pack\"", null, "1", "2", "3", "1", "16", "0",
                null, JOptionPane.NO_OPTION);

        assertEquals(2, manifest.getInt("format_version"));
        JSONObject header = manifest.getJSONObject("header");
        assertEquals("My \"Pack\"", header.getString("name"));
        assertEquals("null", header.getString("description"));
        assertEquals("[1,2,3]", header.getJSONArray("version").toString());
        assertEquals("[1,16,0]", header.getJSONArray("min_engine_version").toString());
        JSONObject module = manifest.getJSONArray("modules").getJSONObject(0);
        assertEquals("data", module.getString("type"));
        assertEquals("[0,0,1]", module.getJSONArray("version").toString());
        assertTrue(UUID.matcher(header.getString("uuid")).matches());
        assertTrue(UUID.matcher(module.getString("uuid")).matches());
        assertNotEquals(header.getString("uuid"), module.getString("uuid"));
        assertFalse(manifest.has("dependencies"));
    }

    @Test(timeout = 60000)
    public void writesManifestWithDependency() throws Exception {
        String dependency = "0a1b2c3d-4e5f-6071-8293-a4b5c6d7e8f9";
        JSONObject manifest = run("Pack", "C:\\packs", "1", "0", "0", "1", "20", "0",
                "resources", JOptionPane.YES_OPTION, dependency, "2", "0", "5");

        assertEquals("C:\\packs", manifest.getJSONObject("header").getString("description"));
        assertEquals("resources", manifest.getJSONArray("modules").getJSONObject(0).getString("type"));
        JSONObject dependencies = manifest.getJSONArray("dependencies").getJSONObject(0);
        assertEquals(dependency, dependencies.getString("uuid"));
        assertEquals("[2,0,5]", dependencies.getJSONArray("version").toString());
    }

    private static JSONObject run(Object... answers) throws Exception {
        File file = new File("manifest.json");
        file.delete();
        Thread program = Thread.currentThread();
        Thread answerer = new Thread(() -> answer(program, answers));
        answerer.setDaemon(true);
        answerer.start();
        try {
            Main.main(new String[0]);
        } finally {
            answerer.interrupt();
        }
        return new JSONObject(Files.readString(file.toPath()));
    }

    /**
     * Answers the next dialogs in order: a text prompt takes a string (null cancels it), a button
     * dialog takes the value of its button (null closes it).
     */
    private static void answer(Thread program, Object[] answers) {
        try {
            for (Object answer : answers) {
                JDialog dialog = nextDialog(program);
                JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
                SwingUtilities.invokeAndWait(() -> {
                    if (!pane.getWantsInput() && answer == null) {
                        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                    } else if (!pane.getWantsInput()) {
                        pane.setValue(answer);
                    } else if (answer == null) {
                        pane.setValue(JOptionPane.CANCEL_OPTION);
                    } else {
                        pane.setInputValue(answer);
                        pane.setValue(JOptionPane.OK_OPTION);
                    }
                });
            }
        } catch (InterruptedException e) {
            // Main has ended; nothing is left to answer.
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the showing dialog once the program waits on the AWT tree lock, as a modal show()
     * does while the dialog is open. An answer given before that can be reset as the dialog opens,
     * or close it before show() is ready to return, and the program hangs.
     */
    private static JDialog nextDialog(Thread program) throws InterruptedException {
        while (true) {
            ThreadInfo info = ManagementFactory.getThreadMXBean().getThreadInfo(program.getId());
            LockInfo lock = info.getLockInfo();
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && info.getThreadState() == Thread.State.WAITING && lock != null
                        && lock.getIdentityHashCode() == System.identityHashCode(window.getTreeLock())) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(20);
        }
    }
}
