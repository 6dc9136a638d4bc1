/*
 * Byte output stream whose backing arrays are taken from and returned to a BufferPool, with each
 * write growing the buffer by swapping in a larger pooled array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	public final BufferPool pool;
	
	public final void ensureCapacity(int extra) {
		int count = this.count;
		// Growth requests twice the needed size, so 200 bytes held plus 100 written asks for 600;
		// the old array is returned to the pool after copying.
		if(count + extra > this.buf.length) {
			byte[] newBuffer = this.pool.getBuffer((count + extra) * 2);
			System.arraycopy(this.buf, 0, newBuffer, 0, this.count);
			this.pool.returnBuffer(this.buf);
			this.buf = newBuffer;
		}
}
	
	public void close() throws IOException {
		this.pool.returnBuffer(this.buf);
		this.buf = null;
		super.close();
	}
	
	public void finalize() {
		this.pool.returnBuffer(this.buf);
}
	
	public PooledByteArrayOutputStream(BufferPool pool, int initialSize) {
		this.pool = pool;
		this.buf = pool.getBuffer(Math.max(initialSize, 256));
	}
	
	public synchronized void write(byte[] buffer, int offset, int length) {
		this.ensureCapacity(length);
		super.write(buffer, offset, length);
	}
	
	public synchronized void write(int value) {
		this.ensureCapacity(1);
		super.write(value);
	}
}
