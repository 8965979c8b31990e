/*
 * Contract for a buffer-driven codec: callers feed input buffers, collect output buffers and pass
 * frames through process until finish. Its states are reported by needsInput and isActive.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BufferCodec
{
	/**
	 * A shared zero-capacity direct buffer in native byte order.
	 */
	public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
	
	public void reset();
	
	public boolean needsInput();
	
	public void setInput(ByteBuffer buffer);
	
	public void setCallback(Callback4 callback);
	
	public ByteBuffer getOutput();
	
	/**
	 * By default, offsets pass through unchanged.
	 */
	public default long adjustOffset(long offset)
	{
		return offset;
	}

	public boolean isActive();
	
	public Frame process(Frame frame) throws CodecException;
	
	public void finish();
}
