/*
 * Represents one lecture entry owned by an ItemCollection, starting from a title, section and type
 * and filled further by populateFromMap. FILE entries map to an encrypted .lem file, found either
 * under the owner's storage path or under its data directory's lecture/material folder. The class
 * reports whether those copies exist and decrypts them into a cached string or into a plain file
 * in a cache directory. Decryption keys come from the file attributes or from the owning
 * AnalysisData.
 */
package unnamed;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.gallatec.qualera.AppController;
import com.qualera.cqu.LectureFileAttribute;
import com.qualera.cqu.LectureTestAttribute;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LectureItem
{
   /**
    * While this stays empty, getCacheKey falls through to the file name or to a hash.
    */
   public String code = ""; 

   public String title; 

   public String section; 

   public String type; 

   public String description; 
   public LectureFileAttribute file; 
   public LectureTestAttribute test; 
   public String role; 
   public List classes; 
   public List contents; 

   public String cachedText; 

   /**
    * Set after the first loadText attempt on a FILE item, even when that attempt failed, so the
    * read is never retried.
    */
   public boolean textLoaded; 
   /**
    * Owner that supplies the AnalysisData for keys and paths and the item list used by
    * selectInList.
    */
   public final ItemCollection state;  
  

    /**
     * Every field starts non-null before the three arguments are stored. The type must not be
     * null, because every is...() check calls equalsIgnoreCase on it.
     */
    public LectureItem(String title, String section, String type, ItemCollection state)
    {
        this.title = "";
        this.section = "";
        this.type = "";
        this.description = "";
        this.file = new LectureFileAttribute();
        this.test = new LectureTestAttribute();
        this.role = "";
        this.classes = new ArrayList();
        this.contents = new ArrayList();
        this.cachedText = "";
        this.textLoaded = false;
        this.title = title;
        this.section = section;
        this.type = type;
        this.state = state;
    }

    public String getBreadcrumb()
    {
        // Each '>' gains surrounding spaces, including any already inside section or title; for
        // example section "A>B" and title "C" give "A > B > C".
        return (this.section + ">" + this.title).replace(">", " > ");
    }

    public String getCacheKey()
    {   
        if (!this.code.isEmpty()) return this.code;
        if (isFileType())
       {
            int lastIndexOf = this.file.Filename.lastIndexOf('.');
            // A missing dot or a dot at index 0 keeps the whole name, so "Intro.PDF" gives "intro"
            // and ".notes" stays ".notes".
            if (lastIndexOf <= 0) {
                lastIndexOf = this.file.Filename.length();
            }
            return this.file.Filename.substring(0, lastIndexOf).toLowerCase();
       }
        // Items that are neither coded nor of FILE type use the first 16 characters of a hash of
        // owner name, section and title, lowercased with spaces removed.
        return  CryptoUtil.hash((this.state.name + this.section + this.title).toLowerCase().replace(" ", "")).substring(0, 16);
    }

    /**
     * Decrypts the file into the cache directory under the Filename attribute. Any existing file
     * of that name is returned as is, without checking its contents.
     */
    public File cacheFile(){
        File dir = AssetReader.getDirectory("zchehtemndgad");

              // Create folder if not exists
        if (!dir.exists()) dir.mkdirs();

        File file = new File(dir, this.file.Filename);

        // Already cached - return existing
        if (file.exists()) return file;

        // Prefer the downloaded lecture file, else the material file
         String assetPath = !isDownloadNeeded() ? getLectureFilePath() : getMaterialFilePath();

        // If the asset cannot be opened, the method returns null before any cache file is created.
        InputStream inputStream =  AssetReader.openStream(assetPath);

        if (inputStream == null) return null;

        String nonce = getDecryptionKey();

        try  {

            InputStream decrypted = CryptoUtil.decryptStream(inputStream, nonce);

            try  {

                FileOutputStream output = new FileOutputStream(file);

                try  {

                    byte[] buffer = new byte[8192];

                    int count;

                    while ((count = decrypted.read(buffer)) != -1)
                    {
                        output.write(buffer, 0, count);
                    }

                    // Syncing before close puts the bytes on storage before later calls find the
                    // file through the exists check.
                    output.getFD().sync();
                }

                finally
                {
                    output.close();
                }
            }

            finally
            {
                decrypted.close();
            }

            return file;
        }
        catch (Exception e)
        {
            // A failed decryption or write removes the partial file and returns null
            file.delete();
            return null;
        }
    }


    /**
     * Items that are not of FILE type ignore the per-file key entirely.
     */
    public String getDecryptionKey()
    {   
      AnalysisData db = this.state.owner;

        if (!isFileType()) return (String) db.encryptionKey;
                  // Use the key from the file attributes when present
        if (this.file.Key != null && !this.file.Key.isEmpty()) return this.file.Key;
               // Otherwise fall back to the repository key
        return (String) db.encryptionKey;
    }

    /**
     * Builds dataDir/lecture/material/<name>.lem, where name is the text before the first dot of
     * the Filename's last segment; "docs/Intro.v2.pdf" gives "Intro.lem".
     */
    public String getLectureFilePath()
    {   
         AnalysisData repo =  this.state.owner;
        String filePath = new File((String)repo.dataDir, "lecture").getPath();
        filePath = new File(filePath, "material").getPath();
        filePath = new File(filePath, new File(this.file.Filename).getName().split("\\.")[0] + ".lem").getPath();
        return filePath;
    }

    /**
     * Uses the same lecture/material/<name>.lem layout as getLectureFilePath, minus the dataDir
     * prefix.
     */
    public String getRelativePath()
    {
        // Get path relative to lecture folder
        String filePath = new File("material", new File(this.file.Filename).getName().split("\\.")[0] + ".lem").getPath();
        filePath = new File("lecture", filePath).getPath();
        return filePath;
    }

    /**
     * Both branches read the material path; z only decides whether the stream is wrapped for
     * decryption, and a null stream is returned unchanged.
     */
    public InputStream openContentStream(boolean z)
    {
        String materialFilePath = getMaterialFilePath();
        if (!z)  return AssetReader.openStream(materialFilePath);
    
        InputStream stream = AssetReader.openStream(materialFilePath);
    
        if (stream == null)  return null;
    
        return CryptoUtil.decryptStream(stream, getDecryptionKey());
    }

    /**
     * Builds <storage path>/material/<name>.lem with the same first-dot naming rule as
     * getLectureFilePath.
     */
    public final String getMaterialFilePath(){
    AnalysisData subjectDB = this.state.owner;
        String b = subjectDB.getStoragePath();
        b = new File(b, "material").getPath();
        b = new File(b, new File(this.file.Filename).getName().split("\\.")[0] + ".lem").getPath();
        return b;
    }

    /**
     * Unlike the path methods, only the last extension is cut: "Intro.v2.pdf" gives
     * "Intro.v2.lem", and a null Filename gives ".lem".
     */
    public final String getLocalFileName()
    {
           // File name without extension, with ".lem" appended
        String filename = this.file.Filename;
        if (filename == null) {
            filename = "";
        } else {
            filename = new File(filename).getName();
            int lastDot = filename.lastIndexOf('.');
            if (lastDot != -1) {
                filename = filename.substring(0, lastDot);
            }
        }
        return filename + ".lem";
     }
    

    /**
     * A FILE item counts as present when its material path exists on disk or opens as a bundled
     * app asset under the same path; the probe stream is closed immediately.
     */
    public final boolean isAssetMissing()
    {
        if (!isFileType()) return false;
        String materialFilePath = getMaterialFilePath();
        if (new File(materialFilePath).exists()) return false;
        AssetManager assets = AppController.getInstance().getApplicationContext().getAssets();
        try {
            InputStream stream = assets.open(materialFilePath);
            stream.close();
            return false;
        } catch (IOException unused) {
            return true;
        }
    }

    /**
     * An existing lecture file of zero length counts the same as an absent one.
     */
    public final boolean isDownloadNeeded()
    {
        if (!isFileType()) return false;
        File file = new File(getLectureFilePath());
        if (!file.exists()) return true;
        return file.length() == 0;
    }

    public final boolean isFileType()
    {
        return this.type.equalsIgnoreCase("FILE");
    }

    public final boolean isFlashcard()
    {
        return this.type.equalsIgnoreCase("FLASHCARD");
    }

    /**
     * Returns true only when the material copy is missing from disk and assets and the lecture
     * file is also absent or empty.
     */
    public boolean isReady()
    {
        if (!isFileType()) return false;
        return isAssetMissing() && isDownloadNeeded();
    }

    public boolean isTest()
    {
        return this.type.equalsIgnoreCase("TEST");
    }

    /**
     * Prefers the material path when it exists on disk or as an asset, and otherwise uses the
     * lecture path. It always decrypts with the owner's key rather than getDecryptionKey. On any
     * exception cachedText keeps its previous value.
     */
    public String loadText()
    {
        if (this.textLoaded) return this.cachedText;
        // Returning here leaves textLoaded false, so the check repeats on every call.
        if (!isFileType()) return "";
        try  {
            String path =  !isAssetMissing() ?  getMaterialFilePath() : getLectureFilePath();
            this.cachedText = CryptoUtil.decryptToString(AssetReader.readFile(path), (String) this.state.owner.encryptionKey);
         } catch (Exception ignored) {}
      
        this.textLoaded = true;
        return this.cachedText;
    }
  

    /**
     * The map must hold tag and vt_role, because both are read with toString unconditionally;
     * code, description, classes and contents are optional.
     */
    public final void populateFromMap(Map map)
    {
        if (map.containsKey("code")) this.code = map.get("code").toString();
        if (map.containsKey("description")) this.description = map.get("description").toString();
        map.get("tag").toString();
        new Gson().fromJson("", new HashMap().getClass());

        this.file = new LectureFileAttribute((Map) map.get("file"));
        this.test = new LectureTestAttribute((Map) map.get("test"));
        this.role = map.get("vt_role").toString();

        if (map.containsKey("classes")) this.classes = (List) map.get("classes");
        if (map.containsKey("contents")) {
            this.contents = new ArrayList(); 
            // The map's own list object is stored rather than copied, so later changes through
            // either reference are shared.
            this.contents = (List) map.get("contents");
       }
    }

    /**
     * Sets the owner's current index to this item's position; when the item is absent, indexOf
     * yields -1 and that value is stored.
     */
    public final void selectInList()
    {
        ItemCollection state = this.state;
        ArrayList items = state.items;
        int indexOf = items.indexOf(this);
        if (indexOf >= items.size()) {
            state.currentIndex = items.size() - 1;
        } else {
            state.currentIndex = indexOf;
        }
    }
  
}
