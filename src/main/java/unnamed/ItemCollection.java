/*
 * Holds a named list of LectureItem entries built from a parsed map, along with a current position
 * that is clamped to the list bounds. Its queries find items with missing assets, collect the
 * distinct tags and filter items by tag. exportZip streams the file-type items that are not ready
 * into a zip. updateSelection points the owning AnalysisData at this collection's place in its
 * subjects list.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ItemCollection {
    public String name;
    public int currentIndex;
    public AnalysisData owner;
    public ArrayList items;

    /**
     * True if any non-media item has a missing asset that needs downloading. Unlike
     * getMissingItems, media items are skipped.
     */
    public final boolean hasMissingDocuments() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LectureItem doc = (LectureItem) it.next();
            if (doc.isAssetMissing() && doc.isDownloadNeeded() && !doc.file.IsMedia()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same test as hasMissingDocuments but keeps media items and returns every match in
     * list order. The list is empty when nothing is missing.
     */
    public final ArrayList getMissingItems() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LectureItem item = (LectureItem) it.next();
            if (item.isAssetMissing() && item.isDownloadNeeded()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Clamps currentIndex first, so a stale index past the end returns the last item. The result
     * is null only for an empty list.
     */
    public final LectureItem getCurrentItem() {
        int normalizeIndex = normalizeIndex();
        if (normalizeIndex < 0) {
            return null;
        }
        return (LectureItem) this.items.get(normalizeIndex);
    }

    /**
     * Any exception, such as a missing or non-list "item" entry or a null field, ends parsing
     * silently. Items added before the failure stay in the list.
     */
    public final void parseItems(Map map) {
        try {
            // An item_count of zero or less skips the item list entirely, even if one is present.
            if (ListUtils.toInt(map.get("item_count")) > 0) {
                for (Map map2 : (List<Map>) map.get("item")) {
                    LectureItem item = new LectureItem(map2.get("name").toString(), map2.get("topic").toString(), map2.get("type").toString(), this);
                    item.populateFromMap(map2);
                    this.items.add(item);
                }
            }
            map.get("vt_role").toString();
            map.get("revision").toString();
            map.get("code").toString();
        } catch (Exception unused) {
        }
    }

    /**
     * Removes duplicates through a HashSet, so the returned order is not the items' order. A tag
     * shared by several items appears once.
     */
    public final ArrayList getAllTags() {
        ArrayList tags = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LectureItem next = (LectureItem) it.next();
            tags.addAll(next.classes);
        }
        HashSet uniqueTags = new HashSet(tags);
        tags.clear();
        tags.addAll(uniqueTags);
        return tags;
    }

    /**
     * A blank tag matches every item, which returns a copy of the whole list.
     */
    public final ArrayList filterByTag(String tag) {
        ArrayList filteredItems = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LectureItem next = (LectureItem) it.next();
            if (DialogUtils.isBlank(tag) || next.classes.contains(tag)) {
                filteredItems.add(next);
            }
        }
        return filteredItems;
    }

    public final void exportZip(OutputStream out) throws java.io.IOException {
        ZipOutputStream zipOut = new ZipOutputStream(out);
        boolean hasDownloaded = false;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LectureItem item = (LectureItem) it.next();
            // Only file-type items that are not ready are written. Entries are named by the bare
            // file name, so two items with the same name make putNextEntry throw a ZipException.
            if (item.isFileType() && !item.isReady()) {
                hasDownloaded = true;
                String filename = new File(item.getLocalFileName()).getName();
                zipOut.putNextEntry(new ZipEntry(filename));
                // Items that need no download are read from bundled assets; all others are read
                // from their content stream.
                InputStream in = !item.isDownloadNeeded() ? AssetReader2.openAsset(item.getLectureFilePath()) : item.openContentStream(false);
                try {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int len = in.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        zipOut.write(buffer, 0, len);
                    }
                } catch (Throwable th) {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                in.close();
                zipOut.closeEntry();
            }
        }
        // finish completes the archive without closing out, which stays with the caller.
        zipOut.finish();
        zipOut.flush();
        // After at least one entry has been written to a FileOutputStream, its open channel is
        // moved back to position 0. A failure here is ignored.
        if (hasDownloaded) {
            try {
                if (out instanceof FileOutputStream) {
                    FileChannel channel = ((FileOutputStream) out).getChannel();
                    if (channel != null && channel.isOpen()) {
                        channel.position(0L);
                    }
                }
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Stores this collection's position in the owner's subjects list as the owner's current index.
     * indexOf gives -1 when the collection is not in that list.
     */
    public final void updateSelection() {
        AnalysisData dataModel = this.owner;
        int index = ((ArrayList) dataModel.subjects).indexOf(this);
        if (index >= ((ArrayList) dataModel.subjects).size()) {
            dataModel.currentIndex = ((ArrayList) dataModel.subjects).size() - 1;
        } else {
            dataModel.currentIndex = index;
        }
    }

    /**
     * Clamps currentIndex and writes the result back. For example, with 3 items -2 becomes 0 and 5
     * becomes 2, while an empty list forces -1.
     */
    public final int normalizeIndex() {
        if (this.items.size() == 0) {
            this.currentIndex = -1;
        } else {
            int i = this.currentIndex;
            if (i < 0) {
                this.currentIndex = 0;
            } else if (i >= this.items.size()) {
                this.currentIndex = this.items.size() - 1;
            }
        }
        return this.currentIndex;
    }
}
