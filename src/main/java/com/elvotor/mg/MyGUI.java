/*
 * Thin wrappers around JOptionPane dialogs with no parent window, returning typed text, a yes/no
 * answer, or one of three module type labels.
 */
package com.elvotor.mg;

import javax.swing.JOptionPane;

public class MyGUI {
    public static String input(String msg , String title) {
        // Returns null when the user cancels or closes the dialog, and that null is passed on to
        // callers.
        return JOptionPane.showInputDialog(
                null,
                msg,
                title,
                JOptionPane.PLAIN_MESSAGE
        );
    }
    public static boolean confirm(String msg , String title) {
        int reply = JOptionPane.showConfirmDialog(
                null,
                msg,
                title,
                JOptionPane.YES_NO_OPTION
        );
        // Only an explicit No gives false; closing the dialog returns CLOSED_OPTION, which falls
        // to the true branch.
        if (reply == JOptionPane.NO_OPTION) {
            return false;
        } else {
            return true;
        }

    }
    /**
     * Returns the chosen label, which is written verbatim as the module type; closing the dialog
     * gives the preselected first one.
     */
    public static String type() {
        String[] options = {"data", "resources", "skin_pack"};
        int choice = JOptionPane.showOptionDialog(
                null,
                "Type:",
                "Type",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                options,
                options[0]
        );
        return choice == JOptionPane.CLOSED_OPTION ? options[0] : options[choice];
    }
}
