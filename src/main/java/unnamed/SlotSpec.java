/*
 * Immutable value holding a non-empty name, two non-null formats and a width and height span, at
 * least one of which must be zero. equals and hashCode both cover all five fields, so equal specs
 * hash alike.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Preconditions;

public final class SlotSpec {
  public final FormatInfo first;
  public final FormatInfo second;
  public final int widthSpan;
  public final int heightSpan;
  public final String name;

  public SlotSpec(String str, FormatInfo firstFormat, FormatInfo secondFormat, int widthSpan2, int heightSpan2) {
    Preconditions.checkArgument(widthSpan2 == 0 || heightSpan2 == 0);
    Preconditions.checkArgument(!TextUtils.isEmpty(str));
    this.name = str;
    this.first = Preconditions.checkNotNull(firstFormat);
    this.second = Preconditions.checkNotNull(secondFormat);
    this.widthSpan = widthSpan2;
    this.heightSpan = heightSpan2;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SlotSpec slotSpec = (SlotSpec) obj;
    return this.widthSpan == slotSpec.widthSpan && this.heightSpan == slotSpec.heightSpan && this.name.equals(slotSpec.name) && this.first.equals(slotSpec.first) && this.second.equals(slotSpec.second);
  }

  @Override
  public int hashCode() {
    // Mixes the fields in equals order. For example, width 2 and height 0 give (527 + 2) * 31 =
    // 16399, which times 31 is 508369 before the name goes to combine.
    int combined = StringUtil.combine(((527 + this.widthSpan) * 31 + this.heightSpan) * 31, 31, this.name);
    int result = (this.first.hashCode() + combined) * 31;
    return this.second.hashCode() + result;
  }
}
