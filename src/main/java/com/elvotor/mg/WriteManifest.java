/*
 * Holds the values gathered for a manifest, turns them into JSON text with createText and writes
 * that text to manifest.json with createFile. createText keeps its result in file_text, so it must
 * run before createFile. The text has format_version 2, a header, one module and, when a
 * dependency is requested, a dependencies block.
 */
package com.elvotor.mg;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class WriteManifest {
    String name;
    String description;
    String[] version;
    String[] game_version;
    String type;
    boolean addDependency;
    String dependency_uuid;
    String[] dependency_version;
    /**
     * Stays null until createText runs.
     */
    String file_text;

    public WriteManifest(String name, String description, String[] version, String[] game_version, String type, boolean addDependency, String dependency_uuid, String[] dependency_version) {
        this.name = name;
        this.description = description;
        this.version = version;
        this.game_version = game_version;
        this.type = type;
        this.addDependency = addDependency;
        this.dependency_uuid = dependency_uuid;
        this.dependency_version = dependency_version;
    }

    // Escapes backslashes and quotes so user text stays inside a JSON string; null is passed through.
    private static String escape(String s) {
        if (s == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again; for example a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public void createText(){
        // The header and the module get separate identifiers, and new ones are generated on every
        // call.
        String headerUuid = UUIDGenerator.generate();
        String moduleUuid = UUIDGenerator.generate();

         String start = "{\n\t\"format_version\": 2,\n\t\"header\": {\n";
         // Name and description are escaped, but the version parts go in unquoted and unescaped,
         // so they form JSON numbers only when digits were entered.
         String header =
                         "\t\t\"name\": \"" + escape(name) + "\",\n" +
                         "\t\t\"description\": \"" + escape(description) + "\",\n" +
                         "\t\t\"version\": [ " + version[0] + ", " + version[1] + ", " + version[2] + " ],\n" +
                         "\t\t\"uuid\": \"" + headerUuid + "\",\n" +
                         "\t\t\"min_engine_version\": [ " +game_version[0] + ", " + game_version[1] + ", " + game_version[2] + " ]\n" +
                "\t},\n\t\"modules\":[{\n";
         String modules =
                         "\t\t\"uuid\": \"" + moduleUuid + "\",\n" +
                         "\t\t\"type\": \"" + type + "\",\n" +
                         "\t\t\"version\": [ 0, 0, 1 ]\n" +
                 "\t}]";

         // This block ends with the root object's closing brace, so end is appended only in the
         // branch without dependencies.
         String dependencies =
                         ",\n\t\"dependencies\":[{\n" +
                         "\t\t\"uuid\": \"" + escape(dependency_uuid) + "\",\n" +
                         "\t\t\"version\":[ " + dependency_version[0] + ", " + dependency_version[1] + ", " + dependency_version[2] + " ]\n" +
                  "\t}]\n}";
         String end = "\n}";

        if(addDependency) {
            file_text =
                    start +
                    header +
                    modules +
                    dependencies;
        }else{
            file_text =
                        start +
                        header +
                        modules +
                        end;
        }
    }
    public void createFile() throws FileNotFoundException, UnsupportedEncodingException {
        // Creates or truncates manifest.json in the working directory, encoded as UTF-8.
        PrintWriter writer = new PrintWriter("manifest.json", "UTF-8");
        writer.println(file_text);
        // Closing the writer flushes the buffered text to the file.
        writer.close();
    }
}
