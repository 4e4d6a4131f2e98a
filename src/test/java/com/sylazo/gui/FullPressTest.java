/*
 * Runs FullPress in a child JVM against a local server socket and checks the header line and the
 * traffic in both directions. Also checks that a refused connection throws, and drives the
 * Prompter by firing its Connect listener from another thread.
 */
package com.sylazo.gui;

import static org.junit.Assert.*;

import com.sylazo.io.Socket_Grabber;
import java.awt.*;
import java.io.*;
import java.net.*;
import java.util.Scanner;
import org.junit.Test;

public class FullPressTest {
  @Test
  public void session() throws Exception {
    // Port 0 makes the system pick a free port, which is passed to the child as an argument.
    ServerSocket server = new ServerSocket(0);
    Process child = new ProcessBuilder("java", "-Duser.language=fr", "-cp", System.getProperty("java.class.path"),
        "com.sylazo.gui.FullPress", "-lame", "" + server.getLocalPort(), "localhost").start();
    Socket socket = server.accept();
    Scanner in = new Scanner(socket.getInputStream());
    // The test expects the header to carry fr, taken from -Duser.language, and a flag value of 1.
    assertEquals("fr 1", in.nextLine());
    new PrintStream(child.getOutputStream(), true).println("typed");
    assertEquals("typed", in.nextLine());
    socket.getOutputStream().write("sent\n".getBytes());
    // Closing gives the child end-of-stream on its socket input, which ends its copy to standard
    // output.
    socket.close();
    assertEquals("sent", new Scanner(child.getInputStream()).nextLine());
    assertEquals(0, child.waitFor());
  }

  @Test(expected = IOException.class)
  public void refused() throws Exception {
    // Port 0 cannot be connected to, so the constructor throws.
    new Socket_Grabber(0, "localhost", 0, "en");
  }

  @Test
  public void prompter() throws Exception {
    Prompter prompter = new Prompter(Thread.currentThread());
    ((TextField) prompter.getComponent(2)).setText("example");
    ((TextField) prompter.getComponent(6)).setText("de");
    new Thread(() -> {
      while (!prompter.isShowing()) Thread.onSpinWait();
      ((Button) prompter.getComponent(7)).getActionListeners()[0].actionPerformed(null);
    }).start();
    assertEquals("example", prompter.getResult(""));
    // The port field was left empty, so parsing fails and port becomes 0.
    assertEquals(0, prompter.port);
    assertEquals("de", prompter.lang);
  }
}
