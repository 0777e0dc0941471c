/*
 * Runs the app under Robolectric as an interactive console. run() starts StandInServer on the port
 * given by the http.proxyPort system property and launches the app. It then reads commands line by
 * line from standard input, applies each to a Device and prints the toasts, the spoken texts and
 * the screen that follow. A failing command is printed and the session goes on; the server stops
 * when input ends or quit is read. shot() draws all visible windows into one PNG.
 */
package com.zj.sjb.run;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Not a test (name doesn't match surefire's patterns): the interactive session run by AppConsole. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    /**
     * Printed at start, for help, and after an unknown command.
     */
    static final String HELP = "commands: texts | click <text|id> | long <text|id> | type <id> <text> | back"
            + " | scroll <id> | swipe <id> left|right|down"
            + " | shot [file] | start <activity> | put <file> | push <json> | quit";
    /**
     * Numbers the default screenshot files: screen-1.png, screen-2.png and so on.
     */
    int shots;

    @Test
    public void run() throws Exception {
        // A missing port property throws before the try, when no server is running yet.
        StandInServer server = StandInServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        try {
            Device device = new Device().launch();
            System.out.println("started  (" + HELP + ")");
            print(device);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // readLine returns null at end of input, which ends the loop and stops the server.
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // At most three words, so the text of type keeps its spaces: "type et_board a b"
                // gives et_board and "a b".
                String[] words = line.split("\\s+", 3);
                // Everything after the first space, so click and long can target texts that
                // contain spaces.
                String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
                try {
                    switch (words[0]) {
                        // An empty line or texts only settles, then reprints the screen.
                        case "": case "texts": device.settle(); break;
                        case "quit": case "exit": return;
                        // help, shot and unknown commands use continue, so the screen is not
                        // printed again.
                        case "help": System.out.println(HELP); continue;
                        case "click": device.click(rest); break;
                        case "long": device.longClick(rest); break;
                        case "type": device.type(words[1], words.length > 2 ? words[2] : ""); break;
                        case "back": device.back(); break;
                        case "scroll": device.scroll(rest); break;
                        case "swipe": device.swipe(words[1], words.length > 2 ? words[2] : ""); break;
                        case "start": device.start(rest); break;
                        // Prints where the file landed in the Pictures folder.
                        case "put": System.out.println("put " + device.put(new File(rest))); break;
                        case "push": device.push(rest); break;
                        case "shot": shot(words.length > 1 ? new File(words[1]) : new File("target/screens/screen-" + (++shots) + ".png")); continue;
                        default: System.out.println("? " + line + "  (" + HELP + ")"); continue;
                    }
                } catch (Throwable e) {
                    System.out.println("! " + e);
                }
                // Printed after each command that reached the device, including failed ones.
                print(device);
            }
        } finally {
            server.stop();
        }
    }

    static void print(Device device) {
        for (String t : device.takeToasts()) System.out.println("[toast] " + t);
        for (String t : device.takeSpoken()) System.out.println("[spoken] " + t);
        // "(app closed)" once the last activity has finished and the stack is empty.
        System.out.println("---- screen: " + (device.top() == null ? "(app closed)" : device.top().getClass().getSimpleName()) + " ----");
        System.out.print(device.screen());
        System.out.println("----------------");
        System.out.flush();
    }

    void shot(File out) throws Exception {
        List<View> roots = Device.roots();
        // roots() lists windows bottom to top, so the first is the activity's window; its size
        // sets the bitmap's size.
        View base = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View r : roots) {  // composite all windows, dialogs centred like the window manager would
            // Dialogs are centred: a base 1080 wide and a dialog 800 wide give x = 140.
            int x = r == base ? 0 : (base.getWidth() - r.getWidth()) / 2;
            int y = r == base ? 0 : (base.getHeight() - r.getHeight()) / 2;
            // The dim is drawn before each window above the base, so stacked dialogs darken the
            // picture step by step.
            if (r != base) canvas.drawARGB(0x66, 0, 0, 0); // dim behind dialog
            canvas.save();
            canvas.translate(x, y);
            r.draw(canvas);
            canvas.restore();
        }
        // Creates the folders of the target path, for example target/screens.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }
}
