package com.sylazo.gui;

import com.sylazo.io.Socket_Grabber;

/**
 * The entry point to the Full Press utility.  If no connection
 * could be established, FullPress brings up a dialog box
 * prompting for a host or IP address and tries again.
 **/
public class FullPress extends Thread {

  public static void main(String[] args) {
    int extra_flags = 0;
    String hostname = "localhost";
    int port = 5969;
    Socket_Grabber worker = null;

    // Process commandline arguments
    switch (args.length) {
      // Three arguments set port and host, then fall through, so the first argument must be -lame
      // or the usage message ends the run.
      case 3:
        port = Integer.parseInt(args[1]);
        hostname = args[2];
      case 1:
        if (args[0].compareTo("-lame") == 0) {
          extra_flags |= 1;
          break;
        }
      // Reached by more than three arguments, or by a first argument other than -lame.
      default: {
        System.err.println("Usage: FullPress [-lame] [<port> <ipaddr>]");
        System.exit(1);
        break;
      }

      case 2:
        port = Integer.parseInt(args[0]);
        hostname = args[1];
        break;

      case 0:
        break;
    }

    // Try for an initial worker.
    try {
      worker = new Socket_Grabber(port, hostname, extra_flags, System.getProperty("user.language"));
    } catch (Exception e) {
      worker = null;
    }

    // If no successful worker obtained, keep prompting until
    // we receive a hostname the underlying API accepts.
    if (worker == null) {
      Prompter prompter = new Prompter(Thread.currentThread());

      do {
        hostname = prompter.getResult("Couldn't connect to ``" + hostname + "''");
        // A port of 0 from the prompter falls back to the default 5969.
        if ((port = prompter.port) == 0) port = 5969;

        try {
          worker = new Socket_Grabber(port, hostname, extra_flags, prompter.lang);
        } catch (Exception e) {
          worker = null;
        }
      } while (worker == null);
      prompter.dispose();
    }

    Thread child = new Thread(worker);
    child.start();

    try {
      // Waits for the worker so the exit below cannot cut it short.
      child.join();
    } catch (Exception e) {
      ;
    }

    // Exit the JVM
    System.exit(0);
  }
}
