/*
 * Shows a window with a message line and host, port and language fields, then blocks the caller on
 * the frame's own monitor until the Connect listener sets pressed and calls notify. After hiding
 * the window, getResult parses the port, copies the language text and returns the host text, so
 * port and lang are fresh only after getResult returns.
 */
package com.sylazo.gui;

import java.awt.*;

/**
 * The window that asks for a host, a port and a language.
 **/
public class Prompter extends Frame {
  public int port;
  public String lang;
  private Label message = new Label();
  private TextField hostField = new TextField(20), portField = new TextField(5),
      langField = new TextField(System.getProperty("user.language"), 5);
  private boolean pressed;

  public Prompter(Thread waiter) {
    setLayout(new FlowLayout());
    add(message);
    add(new Label("Host"));
    add(hostField);
    add(new Label("Port"));
    add(portField);
    add(new Label("Language"));
    add(langField);
    ((Button) add(new Button("Connect"))).addActionListener(e -> {
      synchronized (this) {
        pressed = true;
        notify();
      }
    });
  }

  public String getResult(String text) {
    // Cleared first so that a press from an earlier call cannot end this wait at once.
    pressed = false;
    message.setText(text);
    pack();
    setVisible(true);
    synchronized (this) {
      try {
        while (!pressed) wait();
      } catch (InterruptedException e) {
        // An interrupt ends the wait early, and the fields are then read as they stand.
        ;
      }
    }
    setVisible(false);
    try {
      port = Integer.parseInt(portField.getText());
    } catch (NumberFormatException e) {
      // Empty or non-numeric text gives port 0.
      port = 0;
    }
    lang = langField.getText();
    return hostField.getText();
  }
}
