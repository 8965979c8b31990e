package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class EncodedCacheBuffer implements PositionSeeker {
	public Object keys;
	public Object payload;
	public int offset;
	public int count;
	public static Random random;

	public EncodedCacheBuffer(int offset, float[] keys, float[] payload, int count) {
		this.offset = offset;
		Preconditions.checkArgument((((long) keys.length) * 2L) == (((long)payload.length) * 3L));
		this.keys = keys;
		this.payload = payload;
		this.count = count;
	}

	// Number of bytes needed to encode the value as a varint.
	public static int int32Size(int value) {
		return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
	}

	public static int int64Size(long value) {
		return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
	}

	public void writeVarint64(long value) throws CodedOutputException {
		int count = this.count;
		try {
			if ((value & -128L) == 0L) {
				byte[] payload = (byte[]) this.payload;
				payload[count] = (byte) value;
				this.count = count + 1;
				return;
			}
			byte[] payload = (byte[]) this.payload;
			payload[count] = (byte) (((int) value & 127) | 128);
			int index = count + 1;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 2;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 2;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 3;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 3;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 4;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 4;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 5;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 5;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 6;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 6;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 7;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 7;
			value >>>= 7;
			if ((value & -128L) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 8;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			index = count + 8;
			value >>>= 7;
			if ((-128L & value) == 0L) {
				payload[index] = (byte) value;
				this.count = count + 9;
				return;
			}
			payload[index] = (byte) ((((int) value) & 127) | 128);
			payload[count + 9] = (byte) (value >>> 7);
			this.count = count + 10;
			return;
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(count, this.offset, 1, e, (byte) 5);
		}
	}

	public void loadEncrypted(String s) {
		try {
			String s2 = CryptoUtil.decrypt(s, this.deriveKey());
			Gson gson = new Gson();
			Map<String, Object> map = gson.fromJson(s2, new HashMap<String, Object>().getClass());
			this.keys = map.get("key").toString();
			this.payload = map.get("value");
			this.count = ListUtils.toInt(map.get("expiration"));
			this.offset = ListUtils.toInt(map.get("creation"));
		} catch (Exception e) {
		}
	}

	public String deriveKey() {
		return CryptoUtil.hash(((String) this.keys)
				+ CryptoUtil.hash(((String) this.keys) + ((String) this.keys)) + ((String) this.keys))
				.substring(0, 32);
	}

	@Override
	public SeekResult seekToPosition(ExtractorInput input, long timeUs) {
		long inputPosition = input.getPosition();
		long inputLength = input.getLength();
		int bufferSize = this.count;
		long maxBytesToRead = Math.min(bufferSize, inputLength - inputPosition);
		ParsableByteArray buffer = (ParsableByteArray) this.payload;
		buffer.reset((int) maxBytesToRead);
		input.readInto(buffer.getData(), 0, (int) maxBytesToRead);
		int limit = buffer.limit();
		long pendingUs = -9223372036854775807L;
		long pendingOffset = -1;
		long pendingResult = -1;
		// Walk 188-byte packets, each starting with the sync byte 0x47.
		while (buffer.bytesLeft() >= 188) {
			int start = buffer.getPosition();
			while (start < limit && buffer.getData()[start] != 71) {
				start++;
			}
			int end = start + 188;
			if (end > limit) {
				break;
			}
			long pcr = ArrayUtils.readPcr(buffer, start, this.offset);
			if (pcr != -9223372036854775807L) {
				long pcrUs = ((TimestampAdjuster) this.keys).adjustTsTimestamp(pcr);
				if (pcrUs > timeUs) {
					if (pendingUs == -9223372036854775807L) {
						return new SeekResult(pcrUs, inputPosition, -1);
					}
					return new SeekResult(-9223372036854775807L, inputPosition + pendingOffset, 0);
				}
				pendingUs = pcrUs;
				if (100000L + pendingUs > timeUs) {
					return new SeekResult(-9223372036854775807L, inputPosition + start, 0);
				}
				pendingOffset = start;
			}
			buffer.setPosition(end);
			pendingResult = end;
		}
		if (pendingUs != -9223372036854775807L) {
			return new SeekResult(pendingUs, inputPosition + pendingResult, -2);
		}
		return SeekResult.NO_RESULT;
	}

	public String buildSvgChart() {
		Float zero = 0.0F;
		Float size = 200.0F;
		int[] histogram = (int[]) this.payload;
		int max = histogram.length;
		float binWidth = 180.0F / (float) max - 20.0F;
		StringBuilder bars = new StringBuilder();
		float maxCount = histogram[this.offset];
		for (int i = 0; i < max; i++) {
			float height = ((float) histogram[i]) * 160.0F / (maxCount * 1.2F);
			float x = (float) i * (binWidth + 20.0F) + 20.0F;
			float y = 160.0F - height;
			char letter = (char) (((Integer) ((ArrayList<?>) this.keys).get(i)).intValue() + 64);
			bars.append(String.format("<rect fill=\"%s\" x=\"%f\" y=\"%f\" width=\"%f\" height=\"%f\" />",
					"", Float.valueOf(x), Float.valueOf(y), Float.valueOf(binWidth), Float.valueOf(height)));
			bars.append(String.format("<text fill=\"%s\" x=\"%f\" y=\"%f\" font-size=\"12px\">%s</text>", "",
					Float.valueOf(x + binWidth / 3.0F), Float.valueOf(y + height + 16.0F), String.valueOf(letter)));
		}
		return String.format(
				"<svg width=\"%f\" height=\"%f\">" + "%s" + " " + "%s" + "</svg>",
				Float.valueOf(size), Float.valueOf(size),
				String.format(
						"<rect fill=\"%s\" x=\"%f\" y=\"%f\" width=\"%f\" height=\"%f\" stroke=\"#FFFFFF\" stroke-width=\"4\" rx=\"10\" ry=\"10\" />",
						"", zero, zero, size, size),
				bars.toString());
	}

	public String toEncryptedString() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("key", (String) this.keys);
		map.put("value", this.payload);
		map.put("expiration", this.count);
		map.put("creation", this.offset);
		Gson gson = new Gson();
		try {
			return CryptoUtil.encrypt(gson.toJson(map), this.deriveKey());
		} catch (Exception e) {
			return "";
		}
	}

	public synchronized void enqueue(long timeUs, Object sample) {
		if (this.count > 0) {
			int lastIndex = (this.offset + this.count - 1) % ((Object[]) this.payload).length;
			if (timeUs <= ((long[]) this.keys)[lastIndex]) {
				this.clear();
			}
		}
		this.grow();
		int i = (this.offset + this.count) % ((Object[]) this.payload).length;
		((long[]) this.keys)[i] = timeUs;
		((Object[]) this.payload)[i] = sample;
		this.count++;
	}

	@Override
	public void writeTerminator() {
		ParsableByteArray writer = (ParsableByteArray) this.payload;
		byte[] tag = Util.EMPTY_BYTE_ARRAY;
		writer.reset(tag, tag.length);
	}

	public synchronized void clear() {
		this.offset = 0;
		this.count = 0;
		Arrays.fill((Object[]) this.payload, null);
	}

	public void grow() {
		int capacity = ((Object[]) this.payload).length;
		if (count < capacity) {
			return;
		}
		int newCapacity = capacity * 2;
		long[] keysCopy = new long[newCapacity];
		Object[] payloadCopy = new Object[newCapacity];
		int offset = capacity - this.offset;
		System.arraycopy((long[]) this.keys, this.offset, keysCopy, 0, offset);
		System.arraycopy((Object[]) this.payload, this.offset, payloadCopy, 0, offset);
		if (this.offset > 0) {
			System.arraycopy((long[]) this.keys, 0, keysCopy, offset, this.offset);
			System.arraycopy((Object[]) this.payload, 0, payloadCopy, offset, this.offset);
		}
		this.keys = keysCopy;
		this.payload = payloadCopy;
		this.offset = 0;
	}

	public Object pollUntil(long timeUs, boolean allBelowThreshold) {
		Object result = null;
		long bestDelta = Long.MAX_VALUE;
		while (this.count > 0) {
			long delta = timeUs - ((long[]) this.keys)[this.offset];
			if (delta >= 0L || (!allBelowThreshold && -delta < bestDelta)) {
				result = removeFirst();
				bestDelta = delta;
				continue;
			}
			break;
		}
		return result;
	}

	public synchronized Object poll() {
		if (this.count == 0) {
			return null;
		}
		return removeFirst();
	}

	public synchronized Object pollAtOrBefore(long timeUs) {
		return pollUntil(timeUs, true);
	}

	public Object removeFirst() {
		Preconditions.checkState(this.count > 0);
		Object[] payload = (Object[]) this.payload;
		Object result = payload[this.offset];
		payload[this.offset] = null;
		this.offset = (this.offset + 1) % payload.length;
		this.count--;
		return result;
	}

	public synchronized int size() {
		return this.count;
	}

	public void writeByte(byte value) throws CodedOutputException {
		int count = this.count;
		try {
			byte[] payload = (byte[]) this.payload;
			// On overflow the reported position already counts the failed byte.
			payload[count++] = value;
			this.count = count;
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(count, this.offset, 1, e, (byte) 5);
		}
	}

	public void writeBytes(byte[] bytes, int start, int length) throws CodedOutputException {
		try {
			System.arraycopy(bytes, start, (byte[]) this.payload, this.count, length);
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(this.count, this.offset, length, e, (byte) 5);
		}
		this.count = length + this.count;
	}

	public void writeFixed32Field(int fieldNumber, int value) throws CodedOutputException {
		writeVarint32((fieldNumber << 3) | 5);
		writeFixed32(value);
	}

	public void writeFixed32(int value) throws CodedOutputException {
		int count = this.count;
		try {
			byte[] payload = (byte[]) this.payload;
			payload[count] = (byte) value;
			payload[count + 1] = (byte) (value >> 8);
			payload[count + 2] = (byte) (value >> 16);
			payload[count + 3] = (byte) (value >> 24);
			this.count += 4;
			return;
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(count, this.offset, 4, e, (byte) 5);
		}
	}

	public void writeFixed64Field(int fieldNumber, long value) throws CodedOutputException {
		writeVarint32((fieldNumber << 3) | 1);
		writeFixed64(value);
	}

	public void writeFixed64(long value) throws CodedOutputException {
		int count = this.count;
		try {
			byte[] payload = (byte[]) this.payload;
			payload[count] = (byte) ((int) value);
			payload[count + 1] = (byte) ((int) (value >> 8));
			payload[count + 2] = (byte) ((int) (value >> 16));
			payload[count + 3] = (byte) ((int) (value >> 24));
			payload[count + 4] = (byte) ((int) (value >> 32));
			payload[count + 5] = (byte) ((int) (value >> 40));
			payload[count + 6] = (byte) ((int) (value >> 48));
			payload[count + 7] = (byte) ((int) (value >> 56));
			this.count += 8;
			return;
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(count, this.offset, 8, e, (byte) 5);
		}
	}

	public void writeVarintField(int fieldNumber, int value) throws CodedOutputException {
		writeVarint32(fieldNumber << 3);
		writeVarint32Signed(value);
	}

	public void writeVarint32Signed(int value) throws CodedOutputException {
		if (value >= 0) {
			writeVarint32(value);
			return;
		}
		// Negative values are sign-extended to 64 bits and always take ten bytes.
		long extended = value;
		int count = this.count;
		try {
			byte[] payload = (byte[]) this.payload;
			payload[count++] = (byte) (((int) extended) | 128);
			payload[count++] = (byte) ((((int) (extended >>> 7))) | 128);
			payload[count++] = (byte) ((((int) (extended >>> 14))) | 128);
			payload[count++] = (byte) ((((int) (extended >>> 21))) | 128);
			payload[count++] = (byte) ((((int) (extended >>> 28))) | 128);
			payload[count++] = -1;
			payload[count++] = -1;
			payload[count++] = -1;
			payload[count++] = -1;
			payload[count++] = 1;
			this.count = count;
			return;
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(count, this.offset, 10, e, (byte) 5);
		}
	}

	public void writeTagged(int fieldNumber, int wireType) throws CodedOutputException {
		writeVarint32((fieldNumber << 3) | wireType);
	}

	public void writeTagAndValue(int fieldNumber, int value) throws CodedOutputException {
		writeVarint32(fieldNumber << 3);
		writeVarint32(value);
	}

	public void writeVarint32(int value) throws CodedOutputException {
		int count = this.count;
		if ((value & -128) == 0) {
			try {
			byte[] payload = (byte[]) this.payload;
			payload[count] = (byte) value;
			this.count = count + 1;
			return;
			} catch (IndexOutOfBoundsException e) {
				throw new CodedOutputException(count + 1, this.offset, 1, e, (byte) 5);
			}
		}
		byte[] payload = (byte[]) this.payload;
		try {
			// On overflow the reported position already counts the failed byte.
			payload[count++] = (byte) (value | 128);
			value >>>= 7;
			if ((value & -128) == 0) {
				payload[count++] = (byte) value;
				this.count = count;
				return;
			}
			payload[count++] = (byte) ((value | 128));
			value >>>= 7;
			if ((value & -128) == 0) {
				payload[count++] = (byte) value;
				this.count = count;
				return;
			}
			payload[count++] = (byte) ((value | 128));
			value >>>= 7;
			if ((value & -128) == 0) {
				payload[count++] = (byte) value;
				this.count = count;
				return;
			}
			payload[count++] = (byte) ((value | 128));
			payload[count++] = (byte) ((value >>> 7));
			this.count = count;
			return;
		} catch (IndexOutOfBoundsException e) {
			throw new CodedOutputException(count, this.offset, 1, e, (byte) 5);
		}
	}

	public void writeVarint64Field(int fieldNumber, long value) throws CodedOutputException {
		writeVarint32(fieldNumber << 3);
		writeVarint64(value);
	}

	public EncodedCacheBuffer() {
		this.keys = new long[10];
		this.payload = new Object[10];
	}

	public EncodedCacheBuffer(int offset, ArrayList<Integer> keys, int count, int[] queue) {
		this.offset = offset;
		this.keys = keys;
		this.count = count;
		this.payload = queue;
	}

	public EncodedCacheBuffer(String key, LinkedHashMap<String, Object> value) {
		this.keys = key;
		this.payload = value;
		this.count = 0;
		this.offset = (int) AssetReader.now();
	}

	public EncodedCacheBuffer(int unused) {
	}
}
