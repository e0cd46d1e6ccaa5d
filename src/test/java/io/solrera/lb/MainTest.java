/*
 * Runs each entry point with standard output redirected into a buffer and checks the printed text;
 * the helper always restores the original stream before returning what was captured.
 */
package io.solrera.lb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Runs both entry points and reads what they print.
 */
class MainTest {

    private static String output(Executable main) throws Throwable {
        PrintStream stdout = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            main.execute();
        } finally {
            // Restoring in finally keeps a throwing entry point from leaving later tests printing
            // into this buffer.
            System.setOut(stdout);
        }
        return bytes.toString();
    }

    @Test
    void greets() throws Throwable {
        assertEquals("Hello World!", output(() -> SolreRa.main(null)).trim());
    }

    @Test
    void printsSixFinishedCloudlets() throws Throwable {
        // Limit -1 keeps trailing empty pieces, so seven pieces means exactly six matches of the
        // pattern.
        assertEquals(7, output(() -> io.solrera.lb.Test.main(null)).split("\\|SUCCESS\\| [23]\\|", -1).length);
    }
}
