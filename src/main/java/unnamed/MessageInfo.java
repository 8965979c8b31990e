package unnamed;

/** Contains information derived from an encoded layout string. */
public final class MessageInfo {
  
  public final WrapperHost schema;

  /** The layout string encoded as a string of two byte chars */
  public final String layoutString;

  public final Object[] objects;

  public final int flags;
  

  public MessageInfo(DefaultWrapperHost schema, String layoutString, Object[] objects) {
    this.schema = schema;
    this.layoutString = layoutString;
    this.objects = objects;

    // the flags are packed 13 bits per char while the char is at least 0xD800
    char first = layoutString.charAt(0);
    if (first < 0xD800) {
      flags = first;
      return;
    }
    // Each char from 0xD800 up adds its low 13 bits, and the first char below ends the value:
    // 0xD801 then 0x0002 gives 1 | 2<<13 = 16385.
    int result = first & 0x1FFF;
    int shift = 13;
    int index = 1;
    char c;
    while ((c = layoutString.charAt(index++)) >= 0xD800) {
      result |= (c & 0x1FFF) << shift;
      shift += 13;
    }
    result |= c << shift;
    flags = result;
  }

  /**
   * Bit 1 takes precedence over bit 4; if neither is set, the result is 2.
   */
  public int getEncodingType() {
    if ((flags & 1) != 0) {
      return 1;
    }
    return (flags & 4) == 4 ? 3 : 2;
  }

}
