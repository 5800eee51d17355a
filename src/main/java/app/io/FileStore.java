/*
 * Two-method contract: resolve a File, which may fail with IOException, and check a file's
 * validity.
 */
package app.io;

import java.io.File;
import java.io.IOException;

public interface FileStore {

    File resolveFile(File file) throws IOException;

    boolean isFileValid(File file);

}
