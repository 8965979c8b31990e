package unnamed;

public abstract class LogSite implements LogSiteSource {
   public static final EmptyLogSite EMPTY = new EmptyLogSite();

   public String getClassName() {
      return "<unknown class>";
   }

   public String getMethodName() {
      return "<unknown method>";
   }

   public int getLineNumber() {
      return 0;
   }

   public String getFileName() {
      return null;
   }

   public String getFilePath() {
      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LogSite{ class=");
      builder.append(this.getClassName());
      builder.append(", method=");
      builder.append(this.getMethodName());
      builder.append(", line=");
      builder.append(this.getLineNumber());
      // File name and path are appended only when non-null, so the defaults print LogSite{
      // class=<unknown class>, method=<unknown method>, line=0 }.
      if (this.getFileName() != null) {
         builder.append(", file=");
         builder.append(this.getFileName());
      }

      if (this.getFilePath() != null) {
         builder.append(", filePath=");
         builder.append(this.getFilePath());
      }

      builder.append(" }");
      return builder.toString();
   }
}
