/*
 * Splits a slash-separated path at its last slash into the part before it and the part after it.
 */
package app.ui;

public class PathUtils {
    public static String getParentPath(String path) {
        return path.substring(0, path.lastIndexOf("/"));
    }
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
