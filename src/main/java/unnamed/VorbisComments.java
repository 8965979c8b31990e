/*
 * Parses Vorbis comment strings of the form NAME=value into metadata entries.
 * METADATA_BLOCK_PICTURE values are Base64-decoded and parsed as pictures, and any other name
 * becomes a plain comment entry. Malformed strings and pictures that fail to parse are logged and
 * skipped, and the rest continue. The CHANNEL_ORDER tables hold index permutations for 3, 5, 6, 7
 * and 8 channels.
 */
package unnamed;

import android.util.Base64;

import com.google.common.primitives.ImmutableIntArray;

import java.util.ArrayList;
import java.util.List;

public abstract class VorbisComments {
   public static final ImmutableIntArray CHANNEL_ORDER_3;
   public static final ImmutableIntArray CHANNEL_ORDER_5;
   public static final ImmutableIntArray CHANNEL_ORDER_6;
   public static final ImmutableIntArray CHANNEL_ORDER_7;
   public static final ImmutableIntArray CHANNEL_ORDER_8;

   public static MetadataHolder parseComments(List vorbisComments) {
      ArrayList commentFrames = new ArrayList();

      for (int i = 0; i < vorbisComments.size(); ++i) {
         String vorbisComment = (String) vorbisComments.get(i);
         String deviceString = Util.DEVICE_STRING;
         // The limit of 2 splits only on the first '=', so "TITLE=a=b" gives the name TITLE and
         // the value "a=b". A string with no '=' yields one part and is skipped with a warning.
         String[] commentNameAndValue = vorbisComment.split("=", 2);
         if (commentNameAndValue.length != 2) {
            LogUtil.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(vorbisComment));
         } else if (commentNameAndValue[0].equals("METADATA_BLOCK_PICTURE")) {
            try {
               // Flag 0 is Base64.DEFAULT. Any RuntimeException from decoding or picture parsing
               // drops only this comment.
               byte[] pictureBytes = Base64.decode(commentNameAndValue[1], 0);
               commentFrames.add(Picture.parse(new ParsableBytes(pictureBytes)));
            } catch (RuntimeException e) {
               LogUtil.error("VorbisUtil", "Failed to parse vorbis picture", e);
            }
         } else {
            commentFrames.add(new VorbisComment(commentNameAndValue[0], commentNameAndValue[1]));
         }
      }

      MetadataHolder metadata;
      // Returns null rather than an empty holder when nothing was parsed, including for an empty
      // input list.
      if (commentFrames.isEmpty()) {
         metadata = null;
      } else {
         metadata = new MetadataHolder(commentFrames);
      }

      return metadata;
   }

   static {
      CHANNEL_ORDER_3 = ImmutableIntArray.of(0, 2, 1);
      CHANNEL_ORDER_5 = ImmutableIntArray.of(0, 2, 1, 3, 4);
      CHANNEL_ORDER_6 = ImmutableIntArray.of(0, 2, 1, 5, 3, 4);
      CHANNEL_ORDER_7 = ImmutableIntArray.of(0, 2, 1, 6, 5, 3, 4);
      CHANNEL_ORDER_8 = ImmutableIntArray.of(0, 2, 1, 7, 5, 6, 3, 4);
   }
}
