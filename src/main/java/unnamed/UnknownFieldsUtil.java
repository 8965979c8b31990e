/*
 * Keeps protocol-buffer fields whose numbers a message does not recognise, reading each one by its
 * wire type and storing it under its tag in an UnknownFieldSet. Groups are read recursively into a
 * nested set, with nesting capped below 100 levels.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldsUtil {
	public static UnknownFieldSet getUnknownFields(Object obj) {
		WrapperHost wrapperHost = (WrapperHost) obj;
		// The shared EMPTY sentinel is swapped for a fresh mutable set with room for eight
		// entries, so writes never reach the shared instance.
		if (wrapperHost.unknownFields == UnknownFieldSet.EMPTY) {
			wrapperHost.unknownFields = new UnknownFieldSet(0, new int[8], new Object[8], true);
		}
		return wrapperHost.unknownFields;
	}

	/**
	 * A helper method for parsing unknown fields.
	 *
	 * @return {@code true} unless the tag is an end-group tag.
	 */
	public static boolean parseUnknownField(int i, ReaderContext readerContext, Object unknownFieldSet) throws IOException {
		BaseResult baseResult = readerContext.source;
		int i2 = readerContext.tag;
		// A tag packs the field number above three wire-type bits; tag 26 gives field 3 and wire
		// type 2, a length-delimited value.
		int i3 = i2 >>> 3;
		int i4 = i2 & 7;
		if (i4 == 0) {
			readerContext.expectWireType(0);
			long readVarint64 = baseResult.readVarint64();
			((UnknownFieldSet) unknownFieldSet).addField((i3 << 3) | 0, Long.valueOf(readVarint64));
			return true;
		} else if (i4 == 1) {
			readerContext.expectWireType(1);
			long readFixed64 = baseResult.readFixed64();
			((UnknownFieldSet) unknownFieldSet).addField((i3 << 3) | 1, Long.valueOf(readFixed64));
			return true;
		} else if (i4 == 2) {
			ByteString2 readBytes = readerContext.readBytes();
			((UnknownFieldSet) unknownFieldSet).addField((i3 << 3) | 2, readBytes);
			return true;
		} else if (i4 == 3) {
			UnknownFieldSet unknownFieldSet2 = new UnknownFieldSet(0, new int[8], new Object[8], true);
			// The matching end tag has the same field number with wire type 4: a group opened by
			// tag 43 (field 5) must close with tag 44.
			int i5 = (i3 << 3) | 4;
			int i6 = i + 1;
			if (i6 >= 100) {
				throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
			}
			// Reads nested fields until nextTag returns Integer.MAX_VALUE or a nested call returns
			// false on an end-group tag.
			while (readerContext.nextTag() != Integer.MAX_VALUE && parseUnknownField(i6, readerContext, unknownFieldSet2)) {
			}
			if (i5 != readerContext.tag) {
				throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
			}
			if (unknownFieldSet2.mutable) {
				unknownFieldSet2.mutable = false;
			}
			((UnknownFieldSet) unknownFieldSet).addField((i3 << 3) | 3, unknownFieldSet2);
			return true;
		} else if (i4 == 4) {
			// Returning false makes the enclosing group loop stop and check this tag.
			return false;
		} else if (i4 == 5) {
			readerContext.expectWireType(5);
			int readFixed32 = baseResult.readFixed32();
			((UnknownFieldSet) unknownFieldSet).addField((i3 << 3) | 5, Integer.valueOf(readFixed32));
			return true;
		} else {
			throw InvalidProtocolException.invalidWireType();
		}
	}
}
