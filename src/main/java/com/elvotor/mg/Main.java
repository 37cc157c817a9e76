/*
 * Collects the manifest values through a sequence of dialogs, then builds and writes the manifest
 * file. createText must run before createFile, because createFile writes the text that createText
 * stores.
 */
package com.elvotor.mg;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;

public class Main {
    public static void main(String[] args) throws FileNotFoundException, UnsupportedEncodingException {
        String name = MyGUI.input("Enter Name:", "Name");
        String description = MyGUI.input("Enter Description:", "Description");

        String[] version = new Version("Version:").parts;
        String[] game_version = new Version("Game Version:").parts;

        String type = MyGUI.type();

        boolean addDependency = MyGUI.confirm("Add Dependency?", "Dependency");
        // These defaults are read even when no dependency is added, because createText always
        // builds the dependency block and reads all three version parts.
        String dependency_uuid = "";
        String[] dependency_version = {"0", "0", "0"};
        if(addDependency) {
            dependency_uuid = MyGUI.input("Dependency UUID:", "Dependency");
            dependency_version = new Version("Dependency Version").parts;
        }

        WriteManifest writeManifest = new WriteManifest(
                name, description, version, game_version, type, addDependency, dependency_uuid, dependency_version);

        writeManifest.createText();

        writeManifest.createFile();
    }
}
