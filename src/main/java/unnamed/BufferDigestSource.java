/*
 * Feeds one byte range of a sliced buffer into several digests; offsets count from the buffer's
 * position at construction.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class BufferDigestSource implements DigestSource {
	public final ByteBuffer buffer;

	public BufferDigestSource(ByteBuffer buffer) {
		this.buffer = buffer.slice();
	}

	@Override
	public final long size() {
		return this.buffer.capacity();
	}

	@Override
	public final void updateDigests(MessageDigest[] msgDigs, long offset, int length) {
		ByteBuffer buf;
		// Position and limit change under the lock, and the resulting sub-slice is then read
		// outside it.
		synchronized (this.buffer) {
			int start = (int) offset;
			((Buffer) this.buffer).limit(start + length);
			((Buffer) this.buffer).position(start);
			buf = this.buffer.slice();
		}
		for(MessageDigest msgDig : msgDigs) {
			((Buffer) buf).position(0);
			msgDig.update(buf);
		}
	}
}
