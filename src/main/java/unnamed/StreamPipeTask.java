/*
 * Copies all of an input stream into a file descriptor, then closes the output and the input in
 * that order. The nested try blocks act like try-with-resources. If a step fails, each close is
 * still attempted, errors from closing are attached as suppressed to the first error, and that
 * error is rethrown. IOExceptions from any step are swallowed so the task ends quietly, while
 * other throwables still propagate out of run.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamPipeTask implements Runnable {

    public final InputStream inputStream;

    public final ParcelFileDescriptor descriptor;

    public StreamPipeTask(InputStream inputStream, ParcelFileDescriptor descriptor) {
        this.inputStream = inputStream;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        InputStream inputStream = this.inputStream;
        ParcelFileDescriptor descriptor = this.descriptor;
        try {
            try {
                // AutoCloseOutputStream closes the descriptor when the stream is closed, so the
                // descriptor is never closed separately here.
                OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                try {
                    StreamUtils.copy(inputStream, outputStream, false);
                } catch (Throwable th) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        // Keeps the copy failure as the primary error instead of letting the close
                        // failure replace it.
                        CommonUtils.addSuppressed(th, th2);
                    }
                    throw th;
                }
                outputStream.close();
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        CommonUtils.addSuppressed(th, th2);
                    }
                }
                throw th;
            }
            // Reached only after both the copy and the output close have succeeded.
            inputStream.close();
        } catch (IOException unused) {
        }
    }
}
