/*
 * Abstract entry that holds a name, length, title and data stream through plain getters and
 * setters. Writing a named value and creating a reader are left to subclasses, and onProgress does
 * nothing unless a subclass overrides it.
 */
package unnamed;

import java.io.IOException;

public abstract class ArchiveEntry {
    public String name;
    public long length;
    public String title;
    public DataStream stream;
    public ArchiveEntry() {
        super();
        // Length starts at -1, and getLength returns that until setLength is called.
        this.length = -1;
    }

    public final String getName() {
        return this.name;
    }

    public final long getLength() {
        return this.length;
    }

    public final String getTitle() {
        return this.title;
    }

    public final DataStream getStream() {
        return this.stream;
    }

    public final void setName(String name) throws IOException {
        this.name = name;
    }

    public final void setLength(long length) throws IOException {
        this.length = length;
    }

    public final void setTitle(String title) throws IOException {
        this.title = title;
    }

    public final void setStream(DataStream stream) throws IOException {
        this.stream = stream;
    }

    /**
     * Empty hook that subclasses override to receive current and total progress counts.
     */
    public void onProgress(int current, int total) throws IOException {
    }

    public abstract void writeEntry(String name, String value) throws IOException;

	public abstract HttpResponse2 createReader() throws IOException;
}
