package files;

import java.io.File;

public class FileCleaner {

    /**
     * Deletes a file, or a folder with everything in it; a null file is skipped.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        // listFiles returns null for a plain file or an unreadable folder, so only folders
        // recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children go first, because a folder that still has content cannot be deleted. A failed
        // delete is not reported.
        file.delete();
    }
}
