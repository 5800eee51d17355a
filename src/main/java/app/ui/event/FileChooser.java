/*
 * Event that carries a request id for the file chooser. The constructor sets the same fixed value
 * every time, and equals and hashCode compare that value, so all instances are equal and hash
 * alike.
 */
package app.ui.event;


/**
 * Launch the file chooser activity for the file chooser request id.
 */
public final class FileChooser extends UiEvent {
    public final int fileChooserRequestId;

    public FileChooser() {
        // No argument can set the id, so it never differs between instances.
        fileChooserRequestId = 1920;
    }

    public final int getFileChooserRequestId() {
        return fileChooserRequestId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileChooser)) {
            return false;
        }
        FileChooser other = (FileChooser) o;
        return fileChooserRequestId == other.fileChooserRequestId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(fileChooserRequestId);
    }

    @Override
    public final String toString() {
        return "FileChooser(fileChooserRequestId=" + fileChooserRequestId + ")";
    }
}
