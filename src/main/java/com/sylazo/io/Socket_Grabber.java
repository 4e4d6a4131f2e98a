/*
 * Opens a TCP connection and sends one header line holding the language and the flags. Then run
 * copies standard input to the socket on a new thread, while the calling thread copies the
 * socket's input to standard output until the server closes.
 */
package com.sylazo.io;

import java.io.*;
import java.net.*;

/**
 * A session with the press server: typed lines go to it and
 * what it sends is printed, until it hangs up.
 **/
public class Socket_Grabber implements Runnable {
  private Socket socket;

  public Socket_Grabber(int port, String hostname, int extra_flags, String lang) throws IOException {
    socket = new Socket(hostname, port);
    // For example, lang "fr" and flags 1 send "fr 1\n".
    socket.getOutputStream().write((lang + " " + extra_flags + "\n").getBytes());
  }

  public void run() {
    new Thread(() -> {
      try {
        System.in.transferTo(socket.getOutputStream());
      } catch (IOException e) {
        ;
      }
    }).start();
    try {
      socket.getInputStream().transferTo(System.out);
    } catch (IOException e) {
      ;
    }
  }
}
