package unnamed;

import java.util.Arrays;

/**
 * Accumulates one ZIP local file header from successive chunks; state carries over between consume
 * calls until takeEntry returns a complete header and resets it.
 */
public final class ZipEntryReader {
	public byte[] buffer = new byte[4096];
	public int bufferCount = 0;

	public int nameLength = -1;
	public long signature = -1L;
	// Set when the data does not start with a local file header signature.
	public boolean streamed = false;
	public int headerEnd = 30;
	public long compressedSize = -1L;
	public int compressionMethod = -1;
	public String entryName = null;
	
	/**
	 * Returns how many bytes of the chunk went into the header, or -1 when the whole chunk was
	 * absorbed and the header is still incomplete.
	 */
	public final int consume(int offset, int toread, byte[] buffer) {
		// Buffer the fixed-size part of the local header first.
		int headerRead = fillBuffer(30, offset, toread, buffer);
		if(headerRead != -1) {
			// Check the signature
			if(this.signature == -1L) {
				int signatureLow = Preconditions.readUnsignedShort(this.buffer, 0);
				// Little-endian: the half at offset 2 is the high 16 bits, and the mask keeps the
				// long non-negative.
				this.signature = (Preconditions.readUnsignedShort(this.buffer, 2) << 16 | signatureLow) & 0xFFFFFFFFL;
				// 0x04034b50 is the local file header signature.
				if(this.signature != 67324752L) {
					this.streamed = true;
				} else {
					this.streamed = false;
					// Read all necessary information from the header.
					int sizeLow = Preconditions.readUnsignedShort(this.buffer, 18);
					this.compressedSize = (Preconditions.readUnsignedShort(this.buffer, 20) << 16 | sizeLow) & 0xFFFFFFFFL;
					this.compressionMethod = Preconditions.readUnsignedShort(this.buffer, 8);
					this.nameLength = Preconditions.readUnsignedShort(this.buffer, 26);
					int xlen = Preconditions.readUnsignedShort(this.buffer, 28);
					// Example: a name of 8 bytes and an extra field of 4 give 8 + 30 + 4 = 42.
					this.headerEnd = this.nameLength + 30 + xlen;
					// Resize the buffer (if needed), in order to contain the rest of the header.
					int len = this.buffer.length;
					if(len < this.headerEnd) {
						// Doubles until the header fits. The largest header is 30 + 65535 + 65535
						// = 131100, which grows the buffer from 4096 to 262144.
						do {
							len += len;
						} while(len < this.headerEnd);
						this.buffer = Arrays.copyOf(this.buffer, len);
					}
				}
			}
			// Then buffer the variable-length rest of the header (name and extra field).
			int restRead = fillBuffer(this.headerEnd, offset + headerRead, toread - headerRead, buffer);
			// The full header has been read only when the current position reaches the header end position.
			if(restRead == -1) {
				return -1;
			}
			// Update the amount of read header bytes.
			int total = headerRead + restRead;
			// Read the entry name once the whole header is buffered.
			if(!this.streamed && this.entryName == null) {
				// Decoded with the platform default charset.
				this.entryName = new String(this.buffer, 30, this.nameLength);
			}
			return total;
		}
		return -1;
	}
	
	/**
	 * The returned bytes are a copy. The incomplete flag is true while fewer than headerEnd bytes
	 * are buffered, and in that case nothing is reset.
	 */
	public final ZipEntryData takeEntry() {
		ZipEntryData data;
		// Construct the appropriate data object depending on the current reader state.
		if(this.bufferCount < this.headerEnd) {
			/*
			 * The full header hasn't been read yet: hand out what has been buffered so far and keep the state.
			 */
			data = new ZipEntryData(this.entryName, this.compressedSize, this.compressionMethod, true, this.streamed,
					Arrays.copyOf(this.buffer, this.bufferCount));
		} else {
			/*
			 * Build a ZipEntryData object from the complete header.
			 */
			data = new ZipEntryData(this.entryName, this.compressedSize, this.compressionMethod, false, this.streamed,
					Arrays.copyOf(this.buffer, this.headerEnd));
			// Reset all mutable fields to their default values.
			this.bufferCount = 0;
			this.nameLength = -1;
			this.signature = -1L;
			this.streamed = false;
			this.headerEnd = 30;
			this.compressedSize = -1L;
			this.compressionMethod = -1;
			this.entryName = null;
		}
		return data;
	}
	
	/*
	 * Copies at most len bytes from the given array, starting at offset, until the internal buffer holds limit bytes.
	 * Returns the number of bytes copied, -1 if the buffer is still short of limit, or 0 if it was already full.
	 */
	public final int fillBuffer(int limit, int offset, int len, byte[] buffer) {
		if(this.bufferCount < limit) {
			int tc = Math.min(len, limit - this.bufferCount);
			System.arraycopy(buffer, offset, this.buffer, this.bufferCount, tc);
			this.bufferCount += tc;
			if(this.bufferCount < limit) {
				return -1;
			}
			return tc;
		}
		return 0;
	}
}
