/*
 * Asks for a three-part version in three dialogs, each showing the parts entered so far, and keeps
 * the parts unvalidated.
 */
package com.elvotor.mg;

public class Version {
    String[] parts = {};

    public Version(String msg) {
        String a = MyGUI.input(msg + "\n ", "Version");
        String b = MyGUI.input(msg + "\n" + a + "." ,"Version");
        String c = MyGUI.input(msg + "\n" + a + "." + b + "." ,"Version");
        this.parts = new String[] {a, b, c};
    }
}
