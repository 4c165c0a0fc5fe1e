/*
 * Iterates boxes parsed one after another from a byte-buffer data source between offset and limit,
 * with one box of look-ahead. hasNext fills pending by calling next, and next hands back a pending
 * box before it parses another. The endMarker sentinel in pending records that input is exhausted,
 * so later calls stop early. Each parse seeks the buffer to offset under the source's lock, then
 * advances offset to the position after the parsed box.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class FrameIterator
    implements Iterator<Box>, Closeable, BoxContainer
{
    /**
     * Sentinel compared by identity, meaning no more boxes remain.
     */
    public static final NamedBox endMarker = new NamedBox("eof ");
    public BoxParser decoder;
    public final ArrayList<Box> frames;
    public Box pending;
    public long offset;
    public long limit;
    public DataSource source;

    static {
        ClassLogger.register(FrameIterator.class);
    }
    
    public FrameIterator() {
        super();
        this.pending = null;
        this.offset = 0L;
        this.limit = 0L;
        this.frames = new ArrayList<>();
    }
    
    @Override
    public void close() {
    }
    
    @Override
    public final boolean hasNext() {
        if (this.pending == endMarker) return false;
        if (this.pending != null) return true;
        try {
            // The only way to learn whether another box exists is to parse it; the box waits in
            // pending for the next call to next.
            this.pending = this.next();
            return true;
        }
        catch (NoSuchElementException ex) {
            this.pending = endMarker;
            return false;
        }
    }
    
    @Override
    public final Box next() {
        if (this.pending != null && this.pending != endMarker) {
            final Box result = this.pending;
            this.pending = null;
            return result;
        }
        if (this.source == null || this.offset >= this.limit) {
            this.pending = endMarker;
            throw new NoSuchElementException();
        }
        try {
            final DataSource lock = this.source;
            // The seek, parse and position read happen under the source's monitor, so they act as
            // one step for any code that locks the same source.
            synchronized (lock) {
                final ByteBufferDataSource dataSource = (ByteBufferDataSource) this.source;
                long offset = this.offset;
                ((Buffer) dataSource.buffer).position((int) offset);
                final AbstractBoxParser parser = (AbstractBoxParser) this.decoder;
                final Box e = parser.parseBox(this.source, this);
                this.offset = ((ByteBufferDataSource) this.source).position();
                return e;
            }
        }
        catch (EOFException ex) {
            throw new NoSuchElementException();
        }
        catch (IOException ex3) {
            throw new NoSuchElementException();
        }
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("[");
        for (int i = 0; i < this.frames.size(); ++i) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(this.frames.get(i).toString());
        }
        sb.append("]");
        return sb.toString();
    }
}
