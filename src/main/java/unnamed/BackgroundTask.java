/*
 * Runs one of two background jobs, chosen by kind, when get is called. Kind 0 copies the named
 * entries of a zip stream into a subjects directory and returns an ImportOutcome. Any other kind
 * asks ProductConfig for matching questions and wraps each one in a ResultRow. Each constructor
 * sets kind and stores its arguments in the shared source, className, payload and extra fields,
 * which get casts back to the types its branch expects.
 */
package unnamed;

import com.gallatec.qualera.QuestionSearchActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;

public final class BackgroundTask implements java.util.function.Supplier {

  // 0: import materials from a zip stream, 1: search questions
  public final byte kind;
  public final Object source;
  public final String className;
  public final Serializable payload;
  public final Object extra;

  public BackgroundTask(QuestionSearchActivity source, String subject, String section, String chapterTitle) {
    this.kind = 1;
    this.source = source;
    this.className = subject;
    this.payload = section;
    this.extra = chapterTitle;
  }

  /**
   * This is the import constructor: the stream goes to source, the wanted entry names to payload,
   * the target directory to extra, and the subject name to className for use in messages.
   */
  public BackgroundTask(java.io.InputStream inputStream, java.util.ArrayList<String> subjectNames, java.io.File subjectsDir, String subjectName) {
    this.kind = 0;
    this.source = inputStream;
    this.payload = subjectNames;
    this.extra = subjectsDir;
    this.className = subjectName;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        java.io.InputStream inputStream = (java.io.InputStream) source;
        java.util.ArrayList<String> subjectNames = (java.util.ArrayList<String>) payload;
        java.io.File subjectsDir = (java.io.File) extra;
        String subjectName = className;
        int importedCount = 0;
        try (java.util.zip.ZipInputStream zipInputStream = new java.util.zip.ZipInputStream(new java.io.BufferedInputStream(inputStream))) {
          byte[] buffer = new byte[8192];
          ZipEntry entry;
          while ((entry = zipInputStream.getNextEntry()) != null) {
            String entryName = entry.getName();
            // Only entries whose full name exactly matches a listed name are written; every other
            // entry is skipped but still closed.
            if (subjectNames.contains(entryName)) {
              java.io.File file = new java.io.File(subjectsDir, entryName);
              // Bytes go to a .part file first and are renamed to the target only after the entry
              // is fully copied, so an interrupted copy never leaves a half-written file under the
              // real name.
              java.io.File partFile = new java.io.File(subjectsDir, entryName + ".part");
              try (java.io.FileOutputStream outputStream = new java.io.FileOutputStream(partFile)) {
                int read;
                while ((read = zipInputStream.read(buffer)) != -1) {
                  outputStream.write(buffer, 0, read);
                }
              } catch (java.io.IOException e) {
                // The part file is removed before the exception is rethrown, so the outer catch
                // reports the failure with the count reached so far.
                partFile.delete();
                throw e;
              }
              if (!partFile.renameTo(file)) {
                partFile.delete();
                throw new java.io.IOException("Could not replace " + entryName);
              }
              importedCount++;
            }
            zipInputStream.closeEntry();
          }
        } catch (java.io.IOException e) {
          return new ImportOutcome("Import into " + subjectName + " class stopped after " + importedCount + "/" + subjectNames.size() + " materials because of a read or write error.", false);
        }
        // An IOException ends the loop and reports a failure; files completed before it stay in place.
        if (importedCount == 0) {
          return new ImportOutcome("No material is imported into " + subjectName + " class.", false);
        }
        // For example, 2 matches out of 3 listed names give "Successfully imported 2/3 materials",
        // while exactly one match gives "material".
        String pluralSuffix = importedCount > 1 ? "s" : "";
        return new ImportOutcome("Successfully imported " + importedCount + "/" + subjectNames.size() + " material" + pluralSuffix + " into " + subjectName + " class.", true);
      default:
        QuestionSearchActivity activity = (QuestionSearchActivity) source;
        String topicName = (String) payload;
        String chapterTitle = (String) extra;
        String className = this.className;
        int index = QuestionSearchActivity.NO_INDEX;
        List<Map.Entry<QuizQuestion, String>> entries =
            ProductConfig.load().collectItems(className, topicName, chapterTitle, 80);
        List<ResultRow> rows = new ArrayList<>();
        for (Map.Entry<QuizQuestion, String> entry : entries) {
          // Questions flagged isPractice are labelled Objective and all others Theory; the map
          // value becomes the row's detail.
          String label = entry.getKey().isPractice ? "Objective" : "Theory";
          String detail = entry.getValue();
          ResultRow row = new ResultRow();
          row.kind = label;
          row.question = entry.getKey();
          row.detail = detail;
          rows.add(row);
        }
        return rows;
    }
  }
}
