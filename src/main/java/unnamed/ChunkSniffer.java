/*
 * Treats an entire input whose first bytes match a configured magic value as a single sample on
 * one track. sniff checks the header. init must run before read, because it creates the track and
 * declares its format, track end and seek map. read then copies the input in chunks of up to 1024
 * bytes until the input ends. At that point it reports the accumulated size once, and every later
 * read returns -1 until a seek restarts it.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ChunkSniffer implements MediaExtractor {
   public final int expectedMagic;
   public final int headerLength;
   public final String mimeType;
    /**
     * 0 before init, 1 while copying and 2 after the input ends; any other value makes read fail
     * through StateChecks.
     */
    public byte readState;
    /**
     * Bytes copied since the last restart; passed once as the size in sampleMetadata, then reset
     * to 0.
     */
    public int totalBytes;
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;

   public ChunkSniffer(int expectedMagic, int headerLength, String mimeType) {
      this.expectedMagic = expectedMagic;
      this.headerLength = headerLength;
      this.mimeType = mimeType;
   }

   @Override
   public final void init(final ExtractorOutput output) {
      this.extractorOutput = output;
      this.trackOutput = output.track(1024, 4);
      final FormatBuilder frmbldr = new FormatBuilder();
      final String source = this.mimeType;
      // The same normalized MIME string fills both the mimeType and the description of the
      // declared format.
      frmbldr.mimeType = MimeTypeUtils.normalize(source);
      frmbldr.description = MimeTypeUtils.normalize(source);
      trackOutput.format(new FormatInfo(frmbldr));
      extractorOutput.endTracks();
      extractorOutput.seekMap(new ChunkHandler());
      readState = 1;
   }

   @Override
   public final int read(SeekInput input, ExtractorParams params) {
      byte state;
      boolean ended;
      state = readState;
      ended = false;
      // A return of 0 asks the caller to call read again; -1 is returned only once state 2 has
      // been reached.
      if (state != 1) {
         if (state == 2) {
            ended = true;
         } else {
            StateChecks.fail();
         }
      } else {
         TrackOutput track = this.trackOutput;
         Preconditions.checkNotNull(track);
         int bytesRead = track.sampleData(input, 1024, true);
         // -1 marks the end of input, and the whole accumulated size is reported in one call; e.g.
         // reads of 1024, 1024 and 300 bytes report 2348.
         if (bytesRead == -1) {
            this.readState = 2;
            TrackOutput finishedTrack = this.trackOutput;
            finishedTrack.sampleMetadata(0L, 1, this.totalBytes, 0, null);
            this.totalBytes = 0;
         } else {
            this.totalBytes = this.totalBytes + bytesRead;
         }
      }

      return !ended ? 0 : -1;
   }

   @Override
   public final void release() {
   }

   @Override
   public final void seek(long position, long timeUs) {
      // Restarts only from position 0 or while still copying; after the end, a seek to a nonzero
      // position keeps state 2, so read keeps returning -1.
      if (position == 0L || readState == 1) {
         readState = 1;
         totalBytes = 0;
      }

   }

   @Override
   public final boolean sniff(SeekInput input) {
      int length = headerLength;
      int magic = expectedMagic;
      boolean matches;
      boolean configured;
      matches = false;
      // -1 in either constructor value marks the sniffer as unconfigured, and checkState then
      // throws IllegalStateException before any bytes are read.
      if (magic != -1 && length != -1) {
         configured = true;
      } else {
         configured = false;
      }

      Preconditions.checkState(configured);
      ByteArrayBuffer buffer = new ByteArrayBuffer(length);
      // Fills the buffer with headerLength bytes of input, then compares its unsigned read with
      // expectedMagic.
      input.peekFully(buffer.data, 0, length);
      if (buffer.readUnsigned() == magic) {
         matches = true;
      }

      return matches;
   }
}
