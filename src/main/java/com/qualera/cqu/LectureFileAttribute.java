/*
 * Describes one file attached to a lecture: its name, size, category, extension, length, page
 * count, keywords, where it comes from and a key. Category and source are plain strings compared
 * against the constants here, and the Is… predicates answer type and source questions from them,
 * except IsHTML and IsRichText, which look at the extension. Objects come from the no-argument
 * constructor, from a map of named values, or from Clone. The static tables list the accepted
 * extensions per category, and the same extensions again as a file-dialog filter string.
 */
package com.qualera.cqu;

import java.util.HashMap;
import java.util.Map;

import unnamed.ListUtils;

public class LectureFileAttribute {
    /**
     * Values of Source. IsLocalSource, IsUrlSource and IsRemoteSource compare against them
     * ignoring case.
     */
    public static final String LOCAL_SOURCE = "LOCAL";
    public static final String URL_SOURCE = "URL";
    public static final String REMOTE_SOURCE = "REMOTE";

    /**
     * Values of FileType. The type predicates compare against them exactly, case included, so
     * "image" does not count as IMAGE_TYPE.
     */
    public static final String IMAGE_TYPE = "IMAGE";
    public static final String VIDEO_TYPE = "VIDEO";
    public static final String AUDIO_TYPE = "AUDIO";
    public static final String PDF_TYPE = "PDF";
    public static final String TEXT_TYPE = "TEXT";
    /**
     * The stored value is "SHEET", not "SPREADSHEET", and IsSpreadsheet compares against this
     * exact text.
     */
    public static final String SPREADSHEET_TYPE = "SHEET";
    public static final String ZIP_TYPE = "ZIP";
    public static final int MAX_KEYWORDS = 12;

    /**
     * Text fields default to empty strings and numbers to zero, so a fresh object has no null text
     * field; Source defaults to local.
     */
    public String Filename = "";
    public long FileSize = 0;
    /**
     * Any value other than one of the *_TYPE constants makes every type predicate false.
     */
    public String FileType = "";
    /**
     * Compared with a leading dot, as ".html" and ".rtf", so a value stored without the dot never
     * matches.
     */
    public String FileExtension = "";
    public double Duration = 0.0;
    public int PageCount = 0;
    public String Keywords = "";
    public String Source = LOCAL_SOURCE;
    public String Key = "";

    /**
     * Extensions are lower case with a leading dot. AllExtensionMap stores references to these
     * same arrays, so changing an element here changes what the map returns, but assigning a new
     * array to the field does not.
     */
    public static String IMAGE_EXTENSION[] = new String[] {
            ".png", ".jpg", ".pneg", ".jpeg"
    };

    public static String VIDEO_EXTENSION[] = new String[] {
            ".mp4"
    };

    public static String AUDIO_EXTENSION[] = new String[] {
            ".mp3", ".wav"
    };

    public static String PDF_EXTENSION[] = new String[] {
            ".pdf"
    };

    public static String TEXT_EXTENSION[] = new String[] {
            ".txt", ".html", ".rtf"
    };

    public static String SHEET_EXTENSION[] = new String[] {
            ".csv", ".xlsx"
    };

    public static String ZIP_EXTENSION[] = new String[] {
            ".zip"
    };

    //ALL SUPPORTED LECTURE ATTACHMENT FILES, SEPARATED BY GROUPS
    public static final String FILE_FILTER
     = "Lecture Files (*.png;*.jpg;*.pneg;*.jpeg;*.mp3;*.wav;*.mp4;*.txt;*.html;*.rtf;*.csv;*.xlsx;" +
        "*.pdf;*.zip) | *.png;*.jpg;*.pneg;*.jpeg;*.mp3;*.wav;*.mp4;*.txt;*.html;*.rtf;*.csv;*.xlsx;" +
        "*.pdf;*.zip;|" +
        "Image Files (*.png;*.jpg;*.pneg;*.jpeg;)|*.png;*.jpg;*.pneg;*.jpeg;|" +
        "Video Files (*.mp4;) | *.mp4; | Audio Files (*.mp3;*.wav;) | *.mp3;*.wav; | " +
        "Text Files (*.txt;*.html;*.rtf;) | *.txt;*.html;*.rtf; | " +
        "PDF (*.pdf;) | *.pdf; | " +
        "Spreadsheet (*.csv;*.xlsx;) | *.csv;*.xlsx; | " +
        "Zip File (*.zip;) | *.zip;";

    //ALL FILE EXTENSIONS SEPARATED BY TYPE
    public static Map<String, String[]> AllExtensionMap = new HashMap<>();

    static {
        // Filled once when the class loads, keyed by the type constants; for example get("SHEET")
        // gives .csv and .xlsx, and a type not put here gives null.
        AllExtensionMap.put(IMAGE_TYPE, IMAGE_EXTENSION);
        AllExtensionMap.put(VIDEO_TYPE, VIDEO_EXTENSION);
        AllExtensionMap.put(AUDIO_TYPE, AUDIO_EXTENSION);
        AllExtensionMap.put(PDF_TYPE, PDF_EXTENSION);
        AllExtensionMap.put(TEXT_TYPE, TEXT_EXTENSION);
        AllExtensionMap.put(SPREADSHEET_TYPE, SHEET_EXTENSION);
        AllExtensionMap.put(ZIP_TYPE, ZIP_EXTENSION);
    }

    public boolean IsImage(){
        return FileType.equals(IMAGE_TYPE);
    }

    public boolean IsVideo(){
        return FileType.equals(VIDEO_TYPE);
    }

    public boolean IsAudio(){
        return FileType.equals(AUDIO_TYPE);
    }

    /**
     * True for audio or video only; images are not media here.
     */
    public boolean IsMedia(){
        return IsAudio() || IsVideo();
    }

    public boolean IsPDF(){
        return FileType.equals(PDF_TYPE);
    }

    public boolean IsText(){
        return FileType.equals(TEXT_TYPE);
    }

    public boolean IsSpreadsheet(){
        return FileType.equals(SPREADSHEET_TYPE);
    }

    /**
     * Checks the extension, not FileType, and ignores case, so ".HTML" matches and a TEXT_TYPE
     * file can be both text and HTML.
     */
    public boolean IsHTML(){
        return FileExtension.equalsIgnoreCase(".html");
    }

    public boolean IsRichText(){
        return FileExtension.equalsIgnoreCase(".rtf");
    }

    public boolean IsZip(){
        return FileType.equals(ZIP_TYPE);
    }

    /**
     * A null, empty or "local" Source counts as local, so an object whose Source was cleared is
     * treated as a local file.
     */
    public boolean IsLocalSource(){
        return Source==null || Source.isEmpty() || Source.equalsIgnoreCase(LOCAL_SOURCE);
    }

    /**
     * Unlike IsLocalSource, this and IsRemoteSource call a method on Source directly, so they need
     * Source to be non-null.
     */
    public boolean IsUrlSource(){
        return Source.equalsIgnoreCase(URL_SOURCE);
    }

    public boolean IsRemoteSource(){
        return Source.equalsIgnoreCase(REMOTE_SOURCE);
    }

    public LectureFileAttribute(){}

    /**
     * Reads every field from the map by name; each of the nine keys must be present with a
     * non-null value, or toString throws NullPointerException.
     */
    public LectureFileAttribute(Map<String,Object> data){
        Filename = data.get("Filename").toString();
        // Parsed through Double, so text like "2048.0" is accepted; the fraction is cut off, so
        // "2048.9" becomes 2048.
        FileSize = Double.valueOf(data.get("FileSize").toString()).longValue();
        FileType = data.get("FileType").toString();
        FileExtension = data.get("FileExtension").toString();
        Duration = Double.valueOf(data.get("Duration").toString());
        PageCount = ListUtils.toInt(data.get("PageCount"));
        Keywords = data.get("Keywords").toString();
        Source = data.get("Source").toString();
        Key = data.get("Key").toString();
    }

    /**
     * Copies all nine fields into a new object; reassigning a field on the copy leaves the
     * original unchanged.
     */
    public LectureFileAttribute Clone(){
        LectureFileAttribute clone = new LectureFileAttribute();
        clone.Filename = Filename;
        clone.FileSize = FileSize;
        clone.FileType = FileType;
        clone.FileExtension = FileExtension;
        clone.Duration = Duration;
        clone.PageCount = PageCount;
        clone.Keywords = Keywords;
        clone.Source = Source;
        clone.Key = Key;
        return clone;
    }
}
